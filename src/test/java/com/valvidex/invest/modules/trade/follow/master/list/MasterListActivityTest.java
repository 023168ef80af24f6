/*
 * Starts the master ranking screen twice against the API server, once for the week and once for
 * the day, and checks that each one fills its list with at least three rows. list finds the list
 * in the view tree. assertListed builds the screen from an intent, polls until rows arrive, then
 * asserts.
 */
package com.valvidex.invest.modules.trade.follow.master.list;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The master ranking screen lists the week's and the day's masters from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MasterListActivityTest {

    /**
     * Searches depth-first: a RecyclerView returns itself, a ViewGroup is searched child by child
     * in order and the first hit wins, and any other view gives null. The loop checks instanceof
     * before each cast, so a leaf view ends the loop at once.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void assertListed(boolean isWeek) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterListActivity.class).putExtra("isWeek", isWeek);
        MasterListActivity activity = Robolectric.buildActivity(MasterListActivity.class, intent).setup().get();
        RecyclerView list = list(activity.getWindow().getDecorView());
        // Polls at most 100 times, 50 ms apart, so for about 5 seconds, and idles the main looper
        // on each pass so that response callbacks posted to it run. The loop ends early once three
        // rows are in.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void listsWeekAndDayMasters() throws Exception {
        // The server must be running before either screen is built, because setup is what triggers
        // the requests.
        ApiServer.forApp();
        assertListed(true);
        assertListed(false);
    }
}
