/*
 * Hosts one fragment chosen by intent extras: the "className" extra names the fragment class,
 * which is created by reflection, and the optional serializable "args" extra, a FragmentArgs,
 * becomes its argument bundle. On a fresh start the fragment is added to R.id.fragmentContainer,
 * tagged with its class name. If the class cannot be loaded or created, the activity finishes
 * without setting a layout.
 */
package com.fendedex.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.fendedex.R;
import com.fendedex.bean.FragmentArgs;

public class FragmentContainerActivity extends BaseSwipeBackActivity {

    public Fragment fragment;

    /**
     * Only on a fresh start (null savedInstanceState) does this store f and pass
     * FragmentArgs.transToBundle(args) to its public setArguments; with no "args" extra, the
     * fragment gets no arguments.
     */
    public boolean attachFragment(Bundle savedInstanceState, Fragment f) {
        FragmentArgs args = (FragmentArgs) getIntent().getSerializableExtra("args");

        try {
            if (savedInstanceState == null) {
                fragment = f;
                if (args != null) {
                    try {
                        f.getClass()
                                .getMethod("setArguments", Bundle.class)
                                .invoke(fragment, FragmentArgs.transToBundle(args));
                    } catch (Exception ex) {

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return true;
        }
        return false;
    }

    public final boolean loadFragment(Bundle savedInstanceState, String name) {
        try {
            // Class.forName plus newInstance needs a public no-argument constructor; any failure,
            // including a class that is not a Fragment, lands in the catch.
            fragment = (Fragment) Class.forName(name).newInstance();
            attachFragment(savedInstanceState, fragment);
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String className = getIntent().getStringExtra("className");

        // An empty or missing className skips loading and leaves fragment null, so only the empty
        // container layout is shown.
        if (!TextUtils.isEmpty(className) && loadFragment(savedInstanceState, className)) {
            finish();
            return;
        }

        setContentView(R.layout.ui_fragment_container);
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
        });
        // A recreated activity keeps the fragment the fragment manager restores.
        if (fragment != null && savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment, className).commit();

        if (getActionBar() != null)
            getActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
