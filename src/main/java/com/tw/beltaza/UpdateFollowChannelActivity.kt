/*
 * Lets the signed-in user view and change which master channels they follow. At create time the
 * screen sets up the toolbar, a wrapping flexbox list backed by UpdateFollowChannelAdapter and the
 * confirm button, then fetches the user's current follows. That response fills the adapter's
 * selectedIds before the main channels are handed over, so channels already followed are drawn as
 * selected. Each chip click refreshes the count label and warning text from that same selectedIds
 * list, and confirm sends the list back to the server, closing the screen on success. A response
 * code of 0096 from either request starts a logout that clears local data and shows a logout
 * dialog.
 */
package com.tw.beltaza

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonArray
import com.tw.beltaza.base.BaseActivity
import com.tw.beltaza.course.CourseIntroductionActivity
import com.tw.beltaza.databinding.ActivityUpdateFollowChannelBinding
import com.tw.beltaza.learning.FollowChannelAdapter
import com.tw.beltaza.responses.BaseResponses
import com.tw.beltaza.responses.FollowChannelResponse
import com.tw.beltaza.responses.GetFollowChannelResponse
import com.tw.beltaza.responses.data.MasterChannel
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.Utility
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

class UpdateFollowChannelActivity : BaseActivity() {

    private lateinit var binding: ActivityUpdateFollowChannelBinding
    /**
     * Created in initView; every use goes through ?., so a call made before initView does nothing
     * instead of throwing.
     */
    private var updateFollowChannelAdapter: UpdateFollowChannelAdapter? = null
    val TAG = "UpdateFollowChannelActivity"
    private var followAdapters: List<FollowChannelAdapter> = ArrayList()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517))
        // The binding has to exist before initView runs, because initView reads the toolbar, list
        // and button from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_follow_channel)
        initView()

        // The same LocalDataManager user id is read again when confirm is pressed, so both
        // requests go out for the same user.
        val userId = LocalDataManager.getInstance(this@UpdateFollowChannelActivity).userId
        getFollowChannels(userId)
    }

    private fun initView() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_nav_back_white)
        binding.toolbar.setNavigationOnClickListener { finish() }
        followAdapters = ArrayList()
        updateFollowChannelAdapter = UpdateFollowChannelAdapter()
        binding.rvFollowChannel.adapter = updateFollowChannelAdapter
        // The adapter adds or removes the id before calling this listener, so the size read below
        // already includes the click that triggered it.
        updateFollowChannelAdapter?.onItemClickListener =

            object : UpdateFollowChannelAdapter.OnItemClickListener {
                override fun onItemClick(view: View, masterChannel: MasterChannel) {
                    Log.d(TAG, "onItemClick: masterChannel=$masterChannel")
                    // Falls back to 0 when the adapter is missing, which hides the warning text.
                    val selectedChannelCount = updateFollowChannelAdapter?.selectedIds?.size ?: 0
                    setChannelCount(selectedChannelCount)

                    // The adapter only accepts new picks while fewer than five are selected, so
                    // the fifth pick shows the full text here. For example, a fifth pick gives a
                    // size of 5 and the text appears; removing one leaves 4 and hides it.
                    if (selectedChannelCount > 4) {
                        binding.tvFollowChannelFull.text = getString(R.string.text_channel_full)
                        binding.tvFollowChannelFull.visibility = View.VISIBLE
                    } else {
                        if (selectedChannelCount > 0)
                            binding.tvFollowChannelFull.visibility = View.GONE
                        else
                            binding.tvFollowChannelFull.visibility = View.GONE
                    }

                }
            }
        // Lays chips out left to right and wraps them onto new lines; the adapter gives each inner
        // list the same settings.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        binding.rvFollowChannel.layoutManager = flexboxLayoutManager
        binding.btConfirm.setOnClickListener {
            // toIntArray copies the ids, so later clicks cannot change the array already passed to
            // the request.
            val selectedIds = updateFollowChannelAdapter?.selectedIds?.toIntArray()
            Log.d(TAG, "initView: selectedIds=$selectedIds")
            // The array is null only when the adapter is null, and in that case pressing confirm
            // does nothing.
            if (selectedIds != null) {
                if (selectedIds.isNotEmpty()) {
                    Log.d(TAG, "initView: selectedIds 1 =$selectedIds")
                    val userId = LocalDataManager.getInstance(this@UpdateFollowChannelActivity).userId
                    updateFollowChannels(userId, selectedIds)
                } else {
                    Log.d(TAG, "initView: selectedIds 2 =$selectedIds")
                    // When nothing is selected, no request is sent; the warning text is reused to
                    // show the empty-selection message.
                    binding.tvFollowChannelFull.visibility = View.VISIBLE
                    binding.tvFollowChannelFull.text = getString(R.string.text_channel_empty_warning)
                }
            }
        }
    }

    /**
     * Loads the user's follow state. Only onNext is handled here; the ProgressObserver wraps the
     * listener with the screen as its context.
     */
    private fun getFollowChannels(userId: String) {
        Log.d(TAG, "getFollowChannels: userId=$userId")
        ApiMethods.getFollowChannels(
            ProgressObserver(
                this@UpdateFollowChannelActivity, object : ObserverOnNextListener<
                        GetFollowChannelResponse> {
                    override fun onNext(resp: GetFollowChannelResponse) {
                        Log.d(
                            TAG,
                            "getFollowChannels resp: $resp"
                        )
                        when {
                            resp.code == "0000" -> {
                                // Reads only the first item, so it relies on the response holding
                                // at least one.
                                setChannelCount(resp.items[0].followed_master_channel_ids.size)
                                // Must come before setMasterChannels, because binding sets each
                                // chip's isSelect from selectedIds and setMasterChannels triggers
                                // the rebind. toMutableList gives the adapter its own list to add
                                // to and remove from.
                                updateFollowChannelAdapter?.selectedIds =
                                    resp.items[0].followed_master_channel_ids.toMutableList()
                                for (mainChannel in resp.items[0].main_channels){
                                    Log.d(TAG, "getFollowChannels: main_channel=$mainChannel")
                                }
                                Log.d(TAG, "getFollowChannels: main_channels size=${resp.items[0].main_channels.size}")
                                updateFollowChannelAdapter?.setMasterChannels(resp.items[0].main_channels)
                            }
                            resp.code == "0096" -> {
                                getLogoutResponses(resp.msg)
                            }
                            else -> {
                                // Any other code leaves the list empty and the screen open, with a
                                // generic error toast.
                                Toast.makeText(
                                    this@UpdateFollowChannelActivity,
                                    getString(R.string.text_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }, true
            ),
            LocalDataManager.getInstance(this@UpdateFollowChannelActivity).apiUrlType,
            userId
        )
    }

    /**
     * Sends a logout request with the stored bearer token and user id. Whatever the response, it
     * then clears local data, calls the permission-topic subscription and shows a dialog with the
     * message from the response that triggered the logout. The order matters: data is cleared
     * before the dialog appears. An exception in any of these steps stops the rest of them.
     */
    private fun getLogoutResponses(message: String) {
        Log.d(CourseIntroductionActivity.TAG, "getLogoutResponses")
        try {
            ApiMethods.getLogoutResponses(
                ProgressObserver(
                    this@UpdateFollowChannelActivity, object : ObserverOnNextListener<BaseResponses> {
                        override fun onNext(value: BaseResponses) {
                            Log.d(
                                CourseIntroductionActivity.TAG,
                                "getLogoutResponses baseResponses=$value"
                            )
                            try {
                                Log.d(CourseIntroductionActivity.TAG, "logout clear all")
                                // Clear all local data
                                LocalDataManager.getInstance(this@UpdateFollowChannelActivity)
                                    .logOutclearAll()
                                // Called with the literal "unknown" only after local data has been
                                // cleared.
                                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown")
                                Utility.showLxpLogoutDialog(this@UpdateFollowChannelActivity, message)
                            } catch (e: Exception) {
                            }
                        }
                    }, false
                ),
                LocalDataManager.getInstance(this@UpdateFollowChannelActivity).apiUrlType,
                "application/json",
                "Bearer " + LocalDataManager.getInstance(this@UpdateFollowChannelActivity).accessToken,
                LocalDataManager.getInstance(this@UpdateFollowChannelActivity).userId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the number in a font tag and renders it with Html.fromHtml. For example, a count of 3
     * becomes "已選擇 <font color=#FF622B>3</font> 個主題", and only the 3 is drawn in that colour.
     */
    private fun setChannelCount(count: Int) {
        binding.tvFollowChannelCount.text =
            Html.fromHtml("已選擇 ${getColoredSpanned("$count", "#FF622B")} 個主題")
    }

    private fun getColoredSpanned(text: String, color: String): String? {
        return "<font color=$color>$text</font>"
    }

    /**
     * Sends the chosen ids as the user's new follow list.
     */
    private fun updateFollowChannels(
        userId: String,
        selectedIds: IntArray
    ) {
        // The JSON array string built here is used only for the log line; the request itself
        // receives selectedIds.toList(). For example, ids 3 and 7 log as "[3,7]".
        val jsonArray = JsonArray()
        for (id in selectedIds){
            jsonArray.add(id)
        }
        val masterChannelString = jsonArray.toString()
        Log.d(
            TAG,
            "updateFollowChannels: userId=$userId, selectedIds=$masterChannelString"
        )
        ApiMethods.updateFollowChannels(
            ProgressObserver(
                this@UpdateFollowChannelActivity, object : ObserverOnNextListener<
                        FollowChannelResponse> {
                    override fun onNext(resp: FollowChannelResponse) {
                        Log.d(
                            TAG,
                            "updateFollowChannels resp: $resp"
                        )
                        when {
                            resp.code == "0000" -> {
                                // On success the screen closes and the previous one shows again.
                                finish()
                            }
                            resp.code == "0185" -> {
                                // For 0185 the server's own message is shown and the screen stays
                                // open, so the user can change the selection and confirm again.
                                Toast.makeText(
                                    this@UpdateFollowChannelActivity,
                                    resp.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            resp.code == "0096" -> {
                                getLogoutResponses(resp.msg)
                            }
                            else -> {
                                Toast.makeText(
                                    this@UpdateFollowChannelActivity,
                                    getString(R.string.text_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }, true
            ),
            LocalDataManager.getInstance(this@UpdateFollowChannelActivity).apiUrlType,
            userId,
            selectedIds.toList()
        )
    }

}
