/*
 * Robolectric tests of the dialog that pins a home screen shortcut to one of an app's activities.
 * Setup follows the screens a user would: it installs Alpha with a main and a Settings activity,
 * opens home and expands Alpha's row. It then long-presses the Settings row, picks the first menu
 * entry and keeps the dialog that opens. The tests drive that dialog's name field, icon picker and
 * save button, and check the result through ShortcutManager and the confirming toast.
 */
package com.garmevan.tools.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevan.tools.rocket.presentation.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutEditorTest {
    /**
     * The shortcut dialog opened in setup, a framework AlertDialog, unlike the appcompat menu
     * shown before it.
     */
    private AlertDialog editor;

    private static void idle() {
        // Runs the tasks posted to the main looper, such as showing a dialog, before the next step
        // reads their result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, expand Alpha, long-press its Settings row, "Create shortcut". */
    @Before
    public void openEditorFromHome() {
        PackageInfo alpha = TestApps.install("com.example.alpha", "Alpha", true, "com.example.alpha.MainActivity", "com.example.alpha.Settings");
        // The label is set after install because the shadow package manager keeps this same
        // object. The editor is expected to open with it.
        alpha.activities[1].nonLocalizedLabel = "Alpha Settings"; // the shadow package manager keeps this object
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        RecyclerView list = home.findViewById(R.id.list);
        TestApps.await(() -> list.getAdapter() != null);
        // Laying the list out creates its rows. It is done again after expanding so that the
        // nested activity list gets rows too.
        TestApps.layout(list);
        View alphaRow = list.getChildAt(0);
        alphaRow.findViewById(R.id.header).performClick();
        TestApps.layout(list);
        ((RecyclerView) alphaRow.findViewById(R.id.activityList)).getChildAt(1).performLongClick();
        // The long-press menu is an appcompat dialog, and position 0 is taken as its create
        // shortcut entry.
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 0, 0);
        idle();
        // After idling, the most recently shown dialog is the editor.
        editor = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithTheLabelTakesAPickedIconAndPinsTheTypedName() {
        EditText name = editor.findViewById(R.id.shortcutName);
        assertEquals("Alpha Settings", name.getText().toString());
        ImageView image = editor.findViewById(R.id.image);
        // Kept so the test can prove that picking an icon replaces this drawable.
        Drawable before = image.getDrawable();

        editor.findViewById(R.id.frame).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView icons = picker.findViewById(R.id.list);
        TestApps.await(() -> icons.getAdapter() != null);
        assertEquals(1, icons.getAdapter().getItemCount()); // this app's own launcher icon
        // The picker's window is laid out so that its list creates the row to click.
        TestApps.layout(picker.getWindow().getDecorView());
        icons.getChildAt(0).performClick();
        idle();
        // Picking closes the picker and swaps the editor's icon. The bitmaps are compared with
        // sameAs because the new drawable is a different object with equal pixels.
        assertFalse(picker.isShowing());
        assertNotSame(before, image.getDrawable());
        Bitmap launcher = ((BitmapDrawable) TestApps.context().getDrawable(R.drawable.ic_launcher)).getBitmap();
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(launcher));

        name.setText("My Settings");
        // Saving pins a shortcut whose short label is the typed name rather than the starting
        // label, and whose intent targets the Settings class.
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<ShortcutInfo> pinned = TestApps.context().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("My Settings", pinned.get(0).getShortLabel().toString());
        assertEquals("com.example.alpha.Settings", pinned.get(0).getIntent().getComponent().getClassName());
        assertEquals("My Settings added to the home screen", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlankNameDisablesSave() {
        EditText name = editor.findViewById(R.id.shortcutName);
        View save = editor.getButton(DialogInterface.BUTTON_POSITIVE);
        // Whitespace alone counts as blank, and the button follows each text change without the
        // looper being idled.
        name.setText("  ");
        assertFalse(save.isEnabled());
        name.setText("x");
        assertTrue(save.isEnabled());
    }
}
