/*
 * Re-exports the id of the preferences XML resource.
 */
package resources;

import com.garmevan.tools.rocket.R;

/** XML resource ids. */
public final class XmlRes {
    public static final int preferences = R.xml.preferences;
}
