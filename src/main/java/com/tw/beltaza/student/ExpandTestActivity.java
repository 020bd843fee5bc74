/*
 * Shows a two-level expandable list. Each NewCourseData passed in the intent under "data" becomes
 * a red header row, and each of its courses becomes a child row that appears below the header only
 * while it is expanded. All visible rows sit in one flat list inside the adapter. Expanding
 * splices a group's children in right after its header, and collapsing removes every child whose
 * group id matches. Group ids come from each group's index in the incoming list. The first group
 * starts expanded, and each change redraws the whole list.
 */
package com.tw.beltaza.student;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.responses.data.NewCourseData;

import java.util.ArrayList;
import java.util.Iterator;

public class ExpandTestActivity extends BaseActivity {
    private RecyclerViewAdapter mAdapter;
    /**
     * View-type codes. Item.type() and getItemViewType return them so that the create and bind
     * methods pick the matching holder and cast to it.
     */
    private final int GROUP = 0x0f01;
    private final int CHILD = 0x0f02;
    private ArrayList<NewCourseData> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand_test);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecyclerViewAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        data = new ArrayList<>();
        // Replaces the empty list created just above. The intent must carry "data", because the
        // loop below reads its size.
        data = (ArrayList<NewCourseData>) getIntent().getSerializableExtra("data");
        for (int i = 0; i < data.size(); i++) {
            GroupItem groupItem = new GroupItem();
            // The index becomes the group id that expand(0) and collapse both match against.
            groupItem.id = i;
            groupItem.courseId = data.get(i).getId();
            groupItem.title = data.get(i).getTitle();
            for (int j = 0; j < data.get(i).getCourses().size(); j++) {
                ChildItem childItem = new ChildItem();
                // Children are numbered from 0 within their group, and a child row displays only
                // this number.
                childItem.id = j;
                groupItem.courseId = data.get(i).getCourses().get(j).getId();
                // This back-reference is how collapse tells which group a child belongs to.
                childItem.group = groupItem;
                groupItem.addChild(childItem);
            }
            mAdapter.addGroup(groupItem);
        }

        // Called after every group has been added, so group 0's children land directly under its
        // header.
        mAdapter.expand(0);
    }

    /**
     * Shared row model. In this file only id, title and type() are read.
     */
    private abstract class Item {
        public int id;
        public String title;
        public String courseId;
        public String masterChannelTitle;
        public String imageUrl;
        public String learnStatus;
        public String certified_time;
        public String nums;
        public String totalTime;
        public String grade;
        public String first_pass;
        public String type;

        public abstract int type();
    }

    private abstract class ItemVH extends RecyclerView.ViewHolder {
        public ItemVH(View itemView) {
            super(itemView);
        }

        public abstract int type();
    }

    private class GroupItem extends Item {
        /**
         * Flipped on each header tap. Its new value decides whether the tap inserts or removes the
         * children.
         */
        public boolean isExpand = false;
        public ArrayList<Item> coursesItems;

        public GroupItem() {
            coursesItems = new ArrayList<>();
        }

        public void addChild(Item item) {
            coursesItems.add(item);
        }

        @Override
        public int type() {
            return GROUP;
        }

    }

    private class ChildItem extends Item {
        public GroupItem group;

        private ChildItem() {
        }

        @Override
        public int type() {
            return CHILD;
        }

    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<ItemVH> {
        private ArrayList<Item> items;

        public RecyclerViewAdapter(ArrayList<Item> coursesItems) {
            items = coursesItems;
        }

        public void addGroup(GroupItem groupItem) {
            items.add(groupItem);
        }

        /**
         * Toggles one group. position must be the header's current index. For example, a header at
         * 2 with 3 children puts them at 3 to 5 and shifts every later row down by 3.
         */
        private void action(GroupItem groupItem, int position) {
            groupItem.isExpand = !groupItem.isExpand;
            if (groupItem.isExpand) {
                items.addAll(position + 1, groupItem.coursesItems);
            } else {
                // Scans the whole list and removes each child whose group id equals this group's
                // id. Removing through the iterator keeps the scan valid while rows are deleted.
                for (Iterator<Item> iterator = items.iterator(); iterator.hasNext(); ) {
                    Item item = iterator.next();
                    if (item.type() != CHILD) continue;
                    if (((ChildItem) item).group.id == groupItem.id) {
                        iterator.remove();
                    }
                }
            }

            // The full refresh rebinds every row, so each header's click listener picks up its
            // shifted position.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public ItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemVH vh = null;
            switch (viewType) {
                case GROUP:
                    // Both view types use the platform simple_list_item_1 layout. Only the holder
                    // class and its colors differ.
                    View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                    vh = new GroupVH(view);
                    break;
                case CHILD:
                    View v = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                    vh = new ChildVH(v);
                    break;
            }

            return vh;
        }

        @Override
        public void onBindViewHolder(ItemVH holder, int position) {
            int viewType = getItemViewType(position);
            final Item baseItem = items.get(position);
            switch (viewType) {
                case GROUP:
                    final GroupItem groupItem = (GroupItem) baseItem;
                    final GroupVH groupVH = (GroupVH) holder;
                    groupVH.text1.setText(groupItem.title);
                    groupVH.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            action(groupItem, position);
                        }
                    });
                    break;
                case CHILD:
                    ChildItem childItem = (ChildItem) baseItem;
                    ChildVH childVH = (ChildVH) holder;
                    // Appending an empty string turns the int id into text.
                    childVH.text1.setText(childItem.id + "");
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type();
        }

        /**
         * Opens the matching group without toggling it. It inserts the children after the header
         * and marks the group expanded. The loop then continues over the children just added, and
         * skips them because they are not groups.
         */
        public void expand(int groupId) {
            int index = 0;
            for (; index < items.size(); ++index) {
                Item item = items.get(index);
                if (item.type() == GROUP && ((GroupItem) item).id == groupId) {
                    items.addAll(index + 1, ((GroupItem) item).coursesItems);
                    ((GroupItem) item).isExpand = true;
                }
            }

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Header holder, showing white text on a red row.
     */
    private class GroupVH extends ItemVH {
        private TextView text1;

        public GroupVH(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
            text1.setTextColor(Color.WHITE);
            itemView.setBackgroundColor(Color.RED);
        }

        @Override
        public int type() {
            return GROUP;
        }
    }

    /**
     * Child holder, whose text has a light gray background.
     */
    private class ChildVH extends ItemVH {
        public TextView text1;

        public ChildVH(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(android.R.id.text1);
            text1.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public int type() {
            return CHILD;
        }

    }
}
