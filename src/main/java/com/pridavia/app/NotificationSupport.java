/*
 * Ties the offers opt-in to the POST_NOTIFICATIONS permission and keeps the FCM token in step with
 * the profile. saveToken stores the token locally and also pushes it when a user is signed in.
 * requestDirect asks for the permission on API 33 (TIRAMISU) and later, and enables straight away
 * below that; onPermissionResult completes the request path. Enabling re-sends the stored token,
 * while signOut turns the flag off and writes a null token.
 */
package com.pridavia.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.firestore.SetOptions;

import java.util.Collections;

// The "Offers & updates" opt-in and the FCM token, kept in notification_preferences and mirrored to the profile.
final class NotificationSupport {
    /**
     * onPermissionResult matches this code to tell this request apart from others the activity
     * makes.
     */
    private static final int PERMISSION_REQUEST = 3301;

    private NotificationSupport() {}

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Keeps the token even while notifications are off; the profile gets it only while signed in.
     */
    static void saveToken(Context context, String token) {
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        preferences(context).edit().putString("token", token).apply();
        writeToken(context, token);
    }

    static void requestDirect(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !granted(activity)) {
            activity.requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, PERMISSION_REQUEST);
        } else {
            // Below API 33 there is no runtime notification permission, so the opt-in is stored at
            // once.
            enable(activity);
        }
    }

    /**
     * Only this class's own request enables notifications, and only when it was granted.
     */
    static void onPermissionResult(Activity activity, int code) {
        // Below API 33 any result with this code enables. From API 33 the permission is re-checked
        // instead of reading the result array.
        if (code == PERMISSION_REQUEST && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(activity))) enable(activity);
    }

    static void signOut(Context context) {
        preferences(context).edit().putBoolean("enabled", false).apply();
        // Clears the profile's fcmToken only if called while the user is still signed in, because
        // writeToken skips when nobody is.
        writeToken(context, null);
    }

    private static boolean granted(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    private static void enable(Context context) {
        preferences(context).edit().putBoolean("enabled", true).apply();
        String token = preferences(context).getString("token", null);
        // With no token saved yet only the flag changes; the token reaches the profile later
        // through saveToken.
        if (token != null) writeToken(context, token);
    }

    private static void writeToken(Context context, String token) {
        // ready() comes first so that auth() is reached only once Firebase is set up.
        if (AccountBackend.ready(context) && AccountBackend.auth().getCurrentUser() != null) {
            // The merge touches only fcmToken. A null token stores a null value in the field
            // rather than deleting it.
            AccountBackend.profile().set(Collections.singletonMap("fcmToken", token), SetOptions.merge());
        }
    }
}
