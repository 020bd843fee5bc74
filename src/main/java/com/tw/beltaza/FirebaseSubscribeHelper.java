/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in line with a set of permission
 * names: it subscribes to every name given, then unsubscribes from each of the four known topic
 * constants that was not given. Every subscribe and unsubscribe call is asynchronous and the loops
 * do not wait for one to finish before starting the next. Results only reach the debug log.
 */
package com.tw.beltaza;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseSubscribeHelper {
    public static final String TAG = FirebaseSubscribeHelper.class.getSimpleName();

    public static final String BELTAZA_MEMBER = "beltaza_member";
    public static final String OPTIONAL_MEMBER = "optional_member";
    public static final String CW_MEMBER = "cw_member";
    public static final String UNKNOWN = "unknown";

    /**
     * Given names are subscribed even if they are not among the four constants, and a repeated
     * name is subscribed twice. For example, passing only UNKNOWN subscribes "unknown" and
     * unsubscribes the other three. Passing no names unsubscribes all four.
     */
    public static void subscribeToPermissionTopicWithPermission(String... permissions) {
        String[] allPermissions = new String[] {BELTAZA_MEMBER, OPTIONAL_MEMBER, CW_MEMBER, UNKNOWN};

        for (String permission : permissions) {
            subscribeTopic(permission);
        }

        for (String allPermission :allPermissions){
            // The flag starts true and is cleared only on an exact, case-sensitive match with one
            // of the given names.
            boolean needToUnSubscribe=true;
            for(String permission : permissions){
                if(allPermission.equals(permission)){
                    needToUnSubscribe=false;
                    break;
                }
            }
            if(needToUnSubscribe){
                unSubscribeTopic(allPermission);
            }
        }
    }

    public static void subscribeTopic(String permission){
        // The listener runs later on completion, so the loop in the caller has already moved on.
        // The captured permission string only labels the log line.
        FirebaseMessaging.getInstance().subscribeToTopic(permission)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG,"subscribeToTopic "+permission+" isSuccessful");
                        }else{
                            Log.d(TAG,"subscribeToTopic "+permission+" not isSuccessful");
                        }
                    }
                });
    }

    public static void unSubscribeTopic(String permission){
        FirebaseMessaging.getInstance().unsubscribeFromTopic(permission)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG,"unsubscribeFromTopic "+permission+" isSuccessful");
                        }else{
                            Log.d(TAG,"unsubscribeFromTopic "+permission+" not isSuccessful");
                        }
                    }
                });
    }
}
