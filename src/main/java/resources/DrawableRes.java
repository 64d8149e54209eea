package resources;

import com.garmevan.tools.rocket.R;

/** Drawable resource ids of the toolbars. */
public final class DrawableRes {
    public static final int backArrow = R.drawable.ic_baseline_arrow_white;
}
