/*
 * Forwards straight to WhatsAppLoginActivity and finishes, so it never shows a screen of its own.
 */
package com.pridavia.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public final class LoginActivity extends ComponentActivity {
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        startActivity(new Intent(this, WhatsAppLoginActivity.class));
        finish();
    }
}
