/*
 * Abstract Room database whose only accessor hands out the MediaDao.
 */
package com.video.downloader.snapx.data.local.room;

import androidx.room.RoomDatabase;

import app.dao.MediaDao;

public abstract class SnaptikRoomDatabase extends RoomDatabase {

    public abstract MediaDao mediaDao();
}
