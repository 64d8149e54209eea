/*
 * Re-exports R.styleable arrays and indices so the custom recycler views can read their XML
 * attributes by these names.
 */
package res;

import com.garmevan.tools.rocket.R;

/** Styleable arrays and indices of the two recycler views (values of R.styleable). */
public final class Styleable {
    public static final int[] GridRecyclerView = R.styleable.GridRecyclerView;
    public static final int GridRecyclerView_columnWidth = R.styleable.GridRecyclerView_columnWidth;
    /**
     * columnCount holds the index of attribute spanCount, not of an attribute named columnCount.
     */
    public static final int GridRecyclerView_columnCount = R.styleable.GridRecyclerView_spanCount;
    public static final int GridRecyclerView_hasFixedSize = R.styleable.GridRecyclerView_hasFixedSize;
    public static final int[] ListRecyclerView = R.styleable.ListRecyclerView;
    public static final int ListRecyclerView_hasFixedSize = R.styleable.ListRecyclerView_hasFixedSize;
}
