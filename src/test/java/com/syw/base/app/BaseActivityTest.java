/*
 * Checks, under Robolectric, the order in which BaseActivity's onCreate runs its hooks and what
 * its lifecycle binding does on destroy, using a subclass that records each hook call and builds a
 * toolbar by hand.
 */
package com.syw.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.valvidex.invest.R;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Application replaces the app's own, so the test runs without the app's startup code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    public static class ScreenActivity extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme has to come before super.onCreate to apply to the views created afterwards.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutId() {
            return 1;
        }

        /** Stands in for the layout resource: a toolbar under the id the base looks for. */
        @Override
        public void setContentView(int layoutResID) {
            calls.add("layout " + layoutResID);
            LinearLayout root = new LinearLayout(this);
            Toolbar bar = new Toolbar(this);
            bar.setId(R.id.toolbar);
            root.addView(bar);
            // This calls the View overload, not the int one above, so there is no recursion.
            setContentView(root);
        }

        @Override
        protected void initView() {
            calls.add("initView");
            setTitle("Recharge");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void trackPageView() {
            calls.add("trackPageView");
        }
    }

    @Test
    public void createSetsLayoutToolbarAndHooksAndDestroyEndsBoundStreams() {
        // setup drives create, start, postCreate, resume and visible, so every hook has run by the
        // time calls is read.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();
        assertEquals(List.of("layout 1", "initView", "initData", "trackPageView"), activity.calls);
        assertNotNull(activity.toolbar);
        assertEquals("Recharge", activity.toolbar.getTitle().toString());

        PublishSubject<String> source = PublishSubject.create();
        // The observer subscribes through bindToLifecycle, so the test can see what the base does
        // to the stream when the activity ends.
        TestObserver<String> observer = source.compose(activity.<String>bindToLifecycle()).test();
        source.onNext("tick");
        controller.pause().stop().destroy();
        source.onNext("late");
        observer.assertValues("tick");
        // After destroy, the late value is dropped and the stream completes, so bound streams end
        // with the screen.
        observer.assertComplete();
    }
}
