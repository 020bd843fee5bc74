/*
 * Room calls these pairs to write each list as a JSON array string and to read it back.
 */
package com.normetor.ottfs.offline.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normetor.ottfs.offline.dash.ContentProtection

/**
 * Stores the list columns of DownloadEntity as JSON text.
 */
class Converter {
    private val gson = Gson()

    @TypeConverter
    fun fromStrings(list: List<String>): String = gson.toJson(list)

    /**
     * The anonymous TypeToken subclass keeps the element type, so Gson builds a List<String>
     * rather than an untyped list.
     */
    @TypeConverter
    fun toStrings(json: String): List<String> =
        gson.fromJson(json, object : TypeToken<List<String>>() {}.type)

    @TypeConverter
    fun fromContentProtections(list: List<ContentProtection>): String = gson.toJson(list)

    /**
     * Same for ContentProtection, so elements come back as ContentProtection objects rather than
     * maps.
     */
    @TypeConverter
    fun toContentProtections(json: String): List<ContentProtection> =
        gson.fromJson(json, object : TypeToken<List<ContentProtection>>() {}.type)
}
