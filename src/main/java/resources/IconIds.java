package resources;

import com.garmevan.tools.rocket.R;

/** Drawable ids of the expand arrow in the app list rows. */
public final class IconIds {
    public static final int ICON_COLLAPSED = R.drawable.ic_collapsed;
    public static final int ICON_EXPANDED = R.drawable.ic_expanded;
}
