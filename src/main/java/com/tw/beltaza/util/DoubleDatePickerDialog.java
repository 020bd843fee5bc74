/*
 * A confirm dialog around two date pickers. The constructor sets the optional title, routes both
 * buttons to onClick, inflates the layout and seeds each picker. onClick reads both pickers only
 * when the positive button is pressed. The pickers get no change listener, so nothing is reported
 * before confirmation.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;

import com.tw.beltaza.R;

/**
 * Picks a date range with two date pickers (layout date_picker_dialog: datePickerStart,
 * datePickerEnd). "確定" hands both dates to the listener; months are 0-based as in DatePicker.
 */
public class DoubleDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /**
     * Receives both pickers and their values exactly as picked. The dialog never compares them, so
     * an end date before the start date reaches the listener unchanged.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth,
                       DatePicker endDatePicker, int endYear, int endMonthOfYear, int endDayOfMonth);
    }

    private final DatePicker startPicker;
    private final DatePicker endPicker;
    private final OnDateSetListener callBack;

    /**
     * @param startTitle,endTitle titles of the two pickers; when either is non-empty the dialog
     *                            shows "start ～ end" as its title
     * @param isDayVisible        false hides the day column (year and month only)
     */
    public DoubleDatePickerDialog(Context context, int theme, OnDateSetListener callBack, String startTitle, String endTitle,
                                  int startYear, int startMonthOfYear, int startDayOfMonth,
                                  int endYear, int endMonthOfYear, int endDayOfMonth, boolean isDayVisible) {
        super(context, theme);
        this.callBack = callBack;
        if (!isEmpty(startTitle) || !isEmpty(endTitle)) {
            // A missing side prints as empty: start "起" with end null gives "起 ～ ".
            setTitle((startTitle == null ? "" : startTitle) + " ～ " + (endTitle == null ? "" : endTitle));
        }
        // Both buttons use this class as listener. The negative one does nothing in onClick beyond
        // the dialog's usual dismissal.
        setButton(BUTTON_POSITIVE, "確定", this);
        setButton(BUTTON_NEGATIVE, "取消", this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.date_picker_dialog, null);
        setView(view);
        startPicker = view.findViewById(R.id.datePickerStart);
        endPicker = view.findViewById(R.id.datePickerEnd);
        startPicker.init(startYear, startMonthOfYear, startDayOfMonth, null);
        endPicker.init(endYear, endMonthOfYear, endDayOfMonth, null);
        if (!isDayVisible) {
            hideDay(startPicker);
            hideDay(endPicker);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no callback the confirm button just closes the dialog.
        if (which == BUTTON_POSITIVE && callBack != null) {
            // Clearing focus commits a value still being typed into a picker's text field before
            // the getters read it.
            startPicker.clearFocus();
            endPicker.clearFocus();
            callBack.onDateSet(startPicker, startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                    endPicker, endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth());
        }
    }

    private static void hideDay(DatePicker picker) {
        // The day column is found through the platform's internal id. If getIdentifier returns 0
        // or the picker style lacks that view, the day stays visible. The picker still reports its
        // day value either way.
        int id = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = id == 0 ? null : picker.findViewById(id);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
