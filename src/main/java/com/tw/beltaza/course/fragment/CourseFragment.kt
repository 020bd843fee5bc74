/*
 * Shows the course area as swipeable tabs, where which tabs appear depends on four permission
 * flags read from LocalDataManager. onViewCreated reads the flags and builds a CoursePagerAdapter,
 * which turns them into an ordered tag list. It then binds the ViewPager to the TabLayout and
 * toggles MainActivity's top back control as pages change. onResume rereads the flags and rebuilds
 * the adapter only when one of them changed. The navigation methods find a tab by matching the
 * adapter's page titles, so they must run after onViewCreated has created the adapter, which they
 * dereference with !!.
 */
package com.tw.beltaza.course.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tw.beltaza.MainActivity
import com.tw.beltaza.R
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.util.LocalDataManager
import java.util.ArrayList

/**
 * Description: 课程 Fragment
 */
class CourseFragment : BaseFragment() {

    /**
     * 是否课程 more 事件
     */
    var isPromoCourseClick = false;

    /**
     * 是否课程 main course 事件
     */
    var isMainCourseClick = false;

    /**
     * 是否有 leader program 权限
     */
    var hasBeltaZaPermission = false;

    /**
     * 是否有 optional course 权限
     */
    var hasOptionalPermission = false;

    /**
     * 是否有 CW Audio 权限
     */
    var hasCwAudioPermission = false;

