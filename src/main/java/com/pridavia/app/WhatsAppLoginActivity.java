package com.pridavia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

/**
 * Sign-in goes through WhatsApp: the shop's reply carries hnb://login?token=<custom token>, which comes back
 * here (onCreate, or onNewIntent while this screen is open) and signs the user in.
 */
public final class WhatsAppLoginActivity extends ComponentActivity {
    private static final String SHOP_WHATSAPP = "447700900461";
    private TextView notice;

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A signed-in user skips this screen entirely.
        if (AccountBackend.ready(this) && AccountBackend.auth().getCurrentUser() != null) {
            startActivity(new Intent(this, DashboardActivity.class)); finish(); return;
        }
        LinearLayout page = AccountUi.page(this, "Sign in", "We send your sign-in link on WhatsApp.");
        AccountUi.button(this, page, "Continue in WhatsApp", view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + SHOP_WHATSAPP + "?text=" + Uri.encode("Sign me in to Sagewood Tea Co")))));
        notice = AccountUi.text(this, page, "");
        signIn(getIntent());
    }

    /**
     * setIntent makes later getIntent() calls see the link that arrived last.
     */
    @Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); setIntent(intent); signIn(intent); }

    private void signIn(Intent intent) {
        Uri link = intent.getData();
        // Other launches, such as from the launcher, only show the screen.
        if (link == null || !"hnb".equals(link.getScheme()) || !"login".equals(link.getHost())) return;
        String token = link.getQueryParameter("token");
        // A link with no token or an empty one shows the expired message without contacting
        // Firebase.
        if (token == null || token.isEmpty()) { expired(); return; }
        // The dashboard opens on a cleared task, so Back can't return to the sign-in screen.
        AccountBackend.auth().signInWithCustomToken(token)
                .addOnSuccessListener(this, result -> { startActivity(new Intent(this, DashboardActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)); finish(); })
                .addOnFailureListener(this, error -> expired());
    }

    private void expired() { notice.setText("That sign-in link has expired. Try again."); }
}
