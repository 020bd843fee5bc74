/*
 * Lets the user create, edit or delete one note attached to a course. The companion launch
 * overloads put the note id, the course id and optionally a type, content or duration into the
 * Intent, and onCreate reads them back. A note id of "-1" means a new note whose header is filled
 * locally; any other id fetches the stored note from the server. The confirm button routes to
 * addNote or updateNote and the delete dialog to deleteNote, each through a ProgressObserver whose
 * onNext closes the screen on "0000", starts the logout flow on "0096" and otherwise shows an
 * error toast. The type field is shared: it is read from the Intent and overwritten by getNote.
 */
package com.tw.beltaza

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.tw.beltaza.base.BaseActivity
import com.tw.beltaza.course.CourseIntroductionActivity
import com.tw.beltaza.databinding.ActivityEditNoteBinding
import com.tw.beltaza.responses.BaseResponses
import com.tw.beltaza.responses.GetNoteResponse
import com.tw.beltaza.util.ApiMethods
import com.tw.beltaza.util.LocalDataManager
import com.tw.beltaza.util.Utility
import com.tw.beltaza.util.observer.ObserverOnNextListener
import com.tw.beltaza.util.progress.ProgressObserver

import java.util.Calendar

/**
 * Single screen for one note; all state except type lives in locals captured by the listeners set
 * up in onCreate.
 */
class EditNoteActivity : BaseActivity() {

    /**
     * Assigned by DataBindingUtil.setContentView in onCreate, so every listener and network
     * callback relies on onCreate having run first.
     */
    private lateinit var binding: ActivityEditNoteBinding

    val TAG = "EditNoteActivity"
    /**
     * Holds the note kind as the text "1", "2" or "3", matching the when branches below. It is
     * null when the Intent carried no "type", and getNote fills it in for those three values.
     */
    var type: String? = null

