/*
 * An AppCompatImageView that sizes itself to a 16:9 box: it keeps the width chosen by the normal
 * measurement and derives the height from it, ignoring the height constraint.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends androidx.appcompat.widget.AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // For example, a measured width of 1080 gives 1080 × 0.5625 = 607.5, which rounds to 608.
        int height = Math.round( getMeasuredWidth() * ( 9f / 16f ) );

        setMeasuredDimension(getMeasuredWidth(), height) ;
    }
}
