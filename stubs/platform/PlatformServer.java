/*
 * Serves each HTTP request on one handler: the query string is URL-decoded into a map, where a
 * pair without "=" maps to an empty string, the language header is kept in the language field, and
 * answer runs under the server's lock, so addAccount and the handler thread never change the maps
 * at once. The encrypted value parameter is decrypted and parsed as JSON first. sendsms, reg and
 * login need no token; any other action, unknown ones included, first needs a token from an
 * earlier login, or it gets "please log in". Every reply is sent with HTTP status 200, whether it
 * is a success with code 1 or a failure with code 0. The user, user_info and user_login answers
 * carry their data encrypted.
 */
package platform;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tellerel.sdk2.utils.RequestUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * A stand-in for the SDK's platform server, which can't be had here. It listens on this machine and
 * answers the ct=sdk actions of api.ApiPaths from an in-memory store: accounts, the codes it "sends",
 * news, gifts, coupons and the orders it took. Request values and the data that the SDK decrypts use
 * the AES of RequestUtils. Its billing answers unpaid unless {@link #paid} is set.
 */
public class PlatformServer {

    private static final int PAGE_SIZE = 10;

    /** Billing: false answers every order unpaid. */
    public boolean paid;

    /** The last code "sent" to each phone or e-mail address. */
    public final Map<String, String> codes = new HashMap<>();

    /** The language header of the last request: "1" English, "0" any other. */
    public volatile String language;

    private final HttpServer server;

    private final Random random = new Random();

    private final Map<String, Account> accounts = new HashMap<>();

    private final Map<String, Account> tokens = new HashMap<>();

    /** Session id -> {phone or e-mail, code}. */
    private final Map<String, String[]> sessions = new HashMap<>();

    private final List<JSONObject> news = new ArrayList<>();

    private final Map<String, JSONObject> gifts = new HashMap<>();

    private final Map<String, JSONObject> coupons = new HashMap<>();

    private final JSONObject service = new JSONObject();

    private int nextId = 10000;

    private static class Account {
        String uid, username, password, phone, email;
        boolean verified;
        final List<JSONObject> roles = new ArrayList<>();
        final List<JSONObject> orders = new ArrayList<>();
        final Set<String> coupons = new HashSet<>();
        final Map<String, String> giftCodes = new HashMap<>();
    }

    public PlatformServer(int port) throws IOException {
        for (int i = 1; i <= 12; i++) {
            news.add(item("id", String.valueOf(i), "title", "News " + i, "content", "Text of news " + i));
        }
        gifts.put("1", item("id", "1", "name", "Starter pack", "content", "100 gold"));
        gifts.put("2", item("id", "2", "name", "VIP pack", "content", "500 gold"));
        coupons.put("1", item("id", "1", "name", "First top-up", "money", "6"));
        coupons.put("2", item("id", "2", "name", "Weekend", "money", "30"));
        service.put("qq", "800800800");
        service.put("tel", "400-800-8000");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give SdkConfig.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers an account, as the reg action does after its code check. */
    public synchronized String addAccount(String username, String password) {
        Account account = new Account();
        account.uid = String.valueOf(nextId++);
        account.username = username;
        account.password = password;
        accounts.put(username, account);
        return account.uid;
    }

    private void handle(HttpExchange exchange) throws IOException {
        language = exchange.getRequestHeaders().getFirst("language");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        JSONObject reply;
        synchronized (this) {
            reply = answer(query);
        }
        byte[] body = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(Map<String, String> q) {
        String ac = q.getOrDefault("ac", "");
        JSONObject v = q.containsKey("value") ? JSONObject.parseObject(RequestUtils.aesEcbDecode(q.get("value"))) : new JSONObject();
        switch (ac) {
            case "sendsms":
                return ok("code sent", sendCode(q.get("phone")));
            case "reg": {
                String phone = v.getString("phone");
                if (!codeMatches(v, phone)) {
                    return fail("wrong code");
                }
                if (accounts.containsKey(phone)) {
                    return fail("account already exists");
                }
                addAccount(phone, v.getString("passwd"));
                accounts.get(phone).phone = phone;
                return ok("registered", null);
            }
            case "login": {
                Account account = accounts.get(v.getString("username"));
                if (account == null || !account.password.equals(v.getString("passwd"))) {
                    return fail("wrong account or password");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, account);
                return ok("login success", item("uid", account.uid, "token", token));
            }
        }
        Account me = tokens.get(q.get("token"));
        if (me == null) {
            return fail("please log in");
        }
        switch (ac) {
            case "user":
            case "user_info": {
                int bound = 0;
                for (String id : me.coupons) {
                    bound += Integer.parseInt(coupons.get(id).getString("money"));
                }
                // No top-up here, so the platform currency stays 0; received coupons count as bound currency.
                return ok("ok", encrypt(item("username", me.username, "ptb", "0", "bb", String.valueOf(bound))));
            }
            case "user_login":
                return ok("ok", encrypt(item("uid", me.uid)));
            case "Idcard":
                if (v.getString("idcard").length() != 18) {
                    return fail("id card number must have 18 characters");
                }
                me.verified = true;
                return ok("verified", null);
            case "Emailcode":
                return ok("code sent", sendCode(q.get("email")));
            case "BindMobile":
            case "Bindemail": {
                String target = v.getString("phone");
                if (!codeMatches(v, target)) {
                    return fail("wrong code");
                }
                if (ac.equals("BindMobile")) {
                    me.phone = target;
                } else {
                    me.email = target;
                }
                return ok("bound", null);
            }
            case "RemoveMobile":
                if (!codeMatches(v, me.phone)) {
                    return fail("wrong code");
                }
                me.phone = null;
                return ok("unbound", null);
            case "ClearEmail":
                if (!codeMatches(v, me.email)) {
                    return fail("wrong code");
                }
                me.email = null;
                return ok("unbound", null);
            case "role":
                me.roles.add(v);
                return ok("role saved", null);
            case "pay":
                return v.isEmpty() ? payHistory(me, q) : order(me, v);
            case "news":
                return ok("ok", page(news, q));
            case "news_info":
                for (JSONObject one : news) {
                    if (one.getString("id").equals(q.get("id"))) {
                        return ok("ok", one);
                    }
                }
                return fail("no such news");
            case "contact":
                return ok("ok", service);
            case "lb":
                return ok("ok", new ArrayList<>(gifts.values()));
            case "get_lb":
                if (!gifts.containsKey(q.get("id"))) {
                    return fail("no such gift");
                }
                return ok("gift received", me.giftCodes.computeIfAbsent(q.get("id"), id -> UUID.randomUUID().toString().substring(0, 8).toUpperCase()));
            case "Coupon":
                return ok("ok", new ArrayList<>(coupons.values()));
            case "GetCoupon":
                if (!coupons.containsKey(q.get("id"))) {
                    return fail("no such coupon");
                }
                if (!me.coupons.add(q.get("id"))) {
                    return fail("coupon already received");
                }
                return ok("coupon received", null);
            case "logoff":
                accounts.remove(me.username);
                tokens.values().removeIf(account -> account == me);
                return ok("account cancelled", null);
            default:
                return fail("unknown action " + ac);
        }
    }

    private JSONObject order(Account me, JSONObject v) {
        if (!paid) {
            return fail("unpaid: order " + v.getString("cporderid") + " was not paid");
        }
        String orderId = "KY" + (nextId++);
        me.orders.add(item("orderid", orderId, "amount", v.getString("amount")));
        return ok("paid", orderId);
    }

    private JSONObject payHistory(Account me, Map<String, String> q) {
        int money = 0;
        for (JSONObject order : me.orders) {
            money += Integer.parseInt(order.getString("amount"));
        }
        JSONObject data = page(me.orders, q);
        data.put("num", me.orders.size());
        data.put("money", String.valueOf(money));
        return ok("ok", data);
    }

    private String sendCode(String target) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, new String[]{target, code});
        codes.put(target, code);
        System.out.println("platform: code " + code + " sent to " + target);
        return sessionId;
    }

    /** The code of the value's session was sent to target, and the value gives it. */
    private boolean codeMatches(JSONObject v, String target) {
        String[] session = sessions.get(v.getString("sessionid"));
        return session != null && target != null && session[0].equals(target) && session[1].equals(v.getString("code"));
    }

    /** The page that the request's p asks for: {p, max_p, list}. */
    private static JSONObject page(List<JSONObject> all, Map<String, String> q) {
        int p = Math.max(1, Integer.parseInt(q.getOrDefault("p", "1")));
        JSONObject data = item("p", p, "max_p", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        data.put("list", all.subList(Math.min((p - 1) * PAGE_SIZE, all.size()), Math.min(p * PAGE_SIZE, all.size())));
        return data;
    }

    private static String encrypt(JSONObject data) {
        return RequestUtils.aesEcb(data.toJSONString());
    }

    private static JSONObject item(Object... keysAndValues) {
        JSONObject item = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }

    private static JSONObject ok(String message, Object data) {
        return item("code", 1, "message", message, "data", data);
    }

    private static JSONObject fail(String message) {
        return item("code", 0, "message", message);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
