/*
 * Room data-access interface for DownloadEntity rows: insert overwrites a row with the same
 * primary key, delete and update match rows by key, and observeAll emits the whole table as
 * LiveData each time it changes.
 */
package com.normetor.ottfs.offline.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.normetor.ottfs.offline.db.entity.DownloadEntity;

import java.util.List;

@Dao
public interface OfflineItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DownloadEntity e);

    @Delete
    void delete(DownloadEntity e);

    @Update
    void update(DownloadEntity e);

    @Query("SELECT * FROM DownloadEntity")
    LiveData<List<DownloadEntity>> observeAll();
}
