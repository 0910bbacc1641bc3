/*
 * Draws a divider below each visible child of a RecyclerView after the children are drawn. The
 * divider spans the list's width inside its left and right padding.
 */
package br.com.telrifen.rbctv.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.telrifen.rbctv.R;

/**
 * Draws the line_divider drawable under each row of a vertical list.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once per decoration and reused for every row; its intrinsic height sets the line's
     * thickness.
     */
    private final Drawable divisor;

    public SimpleDividerItemDecoration(Context context) {
        divisor = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin. For example, a child whose bottom
            // is at 120 with a bottom margin of 8 gets a line from 128 to 128 plus the drawable's
            // height. The cast needs the layout manager to use RecyclerView.LayoutParams.
            int top = child.getBottom() + params.bottomMargin;
            divisor.setBounds(left, top, right, top + divisor.getIntrinsicHeight());
            divisor.draw(c);
        }
    }
}
