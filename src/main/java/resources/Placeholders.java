package resources;

import com.garmevan.tools.rocket.R;

/** Drawable shown while an icon loads. */
public final class Placeholders {
    public static final int icon = R.drawable.ic_placeholder;
}
