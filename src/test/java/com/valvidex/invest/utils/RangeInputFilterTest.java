/*
 * Types through a real EditText so the filter sees every append, insert and replace just as the
 * text view passes it. Each case checks that the filter keeps an edit only if the whole resulting
 * text is a number in range and drops it otherwise.
 */
package com.valvidex.invest.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RangeInputFilterTest {

    private String type(InputFilter filter, String... keys) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{filter});
        for (String key : keys) {
            editText.append(key);
        }
        return editText.getText().toString();
    }

    @Test
    public void keepsOnlyKeysThatStayInRange() {
        // "1" and then "0" give 10, inside 1 to 10. The last "0" would make 100, so it is dropped.
        assertEquals("10", type(new RangeInputFilter(1, 10), "1", "0", "0"));
        // With string bounds given high first, 5 is kept, a second 5 making 55 is over 10, and "x"
        // is not a number.
        assertEquals("5", type(new RangeInputFilter("10", "0"), "5", "5", "x"));
        // A digit typed mid-text, or over a selection, is checked where it lands.
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setFilters(new InputFilter[]{new RangeInputFilter(1, 150)});
        editText.append("19");
        // Inserting 0 at index 1 of "19" gives 109, which is at most 150, so it is kept.
        editText.getText().insert(1, "0");
        assertEquals("109", editText.getText().toString());
        // Replacing all three digits with 5 is checked as the result "5" and kept.
        editText.getText().replace(0, 3, "5");
        assertEquals("5", editText.getText().toString());
    }
}
