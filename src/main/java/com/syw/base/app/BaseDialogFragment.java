/*
 * Seals BaseDialog's two hooks as final and forwards them, so subclasses implement initViews and
 * initData instead and cannot override configureDialog or afterViewCreated.
 */
package com.syw.base.app;

/**
 * Base of the dialog fragments whose hooks are {@link #initViews()} (the dialog exists by then) and
 * {@link #initData()}: a {@link BaseDialog} under the names their screens use.
 */
public abstract class BaseDialogFragment extends BaseDialog {

    @Override
    protected final void configureDialog() {
        initViews();
    }

    @Override
    protected final void afterViewCreated() {
        initData();
    }

    protected abstract void initViews();

    protected abstract void initData();
}
