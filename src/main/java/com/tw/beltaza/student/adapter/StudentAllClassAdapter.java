/*
 * Shows a student's classes as cards with a cover image, an optional learn-status label, a title
 * and a line giving unit count and total minutes. The dataset list is fixed at construction and
 * read directly by position, so the caller must notify the adapter after changing that list. Taps
 * go to an optional listener with the row's position at tap time.
 */
package com.tw.beltaza.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.tw.beltaza.R;
import com.tw.beltaza.responses.data.StudentClassData;

import java.util.List;

public class StudentAllClassAdapter
    extends RecyclerView.Adapter<StudentAllClassAdapter.ViewHolder> {
  private OnItemClickListener mOnItemClickListener;
  private List<StudentClassData> mDataset;
  private Context context;

  public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

  // class的建構子，它需要Dataset
  public StudentAllClassAdapter(Context context, List<StudentClassData> myDataset) {
    mDataset = myDataset;
    this.context = context;
  }

  // 用來make viewHolders，包含customized view。它建了一個layout，並且包在一個holder裡。
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // 從temp建了一個view
    ViewGroup layout =
        (ViewGroup)
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_student_all_class_temp, parent, false);

    ViewHolder vh = new ViewHolder(layout);
    return vh;
  }

  /**
   * Loads the cover with Picasso. The load neither reads nor stores Picasso's memory cache, and it
   * falls back to the banner drawable on a load error.
   */
  @Override
  public void onBindViewHolder(final ViewHolder viewHolder, int position) {
    // 更新view的內容。
    Picasso.get()
        .load(mDataset.get(position).getImageUrl())
        .memoryPolicy(MemoryPolicy.NO_CACHE)
        .error(R.drawable.banner)
        .into(viewHolder.img);
    // An empty status hides the label. Both branches set visibility because holders are reused and
    // may carry a previous row's state.
    if (mDataset.get(position).getLearnStatus().equals("")) {
      viewHolder.status.setVisibility(View.GONE);
    } else {
      viewHolder.status.setText(mDataset.get(position).getLearnStatus());
      viewHolder.status.setVisibility(View.VISIBLE);
    }

    viewHolder.title.setText(mDataset.get(position).getTitle());

    // For example, 5 units and 40 minutes gives 5個單元・40分鐘.
    viewHolder
        .time
        .setText(mDataset.get(position).getNums() + "個單元・" + mDataset.get(position).getTotalTime() + "分鐘");

    if (mOnItemClickListener != null) {
      viewHolder.itemView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Reads the layout position at tap time rather than the bound position, so the
              // reported index follows any shift in the list since binding.
              int pos = viewHolder.getLayoutPosition();
              mOnItemClickListener.onItemClick(viewHolder.itemView, pos);
            }
          });
    }
  }

  // 回傳class的大小
  @Override
  public int getItemCount() {
    return mDataset.size();
  }

  // 為了記住recyclerview list裡的每一個view.
  public static class ViewHolder extends RecyclerView.ViewHolder {
    private ImageView img;
    private TextView status;
    private TextView title;
    private TextView time;

    public ViewHolder(View v) {
      super(v);
      img = v.findViewById(R.id.all_class_temp_img);
      status = v.findViewById(R.id.all_class_temp_status);
      title = v.findViewById(R.id.all_class_temp_title);
      time = v.findViewById(R.id.all_class_temp_time);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
