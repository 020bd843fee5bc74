/*
 * Loads a two-level channel list, in which each header entry is followed by its child channels,
 * and shows it as one flat vertical list. The constructor flag picks the source: true calls
 * getMasterChannelListResponses, false calls getSubChannelListResponse with "3". Both response
 * handlers flatten the response into two parallel lists of single-entry maps, title (key "header"
 * or "item") and value (key "id"), which share the same indexes. Each handler then builds a
 * MasterChannelAdapter with the total row count and, on a click, reads both lists at the clicked
 * position to open MasterChannelActivity. Only the master path also sends "channel_click" events;
 * the lifecycle overrides only log.
 */
package com.tw.beltaza.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;
import com.tw.beltaza.course.MasterChannelActivity;
import com.tw.beltaza.course.adapter.MasterChannelAdapter;
import com.tw.beltaza.responses.MasterChannelResponses;
import com.tw.beltaza.responses.SubChannelResponses;
import com.tw.beltaza.responses.data.MasterChannelData;
import com.tw.beltaza.responses.data.MasterChannelItemData;
import com.tw.beltaza.responses.data.SubChannelData;
import com.tw.beltaza.responses.data.SubChannelItemData;
import com.tw.beltaza.util.ApiMethods;
import com.tw.beltaza.util.FirebaseManager;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.observer.ObserverOnNextListener;
import com.tw.beltaza.util.progress.ProgressObserver;

import java.util.ArrayList;
import java.util.HashMap;

public class MasterChannelFragment extends BaseFragment {

    public static final String TAG = MasterChannelFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private MasterChannelAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LocalDataManager localDataManager;

    /**
     * Set once by the constructor and read in onViewCreated to pick which API to call.
     */
    private boolean isMasterChannel;

    private FirebaseManager firebaseManager;

    public MasterChannelFragment(boolean isMasterChannel) {
        this.isMasterChannel = isMasterChannel;
    }

