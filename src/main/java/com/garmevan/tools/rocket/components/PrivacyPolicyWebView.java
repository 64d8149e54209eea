/*
 * WebView preset for showing a page: each constructor runs configureSettings right after the
 * superclass is built, so views inflated from XML and views created in code get the same setup.
 */
package com.garmevan.tools.rocket.components;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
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

    /**
     * Makes the view focusable and state-saving, turns JavaScript off, sends a fixed user-agent,
     * and enables DOM storage, database storage and geolocation while hiding the built-in zoom
     * controls.
     */
    private void configureSettings() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSaveEnabled(true);

        // Every getSettings call returns the settings of this same view, so the separate locals
        // all change one configuration.
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(false);
        // Servers receive this fixed mobile browser user-agent instead of the WebView default.
        getSettings().setUserAgentString(
                "Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3");

        WebSettings webSettings1 = getSettings();
        webSettings1.setCacheMode(1);
        WebSettings webSettings2 = getSettings();
        webSettings2.setDomStorageEnabled(true);
        WebSettings webSettings3 = getSettings();
        webSettings3.setBuiltInZoomControls(false);
        WebSettings webSettings4 = getSettings();
        webSettings4.setDatabaseEnabled(true);
        getSettings().setGeolocationEnabled(true);
        WebSettings webSettings5 = getSettings();
        webSettings5.setDatabaseEnabled(true);
    }

}
