/*
 * Drives DashboardActivity under Robolectric and checks the text returned by TestSupport.texts,
 * using an AccountsServer seeded from SEED. The tests cover a linked customer, an invalid referral
 * code, an unlinked customer and no server at all. Further tests cover the theme switch, the
 * offers opt-in with its permission prompt, and sign-out. Each test starts its own server only if
 * it needs one, and stop() allows for tests that never started one.
 */
package com.pridavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * In server order u-ana has o3 (inactive), then o2 and o1 (both active). Only o2 has a
     * tracking link and a line item, so the tests can tell which active order is picked and
     * whether its items show. u-bad-code's referral code contains a space and punctuation, and
     * u-new is not linked.
     */
    private static final String SEED = "{'u-ana': {status: 'linked', availablePoints: 120, referralCode: 'ANA-2024', orders: ["
            + "{id: 'o3', name: 'Order #1003', active: false, status: 'Delivered', total: '9.00', currency: 'GBP', lineItems: []},"
            + "{id: 'o2', name: 'Order #1002', active: true, status: 'On its way', total: '18.50', currency: 'GBP',"
            + " trackingUrl: 'https://track.example/o2', lineItems: [{title: 'Sencha', quantity: 2}]},"
            + "{id: 'o1', name: 'Order #1001', active: true, status: 'Packed', total: '4.00', currency: 'GBP', lineItems: []}]},"
            + "'u-bad-code': {status: 'linked', availablePoints: 5, referralCode: 'no spaces!'},"
            + "'u-new': {status: 'pending'}}";
    private AccountsServer server;

    @After public void stop() {
        // server stays null in tests that run without one, such as serverDownShowsBothFailures.
        if (server != null) server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    private DashboardActivity open(String uid) throws Exception {
        TestSupport.signIn(uid);
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        // Returns once the screen no longer shows Loading.
        TestSupport.waitUntil(() -> !TestSupport.texts(dashboard).contains("Loading"));
        return dashboard;
    }

    @Test public void linkedCustomerSeesGreetingPointsReferralAndActiveOrder() throws Exception {
        server = new AccountsServer(SEED);
        // The greeting is expected to come from the Firestore profile, so firstName is written to
        // customers/u-ana, the same document profile() uses.
        FirebaseFirestore.getInstance().collection("customers").document("u-ana")
                .set(Collections.singletonMap("firstName", "Ana"), SetOptions.merge());
        DashboardActivity dashboard = open("u-ana");
        TestSupport.waitUntil(() -> TestSupport.texts(dashboard).contains("Hello, Ana"));
        String shown = TestSupport.texts(dashboard);
        // Matching several lines in one string checks their order and adjacency as well as their
        // text.
        assertTrue(shown, shown.contains("+447700900001\nYOUR POINTS\n120\n"));
        assertTrue(shown, shown.contains("Invite a friend\nANA-2024\n"));
        // o2 is the first active order in server order, and its tracking url shows as Track
        // parcel.
        assertTrue(shown, shown.contains("Active order\nOrder #1002\nOn its way\n18.50 GBP\nTrack parcel\n"));
        // Only one active order is shown, and without its line items, so neither o1 nor o2's
        // Sencha appears.
        assertFalse(shown, shown.contains("Order #1001") || shown.contains("Sencha"));
        // Copy code is expected to put the plain referral code on the system clipboard.
        TestSupport.click(dashboard, "Copy code");
        assertEquals("ANA-2024", ((android.content.ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test public void referralCardOnlyForAValidCode() throws Exception {
        server = new AccountsServer(SEED);
        String shown = TestSupport.texts(open("u-bad-code"));
        // The points still show, and with no orders seeded the order card says No active orders;
        // only the referral card is left out.
        assertTrue(shown, shown.contains("\n5\n") && shown.contains("No active orders"));
        assertFalse(shown, shown.contains("Invite a friend"));
    }

    @Test public void unlinkedCustomerSeesADashAndVerification() throws Exception {
        server = new AccountsServer(SEED);
        String shown = TestSupport.texts(open("u-new"));
        // With no first name and no link, the greeting is generic and a dash stands in for the
        // points.
        assertTrue(shown, shown.contains("Hello, there\n") && shown.contains("\n—\n"));
        // The points card and the order card both fall back to the verification message.
        assertTrue(shown, shown.contains("Available credit points\nYour membership is being verified.\n"));
        assertTrue(shown, shown.contains("Active order\nYour membership is being verified.\n"));
    }

    @Test public void serverDownShowsBothFailures() throws Exception {
        // No server was started, so both requests fail and each card shows its own error.
        String shown = TestSupport.texts(open("u-ana"));
        assertTrue(shown, shown.contains("Points unavailable. Tap Refresh.") && shown.contains("Orders unavailable. Tap Refresh."));
    }

    @Test public void darkThemeIsStoredAndRepaints() throws Exception {
        TestSupport.signIn("u-ana");
        // buildActivity keeps the controller so the same activity can be inspected after the
        // switch.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        TestSupport.click(controller.get(), "Dark theme");
        // Runs main-thread work queued by the switch before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ThemePrefs.dark(controller.get()));
        View root = ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // 0xFF15160F is the dark page background that AccountUi.page paints, so the root was
        // rebuilt with the new theme.
        assertEquals(0xFF15160F, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test public void offersSwitchAsksForPermissionThenStoresOptIn() throws Exception {
        // Saved before anyone signs in, so only the local preference holds the token. The profile
        // gets it when notifications are enabled.
        NotificationSupport.saveToken(RuntimeEnvironment.getApplication(), "fcm-1");
        TestSupport.signIn("u-offers");
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        TestSupport.click(dashboard, "Offers & updates");
        ShadowActivity.PermissionsRequest asked = shadowOf(dashboard).getLastRequestedPermission();
        // The tap is expected to start the POST_NOTIFICATIONS request rather than enable
        // notifications straight away.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        // Asking alone does not enable; the flag changes only on a granted result.
        assertFalse(dashboard.getSharedPreferences("notification_preferences", 0).getBoolean("enabled", false));
        // The grant is set before the result is delivered, because onPermissionResult re-checks
        // the permission and ignores the result array.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // 0 is PERMISSION_GRANTED, and passing back the request code unchanged lets it match
        // PERMISSION_REQUEST.
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0});
        assertTrue(dashboard.getSharedPreferences("notification_preferences", 0).getBoolean("enabled", false));
        // Runs pending main-thread work before the profile is read back.
        shadowOf(Looper.getMainLooper()).idle();
        // enable() found the stored token and wrote it to the signed-in user's profile.
        assertEquals("fcm-1", AccountBackend.profile().get().getResult().getString("fcmToken"));
    }

    @Test public void signOutClearsTheTaskAndTheToken() throws Exception {
        TestSupport.signIn("u-ana");
        // The user is signed in first this time, so saveToken writes fcm-2 to the profile straight
        // away.
        NotificationSupport.saveToken(RuntimeEnvironment.getApplication(), "fcm-2");
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        TestSupport.click(dashboard, "Sign out");
        // The Firebase session has already ended by the time the click returns.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(WhatsAppLoginActivity.class.getName(), next.getComponent().getClassName());
        // Exactly these two flags: the login screen starts a fresh task, and Back cannot return to
        // the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Signing in as u-ana again points profile() at the same document.
        TestSupport.signIn("u-ana");
        // The token written above is expected to have been cleared from the profile during
        // sign-out.
        assertNull(AccountBackend.profile().get().getResult().getString("fcmToken"));
    }
}
