/*
 * Re-exports the R color id used for a selected background.
 */
package resources;

import com.garmevan.tools.rocket.R;

/** Color resource ids. */
public final class ColorRes {
    public static final int background_selected = R.color.background_selected;
}
