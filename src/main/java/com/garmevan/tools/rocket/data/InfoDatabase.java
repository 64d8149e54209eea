/*
 * Room database whose only data access point is infoDao.
 */
package com.garmevan.tools.rocket.data;

import androidx.room.RoomDatabase;

public abstract class InfoDatabase extends RoomDatabase {

    public abstract InfoDao infoDao();

}
