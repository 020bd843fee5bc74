/*
 * Shows a list of plain strings in a RecyclerView, one row per entry inflated from
 * search_detail_list_tmp, and hands the tapped row's string to a listener that the owner sets. The
 * adapter keeps the list reference it was given, so the owner's later changes to that list appear
 * only after the owner notifies the adapter.
 */
package com.tw.beltaza.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;

import java.util.ArrayList;

public class SearchDetailAdapter extends RecyclerView.Adapter<SearchDetailAdapter.ViewHolder> {


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView detail;

        public ViewHolder(View view) {
            super(view);
            detail = view.findViewById(com.tw.beltaza.R.id.detail_string);
        }
    }

    private final Context context;
    private final ArrayList<String> data_array;

    public SearchDetailAdapter(Context context, ArrayList<String> data_array) {
        this.context = context;
        this.data_array = data_array;
    }

    /**
     * Must be set before any row can be tapped, because the click handler calls it directly.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(String title);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public SearchDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.search_detail_list_tmp, parent, false );
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.detail.setText(data_array.get(position));

        // A new listener is attached on every bind, so a recycled row reports the entry it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the string again at tap time, using the position captured when the row was
                // bound.
                mOnItemClickListener.onItemClick(data_array.get(position));
            }
        });
    }



    @Override
    public int getItemCount() {
        return data_array.size();
    }


}
