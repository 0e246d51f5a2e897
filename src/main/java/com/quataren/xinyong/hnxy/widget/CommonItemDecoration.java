/*
 * Gives RecyclerView items even gaps in a list or a grid. getItemOffsets works out an item's
 * column and row from its adapter position and the span count (1 for any non-grid manager). Items
 * on the outer edges get the outer margins, and inner sides get half the column gap each.
 */
package com.quataren.xinyong.hnxy.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for list and grid rows: horizontalSpace between columns, verticalSpace between rows,
 * and left/top/right/bottom around the whole list.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    public final int horizontalSpace, verticalSpace, left, top, right, bottom;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace, int left, int top, int right, int bottom) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spans = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        // With 3 spans and 7 items, position 4 is column 1 of row 1, so left and right are
        // horizontalSpace/2 and top is verticalSpace. Its bottom is 0 because (7-1)/3 = 2 is not
        // 1, while position 6 is in row 2, the last row, and gets bottom.
        int column = position % spans;
        outRect.left = column == 0 ? left : horizontalSpace / 2;
        outRect.right = column == spans - 1 ? right : horizontalSpace / 2;
        outRect.top = position < spans ? top : verticalSpace;
        outRect.bottom = position / spans == (count - 1) / spans ? bottom : 0;
    }
}
