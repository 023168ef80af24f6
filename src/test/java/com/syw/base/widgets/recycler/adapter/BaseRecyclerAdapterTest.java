/*
 * Checks how BaseRecyclerAdapter separates selecting a row from reporting a click, using a minimal
 * adapter over strings whose rows are empty views.
 */
package com.syw.base.widgets.recycler.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.syw.base.widgets.recycler.holder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    static class SkuAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
        SkuAdapter() {
            super(RuntimeEnvironment.getApplication());
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(new View(parent.getContext()), this);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        }
    }

    @Test
    public void tapSelectsTheRowAndReportsItWhileTheClickListenerLeavesSelectionToItsOwner() {
        SkuAdapter adapter = new SkuAdapter();
        // Three rows, so positions 0 to 2 are valid.
        adapter.setData(Arrays.asList("1g", "5g", "10g"));
        List<Integer> selected = new ArrayList<>();
        List<Integer> clicked = new ArrayList<>();
        // selected::add and the lambda collect each callback's position, so the asserts can check
        // which listener fired.
        adapter.setOnItemSelectListener(selected::add);
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));

        // The adapter's own onItemClick sets the selected position and tells the select listener,
        // but doesn't pass the tap on to the click listener.
        adapter.onItemClick(null, 2);
        assertEquals(2, adapter.getSelectedPosition());
        assertEquals(List.of(2), selected);
        assertTrue(clicked.isEmpty());

        // Calling the registered click listener directly reaches only that listener; the selection
        // made above stays at 2.
        adapter.getItemClickListener().onItemClick(null, 0);
        assertEquals(List.of(0), clicked);
        assertEquals(2, adapter.getSelectedPosition());
    }
}
