/*
 * Signs in with two requests in sequence. login checks the three fields and asks for tokens;
 * getMember then uses the access token to fetch the member and writes the tokens and member fields
 * into LocalDataManager. It also reports the login to Firebase and asks MyApplication for the
 * member info, calling onSignedIn only from that callback. A failed or empty answer at either step
 * ends the chain with the server message as a toast and a login_error event from sendLoginError,
 * and nothing is stored. The company id and account fields are prefilled from LocalDataManager,
 * which the success path writes back.
 */
package com.tw.beltaza.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tw.beltaza.MyApplication;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.databinding.LoginBottomsheetdialogTempBinding;
import com.tw.beltaza.responses.AccessTokenResponses;
import com.tw.beltaza.responses.LoginResponses;
import com.tw.beltaza.responses.data.AccessTokenItems;
import com.tw.beltaza.responses.data.LoginItem;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sign-in with company code, account and password: oauth/user/token gives the access and refresh
 * tokens, then login (with the Bearer token) gives the member; both are stored as the session
 * (the refresh token's date is today, which the foreground check counts from), then member/info as
 * MyApplication stores it. Opened from a
 * content page ("fromNotification", "id"), it reopens that page once signed in; otherwise it only
 * closes and the caller goes on.
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    /**
     * Both singletons are fetched in onCreate, before any click can reach login.
     */
    private LocalDataManager localDataManager;
    private FirebaseManager firebaseManager;
    private EditText companyId;
    private EditText account;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_login);
        localDataManager = LocalDataManager.getInstance(this);
        firebaseManager = FirebaseManager.getInstance(this);

        companyId = findViewById(R.id.login_company_id);
        account = findViewById(R.id.login_account);
        password = findViewById(R.id.login_password);
        // The company code (kept as the company id) and account survive a log-out, so they are offered again.
        companyId.setText(localDataManager.getCompanyId());
        account.setText(localDataManager.getUserAccount());

        // Closing only finishes: nothing is stored, and the caller resumes still signed out.
        findViewById(R.id.login_close).setOnClickListener(v -> finish());
        findViewById(R.id.login_btn).setOnClickListener(v -> login());
        // The forgot-password, no-account and trial links all open the same help sheet.
        View.OnClickListener help = v -> showHelpSheet();
        findViewById(R.id.login_forget_password).setOnClickListener(help);
        findViewById(R.id.login_no_account).setOnClickListener(help);
        findViewById(R.id.apply_for_trial).setOnClickListener(help);
    }

    /** The accounts are handed out by each company: the sheet says whom to ask. */
    private void showHelpSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        LoginBottomsheetdialogTempBinding sheet = LoginBottomsheetdialogTempBinding.inflate(getLayoutInflater());
        // Tapping the sheet's own layout closes it.
        sheet.loginBottomSheetDialogLin.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(sheet.getRoot());
        dialog.show();
    }

    private void login() {
        // Company and account are trimmed, but the password is taken exactly as typed, so leading
        // or trailing spaces are part of it.
        String company = companyId.getText().toString().trim();
        String acc = account.getText().toString().trim();
        String pwd = password.getText().toString();
        // Any empty field stops here, before a request is sent.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(acc) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "請輸入企業代碼、帳號及密碼", Toast.LENGTH_SHORT).show();
            return;
        }
        ObserverOnNextListener<AccessTokenResponses> next = response -> {
            // A false success flag, a null item list or an empty one all count as failure: the
            // server message is shown and logged, and no token is kept.
            if (!response.getSuccess() || response.getItems() == null || response.getItems().isEmpty()) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                sendLoginError(response.getCode(), response.getMsg());
                return;
            }
            // Only the first item is used; its tokens are passed along but not stored until the
            // member request succeeds.
            AccessTokenItems tokens = response.getItems().get(0);
            // company, acc and pwd go on to getMember because the login request sends them again.
            getMember(company, acc, pwd, tokens);
        };
        ApiMethods.getAccessToken(new ProgressObserver<>(this, next, true),
                localDataManager.getApiUrlType(), company, acc, pwd);
    }

    private void getMember(String company, String acc, String pwd, AccessTokenItems tokens) {
        ObserverOnNextListener<LoginResponses> next = response -> {
            // Same failure rule as the token step; on failure the tokens from that step are
            // dropped.
            if (!response.getSuccess() || response.getItems() == null || response.getItems().isEmpty()) {
                Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                sendLoginError(response.getCode(), response.getMsg());
                return;
            }
            LoginItem member = response.getItems().get(0);
            // The session is written field by field, and the login flag is set only after the
            // tokens and member fields.
            localDataManager.setAccesssToken(tokens.getAccess_token());
            localDataManager.setRefreshToken(tokens.getRefresh_token());
            // The date is formatted as yyyy-MM-dd with Locale.US, so its digits and separators do
            // not depend on the device locale.
            localDataManager.setRefreshTokenDeadLine(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            localDataManager.setUserId(member.getUser_id());
            localDataManager.setCompanyId(company);
            // Falls back to the typed account when the member item has none.
            localDataManager.setUserAccount(member.getAccount() != null ? member.getAccount() : acc);
            localDataManager.setUserEmail(member.getEmail());
            localDataManager.setUserEndDate(member.getEnd_date());
            localDataManager.setUserIsLogin(true);

            // Firebase's user id is the account, while user_id goes in as a user property and as
            // the login event's parameter.
            firebaseManager.sendUserId(localDataManager.getUserAccount());
            firebaseManager.sendUserProperty("member", localDataManager.getCompanyId());
            firebaseManager.sendUserProperty("user_id", localDataManager.getUserId());
            Bundle bundle = new Bundle();
            bundle.putString("user_id", localDataManager.getUserId());
            firebaseManager.sendFirebaseLogEvent("login", bundle);
            // The member's permissions, start date and overdue flag, which the next screen reads
            ((MyApplication) getApplication()).getStudentInfoResponses(this::onSignedIn);
        };
        // The access token is sent as a Bearer authorization header with a JSON content type,
        // along with the three credentials again.
        ApiMethods.getLoginResponses(new ProgressObserver<>(this, next, true),
                localDataManager.getApiUrlType(), "application/json", "Bearer " + tokens.getAccess_token(), company, acc, pwd);
    }

    private void onSignedIn() {
        String id = getIntent().getStringExtra("id");
        // Both a fromNotification extra (any non-null value) and a non-empty id are needed; the
        // content page is then reopened as type "banner".
        if (getIntent().getStringExtra("fromNotification") != null && id != null && !id.isEmpty()) {
            Intent intent = new Intent(this, CourseContentActivity.class);
            intent.putExtra("type", "banner");
            intent.putExtra("id", id);
            startActivity(intent);
        }
        // Always finishes, so whoever opened this screen is on top again.
        finish();
    }

    /**
     * code and msg are put into the bundle as received, so either may be null.
     */
    private void sendLoginError(String code, String msg) {
        Log.d(TAG, "login failed: " + code + " " + msg);
        Bundle bundle = new Bundle();
        bundle.putString("platform", "Android");
        bundle.putString("error_code", code);
        bundle.putString("error_msg", msg);
        firebaseManager.sendFirebaseLogEvent("login_error", bundle);
    }
}
