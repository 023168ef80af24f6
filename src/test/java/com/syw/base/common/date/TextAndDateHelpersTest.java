/*
 * Pins the output of the date, truncation and mobile-masking helpers.
 */
package com.syw.base.common.date;

import static org.junit.Assert.assertEquals;

import com.syw.base.common.text.MobileFormatter;
import com.syw.base.utils.text.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TextAndDateHelpersTest {

    @Test
    public void orderOpenTimeShowsMonthDayAndTime() {
        // The default zone is saved and restored in finally, because it is JVM-wide and other
        // tests would otherwise see the change.
        TimeZone before = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            // 2024-03-05 06:07:09 UTC is 14:07:09 in Beijing.
            assertEquals("03/05 14:07:09", DateFormatter.formatDate(1709618829000L).toString());
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void longNicknamesAreCutAndMobilesMasked() {
        // Ten characters cut at eight get ... appended, a two-character name stays as it is, and
        // an eleven-digit mobile keeps its first three and last four digits.
        assertEquals("一二三四五六七八...", StringUtils.truncate("一二三四五六七八九十", 8));
        assertEquals("短名", StringUtils.truncate("短名", 8));
        assertEquals("138****5678", MobileFormatter.format("13812345678"));
    }
}
