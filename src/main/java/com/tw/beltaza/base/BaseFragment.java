/*
 * Base fragment that keeps its host both as a Context and as an Activity. It logs every lifecycle
 * and options-menu callback, tagged with the subclass's simple name and the instance's hash code.
 * It also offers a reused centered toast and an overridable back-press hook. Subclasses keep the
 * logging as long as their overrides call super.
 */
package com.tw.beltaza.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    /**
     * Set by onAttach(Context); setToast uses it in preference to activity.
     */
    public Context context;
    protected Activity activity;
    private ProgressDialog progressDialog;
    private LinearLayout ll;
    private ProgressBar progressBar;
    private Toast toast;

    /**
     * In androidx, Fragment.onAttach(Context) calls this overload when the host is an Activity, so
     * super.onAttach(context) fills in activity before context is stored.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hashCode() is appended in decimal after the "0x" text, e.g. "0x12345". It tells apart
        // instances of the same fragment class in the log.
        Log.d(getClass().getSimpleName(), ">>> onCreate <<< 0x" + hashCode());
    }

    /**
     * onCreate -> onCreateView -> onViewCreated 的差異是
     * onViewCreated 確保 onCreateView 的控件被初始化完成，因此後續可以對控件設置相關屬性和操作
     */

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(getClass().getSimpleName(), ">>> onViewCreated <<< 0x" + hashCode());
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(getClass().getSimpleName(), ">>> onStart <<< 0x" + hashCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getClass().getSimpleName(), ">>> onResume <<< 0x" + hashCode());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(getClass().getSimpleName(), ">>> onPause <<< 0x" + hashCode());
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(getClass().getSimpleName(), ">>> onStop <<< 0x" + hashCode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(getClass().getSimpleName(), ">>> onDestroyView <<< 0x" + hashCode());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getClass().getSimpleName(), ">>> onDestroy <<< 0x" + hashCode());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is logged as its integer constant, such as 1 for portrait or 2 for
        // landscape.
        Log.d(
                getClass().getSimpleName(),
                ">>> onConfigurationChanged <<< 0x" + hashCode() + "  orientation : " + newConfig.orientation
        );
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Log.d(getClass().getSimpleName(), ">>> onCreateOptionsMenu <<< 0x" + hashCode());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        Log.d(getClass().getSimpleName(), ">>> onPrepareOptionsMenu <<< 0x" + hashCode());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(getClass().getSimpleName(), ">>> onOptionsItemSelected <<< 0x" + hashCode());
        return super.onOptionsItemSelected(item);
    }

    /**
     * One Toast is reused. The first call creates it from context, or from activity if context is
     * null, and later calls only replace its text and show it again. If both are null, nothing is
     * shown and toast stays null, so the next call tries to create it again.
     */
    protected void setToast(String message) {
        if (toast == null) {
            if (context != null) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (activity != null) {
                toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return;
        }
        toast.setText(message);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Default for subclasses: false signals that the back press was not consumed and leaves
     * handling to the caller.
     */
    protected boolean onBackPressed(View view) {
        return false;
    }

}
