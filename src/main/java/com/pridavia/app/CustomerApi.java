/*
 * Performs authenticated HTTPS JSON calls to one fixed host. get and post both go through request,
 * which first checks the path and body against a fixed allow-list and validates the base URL. It
 * then blocks for up to 20 seconds each for the Firebase ID token and the App Check token, and
 * sends both as headers. Only status 200 or 201 yields a parsed JSONObject, capped at 128 KiB; 409
 * raises AccountException and every other status an IOException. Because Tasks.await blocks, and
 * throws on the main thread, callers must run these calls on a background thread.
 */
package com.pridavia.app;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.auth.FirebaseUser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

// Sends the Firebase Auth ID token and App Check token with every request.
final class CustomerApi {
    private CustomerApi() {}

    /**
     * The body is always null here, so only the read-only paths pass the check: get("/v1/rewards")
     * proceeds, while get("/v1/purchase-intents") throws IllegalArgumentException.
     */
    static JSONObject get(String path, FirebaseUser user) throws Exception {
        return request(path, user, null);
    }

    static JSONObject post(String path, FirebaseUser user, JSONObject body) throws Exception {
        return request(path, user, body);
    }

    private static JSONObject request(String path, FirebaseUser user, JSONObject body) throws Exception {
        // Only known paths are allowed: reads without a body, writes with one.
        boolean purchaseIntent = body != null && "/v1/purchase-intents".equals(path);
        // The prefix test lets order history take an after= query, while the other read paths must
        // match exactly.
        boolean readOnly = body == null && ("/v1/orders".equals(path) || "/v1/rewards".equals(path) || "/v1/order-history".equals(path) ||
                path.startsWith("/v1/order-history?after="));
        boolean checkoutHandoff = body != null && "/v1/checkout-handoffs".equals(path);
        boolean registrationUpdate = body != null && "/v1/register-commerce".equals(path);
        // Rejection happens before any token fetch or connection, so a disallowed path costs no
        // network work.
        if (!readOnly && !purchaseIntent && !checkoutHandoff && !registrationUpdate) throw new IllegalArgumentException();
        URL base = new URL("https://hnb-customer-accounts.example");
        // Requiring https, no user info, query or fragment, an empty or root path and the default
        // or 443 port means new URL(base, path) resolves an absolute path like "/v1/rewards" onto
        // this host's root.
        if (!base.getProtocol().equals("https") || base.getUserInfo() != null || base.getQuery() != null ||
                base.getRef() != null || (!base.getPath().isEmpty() && !base.getPath().equals("/")) ||
                (base.getPort() != -1 && base.getPort() != 443)) {
            throw new IllegalArgumentException();
        }
        // Passing false returns the cached token unless it has expired; a slow or failed fetch
        // surfaces as a TimeoutException or ExecutionException from Tasks.await.
        String token = Tasks.await(user.getIdToken(false), 20, TimeUnit.SECONDS).getToken();
        String appCheck = Tasks.await(FirebaseAppCheck.getInstance().getAppCheckToken(false),
                20, TimeUnit.SECONDS).getToken();
        // The cast holds because the base scheme was checked to be https above.
        HttpsURLConnection connection = (HttpsURLConnection) new URL(base, path).openConnection();
        try {
            // A 3xx reply is not followed; it falls through to the generic IOException, so the
            // tokens go only to this host.
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setRequestProperty("X-Firebase-AppCheck", appCheck);
            connection.setRequestProperty("Accept", "application/json");
            connection.setUseCaches(false);
            if (body != null) {
                byte[] data = body.toString().getBytes(StandardCharsets.UTF_8);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                // The fixed length comes from the encoded bytes rather than the string length, so
                // multi-byte characters are counted correctly and the body is streamed without
                // buffering.
                connection.setFixedLengthStreamingMode(data.length);
                try (OutputStream output = connection.getOutputStream()) { output.write(data); }
            }
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {
                try (InputStream input = connection.getInputStream();
                     ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        // The cap is checked before each write. For example, 130000 bytes buffered
                        // plus a 4096-byte read gives 134096, which is more than 131072, so the
                        // call fails.
                        if (output.size() + read > 128 * 1024) throw new IOException("response_too_large");
                        output.write(buffer, 0, read);
                    }
                    // A body that is not a JSON object makes the constructor throw JSONException,
                    // which propagates to the caller.
                    return new JSONObject(output.toString("UTF-8"));
                }
            }
            if (status == HttpURLConnection.HTTP_CONFLICT) throw new AccountException("account_link_pending");
            throw new IOException("account_unavailable");
        } finally { connection.disconnect(); }
    }

    /**
     * The message is always the generic one, so callers must read code to tell a pending account
     * link apart from other failures; as an IOException it is also caught by plain IOException
     * handlers.
     */
    static final class AccountException extends IOException {
        final String code;
        AccountException(String code) { super("account_unavailable"); this.code = code; }
    }
}
