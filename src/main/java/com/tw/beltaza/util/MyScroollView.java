/*
 * A NestedScrollView that reports scrolling to two optional, independent listeners:
 * OnScrollListener gets only the current Y from computeScroll, and ScrollViewListener gets the
 * view with new and old offsets from onScrollChanged.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyScroollView extends NestedScrollView {

    private OnScrollListener listener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public MyScroollView(Context context) {
        super(context);
    }

    public MyScroollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScroollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * computeScroll runs as part of drawing, so onScroll can fire with an unchanged scrollY; super
     * runs first so the reported value includes any fling step.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (listener != null) {
            listener.onScroll(getScrollY());
        }
    }

    private ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    public interface ScrollViewListener {
        void onScrollChanged(MyScroollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

    /**
     * Fires only after the offset has changed; setting a listener replaces the previous one, and
     * null stops callbacks.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
