/*
 * Runs the order history screen against a local accounts server seeded in start and stopped in
 * stop. The tests check paging with a Load more button, the Complete payment action (which either
 * opens a checkout link or shows a toast), and the screen shown to a customer whose membership is
 * not yet linked. Tests reach into server.customers to change what later requests return.
 */
package com.pridavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private AccountsServer server;

    @Before public void start() throws Exception {
        // Seeds seven orders, newest first, with ids o/7 down to o/1. Each order's quantity equals
        // its number, and only order 5 is payable. With the server's page size of five, this gives
        // two pages: o/7 to o/3, then o/2 and o/1.
        JSONArray orders = new JSONArray();
        for (int number = 7; number >= 1; number--) {
            orders.put(new JSONObject().put("id", "o/" + number).put("name", "Order #" + number).put("status", "Paid")
                    .put("total", "10.00").put("currency", "GBP").put("payable", number == 5)
                    .put("lineItems", new JSONArray().put(new JSONObject().put("title", "Oolong").put("quantity", number))));
        }
        // u-orders is linked and owns the orders; u-new is pending and has none.
        server = new AccountsServer(new JSONObject().put("u-orders", new JSONObject().put("status", "linked").put("orders", orders))
                .put("u-new", new JSONObject().put("status", "pending")).toString());
    }

    /**
     * The server holds port 443, so it must stop before the next test's server can bind the same
     * port.
     */
    @After public void stop() {
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test public void historyPagesWithLoadMoreAndDetails() throws Exception {
        TestSupport.signIn("u-orders");
        OrdersActivity orders = Robolectric.setupActivity(OrdersActivity.class);
        // Order #3 is the last order on the first page, so its arrival means the whole page is
        // shown.
        TestSupport.waitUntil(() -> TestSupport.texts(orders).contains("Order #3"));
        String shown = TestSupport.texts(orders);
        // Each order shows its fields one to a line; order 7 has quantity 7, so it reads 7 ×
        // Oolong. Order #2 must not appear yet because it is on the second page.
        assertTrue(shown, shown.contains("Order #7\nPaid\n10.00 GBP\n7 \u00d7 Oolong\n") && !shown.contains("Order #2"));
        // Load more asks for orders after the cursor o/3. The server returns o/2 and o/1 with no
        // further cursor, so the button should disappear.
        TestSupport.click(orders, "Load more");
        TestSupport.waitUntil(() -> TestSupport.texts(orders).contains("Order #1"));
        shown = TestSupport.texts(orders);
        assertTrue(shown, shown.indexOf("Order #3") < shown.indexOf("Order #2") && !shown.contains("Load more"));
        // Splitting on Order #2 followed by a newline gives one more piece than the number of
        // matches, so this checks that the second page was added exactly once.
        assertEquals(1, shown.split("Order #2\n").length - 1);
    }

    @Test public void completePaymentOpensTheHandoffOrSaysUnavailable() throws Exception {
        TestSupport.signIn("u-orders");
        OrdersActivity orders = Robolectric.setupActivity(OrdersActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(orders).contains("Complete payment"));
        // Index 2 of the newest-first list is order 5. Editing the seeded JSON in place changes
        // what the server answers on the next request.
        JSONObject fifth = server.customers.getJSONObject("u-orders").getJSONArray("orders").getJSONObject(2);
        // With no payable match, the server sends its default 404 with no url, and the app should
        // show the unavailable toast.
        fifth.put("payable", false);
        TestSupport.click(orders, "Complete payment");
        TestSupport.waitUntil(() -> "Payment unavailable. Try again.".equals(ShadowToast.getTextOfLatestToast()));
        fifth.put("payable", true);
        TestSupport.click(orders, "Complete payment");
        // The handoff request is asynchronous, so the test waits until an activity start has been
        // recorded before reading it.
        TestSupport.waitUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(orders).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, checkout.getAction());
        assertEquals("https://shop.example/checkouts/o/5", checkout.getData().toString());
    }

    @Test public void unlinkedCustomerSeesVerificationAndTheDockLeadsToProfile() throws Exception {
        TestSupport.signIn("u-new");
        OrdersActivity orders = Robolectric.setupActivity(OrdersActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(orders).contains("Your membership is being verified."));
        // Orders is the current screen, so tapping its dock item should start nothing.
        TestSupport.click(orders, "Orders");
        assertNull(shadowOf(orders).getNextStartedActivity());
        TestSupport.click(orders, "Profile");
        assertEquals(DashboardActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }
}
