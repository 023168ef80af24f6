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
        assertEquals("10", type(new RangeInputFilter(1, 10), "1", "0", "0"));
        assertEquals("5", type(new RangeInputFilter("10", "0"), "5", "5", "x"));
    }
}
