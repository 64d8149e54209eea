package app.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;

/**
 * Creates pinned shortcut builders; only used on API 26 and above.
 */
public abstract class ShortcutBuilderFactory {
    /**
     * Constructing this builder requires API 26, so callers must check the level first.
     */
    public static android.content.pm.ShortcutInfo.Builder createBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
