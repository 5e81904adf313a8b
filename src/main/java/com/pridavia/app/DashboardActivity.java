/*
 * Shows the signed-in customer's profile screen: a greeting, the points wallet with a referral
 * card, the active order, and theme and offer switches. onCreate sends the user to the WhatsApp
 * login screen when the backend is not ready or nobody is signed in; otherwise it builds the
 * static layout. onStart and Refresh call load, which starts a Firestore profile read and two
 * CustomerApi calls on a small thread pool. Every result is posted back to the UI thread and
 * applied only while current() confirms the same load generation, visibility and user, so late
 * replies from an older load, a stopped screen or a different account are dropped. onStop advances
 * the generation and clears both result panes.
 */
package com.pridavia.app;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.Source;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DashboardActivity extends ComponentActivity {
    /**
     * Two threads let the rewards and order-history requests run at the same time; the pool is
     * also handed to order cards and is stopped in onDestroy.
     */
    private final ExecutorService network = Executors.newFixedThreadPool(2);
    private TextView greeting;
    private LinearLayout wallet;
    private LinearLayout active;
    private Switch offers;
    private boolean updatingOffers;
    /**
     * Incremented on every load and every onStop. Callbacks compare their captured value with it
     * to detect that a newer load or a stop has happened since they started.
     */
    private int generation;
    private boolean visible;

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!AccountBackend.ready(this) || AccountBackend.auth().getCurrentUser() == null) {
            startActivity(new Intent(this, WhatsAppLoginActivity.class)); finish(); return;
        }
        LinearLayout page = AccountUi.page(this,"Your space", "");
        greeting = AccountUi.text(this, page, "Hello"); greeting.setTextSize(20);
        AccountUi.text(this, page, AccountBackend.auth().getCurrentUser().getPhoneNumber()).setTextSize(13);
        wallet = new LinearLayout(this); wallet.setOrientation(LinearLayout.VERTICAL); page.addView(wallet);
        active = new LinearLayout(this); active.setOrientation(LinearLayout.VERTICAL); page.addView(active);
        AccountUi.button(this, page, "Orders & tracking  \u2192",
                view -> startActivity(new Intent(this, OrdersActivity.class)));
        AccountUi.link(this, page, "Edit details & address",
                view -> startActivity(new Intent(this, AccountActivity.class)));

        LinearLayout preferences = AccountUi.card(this, page);
        Switch darkMode = new Switch(this);
        darkMode.setText("Dark theme");
        darkMode.setTextColor(ThemePrefs.ink(this));
        darkMode.setTextSize(16);
        darkMode.setMinHeight(AccountUi.dp(this, 52));
        darkMode.setChecked(ThemePrefs.dark(this));
        preferences.addView(darkMode);
        // The choice is saved before recreate() so that the rebuilt activity reads the new theme
        // when it builds its views.
        darkMode.setOnCheckedChangeListener((set, dark) -> { ThemePrefs.setDark(this, dark); recreate(); });

        offers = new Switch(this);
        offers.setText("Offers & updates"); offers.setTextColor(ThemePrefs.ink(this));
        offers.setMinHeight(AccountUi.dp(this, 52));
        // The switch shows on only when the user opted in and notifications are also enabled at
        // system level, so turning notifications off in system settings displays as off.
        boolean enabled = getSharedPreferences("notification_preferences", MODE_PRIVATE).getBoolean("enabled", false) &&
                getSystemService(NotificationManager.class).areNotificationsEnabled();
        offers.setChecked(enabled);
        preferences.addView(offers);
        offers.setOnCheckedChangeListener((set, allowed) -> {
            // updatingOffers is true only while onRequestPermissionsResult resyncs the switch, so
            // that programmatic change does not request or revoke notifications again.
            if (updatingOffers) return;
            if (allowed) NotificationSupport.requestDirect(this); else NotificationSupport.signOut(this);
        });
        AccountUi.link(this, page, "Refresh", view -> load());
        AccountUi.link(this, page, "Privacy policy",
                view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/policies/privacy-policy"))));
        // Notification sign-out runs before the auth sign-out. The clear-task flags empty the back
        // stack, so Back cannot return to this screen.
        AccountUi.link(this, page, "Sign out", view -> { NotificationSupport.signOut(this); AccountBackend.auth().signOut(); startActivity(new Intent(this, WhatsAppLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)); finish(); });
        AccountUi.dock(this, "Profile");
    }

    @Override protected void onStart() { super.onStart(); visible = true; load(); }
    /**
     * Bumping the generation here invalidates every callback still in flight, and clearing the
     * panes means a restart shows fresh placeholders instead of old data.
     */
    @Override protected void onStop() { visible = false; generation++; wallet.removeAllViews(); active.removeAllViews(); super.onStop(); }

    /**
     * The uid comparison rejects a result that arrives after another account has signed in, even
     * when the generation still matches.
     */
    private boolean current(int token, String uid) {
        return visible && token == generation && AccountBackend.auth().getCurrentUser() != null && uid.equals(AccountBackend.auth().getCurrentUser().getUid());
    }

    private void load() {
        if (AccountBackend.auth().getCurrentUser() == null) return;
        // The pre-increment gives this load its own token, so a second tap on Refresh makes every
        // callback from the first load fail current().
        final int token = ++generation;
        // The user is captured once, so both requests and every current() check refer to the
        // account that was signed in when the load began.
        final FirebaseUser owner = AccountBackend.auth().getCurrentUser();
        wallet.removeAllViews(); active.removeAllViews();
        AccountUi.text(this, wallet, "Loading points…"); AccountUi.text(this, active, "Loading orders…");
        // Source.SERVER skips the local cache. The listener is tied to the activity, and a failed
        // read leaves the greeting as "Hello".
        AccountBackend.profile().get(Source.SERVER).addOnSuccessListener(this, snapshot -> {
            if (current(token, owner.getUid())) greeting.setText("Hello, " + (snapshot.getString("firstName") == null ? "there" : snapshot.getString("firstName")));
        });
        network.execute(() -> {
            try {
                JSONObject rewards = CustomerApi.get("/v1/rewards", owner);
                runOnUiThread(() -> { if (current(token, owner.getUid())) showWallet(rewards); });
            } catch (Exception ignored) {
                // Any failure, including AccountException and timeouts, ends up in this same retry
                // message.
                runOnUiThread(() -> { if (current(token, owner.getUid())) { wallet.removeAllViews(); AccountUi.text(this, wallet, "Points unavailable. Tap Refresh."); } });
            }
        });
        network.execute(() -> {
            try {
                JSONObject history = CustomerApi.get("/v1/order-history", owner);
                runOnUiThread(() -> {
                    if (!current(token, owner.getUid())) return;
                    active.removeAllViews(); AccountUi.text(this, active, "Active order").setTextSize(21);
                    JSONArray list = history.optJSONArray("orders"); JSONObject match = null;
                    // Only the first entry marked active is shown; when none is marked active, the
                    // status decides which message appears instead.
                    if (list != null) for (int index = 0; index < list.length(); index++) if (list.optJSONObject(index).optBoolean("active")) { match = list.optJSONObject(index); break; }
                    if (match != null) OrderCards.show(this, active, match, network, false);
                    else AccountUi.text(this, active, "linked".equals(history.optString("status")) ? "No active orders" : "Your membership is being verified.").setTextSize(14);
                });
            } catch (Exception ignored) {
                runOnUiThread(() -> { if (current(token, owner.getUid())) { active.removeAllViews(); AccountUi.text(this, active, "Orders unavailable. Tap Refresh."); } });
            }
        });
    }

    /**
     * The points card is always drawn. It shows the number only when status is "linked"; for
     * example, a linked reply without availablePoints shows 0 through optLong.
     */
    private void showWallet(JSONObject rewards) {
        wallet.removeAllViews();
        LinearLayout balance = AccountUi.card(this, wallet); balance.setBackground(AccountUi.shape(this, AccountUi.ACCENT, 24));
        AccountUi.text(this, balance, "YOUR POINTS").setTextColor(Color.WHITE);
        TextView points = AccountUi.text(this, balance, "linked".equals(rewards.optString("status")) ? String.valueOf(rewards.optLong("availablePoints")) : "—"); points.setTextColor(Color.WHITE); points.setTextSize(48); points.setTypeface(null, Typeface.BOLD);
        AccountUi.text(this, balance, "Available credit points").setTextColor(Color.WHITE);
        // Returns before the referral card, so an unverified account never sees a code or a share
        // link.
        if (!"linked".equals(rewards.optString("status"))) { AccountUi.text(this, wallet, "Your membership is being verified."); return; }
        String code = rewards.optString("referralCode", "");
        // The pattern allows only 4 to 40 letters, digits, underscores or hyphens, so the code can
        // be appended to the link path as is. The empty default fails the match and skips the
        // card.
        if (code.matches("[A-Za-z0-9_-]{4,40}")) {
            String link = "https://shop.example/apps/hnb-referrals/r/" + code;
            LinearLayout referral = AccountUi.card(this, wallet); AccountUi.text(this, referral, "Invite a friend").setTextSize(22); TextView text = AccountUi.text(this, referral, code); text.setTextSize(28); text.setTextIsSelectable(true); AccountUi.text(this, referral, "50 points after their first paid order is delivered.").setTextSize(13);
            AccountUi.link(this, referral, "Copy code", view -> { ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Referral code", code)); Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show(); });
            AccountUi.button(this, referral, "Share invite  \u2197", view -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Join Sagewood Tea Co with my code " + code + ": " + link), "Share invite")));
            AccountUi.link(this, referral, "Copy link", view -> { ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Referral link", link)); Toast.makeText(this, "Link copied", Toast.LENGTH_SHORT).show(); });
        }
    }

    @Override public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results); NotificationSupport.onPermissionResult(this, code);
        // After NotificationSupport handles the result, the switch is set again from the stored
        // preference and the system state. updatingOffers stops the listener from reacting to that
        // change.
        updatingOffers = true; offers.setChecked(getSharedPreferences("notification_preferences", MODE_PRIVATE).getBoolean("enabled", false) && getSystemService(NotificationManager.class).areNotificationsEnabled()); updatingOffers = false;
    }
    @Override protected void onDestroy() { network.shutdownNow(); super.onDestroy(); }
}
