package com.tw.beltaza.util.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tw.beltaza.R;
import com.tw.beltaza.util.observer.ObserverOnNextListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for ApiMethods calls: hands each answer to the listener and, when asked, shows a
 * progress dialog (custom_progress_dialog_view) from subscription until the call ends.
 */
public class ProgressObserver<T> implements Observer<T> {

    private static final String TAG = "ProgressObserver";

    private final Context context;
    private final ObserverOnNextListener<T> listener;
    private final boolean showDialog;
    private Dialog dialog;

    public ProgressObserver(Context context, ObserverOnNextListener<T> listener, boolean showDialog) {
        this.context = context;
        this.listener = listener;
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A dialog needs an activity window; an application context gets none.
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new Dialog(context, R.style.CustomDialog);
            dialog.setContentView(R.layout.custom_progress_dialog_view);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        dismiss();
        Toast.makeText(context, "網路連線異常，請稍後再試", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
