/*
 * Shows the logged-in student's account details and keeps the locally stored membership state in
 * step with the server. On each resume a logged-in user's info is requested. A successful reply
 * updates the overdue flag, the product permission flags, the ESG flag and the name in
 * LocalDataManager, and fills the text views. A failed reply is routed by its code to a token
 * refresh, a local-only logout or a server logout. The field whoUseRefresh is shared between the
 * logout button, onResume and the refresh callback, and tells the callback which request to repeat
 * once new tokens arrive.
 */
package com.tw.beltaza.more;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.tw.beltaza.FirebaseSubscribeHelper;
import com.tw.beltaza.MyApplication;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.responses.AccessTokenResponses;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.StudentInfoResponses;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.WebViewActivity;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every network reply is handled in an anonymous listener that runs after the request completes,
 * so the views bound in onCreate are always set by then.
 */
public class StudentInfoActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView go_student_center, account_id, company_name, name, account_start_time,
            account_close_time, email;
    private Button log_out;

    /**
     * Holds "info" or "logout". It is only read in getRefreshToken's callback, where it picks the
     * request to retry after a successful refresh.
     */
    private String whoUseRefresh = "";

    private LocalDataManager localDataManager;
    private FirebaseManager firebaseManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the status bar colour before the layout is inflated.
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.fragment_student_info);
        // Both managers are obtained before initview and setView, because the click handlers and
        // onResume use localDataManager.
        firebaseManager = FirebaseManager.getInstance(this);
        localDataManager = LocalDataManager.getInstance(this);

        // initview must run before setView, which dereferences the toolbar, link and button
        // fields.
        initview();
        setView();
    }

    /**
     * 每次恢復app都重整
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so a refresh started by the info request retries the info request
        // even if an earlier logout tap left "logout" here.
        whoUseRefresh = "info";
        // When no user is logged in, no request is sent and the text views keep their layout
        // defaults.
        if (localDataManager.getUserIsLogin()) {
            getStudentInfoResponses();
        }
    }



    /**
     * 初始化元件
     */
    private void initview() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        account_id = (TextView) findViewById(R.id.account_id);
        company_name = (TextView) findViewById(R.id.company_name);
        name = (TextView) findViewById(R.id.name);
        account_start_time = (TextView) findViewById(R.id.account_start_time);
        account_close_time = (TextView) findViewById(R.id.account_close_time);
        email = (TextView) findViewById(R.id.email);
        log_out = (Button) findViewById(R.id.log_out);
        go_student_center = (TextView) findViewById(R.id.go_student_center);
    }

    /**
     * 初始化畫面
     */
    private void setView() {
        toolbar.setTitle("學員資料");
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Draws the student-center text underlined so it reads as a link.
        go_student_center.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        go_student_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the member page inside WebViewActivity, passing the address in the "url"
                // extra.
                Intent intent = new Intent(StudentInfoActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.learning-portal.example/desktop/member/info");
                startActivity(intent);
            }
        });
        log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the request, so a token refresh that completes afterwards repeats the
                // logout instead of the info request.
                whoUseRefresh = "logout";
                getLogoutResponses();
            }
        });
    }

    /**
     * 打會員資訊API
     */
    private void getStudentInfoResponses() {
        // Handles the student-info reply. It either dispatches on the failure code or copies the
        // first item's fields into local storage and the views.
        ObserverOnNextListener<StudentInfoResponses> studentInfoResponsesObserverOnNextListener =
                new ObserverOnNextListener<StudentInfoResponses>() {
                    @Override
                    public void onNext(StudentInfoResponses studentInfoResponses) {
                        try {
                            if (!studentInfoResponses.getSuccess()) {
                                Log.d("StudentInfoActivity", "logout clear all");
                                // For this code the tokens are refreshed, and the refresh callback
                                // then repeats the request chosen by whoUseRefresh.
                                if (studentInfoResponses.getCode().equals("0097")) {
                                    getRefreshToken();
                                } else if (studentInfoResponses.getCode().equals("0191")) {
                                    Log.d("StudentInfoActivity", "logout clear all");
                                    localDataManager.logOutclearAll();
                                    FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
                                } else if (studentInfoResponses.getCode().equals("0096")) {
                                    getLogoutResponses();
                                }
                                else {
                                    Toast.makeText(StudentInfoActivity.this, "系統發生錯誤，請重新登入", Toast.LENGTH_SHORT).show();
                                    Log.d("StudentInfoActivity", "logout clear all");
                                    localDataManager.logOutclearAll();
                                    FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
                                }
                                // The error event is sent for every failure code, including the
                                // ones that lead to a refresh or a logout.
                                sendLearnInfoError(studentInfoResponses.getCode(), studentInfoResponses.getMsg());
                            } else {
                                // Today is formatted as yyyy-MM-dd and compared with the end date
                                // by Utility.isUserDateOneBigger. The end date is passed first,
                                // and a true result means the membership has not yet expired.
                                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                Date curDate = new Date(System.currentTimeMillis());
                                // Only the first item in the list is used. If the list is empty,
                                // get(0) throws and the empty catch drops the rest of the update.
                                if (Utility.isUserDateOneBigger(studentInfoResponses.getItems().get(0).getEnd_date(), sDateFormat.format(curDate))) {
                                    //會員到期日未超過現在
                                    localDataManager.setMemberIsOverdue(false);
                                } else {
                                    localDataManager.setMemberIsOverdue(true);
                                    // On expiry an event is sent with today's date and the end
                                    // date, using a manager built from the application context.
                                    FirebaseManager.getInstance(MyApplication.getContext()).
                                            sendMemberExpire(sDateFormat.format(curDate), studentInfoResponses.getItems().get(0).getEnd_date());
                                }
                                // All flags start false, so a product missing from the list is
                                // stored as false and any permission granted earlier is revoked.
                                boolean beltazaPermission = false;
                                boolean optionalPermission = false;
                                boolean cwPermission = false;
                                boolean cwAudioSustainablePermission = false;
                                boolean cwAudioInternationalPermission = false;
                                boolean cwAudioOperatePermission = false;
                                boolean cwAudioHealthyPermission = false;
                                // Each product id from 1 to 7 sets one flag, other ids are ignored
                                // and repeats change nothing. For example, products [1, 3] turn on
                                // beltazaPermission and cwPermission and leave the other five
                                // false.
                                for (Integer x : studentInfoResponses.getItems().get(0).getProducts()) {
                                    switch (x) {
                                        case 1:
                                            beltazaPermission = true;
                                            break;
                                        case 2:
                                            optionalPermission = true;
                                            break;
                                        case 3:
                                            cwPermission = true;
                                            break;
                                        case 4:
                                            cwAudioSustainablePermission = true;
                                            break;
                                        case 5:
                                            cwAudioInternationalPermission = true;
                                            break;
                                        case 6:
                                            cwAudioOperatePermission = true;
                                            break;
                                        case 7:
                                            cwAudioHealthyPermission = true;
                                            break;
                                    }
                                }
                                // All seven flags are written on every successful reply, never
                                // just the ones that changed.
                                localDataManager.setBeltaZaPermission(beltazaPermission);
                                localDataManager.setOptionalPermission(optionalPermission);
                                localDataManager.setCwPermission(cwPermission);
                                localDataManager.setCwAudioSustainablePermission(cwAudioSustainablePermission);
                                localDataManager.setCwAudioInternationalPermission(cwAudioInternationalPermission);
                                localDataManager.setCwAudioOperatePermission(cwAudioOperatePermission);
                                localDataManager.setCwAudioHealthyPermission(cwAudioHealthyPermission);

                                // The ESG flag is compared as the string "1", and any other value
                                // stores false.
                                if (studentInfoResponses.getItems().get(0).getEsg_permission().equals("1")) {
                                    //有ESG課程權限
                                    localDataManager.setEsgPermission(true);
                                } else {
                                    localDataManager.setEsgPermission(false);
                                }

                                //沒有任何權限
                                if (!beltazaPermission && !optionalPermission && !cwPermission) {
                                    firebaseManager.sendNoPermissionEvent();
                                }
                                // The name is saved locally as well as shown on screen.
                                localDataManager.setName(studentInfoResponses.getItems().get(0).getName());
                                company_name.setText(studentInfoResponses.getItems().get(0).getCompany_name());
                                name.setText(studentInfoResponses.getItems().get(0).getName());
                                account_id.setText(studentInfoResponses.getItems().get(0).getAccount());
                                account_start_time.setText(studentInfoResponses.getItems().get(0).getStart_date());
                                account_close_time.setText(studentInfoResponses.getItems().get(0).getEnd_date());
                                email.setText(studentInfoResponses.getItems().get(0).getEmail());
                            }
                        } catch (Exception e) {
                        }
                    }
                };
        try {
            // A request is sent only when a user id is stored, and the empty string means there is
            // none.
            if (!localDataManager.getUserId().equals("")) {
                // Sends the stored access token as a Bearer header, with the API type chosen from
                // local settings.
                ApiMethods.getStudentInfoResponses(
                        new ProgressObserver<StudentInfoResponses>(this, studentInfoResponsesObserverOnNextListener, false),
                        localDataManager.getApiUrlType(),
                        "application/json",
                        "Bearer " + localDataManager.getAccessToken(),
                        localDataManager.getUserId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the logout API with the current token. Its callback does not read the reply; it always
     * clears local state, resets the permission topic, shows a toast and closes the activity.
     */
    private void getLogoutResponses() {
        ObserverOnNextListener<BaseResponses> logoutResponsesObserverOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses logoutResponses) {
                try {
                        // Clearing happens before finish(), so the screen shown next already sees
                        // the user as logged out.
                        Log.d("StudentInfoActivity", "logout clear all");
                        localDataManager.logOutclearAll();
                        FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
                        Toast.makeText(StudentInfoActivity.this, "登出成功", Toast.LENGTH_SHORT).show();
                        finish();
                } catch (Exception e) {
                }
            }
        };
        try {
            ApiMethods.getLogoutResponses(
                    new ProgressObserver<BaseResponses>(this, logoutResponsesObserverOnNextListener, false),
                    localDataManager.getApiUrlType(),
                    "application/json",
                    "Bearer " + localDataManager.getAccessToken(),
                    localDataManager.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exchanges the stored refresh token for a new token pair and then continues with the step
     * recorded in whoUseRefresh.
     */
    private void getRefreshToken() {
        ObserverOnNextListener<AccessTokenResponses> accessTokenResponsesObserverOnNextListener = new ObserverOnNextListener<AccessTokenResponses>() {
            @Override
            public void onNext(AccessTokenResponses accessTokenResponses) {
                if (accessTokenResponses.getSuccess()) {
                    try {
                        // Both tokens are stored before the retry, so the repeated request builds
                        // its Bearer header from the new access token.
                        localDataManager.setAccesssToken(accessTokenResponses.getItems().get(0).getAccess_token());
                        localDataManager.setRefreshToken(accessTokenResponses.getItems().get(0).getRefresh_token());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Any value other than "logout" retries the info request.
                    if (whoUseRefresh.equals("logout")) {
                        getLogoutResponses();
                    } else {
                        getStudentInfoResponses();
                    }
                } else {
                    // If the refresh fails, the user is logged out through the API using the old
                    // access token, and the failure is then logged as its own event.
                    Toast.makeText(StudentInfoActivity.this, "系統發生錯誤", Toast.LENGTH_SHORT).show();
                    getLogoutResponses();
                    sendLearnInfoRefreshTokenError(accessTokenResponses.getCode(), accessTokenResponses.getMsg());
                }
            }
        };
        try {
            // Only the API type and the stored refresh token are sent; no access token goes with
            // this request.
            ApiMethods.getRefreshToken(
                    new ProgressObserver<AccessTokenResponses>(this, accessTokenResponsesObserverOnNextListener, false),
                    localDataManager.getApiUrlType(),
                    localDataManager.getRefreshToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 發送firebase事件
     */
    private void sendFireBaseEvent(String source) {
        // Wraps the given source in a "class_object_view" event.
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        fireBaseEvent("class_object_view", bundle);
    }

    /**
     * 發送firebase事件
     */
    private void sendLearnInfoError(String errorCode, String errorMsg) {
        // Builds the "learn_Info_error" event with platform, user id and the server's code and
        // message.
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("error_code", errorCode);
        bundle.putString("error_msg", errorMsg);
        fireBaseEvent("learn_Info_error", bundle);
    }

    /**
     * Carries the same fields as the info error event, but under the refresh-token event name, so
     * the two kinds of failure can be told apart.
     */
    private void sendLearnInfoRefreshTokenError(String errorCode, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        bundle.putString("error_code", errorCode);
        bundle.putString("error_msg", errorMsg);
        fireBaseEvent("learn_info_refresh_token_error", bundle);
    }

    /**
     * 發送firebase事件
     */
    private void sendNoPermissionEvent() {
        // Builds a "has_no_permission" event carrying only the platform and user id.
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("user_id", localDataManager.getUserId());
        fireBaseEvent("has_no_permission", bundle);
    }

    /**
     * 打出事件
     */
    private void fireBaseEvent(String eventName, Bundle bundle) {
        // Each event helper in this class ends here, handing the name and bundle to
        // FirebaseManager.
        firebaseManager.sendFirebaseLogEvent(eventName, bundle);
    }
}
