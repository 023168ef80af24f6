/*
 * Exercises the main screen's follow-order tab against the stub server. The activity opens on that
 * tab through the "tab" extra. The top master list shows three entries with the day adapter, then
 * switches to the week adapter when the second title is clicked. Header sort, period and
 * time-filter controls and the refresh view each must reload the ranking list. The win-rate
 * control must also order it by descending week win rate. Finally, clicks on a master, the ranking
 * link and the rules button must start the matching screens.
 */
package com.valvidex.invest.modules.trade.follow;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.browser.BrowserActivity;
import com.valvidex.invest.modules.main.MainActivity;
import com.valvidex.invest.modules.trade.follow.index.MasterDayListAdapter;
import com.valvidex.invest.modules.trade.follow.index.MasterWeekListAdapter;
import com.valvidex.invest.modules.trade.follow.master.home.MasterHomeActivity;
import com.valvidex.invest.modules.trade.follow.master.list.MasterListActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The follow-order tab of the main screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FollowOrderTabTest {

    /**
     * Clicks, then drains the main looper so any posted navigation or loading starts.
     */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the view out at 1080×1080 so a `RecyclerView` creates its child views.
     */
    private static void lay(android.view.View view) {
        int spec = android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 1080, 1080);
    }

    /**
     * Pops the next recorded started-activity intent, or returns null if none is pending.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tabListsMastersAndOpensTheirPages() throws Exception {
        ApiServer.forApp();
        AppTestSupport.routeFromThisApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tab", MainActivity.TAB_FOLLOW_ORDER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView top = activity.findViewById(R.id.master_rv);
        // The ranking list is assumed to be the first child of the fragment container.
        RecyclerView rank = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.frag_container_layout)).getChildAt(0);
        waitFor(() -> top.getAdapter() instanceof MasterDayListAdapter && top.getAdapter().getItemCount() == 3
                && rank.getAdapter().getItemCount() > 2);

        RecyclerView titles = activity.findViewById(R.id.master_title_rv);
        lay(titles);
        click(titles.getChildAt(1));
        waitFor(() -> top.getAdapter() instanceof MasterWeekListAdapter && top.getAdapter().getItemCount() == 3);

        // 胜率 asks the server for the masters by week win rate; periods, time filter and refresh reload the list.
        ViewGroup header = activity.findViewById(R.id.header_view);
        MasterWeekListAdapter ranked = (MasterWeekListAdapter) rank.getAdapter();
        android.view.View[] reloaders = {header.getChildAt(1), header.getChildAt(3), header.getChildAt(4),
            header.getChildAt(5), activity.findViewById(R.id.refresh_follow)};
        for (android.view.View v : reloaders) {
            // Emptying the adapter first means the wait below succeeds only if the click really
            // reloaded the data.
            ranked.setData(java.util.Collections.emptyList());
            click(v);
            waitFor(() -> ranked.getItemCount() > 2);
            if (v == reloaders[0]) {
                // Only the first reloader, the win-rate control, is checked for order: each item's
                // week win rate must be at least the next one's.
                for (int i = 1; i < ranked.getItemCount(); i++) {
                    assertTrue(ranked.getItem(i - 1).getWeekWinRate().compareTo(ranked.getItem(i).getWeekWinRate()) >= 0);
                }
            }
        }

        // Discards one pending started intent, so the following `next()` calls read only the
        // intents caused by the clicks below.
        next();
        lay(top);
        click(top.getChildAt(0));
        Intent master = next();
        assertEquals(MasterHomeActivity.class.getName(), master.getComponent().getClassName());
        assertEquals(((MasterWeekListAdapter) top.getAdapter()).getItem(0).getUserId(), master.getStringExtra("userId"));
        click(activity.findViewById(R.id.master_ranking_list_tv));
        Intent list = next();
        assertEquals(MasterListActivity.class.getName(), list.getComponent().getClassName());
        // The ranking link carries `isWeek=true` because the week title is selected.
        assertTrue(list.getBooleanExtra("isWeek", false));
        click(activity.findViewById(R.id.follow_rules_btn));
        assertEquals(BrowserActivity.class.getName(), next().getComponent().getClassName());
    }
}
