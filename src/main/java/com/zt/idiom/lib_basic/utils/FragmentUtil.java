package com.zt.idiom.lib_basic.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentUtil {

    /** A new fragment of the class (it needs a public no-argument constructor) with the arguments. */
    public static Fragment newInstance(Class<? extends Fragment> clazz, Bundle args) {
        try {
            Fragment fragment = clazz.getConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + clazz.getName(), e);
        }
    }
}
