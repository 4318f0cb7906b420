/*
 * Implements MediaDao on a RoomDatabase. Each write goes through the private write helper, which
 * runs it inside a transaction via CoroutinesRoom and suspends the caller until it finishes. Reads
 * map cursor rows to Media through readMedia. The four type converters are fetched from the
 * database lazily and cached in fields. The insertion and deletion adapters and the shared delete
 * statement are built once in the constructor and reused by every call.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.MediaItemsConverters;
import app.converters.MediaPathsConverters;
import app.converters.MediaSourceConverters;
import app.converters.VideoQualityItemsConverters;

import com.video.downloader.snapx.domain.model.Media;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The DAO over the `media` table that SnaptikRoomDatabase_Impl creates, in the form of Room's
 * generated code. Every value is bound as a statement parameter.
 */
public final class MediaDao_Impl implements MediaDao {
    /**
     * The database that every statement runs on; it also supplies the type converters.
     */
    private final RoomDatabase __db;

    /**
     * Compiles the INSERT OR REPLACE once and binds each Media in turn, writing one row per
     * entity.
     */
    private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;

    private final EntityDeletionOrUpdateAdapter<Media> __deletionAdapterOfMedia;

    /**
     * Reuses one compiled statement while it is free, and compiles a fresh one when another call
     * holds it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllMedias;

    /**
     * Null until first use; the synchronized getters below fill it in.
     */
    private MediaSourceConverters __mediaSourceConverters;

    private MediaPathsConverters __mediaPathsConverters;

    private MediaItemsConverters __mediaItemsConverters;

    private VideoQualityItemsConverters __videoQualityItemsConverters;

