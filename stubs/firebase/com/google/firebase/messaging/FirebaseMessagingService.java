// Stand-in for Firebase Cloud Messaging's service base class (not served here): the platform would call
// onNewToken and onMessageReceived; here whoever holds the service (a test, the start command) calls them.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
