/*
 * Runs AccountActivity under Robolectric against a local AccountsServer seeded with one linked and
 * one unlinked customer. Each test signs in and seeds "Old" as the profile's first name. It then
 * waits for the form to show that name, types a new first name and taps Save. Finally it checks
 * the profile, the details the server stored and the text on screen.
 */
package com.pridavia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.SetOptions;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AccountsServer server;

    @Before public void start() throws Exception {
        // u-pending is not linked, and the tests expect registering it to answer with the
        // pending-link code.
        server = new AccountsServer("{'u-linked': {status: 'linked'}, 'u-pending': {status: 'new'}}");
    }

    @After public void stop() {
        server.stop();
        // Signing out after each test keeps one test's user from carrying into the next.
        FirebaseAuth.getInstance().signOut();
    }

    /** The first name field, found as the first EditText after its label. */
    private static EditText firstName(AccountActivity account) {
        // The label and the inputs are siblings in the page column, so the search starts from the
        // label's parent. FIELDS begins with firstName, so the first EditText found is that field.
        ViewGroup column = (ViewGroup) TestSupport.find(account.getWindow().getDecorView(), "First name").getParent();
        for (int index = 0; index < column.getChildCount(); index++) {
            View child = column.getChildAt(index);
            if (child instanceof EditText) return (EditText) child;
        }
        throw new AssertionError("no field");
    }

    private AccountActivity open(String uid, String name) throws Exception {
        TestSupport.signIn(uid);
        AccountBackend.profile().set(Collections.singletonMap("firstName", "Old"), SetOptions.merge());
        AccountActivity account = Robolectric.setupActivity(AccountActivity.class);
        // Waiting for "Old" ensures the profile read has already filled the form, so it cannot
        // overwrite the name typed next.
        TestSupport.waitUntil(() -> firstName(account).getText().toString().equals("Old"));
        firstName(account).setText(name);
        TestSupport.click(account, "Save");
        return account;
    }

    @Test public void savedDetailsReachProfileServerAndDashboard() throws Exception {
        // The spaces check that save() trims before writing.
        AccountActivity account = open("u-linked", " Mira ");
        // The activity finishes only on the success path, so this waits for the server round trip.
        TestSupport.waitUntil(account::isFinishing);
        assertEquals("Mira", AccountBackend.profile().get().getResult().getString("firstName"));
        assertEquals("Mira", server.customers.getJSONObject("u-linked").getJSONObject("details").getString("firstName"));
        // A new dashboard reads the merged profile and greets the user by the new first name.
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        TestSupport.waitUntil(() -> TestSupport.texts(dashboard).contains("Hello, Mira"));
    }

    @Test public void pendingLinkSaysVerification() throws Exception {
        AccountActivity account = open("u-pending", "Jo");
        TestSupport.waitUntil(() -> TestSupport.texts(account).contains("Saved. Your membership is being verified."));
        // The pending path keeps the screen open.
        assertFalse(account.isFinishing());
        // Registration moved this customer on the server from new to pending.
        assertEquals("pending", server.customers.getJSONObject("u-pending").getString("status"));
    }

    @Test public void emptyFirstNameSavesNothing() throws Exception {
        AccountActivity account = open("u-linked", "  ");
        // Checked straight after the tap without waiting, because the empty-name path returns
        // before any background work.
        assertTrue(TestSupport.texts(account).contains("Enter your first name."));
        assertEquals("Old", AccountBackend.profile().get().getResult().getString("firstName"));
        // No details reached the server.
        assertNull(server.customers.getJSONObject("u-linked").optJSONObject("details"));
    }
}
