/*
 * A footer view for SwipeRecyclerView's load-more protocol: the list calls onLoading,
 * onLoadFinish, onWaitToLoadMore and onLoadError, and the view responds only by switching its own
 * visibility. Tapping it asks the stored LoadMoreListener for the next page. This works only after
 * onWaitToLoadMore has supplied that listener.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DefineLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private ProgressBar mProgressBar;
    private TextView mTvMessage;

    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener;

    public DefineLoadMoreView(Context context) {
        super(context);

        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.setGravity(Gravity.CENTER);
        
        this.setVisibility(GONE) ;

        // The minimum height is 60 dp converted to pixels; for example, 60 × 2.625 + 0.5 = 158.0
        // truncates to 158.
        this.setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density + 0.5));

        this.setOnClickListener(this);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE) ;
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        // With no more pages the footer stays visible; otherwise it becomes INVISIBLE and keeps
        // its space in the layout. dataEmpty does not affect the result.
        if (!hasMore) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;

        setVisibility(VISIBLE) ;
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE) ;
    }

    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore();
    }
}
