/*
 * Exercises CustomerApi directly against a local AccountsServer, acting as the signed-in user. It
 * covers a successful get and post and paths refused with IllegalArgumentException. It also covers
 * a pending link reported as AccountException, another error status reported as IOException, and a
 * size limit on replies.
 */
package com.pridavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.io.IOException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerApiTest {
    private AccountsServer server;
    private FirebaseUser user;

    @Before public void start() throws Exception {
        // A new char array is all '\0', so the replace gives 128 × 1024 = 131,072 x characters.
        // That is long enough for the test to expect u-large's reply to exceed CustomerApi's size
        // limit.
        String large = new String(new char[128 * 1024]).replace('\0', 'x');
        server = new AccountsServer("{'u-api': {status: 'linked', availablePoints: 42, referralCode: 'API1'},"
                + "'u-large': {status: 'linked', referralCode: '" + large + "'}}");
        TestSupport.signIn("u-api");
        // The u-api user; responseOverTheSizeLimitIsRefused signs in again and reads its own user.
        user = FirebaseAuth.getInstance().getCurrentUser();
    }

    @After public void stop() {
        server.stop();
        FirebaseAuth.getInstance().signOut();
    }

    @Test public void getAndPostCarryTheTokens() throws Exception {
        JSONObject rewards = CustomerApi.get("/v1/rewards", user);
        assertEquals(42, rewards.getLong("availablePoints"));
        assertEquals("API1", rewards.getString("referralCode"));
        // The same post also stores the sent details against u-api on the server, checked two
        // lines below.
        JSONObject linked = CustomerApi.post("/v1/register-commerce", user, new JSONObject().put("firstName", "Ada"));
        assertEquals("linked", linked.getString("status"));
        assertEquals("Ada", server.customers.getJSONObject("u-api").getJSONObject("details").getString("firstName"));
    }

    @Test public void pathsOutsideTheRulesAreRefusedBeforeSending() {
        // Each case pairs a method with a path outside its rules: an unknown path, /v1/rewards
        // (read with get above) sent as a post, and /v1/checkout-handoffs (sent as a post below)
        // read with get.
        assertThrows(IllegalArgumentException.class, () -> CustomerApi.get("/v1/customers", user));
        assertThrows(IllegalArgumentException.class, () -> CustomerApi.post("/v1/rewards", user, new JSONObject()));
        assertThrows(IllegalArgumentException.class, () -> CustomerApi.get("/v1/checkout-handoffs", user));
    }

    @Test public void conflictAndOtherStatusesFail() throws Exception {
        // With status new, registration answers with the pending code instead of linking.
        server.customers.getJSONObject("u-api").put("status", "new");
        CustomerApi.AccountException pending = assertThrows(CustomerApi.AccountException.class,
                () -> CustomerApi.post("/v1/register-commerce", user, new JSONObject()));
        assertEquals("account_link_pending", pending.code);
        // A handoff for an unknown order id fails, and the test expects an IOException whose
        // message is account_unavailable.
        IOException missing = assertThrows(IOException.class,
                () -> CustomerApi.post("/v1/checkout-handoffs", user, new JSONObject().put("orderId", "none")));
        assertEquals("account_unavailable", missing.getMessage());
    }

    @Test public void responseOverTheSizeLimitIsRefused() {
        TestSupport.signIn("u-large");
        IOException large = assertThrows(IOException.class,
                () -> CustomerApi.get("/v1/rewards", FirebaseAuth.getInstance().getCurrentUser()));
        // The failure is identified by its message.
        assertEquals("response_too_large", large.getMessage());
    }
}
