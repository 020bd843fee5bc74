/*
 * Adds horizontal spacing, given in dp, around RecyclerView items. The first item gets a wide left
 * margin of 2·space and the last a wide right margin. Each side facing a neighbour gets space /
 * 1.5 dp, so two neighbours sit 2·space/1.5 dp apart.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CwPodcastSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public CwPodcastSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == 0) {
            // With space 12 on a density-3 screen, the first item gets 24 dp = 72 px on the left
            // and 8 dp = 24 px on the right; fractional pixels are truncated by the cast.
            outRect.left = (int) convertDpToPixel(space * 2, view.getContext());
            outRect.right = (int) convertDpToPixel(space / 1.5f, view.getContext());
        } else if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.left = (int) convertDpToPixel(space / 1.5f, view.getContext());
            outRect.right = (int) convertDpToPixel(space * 2, view.getContext());
        } else {
            outRect.left = (int) convertDpToPixel(space / 1.5f, view.getContext());
            outRect.right = (int) convertDpToPixel(space / 1.5f, view.getContext());
        }
    }

    public static float convertDpToPixel(float dp, Context context){
        return dp * getDensity(context);
    }

    public static float getDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }
}
