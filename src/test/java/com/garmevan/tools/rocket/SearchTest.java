/*
 * Robolectric tests of the search screen's matching, highlighting and empty states. Setup installs
 * Alpha with two activities and Zebra with one, then opens home and waits for its list so the apps
 * are loaded before search opens. type sets the query, drains the main looper and lays the window
 * out at a phone's size, so the RecyclerView makes row views that can be read back. highlighted
 * collects the text under each BackgroundColorSpan in a row, which is how the tests see which part
 * of a label, package or activity class matched.
 */
package com.garmevan.tools.rocket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmevan.tools.rocket.presentation.home.HomeActivity;
import com.garmevan.tools.rocket.presentation.home.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * A visible search screen, built anew before every test.
     */
    private SearchActivity search;

    @Before
    public void loadAppsThenOpenSearch() {
        // Alpha gets a second activity, Settings, so a query can match an activity class that is
        // not the launcher one.
        TestApps.install("com.example.alpha", "Alpha", true, "com.example.alpha.MainActivity", "com.example.alpha.Settings");
        TestApps.install("com.example.zebra", "Zebra", true, "com.example.zebra.MainActivity");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView homeList = home.findViewById(R.id.list);
        // Waiting for the home adapter means the apps are loaded before the search screen opens.
        TestApps.await(() -> homeList.getAdapter() != null);
        // visible() attaches the window, so its decor view can be measured and laid out in type.
        search = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
    }

    /** Types the query and lays the result rows out; returns the list. */
    private RecyclerView type(String query) {
        SearchView searchView = search.findViewById(R.id.searchView);
        searchView.setQuery(query, false);
        // Idling the main looper runs the filtering that the query change posted, before the rows
        // are laid out.
        shadowOf(Looper.getMainLooper()).idle();
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildCount would be zero.
        TestApps.layout(search.getWindow().getDecorView());
        return search.findViewById(R.id.list);
    }

    /** The highlighted parts of a row's text, "|"-separated. */
    private static String highlighted(View row, int textId) {
        TextView text = row.findViewById(textId);
        StringBuilder parts = new StringBuilder();
        // Plain text carries no spans, so a row with no highlight yields an empty string.
        if (text.getText() instanceof Spanned) {
            Spanned spanned = (Spanned) text.getText();
            for (BackgroundColorSpan span : spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class)) {
                // The bar goes only between parts, so one span gives just its text and two give
                // "a|b".
                parts.append(parts.length() > 0 ? "|" : "")
                        .append(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)));
            }
        }
        return parts.toString();
    }

    /**
     * Returns the row at the given position of an app's nested activity list, or null if that row
     * has not been laid out.
     */
    private static View activityRow(View appRow, int index) {
        return ((RecyclerView) appRow.findViewById(R.id.activityList)).getChildAt(index);
    }

    @Test
    public void partOfLabelPackageOrActivityClassFindsTheAppWithTheMatchHighlighted() {
        // "LPH" matches inside the label "Alpha" regardless of case, and the highlight keeps the
        // label's own letters, "lph".
        RecyclerView list = type("LPH");
        assertEquals(1, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("lph", highlighted(list.getChildAt(0), R.id.text));

        // "EXAMPLE.zeb" matches the package com.example.zebra. The highlight shows on the first
        // activity row's secondary text as "example.zeb".
        list = type("EXAMPLE.zeb");
        assertEquals(1, list.getChildCount());
        assertEquals("Zebra", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("example.zeb", highlighted(activityRow(list.getChildAt(0), 0), R.id.childTextSecondary));

        // "setTINGS" matches only Alpha's second activity class, so that row alone is highlighted
        // and the first activity row has none.
        list = type("setTINGS");
        assertEquals(1, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertEquals("", highlighted(activityRow(list.getChildAt(0), 0), R.id.childTextSecondary));
        assertEquals("Settings", highlighted(activityRow(list.getChildAt(0), 1), R.id.childTextSecondary));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.title).getVisibility());
    }

    @Test
    public void noMatchOrEmptyQueryShowsTheTitleAndHidesTheList() {
        // Each block first types a matching query so the list shows. It then checks that a
        // non-matching query, and then an empty one, hide the list again and bring back the title.
        assertEquals(View.VISIBLE, type("zeb").getVisibility());
        assertEquals(View.GONE, type("no such app").getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.title).getVisibility());

        assertEquals(View.VISIBLE, type("zeb").getVisibility());
        assertEquals(View.GONE, type("").getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.title).getVisibility());
    }
}
