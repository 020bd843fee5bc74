/*
 * Inflates the sub-channel layout and gives its recycler view a vertical linear layout manager. No
 * adapter or data is set in this class.
 */
package com.tw.beltaza.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseFragment;

public class SubChannelFragment extends BaseFragment {

    public static final String TAG = SubChannelFragment.class.getSimpleName();

    public SubChannelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sub_channel, container, false);
    }

    /**
     * The layout must contain sub_channel_recycle_view. Otherwise findViewById returns null and
     * setLayoutManager throws.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.sub_channel_recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
