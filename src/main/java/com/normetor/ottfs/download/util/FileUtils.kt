/*
 * Static helpers that close a resource and log any failure instead of throwing, make sure a
 * directory exists, and test whether a file holds any bytes.
 */
package com.normetor.ottfs.download.util

import android.util.Log
import com.normetor.ottfs.logging.LogHolder
import java.io.Closeable
import java.io.File

class FileUtils {

    companion object {

        @JvmStatic
        fun closeQuietly(logTag: String, closeable: Closeable?) {
            if (closeable == null) return
            try {
                closeable.close()
            } catch (e: Exception) {
                LogHolder.log(logTag, "close failed: ${Log.getStackTraceString(e)}")
            }
        }

        /**
         * mkdirs returns false when the directory already exists, so the isDirectory check turns
         * that case into success.
         */
        @JvmStatic
        fun createFolder(directory: File): Boolean =
            directory.mkdirs() || directory.isDirectory

        @JvmStatic
        fun hasContent(file: File): Boolean =
            file.exists() && file.length() > 0L
    }
}
