// Stand-in for the game's pay server behind GooglePayManager's payUrl and notifyUrl: a small HTTP
// server on 127.0.0.1:8080 (stubs/hosts points billing.example there). It issues order ids and
// accepts the notice of a purchase made for an order it issued; every request is printed and kept.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayServer {
    private static final String ROOT = "/ydzjhService/googlePay/";
    /** Each request as its file name and query, as "beginPay.do?ext1=...". */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Set<String> orders = Collections.synchronizedSet(new HashSet<String>());
    private final HttpServer server;
    private int lastOrder;

    public PayServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT + "beginPay.do", exchange -> answer(exchange, beginPay(query(exchange))));
        server.createContext(ROOT + "notifyPay.do", exchange -> answer(exchange, notifyPay(query(exchange))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private Map<String, String> query(HttpExchange exchange) {
        String raw = exchange.getRequestURI().getRawQuery();
        String file = exchange.getRequestURI().getPath().substring(ROOT.length());
        System.out.println("pay server received " + file + "?" + raw);
        requests.add(file + "?" + raw);
        Map<String, String> values = new HashMap<>();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && eq < pair.length() - 1) {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private synchronized String beginPay(Map<String, String> query) {
        if (!query.keySet().containsAll(List.of("ext1", "ext2", "ext3"))) {
            return "{\"result\":\"1\"}";
        }
        String order = "order" + (++lastOrder);
        orders.add(order);
        return "{\"result\":\"0\",\"oid\":\"" + order + "\"}";
    }

    private String notifyPay(Map<String, String> query) {
        boolean issued = orders.contains(query.get("trade_id"));
        return issued && query.containsKey("productId") && query.containsKey("token") ? "{\"result\":\"0\"}" : "{\"result\":\"2\"}";
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
