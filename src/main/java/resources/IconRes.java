package resources;

import com.garmevan.tools.rocket.R;

/** Icon resource ids of the search screen. */
public final class IconRes {
    public static final int back = R.drawable.ic_baseline_arrow_white;
}
