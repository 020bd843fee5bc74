/*
 * Counts started activities to detect when the app returns to the foreground. At that moment, if a
 * user is logged in and a refresh-token deadline is stored, it either refreshes the token and then
 * fetches member info, or fetches member info directly. The member-info answer writes the start
 * time, overdue flag, product permission flags and ESG flag into LocalDataManager. Failure codes
 * lead to a token refresh, a server logout, or a local logout that resets topics to UNKNOWN. A
 * failed refresh sends an analytics event and then requests a server logout. The static instance
 * and context are set in onCreate and are null before it runs.
 */
package com.tw.beltaza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.multidex.MultiDexApplication;

import com.tw.beltaza.responses.AccessTokenResponses;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.StudentInfoResponses;
import com.tw.beltaza.responses.data.AccessTokenItems;
import com.tw.beltaza.responses.data.StudentInfoItem;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import io.branch.referral.Branch;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Number of activities started but not yet stopped. A change from 0 to 1 marks a return to the
     * foreground.
     */
    private int activityReferences = 0;
    /**
     * Taken from the activity being stopped, so a rotation (stop, then start of the recreated
     * activity) is not counted as leaving and re-entering the app.
     */
    private boolean isActivityChangingConfigurations = false;
    private static MyApplication instance;
    private static Context mContext;
    private LocalDataManager localDataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Branch.getAutoInstance(this,true);
        mContext = getApplicationContext();
        instance = MyApplication.this;
        // Must be assigned before any activity starts, because onActivityStarted reads it.
        localDataManager = LocalDataManager.getInstance(this);
        registerActivityLifecycleCallbacks(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Pre-increment, so only the 0-to-1 transition outside a configuration change runs the
        // check. After a rotation the flag stays true until the next stop, and the restart is
        // skipped.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            Log.d("MyApplication","App enters foreground");
            // App enters foreground
            // We need to check if a user is login.
            if (localDataManager.getUserIsLogin()) {
                // A user is login. Then we need to check if the refresh token expire or not.
                // If getRefreshTokenDeadLine is not emtpy then the refresh token setup done.
                if(!localDataManager.getRefreshTokenDeadLine().equals("")){
                    // If the stored deadline does not match this pattern, parse throws, and the
                    // exception is rethrown unchecked below.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date refreshDeadlineDate;
                    try {
                        refreshDeadlineDate = simpleDateFormat.parse(localDataManager.getRefreshTokenDeadLine());
                        Log.d(TAG,"Utility.getGapCount(new Date(), date)="+Utility.getGapCount(refreshDeadlineDate, new Date()));
                        // Utility.getGapCount is given the deadline first and the current date
                        // second. A result of 60 or more takes the refresh path, and the
                        // member-info fetch then happens after the new tokens are saved.
                        if (Utility.getGapCount(refreshDeadlineDate, new Date()) >= 60) {
                            // The refresh token expire. Need to get a new refresh token.
                            Log.d(TAG,"refresh token expire");
                            getRefreshToken();
                        } else {

                            getStudentInfoResponses();
                        }
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * The no-callback form is used by the foreground check and by the successful refresh path.
     */
    private void getStudentInfoResponses() {
        getStudentInfoResponses(null);
    }

    /** The same, then runs afterAnswer once the answer is handled (LoginActivity closes only then). */
    public void getStudentInfoResponses(Runnable afterAnswer) {
        // If the token or user id is empty, or the request call throws, no answer arrives, so
        // afterAnswer is never run.
        Log.d(TAG,"getStudentInfoResponses");
        // The whole handler body sits in one try block, so an empty items list or a null field is
        // only logged, and afterAnswer still runs.
        ObserverOnNextListener<StudentInfoResponses> studentInfoResponsesObserverOnNextListener = new ObserverOnNextListener<StudentInfoResponses>() {
            @Override
            public void onNext(StudentInfoResponses studentInfoResponses) {
                Log.d(TAG,"getStudentInfoResponses ++");
                Log.d(TAG,"studentInfoResponses="+studentInfoResponses);
                Log.d("appflow","appflow open app update member info done");
                try {
                    if (studentInfoResponses.getSuccess()) {
                        Log.d(TAG,"studentInfoResponses="+studentInfoResponses);
                        // Only the first item of the answer is read. An empty list throws here and
                        // skips all the updates below.
                        localDataManager.setUserStartTime(studentInfoResponses.getItems().get(0).getStart_date());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Today is formatted with the same yyyy-MM-dd pattern, so both dates reach
                        // Utility.isUserDateOneBigger as strings in one format.
                        Date curDate = new Date(System.currentTimeMillis());//獲取當前時間
                        Log.d(TAG,"curDate="+simpleDateFormat.format(curDate)+", end_date="+studentInfoResponses.getItems().get(0).getEnd_date());
                        // A true result marks the member as current. Otherwise the member is
                        // marked overdue, and an expiry event carries today's date and the end
                        // date.
                        if(Utility.isUserDateOneBigger(studentInfoResponses.getItems().get(0).getEnd_date(), simpleDateFormat.format(curDate))){
                            localDataManager.setMemberIsOverdue(false);
                        }else{
                            localDataManager.setMemberIsOverdue(true);
                            FirebaseManager.getInstance(MyApplication.getContext()).sendMemberExpire(simpleDateFormat.format(curDate),studentInfoResponses.getItems().get(0).getEnd_date());
                        }

                        List<Integer> products = studentInfoResponses.getItems().get(0).getProducts();
                        Log.d(TAG,"products="+studentInfoResponses.getItems().get(0).getProducts());

                        // All flags start false, so a product missing from the list clears its
                        // stored permission. Every successful answer rewrites all seven flags.
                        boolean hasBeltaZaPermission=false, hasOptionalPermission=false, hasCwPermission=false;
                        boolean hasCwAudioSustainablePermission=false, hasCwAudioInternationalPermission=false, hasCwAudioOperatePermission=false, hasCwAudioHealthyPermission=false;
                        // Product codes 1 to 7 each set one flag, and other codes are ignored. For
                        // example, products [1, 4] set the BeltaZa and CwAudioSustainable flags
                        // and leave the other five false.
                        for(Integer product:products){
                            switch (product){
                                case 1:
                                    hasBeltaZaPermission=true;
                                    break;
                                case 2:
                                    hasOptionalPermission=true;
                                    break;
                                case 3:
                                    hasCwPermission=true;
                                    break;
                                case 4:
                                    hasCwAudioSustainablePermission=true;
                                    break;
                                case 5:
                                    hasCwAudioInternationalPermission=true;
                                    break;
                                case 6:
                                    hasCwAudioOperatePermission=true;
                                    break;
                                case 7:
                                    hasCwAudioHealthyPermission=true;
                                    break;
                            }
                        }
                        localDataManager.setBeltaZaPermission(hasBeltaZaPermission);
                        localDataManager.setOptionalPermission(hasOptionalPermission);
                        localDataManager.setCwPermission(hasCwPermission);
                        localDataManager.setCwAudioSustainablePermission(hasCwAudioSustainablePermission);
                        localDataManager.setCwAudioInternationalPermission(hasCwAudioInternationalPermission);
                        localDataManager.setCwAudioOperatePermission(hasCwAudioOperatePermission);
                        localDataManager.setCwAudioHealthyPermission(hasCwAudioHealthyPermission);

                        // Only the exact string "1" grants ESG permission. Any other value clears
                        // it.
                        if(studentInfoResponses.getItems().get(0).getEsg_permission().equals("1"))localDataManager.setEsgPermission(true);
                        else localDataManager.setEsgPermission(false);

                        // Only the first three flags are checked. Products [4] alone still send
                        // the no-permission event.
                        if(!hasBeltaZaPermission && !hasOptionalPermission && !hasCwPermission){
                            FirebaseManager.getInstance(MyApplication.this).sendNoPermissionEvent();
                        }
                        Log.d(TAG,"hasBeltaZaPermission="+hasBeltaZaPermission+" ,hasOptionalPermission="+hasOptionalPermission+" ,hasCwPermission="+hasCwPermission);
                        Log.d("appflow","appflow open app update member info done");



                    } else {
                        // Code 0096 goes through a server logout, whose handler later shows a
                        // dialog with this message.
                        if(studentInfoResponses.getCode().equals("0096")){
                            getLogoutResponses(studentInfoResponses.getCode(),studentInfoResponses.getMsg());
                        }else{
                            Log.d("StudentInfoActivity", "logout clear all");
                            if (studentInfoResponses.getCode().equals("0097")) {
                                // The refreshed fetch uses the no-callback form, so afterAnswer
                                // runs right after this handler and not after the refreshed fetch.
                                getRefreshToken();
                            }  else if (studentInfoResponses.getCode().equals("0191")) {
                                Log.d("StudentInfoActivity", "logout clear all");
                                localDataManager.logOutclearAll();
                                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission(FirebaseSubscribeHelper.UNKNOWN);
                            } else {
                                Toast.makeText(MyApplication.this, "系統發生錯誤，請重新登入", Toast.LENGTH_SHORT).show();
                                Log.d("StudentInfoActivity", "logout clear all");
                                localDataManager.logOutclearAll();
                                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission(FirebaseSubscribeHelper.UNKNOWN);
                            }
                            // Every failure code except 0096 sends this analytics event.
                            sendUpdateMemberInfoError(studentInfoResponses.getCode(), studentInfoResponses.getMsg());
                        }
                    }

                } catch (Exception e) {
                    Log.d(TAG,"e="+e.getMessage());
                }
                // Runs after success, after a failure code, or after a caught exception, but only
                // once an answer has arrived.
                if (afterAnswer != null) afterAnswer.run();
            }
        };


        if (!localDataManager.getAccessToken().equals("") && !localDataManager.getUserId().equals("")) {
            try {
                Log.d(TAG,"getStudentInfoResponses +");
                // The stored access token is sent as a Bearer header along with the stored user
                // id.
                ApiMethods.getStudentInfoResponses(
                        new ProgressObserver<StudentInfoResponses>(this, studentInfoResponsesObserverOnNextListener, false),
                        localDataManager.getApiUrlType(),
                        "application/json",
                        "Bearer " + localDataManager.getAccessToken(),
                        localDataManager.getUserId()
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Sends the stored refresh token. On success, the new access and refresh tokens are stored and
     * member info is fetched again. If storing the tokens throws, the fetch still goes ahead.
     */
    private void getRefreshToken() {
        Log.d(TAG,"getRefreshToken");
        ObserverOnNextListener<AccessTokenResponses> accessTokenResponsesObserverOnNextListener = new ObserverOnNextListener<AccessTokenResponses>() {
            @Override
            public void onNext(AccessTokenResponses accessTokenResponses) {
                Log.d(TAG,"getRefreshToken accessTokenResponses="+accessTokenResponses);
                if(accessTokenResponses.getSuccess()){
                    //Need update access_token
                    try {
                        localDataManager.setAccesssToken(accessTokenResponses.getItems().get(0).getAccess_token());
                        localDataManager.setRefreshToken(accessTokenResponses.getItems().get(0).getRefresh_token());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getStudentInfoResponses();
                }else{
                    // The error event is sent before the logout request, while the user id is
                    // still stored.
                    sendUpdateMemberInfoRefreshTokenError(accessTokenResponses.getCode(), accessTokenResponses.getMsg());
                    getLogoutResponses(accessTokenResponses.getCode(),accessTokenResponses.getMsg());
                }
            }
        };
        try {
            ApiMethods.getRefreshToken(
                    new ProgressObserver<AccessTokenResponses>(this, accessTokenResponsesObserverOnNextListener, false),
                    localDataManager.getApiUrlType(),
                    localDataManager.getRefreshToken()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local data is cleared only when the server answers, because the clearing sits in onNext. If
     * the request call itself throws, nothing is cleared.
     */
    private void getLogoutResponses(final String code, final String errorMsg) {
        Log.d(TAG,"getLogoutResponses");
        ObserverOnNextListener<BaseResponses> logoutResponsesObserverOnNextListener = new ObserverOnNextListener<BaseResponses>() {
                @Override
                public void onNext(BaseResponses baseResponses) {
                    Log.d(TAG,"getLogoutResponses baseResponses="+baseResponses);
                    try {
                        Log.d(TAG,"logout clear all");
                        // Local clearing happens first and the topic reset second. Any exception
                        // here, including one from the dialog, is ignored by the empty catch.
                        localDataManager.logOutclearAll();
                        FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission(FirebaseSubscribeHelper.UNKNOWN);
                        // Only code 0096 shows the dialog. Refresh-failure logouts clear data
                        // without one.
                        if(code.equals("0096"))Utility.showLxpLogoutDialog(MyApplication.this, errorMsg);
                    } catch (Exception e) {}
                }
            };
        try {
            // The access token and user id are read while still stored. This is why the clearing
            // must wait for the answer.
            ApiMethods.getLogoutResponses(
                    new ProgressObserver<BaseResponses>(this, logoutResponsesObserverOnNextListener, false),
                    localDataManager.getApiUrlType(),
                    "application/json",
                    "Bearer " + localDataManager.getAccessToken(), localDataManager.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the analytics bundle for a failed member-info answer.
     */
    private void sendUpdateMemberInfoError(String code, String msg){
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("error_code", code);
        bundle.putString("error_msg", msg);
        FirebaseManager.getInstance(this).sendFirebaseLogEvent("update_member_info_error", bundle);
    }

    /**
     * Same bundle shape as sendUpdateMemberInfoError, under a separate event name. It is used only
     * when the token refresh fails.
     */
    private void sendUpdateMemberInfoRefreshTokenError(String code, String msgs){
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("error_code", code);
        bundle.putString("error_msg", msgs);
        FirebaseManager.getInstance(this).sendFirebaseLogEvent("update_member_info_refresh_token_error", bundle);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Recorded before the decrement, so the next onActivityStarted knows whether this stop was
        // a configuration change.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        // Pre-decrement, so only the 1-to-0 transition counts as entering the background, and it
        // is only logged.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            Log.d("MyApplication","App enters background");
        }
    }
    /**
     * The remaining lifecycle callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }
    @Override
    public void onActivityResumed(Activity activity) {
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }
}