    companion object {
        /**
         * Variant without a type, used for an existing note whose kind is then taken from the
         * server in getNote.
         */
        fun launch(id: String, course_id: String, context: Context) {
            val intent = Intent(context, EditNoteActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("course_id", course_id)
            context.startActivity(intent)
        }

        fun launch(id: String, type: String, course_id: String, context: Context) {
            val intent = Intent(context, EditNoteActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("course_id", course_id)
            context.startActivity(intent)
        }

        /**
         * content is shown as the quoted text when the type is "2" and the note id is "-1".
         */
        fun launch(
            id: String,
            type: String,
            content: String,
            course_id: String,
            context: Context
        ) {
            val intent = Intent(context, EditNoteActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("content", content)
            intent.putExtra("course_id", course_id)
            context.startActivity(intent)
        }

        /**
         * duration is a position in seconds, shown as a time label when the type is "1" and the
         * note id is "-1".
         */
        fun launch(
            id: String,
            type: String,
            duration: Int,
            course_id: String,
            context: Context
        ) {
            val intent = Intent(context, EditNoteActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("duration", duration)
            intent.putExtra("course_id", course_id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_8C3517))
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_note)

        binding.toolbar.setNavigationIcon(R.drawable.btn_nav_back_white)
        binding.toolbar.title = "編輯筆記"

        binding.toolbar.setNavigationOnClickListener { view -> finish() }

        val note_id = intent.getStringExtra("id")
        type = intent.getStringExtra("type")
        val content = intent.getStringExtra("content")
        // getIntExtra falls back to 0, so a new note launched without a duration shows "00:00" and
        // sends "0" as its second.
        val duration = intent.getIntExtra("duration", 0)
        val course_id = intent.getStringExtra("course_id")
        Log.d(TAG, "note_id=" + note_id + ", type=" + type + ", content=" + content + ", duration=" + duration + ", course_id=" + course_id)

        // "-1" marks a note not yet stored; only this branch fills the header without a request.
        if (note_id == "-1") {
            binding.tvDate.text = getTodayDateString()
            when (type) {
                "1" -> {
                    // For example, a duration of 125 gives "影音：02:05".
                    binding.tvNote.text = "影音：" + getTimeStringBySecond(duration)
                    binding.tvTitle.text = "影音筆記"
                }
                "2" -> {
                    binding.tvNote.text = content
                    binding.tvTitle.text = "文章筆記"
                }
                "3" -> {
                    // Custom notes have no quoted source, so the quote line is hidden.
                    binding.tvNote.visibility = View.GONE
                    binding.tvTitle.text = "自訂筆記"
                }
                else -> {
                }
            }
        } else if (course_id != null && note_id != null) {
            // The stored user id is force-unwrapped, so a missing id throws here before any
            // request is sent.
            val user_id = LocalDataManager.getInstance(this).userId
            getNote(course_id, note_id, user_id!!)
        }

        // The confirm button follows the editor text: any non-empty text, whitespace included,
        // enables it, and clearing the text disables it again.
        binding.edNote.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                var length = s.toString().length
                if (length > 0) {
                    binding.btConfirm.isEnabled = true
                } else {
                    binding.btConfirm.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Deleting always asks for confirmation first; the positive button does the work and both
        // buttons dismiss the dialog.
        binding.btReject.setOnClickListener { view ->
            val builder = AlertDialog.Builder(this)
            builder.setTitle("確定刪除筆記？")

            builder.setPositiveButton("確認"
            ) { dialog, which -> // 按下確認時要做的動作
                dialog.dismiss()
                // A note with id "-1" was never stored, so confirming just closes the screen
                // without a request.
                if (note_id == "-1") {
                    finish()
                } else if (course_id != null && note_id != null) {
                    deleteNote(course_id, note_id)
                }
            }

            builder.setNegativeButton("取消"
            ) { dialog, which -> // 按下取消時要做的動作
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
            // AlertDialog buttons can be fetched only after show(), which is why the colours are
            // set after the dialog is shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_DA000D
                    )
                )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        binding.btConfirm.setOnClickListener { view ->
            Log.d(TAG, "course_id=" + course_id + ", note_id=" + note_id + ", type=" + type)
            // Saving needs a type. When the screen was opened without one, confirm does nothing
            // until getNote has set it.
            if (course_id != null && type != null) {
                if (note_id == "-1") {
                    Log.d(TAG, "add note")
                    val user_id = LocalDataManager.getInstance(this).userId
                    // The header text shown in tvNote is sent as the highlight text, and the
                    // duration goes as a string. For a video note, that header is the "影音：mm:ss"
                    // label.
                    addNote(
                        course_id, user_id, type!!, duration.toString(),
                        binding.tvNote.text.toString(), binding.edNote.text.toString()
                    )
                } else {
                    Log.d(TAG, "update note")
                    val user_id = LocalDataManager.getInstance(this).userId
                    // An update sends only the edited note text; the type and header are not sent
                    // again.
                    updateNote(course_id, note_id!!, user_id, binding.edNote.text.toString())
                }
            }
        }
    }

    /**
     * Removes a stored note on the server and closes the screen when it succeeds.
     */
    private fun deleteNote(course_id: String, note_id: String) {
        val progressObserver = ProgressObserver(
            this,
            object : ObserverOnNextListener<BaseResponses> {
                override fun onNext(resp: BaseResponses) {
                    Log.d(TAG, "deleteNote resp: $resp")
                    if (resp.code == "0000") { //成功
                        finish()
                    } else if (resp.code == "0096") {
                        getLogoutResponses(resp.msg)
                    } else {
                        Toast.makeText(
                            this@EditNoteActivity,
                            getText(R.string.text_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            true
        )
        // The user id comes from LocalDataManager at call time, not from a parameter.
        ApiMethods.deleteNote(
            progressObserver,
            LocalDataManager.getInstance(this).apiUrlType,
            course_id, note_id, LocalDataManager.getInstance(this).userId
        )
    }

    /**
     * Creates a new note. All values arrive as strings, with second holding the duration in
     * seconds.
     */
    private fun addNote(
        course_id: String, user_id: String, type: String, second: String, highlight_text: String,
        note: String
    ) {
        val progressObserver = ProgressObserver(
            this,
            object : ObserverOnNextListener<BaseResponses> {
                override fun onNext(resp: BaseResponses) {
                    Log.d(TAG, "addNote resp: $resp")
                    if (resp.code == "0000") { //成功
                        finish()
                    } else if (resp.code == "0096") {
                        getLogoutResponses(resp.msg)
                    } else {
                        Toast.makeText(
                            this@EditNoteActivity,
                            getText(R.string.text_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            true
        )
        ApiMethods.addNote(
            progressObserver,
            LocalDataManager.getInstance(this).apiUrlType,
            course_id,
            user_id,
            type,
            second,
            highlight_text,
            note
        )
    }

    /**
     * Runs when a save or delete answers "0096": it calls the logout endpoint, and its callback
     * clears local data, calls subscribeToPermissionTopicWithPermission with "unknown" and shows a
     * dialog with the server's message.
     */
    private fun getLogoutResponses(message : String) {
        Log.d(CourseIntroductionActivity.TAG, "getLogoutResponses")
        val subscriber = ObserverOnNextListener<BaseResponses?> { baseResponses ->
            Log.d(
                CourseIntroductionActivity.TAG,
                "getLogoutResponses baseResponses=$baseResponses"
            )
            // Any exception inside these three steps is swallowed, so a failure skips the later
            // steps with no log.
            try {
                Log.d(CourseIntroductionActivity.TAG, "logout clear all")
                LocalDataManager.getInstance(this@EditNoteActivity).logOutclearAll()
                FirebaseSubscribeHelper.subscribeToPermissionTopicWithPermission("unknown")
                Utility.showLxpLogoutDialog(this@EditNoteActivity,message)
            } catch (e: Exception) {
            }
        }
        try {
            // The request carries the stored access token as a Bearer header; an exception while
            // building or sending it is only printed.
            ApiMethods.getLogoutResponses(
                ProgressObserver(this, subscriber, false),
                LocalDataManager.getInstance(this).apiUrlType,
                "application/json",
                "Bearer " + LocalDataManager.getInstance(this).accessToken,
                LocalDataManager.getInstance(this).userId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads an existing note and fills the title, quote line, date and editor from the first
     * returned item.
     */
    private fun getNote(course_id: String, note_id: String, user_id: String) {
        val progressObserver = ProgressObserver(
            this,
            object : ObserverOnNextListener<GetNoteResponse> {
                override fun onNext(resp: GetNoteResponse) {
                    Log.d(TAG, "getNote resp: $resp")
                    if (resp.code == "0000") { //成功
                        // Only items[0] is read; unlike the other callbacks, a code other than
                        // "0000" here just shows the error toast, with no logout branch.
                        when (resp.items[0].type) {
                            "1" -> {
                                binding.tvTitle.text = "影音筆記"
                                // second arrives as text and is converted with toInt, so a
                                // non-numeric value throws inside onNext.
                                binding.tvNote.text = "影音：" + getTimeStringBySecond(resp.items[0].second.toInt())
                                // Setting type here is what lets the confirm button save a note
                                // that was opened without a type.
                                type = "1"
                            }
                            "2" -> {
                                binding.tvTitle.text = "文章筆記"
                                binding.tvNote.text = resp.items[0].highlight_text
                                type = "2"
                            }
                            "3" -> {
                                binding.tvTitle.text = "自訂筆記"
                                type = "3"
                            }
                        }
                        // The server's created_at text is shown as is; only new notes use
                        // getTodayDateString.
                        binding.tvDate.text = resp.items[0].created_at
                        // Filling the editor fires the TextWatcher, which enables the confirm
                        // button when the stored note is not empty.
                        binding.edNote.setText(resp.items[0].note)
                    } else {
                        Toast.makeText(
                            this@EditNoteActivity,
                            getText(R.string.text_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            true
        )
        ApiMethods.getNote(
            progressObserver,
            LocalDataManager.getInstance(this).apiUrlType,
            course_id, note_id, user_id
        )
    }

    /**
     * Replaces the text of a stored note and closes the screen on success.
     */
    private fun updateNote(course_id: String, note_id: String, user_id: String, note: String) {
        val progressObserver = ProgressObserver(
            this,
            object : ObserverOnNextListener<BaseResponses> {
                override fun onNext(resp: BaseResponses) {
                    Log.d(TAG, "getNote resp: $resp")
                    if (resp.code == "0000") { //成功
                        finish()
                    } else if (resp.code == "0096") {
                        getLogoutResponses(resp.msg)
                    } else {
                        Toast.makeText(
                            this@EditNoteActivity,
                            getText(R.string.text_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            true
        )
        ApiMethods.updateNote(
            progressObserver,
            LocalDataManager.getInstance(this).apiUrlType,
            course_id, note_id, user_id, note
        )
    }

    /**
     * Splits a second count into hours, minutes and seconds, padding each part below 10 with a
     * leading zero. Hours appear only when non-zero. For example, 3725 gives 1, 2 and 5, so
     * "01:02:05"; 125 gives "02:05".
     */
    private fun getTimeStringBySecond(second: Int): String {
        val hours = second / 3600
        val minutes = second % 3600 / 60
        val seconds = second % 60
        return if (hours == 0)
            (if (minutes < 10) "0$minutes" else minutes).toString() + ":" +
                    if (seconds < 10) "0$seconds" else seconds
        else
            (if (hours < 10) "0$hours" else hours).toString() + ":" +
                    (if (minutes < 10) "0$minutes" else minutes) + ":" +
                    if (seconds < 10) "0$seconds" else seconds
    }

    /**
     * Builds today's date in the device's default time zone as year-month-day, with month and day
     * padded to two digits.
     */
    private fun getTodayDateString(): String {
        var day = ""
        var month = ""
        val today: Calendar = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        if (today.get(Calendar.DAY_OF_MONTH) < 10) {
            day = "0" + today.get(Calendar.DAY_OF_MONTH)
        } else {
            day = today.get(Calendar.DAY_OF_MONTH).toString()
        }
        // Calendar.MONTH counts from 0, so one is added: index 2 becomes "03", and a day of 7
        // becomes "07".
        if (today.get(Calendar.MONTH) + 1 < 10) {
            month = "0" + (today.get(Calendar.MONTH) + 1)
        } else {
            month = (today.get(Calendar.MONTH) + 1).toString()
        }
        return "$year-$month-$day"
    }
}
