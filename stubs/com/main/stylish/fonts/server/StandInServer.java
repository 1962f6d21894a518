/*
 * Listens on the loopback address from construction until stop(); port 0 takes a free port that
 * getPort() reports. Search answers are JSON, each match under the key "quotes" in the
 * "quotesList" array, and a missing or empty term matches every line. Posted bodies land in the
 * map that getReceived() returns itself.
 */
package com.main.stylish.fonts.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the quotes server and the app's backend, which are not served here; not the real
 * thing. GET /search?term=x answers the lines of stubs/quotes.txt that contain x (any case). POSTs
 * to stylish_fonts/add_*.php are kept in memory, last body per path, and answered with a status.
 */
public class StandInServer {
    private final Gson gson = new Gson();
    private final List<String> quotes;
    private final Map<String, String> received = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StandInServer(int port) throws IOException {
        quotes = Files.readAllLines(Paths.get("stubs", "quotes.txt"), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", this::search);
        server.createContext("/stylish_fonts/", this::post);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Map<String, String> getReceived() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String term = query == null ? "" : URLDecoder.decode(query.replaceFirst("^term=", ""), "UTF-8");
        List<Map<String, String>> found = new ArrayList<>();
        for (String quote : quotes) {
            if (quote.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT))) {
                found.add(Collections.singletonMap("quotes", quote));
            }
        }
        answer(exchange, Collections.singletonMap("quotesList", found));
    }

    private void post(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        String path = exchange.getRequestURI().getPath();
        received.put(path, body.toString("UTF-8"));
        Map<String, String> response = new HashMap<>();
        response.put("status", "success");
        response.put("message", path.substring(path.lastIndexOf('/') + 1) + " received");
        answer(exchange, response);
    }

    private void answer(HttpExchange exchange, Object response) throws IOException {
        byte[] json = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in quotes server and backend on http://127.0.0.1:" + server.getPort() + "/");
    }
}
