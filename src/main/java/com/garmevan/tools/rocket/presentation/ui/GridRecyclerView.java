/*
 * RecyclerView that shows its items in a grid, with a fixed column count or a column width taken
 * from XML attributes. After each measure pass, a positive column width replaces the count with
 * the number of columns that fit the measured width. The result is then written into the grid
 * layout manager's span count.
 */
package com.garmevan.tools.rocket.presentation.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.Styleable;

public final class GridRecyclerView extends RecyclerView {

    /**
     * Both fields stay 0 when no attributes are given and become -1 when XML omits them, so the
     * positive-only checks leave the grid at one span.
     */
    private int columnWidth = 0;
    private int columnCount = 0;
    private GridLayoutManager layoutManager;

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        boolean hasFixedSize = true;
        if (isInEditMode()) {
            // Returning here leaves layoutManager null, which is safe for onMeasure because both
            // column fields keep their zero defaults.
            return;
        }

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.GridRecyclerView, defStyle, 0);

            columnWidth = a.getDimensionPixelSize(Styleable.GridRecyclerView_columnWidth, -1);
            columnCount = a.getInt(Styleable.GridRecyclerView_columnCount, -1);
            // False when XML omits the attribute, and true when no attributes are given.
            hasFixedSize = a.getBoolean(Styleable.GridRecyclerView_hasFixedSize, false);

            a.recycle();
        }

        setHasFixedSize(hasFixedSize);
        layoutManager = new GridLayoutManager(getContext(), 1);
        if (columnCount > 0) {
            layoutManager.setSpanCount(columnCount);
        }
        setLayoutManager(layoutManager);
    }

    public GridRecyclerView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (columnWidth > 0) {
            // Integer division rounds down and Math.max keeps at least one column, so a 1000 px
            // width with 300 px columns gives 3, and a 200 px width gives 1.
            columnCount = Math.max(1, getMeasuredWidth() / columnWidth);
        }

        if (columnCount > 0) {
            layoutManager.setSpanCount(columnCount);
        }
    }

    public static final GridRecyclerView.Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

    }
}
