/*
 * Shows a non-cancelable notice anchored to the top of the screen, with a title and text passed in
 * as fragment arguments. The static show creates the dialog, packs the title and content into a
 * Bundle, remembers the instance in a shared static field, and shows it. initViews later reads
 * those arguments into the two bound text views. close dismisses the instance stored by the latest
 * show and clears the field, so callers pair show with a later close.
 */
package com.valvidex.invest.modules.main.permission;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.valvidex.invest.R;
import com.syw.base.app.BaseDialogFragment;

public class InformPermissionDialog extends BaseDialogFragment {

    private static final String KEY_TITLE = "key_title";
    private static final String KEY_CONTENT = "key_content";
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_tip)
    TextView mTipsTv;

    /**
     * Shared by all callers. Each show overwrites it, and close does nothing while it is null, so
     * a second close is harmless.
     */
    private static InformPermissionDialog currentDialog;

    public static void close() {
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    public static void show(FragmentManager fm, String title, String content) {
        currentDialog = new InformPermissionDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CONTENT, content);
        currentDialog.setArguments(bundle);
        currentDialog.show(fm, InformPermissionDialog.class.getName());
    }

    @Override
    protected void initViews() {
        // The back key and outside touches are both disabled, so the dialog stays up until close
        // dismisses it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        String title = getArguments().getString(KEY_TITLE);
        String content = getArguments().getString(KEY_CONTENT);

        mTitleTv.setText(title);
        mTipsTv.setText(content);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The dialog's window can be absent, so the styling below is skipped in that case.
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background means only the layout's own drawing is visible, not the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Top gravity with full width and wrapped height makes the dialog a banner across the top
        // edge of the screen.
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_inform_permission;
    }

    @Override
    protected void initData() {
        // Nothing to do
    }
}
