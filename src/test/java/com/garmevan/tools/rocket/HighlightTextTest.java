/*
 * Checks AppUtils.highlightText by rendering each highlight span as start-end, in order of start.
 */
package com.garmevan.tools.rocket;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.shortcut.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class HighlightTextTest {
    /** Start-end of each highlight, in order of start. */
    private static String highlight(String text, String query) {
        TextView view = new TextView(TestApps.context());
        view.setText(text);
        AppUtils.highlightText(view, query);
        // Text that is not Spanned carries no highlight, shown as an empty string.
        if (!(view.getText() instanceof Spanned)) {
            return "";
        }
        Spanned spanned = (Spanned) view.getText();
        StringBuilder ranges = new StringBuilder();
        // Scanning each position and keeping only the spans that start there orders the output by
        // start and lists each span once.
        for (int at = 0; at < spanned.length(); at++) {
            for (BackgroundColorSpan span : spanned.getSpans(at, at + 1, BackgroundColorSpan.class)) {
                if (spanned.getSpanStart(span) == at) {
                    ranges.append(ranges.length() > 0 ? " " : "").append(at).append('-').append(spanned.getSpanEnd(span));
                }
            }
        }
        return ranges.toString();
    }

    @Test
    public void highlightsEveryMatchIgnoringCaseOverlappingAndNothingForABlankQuery() {
        // Matching ignores case: LPH finds lph at 1 in Alpha, ending at 4.
        assertEquals("1-4", highlight("Alpha", "LPH"));
        // Matches may overlap: aa occurs at 0 and at 1 in aaa, giving 0-2 1-3.
        assertEquals("0-2 1-3", highlight("aaa", "aa"));
        assertEquals("", highlight("a b", " "));
    }
}
