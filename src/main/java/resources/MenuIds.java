package resources;

import com.garmevan.tools.rocket.R;

/** Menu item ids of the home toolbar. */
public final class MenuIds {
    public static final int preferences = R.id.navigation_item_settings;
}
