/*
 * Hilt base activity that injects HomeActivity's dependencies the first time a context becomes
 * available. The constructor registers a context listener. When that listener fires, inject
 * fetches the generated component from a lazily created component manager and calls its injector a
 * single time, guarded by a flag.
 */
package com.garmevan.tools.rocket.presentation.home;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.launcher.list.HomeActivityInjector;

/**
 * Sets up Hilt injection for {@link HomeActivity} once a context is available.
 */
public abstract class HomeBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile and paired with lock for double-checked creation, so only one manager is built even
     * when several threads ask at once.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Creates the manager on first use through the overridable createComponentManager, then
     * returns that same manager on every later call.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so repeated context-available events inject at
            // most once; the cast assumes this object is a HomeActivity.
            this.injected = true;
            ((HomeActivityInjector) generatedComponent()).injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    HomeBaseActivity() {
        // Registered during construction, so the listener is in place before any context becomes
        // available.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HomeBaseActivity.this.inject();
            }
        });
    }
}
