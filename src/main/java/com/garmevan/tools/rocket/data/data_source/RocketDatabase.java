/*
 * Abstract Room database that exposes one DAO accessor; RocketDatabase_Impl supplies the concrete
 * class, and the empty Companion holds no state.
 */
package com.garmevan.tools.rocket.data.data_source;

import dao.AppDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.room.RoomDatabase;

public abstract class RocketDatabase extends RoomDatabase {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * The generated subclass creates this DAO lazily and returns the same instance on later calls.
     */
    public abstract AppDao getAppActivityDao();
}
