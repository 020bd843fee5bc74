/*
 * Splash screen that decides where the app opens. onCreate reports the stored login state and
 * permission level through FirebaseManager, subscribes to a matching permission topic, and sets
 * the API URL type to "release". onStart begins a Branch session on the launch intent's data. Its
 * callback stores any referring params in deepLinkString and then always calls next(). next()
 * routes by the launch intent's id/type/url extras first, then by the Branch params, and otherwise
 * calls handleOpenNextPage(), which opens MainActivity after a one-second delay. When onResume
 * finds no network, looper() keeps showing a blocking dialog until a network check passes, then
 * retries the Branch session.
 */
package com.tw.beltaza;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.syleza.sdk.QG;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.WebViewActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {
    public static final String TAG = "WelcomeActivity";
    private FirebaseManager firebaseManager;
    private LocalDataManager localDataManager;

    private QG qg;
    /**
     * Hold the launch intent extras read in next(). They start as empty strings and are only
     * overwritten when an "id" extra is present.
     */
    private String id = "", type = "", url = "";
    /**
     * Referring params from the last successful Branch callback. It is null until a callback
     * succeeds, and next() treats null as "no deep link".
     */
    private JSONObject deepLinkString;
    private String api_url_switch;

    @Override
    protected void onStart() {
        super.onStart();
        qg = QG.getInstance(getApplicationContext());
        qg.onStart();
        // A Branch error is only logged, and next() still runs. With deepLinkString unset, next()
        // falls through to the intent extras or the default page, so an error never blocks leaving
        // this screen.
        Branch.getInstance().initSession((JSONObject referringParams, BranchError error) -> {
            // params are the deep linked params associated with the link that the user clicked before showing up
            if (error == null) {
                Log.d("BranchSusses", referringParams.toString());
                deepLinkString = referringParams;
            } else {
                Log.i("BranchE", error.getMessage());
            }
            next();
        }, this.getIntent().getData(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the offline case is handled here; with a network, routing is left to the Branch
        // callback started in onStart.
        if (!Utility.checkNetworkStatus(this)) {
            looper();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_welcome);

        QG.initializeSdk(getApplication(), "YOUR_QG_APP_ID", "YOUR_FCM_SENDER_ID");

        firebaseManager = FirebaseManager.getInstance(this);
        localDataManager = LocalDataManager.getInstance(this);
        //如果有登入
        if (localDataManager.getUserIsLogin()) {
            try {
                firebaseManager.sendUserId(localDataManager.getUserAccount());
            } catch (Exception e) {
                e.printStackTrace();
            }

            firebaseManager.sendUserProperty("member", localDataManager.getCompanyId());
            firebaseManager.sendUserProperty("user_id", localDataManager.getUserId());

            //依權限
            if (localDataManager.getBeltaZaPermission()) {
                firebaseManager.sendUserProperty("auth", "beltaza_member");
                Log.d(TAG, "sendUserProperty auth beltaza_member");
            } else if (localDataManager.getCwPermission()) {
                firebaseManager.sendUserProperty("auth", "cw_member");
                Log.d(TAG, "sendUserProperty auth cw_member");
            } else if (localDataManager.getOptionalPermission()) {
                firebaseManager.sendUserProperty("auth", "optional_member");
                Log.d(TAG, "sendUserProperty auth optional_member");
            } else if (!localDataManager.getBeltaZaPermission() && !localDataManager.getCwPermission() && !localDataManager.getOptionalPermission()) {
                firebaseManager.sendUserProperty("auth", "unknown");
                Log.d(TAG, "sendUserProperty auth unknown");
            }


            //訂閱 tag
            if (localDataManager.getBeltaZaPermission() && localDataManager.getOptionalPermission()) {
                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("beltaza_member", "optional_member");
            } else if (localDataManager.getBeltaZaPermission()) {
                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("beltaza_member");
            } else if (localDataManager.getOptionalPermission()) {
                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("optional_member");
            } else if (localDataManager.getCwPermission()) {
                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("cw_member");
            } else if (!localDataManager.getBeltaZaPermission() && !localDataManager.getCwPermission() && !localDataManager.getOptionalPermission()) {
                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
            }
        } else {
            //未登入
            firebaseManager.sendUserId("unknown");
            firebaseManager.sendUserProperty("member", "unknown");
            firebaseManager.sendUserProperty("user_id", "unknown");
            firebaseManager.sendUserProperty("auth", "unknown");
            FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
        }
        // This runs on every launch, so the API URL type is reset to "release" whatever was stored
        // before.
        localDataManager.setApiUrlType("release");
    }

    private void fetchData() {
    }


    /**
     * Starts the first matching target and finishes this activity. Launch intent extras take
     * priority: when an "id" extra exists, the Branch params are not read at all.
     */
    private void next() {

        // The presence of the "id" extra selects this branch, and type must then be non-null for
        // the equals checks below.
        if (this.getIntent().getStringExtra("id") != null) {
            id = this.getIntent().getStringExtra("id");
            type = this.getIntent().getStringExtra("type");
            url = this.getIntent().getStringExtra("url");
            // A "web" type opens WebViewActivity with the url. The other types pass the id and the
            // same type string on to CourseContentActivity. Each branch removes the "id" extra
            // afterwards, so a later next() on this intent, such as one from the looper()
            // callback, skips this branch.
            if (type.equals("web")) {
                Intent goToMainActivity = new Intent(this, WebViewActivity.class);
                goToMainActivity.putExtra("url", url);
                goToMainActivity.putExtra("welcome", "welcome");
                startActivity(goToMainActivity);
                finish();
                this.getIntent().removeExtra("id");
            } else if (type.equals("banner")) {
                Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                goToMainActivity.putExtra("type", "banner");
                goToMainActivity.putExtra("id", id);
                goToMainActivity.putExtra("welcome", "welcome");
                startActivity(goToMainActivity);
                finish();
                this.getIntent().removeExtra("id");
            } else if (type.equals("音頻")) {
                Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                goToMainActivity.putExtra("type", "音頻");
                goToMainActivity.putExtra("id", id);
                goToMainActivity.putExtra("welcome", "welcome");
                startActivity(goToMainActivity);
                finish();
                this.getIntent().removeExtra("id");
            } else if (type.equals("文章")) {
                Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                goToMainActivity.putExtra("type", "文章");
                goToMainActivity.putExtra("id", id);
                goToMainActivity.putExtra("welcome", "welcome");
                startActivity(goToMainActivity);
                finish();
                this.getIntent().removeExtra("id");
            } else if (type.equals("影音")) {
                Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                goToMainActivity.putExtra("type", "影音");
                goToMainActivity.putExtra("id", id);
                goToMainActivity.putExtra("welcome", "welcome");
                startActivity(goToMainActivity);
                finish();
                this.getIntent().removeExtra("id");
            }
        } else {
            // getString throws JSONException if id, url or type is missing, and the catch then
            // calls handleOpenNextPage(). So a link without all three keys opens the default page,
            // even for a type that uses only some of them.
            if (deepLinkString != null) {
                try {
                    String id = deepLinkString.getString("id");
                    String url = deepLinkString.getString("url");
                    String type = deepLinkString.getString("type");
                    if (type.equals("web")) {
                        Intent goToMainActivity = new Intent(this, WebViewActivity.class);
                        goToMainActivity.putExtra("url", url);
                        goToMainActivity.putExtra("welcome", "welcome");
                        startActivity(goToMainActivity);
                        finish();
                        getIntent().removeExtra("id");
                    } else if (type.equals("course_set")) {
                        Intent goToMainActivity = new Intent(this, CourseIntroductionActivity.class);
                        goToMainActivity.putExtra("courseOrPromote", "course");
                        goToMainActivity.putExtra("id", id);
                        startActivity(goToMainActivity);
                        finish();
                        getIntent().removeExtra("id");
                    } else if (type.equals("promo")) {
                        Intent goToMainActivity = new Intent(this, CourseIntroductionActivity.class);
                        goToMainActivity.putExtra("courseOrPromote", "promote");
                        goToMainActivity.putExtra("id", id);
                        startActivity(goToMainActivity);
                        finish();
                        getIntent().removeExtra("id");
                    } else if (type.equals("banner")) {
                        Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                        goToMainActivity.putExtra("type", "banner");
                        goToMainActivity.putExtra("id", id);
                        goToMainActivity.putExtra("welcome", "welcome");
                        startActivity(goToMainActivity);
                        finish();
                        getIntent().removeExtra("id");
                    } else if (type.equals("音頻")) {
                        Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                        goToMainActivity.putExtra("type", "音頻");
                        goToMainActivity.putExtra("id", id);
                        goToMainActivity.putExtra("welcome", "welcome");
                        startActivity(goToMainActivity);
                        finish();
                        getIntent().removeExtra("id");
                    }
                    if (type.equals("文章")) {
                        Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                        goToMainActivity.putExtra("type", "文章");
                        goToMainActivity.putExtra("id", id);
                        goToMainActivity.putExtra("welcome", "welcome");
                        startActivity(goToMainActivity);
                        finish();
                        getIntent().removeExtra("id");
                    } else if (type.equals("影音")) {
                        Intent goToMainActivity = new Intent(this, CourseContentActivity.class);
                        goToMainActivity.putExtra("type", "影音");
                        goToMainActivity.putExtra("id", id);
                        goToMainActivity.putExtra("welcome", "welcome");
                        startActivity(goToMainActivity);
                        finish();
                        getIntent().removeExtra("id");
                    }
                } catch (Exception e) {
                    handleOpenNextPage();
                }
            } else {
                handleOpenNextPage();
            }
        }


    }

    /**
     * Both paths open MainActivity, but only the first run passes the "welcome" extra and then
     * writes isFirstRun=false to the PREFERENCE file. Example: on a fresh install the read returns
     * the default true, so MainActivity gets "welcome" and the flag becomes false, and every later
     * launch takes the else branch.
     */
    private void handleOpenNextPage() {

        boolean isFirstRun = getSharedPreferences("PREFERENCE", MODE_PRIVATE).getBoolean("isFirstRun", true);
        boolean isLogin = !LocalDataManager.getInstance(this).getAccessToken().isEmpty();

        // Navigation is posted to the main looper with a 1000 ms delay, so the welcome layout
        // stays on screen for about a second before MainActivity starts.
        runOnUiThread(() -> new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFirstRun) {
                    //第一次
                    Intent goToMainActivity = new Intent(WelcomeActivity.this, MainActivity.class);
                    goToMainActivity.putExtra("welcome", "welcome");
                    startActivity(goToMainActivity);
                    finish();
                    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("isFirstRun", false).apply();
                } else {
                    //非第一次
                    Intent goToMainActivity = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(goToMainActivity);
                    finish();
                }
            }
        }, 1000));


    }

    /**
     * Retries the Branch session once the network is up; otherwise it shows the dialog, whose
     * confirm button calls looper() again. The two alternate until the check passes. Unlike
     * onStart, a Branch error here is ignored and next() is not called.
     */
    private void looper() {
        if (Utility.checkNetworkStatus(this)) {
            Branch.getInstance().initSession((JSONObject referringParams, BranchError error) -> {
                // params are the deep linked params associated with the link that the user clicked before showing up
                if (error == null) {
                    Log.d("BranchSusses", referringParams.toString());
                    deepLinkString = referringParams;
                    next();
                }
            }, this.getIntent().getData(), this);
        } else {
            showOpenNetWorkDialog();

        }
    }


    /**
     * 開啟網路權限
     */
    private void showOpenNetWorkDialog() {
        // The dialog cannot be cancelled, so confirming is the only way out, and each confirmation
        // runs another network check.
        new MaterialDialog.Builder(this)
                .title("請開啟網路")
                .positiveText("確認")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        looper();
                    }
                })
                .build().show();
    }

}
