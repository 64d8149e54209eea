package resources;

import com.garmevan.tools.rocket.R;

/** Menu resource ids of the toolbars. */
public final class MenuRes {
    public static final int home = R.menu.menu_home;
    public static final int feedback = R.menu.menu_feedback;
}
