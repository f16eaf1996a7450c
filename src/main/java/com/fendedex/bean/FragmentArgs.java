package com.fendedex.bean;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A fragment's arguments as a serializable map, sent in an intent and turned into its Bundle.
 */
public class FragmentArgs extends HashMap<String, Serializable> {

    public static Bundle transToBundle(FragmentArgs args) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Serializable> entry : args.entrySet()) {
            bundle.putSerializable(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
