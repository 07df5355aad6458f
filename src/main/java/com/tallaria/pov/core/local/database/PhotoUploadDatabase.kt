/*
 * Keeps the photo upload queue in one SQLite table of the database file photo_uploads.db, through
 * SQLiteOpenHelper. Each method opens the readable or writable database on its own call and works
 * on plain entities. Rows are keyed by id, reads return the oldest fileTimestamp first, and retry
 * counts are rewritten in a single transaction.
 */
package com.tallaria.pov.core.local.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.tallaria.pov.core.local.database.entity.PhotoUploadEntity
import com.tallaria.pov.core.local.database.entity.RetryCountUpdateEntity

/**
 * The queue of photos waiting for upload, kept in SQLite so that it outlives the app.
 */
class PhotoUploadDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        // id is the primary key, and userProfilePicture is the only nullable column.
        // eventIsOngoing is kept as an INTEGER, because SQLite has no boolean type.
        db.execSQL(
            "CREATE TABLE $TABLE (id TEXT PRIMARY KEY, filePath TEXT NOT NULL, fileTimestamp INTEGER NOT NULL, " +
                "eventId TEXT NOT NULL, eventHostUid TEXT NOT NULL, eventNodeId TEXT NOT NULL, eventTitle TEXT NOT NULL, " +
                "eventIsOngoing INTEGER NOT NULL, userUid TEXT NOT NULL, userName TEXT NOT NULL, " +
                "userUsername TEXT NOT NULL, userProfilePicture TEXT, retryCount INTEGER NOT NULL)"
        )
    }

    /**
     * With VERSION at 1, no upgrade step is done.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun insert(entity: PhotoUploadEntity) {
        val values = ContentValues().apply {
            put("id", entity.id)
            put("filePath", entity.filePath)
            put("fileTimestamp", entity.fileTimestamp)
            put("eventId", entity.eventId)
            put("eventHostUid", entity.eventHostUid)
            put("eventNodeId", entity.eventNodeId)
            put("eventTitle", entity.eventTitle)
            put("eventIsOngoing", entity.eventIsOngoing)
            put("userUid", entity.userUid)
            put("userName", entity.userName)
            put("userUsername", entity.userUsername)
            put("userProfilePicture", entity.userProfilePicture)
            put("retryCount", entity.retryCount)
        }
        // CONFLICT_REPLACE means that inserting an id that is already queued replaces the old row,
        // including its retryCount.
        writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Sorted by fileTimestamp ascending. generateSequence stops at the first null, which comes
     * when moveToNext returns false, and use closes the cursor afterwards.
     */
    fun getAll(): List<PhotoUploadEntity> =
        readableDatabase.query(TABLE, null, null, null, null, null, "fileTimestamp").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toEntity() else null }.toList()
        }

    /**
     * COUNT(*) always returns one row, so moveToFirst succeeds; an empty table gives 0.
     */
    fun count(): Int = readableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE", null).use { it.moveToFirst(); it.getInt(0) }

    /**
     * An id that is not queued deletes nothing.
     */
    fun delete(id: String) {
        writableDatabase.delete(TABLE, "id = ?", arrayOf(id))
    }

    fun deleteAll() {
        // A null where clause removes every row.
        writableDatabase.delete(TABLE, null, null)
    }

    /**
     * The updates share one transaction: they are committed only if the loop completes and
     * setTransactionSuccessful runs, and endTransaction rolls back otherwise. An id with no row
     * updates nothing.
     */
    fun updateRetryCount(updates: List<RetryCountUpdateEntity>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            updates.forEach { update ->
                db.update(TABLE, ContentValues().apply { put("retryCount", update.retryCount) }, "id = ?", arrayOf(update.id))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Columns are looked up by name, so column order does not matter. eventIsOngoing is true for
     * any nonzero value.
     */
    private fun Cursor.toEntity() = PhotoUploadEntity(
        id = getString(getColumnIndexOrThrow("id")),
        filePath = getString(getColumnIndexOrThrow("filePath")),
        fileTimestamp = getLong(getColumnIndexOrThrow("fileTimestamp")),
        eventId = getString(getColumnIndexOrThrow("eventId")),
        eventHostUid = getString(getColumnIndexOrThrow("eventHostUid")),
        eventNodeId = getString(getColumnIndexOrThrow("eventNodeId")),
        eventTitle = getString(getColumnIndexOrThrow("eventTitle")),
        eventIsOngoing = getInt(getColumnIndexOrThrow("eventIsOngoing")) != 0,
        userUid = getString(getColumnIndexOrThrow("userUid")),
        userName = getString(getColumnIndexOrThrow("userName")),
        userUsername = getString(getColumnIndexOrThrow("userUsername")),
        userProfilePicture = getString(getColumnIndexOrThrow("userProfilePicture")),
        retryCount = getInt(getColumnIndexOrThrow("retryCount")),
    )

    /**
     * Changing NAME or TABLE points the helper at a different file or table.
     */
    private companion object {
        const val NAME = "photo_uploads.db"
        const val VERSION = 1
        const val TABLE = "photo_upload"
    }
}
