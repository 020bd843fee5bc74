/*
 * Runs a single-question quiz screen in one of two modes, chosen by the intent's type extra: a
 * podcast questionnaire (type_cw_podcast) or a course test. onCreate reads the intent extras and
 * fetches the questions through ApiMethods. The response callback stores the data and adds a
 * CourseTestFragment to the container. The fragment reports each selection through putStringValue,
 * which stores ans and ansYesOrNo for the send button to read later. In podcast mode, sending
 * posts every option with a 0/1 flag. In test mode, the choice is checked against the option
 * marked Y, and an unfinished exam reports its result to the server, which can grant a certificate
 * or force a logout.
 */
package com.tw.beltaza.course;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.tw.beltaza.FirebaseSubscribeHelper;
import com.tw.beltaza.OpinionActivity;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.fragment.CourseTestFragment;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.CourseTestResponse;
import com.tw.beltaza.responses.CourseTestResponses;
import com.tw.beltaza.responses.CwPodcastQuestionnairesResponse;
import com.tw.beltaza.responses.data.OptionsItem;
import com.tw.beltaza.responses.data.QuestionnaireslRequest;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.List;

public class CourseTestActivity extends BaseActivity implements CourseTestFragment.CallBack {

    public static final String TAG = CourseTestActivity.class.getSimpleName();

    private Toast toast;
    private FragmentManager fragmentManager;
    /**
     * Begun once in onCreate and committed by whichever fetch callback runs; onCreate starts
     * exactly one of the two fetches, so this transaction is committed at most once.
     */
    private FragmentTransaction fragmentTransaction;
    private CourseTestFragment fragment;
    private Button test_send;
    private LocalDataManager localDataManager;
    /**
     * Item id from the intent's id extra; it serves as the questionnaire master id, the course
     * test id and the id in the exam_complete event.
     */
    private String id_2 = "";
    /**
     * Never reassigned, so the test fragment always starts from question 0.
     */
    private int index = 0;
    /**
     * Set only by the course test fetch, so it stays null in podcast mode and until that response
     * arrives.
     */
    private CourseTestResponses data;
    private TextView skip;
    private CourseTestFragment courseTestFragment;
    /**
     * Position of the chosen option as reported by the fragment; -1 means nothing is chosen, and
     * then the podcast send does nothing.
     */
    private int ans = -1;
    /**
     * Flag from the fragment; while it is false, the test-mode send does nothing.
     */
    private boolean ansYesOrNo;
    /**
     * Intent extra; "1" means the exam was already taken, so the answer is checked but never
     * reported to the server.
     */
    private String exam_status;
    private FirebaseManager firebaseManager;
    private CwPodcastQuestionnairesResponse cwPodcastQuestionnairesResponse;
    private int testQuantity;

    private String type = "";
    private String title = "";
    private String courseSetId;


    private String first_exam_time;

