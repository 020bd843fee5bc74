package com.tw.beltaza.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.tw.beltaza.R;
import com.tw.beltaza.databinding.LayoutLxpLogoutBinding;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: status bar, network state, app version, and the date
 * rules for membership expiry, class end, notification age and new-course badges.
 */
public class Utility {

    private static final String TAG = "Utility";

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * True when a network connection is up.
     */
    public static boolean checkNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The versionName of the app, e.g. "2.5.1" or "2.5.1-develop".
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersion", e);
            return "";
        }
    }

    /**
     * Calendar days from start to end (negative when end lies before start): yesterday seen from
     * today is -1.
     */
    public static int getGapCount(Date startDate, Date endDate) {
        long start = startOfDay(startDate).getTimeInMillis();
        long end = startOfDay(endDate).getTimeInMillis();
        return (int) Math.round((end - start) / (24d * 60 * 60 * 1000));
    }

    /**
     * True when the member's end date lies after the given day (both "yyyy-MM-dd", a time part is
     * allowed). An unreadable date counts as not later.
     */
    public static boolean isUserDateOneBigger(String endDate, String today) {
        return isDateOneBigger(endDate, today);
    }

    /**
     * True when date one lies after date two.
     */
    public static boolean isDateOneBigger(String dateOne, String dateTwo) {
        Date one = parseDate(dateOne);
        Date two = parseDate(dateTwo);
        if (one == null || two == null) {
            Log.w(TAG, "unreadable date: " + dateOne + " / " + dateTwo);
            return false;
        }
        return one.after(two);
    }

    /**
     * True when today is a later day than endDate ("yyyy-MM-dd"): the end day itself still counts.
     */
    public static boolean isTodaybiggerEndDate(String endDate) {
        Date end = parseDate(endDate);
        if (end == null) {
            Log.w(TAG, "unreadable end date: " + endDate);
            return false;
        }
        return getGapCount(end, new Date()) > 0;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") shown as "yyyy/MM/dd"; other text is returned as is.
     */
    public static String parsePublishTime(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return time;
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date);
    }

    /**
     * Tells the user that the session was ended on the server (code 0096). Closing it marks the
     * exit (IS_BY_LXP_EXIT) and restarts the app, whose MainActivity then shows the home tab.
     */
    public static void showLxpLogoutDialog(final Context context, String msg) {
        final LocalDataManager localDataManager = LocalDataManager.getInstance(context);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            // No window to hold a dialog (e.g. the application context): show the message only.
            localDataManager.setByLxpExit(true);
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        LayoutLxpLogoutBinding binding = LayoutLxpLogoutBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.tvTitle.setText("登出通知");
        binding.tvMsg.setText(msg);
        View.OnClickListener close = v -> {
            dialog.dismiss();
            localDataManager.setByLxpExit(true);
            // Starts the app anew from its launcher; MainActivity then opens on the home tab.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        };
        binding.ivCancel.setOnClickListener(close);
        binding.getRoot().findViewById(R.id.bt_confirm).setOnClickListener(close);
        dialog.show();
    }

    private static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text.trim(), position);
            if (date != null && position.getIndex() == text.trim().length()) {
                return date;
            }
        }
        return null;
    }
}
