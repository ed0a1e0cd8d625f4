// Replacement for the game maker's push server, which can't be had: one record per device token,
// on the JDK's own HTTP server. Start: java stubs/de/dordalix/pushserver/PushServer.java PORT
package de.dordalix.pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class PushServer {

    /** Form fields by device token. */
    public static final Map<String, Map<String, String>> records = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/register", exchange -> answer(exchange, null));
        server.createContext("/levelup", exchange -> answer(exchange, "level"));
        server.createContext("/notification", exchange -> answer(exchange, "date"));
        server.start();
        return server;
    }

    /** Stores the whole record on /register, else sets the given field on a known token's. */
    private static void answer(HttpExchange exchange, String field) throws IOException {
        Map<String, String> form = new TreeMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        String token = form.get("token");
        Map<String, String> record = field == null ? form : records.get(token);
        int code = 200;
        if (token == null || record == null) {
            code = 404;
        } else {
            if (field != null) {
                record.put(field, form.get(field));
            }
            records.put(token, record);
            System.out.println(record);
        }
        exchange.sendResponseHeaders(code, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("Push server on port " + args[0]);
    }
}
