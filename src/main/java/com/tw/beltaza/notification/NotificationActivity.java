/*
 * Shows the signed-in user's notifications in a vertical list and marks them read on the server. A
 * single notification is marked read when its row is tapped, and all of them are marked read after
 * a confirmation dialog. onCreate creates the shared data list and the views, then
 * getNotificationList fetches one page through ApiMethods and appends its objects to that list,
 * which NotificationListAdapter reads by reference. The two read calls set the matching entries'
 * read status to "1" only after the server reports success, then ask the adapter to redraw. The
 * all_read flag comes from the launching intent and decides the header button's color and whether
 * tapping it opens the dialog.
 */
package com.tw.beltaza.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tw.beltaza.MyApplication;
import com.tw.beltaza.R;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.responses.BaseResponses;
import com.tw.beltaza.responses.NotificationListResponses;
import com.tw.beltaza.responses.data.NotificationObject;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private RecyclerView recycle_view;
    private TextView all_already_read;
    private NotificationListAdapter adapter;
    /**
     * Shared by reference with the adapter, so appending to or editing these entries changes what
     * the list shows once the adapter is notified.
     */
    private ArrayList<NotificationObject> data;
    private LocalDataManager localDataManager;
    /**
     * Both are sent as strings in the list request and never change, so only page 1 is requested,
     * with a page size of 50.
     */
    private int page = 1, per_page = 50;
    /**
     * True once everything is read; it starts from the intent extra and is set by sendAllRead on
     * success, and while true the header tap does nothing.
     */
    private boolean all_read;
    /**
     * Empty-state view shown in place of the list when the fetch leaves data empty.
     */
    private TextView nothing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);

        localDataManager = LocalDataManager.getInstance(this);
        // Must exist before initView, because the adapter is built around this same list instance.
        data = new ArrayList<>();

        // Defaults to false when the launching intent carries no "all_read" extra.
        all_read = getIntent().getBooleanExtra("all_read", false);
        // initView must run before the fetch, because the response callback uses recycle_view,
        // nothing and adapter.
        initView();
        getNotificationList();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_close_white);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setTitle("通知");

        all_already_read = findViewById(R.id.all_already_read);
        nothing = findViewById(R.id.nothing);
        recycle_view = findViewById(R.id.notification_recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle_view.setLayoutManager(layoutManager);
        // The adapter receives the list itself, not a copy, so later appends show up after a
        // notify.
        adapter = new NotificationListAdapter(this, data);
        adapter.setOnItemClickListener(new NotificationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows whose type equals "course" open CourseContentActivity, and every other type
                // opens CourseIntroductionActivity flagged as a course; both pass the entry's
                // content id.
                if (data.get(position).getType().equals("course")) {
                    Context context = MyApplication.getContext();
                    // The intent is built from the application context, but startActivity is still
                    // called on this activity.
                    Intent intent = new Intent(context, CourseContentActivity.class);
                    intent.putExtra("type", "banner");
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    // The read request uses the notification id, not the content id, and is sent
                    // after the next screen starts; the row greys only if the request succeeds.
                    sendReadSingle(data.get(position).getNotificationId());
                } else {
                    Intent intent = new Intent(NotificationActivity.this, CourseIntroductionActivity.class);
                    intent.putExtra("courseOrPromote", "course");
                    intent.putExtra("id", data.get(position).getId());
                    startActivity(intent);
                    sendReadSingle(data.get(position).getNotificationId());
                }
            }
        });

        // The header button's color reflects the read state passed in by the caller.
        if (all_read)
            all_already_read.setTextColor(ContextCompat.getColor(this, R.color.color_c42e00));
        else
            all_already_read.setTextColor(ContextCompat.getColor(this, R.color.white));

        all_already_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog appears only while not everything is read; after sendAllRead
                // succeeds, taps are ignored.
                if (!all_read) {
                    // Only the positive button calls sendAllRead, so cancelling leaves both the
                    // server and the list untouched.
                    new MaterialDialog.Builder(NotificationActivity.this)
                            .title("將通知全部標示為已讀？")
                            .backgroundColor(ContextCompat.getColor(MyApplication.getContext(), R.color.white))
                            .titleColor(ContextCompat.getColor(MyApplication.getContext(), R.color.color_99000000))
                            .positiveText("確認")
                            .positiveColor(ContextCompat.getColor(NotificationActivity.this, R.color.color_c42e00))
                            .onPositive((dialog1, which) -> sendAllRead())
                            .negativeText("取消")
                            .negativeColor(ContextCompat.getColor(NotificationActivity.this, R.color.color_999999))
                            .show();
                }
            }
        });
    }

    /**
     * Requests the notification list for the stored user and API type, then fills data and
     * switches between the list and the empty-state view.
     */
    private void getNotificationList() {

        ObserverOnNextListener<NotificationListResponses> observer = new ObserverOnNextListener<NotificationListResponses>() {
            @Override
            public void onNext(NotificationListResponses NotificationListResponses) {
                try {
                    // Only a successful response changes the list; the notification objects are
                    // taken from the first element of items.
                    if (NotificationListResponses.getSuccess()) {
                        // Appends rather than replaces, so a second call would add its entries
                        // after the existing ones.
                        data.addAll(NotificationListResponses.getItems().get(0).getObjects());
                        // Checked after the append, so the decision covers the whole list. For
                        // example, zero objects hide the list and show the empty view.
                        if (data.size() == 0) {
                            recycle_view.setVisibility(View.GONE);
                            nothing.setVisibility(View.VISIBLE);
                        } else {
                            recycle_view.setVisibility(View.VISIBLE);
                            nothing.setVisibility(View.GONE);
                            // The adapter is attached only when there is something to show.
                            recycle_view.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {

                }
            }
        };

        // Wraps the listener so that ApiMethods can deliver the parsed response to onNext.
        ProgressObserver new1 = new ProgressObserver(NotificationActivity.this, observer, false);
        ApiMethods.getNotificationList(new1, localDataManager.getApiUrlType(),
                localDataManager.getUserId(), String.valueOf(page), String.valueOf(per_page));
    }

    /**
     * Tells the server that one notification is read, and on success sets read status "1" on every
     * entry whose notification id equals id.
     */
    private void sendReadSingle(String id) {

        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        for (NotificationObject notificationObject : data) {
                            // Matches by notification id, so any duplicates of that id are all
                            // marked.
                            if (notificationObject.getNotificationId().equals(id))
                                notificationObject.setReadStatus("1");
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {

                }
            }
        };

        ProgressObserver new1 = new ProgressObserver(NotificationActivity.this, observer, false);
        ApiMethods.sendSingleReadNotification(new1, localDataManager.getApiUrlType(), id, localDataManager.getUserId());
    }

    /**
     * Tells the server that all of the user's notifications are read, then mirrors that in the
     * list and the header state.
     */
    private void sendAllRead() {
        ObserverOnNextListener<BaseResponses> observer = new ObserverOnNextListener<BaseResponses>() {
            @Override
            public void onNext(BaseResponses baseResponses) {
                try {
                    if (baseResponses.getSuccess()) {
                        for (NotificationObject notificationObject : data) {
                            // Entries are flagged only after the server reports success, so a
                            // failed request leaves the list and all_read unchanged.
                            notificationObject.setReadStatus("1");
                        }
                        adapter.notifyDataSetChanged();
                        // Sets a color and all_read = true, so later taps on the header skip the
                        // dialog.
                        all_already_read.setTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.color_ff622b));
                        all_read = true;
                    }
                } catch (Exception e) {

                }
            }
        };

        ProgressObserver new1 = new ProgressObserver(NotificationActivity.this, observer, false);
        ApiMethods.sendAllReadNotification(new1, localDataManager.getApiUrlType(), localDataManager.getUserId());
    }
}
