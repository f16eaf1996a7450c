package com.fendedex.bean;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * A fragment that inflates layoutId() once, binds it and runs init() once; later calls to
 * onCreateView hand back the same root, so a reused fragment keeps its views and child fragments.
 */
public abstract class BaseFragment extends Fragment {

    protected View view;

    public abstract int layoutId();

    public abstract void init();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(layoutId(), container, false);
            ButterKnife.bind(this, view);
            init();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
