// Stand-in for the app's HTTPS Cloud Functions (not served here): a loopback HTTP server that
// answers POST /voicemails-twilioHandler/trigger-call as the call-placing service would, without
// placing any call. The app reaches it through its cloud_functions_base_url setting.
package com.google.firebase.functions;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpsFunctionsServer {
    private static HttpServer server;
    private static final List<String> calls = new ArrayList<>();

    private HttpsFunctionsServer() {}

    /** Listens on the loopback port, once per process. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/voicemails-twilioHandler/trigger-call", HttpsFunctionsServer::triggerCall);
        server.start();
    }

    /** The calls asked for so far, as "phone eventCode". */
    public static synchronized List<String> getRequestedCalls() {
        return new ArrayList<>(calls);
    }

    /**
     * A call needs a bearer token, a phone number in international form and an event code; the
     * answer is {success: true} or {success: false, error}.
     */
    private static void triggerCall(HttpExchange exchange) throws IOException {
        String error = null;
        int status = 200;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            String phone = body.optString("phone"), eventCode = body.optString("eventCode");
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                error = "Method not allowed";
            } else if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= 7) {
                status = 401;
                error = "Unauthorized";
            } else if (!phone.matches("\\+[0-9]{8,15}") || eventCode.isEmpty()) {
                error = "Invalid phone number or event code";
            } else {
                synchronized (HttpsFunctionsServer.class) {
                    calls.add(phone + " " + eventCode);
                }
            }
        } catch (JSONException e) {
            status = 400;
            error = "Bad request";
        }
        String answer = error == null ? "{\"success\":true}" : "{\"success\":false,\"error\":" + JSONObject.quote(error) + "}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
