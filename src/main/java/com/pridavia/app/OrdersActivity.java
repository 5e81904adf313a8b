/*
 * Loads the order history from the accounts server on one background thread, a page at a time, and
 * appends each page's orders as detailed cards below the earlier ones. Each reply sets up the next
 * request: a non-empty nextCursor becomes the path used by Load more. The link stays hidden while
 * a request is in flight. A reply whose status is not linked shows only a verification note.
 */
package com.pridavia.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.firebase.auth.FirebaseUser;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order history, a page at a time; "Load more" follows the server's nextCursor.
 */
public final class OrdersActivity extends ComponentActivity {
    private final ExecutorService network = Executors.newSingleThreadExecutor();
    private LinearLayout orders;
    private TextView more;
    /**
     * Path of the next page. Load more reads it, and the link is visible only after a cursor has
     * set it.
     */
    private String next;

    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!AccountBackend.ready(this) || AccountBackend.auth().getCurrentUser() == null) {
            startActivity(new Intent(this, WhatsAppLoginActivity.class)); finish(); return;
        }
        LinearLayout page = AccountUi.page(this, "Orders & tracking", "");
        // A separate results column keeps every card above the Load more link, which is added
        // after it.
        orders = new LinearLayout(this); orders.setOrientation(LinearLayout.VERTICAL); page.addView(orders);
        // next is read when the link is tapped, so each tap requests the most recent cursor.
        more = AccountUi.link(this, page, "Load more", view -> load(next));
        AccountUi.dock(this, "Orders");
        // The first page is requested without a cursor.
        load("/v1/order-history");
    }

    private void load(String path) {
        // Hidden until a reply shows there is another page, so a second tap cannot repeat a
        // request that is still running.
        more.setVisibility(View.GONE);
        final FirebaseUser owner = AccountBackend.auth().getCurrentUser();
        network.execute(() -> {
            try {
                JSONObject history = CustomerApi.get(path, owner);
                // Results are drawn on the main thread and dropped if the screen is already gone.
                runOnUiThread(() -> { if (!isDestroyed()) show(history); });
            } catch (Exception ignored) {
                // A failure appends a message without clearing the list, so cards from earlier
                // pages stay.
                runOnUiThread(() -> { if (!isDestroyed()) AccountUi.text(this, orders, "Orders unavailable. Try again."); });
            }
        });
    }

    private void show(JSONObject history) {
        if (!"linked".equals(history.optString("status"))) { AccountUi.text(this, orders, "Your membership is being verified."); return; }
        JSONArray list = history.optJSONArray("orders");
        // "No orders yet" appears only when the column is still empty. An empty later page adds
        // nothing because earlier cards are already there.
        if ((list == null || list.length() == 0) && orders.getChildCount() == 0) AccountUi.text(this, orders, "No orders yet");
        if (list != null) for (int index = 0; index < list.length(); index++) OrderCards.show(this, orders, list.optJSONObject(index), network, true);
        String cursor = history.optString("nextCursor");
        // The cursor is URL-encoded into the query, so "a b" becomes after=a%20b.
        if (!cursor.isEmpty()) { next = "/v1/order-history?after=" + Uri.encode(cursor); more.setVisibility(View.VISIBLE); }
    }

    /**
     * Interrupts any request still running when the screen closes.
     */
    @Override protected void onDestroy() { network.shutdownNow(); super.onDestroy(); }
}
