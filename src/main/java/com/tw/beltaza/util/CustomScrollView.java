/*
 * A ScrollView that lets horizontally dragged children keep their touch gestures. It records where
 * each touch starts. While the finger moves, it declines to intercept when the horizontal travel
 * exceeds the vertical travel, leaving vertical drags to normal scrolling.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float curX = event.getX();
        float curY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // 確定是向右滑動 或 向左滑動
                if (Math.abs(curX - mDownPosX) > Math.abs(curY - mDownPosY)) {
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                // These starting coordinates are compared against every later move of the same
                // gesture.
                mDownPosX = curX;
                mDownPosY = curY;
                break;
            }
        }

        return super.onInterceptTouchEvent(event);
    }
}
