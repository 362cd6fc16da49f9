// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): the real client needs Google Play
// services and Google's servers. A push is delivered the way the platform does it: by calling onMessageReceived /
// onNewToken on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
