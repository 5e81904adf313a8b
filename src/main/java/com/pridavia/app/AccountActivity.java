/*
 * Lets a signed-in customer edit first and last name, email and postal details. The form starts
 * empty and is filled from the Firestore profile once the read succeeds. Save trims the values,
 * merges them into that profile, and then posts them to /v1/register-commerce on a single
 * background thread. The server's answer comes back to the main thread: success shows a toast and
 * closes the screen, an AccountException with code account_link_pending keeps the screen open with
 * a verification note, and any other failure shows a retry message.
 */
package com.pridavia.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Saves the details to the profile, then registers them with the accounts server, which links the membership.
 */
public final class AccountActivity extends ComponentActivity {
    /**
     * FIELDS and LABELS are parallel arrays. Index i gives both the profile and JSON key and the
     * label above inputs[i], so the two arrays must keep the same length and order.
     */
    private static final String[] FIELDS = {"firstName", "lastName", "email", "address", "city", "postcode"};
    private static final String[] LABELS = {"First name", "Last name", "Email", "Address", "City", "Postcode"};
    /**
     * One thread runs the server calls in submission order, so two quick Saves post one after the
     * other.
     */
    private final ExecutorService network = Executors.newSingleThreadExecutor();
    private final EditText[] inputs = new EditText[FIELDS.length];
    private TextView notice;

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Checked before any layout is built, because profile() calls getUid() on the current user
        // and would throw without one.
        if (!AccountBackend.ready(this) || AccountBackend.auth().getCurrentUser() == null) {
            startActivity(new Intent(this, WhatsAppLoginActivity.class)); finish(); return;
        }
        LinearLayout page = AccountUi.page(this, "Edit details & address", "");
        for (int index = 0; index < FIELDS.length; index++) {
            AccountUi.text(this, page, LABELS[index]).setTextSize(13);
            inputs[index] = new EditText(this);
            inputs[index].setTextColor(ThemePrefs.ink(this));
            page.addView(inputs[index]);
        }
        AccountUi.button(this, page, "Save", view -> save());
        notice = AccountUi.text(this, page, "");
        // The listener is tied to this activity, so it is dropped once the activity stops. A field
        // missing from the profile gives null, which setText shows as empty.
        AccountBackend.profile().get().addOnSuccessListener(this, snapshot -> {
            for (int index = 0; index < FIELDS.length; index++) inputs[index].setText(snapshot.getString(FIELDS[index]));
        });
    }

    private void save() {
        Map<String, Object> details = new HashMap<>();
        // Trimming happens before the check, so "  " counts as empty and " Mira " is saved as
        // "Mira".
        for (int index = 0; index < FIELDS.length; index++) details.put(FIELDS[index], inputs[index].getText().toString().trim());
        // Returns before any write, leaving both the profile and the server untouched.
        if (details.get("firstName").toString().isEmpty()) { notice.setText("Enter your first name."); return; }
        // Read on the main thread, so the background call uses the user who pressed Save.
        final FirebaseUser owner = AccountBackend.auth().getCurrentUser();
        // The merge keeps profile fields outside FIELDS, such as fcmToken. The server call below
        // starts without waiting for this write.
        AccountBackend.profile().set(details, SetOptions.merge());
        network.execute(() -> {
            try {
                CustomerApi.post("/v1/register-commerce", owner, new JSONObject(details));
                // isDestroyed keeps a late reply from touching a screen the user has already left.
                runOnUiThread(() -> { if (!isDestroyed()) { Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show(); finish(); } });
            } catch (CustomerApi.AccountException pending) {
                // A 409 is told apart only by its code.
                failed("account_link_pending".equals(pending.code) ? "Saved. Your membership is being verified." : "Couldn't save. Try again.");
            } catch (Exception other) {
                failed("Couldn't save. Try again.");
            }
        });
    }

    /**
     * Posts to the main thread because it is called from the network thread.
     */
    private void failed(String text) { runOnUiThread(() -> { if (!isDestroyed()) notice.setText(text); }); }

    /**
     * shutdownNow interrupts a request still in flight when the screen closes.
     */
    @Override protected void onDestroy() { network.shutdownNow(); super.onDestroy(); }
}
