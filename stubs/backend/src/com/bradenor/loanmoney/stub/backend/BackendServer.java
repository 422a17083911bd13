/*
 * Stand-in for the app's backend server, which cannot be had here; written from the app's callers
 * (presenters, activities, fragments, UserUtil, NewVersion). It binds 127.0.0.1 only and keeps
 * users, SMS codes, tokens, orders, images and feedback in memory. Answers are JSON
 * {"status": int, "errMsg": text, "result": ...}; signed requests are checked the way
 * util.SignaUtils.signa signs them. Pages and sample content live in BackendContent.
 *
 * Run alone: java -cp <classes>:<gson.jar> com.bradenor.loanmoney.stub.backend.BackendServer [port]
 */
package com.bradenor.loanmoney.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    /** 七天内已提交过订单则不能再申请 */
    private static final long REAPPLY_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private HttpServer http;
    private ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();

    // ---- state, guarded by lock ----
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    /** "register:手机号" / "forget:手机号" → 验证码 */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private final List<String> feedbacks = new ArrayList<>();
    private final Set<String> failNext = new HashSet<>();
    private final List<Map<String, Object>> rolls = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextOrderId = 1;
    private int nextImage = 1;
    private int versionCode = 1;
    private String versionName = "1.0";
    private String versionContent = "";

    static class User {
        String id, telephone, password, deviceNumber, deviceVendor, createTime;
        String loanName = "", idcard = "", headPicture = "";
        int isAuthenticate;
        boolean shebao, gongjijin;
        /** 当前会话的token（续命后旧的仍算本会话） */
        final List<String> tokens = new ArrayList<>();
        /** 被新登录顶掉的token */
        final Set<String> oldTokens = new HashSet<>();
    }

    static class Order {
        int id;
        User user;
        /** 0 已填写未提交，1 已提交待审核 */
        int status;
        String createTime;
        long submitMillis;
        final Map<String, String> job = new TreeMap<>();
        Map<String, String> credit;
        Map<String, String> asset;
        /** 进度，按时间先后 */
        final List<Map<String, Object>> steps = new ArrayList<>();
    }

    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static class Req {
        String method, path, host;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        String p(String key) {
            return params.get(key);
        }

        String need(String key, String msg) {
            String v = params.get(key);
            if (v == null || v.trim().isEmpty()) throw new ApiError(-1, msg);
            return v.trim();
        }
    }

    static class Answer {
        int code = 200;
        String type;
        byte[] body;
        String location;
        Integer status;

        static Answer of(String type, byte[] body) {
            Answer a = new Answer();
            a.type = type;
            a.body = body;
            return a;
        }

        static Answer html(String html) {
            return of("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    public BackendServer() {
        BackendContent.seed(this);
    }

    // ------------------------------------------------------------------ control

    /** 在 127.0.0.1:port 上启动；port 为 0 时取空闲端口（见 port()） */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::exchange);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
        log("listening on http://127.0.0.1:" + port() + "/");
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** 最近一次发给该手机号的短信验证码，没有则为 null */
    public String lastCode(String telephone) {
        synchronized (lock) {
            return lastCodes.get(telephone);
        }
    }

    /** 设置服务器上的最新版本 */
    public void setVersion(int code, String name, String content) {
        synchronized (lock) {
            versionCode = code;
            versionName = name;
            versionContent = content;
        }
    }

    /** 下一次请求该路径（完整地址或路径均可）时答 status -1 */
    public void failNext(String path) {
        synchronized (lock) {
            failNext.add(pathOf(path));
        }
    }

    /** 收到的全部反馈内容，按先后 */
    public List<String> feedbacks() {
        synchronized (lock) {
            return new ArrayList<>(feedbacks);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new BackendServer().start(port);
    }

    // ------------------------------------------------------------------ seeding (BackendContent)

    void putImage(String path, byte[] bytes) {
        images.put(path, bytes);
    }

    void addRoll(String name, String phone, String money, long millisAgo) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("phone", phone);
        m.put("money", money);
        m.put("createTime", time(System.currentTimeMillis() - millisAgo));
        rolls.add(m);
    }

    // ------------------------------------------------------------------ http plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Answer a;
        Req r = null;
        try {
            r = read(ex);
            a = route(r);
        } catch (Exception e) {
            e.printStackTrace();
            a = Answer.of("text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            a.code = 500;
        }
        log((r == null ? ex.getRequestMethod() + " " + ex.getRequestURI() : r.method + " " + r.path)
                + " -> " + (a.status != null ? "status " + a.status : "http " + a.code));
        if (a.location != null) ex.getResponseHeaders().set("Location", a.location);
        if (a.type != null) ex.getResponseHeaders().set("Content-Type", a.type);
        byte[] body = a.body == null ? new byte[0] : a.body;
        ex.sendResponseHeaders(a.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
        ex.close();
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "127.0.0.1:" + port();
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String type, Req r) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, fileName);
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ routing

    private Answer route(Req r) {
        String path = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        synchronized (lock) {
            if (path.startsWith("img/")) return image(path.substring(4));
            if (path.startsWith("download/")) return download(path.substring(9));
            if (path.startsWith("page/")) {
                String html = BackendContent.page(path.substring(5));
                return html == null ? notFound() : Answer.html(html);
            }
            if (path.startsWith("check/")) return check(r, path.substring(6));
            if (!path.startsWith("api/")) return notFound();
            Object result;
            try {
                if (failNext.remove(path)) throw new ApiError(-1, "服务器繁忙");
                result = api(r, path.substring(4));
                if (result == NOT_FOUND) return notFound();
                return json(0, "", result);
            } catch (ApiError e) {
                return json(e.status, e.getMessage(), null);
            }
        }
    }

    private static final Object NOT_FOUND = new Object();

    private Object api(Req r, String name) {
        switch (name) {
            case "sms/registerCode":
                return sendCode(r, "register");
            case "sms/forgetPwdCode":
                return sendCode(r, "forget");
            case "user/register":
                return register(r);
            case "user/login":
                return login(r);
            case "user/resetPassword":
                return resetPassword(r);
            case "user/updatePassword":
                return updatePassword(r);
            case "user/tokenRenewal":
                return tokenRenewal(r);
            case "user/info":
                return map("userLoan", loanUser(signed(r)));
            case "user/auth":
                return auth(r);
            case "file/upload":
                return upload(r);
            case "user/updateHead":
                return updateHead(r);
            case "order/threeInOne":
                return threeInOne(r);
            case "order/credit":
                return credit(r);
            case "order/asset":
                return asset(r);
            case "order/check":
                return orderCheck(r);
            case "order/list":
                return orderList(r);
            case "order/progress":
                return orderProgress(r);
            case "feedback":
                return feedback(r);
            case "home/carousel":
                return carousel();
            case "home/rollList":
                return rollList();
            case "help/list":
                return helpList(r);
            case "version/latest":
                return version(r);
            default:
                return NOT_FOUND;
        }
    }

    // ------------------------------------------------------------------ account

    private Object sendCode(Req r, String purpose) {
        String tel = telephone(r);
        boolean registered = usersByPhone.containsKey(tel);
        if (purpose.equals("register") && registered) throw new ApiError(-1, "该手机号已注册");
        if (purpose.equals("forget") && !registered) throw new ApiError(-1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + tel, code);
        lastCodes.put(tel, code);
        log("短信验证码 " + tel + " (" + purpose + "): " + code);
        return "";
    }

    private Object register(Req r) {
        String tel = telephone(r);
        String password = r.need("password", "请输入密码");
        checkCode(r, "register", tel);
        if (usersByPhone.containsKey(tel)) throw new ApiError(-1, "该手机号已注册");
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.telephone = tel;
        u.password = password;
        u.deviceNumber = r.p("deviceNumber");
        u.deviceVendor = r.p("deviceVendor");
        u.createTime = time(System.currentTimeMillis());
        usersByPhone.put(tel, u);
        usersById.put(u.id, u);
        codes.remove("register:" + tel);
        return userWithToken(u, newSession(u));
    }

    private Object login(Req r) {
        String tel = telephone(r);
        String password = r.need("password", "请输入密码");
        User u = usersByPhone.get(tel);
        if (u == null) throw new ApiError(-1, "该手机号未注册");
        if (!u.password.equals(password)) throw new ApiError(-1, "手机号或密码错误");
        return userWithToken(u, newSession(u));
    }

    private Object resetPassword(Req r) {
        String tel = telephone(r);
        String password = r.need("password", "请输入密码");
        User u = usersByPhone.get(tel);
        if (u == null) throw new ApiError(-1, "该手机号未注册");
        checkCode(r, "forget", tel);
        u.password = password;
        codes.remove("forget:" + tel);
        return "";
    }

    private Object updatePassword(Req r) {
        // passwords come in a POST body, never in the URL
        if (!r.method.equals("POST")) throw new ApiError(-1, "请求方式错误");
        User u = signed(r);
        String oldPassword = r.need("oldPassword", "请输入原密码");
        String newPassword = r.need("newPassword", "请输入新密码");
        if (!u.password.equals(oldPassword)) throw new ApiError(-1, "原密码不正确");
        u.password = newPassword;
        return "";
    }

    private Object tokenRenewal(Req r) {
        User u = signed(r);
        String token = token();
        u.tokens.add(token);
        return token;
    }

    private Object auth(Req r) {
        User u = signed(r);
        if (u.isAuthenticate == 1) throw new ApiError(-2001, "您已完成实名认证");
        String name = r.need("name", "请输入真实姓名");
        String idcard = r.need("idcard", "请输入身份证号").toUpperCase();
        if (!idcard.matches("\\d{17}[\\dX]|\\d{15}")) throw new ApiError(-1, "身份证号格式不正确");
        u.loanName = name;
        u.idcard = idcard;
        u.isAuthenticate = 1;
        return "";
    }

    private Object upload(Req r) {
        User u = usersById.get(r.p("userId"));
        if (u == null) throw new ApiError(-1, "用户不存在");
        byte[] data = r.files.get("file");
        if (data == null || data.length == 0) throw new ApiError(-1, "请选择图片");
        String fileName = r.fileNames.get("file");
        String ext = fileName != null && fileName.lastIndexOf('.') > 0
                ? fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase() : "jpg";
        String folder = r.p("modeName") == null || r.p("modeName").isEmpty() ? "file" : r.p("modeName");
        String url = folder + "/" + u.id + "_" + (nextImage++) + "." + ext;
        images.put(url, data);
        return map("url", url);
    }

    private Object updateHead(Req r) {
        User u = signed(r);
        String headUrl = r.need("headUrl", "请先上传头像");
        if (!images.containsKey(headUrl)) throw new ApiError(-1, "图片不存在");
        u.headPicture = headUrl;
        return "";
    }

    private String telephone(Req r) {
        String tel = r.need("telephone", "请输入手机号");
        if (!tel.matches("1\\d{10}")) throw new ApiError(-1, "手机号格式不正确");
        return tel;
    }

    private void checkCode(Req r, String purpose, String tel) {
        String code = r.need("code", "请输入短信验证码");
        if (!code.equals(codes.get(purpose + ":" + tel))) throw new ApiError(-1, "短信验证码不正确");
    }

    /** 新登录：此前各会话的token全部作废 */
    private String newSession(User u) {
        u.oldTokens.addAll(u.tokens);
        u.tokens.clear();
        String token = token();
        u.tokens.add(token);
        return token;
    }

    private String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /**
     * 验签：除 sign 与 unsigned 外的参数按键排序，拼成 k=v&k=v，再接 "&token=" 与用户token，
     * MD5 后转大写。本会话的token通过；被新登录顶掉的token答 -3004。
     */
    private User signed(Req r) {
        User u = usersById.get(r.p("userId"));
        if (u == null) throw new ApiError(-1, "用户不存在");
        String sign = r.p("sign");
        if (sign == null || sign.isEmpty()) throw new ApiError(-3002, "缺少签名");
        TreeMap<String, String> sorted = new TreeMap<>(r.params);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append('&').append(e.getKey()).append('=').append(e.getValue());
        }
        String base = sb.substring(1) + "&token=";
        for (String t : u.tokens) {
            if (md5(base + t).equalsIgnoreCase(sign)) return u;
        }
        for (String t : u.oldTokens) {
            if (md5(base + t).equalsIgnoreCase(sign)) {
                throw new ApiError(-3004, "您的账号在另一台设备登录，您已被迫下线");
            }
        }
        throw new ApiError(-3002, "签名错误");
    }

    // ------------------------------------------------------------------ orders

    private Object threeInOne(Req r) {
        User u = signed(r);
        if (u.isAuthenticate != 1) throw new ApiError(-1, "请先完成实名认证");
        checkReapply(u);
        r.need("loanMoney", "请填写借款金额");
        r.need("loanMonths", "请选择借款期限");
        Order o = openOrder(u);
        if (o == null) {
            o = new Order();
            o.id = nextOrderId++;
            o.user = u;
            o.createTime = time(System.currentTimeMillis());
            orders.add(o);
            step(o, "资料已填写", "个人及工作信息已填写|借款金额" + r.p("loanMoney") + "万元，期限" + r.p("loanMonths") + "个月");
        }
        o.job.clear();
        o.job.putAll(fields(r));
        return o.id;
    }

    private Object credit(Req r) {
        User u = signed(r);
        Order o = editableOrder(u, r);
        if (o.credit == null) step(o, "信用信息已填写", "征信、芝麻信用等信息已填写");
        o.credit = fields(r);
        return "";
    }

    private Object asset(Req r) {
        User u = signed(r);
        Order o = editableOrder(u, r);
        if (o.credit == null) throw new ApiError(-1, "请先填写信用信息");
        if ("1".equals(r.p("isShebao")) && !u.shebao) throw new ApiError(-1, "社保未认证");
        if ("1".equals(r.p("isGjj")) && !u.gongjijin) throw new ApiError(-1, "公积金未认证");
        o.asset = fields(r);
        o.status = 1;
        o.submitMillis = System.currentTimeMillis();
        step(o, "申请已提交", "您的借款申请已提交，等待审核|审核结果将以短信通知您");
        return "";
    }

    private Object orderCheck(Req r) {
        User u = signed(r);
        checkReapply(u);
        Order o = openOrder(u);
        return o == null ? "" : map("loanOrder", orderItem(o));
    }

    private Object orderList(Req r) {
        User u = signed(r);
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).user == u) list.add(orderItem(orders.get(i)));
        }
        return map("list", list);
    }

    private Object orderProgress(Req r) {
        User u = signed(r);
        Order o = userOrder(u, r);
        List<Map<String, Object>> list = new ArrayList<>(o.steps);
        Collections.reverse(list);
        Map<String, Object> m = map("loanOrderId", o.id);
        m.put("status", o.status);
        m.put("list", list);
        return m;
    }

    private void checkReapply(User u) {
        for (Order o : orders) {
            if (o.user == u && o.status != 0 && System.currentTimeMillis() - o.submitMillis < REAPPLY_MILLIS) {
                throw new ApiError(-4006, "请于七天后再次申请");
            }
        }
    }

    private Order openOrder(User u) {
        for (Order o : orders) {
            if (o.user == u && o.status == 0) return o;
        }
        return null;
    }

    private Order userOrder(User u, Req r) {
        String id = r.need("loanOrderId", "订单不存在");
        for (Order o : orders) {
            if (o.user == u && String.valueOf(o.id).equals(id)) return o;
        }
        throw new ApiError(-1, "订单不存在");
    }

    private Order editableOrder(User u, Req r) {
        Order o = userOrder(u, r);
        if (o.status != 0) throw new ApiError(-1, "该订单已提交");
        return o;
    }

    private static Map<String, String> fields(Req r) {
        Map<String, String> m = new TreeMap<>(r.params);
        m.remove("sign");
        m.remove("nonceStr");
        m.remove("deviceNumber");
        m.remove("userId");
        m.remove("loanOrderId");
        return m;
    }

    private void step(Order o, String flowMessage, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flowMessage", flowMessage);
        m.put("content", content);
        m.put("createTime", time(System.currentTimeMillis()));
        o.steps.add(m);
    }

    private static Map<String, Object> orderItem(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("loanMoney", o.job.get("loanMoney"));
        m.put("loanMonths", o.job.get("loanMonths"));
        m.put("purpose", o.job.get("purpose"));
        m.put("createTime", o.createTime);
        m.put("status", o.status);
        return m;
    }

    // ------------------------------------------------------------------ misc api

    private Object feedback(Req r) {
        User u = signed(r);
        String content = r.need("content", "请填写反馈内容");
        feedbacks.add(content);
        log("反馈 " + u.telephone + ": " + content);
        return "";
    }

    private Object carousel() {
        List<Object> list = new ArrayList<>();
        for (String path : images.keySet()) {
            if (path.startsWith("banner/")) list.add(map("imgUrl", path));
        }
        return map("appCarouselList", list);
    }

    private Object rollList() {
        String now = time(System.currentTimeMillis());
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> roll : rolls) {
            Map<String, Object> m = new LinkedHashMap<>(roll);
            m.put("currentTime", now);
            list.add(m);
        }
        return map("list", list);
    }

    private Object helpList(Req r) {
        int type;
        try {
            type = Integer.parseInt(r.need("type", "缺少类型"));
        } catch (NumberFormatException e) {
            throw new ApiError(-1, "类型不正确");
        }
        List<Map<String, Object>> list = BackendContent.articles(type);
        if (list.isEmpty()) throw new ApiError(-1, "类型不正确");
        return map("list", list);
    }

    private Object version(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", versionCode);
        m.put("name", versionName);
        m.put("content", versionContent);
        m.put("url", "http://" + r.host + "/download/loanmoney-" + versionCode + ".apk");
        return m;
    }

    // ------------------------------------------------------------------ files and pages

    private Answer image(String path) {
        byte[] data = images.get(path);
        if (data == null) return notFound();
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".gif") ? "image/gif"
                : path.endsWith(".webp") ? "image/webp" : "image/jpeg";
        return Answer.of(type, data);
    }

    private Answer download(String file) {
        if (!file.equals("loanmoney-" + versionCode + ".apk")) return notFound();
        return Answer.of("application/vnd.android.package-archive",
                BackendContent.packageBytes(versionCode, versionName));
    }

    /** 社保、公积金认证：check/{kind} 页 → check/{kind}/verify → 跳到带 success 或 warn 的地址 */
    private Answer check(Req r, String rest) {
        String[] parts = rest.split("/");
        String kind = parts[0];
        String label = kind.equals("shebao") ? "社保" : kind.equals("gongjijin") ? "公积金" : null;
        if (label == null || parts.length > 2) return notFound();
        String userId = r.p("passback_params") == null ? "" : r.p("passback_params");
        if (parts.length == 1) return Answer.html(BackendContent.checkPage(kind, label, userId));
        if (parts[1].equals("verify")) {
            User u = usersById.get(userId);
            String account = r.p("account") == null ? "" : r.p("account").trim().toUpperCase();
            String password = r.p("password") == null ? "" : r.p("password");
            boolean ok = u != null && account.matches("\\d{17}[\\dX]|\\d{15}") && !password.isEmpty()
                    && (u.idcard.isEmpty() || u.idcard.equals(account));
            if (ok) {
                if (kind.equals("shebao")) u.shebao = true;
                else u.gongjijin = true;
            }
            Answer a = new Answer();
            a.code = 302;
            a.location = "http://" + r.host + "/check/" + kind + "/result?state=" + (ok ? "success" : "warn")
                    + "&passback_params=" + userId;
            return a;
        }
        if (parts[1].equals("result")) {
            boolean ok = "success".equals(r.p("state"));
            return Answer.html(BackendContent.resultPage(label, ok));
        }
        return notFound();
    }

    private static Answer notFound() {
        Answer a = Answer.of("text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        a.code = 404;
        return a;
    }

    // ------------------------------------------------------------------ helpers

    private static Answer json(int status, String errMsg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("errMsg", errMsg);
        m.put("result", result);
        Answer a = Answer.of("application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
        a.status = status;
        return a;
    }

    private static Object userWithToken(User u, String token) {
        Map<String, Object> m = map("token", token);
        m.put("userLoan", loanUser(u));
        return m;
    }

    private static Map<String, Object> loanUser(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("telephone", u.telephone);
        m.put("isAuthenticate", u.isAuthenticate);
        m.put("loanName", u.loanName);
        m.put("idcard", u.idcard);
        m.put("createTime", u.createTime);
        m.put("headPicture", u.headPicture);
        return m;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 完整地址或路径 → 不带前导 "/" 与查询串的路径 */
    private static String pathOf(String urlOrPath) {
        String s = urlOrPath;
        int scheme = s.indexOf("://");
        if (scheme >= 0) {
            int slash = s.indexOf('/', scheme + 3);
            s = slash < 0 ? "" : s.substring(slash);
        }
        int q = s.indexOf('?');
        if (q >= 0) s = s.substring(0, q);
        return s.startsWith("/") ? s.substring(1) : s;
    }

    private static void log(String msg) {
        System.out.println("[backend] " + msg);
    }
}
