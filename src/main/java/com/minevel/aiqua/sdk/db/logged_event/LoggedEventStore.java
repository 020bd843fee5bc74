/*
 * Stores logged events in a SQLite table, kept to a fixed size and read in time order by the
 * in-app checks. One process-wide instance, all of whose methods are synchronized, holds the
 * database and an in-memory row count. load sets the count from the table, insert raises it, trim
 * deletes the oldest rows beyond MAX_EVENTS, and getEventsSince reads from a given time on.
 */
package com.minevel.aiqua.sdk.db.logged_event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.minevel.aiqua.sdk.model.LoggedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The events logged on this device (name, time, parameters) in a SQLite table, for the in-app
 * preconditions. Only the newest MAX_EVENTS are kept.
 */
public class LoggedEventStore {
    private static final String TABLE = "logged_events";
    private static final int MAX_EVENTS = 1000;
    private static LoggedEventStore instance;

    private final SQLiteOpenHelper helper;
    private SQLiteDatabase db;
    /**
     * Counts from 0 until load runs, so trim only sees the true table size after load.
     */
    private long count;

    private LoggedEventStore(Context context) {
        helper = new SQLiteOpenHelper(context, "aiqua_logged_events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // AUTOINCREMENT makes _id rise with each insert, so it orders rows that share a
                // timestamp. The timestamp index serves both the trim and the since query.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "name TEXT NOT NULL, timestamp INTEGER NOT NULL, parameters TEXT)");
                db.execSQL("CREATE INDEX logged_events_timestamp ON " + TABLE + " (timestamp)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized LoggedEventStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold an activity.
            instance = new LoggedEventStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void open() {
        if (db == null) {
            // The database is opened lazily once and then reused; every method except trim calls
            // this first.
            db = helper.getWritableDatabase();
        }
    }

    /** Reads the number of stored events, which trim() keeps under MAX_EVENTS. */
    public synchronized void load() {
        open();
        count = DatabaseUtils.queryNumEntries(db, TABLE);
    }

    public synchronized void insert(LoggedEvent event) {
        open();
        ContentValues values = new ContentValues();
        values.put("name", event.getName());
        values.put("timestamp", event.getTimestamp());
        values.put("parameters", event.getParameters() == null ? null : event.getParameters().toString());
        // insert returns -1 on failure, and only a successful row is counted.
        if (db.insert(TABLE, null, values) != -1) {
            count++;
        }
    }

    public synchronized void trim() {
        // trim does not open the database, so it relies on an earlier load, insert or open; with
        // the count at or below the limit it returns before touching db.
        if (count <= MAX_EVENTS) {
            return;
        }
        // The excess oldest rows go, by timestamp and then insertion order: a count of 1003
        // deletes 3 rows and leaves 1000.
        db.execSQL("DELETE FROM " + TABLE + " WHERE _id IN (SELECT _id FROM " + TABLE
                + " ORDER BY timestamp, _id LIMIT ?)", new Object[]{count - MAX_EVENTS});
        count = MAX_EVENTS;
    }

    public synchronized void clearAll() {
        open();
        db.delete(TABLE, null, null);
        count = 0;
    }

    public synchronized LoggedEvent[] getEventsSince(long timestamp) {
        open();
        List<LoggedEvent> events = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"name", "timestamp", "parameters"}, "timestamp >= ?",
                new String[]{Long.toString(timestamp)}, null, null, "timestamp, _id")) {
            while (cursor.moveToNext()) {
                String parameters = cursor.isNull(2) ? null : cursor.getString(2);
                events.add(new LoggedEvent(cursor.getString(0), cursor.getLong(1), parameters));
            }
        }
        return events.toArray(new LoggedEvent[0]);
    }
}
