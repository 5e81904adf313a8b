/*
 * Drives the sign-in screens under Robolectric, starting each test signed out. It checks that the
 * launcher hands off to the WhatsApp sign-in screen, and that a sign-in link with a valid token
 * signs the user in and opens the dashboard. It also checks that a missing or malformed token
 * leaves the user signed out with an expiry message.
 */
package com.pridavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Signing out first stops a user left over from an earlier test from sending
     * WhatsAppLoginActivity straight to the dashboard.
     */
    @Before public void signedOut() { FirebaseAuth.getInstance().signOut(); }

    /** The start of the app: the launcher activity, as a phone starts it. */
    @Test public void launchForwardsToWhatsAppSignIn() {
        LoginActivity launcher = Robolectric.setupActivity(LoginActivity.class);
        // The launcher should start only the sign-in screen and finish itself, so it does not stay
        // in the back stack.
        assertEquals(WhatsAppLoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test public void signInLinkOpensTheDashboardAndLaterLaunchesSkipSignIn() throws Exception {
        ActivityController<WhatsAppLoginActivity> controller = Robolectric.buildActivity(WhatsAppLoginActivity.class).setup();
        // The button only opens a WhatsApp link in a view intent; the sign-in itself arrives later
        // as a new intent on the same activity.
        TestSupport.click(controller.get(), "Continue in WhatsApp");
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getData().toString().startsWith("https://wa.me/"));
        // newIntent hands the link to the running activity, as when the app is reopened from it;
        // the token's claims give the uid and phone number asserted below.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("hnb://login?token=" + TestSupport.token("u-login", "+447700900123"))));
        // The sign-in completes asynchronously, so the test waits for the activity to finish
        // rather than checking at once.
        TestSupport.waitUntil(controller.get()::isFinishing);
        Intent dashboard = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // Both flags together start the dashboard in a fresh task, so Back cannot return to the
        // sign-in screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, dashboard.getFlags());
        assertEquals("u-login", FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("+447700900123", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());

        // A new sign-in screen opened while the user is still signed in should go straight to the
        // dashboard.
        WhatsAppLoginActivity again = Robolectric.setupActivity(WhatsAppLoginActivity.class);
        assertEquals(DashboardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void linkWithoutATokenOrWithABadOneSaysExpired() {
        for (String link : new String[] {"hnb://login", "hnb://login?token=not-a-jwt"}) {
            WhatsAppLoginActivity login = Robolectric.buildActivity(WhatsAppLoginActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
            // Runs the callbacks posted to the main looper, so the result of the token check is on
            // screen before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(link, TestSupport.texts(login).contains("That sign-in link has expired. Try again."));
            assertNull(FirebaseAuth.getInstance().getCurrentUser());
            assertFalse(login.isFinishing());
        }
    }
}
