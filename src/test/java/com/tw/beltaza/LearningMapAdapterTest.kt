/*
 * Binds two map rows by hand into a plain parent view and checks each row's title, count text, bar
 * range and tap reporting. Row items are built from four strings; the second and fourth are the
 * finished and total counts that the bar reads as numbers.
 */
package com.tw.beltaza

import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.tw.beltaza.responses.data.LearnMapResponseItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Learning map rows: a keyword's finished/total count fills its bar, a count that is no number
 * leaves the bar empty, and a tap hands the row to the listener (which opens its course sets).
 */
@RunWith(RobolectricTestRunner::class)
class LearningMapAdapterTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    /**
     * Makes a holder with view type 0 and binds it at position, as a list would, so the binding's
     * views can be read without any layout.
     */
    private fun bind(adapter: LearningMapAdapter, position: Int): LearningMapAdapter.LearningMapViewHolder {
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun rowShowsCountAndReportsTap() {
        val item = LearnMapResponseItem("策略", "3", "數位轉型", "5")
        val bad = LearnMapResponseItem("策略", "?", "領導", "")
        val adapter = LearningMapAdapter()
        adapter.setLearnMapItems(listOf(item, bad))
        var tapped: LearnMapResponseItem? = null
        adapter.setOnItemClickListener(object : LearningMapAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, learnMapResponseItem: LearnMapResponseItem) {
                tapped = learnMapResponseItem
            }
        })

        val holder = bind(adapter, 0)
        assertEquals("數位轉型", holder.binding.tvTitle.text.toString())
        assertEquals("3/5", holder.binding.tvProgress.text.toString())
        // From "3" of "5": the bar's maximum takes the total and its progress takes the finished
        // count.
        assertEquals(5, holder.binding.progressBar.max)
        assertEquals(3, holder.binding.progressBar.progress)
        holder.itemView.performClick()
        // The check is for the same instance, not an equal copy: the listener gets the very item
        // handed to setLearnMapItems.
        assertSame(item, tapped)

        val badHolder = bind(adapter, 1)
        assertEquals(0, badHolder.binding.progressBar.progress)
    }
}
