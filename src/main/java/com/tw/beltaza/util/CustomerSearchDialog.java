/*
 * A dialog fragment that lets the user pick a content type and a sort order with two radio groups,
 * then reports the choice to its host Activity. newInstanceDialog packs the current type and sort
 * codes into the arguments. onCreateView preselects the matching buttons and keeps the type and
 * sort fields in step with later clicks. The confirm and cancel buttons forward to the
 * customListener obtained in onAttach, and onResume sizes the window relative to the display.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.tw.beltaza.R;

public class CustomerSearchDialog extends DialogFragment {

    public static final String TAG = "CustomerSearchDialog";

    /**
     * Holds the instance most recently built by newInstanceDialog and is reassigned on every call.
     */
    public static CustomerSearchDialog customerSearchDialog;

    private RadioGroup result_group,result_group_type;

    // Customer Listener
    private customListener listener;

    // 回傳 參數類別
    private String type="0";

    // 回傳 參數排序
    private String sort="1";

    /**
     * Public no-arg constructor, needed for recreation by the fragment manager; use newInstanceDialog.
     */
    public CustomerSearchDialog() {}

    /**
     * Implemented by the host Activity; confirm receives the codes of the selected type and sort.
     */
    public interface customListener {
        void confirm(String type, String sort);
        void cancel();
    }

    /**
     * Storing the codes as arguments lets a fragment recreated by the fragment manager read them
     * back in onCreateView.
     */
    public static CustomerSearchDialog newInstanceDialog(String class_type, String searchSort){
        customerSearchDialog = new CustomerSearchDialog();

        Bundle args = new Bundle();
        args.putString("class_type", class_type);
        args.putString("searchSort", searchSort);

        customerSearchDialog.setArguments(args);
        return customerSearchDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host does not implement customListener, the cast fails, the exception is
            // caught and listener is left unchanged.
            listener=(customListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        // 設定 Dialog 長寬
        super.onResume();

        Window window = getDialog().getWindow();
        Point size = new Point();

        // 顯示器設定 寬 / 高
        if(null != window && window.getWindowManager() != null){
            // On a 1080 × 1920 display this gives an 830 × 1280 window, since 1080 / 1.3 = 830.8
            // and 1920 / 1.5 = 1280, each truncated by the int cast.
            window.getWindowManager().getDefaultDisplay().getSize(size);
            window.setLayout((int)(size.x/1.3), (int)(size.y/1.5));
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_search_dialog, container, false);

        // 當前類別
        type = getArguments().getString("class_type");

        // 當前排序方式
        sort = getArguments().getString("searchSort");

        result_group = view.findViewById(R.id.result_group);
        // Sort codes map to buttons as 1→bnt1, 2→bnt2, 4→bnt3, 5→bnt4 and 6→bnt5, and any other
        // code leaves the group unchecked. These checks run before the listener is attached, so
        // preselection triggers no callback.
        if(sort.equals("1")){
            result_group.check(R.id.result_bnt1);
        }
        if(sort.equals("2")){
            result_group.check(R.id.result_bnt2);
        }
        if(sort.equals("4")){
            result_group.check(R.id.result_bnt3);
        }
        if(sort.equals("5")){
            result_group.check(R.id.result_bnt4);
        }
        if(sort.equals("6")){
            result_group.check(R.id.result_bnt5);
        }

        result_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This reverse mapping must match the preselection table above, or reopening the
                // dialog with the returned code would check a different button.
                int radioButtonId = group.getCheckedRadioButtonId();
                if(radioButtonId == R.id.result_bnt1){
                    sort = "1";
                }else if(radioButtonId == R.id.result_bnt2){
                    sort = "2";
                }else if(radioButtonId == R.id.result_bnt3){
                    sort = "4";
                }else if(radioButtonId == R.id.result_bnt4){
                    sort = "5";
                }else if(radioButtonId == R.id.result_bnt5){
                    sort = "6";
                }
            }
        });

        result_group_type = view.findViewById(R.id.result_group_type);
        // Type codes map as 0→bnt6, 1→bnt7, 5→bnt8 and 3→bnt9, again before the listener is
        // attached; an unmatched code checks no button.
        if(type.equals("0")){
            result_group_type.check(R.id.result_bnt6);
        }
        if(type.equals("1")){
            result_group_type.check(R.id.result_bnt7);
        }
        if(type.equals("5")){
            result_group_type.check(R.id.result_bnt8);
        }
        if(type.equals("3")){
            result_group_type.check(R.id.result_bnt9);
        }

        result_group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Mirrors the type table above; keep the two in step when adding an option.
                if(checkedId == R.id.result_bnt6){
                    type= "0";
                }else if(checkedId == R.id.result_bnt7){
                    type= "1";
                }else if(checkedId == R.id.result_bnt8){
                    type= "5";
                }else if(checkedId == R.id.result_bnt9){
                    type= "3";
                }
            }
        });

        // 確定
        Button confirmBnt = view.findViewById(R.id.confirm);
        confirmBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current selections, which are the argument values unless the user
                // changed a group; this code does not dismiss the dialog.
                listener.confirm(type, sort);
            }
        });

        // 取消
        Button cancelBnt = view.findViewById(R.id.cancel);
        cancelBnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the host: no values are passed back and the dialog is not
                // dismissed here.
                listener.cancel();
            }
        });

        return view;
    }
}
