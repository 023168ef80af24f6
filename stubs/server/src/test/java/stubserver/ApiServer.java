// Stand-in for the maker's API server: a small HTTP server on a free loopback port with in-memory state. It
// answers the app's form-encoded POSTs in the Result envelope (code 0 = success, msg, data), streams the AI chat
// answer as server-sent events and serves the urgent-notice JSON and plain web pages.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tests of the app use {@link #forApp()}; tests of the server alone {@link #start()} and {@link #stop()} their
 * own. Paths with or without a leading slash are the same here: the base URL has no path.
 */
public class ApiServer {
    public static final String BASE_URL_PROPERTY = "valvidex.api.baseUrl";
    public static final String NOTICE_URLS_PROPERTY = "valvidex.notice.urls";

    /** One endpoint: reads the request, changes the state, returns the envelope's data. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refusal: goes out as the envelope's code and msg. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "api-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static ApiServer forApp;
    Users users;
    Market market;
    Trading trading;
    Content content;
    /** The push broker, started beside the server so that no request waits while it starts. */
    private final CompletableFuture<Broker> broker = CompletableFuture.supplyAsync(Broker::new);

    private ApiServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server with fresh state on a free port of 127.0.0.1. */
    public static ApiServer start() {
        try {
            return new ApiServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * The server the app talks to: one per JVM (the app keeps its base URL once read), started on the first call
     * and given fresh state on each later one. Sets the app's settings: the base URL and the urgent-notice URL.
     */
    public static synchronized ApiServer forApp() {
        if (forApp == null) {
            forApp = start();
            System.setProperty(BASE_URL_PROPERTY, forApp.baseUrl());
            System.setProperty(NOTICE_URLS_PROPERTY, forApp.baseUrl() + "/appurl/test/notice.json");
        } else {
            forApp.reset();
        }
        return forApp;
    }

    /** Forgets every user, order and message: the state of a fresh start. */
    public synchronized void reset() {
        routes.clear();
        users = new Users();
        market = new Market();
        trading = new Trading(this);
        content = new Content(this);
        users.routes(routes, this);
        market.routes(routes);
        trading.routes(routes);
        content.routes(routes);
        routes.put("mqtt/connectInfo", req -> broker().connectInfo(req.user()));
    }

    private Broker broker() {
        return broker.join();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to the phone (it is also printed), or null. */
    public synchronized String lastSmsCode(String phone) {
        return users.codes.get(phone);
    }

    /** Registers a user with a password and returns a login token for it. */
    public synchronized String addUser(String phone, String password) {
        Users.User user = users.register(phone, password);
        trading.welcome(user);
        return users.issueToken(user);
    }

    /** The invite code the user of the phone hands to friends. */
    public synchronized String inviteCode(String phone) {
        return users.byPhone.get(phone).inviteCode;
    }

    /** Marks a recharge order paid: the user's funds rise by its amount. */
    public synchronized void markPaid(long flowId) {
        trading.markPaid(flowId);
    }

    /** Credits a user's funds (a paid recharge without the payment screens). */
    public synchronized void addFunds(String phone, BigDecimal amount) {
        users.byPhone.get(phone).balance = users.byPhone.get(phone).balance.add(amount);
    }

    /** Credits a user's points (points earned without the task pages). */
    public synchronized void addPoints(String phone, long points) {
        users.byPhone.get(phone).point += points;
    }

    /** Publishes a newest app version with this versionCode (the installed one is 1). */
    public synchronized void setLatestVersion(int versionCode) {
        content.latestVersion = versionCode;
    }

    /** Closes or opens a contract's market; a closed one refuses orders and shows as not tradable. */
    public synchronized void setMarketOpen(String commodityId, boolean open) {
        market.setOpen(commodityId, open);
    }

    /** Turns one of the front-config switches (service_show, trade_show, ...) off or on again; all start on. */
    public synchronized void setSwitch(String key, boolean on) {
        if (on) {
            content.switchesOff.remove(key);
        } else {
            content.switchesOff.add(key);
        }
    }

    /** Serves this value for a front-config key (rytz_trade_unlogin_pics, ...) in place of its usual one. */
    public synchronized void setConfig(String key, String value) {
        content.configSet.put(key, value);
    }

    /** Publishes the urgent notice served at /appurl/test/notice.json (times in epoch ms, 0 = unbounded). */
    public synchronized void postNotice(String title, String content, long startTime, long endTime, boolean canClose) {
        this.content.postNotice(title, content, startTime, endTime, canClose);
    }

    /** Raises the home alert (type as the app knows it) for the user of the phone, with the data the app reads. */
    public synchronized void alert(String phone, String type, Map<String, Object> data) {
        content.alert(users.byPhone.get(phone), type, data);
    }

    /** Pushes a message (the JSON text the app reads) to the user of the phone over MQTT, once the app listens. */
    public void push(String phone, String json) {
        broker().publish(users.byPhone.get(phone), json);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Req req = new Req(this, path, form, ex.getRequestHeaders().getFirst("Authorization"), body);
            if (path.equals("agent/streamChat")) {
                content.streamChat(req, ex);
            } else if (path.startsWith("appurl/")) {
                String notice = content.noticeJson();
                send(ex, notice == null ? 404 : 200, "application/json", notice == null ? "" : notice);
            } else if (path.startsWith("h5/") || path.isEmpty()) {
                send(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + path + "</title></head><body>"
                        + path + "</body></html>");
            } else {
                Handler handler;
                synchronized (this) {
                    handler = routes.get(path);
                }
                Map<String, Object> envelope = new LinkedHashMap<>();
                if (handler == null) {
                    send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"no such path: " + path + "\"}");
                    return;
                }
                try {
                    Object data;
                    synchronized (this) {
                        trading.tick();
                        data = handler.handle(req);
                    }
                    envelope.put("code", 0);
                    envelope.put("msg", "success");
                    envelope.put("data", data);
                } catch (Fail f) {
                    envelope.put("code", f.code);
                    envelope.put("msg", f.getMessage());
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** One request: its path, form fields (query and body) and the caller's token. */
    public static class Req {
        final ApiServer server;
        final String path;
        final Map<String, String> form;
        final String token;
        final byte[] body;

        Req(ApiServer server, String path, Map<String, String> form, String token, byte[] body) {
            this.server = server;
            this.path = path;
            this.form = form;
            this.token = token;
            this.body = body;
        }

        String str(String key) {
            String value = form.get(key);
            return value == null || value.isEmpty() ? null : value;
        }

        String need(String key) {
            String value = str(key);
            if (value == null) {
                throw new Fail(400, "缺少参数" + key);
            }
            return value;
        }

        int integer(String key, int fallback) {
            String value = str(key);
            return value == null ? fallback : new BigDecimal(value).intValue();
        }

        BigDecimal decimal(String key) {
            String value = str(key);
            return value == null ? null : new BigDecimal(value);
        }

        /** The logged-in caller, or null for a guest. */
        Users.User userOrNull() {
            return server.users.byToken(token);
        }

        /** The logged-in caller; a guest is refused with 401. */
        Users.User user() {
            Users.User user = userOrNull();
            if (user == null) {
                throw new Fail(401, "请先登录");
            }
            return user;
        }
    }

    /** A page of a list as PageResult reads it: list and haveNext, from pageNo (1-based) and pageSize. */
    static Map<String, Object> page(List<?> all, Req req) {
        int size = Math.max(1, req.integer("pageSize", 20));
        int from = Math.max(0, (req.integer("pageNo", 1) - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        page.put("haveNext", from + size < all.size());
        return page;
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
