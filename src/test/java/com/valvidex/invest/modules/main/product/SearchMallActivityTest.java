/*
 * Opens the mall search screen with a name extra against an ApiServer and checks its product grid.
 * It checks that the first query's results show in two columns and that an empty result shows the
 * loading view with its no-data text. It also checks that a new query replaces the list, and that
 * a guest tapping a product starts login. The expected counts, 2, 0 and 3, come from the products
 * that server returns for each name.
 */
package com.valvidex.invest.modules.main.product;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;
import com.valvidex.invest.modules.login.LoginActivity;
import com.valvidex.invest.views.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchMallActivityTest {

    @Test
    public void listsTheNamedProductsInTwoColumnsFiltersAndAsksAGuestToLogIn() {
        ApiServer.forApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchMallActivity.class).putExtra("name", "白银");
        SearchMallActivity activity = Robolectric.buildActivity(SearchMallActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list fills from the server asynchronously, so the first count is waited for.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        EditText search = activity.findViewById(R.id.edt_search);
        search.setText("钻石");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper lets the search result be applied before the counts and the
        // loading view are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("未找到商品", ((LoadingView) activity.findViewById(R.id.loading_view)).getNoDataTv().getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_view).getVisibility());

        search.setText("黄金");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        // Measuring and laying out the list by hand at 1080 by 2000 makes it create child views,
        // so getChildAt(0) has a product to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No login is present, so the tap must route to login; getNextStartedActivity returns the
        // first recorded start, which must be LoginActivity.
        assertTrue(!UserManager.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The first grid child is the first result, and its name starts with the searched text.
        TextView first = list.getChildAt(0).findViewById(R.id.name_tv);
        assertTrue(first.getText().toString().startsWith("黄金"));
    }
}
