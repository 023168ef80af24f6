/*
 * Builds a divider decoration that reserves size pixels after every row except the last and paints
 * that gap in one colour. With a horizontal LinearLayoutManager the gap is on the right of each
 * row, and with any other layout manager it is below. Colour and size both start at 0, so nothing
 * shows until they are set.
 */
package com.syw.base.widgets.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between the rows of a list (none after the last row), built with {@link Builder}.
 */
public final class RecyclerDecorations {
    private RecyclerDecorations() {
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int size;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A packed ARGB colour, not a resource id; setColorRes resolves a resource into this
         * value.
         */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * In pixels; setHeightRes converts a dimension resource into a whole number of pixels.
         */
        public Builder size(int sizePx) {
            this.size = sizePx;
            return this;
        }

        public Builder setColorRes(@ColorRes int colorRes) {
            return color(ContextCompat.getColor(context, colorRes));
        }

        public Builder setHeightRes(@DimenRes int dimenRes) {
            return size(context.getResources().getDimensionPixelSize(dimenRes));
        }

        public RecyclerView.ItemDecoration build() {
            // The values are copied into the divider, so later builder calls don't change a
            // divider already built.
            return new Divider(color, size);
        }
    }

    private static class Divider extends RecyclerView.ItemDecoration {
        private final Paint paint = new Paint();
        private final int size;

        Divider(int color, int size) {
            this.size = size;
            paint.setColor(color);
        }

        /**
         * Only a LinearLayoutManager or a subclass set to HORIZONTAL counts; any other manager, or
         * none, is treated as vertical.
         */
        private static boolean horizontal(RecyclerView parent) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            return manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // A view being removed has NO_POSITION, and the last item gets no trailing gap; e.g.
            // with 5 items, positions 0 to 3 get size px after them and 4 gets none.
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                return;
            }
            if (horizontal(parent)) {
                // Only one side is offset; the other edges of outRect stay 0.
                outRect.right = size;
            } else {
                outRect.bottom = size;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            boolean horizontal = horizontal(parent);
            // Paints under the rows, once per visible child, in the same gap getItemOffsets
            // reserved just past its right or bottom edge.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                    continue;
                }
                if (horizontal) {
                    // Spans the child's height, from its right edge to right + size.
                    canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
                } else {
                    // Spans the child's width; e.g. bottom 200 and size 2 fill from y 200 to 202.
                    canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
                }
            }
        }
    }
}