    /**
     * Index of the question shown in test mode; updateQuestion moves it, and the send check reads
     * it to find the correct option.
     */
    private int lastQuestionIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_course_test);
        firebaseManager = FirebaseManager.getInstance(this);
        localDataManager = LocalDataManager.getInstance(this);
        id_2 = getIntent().getStringExtra("id");
        first_exam_time = getIntent().getStringExtra("first_exam_time");
        exam_status = getIntent().getStringExtra("exam_status");
        // type and title keep their empty defaults when the extras are absent, so the later
        // type.equals checks never see null.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }
        courseSetId = getIntent().getStringExtra("course_set_id");
        Log.d(TAG, "courseSetId = " + courseSetId);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        test_send = findViewById(R.id.test_send);
        skip = findViewById(R.id.skip);

        // type_cw_podcast changes the toolbar title and the skip label and loads the
        // questionnaire; any other type loads the course test.
        if (type.equals("type_cw_podcast")) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("聲音庫問卷");
            skip.setText("下次再填寫");
            getCwQuestionnaires(id_2);
        } else {
            getCourseTestResponses(id_2);
        }

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only test mode asks for confirmation before leaving; the questionnaire closes at
                // once, the same as onBackPressed.
                if (!type.equals("type_cw_podcast")) {
                    new MaterialDialog.Builder(CourseTestActivity.this)
                            .content("下次再做測驗嗎？")
                            .positiveText("確認")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finish();
                                }
                            })
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false)
                            .show();
                } else {
                    finish();
                }
            }
        });

        test_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("type_cw_podcast")) {
                    // With no option chosen, the tap is ignored.
                    if (ans != -1) {
                        List<OptionsItem> cwQuestionnairesItems = new ArrayList<>();
                        Log.d(TAG, "response=" + cwPodcastQuestionnairesResponse);
                        // Builds one OptionsItem per option of the first questionnaire item, in
                        // option order, flagged "1" only at the chosen index; for example, three
                        // options with ans 1 give flags 0, 1, 0, each paired with its option id.
                        for (int k = 0; k < cwPodcastQuestionnairesResponse.getItems().get(0).getOptions().size(); k++) {
                            if (k == ans) {
                                cwQuestionnairesItems.add(new OptionsItem("1", cwPodcastQuestionnairesResponse.getItems().get(0).getOptions().get(k).getId()));
                            } else {
                                cwQuestionnairesItems.add(new OptionsItem("0", cwPodcastQuestionnairesResponse.getItems().get(0).getOptions().get(k).getId()));
                            }
                        }
                        sendQuestionnaires(cwQuestionnairesItems);
                    }
                } else {
                    // For an already-taken exam, a correct choice just finishes and a wrong one
                    // offers a retry; nothing is sent.
                    if (exam_status.equals("1")) {
                        if (ansYesOrNo) {
                            // Finds the option whose answer is Y on the current question and
                            // compares its position with ans; for example, Y at index 2 with ans 2
                            // counts as correct.
                            for (int i = 0; i < data.getItems().get(lastQuestionIndex).getAnswerOption().size(); i++) {
                                if (data.getItems().get(lastQuestionIndex).getAnswerOption().get(i).getAnswer().equals("Y")) {
                                    if (i == ans) {
                                        finish();
                                    } else {
                                        showErrorOptionsDialog();
                                    }
                                }
                            }
                        }
                    } else {
                        // First attempt: the server is told "1" or "0" for correctness, and a
                        // wrong answer also opens the retry dialog while that report is sent.
                        if (ansYesOrNo) {
                            for (int i = 0; i < data.getItems().get(lastQuestionIndex).getAnswerOption().size(); i++) {
                                if (data.getItems().get(lastQuestionIndex).getAnswerOption().get(i).getAnswer().equals("Y")) {
                                    if (i == ans) {
                                        getCourseTestFinishResponses(id_2, "1");
                                    } else {
                                        getCourseTestFinishResponses(id_2, "0");
                                        showErrorOptionsDialog();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shown after a wrong answer: the positive button closes the screen, and the negative one
     * switches question through updateQuestion before dismissing. With a single question, the same
     * one is shown again.
     */
    private void showErrorOptionsDialog() {
        new MaterialDialog.Builder(CourseTestActivity.this)
                .content("很可惜，答案不對")
                .positiveText("重新上課")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .negativeText("重新答題")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        updateQuestion();
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .show();
    }

    /*切換到下一題，最後一題之後回到第一題*/
    private void updateQuestion() {
        // Advances while a later question exists; for example, 3 items at index 1 give size-1 = 2
        // > 1, so the index becomes 2.
        if(data != null && (data.getItems().size() - 1) > lastQuestionIndex){
            lastQuestionIndex++;
            courseTestFragment.updateQuestion(lastQuestionIndex);
        }
        else{
            // At the last index it wraps to 0; for example, 3 items at index 2 reset to 0 and the
            // fragment shows the first question again.
            if (data != null && (data.getItems().size() - 1) == lastQuestionIndex) {
                lastQuestionIndex = 0;
            }
            courseTestFragment.updateQuestion(lastQuestionIndex);
        }
    }

    /**
     * Fetches the questionnaire for the given master id and the stored user, passing the fixed
     * argument "3", and shows the fragment once the response arrives.
     */
    private void getCwQuestionnaires(String del_fld_master_id) {
        ObserverOnNextListener<CwPodcastQuestionnairesResponse> observerOnNextListener = new ObserverOnNextListener<CwPodcastQuestionnairesResponse>() {
            @Override
            public void onNext(CwPodcastQuestionnairesResponse code) {
                Log.d(TAG, "--> getCwQuestionnaires = " + code);
                // Stored first because the send button and sendQuestionnaires read the first
                // item's options and id from it.
                cwPodcastQuestionnairesResponse = code;
                try {
                    courseTestFragment = CourseTestFragment.instance(code, title, "type_cw_podcast");
                    fragment = courseTestFragment;
                    // Uses the transaction begun in onCreate; a FragmentTransaction can be
                    // committed only once.
                    fragmentTransaction.add(R.id.fragment_container, fragment);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                }
            }
        };
        ApiMethods.getQuestionnaires(new ProgressObserver<>(this, observerOnNextListener, true), localDataManager.getApiUrlType(), del_fld_master_id, localDataManager.getUserId(), "3");
    }

    /**
     * Posts the user id, the flagged options and the first questionnaire item's id. Only a
     * successful reply shows the centred toast and closes the screen; otherwise the screen stays
     * open.
     */
    private void sendQuestionnaires(List<OptionsItem> cwQuestionnairesItems) {
        ObserverOnNextListener<BaseResponses> observerOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        toast = Toast.makeText(CourseTestActivity.this, "您已完成此單集，將自動領取證書", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        finish();
                    }
                } catch (Exception e){}
            }
        };
        // Serialised only for the log line; the request object carries the list itself.
        String json = new Gson().toJson(cwQuestionnairesItems);
        Log.d(TAG, "cwQuestionnairesItems.toString() = "+json);
        QuestionnaireslRequest questionnaireslRequest = new QuestionnaireslRequest(localDataManager.getUserId(),cwQuestionnairesItems,cwPodcastQuestionnairesResponse.getItems().get(0).getId());
        ApiMethods.setQuestionnaires(new ProgressObserver<>(this, observerOnNextListener, true), localDataManager.getApiUrlType(), questionnaireslRequest);
    }

    /**
     * Reports the first attempt with correct set to "1" or "0" and handles the reply.
     */
    private void getCourseTestFinishResponses(String id, String correct) {
        ObserverOnNextListener<CourseTestResponse> observerOnNextListener = new ObserverOnNextListener<CourseTestResponse>() {
            @Override
            public void onNext(CourseTestResponse code) {
                try {
                    // Code 0096 logs the user out with the server's message instead of recording
                    // the result.
                    if (code.getCode().equals("0096")) {
                        getLogoutResponses(code.getMsg());
                    } else {
                        // Only a correct answer marks the exam as taken and closes the screen;
                        // after a wrong one, the retry dialog stays up.
                        if (correct.equals("1")) {
                            // A first item whose receivedCertificate is "1" means a certificate
                            // was granted, so the opinion screen is opened for courseSetId before
                            // finishing; an empty or null list takes the plain completion path.
                            if (code.getItems() != null && code.getItems().isEmpty() == false && code.getItems().get(0).getReceivedCertificate().equals("1")) {
                                //領證書
                                LocalDataManager.getInstance(CourseTestActivity.this).setHadExam(true);
                                toast = Toast.makeText(CourseTestActivity.this, getString(R.string.text_get_certification), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                OpinionActivity.Companion.launch(CourseTestActivity.this, courseSetId);
                                finish();
                            } else {
                                LocalDataManager.getInstance(CourseTestActivity.this).setHadExam(true);
                                toast = Toast.makeText(CourseTestActivity.this, getString(R.string.text_finish_course_test), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                finish();
                            }
                        }
                        // Runs for both correct and wrong answers, even after finish() is
                        // requested, because finish does not stop this callback.
                        sendFireBaseEvent(id);
                        localDataManager.setIsFinishExam(true);

                    }
                } catch (Exception e) {
                }
            }
        };
        ApiMethods.getCourseTestFinishResponses(new ProgressObserver<>(this, observerOnNextListener, true), localDataManager.getApiUrlType(), id, localDataManager.getUserId(), correct);
    }

    /**
     * Calls the logout endpoint with a bearer header built from the stored access token. The reply
     * clears local data, resubscribes to the "unknown" permission topic and shows a dialog with
     * the given message.
     */
    private void getLogoutResponses(String errorMsg) {
        Log.d(TAG, "getLogoutResponses");
        ObserverOnNextListener<BaseResponses> observerOnNextListener = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses code) {
                Log.d(TAG, "getLogoutResponses baseResponses=" + code);
                try {
                    Log.d(TAG, "logout clear all");
                    localDataManager.logOutclearAll();
                    FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown");
                    Utility.showLxpLogoutDialog(CourseTestActivity.this, errorMsg);
                } catch (Exception e) {
                }
            }
        };
        try {
            ApiMethods.getLogoutResponses(new ProgressObserver<>(this, observerOnNextListener, false), localDataManager.getApiUrlType(), "application/json", "Bearer " + localDataManager.getAccessToken(), localDataManager.getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCourseTestResponses(String id) {
        ObserverOnNextListener<CourseTestResponses> observerOnNextListener = new ObserverOnNextListener<CourseTestResponses>() {
            @Override
            public void onNext(CourseTestResponses code) {
                try {
                    data = code;
                    // Starts at index 0, the same as lastQuestionIndex, so the send check looks at
                    // the question being shown.
                    courseTestFragment = CourseTestFragment.instance(code, index, "down");
                    fragment = courseTestFragment;
                    fragmentTransaction.add(R.id.fragment_container, fragment);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.toString();
                }
            }
        };
        ApiMethods.getCourseTestResponses(new ProgressObserver<>(this, observerOnNextListener, true), localDataManager.getApiUrlType(), id);
    }

    @Override
    public void onBackPressed() {
        if (!type.equals("type_cw_podcast")) {
            new MaterialDialog.Builder(CourseTestActivity.this)
                    .content("下次再做測驗嗎？")
                    .positiveText("確認")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .cancelable(false)
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Logs exam_complete with the test id as its only parameter.
     */
    private void sendFireBaseEvent(String id) {
        Bundle params = new Bundle();
        params.putString("id", id);
        fireBaseEvent("exam_complete", params);
    }


    private void fireBaseEvent(String timeType, Bundle params) {
        firebaseManager.sendFirebaseLogEvent(timeType, params);
    }

    @Override
    public void putStringValue(int ans, boolean ansYesOrNo) {
        this.ans = ans;
        this.ansYesOrNo = ansYesOrNo;
        if (ans != -1) {
            test_send.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff622b));
        } else {
            test_send.setBackgroundColor(ContextCompat.getColor(this, R.color.color_c42e00));
        }
    }
}
