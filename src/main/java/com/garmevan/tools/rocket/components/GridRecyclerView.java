/*
 * Lays out adapter items in a grid whose column count comes from a fixed spanCount attribute or,
 * when a columnWidth attribute is set, from the measured width divided by that width. Every
 * constructor calls initAttributes, which reads the XML attributes and installs one
 * GridLayoutManager. onMeasure reuses that same manager to update the span after each measure
 * pass.
 */
package com.garmevan.tools.rocket.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmevan.tools.rocket.R;

public final class GridRecyclerView extends RecyclerView {

    private GridLayoutManager layoutManager;
    /**
     * Stays 0 without attributes and becomes -1 when the attribute is missing; only a positive
     * value is applied to the layout manager.
     */
    private int spanCount;
    /**
     * Pixel width per column; when positive it replaces spanCount on every measure.
     */
    private int columnWidth;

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

    /**
     * Initialize recycler view.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // In the layout editor nothing is read and spanCount and columnWidth stay 0, so onMeasure
        // never touches the uninstalled layoutManager.
        if (isInEditMode()) return;

        // Without an attribute set the view is fixed size; with attributes, a missing hasFixedSize
        // gives false.
        boolean isFixedSize = true;
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.GridRecyclerView, defStyle, 0);
            columnWidth = typedArray.getDimensionPixelSize(R.styleable.GridRecyclerView_columnWidth, -1);
            spanCount = typedArray.getInt(R.styleable.GridRecyclerView_spanCount, -1);
            isFixedSize = typedArray.getBoolean(R.styleable.GridRecyclerView_hasFixedSize, false);
            typedArray.recycle();
        }
        setHasFixedSize(isFixedSize);
        // Starts with one column so the grid is valid before any span is known.
        layoutManager = new GridLayoutManager(getContext(), 1);
        if (spanCount > 0) layoutManager.setSpanCount(spanCount);
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Derive the number of columns from the measured width when a column width is set
        if (columnWidth > 0) spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
        // For example, a 1080 px measured width with a 300 px columnWidth gives 3 columns, and a
        // width under 300 still gives 1; re-applying the span on each measure follows rotation and
        // resizing.
        if (spanCount > 0) layoutManager.setSpanCount(spanCount);
    }
}
