/*
 * Exercises HnbMessagingService and OfferActivity with the user u-push signed in and notifications
 * opted in. The tests check that a data message for that user posts a notification and records a
 * displayed event in the pushEvents collection. Tapping it should record opened and open the offer
 * link. Messages for another user, or sent after opting out, should post and record nothing, and a
 * new messaging token should be kept even while notifications are off.
 */
package com.pridavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application application;
    private HnbMessagingService service;

    @Before public void optedIn() {
        application = RuntimeEnvironment.getApplication();
        // Opting in through the enabled preference and granting POST_NOTIFICATIONS are both set
        // up, so a missing notification can only come from the message's own checks.
        application.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).apply();
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Messages must carry this uid to count as addressed to the signed-in user.
        TestSupport.signIn("u-push");
        service = Robolectric.setupService(HnbMessagingService.class);
    }

    @After public void signOut() { FirebaseAuth.getInstance().signOut(); }

    /**
     * Builds a message from a data payload only: the target uid, a receipt that tags its events,
     * and the title, body and link of the offer.
     */
    private static RemoteMessage message(String uid, String receipt) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("receipt", receipt);
        data.put("title", "Matcha week");
        data.put("body", "20% off matcha");
        data.put("url", "https://shop.example/collections/matcha");
        return new RemoteMessage(data);
    }

    /**
     * Joins, with spaces, the event names stored for this receipt and user u-push, for example
     * "displayed opened" after a show and a tap; gives an empty string when there are none.
     */
    private static String events(String receipt) {
        StringBuilder found = new StringBuilder();
        for (DocumentSnapshot event : FirebaseFirestore.getInstance().collection("pushEvents").get().getResult().getDocuments()) {
            if (receipt.equals(event.getString("receipt")) && "u-push".equals(event.getString("uid"))) found.append(event.getString("event")).append(' ');
        }
        return found.toString().trim();
    }

    private Notification[] posted() {
        // Reads every notification posted through the NotificationManager from its Robolectric
        // shadow.
        return shadowOf(application.getSystemService(NotificationManager.class)).getAllNotifications().toArray(new Notification[0]);
    }

    @Test public void offerIsShownThenOpened() throws Exception {
        service.onMessageReceived(message("u-push", "r-1"));
        assertEquals(1, posted().length);
        Notification notice = posted()[0];
        assertEquals("Matcha week", notice.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("20% off matcha", notice.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("displayed", events("r-1"));

        // The saved intent of the content PendingIntent is what a tap would launch, so building
        // OfferActivity from it acts out the tap.
        Intent tapped = shadowOf(notice.contentIntent).getSavedIntent();
        OfferActivity offer = Robolectric.buildActivity(OfferActivity.class, tapped).setup().get();
        // Opening adds a second event after displayed for the same receipt.
        assertEquals("displayed opened", events("r-1"));
        Intent opened = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://shop.example/collections/matcha", opened.getDataString());
        assertTrue(offer.isFinishing());
    }

    @Test public void otherUserOrOptOutPostsNothing() {
        // The first message targets another user while opted in; the second targets the signed-in
        // user after opting out. Neither should post a notification or record an event.
        service.onMessageReceived(message("u-other", "r-2"));
        application.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
        service.onMessageReceived(message("u-push", "r-3"));
        assertEquals(0, posted().length);
        assertEquals("", events("r-2") + events("r-3"));
    }

    @Test public void offerForAnotherUserGoesToSignIn() {
        // The extras name a user other than the signed-in u-push, so the offer should send the
        // user to sign in and record nothing.
        OfferActivity offer = Robolectric.buildActivity(OfferActivity.class, new Intent(application, OfferActivity.class)
                .putExtra("uid", "u-other").putExtra("receipt", "r-4")).setup().get();
        assertEquals(WhatsAppLoginActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", events("r-4"));
    }

    @Test public void newTokenIsKeptWhileNotificationsAreOff() {
        application.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
        // The token arrives while notifications are off, yet it must still be stored in the
        // preferences and in the account profile's fcmToken field.
        service.onNewToken("fcm-push");
        assertEquals("fcm-push", application.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE).getString("token", null));
        assertEquals("fcm-push", AccountBackend.profile().get().getResult().getString("fcmToken"));
    }
}
