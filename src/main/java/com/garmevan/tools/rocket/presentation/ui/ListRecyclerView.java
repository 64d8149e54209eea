/*
 * Reads an optional fixed-size flag from XML attributes and installs a linear layout manager,
 * except in the layout editor, where nothing is configured.
 */
package com.garmevan.tools.rocket.presentation.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.Styleable;

public final class ListRecyclerView extends RecyclerView {

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        boolean hasFixedSize = true;
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            // Attributes are resolved with defStyle, so a theme style can supply hasFixedSize when
            // the XML tag does not.
            final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ListRecyclerView, defStyle, 0);
            // False when XML omits the attribute, and true when the view is built without
            // attributes.
            hasFixedSize = a.getBoolean(Styleable.ListRecyclerView_hasFixedSize, false);
            // The typed array is recycled as soon as the flag is read and is not used afterwards.
            a.recycle();
        }

        setHasFixedSize(hasFixedSize);
        // A LinearLayoutManager built from a context alone lays items out vertically in a single
        // column.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public ListRecyclerView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }
}
