package resources;

import com.garmevan.tools.rocket.R;

/** View and menu item ids read by the screens. */
public final class IdRes {
    public static final int actionSend = R.id.action_send;
    public static final int fragmentContainer = R.id.container;
}
