/*
 * Shows a course channel as lists of AllFragment pages in a ViewPager, with a TabLayout for the
 * tabs. Callers start it through launch or launchByCwPodcast, which pass id, source and title
 * extras; launchByCwPodcast also passes an isCwPodcast flag. onCreate copies those extras into
 * fields. setView then picks a pager adapter: CwPodcastPagerAdapter, with three fixed pages, when
 * the podcast flag is set, and otherwise SamplePagerAdapter, whose page count comes from the
 * shared tabSize field. onResume checks the network first and, when online and logged in, rebuilds
 * the adapter, so a login made elsewhere shows the full tab set on return.
 */
package com.tw.beltaza.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.tw.beltaza.R;
import com.tw.beltaza.base.BaseActivity;
import com.tw.beltaza.course.fragment.AllFragment;
import com.tw.beltaza.util.LocalDataManager;
import com.tw.beltaza.util.Utility;

public class MasterChannelActivity extends BaseActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;

    /**
     * These extras start as empty strings and stay so when absent, so the fragments built from
     * them get "" rather than null.
     */
    private String id_2 = "";
    private String source = "";
    private String title = "";
    /**
     * SamplePagerAdapter.getCount reads this live: 1 for a logged-out user (only the first page,
     * tabs hidden) and 4 when logged in. It must be assigned before setAdapter, so the ViewPager
     * sees the matching count.
     */
    private int tabSize = 0;
    private boolean isCwPodcast;//用來區分領導力podcast

    private ViewPager mViewPager;
    private LocalDataManager localDataManager;

    /**
     * Standard mode: no isCwPodcast extra is sent, so onCreate reads the flag as false and
     * SamplePagerAdapter is used.
     */
    public static void launch(Context context, String id, String source, String title) {
        Log.d("MasterChannelActivity", " launch: " + id + " " + source + " " + title);
        Intent intent = new Intent(context, MasterChannelActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same extras as launch plus isCwPodcast=true, which selects the three-page podcast adapter in
     * setView and onResume.
     */
    public static void launchByCwPodcast(Context context, String id, String source, String title) {
        Log.d("MasterChannelActivity", " launchByCwPodcast: " + id + " " + source + " " + title);
        Intent intent = new Intent(context, MasterChannelActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("title", title);
        intent.putExtra("isCwPodcast", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517));
        setContentView(R.layout.activity_master_channel);

        localDataManager = LocalDataManager.getInstance(this);

        //取得intent 裡面的對應課程id
        if (getIntent().getStringExtra("id") != null) {
            id_2 = getIntent().getStringExtra("id");
        }

        if (getIntent().getStringExtra("source") != null) {
            source = getIntent().getStringExtra("source");
        }

        if (getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }

        isCwPodcast = getIntent().getBooleanExtra("isCwPodcast", false);

        // setView must run after the extras are read, because it passes title to the toolbar and
        // isCwPodcast, id_2 and source to the adapters.
        setView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判斷網路
        if (!Utility.checkNetworkStatus(this)) {
            // The dialog cannot be cancelled and its only button finishes the activity, so the
            // user cannot stay on this screen while offline.
            showOpenNetWorkDialog();
        } else {
            // Logged-out users keep the single-page adapter built in setView. For a logged-in user
            // the adapter is rebuilt on every resume, which also resets the ViewPager to the first
            // tab.
            if (localDataManager.getUserIsLogin()) {
                if (isCwPodcast) {
                    tabLayout.setVisibility(View.VISIBLE);
                    mViewPager.setAdapter(new CwPodcastPagerAdapter(getSupportFragmentManager(), this));
                    mViewPager.setCurrentItem(0);
                    // ViewPager treats a limit below 1 as its default of 1, so the neighbouring
                    // pages are still kept alive.
                    mViewPager.setOffscreenPageLimit(0);
                    // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle values,
                    // so it runs after the new adapter is attached.
                    tabLayout.setupWithViewPager(mViewPager);
                } else {
                    // tabSize is raised before the new adapter is attached, because getCount reads
                    // it at that moment.
                    tabSize = 4;
                    tabLayout.setVisibility(View.VISIBLE);
                    mViewPager.setAdapter(new SamplePagerAdapter(getSupportFragmentManager(), this));
                    mViewPager.setCurrentItem(0);
                    mViewPager.setOffscreenPageLimit(0);
                    tabLayout.setupWithViewPager(mViewPager);
                }
            }
        }
    }

    /**
     * Finds the views and builds the first adapter. onResume, which runs after onCreate, may
     * replace that adapter right away with the same page set or a larger one.
     */
    private void setView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        Log.d("MasterChannelActivity", "title=" + title);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.btn_nav_back_white);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // 取得 ViewPager 並設置 PagerAdapter
        mViewPager = (ViewPager) findViewById(R.id.master_channel_view_page);

        // 取得 TabLayout
        tabLayout = (TabLayout) findViewById(R.id.master_channel_tab_layout);

        // This branch does not check login state, unlike onResume, which rebuilds the podcast
        // adapter only for a logged-in user.
        if (isCwPodcast) {
            tabLayout.setVisibility(View.VISIBLE);
            mViewPager.setAdapter(new CwPodcastPagerAdapter(getSupportFragmentManager(), this));
            mViewPager.setCurrentItem(0);
            mViewPager.setOffscreenPageLimit(0);
            tabLayout.setupWithViewPager(mViewPager);
        } else {
            if (!localDataManager.getUserIsLogin()) {
                // One page with hidden tabs: a logged-out user sees only the first list.
                tabSize = 1;
                tabLayout.setVisibility(View.GONE);
                // Give the TabLayout the ViewPager
                mViewPager.setAdapter(new SamplePagerAdapter(getSupportFragmentManager(), this));
                mViewPager.setCurrentItem(0);
                mViewPager.setOffscreenPageLimit(0);
                tabLayout.setupWithViewPager(mViewPager);
            } else {
                tabSize = 4;
                tabLayout.setVisibility(View.VISIBLE);
                mViewPager.setAdapter(new SamplePagerAdapter(getSupportFragmentManager(), this));
                mViewPager.setCurrentItem(0);
                mViewPager.setOffscreenPageLimit(0);
                tabLayout.setupWithViewPager(mViewPager);
            }
        }
    }

    //===============================================================================================
    //dialog
    private void showOpenNetWorkDialog() {
        new MaterialDialog.Builder(this)
                .title("請開啟網路")
                .positiveText("確認")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Finishing, not just dismissing, means that leaving this screen is the
                        // only way out of the offline dialog.
                        finish();
                    }
                })
                .build().show();
    }

    //===============================================================================================
    //viewpager
    private class SamplePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Updated in setPrimaryItem to the page the ViewPager last marked as primary.
         */
        private Fragment mCurrentFragment;
        private Context context;

        /**
         * Live fragments by position: filled in instantiateItem and cleared in destroyItem, so
         * getFragment returns null for pages the pager no longer holds.
         */
        private final SparseArray<Fragment> mFragments = new SparseArray<>();

        public SamplePagerAdapter(FragmentManager fm, Context c) {
            super(fm);
            context = c;
        }

        @Override
        public int getCount() {
            // Reads the outer tabSize at call time. With the values 1 or 4 set by the activity,
            // positions stay within cases 0 to 3.
            return tabSize;
        }

        // 回傳對應位置該出現的 Fragment
        @Override
        public Fragment getItem(int position) {
            // 設置對應位置顯示的Fragment
            switch (position) {
                // Only the first page passes true as the last argument. The second argument is a
                // per-tab code string handed to AllFragment (position 2 passes "1"). The plain
                // source here resolves to the outer field, because the adapter has no source
                // field.
                case 0:
                    //position 0 為全部
                    return AllFragment.instance(id_2, "4", source, true);
                case 1:
                    //position 1 為進行中
                    return AllFragment.instance(id_2, "2", MasterChannelActivity.this.source, false);
                case 2:
                    //position 2 為未領證
                    return AllFragment.instance(id_2, "1", MasterChannelActivity.this.source, false);
                case 3:
                    //position 3 為未讀
                    return AllFragment.instance(id_2, "5", MasterChannelActivity.this.source, false);
                default:
                    return null;
            }
        }

        // 回傳該 TabLayout/ViewPager 每一個Fragment對應的文字
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "全部";
                case 1:
                    return "進行中";
                case 2:
                    return "未領證";
                case 3:
                    return "未讀";
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            mFragments.remove(position);
        }

        public Fragment getFragment(int position) {
            return mFragments.get(position);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Compares by reference, so the field changes only when a different fragment becomes
            // primary.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    //===============================================================================================
    //viewpager
    private class CwPodcastPagerAdapter extends FragmentStatePagerAdapter {
        private Fragment mCurrentFragment;
        private Context context;

        private final SparseArray<Fragment> mFragments = new SparseArray<>();

        public CwPodcastPagerAdapter(FragmentManager fm, Context c) {
            super(fm);
            context = c;
        }

        @Override
        public int getCount() {
            // Fixed at three pages and independent of tabSize, so the podcast screen always shows
            // three tabs.
            return 3;
        }

        // 回傳對應位置該出現的 Fragment
        @Override
        public Fragment getItem(int position) {
            // 設置對應位置顯示的Fragment
            switch (position) {
                case 0:
                    // Every page uses the five-argument AllFragment.instance with a final true;
                    // only page 0 passes true as the fourth argument. The codes "0", "1" and "2"
                    // differ from those used in SamplePagerAdapter.
                    return AllFragment.instance(id_2, "0", source, true, true);
                case 1:
                    return AllFragment.instance(id_2, "1", source, false, true);
                case 2:
                    //section id = 2 為未讀
                    return AllFragment.instance(id_2, "2", source, false,true);
                default:
                    return null;
            }

        }

        // 回傳該 TabLayout/ViewPager 每一個Fragment對應的文字
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "全部";
                case 1:
                    return "未完成問卷";
                case 2:
                    return "未讀";
                default:
                    // Unlike SamplePagerAdapter, an unknown position yields an empty title rather
                    // than null.
                    return "";
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Same position bookkeeping as SamplePagerAdapter: recorded here, removed in
            // destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            mFragments.remove(position);
        }

        public Fragment getFragment(int position) {
            return mFragments.get(position);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }
    }
}
