/*
 * Helpers shared by the Robolectric tests. They sign in with a locally built custom token, run the
 * main looper until a condition holds, and read or click views by their visible text.
 */
package com.pridavia.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.BooleanSupplier;

final class TestSupport {
    private TestSupport() {}

    /** A custom token as the shop's sign-in link carries it. */
    static String token(String uid, String phone) {
        // The claims JSON is built by plain concatenation without escaping, so uid and phone must
        // not contain quotes or backslashes.
        String claims = "{\"uid\":\"" + uid + "\",\"phone_number\":\"" + phone + "\"}";
        // Three dot-separated parts: a fixed header, the claims in unpadded base64url, and an
        // empty signature.
        return "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /**
     * Every caller gets the same phone number; only the uid varies.
     */
    static void signIn(String uid) { FirebaseAuth.getInstance().signInWithCustomToken(token(uid, "+447700900001")); }

    /** Runs the main looper until the condition holds, while background requests finish for real. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 tries with a 50 ms sleep between them gives about ten seconds, plus whatever
        // the idle calls take.
        for (int tries = 0; tries < 200; tries++) {
            // idle runs every task due on the main looper, such as posted listener callbacks. The
            // sleep lets background threads make progress between tries.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in 10 s");
    }

    /** All the texts shown under a view, one a line. */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Buttons are TextViews, so their labels count too. Only the view's own visibility is
        // checked, in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) all.append(texts(((ViewGroup) view).getChildAt(index)));
        return all.toString();
    }

    static String texts(android.app.Activity activity) { return texts(activity.getWindow().getDecorView()); }

    static void click(View view, String text) {
        View found = find(view, text);
        if (found == null) throw new AssertionError("no view says " + text);
        found.performClick();
    }

    static View find(View view, String text) {
        // Matches the whole text exactly, and returns the first match in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
            View found = find(((ViewGroup) view).getChildAt(index), text);
            if (found != null) return found;
        }
        return null;
    }

    static void click(android.app.Activity activity, String text) { click(activity.getWindow().getDecorView(), text); }
}
