/*
 * Puts the short-video type fragment into the information screen's container and waits until the
 * type list from the API server has given its pager an adapter. It checks there are three pages
 * and that exactly one tab carries the given label. Clicking that tab moves the pager to index 2.
 * The child page whose videoId argument is "3" then loads 20 rows, and after a manual measure and
 * layout its first row shows the first lesson's title.
 */
package com.valvidex.invest.modules.video.shortvideo.type;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valvidex.invest.R;
import com.valvidex.invest.modules.information.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubserver.ApiServer;

/** No screen of the tree hosts the short-video tab; it sits in a screen of the app whose graph injects fragments. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTypeFragmentTest {

    @Test
    public void showsTheVideoTypesAsTabsAndEachTypesList() throws Exception {
        ApiServer.forApp();
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        ShortVideoTypeFragment fragment = ShortVideoTypeFragment.newInstance();
        // commitNow runs the transaction at once, so getView is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.view_pager);
        waitFor(() -> pager.getAdapter() != null);
        ArrayList<View> tab = new ArrayList<>();
        fragment.getView().findViewById(R.id.magic_indicator).findViewsWithText(tab, "交易技巧", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, tab.size());

        tab.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // The page is chosen by its videoId argument, not by its place in the child fragment list.
        Fragment page = fragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> "3".equals(f.getArguments().getString("videoId"))).findFirst().get();
        RecyclerView list = (RecyclerView) page.getView();
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // The list gets no layout pass here, so measuring and laying it out by hand at 1080 × 1920
        // creates the child rows that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("交易技巧第1课", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