    /**
     * 是否有 ESG 权限
     */
    var hasEsgPermission = false;


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_course, container, false)
    }


    companion object{
        /**
         * Log tag, also read by the nested CoursePagerAdapter, which resolves TAG from this
         * companion.
         */
        val TAG = "CourseFragment";
    }
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private var coursePagerAdapter: CoursePagerAdapter? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tabLayout)

        // A limit of 3 keeps up to three pages on each side alive. With at most four tabs, every
        // page is in range of any other, so once built, no tab fragment is torn down while
        // swiping.
        viewPager.offscreenPageLimit = 3

        // The flags are kept in fields so onResume can compare them with fresh values and decide
        // whether the tabs must be rebuilt.
        val localDataManager = LocalDataManager.getInstance(requireContext())
        hasBeltaZaPermission = localDataManager.beltaZaPermission
        hasOptionalPermission = localDataManager.optionalPermission
        hasCwAudioPermission = localDataManager.cwAudioPermission
        hasEsgPermission = localDataManager.esgPermission

        Log.d(TAG,"hasBeltaZaPermission=$hasBeltaZaPermission, hasOptionalPermission=$hasOptionalPermission, hasCwAudioPermission=$hasCwAudioPermission")

        coursePagerAdapter = CoursePagerAdapter(childFragmentManager,
            hasBeltaZaPermission,
            hasOptionalPermission,
            hasCwAudioPermission,
            hasEsgPermission,
            context);
        viewPager.adapter = coursePagerAdapter;

        // The listener below is attached after this initial selection, so it only reacts to later
        // page changes.
        viewPager.currentItem=0;
        //将tabLayout和ViewPager绑定 成功实现点击Tab，切换ViewPager中的内容
        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // 这里渲染顶部导航
            override fun onPageSelected(position: Int) {
                // Position 0 is whichever tab the adapter placed first. That is Leader Campus when
                // the BeltaZa flag is set or when no flag is set; otherwise it is the first
                // granted tab, such as the optional course tab.
                if(position == 0){
                    (requireActivity() as MainActivity).showTopBack()
                }else{
                    (requireActivity() as MainActivity).hideTopBack()
                }
                (requireActivity() as MainActivity).clearUnFocus()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }

    // 在 课程 底部tab点击
    fun showBeltaZaMainCourse(){
        // Jumping to page 0 assumes Leader Campus is first, which holds whenever it exists because
        // its tag is added first. If the adapter has not yet created that fragment, the forwarded
        // call does nothing. Nothing in this class resets the flag set on the next line.
        viewPager.currentItem=0;
        this.isMainCourseClick = true;
        this.coursePagerAdapter?.showMainCourse();

    }

    // 在 课程 底部tab点击 档期处于 more 课程
    fun showBeltaZaPromoCourse(){
        viewPager.currentItem=0;
        this.isPromoCourseClick = true;
        this.coursePagerAdapter?.showPromoCourse();
    }

    /**
     * 切换到 Leader Campus 页并显示主课程，找不到时切换到第一页
     */
    fun onBeltaZaMainClick(){
      // The first page whose title equals the Leader Campus string wins. That tab can only sit at
      // index 0, so the reset to 0 inside showBeltaZaMainCourse lands on the same page.
      for(i in 0 until coursePagerAdapter!!.count){
          Log.d(TAG, "getPageTitle: "+coursePagerAdapter!!.getPageTitle(i));
          if(coursePagerAdapter!!.getPageTitle(i) == getString(R.string.leader_campus_title)){
              viewPager.currentItem=i;
              this.showBeltaZaMainCourse();
              return;
          }
      }
      // Reached when no Leader Campus tab exists. For example, with only the optional flag set the
      // tags are [OptionalCourseFragment.TAG], so the loop finds no match.
      viewPager.currentItem=0;
    }

    /**
     * 切换到 Leader Campus 页并显示 more 课程，找不到时切换到第一页
     */
    fun onBeltaZaPromoClick(){
        // Same search as onBeltaZaMainClick, but it forwards the promo request instead of the main
        // course request.
        for(i in 0 until coursePagerAdapter!!.count){
            Log.d(TAG, "getPageTitle: "+coursePagerAdapter!!.getPageTitle(i));
            if(coursePagerAdapter!!.getPageTitle(i) == getString(R.string.leader_campus_title)){
                viewPager.currentItem=i;
                this.showBeltaZaPromoCourse();
                return;
            }
        }
        viewPager.currentItem=0;
    }

    /**
     * 切换到 Esg course 页，找不到时切换到第一页
     */
    fun onEsgClick(){
        // Matches the ESG title; there is no follow-up call, only the page switch.
        for(i in 0 until coursePagerAdapter!!.count){
            Log.d(TAG, "getPageTitle: "+coursePagerAdapter!!.getPageTitle(i));
            if(coursePagerAdapter!!.getPageTitle(i) == getString(R.string.esg_course_title)){
                viewPager.currentItem=i;
                return;
            }
        }
        viewPager.currentItem=0;
    }

    /**
     *  切换到 master course 页，找不到时切换到第一页
     */
    fun onMasterCheersClick(){
        for(i in 0 until coursePagerAdapter!!.count){
            Log.d(TAG, "getPageTitle: "+coursePagerAdapter!!.getPageTitle(i));
            // getPageTitle gives master_cheers_title to the OptionalCourseFragment tab, so this
            // selects that tab.
            if(coursePagerAdapter!!.getPageTitle(i) == getString(R.string.master_cheers_title)){
                viewPager.currentItem=i;
                return;
            }
        }
        viewPager.currentItem=0;
    }

    fun onCwPodcastClick(){
        for(i in 0 until coursePagerAdapter!!.count){
            Log.d(TAG, "getPageTitle: "+coursePagerAdapter!!.getPageTitle(i));
            // getPageTitle gives cw_podcast_title to the MasterChannelFragment tab, so this
            // selects that tab.
            if(coursePagerAdapter!!.getPageTitle(i) == getString(R.string.cw_podcast_title)){
                viewPager.currentItem=i;
                return;
            }
        }
        viewPager.currentItem=0;
    }

    /**
     * The tab set is fixed in init from the constructor flags. Changing the public flag properties
     * later does not change the tabs, which is why onResume builds a new adapter instead.
     */
    class CoursePagerAdapter( fragmentManager : FragmentManager,
                                    var hasBeltaZaPermission: Boolean,
                                    var hasOptionalPermission: Boolean,
                                    var hasCwAudioPermission: Boolean,
                                    var hasEsgPermission: Boolean,val context: Context) : FragmentStatePagerAdapter(fragmentManager){

          /**
           * Holds the Leader Campus fragment most recently built by getItem, so showMainCourse and
           * showPromoCourse can reach it. It stays null until that page is created.
           */
          var beltaZaCourseFragment : BeltaZaCourseFragment? = null;

          //tab 对应的 Fragment TAG 列表
          private val tags: MutableList<String> = ArrayList()
          /**
           * Mirrors tags.size, so it always ranges from 1 to 4.
           */
          private var count= 0


          // 按权限决定显示哪些 tab，没有任何权限时显示 Leader Campus
          init {

              Log.d(TAG, "CoursePagerAdapter hasBeltaZaPermissionRenew=$hasBeltaZaPermission, hasOptionalPermissionRenew=$hasOptionalPermission, hasCwAudioPermissionRenew=$hasCwAudioPermission, hasEsgPermission="+hasEsgPermission);
              // The order of these checks fixes the tab order: BeltaZa, optional, CW audio, ESG.
              // For example, with only the optional and ESG flags set, the tags are [Optional,
              // Esg] and the titles are master cheers and ESG.
              if(hasBeltaZaPermission){
                  count++;
                  tags.add(BeltaZaCourseFragment.TAG);
              }

              if(hasOptionalPermission){
                  count++;
                  tags.add(OptionalCourseFragment.TAG)
              }

              if(hasCwAudioPermission){
                  count++;
                  tags.add(MasterChannelFragment.TAG)
              }

                if(hasEsgPermission){
                    count++;
                    tags.add(EsgFragment.TAG)
                }

              // With all four flags false, tags becomes [BeltaZaCourseFragment.TAG] and count 1,
              // so the pager is never empty.
              if(!(hasBeltaZaPermission || hasOptionalPermission || hasCwAudioPermission || hasEsgPermission)){
                  count++;
                  tags.add(BeltaZaCourseFragment.TAG);
              }


          }

        /**
         * 在 Leader Campus 底部tab点击 课程tab
         */
        fun showMainCourse(){
            this.beltaZaCourseFragment?.showMainCourse();
        }

        // 在 Leader Campus 底部tab点击 more tab
        fun showPromoCourse(){
            Log.d(TAG, "more click");
            this.beltaZaCourseFragment?.showPromoCourse();
        }

        override fun getCount(): Int {
            return count;
        }

        /**
         * Each call builds a new fragment for the tag at that position. Only the Leader Campus
         * instance is remembered, and each new one replaces the previous reference.
         */
        override fun getItem(position: Int): Fragment {
            val tag = tags[position]
            if(tag == BeltaZaCourseFragment.TAG){
                this.beltaZaCourseFragment = BeltaZaCourseFragment();
                return this.beltaZaCourseFragment!!
            }else if(tag == OptionalCourseFragment.TAG){
                return OptionalCourseFragment();
            }else if(tag == MasterChannelFragment.TAG){
                return MasterChannelFragment(false);
            }else if(tag == EsgFragment.TAG){
                return EsgFragment();
            }
            return BeltaZaCourseFragment();
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`);
        }

        /**
         * These titles are what the fragment's on…Click methods search for, so changing a mapping
         * here changes which tab those methods select.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            val tag = tags[position]
            return if(tag == BeltaZaCourseFragment.TAG){
                context.getString(R.string.leader_campus_title);
            }else if(tag == OptionalCourseFragment.TAG){
                context.getString(R.string.master_cheers_title);
            }else if(tag == MasterChannelFragment.TAG){
                context.getString(R.string.cw_podcast_title);
            }else if(tag == EsgFragment.TAG){
                context.getString(R.string.esg_course_title);
            }else{
                context.getString(R.string.leader_campus_title);
            }
        }
    }


    /**
     * On first display the flags match the ones read in onViewCreated, so nothing is rebuilt. A
     * rebuild happens only when a flag changed while the fragment was away.
     */
    override fun onResume() {
        super.onResume()
        val localDataManager = LocalDataManager.getInstance(requireContext())
        val hasBeltaZaPermissionRenew = localDataManager.beltaZaPermission
        val hasOptionalPermissionRenew = localDataManager.optionalPermission
        val hasCwAudioPermissionRenew = localDataManager.cwAudioPermission
        val hasEsgPermissionRenew = localDataManager.esgPermission


        Log.d(TAG,"hasBeltaZaPermissionRenew=$hasBeltaZaPermissionRenew, hasOptionalPermissionRenew=$hasOptionalPermissionRenew, hasCwAudioPermissionRenew=$hasCwAudioPermissionRenew");
        if((hasBeltaZaPermission != hasBeltaZaPermissionRenew) ||
            (hasOptionalPermission != hasOptionalPermissionRenew) ||
            (hasCwAudioPermission != hasCwAudioPermissionRenew) ||
            (hasEsgPermission != hasEsgPermissionRenew)){
            Log.d(TAG,"hasPermissionChange+");
            hasBeltaZaPermission = hasBeltaZaPermissionRenew
            hasOptionalPermission = hasOptionalPermissionRenew
            hasCwAudioPermission = hasCwAudioPermissionRenew
            hasEsgPermission = hasEsgPermissionRenew

            // The new adapter starts with a null Leader Campus reference until its getItem runs
            // again. For example, if the BeltaZa flag turns on, the tags gain a leading BeltaZa
            // entry and the page resets to 0.
            coursePagerAdapter = CoursePagerAdapter(childFragmentManager,
                hasBeltaZaPermission,
                hasOptionalPermission,
                hasCwAudioPermission,
                hasEsgPermission,
                context);
            viewPager.adapter = coursePagerAdapter;
            viewPager.currentItem=0;
            // With this off, the ViewPager's state is not saved when its parent saves, so a
            // position from the old tab set is not restored onto the new one.
            viewPager.setSaveFromParentEnabled(false);
            //将tabLayout和ViewPager绑定 成功实现点击Tab，切换ViewPager中的内容
            tabLayout.setupWithViewPager(viewPager);
        }

    }



}
