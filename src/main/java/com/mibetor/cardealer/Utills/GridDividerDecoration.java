/*
 * Draws in onDraw, so the lines lie under the cells, using one Paint and a width of 1 dp converted
 * to pixels once. The layout manager must be a GridLayoutManager, since onDraw casts it.
 */
package com.mibetor.cardealer.Utills;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin grey lines between the cells of a grid: one after every cell but the last of its row, and
 * one under every cell.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final float width;

    public GridDividerDecoration(Context context) {
        paint.setColor(Color.LTGRAY);
        // At a density of 3.0, 1 dp becomes 3 px.
        width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With spanCount 2, positions 0 and 2 give remainder 1 and get the right line, while 1
            // and 3 end their rows. A view with no adapter position gets -1, giving 0 and no right
            // line.
            if ((parent.getChildAdapterPosition(child) + 1) % spanCount != 0) {
                canvas.drawRect(child.getRight() - width, child.getTop(), child.getRight(), child.getBottom(), paint);
            }
            canvas.drawRect(child.getLeft(), child.getBottom() - width, child.getRight(), child.getBottom(), paint);
        }
    }
}
