/*
 * A pass-through screen with no layout. It checks the intent's uid extra against the signed-in
 * user, logs the push receipt, opens either an https url or the dashboard, and finishes.
 */
package com.pridavia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.google.firebase.auth.FirebaseUser;

/**
 * Opened from an offer notification: records "opened" for the addressed, signed-in user and opens the offer.
 */
public final class OfferActivity extends ComponentActivity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FirebaseUser user = AccountBackend.ready(this) ? AccountBackend.auth().getCurrentUser() : null;
        // A missing uid extra never equals the user's id, so such intents also go to sign-in.
        if (user == null || !user.getUid().equals(getIntent().getStringExtra("uid"))) {
            startActivity(new Intent(this, WhatsAppLoginActivity.class)); finish(); return;
        }
        PushEvents.record(this, getIntent().getStringExtra("receipt"), "opened");
        String url = getIntent().getStringExtra("url");
        // Only https urls are opened with ACTION_VIEW; any other url, or none, falls back to
        // DashboardActivity.
        startActivity(url != null && url.startsWith("https://") ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                : new Intent(this, DashboardActivity.class));
        finish();
    }
}
