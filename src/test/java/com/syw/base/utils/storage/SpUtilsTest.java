/*
 * Checks that SpUtils reads back what it wrote and that its values land in the private preferences
 * file named base_prefs.
 */
package com.syw.base.utils.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.syw.base.app.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    /** The splash writes the start time and the home tab reads it; both go through one file. */
    @Test
    public void valuesWrittenByOneScreenAreReadByAnotherFromOneFile() {
        Context context = RuntimeEnvironment.getApplication();
        // SpUtils is used only after AppContext.init has been given the application.
        AppContext.init(context);
        // A key that was never written reads as false.
        assertFalse(SpUtils.getBoolean("invite_code_show_once"));

        SpUtils.putLong("app_start_time", 1234L);
        SpUtils.putString("c1sku", "sku-9");

        assertEquals(1234L, SpUtils.getLong("app_start_time", 0L));
        assertEquals("sku-9", SpUtils.getString("c1sku", ""));
        // Reading the file directly proves the value was stored there, not only held in memory.
        assertEquals(1234L, context.getSharedPreferences("base_prefs", Context.MODE_PRIVATE)
                .getLong("app_start_time", 0L));
    }
}
