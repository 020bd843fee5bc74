// Stand-in for Google's token service (Play services on a device, not to be had here), put in place of the
// cloud-messaging Rpc that sends Firebase Messaging's requests to it under Robolectric. Each request carries the
// app install's Firebase installation id (appid) and the sender; the answer registers that install with the
// sender under its own token, which Firebase Messaging then keeps and hands to the app.
package com.google.android.gms.cloudmessaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Rpc.class)
public class ShadowRpc {

    @Implementation
    protected Task<Bundle> send(Bundle data) {
        Bundle answer = new Bundle();
        // The token is just appid:sender and comes back at once; the real Rpc gets its answer from
        // Play services later.
        answer.putString("registration_id", data.getString("appid") + ":" + data.getString("sender"));
        return Tasks.forResult(answer);
    }
}
