/*
 * Stand-in for the app's own server, which is not part of this project: a small HTTP server on a
 * loopback port that keeps its users' bound cards, balance, pay password (MD5 as the app sends it),
 * sent red packets and the SMS codes and keys it issues. It answers the URLs of CoreManager.AppConfig
 * with {"resultCode":1,"resultMsg":"…","data":…}; resultCode 0 is a refusal. SMS codes are random,
 * printed as an SMS gateway would, and readable by whoever started the server (lastSmsCode), which
 * also seeds its users.
 */
package appserver;

import com.google.gson.Gson;
import com.ixleto.juyouim.util.Md5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppServer {
    private final HttpServer http;
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Pending> pendingByKey = new HashMap<>();
    private final Map<String, String> lastSmsByPhone = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCardId = 1;

    public static class User {
        public final String userId;
        public final String token;
        BigDecimal balance;
        String payPassword;
        final List<Map<String, Object>> cards = new ArrayList<>();
        final Map<String, String> phoneByCard = new HashMap<>();
        final List<Object[]> packets = new ArrayList<>();

        User(String userId, String token, BigDecimal balance) {
            this.userId = userId;
            this.token = token;
            this.balance = balance;
        }

        public synchronized BigDecimal balance() {
            return balance;
        }

        public synchronized boolean hasPayPassword() {
            return payPassword != null;
        }

        public synchronized int cardCount() {
            return cards.size();
        }

        /** Seeds a red packet the user sent at the given epoch millis. */
        public synchronized void addRedPacket(String money, long sendTimeMillis) {
            packets.add(new Object[]{new BigDecimal(money), sendTimeMillis});
        }
    }

    private static class Pending {
        final User user;
        final String kind;
        final String code;
        final Runnable onConfirm;

        Pending(User user, String kind, String code, Runnable onConfirm) {
            this.user = user;
            this.kind = kind;
            this.code = code;
            this.onConfirm = onConfirm;
        }
    }

    private AppServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on a free loopback port. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Seeds a user; payPassword is the plain password, or null for none. */
    public synchronized User addUser(String userId, String token, String balance, String payPassword) {
        User user = new User(userId, token, new BigDecimal(balance));
        user.payPassword = payPassword == null ? null : Md5Util.toMD5(payPassword);
        usersByToken.put(token, user);
        return user;
    }

    /** Seeds a bound card and returns its bankInfoId. */
    public synchronized String addCard(User user, String name, String bankCard, String phone) {
        synchronized (user) {
            String id = String.valueOf(nextCardId++);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("name", name);
            card.put("bankCard", bankCard);
            card.put("bankInfoId", id);
            user.cards.add(card);
            user.phoneByCard.put(id, phone);
            return id;
        }
    }

    /** The last SMS code sent to a phone, as its owner would read it. */
    public synchronized String lastSmsCode(String phone) {
        return lastSmsByPhone.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath(), params);
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p) {
        User user = usersByToken.get(p.get("access_token"));
        if (user == null) {
            return fail("登录已过期，请重新登录");
        }
        synchronized (user) {
            try {
                return answer(path, p, user);
            } catch (NumberFormatException | java.text.ParseException e) {
                return fail("参数错误");
            }
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> p, User user) throws java.text.ParseException {
        switch (path) {
            case "/bank/getBindCode":
                return issueCode(user, "bind", p.get("phone"),
                        () -> addCard(user, p.get("name"), p.get("bankCard"), p.get("phone")));
            case "/bank/bindCard":
                return confirmCode(user, "bind", p);
            case "/bank/list":
                return ok(user.cards);
            case "/pay/getPayCode": {
                BigDecimal amount = new BigDecimal(p.get("amount"));
                String phone = user.phoneByCard.get(p.get("id"));
                if (phone == null) {
                    return fail("银行卡不存在");
                }
                if (amount.signum() <= 0) {
                    return fail("金额不正确");
                }
                return issueCode(user, "pay", phone, () -> user.balance = user.balance.add(amount));
            }
            case "/pay/pay":
                return confirmCode(user, "pay", p);
            case "/user/cashOut": {
                BigDecimal amount = new BigDecimal(p.get("amount"));
                if (!user.phoneByCard.containsKey(p.get("id"))) {
                    return fail("银行卡不存在");
                }
                if (amount.signum() <= 0 || amount.compareTo(user.balance) > 0) {
                    return fail("余额不足");
                }
                user.balance = user.balance.subtract(amount);
                return ok(null);
            }
            case "/user/getUserMoney":
                return ok(Map.of("balance", user.balance));
            case "/user/updatePayPassword": {
                String old = p.get("oldPayPassword");
                if (user.payPassword == null ? old != null : !user.payPassword.equals(old)) {
                    return fail(user.payPassword == null ? "请先设置支付密码" : "支付密码错误");
                }
                if (p.get("payPassword") != null) {
                    user.payPassword = p.get("payPassword");
                }
                return ok(null);
            }
            case "/redPacket/getSendRedPacketRangeDateCount":
                return redPackets(user, p);
            default:
                return fail("接口不存在");
        }
    }

    private Map<String, Object> redPackets(User user, Map<String, String> p) throws java.text.ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long start = format.parse(p.get("startTime")).getTime();
        long end = format.parse(p.get("endTime")).getTime();
        List<Map<String, Object>> list = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal sub = BigDecimal.ZERO;
        for (Object[] packet : user.packets) {
            BigDecimal money = (BigDecimal) packet[0];
            long time = (Long) packet[1];
            total = total.add(money);
            if (time >= start && time <= end) {
                sub = sub.add(money);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("money", money2(money));
                item.put("sendTime", time / 1000);
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("redPocketList", list);
        data.put("totalCount", user.packets.size());
        data.put("totalMoney", money2(total));
        data.put("subCount", list.size());
        data.put("subMoney", money2(sub));
        return ok(data);
    }

    private Map<String, Object> issueCode(User user, String kind, String phone, Runnable onConfirm) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = UUID.randomUUID().toString();
        pendingByKey.put(key, new Pending(user, kind, code, onConfirm));
        lastSmsByPhone.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return ok(Map.of("key", key));
    }

    private Map<String, Object> confirmCode(User user, String kind, Map<String, String> p) {
        Pending pending = pendingByKey.get(p.get("key"));
        if (pending == null || pending.user != user || !pending.kind.equals(kind)) {
            return fail("验证码已失效，请重新获取");
        }
        if (!pending.code.equals(p.get("smsCode"))) {
            return fail("验证码错误");
        }
        pendingByKey.remove(p.get("key"));
        pending.onConfirm.run();
        return ok(null);
    }

    private static String money2(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resultCode", 1);
        reply.put("resultMsg", "成功");
        reply.put("data", data);
        return reply;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("resultCode", 0);
        reply.put("resultMsg", message);
        return reply;
    }
}
