/*
 * Stand-in for the app's server, which does not exist here: a small working HTTP server on this
 * machine (JDK HttpServer, JSON through Gson, state in memory), seeded from seed.json. Answers are
 * {"status": "success" or an error word, "msg": text for the user, "code": the data}. A session
 * cookie is kept per login; calls without one answer "nologin". In place of the SMS gateway each
 * message code is printed on the console; in place of the payment services' notifications,
 * notifyPaid(orderString) settles an order.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

public class StubServer {

    public static final int PAGE_SIZE = 5;
    public static final int SIGN_POINTS = 10;
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    static final String VIP_PRICE = "198";
    static final int[][] SCORE_TIERS = {{300, 30}, {1000, 90}, {3000, 240}};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer server;
    private final TreeMap<Integer, JsonObject> members = new TreeMap<>();
    //喜欢: id -> {from, to, seen}
    private final TreeMap<Integer, int[]> likes = new TreeMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    //phone -> {code, type, time}
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();

    private StubServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + stub.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the seed data, with no sessions, codes or orders. */
    public synchronized void reset() {
        JsonObject seed = gson.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        members.clear();
        for (JsonElement member : seed.getAsJsonArray("members")) {
            members.put(member.getAsJsonObject().get("id").getAsInt(), member.getAsJsonObject());
        }
        likes.clear();
        for (JsonElement like : seed.getAsJsonArray("likes")) {
            JsonArray pair = like.getAsJsonArray();
            likes.put(likes.size() + 1, new int[]{pair.get(0).getAsInt(), pair.get(1).getAsInt(), 0});
        }
        sessions.clear();
        codes.clear();
        orders.clear();
    }

    /** The last message code sent to this phone: what the SMS would have carried. */
    public synchronized String lastCode(String phone) {
        return codes.containsKey(phone) ? codes.get(phone)[0] : null;
    }

    public synchronized JsonObject member(int id) {
        return members.get(id);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            answer = route(exchange);
        } catch (RuntimeException e) {
            answer = fail("请求有误: " + e.getMessage());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            p.putAll(params(new String(body, StandardCharsets.UTF_8)));
        }
        switch (path) {
            case "login":
                return login(exchange, p.get("phone"), p.get("password"));
            case "wxlogin":
                return wxLogin(exchange, p.get("code"));
            case "sms":
                return sendCode(p.get("phone"), p.get("type"));
            case "register":
                return register(p);
            case "forget":
                return forget(p);
        }
        Integer me = session(exchange);
        if (me == null || !members.containsKey(me)) {
            return result("nologin", "登录已失效,请重新登录", null);
        }
        JsonObject member = members.get(me);
        switch (path) {
            case "info":
                return ok("", info(me));
            case "location":
                member.addProperty("lat", Double.parseDouble(p.get("lat")));
                member.addProperty("lng", Double.parseDouble(p.get("lng")));
                return ok("位置已更新", null);
            case "avatar":
                if (body.length == 0) {
                    return fail("请选择图片");
                }
                JsonObject status = new JsonObject();
                status.addProperty("status", "waiting");
                member.addProperty("avatar", UUID.randomUUID().toString());
                member.add("avatarStatus", status);
                return ok("头像已上传,等待审核", null);
            case "certify":
                if (empty(p.get("name")) || empty(p.get("number"))) {
                    return fail("请填写真实姓名和身份证号");
                }
                member.addProperty("realName", p.get("name"));
                member.addProperty("idNumber", p.get("number"));
                return ok("认证资料已提交", null);
            case "likes":
                return likes(me, p.get("type"), Integer.parseInt(p.get("page")));
            case "person":
                return person(me, Integer.parseInt(p.get("id")));
            case "like":
                return toggleLike(me, Integer.parseInt(p.get("id")));
            case "issign":
                JsonObject signState = new JsonObject();
                signState.addProperty("isSigned", signedToday(member) ? 1 : 0);
                signState.addProperty("score", member.get("score").getAsInt());
                return ok("", signState);
            case "sign":
                if (signedToday(member)) {
                    return fail("今日已签到,明天再来吧");
                }
                member.addProperty("signDate", LocalDate.now().toString());
                member.addProperty("score", member.get("score").getAsInt() + SIGN_POINTS);
                JsonObject signed = new JsonObject();
                signed.addProperty("score", member.get("score").getAsInt());
                return ok("签到成功,积分+" + SIGN_POINTS, signed);
            case "score":
                return ok("", member.get("score"));
            case "scoreprice":
                JsonObject prices = new JsonObject();
                for (int i = 0; i < SCORE_TIERS.length; i++) {
                    prices.addProperty("score" + (i + 1), SCORE_TIERS[i][0]);
                    prices.addProperty("price" + (i + 1), SCORE_TIERS[i][1]);
                }
                return ok("", prices);
            case "scoreorder":
                return scoreOrder(me, p.get("tier"), p.get("userid"));
            case "vipprice":
                return ok("", gson.toJsonTree(VIP_PRICE));
            case "viporder":
                return vipOrder(me, p);
        }
        return fail("接口不存在");
    }

    private JsonObject login(HttpExchange exchange, String phone, String password) {
        JsonObject member = byPhone(phone);
        if (member == null || !member.get("password").getAsString().equals(password)) {
            return fail("手机号或密码错误");
        }
        return startSession(exchange, member);
    }

    //在此代替服务端用code向微信换取账号: code即微信账号, 绑定它的会员(字段wxAccount)登录
    private JsonObject wxLogin(HttpExchange exchange, String code) {
        JsonObject member = memberWith("wxAccount", code);
        if (member == null) {
            return fail("该微信未绑定账号,请先用手机号注册登录");
        }
        return startSession(exchange, member);
    }

    private JsonObject startSession(HttpExchange exchange, JsonObject member) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, member.get("id").getAsInt());
        exchange.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/; HttpOnly");
        return ok("登录成功", null);
    }

    private JsonObject sendCode(String phone, String type) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if ("register".equals(type) && byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if ("forget".equals(type) && byPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, type, String.valueOf(System.currentTimeMillis())});
        // The code only goes to the console and into codes for lastCode; no message reaches the
        // phone.
        System.out.println("[stub sms] " + phone + " 验证码: " + code);
        return ok("验证码已发送", null);
    }

    private String checkCode(String phone, String code, String type) {
        String[] sent = codes.get(phone);
        if (sent == null || !sent[1].equals(type) || !sent[0].equals(code)) {
            return "验证码错误";
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[2]) > CODE_LIFETIME_MS) {
            return "验证码已过期,请重新获取";
        }
        return null;
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.get("phone");
        String error = checkCode(phone, p.get("code"), "register");
        if (error != null) {
            return fail(error);
        }
        if (byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (empty(p.get("password"))) {
            return fail("请设置密码");
        }
        codes.remove(phone);
        JsonObject member = new JsonObject();
        int id = members.isEmpty() ? 1 : members.lastKey() + 1;
        member.addProperty("id", id);
        member.addProperty("phone", phone);
        member.addProperty("password", p.get("password"));
        member.addProperty("nickname", p.get("nickname"));
        member.addProperty("gender", p.get("gender"));
        member.addProperty("isVip", "No");
        member.addProperty("score", 0);
        members.put(id, member);
        return ok("注册成功", null);
    }

    private JsonObject forget(Map<String, String> p) {
        String phone = p.get("phone");
        String error = checkCode(phone, p.get("code"), "forget");
        if (error != null) {
            return fail(error);
        }
        if (empty(p.get("password"))) {
            return fail("请输入新密码");
        }
        codes.remove(phone);
        byPhone(phone).addProperty("password", p.get("password"));
        return ok("密码已重置", null);
    }

    //自己的资料和"谁喜欢我""我喜欢谁"的数量
    private JsonObject info(int me) {
        JsonObject info = view(me);
        int have = 0;
        int added = 0;
        int iLike = 0;
        for (int[] like : likes.values()) {
            if (like[1] == me) {
                have++;
                added += like[2] == 0 ? 1 : 0;
            }
            iLike += like[0] == me ? 1 : 0;
        }
        info.addProperty("haveNumber", have);
        info.addProperty("addNumber", added);
        info.addProperty("iLikeTotals", iLike);
        if (info.has("avatarStatus") && info.get("avatarStatus").isJsonObject()) {
            info.addProperty("avatarMsg", "头像审核中");
        }
        return info;
    }

    private JsonObject likes(int me, String type, int page) {
        boolean belike = "belike".equals(type);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Integer, int[]> like : likes.descendingMap().entrySet()) {
            int[] l = like.getValue();
            if ((belike ? l[1] : l[0]) != me) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(like.getKey()));
            row.add("users", members.containsKey(belike ? l[0] : l[1]) ? view(belike ? l[0] : l[1]) : null);
            rows.add(row);
            if (belike) {
                l[2] = 1;
            }
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < rows.size() && i < page * PAGE_SIZE; i++) {
            data.add(rows.get(i));
        }
        JsonObject code = new JsonObject();
        code.add("data", data);
        return ok("", code);
    }

    private JsonObject person(int me, int id) {
        if (!members.containsKey(id)) {
            return fail("该用户不存在");
        }
        JsonObject person = view(id);
        person.addProperty("islike", findLike(me, id) != null);
        return ok("", person);
    }

    private JsonObject toggleLike(int me, int id) {
        if (!members.containsKey(id) || id == me) {
            return fail("不能喜欢该用户");
        }
        Integer like = findLike(me, id);
        if (like != null) {
            likes.remove(like);
            return ok("已取消喜欢", gson.toJsonTree(false));
        }
        likes.put(likes.isEmpty() ? 1 : likes.lastKey() + 1, new int[]{me, id, 0});
        return ok("已喜欢", gson.toJsonTree(true));
    }

    private Integer findLike(int from, int to) {
        for (Map.Entry<Integer, int[]> like : likes.entrySet()) {
            if (like.getValue()[0] == from && like.getValue()[1] == to) {
                return like.getKey();
            }
        }
        return null;
    }

    private JsonObject scoreOrder(int me, String tier, String userid) {
        if (!String.valueOf(me).equals(userid)) {
            return fail("用户信息不符");
        }
        if (tier == null || !tier.matches("[1-3]")) {
            return fail("请选择充值档位");
        }
        int[] chosen = SCORE_TIERS[Integer.parseInt(tier) - 1];
        JsonObject order = newOrder(me, "score", chosen[1], chosen[0] + "积分");
        order.addProperty("points", chosen[0]);
        return ok("", gson.toJsonTree(order.get("orderString").getAsString()));
    }

    private JsonObject vipOrder(int me, Map<String, String> p) {
        if (!String.valueOf(me).equals(p.get("userid"))) {
            return fail("用户信息不符");
        }
        if (!"rq4".equals(p.get("product"))) {
            return fail("商品不存在");
        }
        boolean vip = "Yes".equals(members.get(me).get("isVip").getAsString());
        boolean renew = "1".equals(p.get("renew"));
        if (renew != vip) {
            return fail(vip ? "您已是会员,请选择续费" : "您还不是会员,请先开通");
        }
        JsonObject order = newOrder(me, renew ? "renew" : "vip", Integer.parseInt(VIP_PRICE), renew ? "会员续费" : "会员开通");
        Map<String, String> code = new HashMap<>();
        if ("wxpay".equals(p.get("pay"))) {
            code.put("appid", "wx0000000000000000");
            code.put("partnerid", "1900000000");
            code.put("prepayid", order.get("orderNo").getAsString());
            code.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            code.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            code.put("package", "Sign=WXPay");
            // The sign here is the upper-case hex of the Java hash code of the sorted fields, not
            // a signature made with a merchant key of the kind WeChat Pay checks.
            code.put("sign", Integer.toHexString(new TreeMap<>(code).toString().hashCode()).toUpperCase());
        } else {
            code.put("order", order.get("orderString").getAsString());
        }
        return ok("", gson.toJsonTree(code));
    }

    private JsonObject newOrder(int me, String kind, int amount, String subject) {
        String orderNo = "SO" + System.currentTimeMillis() + random.nextInt(1000);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("member", me);
        order.addProperty("kind", kind);
        order.addProperty("orderString", "out_trade_no=" + orderNo + "&total_amount=" + amount + ".00&subject=" + subject);
        orders.put(orderNo, order);
        return order;
    }

    /** What the payment service's notification does: settles the order once. */
    public synchronized void notifyPaid(String orderString) {
        // Settles on a direct call from the test side, with no signed notification from a payment
        // service; an order string that names no open order does nothing, so a second call for the
        // same order changes nothing.
        JsonObject order = orders.remove(params(orderString).get("out_trade_no"));
        if (order == null) {
            return;
        }
        JsonObject member = members.get(order.get("member").getAsInt());
        if (order.get("kind").getAsString().equals("score")) {
            member.addProperty("score", member.get("score").getAsInt() + order.get("points").getAsInt());
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar end = Calendar.getInstance();
        try {
            if ("Yes".equals(member.get("isVip").getAsString())) {
                end.setTime(format.parse(member.get("vipEndTime").getAsString()));
            }
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        end.add(Calendar.YEAR, 1);
        member.addProperty("isVip", "Yes");
        member.addProperty("vipEndTime", format.format(end.getTime()));
    }

    //别人可见的资料(不含密码)
    private JsonObject view(int id) {
        JsonObject view = members.get(id).deepCopy();
        view.remove("password");
        view.remove("signDate");
        return view;
    }

    private boolean signedToday(JsonObject member) {
        return member.has("signDate") && member.get("signDate").getAsString().equals(LocalDate.now().toString());
    }

    private JsonObject byPhone(String phone) {
        return memberWith("phone", phone);
    }

    private JsonObject memberWith(String field, String value) {
        for (JsonObject member : members.values()) {
            if (member.has(field) && member.get(field).getAsString().equals(value)) {
                return member;
            }
        }
        return null;
    }

    private Integer session(HttpExchange exchange) {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] kv = cookie.trim().split("=", 2);
                    if (kv[0].equals("SESSION") && kv.length == 2 && sessions.containsKey(kv[1])) {
                        return sessions.get(kv[1]);
                    }
                }
            }
        }
        return null;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static JsonObject ok(String msg, JsonElement code) {
        return result("success", msg, code);
    }

    private static JsonObject fail(String msg) {
        return result("error", msg, null);
    }

    private static JsonObject result(String status, String msg, JsonElement code) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        result.addProperty("msg", msg);
        result.add("code", code);
        return result;
    }
}
