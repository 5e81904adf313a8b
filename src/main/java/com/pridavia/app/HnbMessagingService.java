/*
 * Handles Firebase Cloud Messaging for the app. A new token is passed to
 * NotificationSupport.saveToken. An incoming message is turned into a notification only when the
 * user has opted in, the notification permission is granted on Android 13 and later, the backend
 * is ready with a signed-in user, system notifications are enabled, and the message's uid matches
 * that user. Tapping the notification opens OfferActivity with the message's uid, receipt and url
 * extras. After posting, a "displayed" event is recorded for the receipt.
 */
package com.pridavia.app;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class HnbMessagingService extends FirebaseMessagingService {
    @Override public void onNewToken(String token) {
        NotificationSupport.saveToken(this, token);
    }

    @Override public void onMessageReceived(RemoteMessage remote) {
        // Opt-in is checked first, so a user who has opted out gets nothing, whatever the payload
        // says.
        if (!getSharedPreferences("notification_preferences", MODE_PRIVATE).getBoolean("enabled", false)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return;
        if (!AccountBackend.ready(this) || AccountBackend.auth().getCurrentUser() == null) return;

        NotificationManager manager = getSystemService(NotificationManager.class);
        if (!manager.areNotificationsEnabled()) return;
        // Creating a channel that already exists does not change the user's settings for it, so
        // this runs on every message without harm.
        NotificationChannel channel = new NotificationChannel("hnb_updates",
                "Sagewood Tea Co updates", NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);

        // Only show messages addressed to the signed-in user.
        if (!AccountBackend.auth().getCurrentUser().getUid().equals(remote.getData().get("uid"))) return;
        // Missing title or body keys fall back to fixed text, so the notification always has both
        // lines.
        String title = remote.getData().getOrDefault("title", "Sagewood Tea Co");
        String body = remote.getData().getOrDefault("body", "Open the app for your update.");
        String receipt = remote.getData().get("receipt");
        Intent open = new Intent(this, OfferActivity.class)
                .putExtra("uid", remote.getData().get("uid"))
                .putExtra("receipt", receipt).putExtra("url", remote.getData().get("url"));
        // The receipt URI and the notification id as request code keep each PendingIntent distinct,
        // so FLAG_UPDATE_CURRENT does not overwrite an earlier notification's extras.
        if (receipt != null) open.setData(Uri.parse("hnb://offer/" + receipt));
        // Masking the sign bit keeps the id non-negative. The same value serves as the
        // notification id and the PendingIntent request code, so each message gets its own entry.
        int id = (int)(System.currentTimeMillis() & 0x7fffffffL);
        // FLAG_IMMUTABLE stops the receiving side from changing the extras set above.
        PendingIntent intent = PendingIntent.getActivity(this, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notice = new Notification.Builder(this, "hnb_updates")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title).setContentText(body).setContentIntent(intent)
                .setAutoCancel(true).setVisibility(Notification.VISIBILITY_PRIVATE).build();
        manager.notify(id, notice);
        // The event is recorded only after notify, so "displayed" is logged only for messages that
        // passed every check.
        PushEvents.record(this, receipt, "displayed");
    }
}
