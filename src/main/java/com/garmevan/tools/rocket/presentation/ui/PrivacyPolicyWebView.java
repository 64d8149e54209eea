/*
 * WebView whose three constructors all apply the same fixed settings: focusable by touch and
 * keyboard, state saving on, JavaScript off, zoom controls hidden, DOM storage, database and
 * geolocation on, and a fixed user agent string.
 */
package com.garmevan.tools.rocket.presentation.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public final class PrivacyPolicyWebView extends WebView {

    public PrivacyPolicyWebView(Context context) {
        super(context);
        configureSettings();
    }

    public PrivacyPolicyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
    }

    public PrivacyPolicyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureSettings();
    }

    private void configureSettings() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        // With saving enabled, the view's state can be stored and restored with its window's saved
        // instance state, which also needs the view to have an id.
        setSaveEnabled(true);

        getSettings().setJavaScriptEnabled(false);
        getSettings().setUserAgentString("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");
        getSettings().setCacheMode(1);
        getSettings().setDomStorageEnabled(true);
        getSettings().setBuiltInZoomControls(false);
        getSettings().setDatabaseEnabled(true);
        getSettings().setGeolocationEnabled(true);
        getSettings().setDatabaseEnabled(true);
    }
}
