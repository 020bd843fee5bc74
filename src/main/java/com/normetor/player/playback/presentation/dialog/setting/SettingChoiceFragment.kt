/*
 * Shows a titled list of setting items with a back icon, in a fragment built through newInstance.
 * The title and items travel in the arguments bundle, while the item-click and back callbacks are
 * kept in fields. onViewCreated fills the fake action bar, builds the adapter and submits the
 * items. A row click is turned back into an item through the adapter's current list and passed to
 * the item callback.
 */
package com.normetor.player.playback.presentation.dialog.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normetor.player.playback.R
import com.normetor.player.playback.databinding.FragmentSettingChoiceBinding

class SettingChoiceFragment : Fragment() {

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_SETTING_ITEM_LIST = "key_setting_item"

        /**
         * Items must be Parcelable to go into the bundle. The callbacks are set on this instance
         * only, so a recreated fragment falls back to the empty default lambdas.
         */
        fun newInstance(
            title: String,
            items: List<SettingDataItem>,
            onSettingItemClicked: (SettingDataItem) -> Unit,
            onBackKeyClicked: () -> Unit
        ): SettingChoiceFragment {
            val bundle = Bundle().apply {
                putString(KEY_TITLE, title)
                putParcelableArrayList(KEY_SETTING_ITEM_LIST, ArrayList(items))
            }
            return SettingChoiceFragment().also {
                it.arguments = bundle
                it.onSettingItemClicked = onSettingItemClicked
                it.onBackKeyClicked = onBackKeyClicked
            }
        }
    }

    private var binding: FragmentSettingChoiceBinding? = null
    private var onSettingItemClicked: (SettingDataItem) -> Unit = {}
    private var onBackKeyClicked: () -> Unit = {}

    private lateinit var contentAdapter: SettingContentAdapter

    private val onSettingContentClicked =
        object : SettingContentAdapter.OnSettingContentClicked {
            override fun onClicked(position: Int) {
                // Looks the item up by the position the holder reports, so it reflects the list as
                // currently submitted.
                val item = contentAdapter.currentList[position]
                onSettingItemClicked(item!!)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingChoiceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindActionBar()

        contentAdapter = SettingContentAdapter(SettingDataItemDiffCallback(), onSettingContentClicked)
        binding!!.rvSettingChoices.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = contentAdapter
        }

        // Add item into adapter
        arguments?.getParcelableArrayList<SettingDataItem>(KEY_SETTING_ITEM_LIST)?.let {
            contentAdapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindActionBar() {
        // A missing title argument gives an empty title.
        binding!!.fakeActionBarView.titleText.text = arguments?.getString(KEY_TITLE, "") ?: ""
        binding!!.fakeActionBarView.backIcon.visibility = View.VISIBLE
        binding!!.fakeActionBarView.backIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
        )
        binding!!.fakeActionBarView.backIcon.setOnClickListener { onBackKeyClicked() }
    }
}
