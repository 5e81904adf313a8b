// Stand-in for the customer accounts server https://hnb-customer-accounts.example (not reachable here): an
// HTTPS server on 127.0.0.1:443 with a self-signed certificate (server.p12). The test JVM is pointed at it by
// settings: the hosts file beside this file and truststore.p12. Per uid it keeps status, availablePoints,
// referralCode and orders (newest first), seeded from the JSON that a test gives.
package com.pridavia.app;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountsServer {
    private static final int PAGE = 5;
    private final HttpsServer server;
    final JSONObject customers;

    /** Starts serving the customers of seed: {uid: {status, availablePoints, referralCode, orders}}. */
    AccountsServer(String seed) throws Exception {
        customers = new JSONObject(seed);
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream input = new FileInputStream("stubs/accounts/server.p12")) { keys.load(input, password); }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
    }

    void stop() { server.stop(0); }

    private synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        int status = 404;
        JSONObject answer = new JSONObject();
        try {
            String bearer = exchange.getRequestHeaders().getFirst("Authorization");
            String appCheck = exchange.getRequestHeaders().getFirst("X-Firebase-AppCheck");
            if (bearer == null || !bearer.startsWith("Bearer ") || appCheck == null || appCheck.isEmpty()) {
                status = 401;
            } else {
                String uid = new JSONObject(new String(Base64.getUrlDecoder().decode(bearer.substring(7).split("\\.")[1]),
                        StandardCharsets.UTF_8)).getString("sub");
                if (!customers.has(uid)) customers.put(uid, new JSONObject().put("status", "new"));
                JSONObject customer = customers.getJSONObject(uid);
                JSONArray orders = customer.optJSONArray("orders") == null ? new JSONArray() : customer.getJSONArray("orders");
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                boolean post = "POST".equals(exchange.getRequestMethod());
                JSONObject body = post ? new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)) : null;
                if (!post && path.equals("/v1/rewards")) {
                    status = 200;
                    answer.put("status", customer.getString("status")).put("availablePoints", customer.optLong("availablePoints"))
                            .put("referralCode", customer.optString("referralCode"));
                } else if (!post && path.equals("/v1/order-history")) {
                    int start = 0;
                    if (query != null && query.startsWith("after=")) {
                        String after = URLDecoder.decode(query.substring(6), "UTF-8");
                        while (start < orders.length() && !orders.getJSONObject(start).getString("id").equals(after)) start++;
                        start++;
                    }
                    JSONArray page = new JSONArray();
                    for (int index = start; index < Math.min(start + PAGE, orders.length()); index++) page.put(orders.get(index));
                    status = 200;
                    answer.put("status", customer.getString("status")).put("orders", page);
                    if (start + PAGE < orders.length()) answer.put("nextCursor", orders.getJSONObject(start + PAGE - 1).getString("id"));
                } else if (post && path.equals("/v1/register-commerce")) {
                    customer.put("details", body);
                    if ("linked".equals(customer.getString("status"))) {
                        status = 200;
                        answer.put("status", "linked");
                    } else {
                        customer.put("status", "pending");
                        status = 409;
                    }
                } else if (post && path.equals("/v1/checkout-handoffs")) {
                    for (int index = 0; index < orders.length(); index++) {
                        JSONObject order = orders.getJSONObject(index);
                        if (order.getString("id").equals(body.optString("orderId")) && order.optBoolean("payable")) {
                            status = 201;
                            answer.put("url", "https://shop.example/checkouts/" + order.getString("id"));
                        }
                    }
                }
            }
        } catch (Exception malformed) {
            status = 400;
        }
        byte[] data = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream output = exchange.getResponseBody()) { output.write(data); }
    }
}
