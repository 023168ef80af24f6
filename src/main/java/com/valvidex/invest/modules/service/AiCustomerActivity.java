/*
 * Hosts AiCustomerFragment as the single fragment of the ARouter route "/app/ai/service". launch
 * navigates to that route, so the two path strings must stay equal. The window resizes for the
 * soft keyboard, and initData sets the title.
 */
package com.valvidex.invest.modules.service;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valvidex.invest.modules.base.SingleFragActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/ai/service")
public class AiCustomerActivity extends SingleFragActivity {

    public static void launch() {
        ARouter.getInstance().build("/app/ai/service").navigation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected Fragment createFragment() {
        // Runs ARouter field injection on the activity before the fragment is built.
        ARouter.getInstance().inject(this);
        return AiCustomerFragment.newInstance();
    }

    @Override
    protected void initData() {
        setTitle("专属客服");
    }

}