    public MediaDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
            @Override
            protected String createQuery() {
                // Twelve columns and twelve placeholders. bind must fill indexes 1 to 12 in this
                // same order, so adding a column means changing both.
                return "INSERT OR REPLACE INTO `media` (`url`,`title`,`author_name`,`thumbnail_url`,`duration`,`media_source`,`download_url`,`media_paths`,`media_items`,`quality_items`,`music`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Media entity) {
                // url gets no null check, unlike the optional text columns that go through
                // bindNullable.
                statement.bindString(1, entity.getUrl());
                bindNullable(statement, 2, entity.getTitle());
                bindNullable(statement, 3, entity.getAuthorName());
                bindNullable(statement, 4, entity.getThumbnailUrl());
                bindNullable(statement, 5, entity.getDuration());
                // The source is stored as its ordinal; for example, the enum's third constant is
                // written as 2.
                statement.bindLong(6, __mediaSourceConverters().fromMediaSource(entity.getMediaSource()));
                bindNullable(statement, 7, entity.getDownloadUrl());
                // Lists are written as JSON text, or as NULL when the list itself is null. An
                // empty list becomes the text [].
                bindNullable(statement, 8, __mediaPathsConverters().fromPaths(entity.getMediaPaths()));
                bindNullable(statement, 9, __mediaItemsConverters().fromItems(entity.getMediaItems()));
                bindNullable(statement, 10, __videoQualityItemsConverters().fromQualities(entity.getVideoQualityItems()));
                bindNullable(statement, 11, entity.getMusic());
                // createdAt is a boxed Long, so a null is stored as SQL NULL instead of being
                // unboxed.
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, entity.getCreatedAt());
                }
            }
        };
        this.__deletionAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(__db) {
            @Override
            protected String createQuery() {
                // The delete matches on url only, so the other fields of the passed Media need not
                // match the stored row.
                return "DELETE FROM `media` WHERE `url` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Media entity) {
                statement.bindString(1, entity.getUrl());
            }
        };
        this.__preparedStmtOfDeleteAllMedias = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM media";
            }
        };
    }

    /**
     * Text columns that may be null go through this helper, since bindString does not take null.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Runs one write in a transaction, off the main thread, as each write below does. */
    private Object write(final Runnable work, final Continuation<? super Unit> $completion) {
        // Passing true marks the work as transactional, so Room runs it on its transaction
        // executor rather than its query executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The transaction is committed only if work returns normally. An exception skips
                // setTransactionSuccessful, so endTransaction rolls back, and the exception
                // reaches the suspended caller.
                __db.beginTransaction();
                try {
                    work.run();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object saveMedia(final Media media, final Continuation<? super Unit> $completion) {
        return write(() -> __insertionAdapterOfMedia.insert(media), $completion);
    }

    @Override
    public Object save(final Media[] medias, final Continuation<? super Unit> $completion) {
        // All entities are inserted in one transaction, so a failure part way through leaves none
        // of them saved. An empty array commits with no change.
        return write(() -> __insertionAdapterOfMedia.insert(medias), $completion);
    }

    @Override
    public Object deleteMedia(final Media media, final Continuation<? super Unit> $completion) {
        // handle binds the url and runs the DELETE. A Media that is not stored deletes nothing and
        // raises no error.
        return write(() -> __deletionAdapterOfMedia.handle(media), $completion);
    }

    @Override
    public Object deleteAllMedias(final Continuation<? super Unit> $completion) {
        return write(() -> {
            // The statement must be released even when execution fails; otherwise later calls
            // would have to compile their own copy.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMedias.acquire();
            try {
                _stmt.executeUpdateDelete();
            } finally {
                __preparedStmtOfDeleteAllMedias.release(_stmt);
            }
        }, $completion);
    }

    @Override
    public Object getMediaByUrl(final String url, final Continuation<? super Media> $completion) {
        // Takes a pooled query object sized for one argument. It has to be released after use,
        // which happens in call's finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE url = ?", 1);
        _statement.bindString(1, url);
        // The signal lets cancellation of the caller's coroutine cancel the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means a plain read, run outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Media>() {
            @Override
            public Media call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read; with no match the result is null.
                    return _cursor.moveToFirst() ? readMedia(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<Media>> getAllMedias() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media ORDER BY created_at DESC", 0);
        // The table list tells Room which table's changes re-run call, so every write above
        // triggers a new list.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"media"}, new Callable<List<Media>>() {
            @Override
            public List<Media> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // getCount sizes the list up front. An empty table gives an empty list, never
                    // null.
                    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readMedia(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every emission reuses the same query object, so it is released only when the
                // Callable is garbage collected.
                _statement.release();
            }
        });
    }

    /**
     * Columns are looked up by name on every row, so the column order of SELECT * doesn't matter.
     * A missing column throws IllegalArgumentException.
     */
    private Media readMedia(Cursor cursor) {
        // created_at is checked with isNull because getLong would turn NULL into 0.
        final int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        return new Media(
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
                readString(cursor, "title"),
                readString(cursor, "author_name"),
                readString(cursor, "thumbnail_url"),
                readString(cursor, "duration"),
                __mediaSourceConverters().toMediaSource(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "media_source"))),
                readString(cursor, "download_url"),
                __mediaPathsConverters().toPaths(readString(cursor, "media_paths")),
                __mediaItemsConverters().toItems(readString(cursor, "media_items")),
                __videoQualityItemsConverters().toQualities(readString(cursor, "quality_items")),
                readString(cursor, "music"),
                cursor.isNull(createdAt) ? null : cursor.getLong(createdAt));
    }

    /**
     * Returns null for SQL NULL rather than leaving that case to getString.
     */
    private static String readString(Cursor cursor, String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * synchronized, so concurrent readers and writers fetch and cache the converter only once.
     */
    private synchronized MediaSourceConverters __mediaSourceConverters() {
        if (__mediaSourceConverters == null) {
            __mediaSourceConverters = __db.getTypeConverter(MediaSourceConverters.class);
        }
        return __mediaSourceConverters;
    }

    private synchronized MediaPathsConverters __mediaPathsConverters() {
        if (__mediaPathsConverters == null) {
            __mediaPathsConverters = __db.getTypeConverter(MediaPathsConverters.class);
        }
        return __mediaPathsConverters;
    }

    private synchronized MediaItemsConverters __mediaItemsConverters() {
        if (__mediaItemsConverters == null) {
            __mediaItemsConverters = __db.getTypeConverter(MediaItemsConverters.class);
        }
        return __mediaItemsConverters;
    }

    private synchronized VideoQualityItemsConverters __videoQualityItemsConverters() {
        if (__videoQualityItemsConverters == null) {
            __videoQualityItemsConverters = __db.getTypeConverter(VideoQualityItemsConverters.class);
        }
        return __videoQualityItemsConverters;
    }
}
