/*
 * Reads this package's version code and name from the package manager and returns them as a small
 * JSON object, or null when the package cannot be found.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's version code and name, for the personalization request.
 */
public class AppInfo {
    public static JSONObject get(Context context) throws JSONException {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // JSONObject.put with a null value removes the key, so verName is left out when the
            // package has no version name.
            return new JSONObject().put("verCode", info.versionCode).put("verName", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
