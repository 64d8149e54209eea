/*
 * Application class that records itself in a static field at process start and then prepares the
 * Mobile Ads SDK. onCreate stores the instance, sets a request configuration listing two test
 * device IDs, and only then calls MobileAds.initialize. The Companion accessor reads the stored
 * field and throws if onCreate has not run yet, while the static getInstance returns the raw
 * field.
 */
package com.garmevan.tools.rocket;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rocket.BaseRocketApplication;

public final class RocketApplication extends BaseRocketApplication {

    private static RocketApplication instance;
    public static final Companion Companion = new Companion(null);

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so the Companion accessor works for any code that runs
        // after this point.
        instance = this;

        // Request configuration for device testing
        List testDevices = CollectionsKt.listOf(
            "E03A04A68240A86617BFA2FFB0D373C6",
            "98513716D8124CAA6992CD4025D3E5C4"
        );
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
            .setTestDeviceIds(testDevices)
            .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        MobileAds.initialize(this);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The application instance stored in onCreate.
         */
        public final RocketApplication getInstance() {
            // A null field means onCreate has not run yet, so the Kotlin runtime throws an
            // uninitialized-property exception naming instance, and the return after it is never
            // reached.
            RocketApplication rocketApplication = RocketApplication.getInstance();
            if (rocketApplication != null) {
                return rocketApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        private Companion() {
        }
    }

    /**
     * Returns the raw field, which is null before onCreate; callers that need a non-null value use
     * the Companion accessor instead.
     */
    public static final RocketApplication getInstance() {
        return instance;
    }
}
