/*
 * Hosts the single fragment from createFragment in fragment_container and adds it only when the
 * container is empty.
 */
package com.valvidex.invest.modules.base;

import androidx.fragment.app.Fragment;

import com.syw.base.app.BaseActivity;
import com.valvidex.invest.R;

/**
 * A screen with a toolbar that hosts the one fragment of {@link #createFragment()}. The fragment is
 * added once; after a re-creation the restored one is kept.
 */
public abstract class SingleFragActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_frag;
    }

    @Override
    protected void initView() {
        // After a re-creation the manager has already restored the old fragment into the
        // container. Adding another would stack two pages.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, createFragment())
                    .commit();
        }
    }

    protected abstract Fragment createFragment();
}