    /**
     * This override, setUserVisibleHint and onHiddenChanged only call super and log; showing or
     * hiding this child from the parent does not reload anything.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"onHiddenChanged onResume=");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG,"setUserVisibleHint isVisibleToUser="+isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG,"onHiddenChanged hidden="+hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_channel, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firebaseManager = FirebaseManager.getInstance(context);

        localDataManager = LocalDataManager.getInstance(context);
        recyclerView = view.findViewById(R.id.master_channel_recycle_view);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list is fetched on each onViewCreated; hiding and showing the fragment does not
        // fetch it again.
        if (isMasterChannel) {
            getMasterChannelListResponses();
        } else {
            getSubChannelListResponse("3");
        }
    }


    /**
     * Fetches the sub-channel list for channelType and fills the RecyclerView with the headers and
     * sub-channels laid out as flat rows, then wires clicks to
     * MasterChannelActivity.launchByCwPodcast.
     */
    private void getSubChannelListResponse(String channelType) {
        ObserverOnNextListener<SubChannelResponses> subscribeListener = new ObserverOnNextListener<SubChannelResponses>() {
            @Override
            public void onNext(SubChannelResponses result) {
                // Any exception thrown while building the rows is caught and discarded, leaving
                // the RecyclerView without a new adapter.
                try {
                    //假設有3個大標題就會有3個headers
                    for (SubChannelItemData item_result : result.getItems()) {
                        // After this loop isHeader is true for every item in the response.
                        if (!item_result.isHeader())
                            item_result.setHeader(true);
                    }

                    //沒有小標題(items)就不會有啟始的items為0
                    //假設第1個小標題(items)得到2個小的子頻道(sub_channels)，下一個小標題(items->header)就從第3個位置開始
                    //第一個小標題(items)得到2個小的子頻道(sub_channels)，下一個小標題_2(items->header_2)就從第3個位置開始，得到3個小的子頻道(sub_channels)，下一個小標題(items->header)就從第6個位置開始

                    ArrayList<SubChannelItemData> adapter_test = new ArrayList<SubChannelItemData>();
                    for (SubChannelItemData item_result : result.getItems()) {
                        //朝datas增加所有items
                        adapter_test.add(item_result);
                    }

                    // After the loop _positionOfheader holds the number of items and
                    // _subChannelsListsize the total number of sub-channels across them; for
                    // example, items with 2 and 3 sub-channels give 2 and 5, so the adapter gets 7
                    // rows.
                    int _positionOfheader = 0; // 暫存的positionOfheader
                    int _positionOfheader_temp = 0;
                    int _subChannelsListsize = 0;
                    for (int i = 0; i < result.getItems().size(); i++) {
                        _positionOfheader = _positionOfheader + 1;

                        for (int j = 0; j < result.getItems().get(i).getSubChannels().size(); j++) {
                            _subChannelsListsize = _subChannelsListsize + 1;
                        }
                    }
                    ArrayList<HashMap<String, String>> title = new ArrayList<HashMap<String, String>>();
                    ArrayList<HashMap<String, String>> value = new ArrayList<HashMap<String, String>>();
                    // _positionOfheader_temp always equals the current size of title and value, so
                    // each add(index, …) appends. For items A (2 children) and B (3 children) the
                    // rows become 0 header A, 1–2 A's children, 3 header B, 4–6 B's children, and
                    // value holds the matching ids at the same indexes.
                    for (SubChannelItemData item_result : result.getItems()) {
                        //宣告存放目標title
                        HashMap<String, String> titlemMap = new HashMap<>();
                        //用來當存放id
                        HashMap<String, String> valueMap = new HashMap<>();
                        //存放key ：header  取得大標題
                        titlemMap.put("header", item_result.getMasterChannelTitle());
                        //存放Key值 : id 取大標題id
                        valueMap.put("id", String.valueOf(item_result.getMasterChannelId()));
                        Log.d("MasterChannelFragment", "header title=" + item_result.getMasterChannelTitle());
                        Log.d("MasterChannelFragment", "header id=" + item_result.getMasterChannelId());

                        title.add(_positionOfheader_temp, titlemMap);
                        value.add(_positionOfheader_temp, valueMap);
                        _positionOfheader_temp = _positionOfheader_temp + 1;
                        for (SubChannelData sub_results : item_result.getSubChannels()) {
                            //存放子頻道
                            HashMap<String, String> title_subMap = new HashMap<>();
                            //存放子頻道的key 和 id
                            HashMap<String, String> value_subMap = new HashMap<>();
                            //存放key ：item  取得子頻道標題
                            title_subMap.put("item", sub_results.getTitle());
                            //存放Key值 : id 取子頻道id
                            value_subMap.put("id", String.valueOf(sub_results.getId()));
                            Log.d("MasterChannelFragment", "item title=" + sub_results.getTitle());
                            Log.d("MasterChannelFragment", "item id=" + sub_results.getId());


                            title.add(_positionOfheader_temp, title_subMap);
                            value.add(_positionOfheader_temp, value_subMap);

                            _positionOfheader_temp = _positionOfheader_temp + 1;
                        }
                    }
                    // The count passed is headers plus sub-channels, which equals title.size()
                    // once the loop ends.
                    adapter = new MasterChannelAdapter(title, _positionOfheader + _subChannelsListsize);
                    adapter.setOnItemClickListener(new MasterChannelAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            Log.d(TAG, "line150 onItemClick position=" + position + ", value.get(position).get(\"id\")=" +
                                    value.get(position).get("id") + ", title.get(position).get(\"item\")=" + title.get(position).get("item")
                            );
                            // The key present in the row's map decides the kind of row: a "header"
                            // row is launched with source "header" and the header title, any other
                            // row with source "item" and the sub-channel title, both with the id
                            // from value at the same position.
                            if (title.get(position).containsKey("header")) {
                                MasterChannelActivity.launchByCwPodcast(MasterChannelFragment.this.requireContext(), value.get(position).get("id"), "header",
                                        title.get(position).get("header"));
                                Log.d("MasterChannelFragment", "position=" + position + ", value.get(position).get(\"id\")=" +
                                        value.get(position).get("id") + ", title.get(position).get(\"header\")=" + title.get(position).get("header")
                                );

                            } else {
                                MasterChannelActivity.launchByCwPodcast(MasterChannelFragment.this.requireContext(), value.get(position).get("id"), "item",
                                       title.get(position).get("item"));

                                Log.d("MasterChannelFragment", "position=" + position + ", value.get(position).get(\"id\")=" +
                                        value.get(position).get("id") + ", title.get(position).get(\"item\")=" + title.get(position).get("item")
                                );
                            }


                        }
                    });
                    recyclerView.setAdapter(adapter);

                } catch (Exception e) {

                }
            }
        };

        // Runs the request through a ProgressObserver; the rows are built only when onNext is
        // called.
        ApiMethods.getChannelsList(new ProgressObserver(MasterChannelFragment.this.requireContext(), subscribeListener, true),
                localDataManager.getApiUrlType(), localDataManager.getUserId(), channelType);
    }

    /**
     * Same flattening as getSubChannelListResponse, but reads main channel titles and ids with
     * their master channels as the children, opens MasterChannelActivity with an explicit Intent,
     * and logs a click event for each tap.
     */
    private void getMasterChannelListResponses() {
        ObserverOnNextListener<MasterChannelResponses> subscribeListener = new ObserverOnNextListener<MasterChannelResponses>() {
            @Override
            public void onNext(MasterChannelResponses result) {

                // Logs the response code before the rows are built.
                Log.d(TAG, result.getCode());


                // As in the sub-channel path, any exception while building the rows is caught and
                // discarded, so no adapter is set for this response.
                try {

                    //假設有3個大標題就會有3個headers
                    for (MasterChannelItemData item_result : result.getItems()) {
                        if (!item_result.isHeader())
                            item_result.setHeader(true);
                    }

                    //沒有小標題(items)就不會有啟始的items為0
                    //假設第1個小標題(items)得到2個小的子頻道(sub_channels)，下一個小標題(items->header)就從第3個位置開始
                    //第一個小標題(items)得到2個小的子頻道(sub_channels)，下一個小標題_2(items->header_2)就從第3個位置開始，得到3個小的子頻道(sub_channels)，下一個小標題(items->header)就從第6個位置開始

                    ArrayList<MasterChannelItemData> adapter_test = new ArrayList<MasterChannelItemData>();
                    for (MasterChannelItemData item_result : result.getItems()) {
                        //朝datas增加所有items
                        adapter_test.add(item_result);
                    }

                    int _positionOfheader = 0; // 暫存的positionOfheader
                    int _positionOfheader_temp = 0;
                    int _subChannelsListsize = 0;
                    // Counts headers and master channels exactly as the sub-channel path does; for
                    // example, three items with 1, 0 and 4 master channels give 3 + 5 = 8 rows.
                    for (int i = 0; i < result.getItems().size(); i++) {
                        _positionOfheader = _positionOfheader + 1;

                        for (int j = 0; j < result.getItems().get(i).getMasterChannels().size(); j++) {
                            _subChannelsListsize = _subChannelsListsize + 1;
                        }
                    }

                    ArrayList<HashMap<String, String>> title = new ArrayList<HashMap<String, String>>();
                    ArrayList<HashMap<String, String>> value = new ArrayList<HashMap<String, String>>();
                    // Each item adds a "header" row followed by one "item" row per master channel,
                    // appended at the same index in title and value. An item with no master
                    // channels adds only its header row.
                    for (MasterChannelItemData item_result : result.getItems()) {
                        //宣告存放目標title
                        HashMap<String, String> titlemMap = new HashMap<>();
                        //用來當存放id
                        HashMap<String, String> valueMap = new HashMap<>();
                        //存放key ：header  取得大標題
                        titlemMap.put("header", item_result.getMain_channel_title());
                        //存放Key值 : id 取大標題id
                        valueMap.put("id", String.valueOf(item_result.getMain_channel_id()));
                        Log.d("MasterChannelFragment", "header=" + item_result.getMain_channel_title());
                        Log.d("MasterChannelFragment", "id=" + item_result.getMain_channel_id());
                        title.add(_positionOfheader_temp, titlemMap);
                        value.add(_positionOfheader_temp, valueMap);
                        _positionOfheader_temp = _positionOfheader_temp + 1;
                        for (MasterChannelData sub_results : item_result.getMasterChannels()) {
                            //存放子頻道
                            HashMap<String, String> title_subMap = new HashMap<>();
                            //存放子頻道的key 和 id
                            HashMap<String, String> value_subMap = new HashMap<>();
                            //存放key ：item  取得子頻道標題
                            title_subMap.put("item", sub_results.getTitle());
                            //存放Key值 : id 取子頻道id
                            value_subMap.put("id", String.valueOf(sub_results.getId()));
                            title.add(_positionOfheader_temp, title_subMap);
                            value.add(_positionOfheader_temp, value_subMap);

                            _positionOfheader_temp = _positionOfheader_temp + 1;
                        }
                    }
                    adapter = new MasterChannelAdapter(title, _positionOfheader + _subChannelsListsize);
                    adapter.setOnItemClickListener(new MasterChannelAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View itemView, int position) {
                            Log.d("MasterChannelFragment", "line 236 position=" + position + ", value.get(position).get(\"id\")=" +
                                    value.get(position).get("id") + ", title.get(position).get(\"item\")=" + title.get(position).get("item")
                            );
                            // Both branches start MasterChannelActivity with the extras "id",
                            // "source" and "title". A header row sends source "header" and logs
                            // type "main"; a child row sends source "item" and logs type "master",
                            // each with the same id and title it passed to the activity.
                            if (title.get(position).containsKey("header")) {
                                Intent intent = new Intent(getContext(), MasterChannelActivity.class);
                                intent.putExtra("id", value.get(position).get("id"));
                                intent.putExtra("source", "header");
                                intent.putExtra("title", title.get(position).get("header"));
                                startActivity(intent);
                                sendChannelClickEvent("main", value.get(position).get("id"), title.get(position).get("header"));


                            } else {

                                Intent intent = new Intent(getContext(), MasterChannelActivity.class);
                                intent.putExtra("id", value.get(position).get("id"));
                                intent.putExtra("source", "item");
                                intent.putExtra("title", title.get(position).get("item"));
                                startActivity(intent);

                                sendChannelClickEvent("master", value.get(position).get("id"), title.get(position).get("item"));
                            }


                        }
                    });
                    recyclerView.setAdapter(adapter);

                } catch (Exception e) {

                }
            }
        };
        // Requests the master channel list for the stored API URL type and user id; nothing is
        // shown until onNext builds the adapter.
        ApiMethods.getMasterChannelListResponses(
                new ProgressObserver(MasterChannelFragment.this.getContext(), subscribeListener, true), localDataManager.getApiUrlType(), localDataManager.getUserId());
    }

    /**
     * Packs the channel type, id and title under the keys "type", "id" and "title" and logs them
     * as a "channel_click" event through FirebaseManager.
     */
    private void sendChannelClickEvent(String channelType, String itemId, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("type", channelType);
        bundle.putString("id", itemId);
        bundle.putString("title", title);
        fireBaseEvent("channel_click", bundle);
    }

    private void fireBaseEvent(String eventName, Bundle bundle) {
        firebaseManager.sendFirebaseLogEvent(eventName, bundle);
    }
}
