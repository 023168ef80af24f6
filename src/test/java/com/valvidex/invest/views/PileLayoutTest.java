/*
 * Lays out four 100 × 50 children in a pile layout with a 10 px horizontal and a 4 px vertical
 * spacing, and checks that the horizontal spacing acts as an overlap and that a child which would
 * overflow the width starts a new row.
 */
package com.valvidex.invest.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.valvidex.invest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PileLayoutTest {

    @Test
    public void childrenOverlapByTheSpacingAndWrap() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        PileLayout layout = new PileLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.horizontalSpacing, "10px")
                .addAttribute(R.attr.verticalSpacing, "4px")
                .build());
        for (int i = 0; i < 4; i++) {
            layout.addView(new View(activity), new ViewGroup.MarginLayoutParams(100, 50));
        }
        // Each child starts 100 − 10 = 90 px after the one before: 0, 90, 180. A fourth at 270
        // would end at 370, past 280, so it wraps to left 0 and top 50 + 4 = 54. The first row
        // ends at 180 + 100 = 280, and the height is 50 + 4 + 50 = 104.
        layout.measure(MeasureSpec.makeMeasureSpec(280, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());

        assertEquals(280, layout.getMeasuredWidth());
        assertEquals(104, layout.getMeasuredHeight());
        assertEquals(0, layout.getChildAt(0).getLeft());
        assertEquals(90, layout.getChildAt(1).getLeft());
        assertEquals(180, layout.getChildAt(2).getLeft());
        assertEquals(0, layout.getChildAt(3).getLeft());
        assertEquals(54, layout.getChildAt(3).getTop());
    }
}
