/*
 * Keeps a disk cache of campaign images under a named folder of the app cache directory, where the
 * file name is the SHA-256 hex of the URL. cacheImage prefetches, loadBitmap downloads on a miss
 * and decodes, and getBitmap turns every failure into null. All three share download, which writes
 * a ".part" file and renames it, so a cached file name only ever appears once its download is
 * complete.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.minevel.aiqua.sdk.internal.HttpRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Downloads campaign images into a folder of the cache directory (one file per URL) and decodes
 * them from there.
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * The hash gives every URL a fixed 64-character name, so the same URL always maps to the same
     * file. The result of mkdirs is ignored: if the folder is missing, the later write fails with
     * FileNotFoundException.
     */
    private static File fileFor(Context context, String url, String dir) {
        File folder = new File(context.getCacheDir(), dir);
        folder.mkdirs();
        return new File(folder, SdkUtils.sha256Hash(url));
    }

    /** A failed download is only logged; a file that cannot be written throws. */
    public static void cacheImage(Context context, String url, String dir) throws FileNotFoundException {
        if (url == null || url.isEmpty()) {
            return;
        }
        File file = fileFor(context, url, dir);
        // An existing file is never downloaded again, so a new image at the same URL shows only
        // after the cache is cleared.
        if (file.exists()) {
            return;
        }
        try {
            download(url, file);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Image download failed: %s", e);
        }
    }

    public static Bitmap loadBitmap(Context context, String url, String dir) throws IOException {
        File file = fileFor(context, url, dir);
        if (!file.exists()) {
            download(url, file);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which is reported
        // here as an IOException.
        if (bitmap == null) {
            throw new IOException("Not an image: " + url);
        }
        return bitmap;
    }

    public static Bitmap getBitmap(Context context, String url, String dir) {
        try {
            return loadBitmap(context, url, dir);
        } catch (IOException e) {
            SdkUtils.log(LogLevel.DEBUG, TAG, "Image not available: %s", e);
            return null;
        }
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) HttpRequest.resolve(url).openConnection();
        try {
            // A status other than 200 throws before any file is created, so error pages are never
            // cached.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP status " + connection.getResponseCode() + " for " + url);
            }
            File partial = new File(file.getPath() + ".part");
            // FileOutputStream truncates, so a ".part" file left by an interrupted earlier
            // download is overwritten and never appended to.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("Cannot store " + file);
            }
        } finally {
            // Runs on success and failure alike, so each call releases its connection.
            connection.disconnect();
        }
    }
}
