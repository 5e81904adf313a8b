/*
 * Renders one order object from the server as a new card in the given column. Every field is read
 * with an opt* call, so a missing key gives empty text, 0 or false. The caller supplies the
 * network executor, so the payment handoff runs on that screen's thread and stops when the screen
 * shuts it down. The checkout url that comes back is opened with ACTION_VIEW on the main thread.
 */
package com.pridavia.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

// One order as a card: name, status, total, tracking, and (detailed) its line items; payable orders hand off
// to checkout.
final class OrderCards {
    private OrderCards() {}

    static void show(Activity activity, LinearLayout parent, JSONObject order, ExecutorService network, boolean detailed) {
        LinearLayout card = AccountUi.card(activity, parent);
        AccountUi.text(activity, card, order.optString("name")).setTextSize(18);
        AccountUi.text(activity, card, order.optString("status"));
        // total and currency are shown exactly as given and are not formatted: "18.50" and "GBP"
        // give "18.50 GBP".
        AccountUi.text(activity, card, order.optString("total") + " " + order.optString("currency"));
        String tracking = order.optString("trackingUrl");
        // Only https tracking urls get a link. A missing trackingUrl reads as "" and adds nothing.
        if (tracking.startsWith("https://")) {
            AccountUi.link(activity, card, "Track parcel", view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tracking))));
        }
        JSONArray items = order.optJSONArray("lineItems");
        // detailed lets callers leave out the line items; OrdersActivity passes true.
        if (detailed && items != null) {
            for (int index = 0; index < items.length(); index++) {
                JSONObject item = items.optJSONObject(index);
                // Each line reads as the quantity, a multiplication sign, then the title, for
                // example 2 × Sencha.
                AccountUi.text(activity, card, item.optInt("quantity") + " \u00d7 " + item.optString("title")).setTextSize(14);
            }
        }
        if (order.optBoolean("payable")) {
            // The click queues the request on the caller's executor so the main thread does not
            // block.
            AccountUi.button(activity, card, "Complete payment", view -> network.execute(() -> {
                try {
                    // The current user is read when the request runs on the network thread, not
                    // when the card was built.
                    JSONObject handoff = CustomerApi.post("/v1/checkout-handoffs", AccountBackend.auth().getCurrentUser(),
                            new JSONObject().put("orderId", order.optString("id")));
                    // getString throws when the reply has no url, which lands in the catch and
                    // shows the toast.
                    String url = handoff.getString("url");
                    activity.runOnUiThread(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
                } catch (Exception failed) {
                    activity.runOnUiThread(() -> Toast.makeText(activity, "Payment unavailable. Try again.", Toast.LENGTH_SHORT).show());
                }
            }));
        }
    }
}
