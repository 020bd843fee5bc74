package com.normetor.ottfs.offline.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Update;

import com.normetor.ottfs.offline.db.entity.DownloadEntity;

import java.util.List;

/**
 * Only update carries a Room annotation; the other methods have none here.
 */
public interface OfflineItemDao {
    void insert(DownloadEntity e);

    void delete(DownloadEntity e);

    @Update
    void update(DownloadEntity e);

    LiveData<List<DownloadEntity>> observeAll();
}
