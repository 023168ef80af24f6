/*
 * Follows the analysis list from its static start call to a row's detail page in the in-app
 * browser. The started intent builds the list activity, the test polls until the stub server's
 * four rows arrive, then lays the list out by hand so row views exist to read and click.
 */
package com.valvidex.invest.modules.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.AppTestSupport;
import com.valvidex.invest.R;
import com.valvidex.invest.modules.browser.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AnalysisListActivityTest {

    @Test
    public void theHomeRowOpensTheAnalysesAndARowItsPage() throws Exception {
        ApiServer.forApp();
        AppTestSupport.routeFromThisApp();
        AnalysisListActivity.start();
        // start takes no context, so the launch is read from the application's started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnalysisListActivity.class.getName(), intent.getComponent().getClassName());

        AnalysisListActivity activity = Robolectric.buildActivity(AnalysisListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls up to 100 times, 50 ms apart, about five seconds, letting the network load post
        // its results to the main looper.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // RecyclerView creates child views only after layout; the explicit measure and layout
        // supply them.
        list.layout(0, 0, 1080, 1920);
        String title = ((TextView) list.getChildAt(1).findViewById(R.id.title_tv)).getText().toString();
        assertTrue(title.startsWith("白银今日"));
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        // The detail URL carries the row's id as both id and commodityId, and the row title
        // becomes the page title.
        assertTrue(page.getStringExtra("url").endsWith("analysis/detail.html?id=100200018&commodityId=100200018"));
        assertEquals(title, page.getStringExtra("title"));
    }
}
