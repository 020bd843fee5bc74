/*
 * Shows a screen of eight category tiles and turns a tap on any of them into a category channel
 * screen plus an analytics event. onViewCreated obtains the FirebaseManager first and only then
 * wires the tiles, so the shared click listener can always log. The listener maps the tapped view
 * id to a fixed category id and title. startIntent launches MasterChannelActivity with them and a
 * "classObject" source marker. sendObjectClickEvent then sends the same pair as an "object_click"
 * event.
 */
package com.tw.beltaza.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.util.FirebaseManager;

public class ClassObjectFragment extends BaseFragment {
    public static final String TAG = "ClassObjectFragment";
    private Intent intent;
    private LinearLayout innovation_lin, digit_lin, strategy_lin, leadership_lin, operational_lin,
     international_lin, market_lin, manage_lin;

    private FirebaseManager firebaseManager;
    /**
     * Holds the category id of the most recent tap, and stays empty until the first click.
     */
    private String id_2 = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_object, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initView registers the listeners, because every click path ends in
        // firebaseManager.sendFirebaseLogEvent.
        firebaseManager = FirebaseManager.getInstance(context);

        initView(view);
    }

    private void initView(View view) {
        innovation_lin = view.findViewById(R.id.innovation_lin);
        digit_lin = view.findViewById(R.id.digit_lin);
        strategy_lin = view.findViewById(R.id.strategy_lin);
        leadership_lin = view.findViewById(R.id.leadership_lin);
        operational_lin = view.findViewById(R.id.operational_lin);
        international_lin = view.findViewById(R.id.international_lin);
        market_lin = view.findViewById(R.id.market_lin);
        manage_lin = view.findViewById(R.id.manage_lin);

        // All eight tiles share one listener, which tells them apart by view id.
        innovation_lin.setOnClickListener(click);
        digit_lin.setOnClickListener(click);
        strategy_lin.setOnClickListener(click);
        leadership_lin.setOnClickListener(click);
        operational_lin.setOnClickListener(click);
        international_lin.setOnClickListener(click);
        market_lin.setOnClickListener(click);
        manage_lin.setOnClickListener(click);
    }

    /**
     * The category ids do not follow tile order: a tap on strategy_lin sends "2", digit_lin sends
     * "7" and manage_lin sends "8". A view with any other id falls through every branch and does
     * nothing.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.innovation_lin) {
                id_2 = "1";
                startIntent("創新力", id_2);
            } else if (v.getId() == R.id.digit_lin) {
                id_2 = "7";
                startIntent("數位力", id_2);
            } else if (v.getId() == R.id.strategy_lin) {
                id_2 = "2";
                startIntent("問題解決力", id_2);
            } else if (v.getId() == R.id.leadership_lin) {
                id_2 = "3";
                startIntent("領導力", id_2);
            } else if (v.getId() == R.id.operational_lin) {
                id_2 = "4";
                startIntent("商業力", id_2);
            } else if (v.getId() == R.id.international_lin) {
                id_2 = "5";
                startIntent("ESG永續力", id_2);
            } else if (v.getId() == R.id.market_lin) {
                id_2 = "6";
                startIntent("身心平衡力", id_2);
            } else if (v.getId() == R.id.manage_lin) {
                id_2 = "8";
                startIntent("溝通力", id_2);
            }
        }
    };

    private void startIntent(String title, String id) {
        // The receiving activity gets three extras: the category id, the title and the fixed
        // source "classObject".
        intent = new Intent(context, MasterChannelActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", "classObject");
        intent.putExtra("title", title);
        startActivity(intent);
        // The event is logged after startActivity, with the same title and id that went into the
        // intent.
        sendObjectClickEvent(title, id);
    }

    private void sendObjectClickEvent(String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        fireBaseEvent("object_click", bundle);
    }

    private void fireBaseEvent(String event, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(event, bundle);
    }
}
