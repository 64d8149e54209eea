/*
 * Shows adapter items in a single linear list: every constructor calls initAttributes, which reads
 * an optional hasFixedSize attribute and installs a LinearLayoutManager.
 */
package com.garmevan.tools.rocket.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmevan.tools.rocket.R;

public final class ListRecyclerView extends RecyclerView {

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

    /**
     * Initialize recycler view.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Skipped in the layout editor, so the view has no layout manager there.
        if (isInEditMode()) return;

        // Without an attribute set the view is fixed size; when attributes exist but omit
        // hasFixedSize the result is false.
        boolean isFixedSize = true;
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.ListRecyclerView, defStyle, 0);
            isFixedSize = typedArray.getBoolean(R.styleable.ListRecyclerView_hasFixedSize, false);
            // Recycled once the value is copied out so the pooled array can be reused.
            typedArray.recycle();
        }
        setHasFixedSize(isFixedSize);
        // Each view gets its own manager, since one layout manager can serve only one
        // RecyclerView.
        setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
