/*
 * Lists, page by page, the courses the member has notes on, with a load-more footer below the
 * list. page and courseName are the paging cursor and the filter kept between calls. A search or a
 * resume resets to page 1 and replaces the list; the footer's load-more asks for the next page and
 * appends it. Each successful answer moves the cursor forward and tells the footer whether more
 * rows remain, by comparing the number of rows shown with the server's total. Tapping a row opens
 * CourseContentActivity for that course as a single unit with isByNote set.
 */
package com.tw.beltaza

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tw.beltaza.base.BaseFragment
import com.tw.beltaza.course.CourseContentActivity
import com.tw.beltaza.databinding.FragmentStudentNoteBinding
import com.tw.beltaza.databinding.ItemStudentNoteBinding
import com.tw.beltaza.responses.NoteCoursesResponse
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.DefineLoadMoreView
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

/**
 * Student tab, "my notes": the courses the member wrote notes on (progress/note-courses), paged,
 * filtered by a course-name search. A row opens the course with its notes.
 */
class StudentNoteFragment : BaseFragment() {

    companion object {
        val TAG = "StudentNoteFragment"
        /**
         * Sent as the page size of every request.
         */
        private const val PER_PAGE = 10
    }

    private lateinit var binding: FragmentStudentNoteBinding
    private val adapter = NoteCourseAdapter()
    /**
     * The 1-based number of the next page to request. It only moves forward after a successful
     * answer.
     */
    private var page = 1
    /**
     * Used by both first-page and load-more calls, so later pages stay within the same search.
     * Only search() changes it.
     */
    private var courseName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStudentNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStudentNote.layoutManager = LinearLayoutManager(requireContext())
        val loadMoreView = DefineLoadMoreView(requireContext())
        binding.rvStudentNote.addFooterView(loadMoreView)
        binding.rvStudentNote.setLoadMoreView(loadMoreView)
        binding.rvStudentNote.setLoadMoreListener { getNoteCourses(false) }
        binding.rvStudentNote.adapter = adapter
        // The row's course id goes as channel_id, with type "single" and position 0.
        adapter.onItemClick = { course ->
            val intent = Intent(requireContext(), CourseContentActivity::class.java)
            intent.putExtra("type", "single")
            intent.putExtra("channel_id", course.id)
            intent.putExtra("position", 0)
            intent.putExtra("isByNote", true)
            startActivity(intent)
        }
        binding.tvSearch.setOnClickListener { search() }
        binding.edNote.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                search()
                true
            } else false
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1 with the current filter, including a return from a course. A
        // logged-out member gets no request, and the list keeps what it had.
        if (LocalDataManager.getInstance(requireContext()).userIsLogin) {
            getNoteCourses(true)
        }
    }

    private fun search() {
        // Trimmed, so a query of only spaces searches with an empty name.
        courseName = binding.edNote.text.toString().trim()
        getNoteCourses(true)
    }

    /** First page (replacing the list) or the next one (appended). */
    private fun getNoteCourses(firstPage: Boolean) {
        // A search or resume restarts from page 1; load-more keeps the current cursor.
        if (firstPage) page = 1
        val localDataManager = LocalDataManager.getInstance(requireContext())
        val next = object : ObserverOnNextListener<NoteCoursesResponse> {
            override fun onNext(response: NoteCoursesResponse) {
                Log.d(TAG, "getNoteCourses: code=${response.code}")
                // On failure or with no items, page is not advanced, so the next load-more asks
                // for the same page again.
                if (response.code != "0000" || response.items.isNullOrEmpty()) {
                    binding.rvStudentNote.loadMoreFinish(adapter.itemCount == 0, false)
                    return
                }
                // Only the first element of items carries the page. A null objects list counts as
                // an empty page.
                val objects = response.items[0].objects ?: emptyList()
                if (firstPage) adapter.setCourses(objects) else adapter.addCourses(objects)
                // Moves the cursor only after a page has been taken in. For example, once page 1
                // is answered, the next load-more asks for 2.
                page++
                val total = response.items[0].total?.toIntOrNull() ?: 0
                binding.tvEmptyNote.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                // More rows remain while the shown count is below the server total. With a total
                // of 23, 20 shown keeps loading and 23 shown stops. A missing or non-numeric total
                // counts as 0, which stops paging after any page.
                binding.rvStudentNote.loadMoreFinish(adapter.itemCount == 0, adapter.itemCount < total)
            }
        }
        ApiMethods.getNoteCourses(
            ProgressObserver(requireContext(), next, firstPage),
            localDataManager.apiUrlType,
            localDataManager.userId,
            courseName,
            page.toString(),
            PER_PAGE.toString()
        )
    }

    class NoteCourseAdapter : RecyclerView.Adapter<NoteCourseAdapter.ViewHolder>() {
        private val courses: MutableList<NoteCoursesResponse.NoteCourse> = mutableListOf()
        var onItemClick: ((NoteCoursesResponse.NoteCourse) -> Unit)? = null

        /**
         * Replaces the whole list, as page 1 needs, so a new search never mixes with old rows.
         */
        fun setCourses(list: List<NoteCoursesResponse.NoteCourse>) {
            courses.clear()
            courses.addAll(list)
            notifyDataSetChanged()
        }

        fun addCourses(list: List<NoteCoursesResponse.NoteCourse>) {
            // Records the old size first so only the appended rows are announced as inserted.
            val start = courses.size
            courses.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemStudentNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount() = courses.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val course = courses[position]
            holder.binding.tvTitle.text = course.title
            holder.binding.tvNoteCount.text = course.noteCount
            holder.binding.tvLastEditTime.text = course.lastEditTime
            // The click hands over the course bound to this row, so a tap opens that row's own
            // course.
            holder.binding.root.setOnClickListener { onItemClick?.invoke(course) }
        }

        class ViewHolder(val binding: ItemStudentNoteBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
