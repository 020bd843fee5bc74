/*
 * Shows one carousel banner image and sends a tap on it to a web page, a course or a course
 * collection. newInstance packs the image URL, id, type and target URL into the fragment
 * arguments. onViewCreated unpacks them, loads the image with Picasso and installs a click handler
 * that picks the destination screen from the type string. Each time the view is created, the
 * fragment also sends an index_click analytics event through FirebaseManager, so that manager must
 * be obtained before the event is sent.
 */
package com.tw.beltaza.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.CourseContentActivity;
import com.tw.beltaza.course.CourseIntroductionActivity;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;

public class BannerFragment extends BaseFragment {

    public static final String TAG = "BannerFragment";

    /**
     * Holds the instance made by the latest newInstance call; each call replaces it.
     */
    private static BannerFragment bannerFragment;

    private FirebaseManager firebaseManager;

    private ImageView banner;

    /**
     * These four values start empty and are filled from the arguments in onViewCreated, before the
     * click handler can read them.
     */
    private String img_url = "";
    private String id_2 = "";
    private String type = "";
    private String url = "";

    private LocalDataManager localDataManager;

    /**
     * The values go into the arguments Bundle rather than fields, so they survive when the system
     * recreates the fragment.
     */
    public static BannerFragment newInstance(String img_url, String id,String type,String url) {
        bannerFragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString("img_url",img_url);
        args.putString("id", id);
        args.putString("type", type);
        args.putString("url", url);
        bannerFragment.setArguments(args);
        return bannerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.banner_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both managers come from the context field inherited from BaseFragment; firebaseManager
        // must be set before sendIndexClickEvent runs, because that call reads it.
        firebaseManager = FirebaseManager.getInstance(context);
        localDataManager = LocalDataManager.getInstance(context);
        sendIndexClickEvent();

        img_url = getArguments().getString("img_url");
        id_2 = getArguments().getString("id");
        type = getArguments().getString("type");
        url = getArguments().getString("url");

        banner = (ImageView) view.findViewById(R.id.banner_img);

        // NO_CACHE bypasses Picasso's memory cache, and the banner drawable is shown if the load
        // fails.
        Picasso.get().load(img_url).memoryPolicy(MemoryPolicy.NO_CACHE).error(R.drawable.banner).into(banner);
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "onViewCreated: " +
                        "img_url=" + img_url +
                        ", id=" + id_2 +
                        ", type=" + type +
                        ", url=" + url
                );

                // An overdue member only gets a toast saying the account has expired; no screen
                // opens.
                if (localDataManager.getMemberIsOverdue()){
                    Toast.makeText(getContext(), "您的帳號已逾期", Toast.LENGTH_SHORT).show();
                }else {
                    // The type picks the screen: web opens BannerWebActivity with the URL, course
                    // opens CourseContentActivity, and course-set or series open
                    // CourseIntroductionActivity with courseOrPromote set to course-set or
                    // promote; any other type does nothing.
                    if (type.equals("web")){
                        Intent intent = new Intent(getContext(), BannerWebActivity.class);
                        intent.putExtra("url",url);
                        startActivity(intent);
                    }else if (type.equals("course")){
                        Intent intent = new Intent(getContext(), CourseContentActivity.class);
                        intent.putExtra("type","banner");
                        intent.putExtra("id", id_2);
                        startActivity(intent);
                    }else if (type.equals("course-set")){
                        Intent intent = new Intent(getContext(), CourseIntroductionActivity.class);
                        intent.putExtra("courseOrPromote","course-set");
                        intent.putExtra("id", id_2);
                        startActivity(intent);
                    }else if (type.equals("series")){
                        Intent intent = new Intent(getContext(), CourseIntroductionActivity.class);
                        intent.putExtra("courseOrPromote","promote");
                        intent.putExtra("id", id_2);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //Log首頁輪播點選
    private void sendIndexClickEvent() {
        // This runs from onViewCreated, so the event is sent each time the banner view is created,
        // not when it is tapped.
        Bundle bundle = new Bundle();
        bundle.putString("item","banner");
        fireBaseEvent("index_click", bundle);
    }

    //傳送 FireBase Event
    private void fireBaseEvent(String event, Bundle params) {
        firebaseManager.sendFirebaseLogEvent(event, params);
    }
}
