/*
 * Concrete Room database for the media table. createOpenHelper wraps a delegate that creates,
 * drops, opens and validates the schema in a RoomOpenHelper, and hands that callback to the SQLite
 * open-helper factory from the configuration. Opening the database stores the handle in mDatabase
 * and starts the invalidation tracker, which watches only the media table. The MediaDao is created
 * on first request and shared after that. clearAllTables empties the table off the main thread and
 * then compacts the file. RoomOpenHelper checks the identity hash written at creation against the
 * hash passed to it.
 */
package com.video.downloader.snapx.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.converters.MediaItemsConverters;
import app.converters.MediaPathsConverters;
import app.converters.MediaSourceConverters;
import app.converters.VideoQualityItemsConverters;

import app.dao.MediaDao;
import app.dao.MediaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class SnaptikRoomDatabase_Impl extends SnaptikRoomDatabase {
    /**
     * Written once under the lock in mediaDao() and read without it, so it is volatile to make the
     * published instance visible to other threads.
     */
    public volatile MediaDao_Impl mediaDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is given schema version 2. The two strings after the delegate are the
        // identity hash, which must equal the one stored in createAllTables, and the legacy hash.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // url is the primary key and, with media_source, the only NOT NULL column.
                // List-like columns such as media_paths and quality_items are stored as TEXT. This
                // definition must match the one in onValidateSchema column for column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`url` TEXT NOT NULL, `title` TEXT, `author_name` TEXT, `thumbnail_url` TEXT, `duration` TEXT, `media_source` INTEGER NOT NULL, `download_url` TEXT, `media_paths` TEXT, `media_items` TEXT, `quality_items` TEXT, `music` TEXT, `created_at` INTEGER, PRIMARY KEY(`url`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records this schema's identity hash so a later open can tell the file was built
                // from a different schema; INSERT OR REPLACE keeps a single row for it.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'af7ddc379c62b0a8ce2f461d44db7af6')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the media table is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `media`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialised before any callback runs, so
                // callbacks that query or observe already see a working database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                // Removes FTS synchronisation triggers that may remain after a migration;
                // createAllTables defines no FTS tables of its own.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of media, 12 columns with no foreign keys or indices,
                // and compares it with what TableInfo.read finds in the file.
                final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(12);
                // The 1 marks url as the first primary-key column. Every other column has position
                // 0, meaning it is not part of the key.
                _columnsMedia.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("media_source", new TableInfo.Column("media_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("media_paths", new TableInfo.Column("media_paths", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("media_items", new TableInfo.Column("media_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("quality_items", new TableInfo.Column("quality_items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("music", new TableInfo.Column("music", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedia.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMedia = new TableInfo("media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
                final TableInfo _existingMedia = TableInfo.read(db, "media");
                // Any difference in columns, types, nullability or key positions makes the result
                // invalid. The message carries both the expected and the found table description.
                if (!_infoMedia.equals(_existingMedia)) {
                    return new RoomOpenHelper.ValidationResult(false, "media(com.video.downloader.snapx.domain.model.Media).\n"
                            + " Expected:\n" + _infoMedia + "\n"
                            + " Found:\n" + _existingMedia);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "af7ddc379c62b0a8ce2f461d44db7af6", "6b9efcb324d4f33ae2b109279bf6f658");
        // The helper gets the database name from the caller's configuration and the RoomOpenHelper
        // callback built above. Whichever factory that configuration supplies then creates it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so only changes to media invalidate observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,"media");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Declares the four converter classes MediaDao depends on, so Room can match them against
        // the converters it was given.
        _typeConvertersMap.put(MediaDao.class, Arrays.asList(new Class<?>[]{MediaSourceConverters.class, MediaPathsConverters.class, MediaItemsConverters.class, VideoQualityItemsConverters.class}));
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Fails fast on the main thread, since the delete, the checkpoint and VACUUM below all
        // block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a Room transaction so that invalidation observers are
            // refreshed when it ends.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `media`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint runs after the transaction ends, so the deletions reach the
            // main database file before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction. It is skipped when an outer
            // transaction is still open on this connection, for example when clearAllTables is
            // called from within one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, and getAutoMigrations below likewise returns an
        // empty list.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final MediaDao mediaDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // null check inside the lock stops two racing threads from each creating an instance.
        if (mediaDao != null) {
            return mediaDao;
        } else {
            synchronized(this) {
                if(mediaDao == null) {
                    mediaDao = new MediaDao_Impl(this);
                }
                return mediaDao;
            }
        }
    }
}
