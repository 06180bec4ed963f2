// Backend stand-in for the tests and the start command: a small working server for the app's API
// (app/network/api PizzaApi, TrackingApi, SurveyApi) on 127.0.0.1. It keeps users, passwords, tokens,
// OTP codes, carts, addresses, orders, cards and members in memory and answers from what it is sent;
// the menu comes from stubs/backend/menu.json. Errors use the app's ErrorResponse body {"code", "message"}.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ZoneOffset ZONE = ZoneOffset.ofHours(7); // stores' local time (Bangkok)
    static final List<String> PROGRAMMES = List.of("1112D", "PZ"); // the app's own loyalty programmes: elite card (bond) and rewards
    static final String[] STEP_TITLES = {"Waiting for confirmation", "Order received", "Cooking", "On the way", "Delivered"};

    private final HttpServer server;
    private final JsonObject menu;
    private final Random random = new Random();
    private final Map<String, String> config = new LinkedHashMap<>();
    private JsonObject popup;
    private int nextId = 1;

    // In-memory state (guarded by this).
    private final Map<String, JsonObject> users = new LinkedHashMap<>();       // id -> user (no password)
    private final Map<String, String> passwords = new HashMap<>();             // user id -> password
    private final Map<String, String> tokens = new HashMap<>();                // access token -> user id
    private final Map<String, JsonObject> otps = new HashMap<>();              // ref -> {msisdn, code, user, used, expires}
    private final Map<String, String> pins = new HashMap<>();                  // email -> reset PIN
    private final Map<String, JsonObject> carts = new HashMap<>();             // cart id -> priced SyncCart
    private final Map<Integer, JsonObject> orders = new LinkedHashMap<>();     // order id -> order (with "_" fields)
    private final Map<String, List<JsonObject>> addresses = new HashMap<>();   // user id -> Location list
    private final Map<String, List<JsonObject>> cards = new HashMap<>();       // user id -> CreditCard list
    private final Map<String, List<JsonObject>> invoices = new HashMap<>();    // user id -> TaxInvoice list
    private final Map<String, List<String>> devices = new HashMap<>();         // user id -> device ids
    private final Map<String, Integer> points = new HashMap<>();               // user id -> rabbit points
    private final Map<String, Integer> wallets = new HashMap<>();              // wallet phone number -> balance (THB), WALLET_BALANCE until first used
    static final int WALLET_BALANCE = 1000;
    private final Map<String, Map<String, String>> loyalty = new HashMap<>();  // user id -> brand -> member token
    private final Map<String, String> storeMembers = new HashMap<>();          // phone number -> rewards token of a member who joined at a store, until linked to an account
    private final Map<String, JsonObject> memberCards = new HashMap<>();       // card number -> {user, privilege, phones}
    private final List<JsonObject> surveys = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();                   // SMS and e-mails "sent" to users
    private final List<String> requests = new ArrayList<>();
    private String lastOtp, lastOtpRef, lastPin;
    private final Map<String, String> socialTokens = new HashMap<>();          // sign-in service token -> its user id (the service's token check)

    private BackendStandIn(int port, JsonObject menu) throws IOException {
        this.menu = menu;
        for (Map.Entry<String, JsonElement> e : menu.getAsJsonObject("config").entrySet()) config.put(e.getKey(), e.getValue().getAsString());
        popup = menu.has("popup") ? menu.getAsJsonObject("popup") : null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; }));
        server.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with the menu file found by {@link #loadMenu()}. */
    public static BackendStandIn start(int port) throws IOException { return new BackendStandIn(port, loadMenu()); }

    /** Start command: java backend.BackendStandIn [port] (default 8080, or -Dbackend.port); runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(System.getProperty("backend.port", "8080"));
        BackendStandIn b = start(port);
        System.out.println("Backend stand-in listening on " + b.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public int port() { return server.getAddress().getPort(); }
    public void stop() { server.stop(0); }

    // Test access, as a user or an operator would see it.
    public synchronized String lastOtp() { return lastOtp; }
    public synchronized String lastOtpRef() { return lastOtpRef; }
    public synchronized String lastEmailPin() { return lastPin; }
    public synchronized List<String> messages() { return new ArrayList<>(messages); }
    public synchronized List<String> requests() { return new ArrayList<>(requests); }
    public synchronized List<JsonObject> surveys() { return new ArrayList<>(surveys); }
    public synchronized void setConfig(String parmId, String value) { config.put(parmId, value); }
    public synchronized void setPopup(JsonObject popup) { this.popup = popup; }
    /** Sets a store's opening hours (HH:mm, stores' local time), as the operator would; brands_available answers from them. */
    public synchronized void setStoreHours(int storeId, String opened, String closed) { JsonObject st = byId("stores", storeId); st.addProperty("opened_time", opened); st.addProperty("closed_time", closed); }
    public synchronized JsonObject cart(String id) { return carts.containsKey(id) ? carts.get(id).deepCopy() : null; }
    public synchronized JsonObject order(int id) { return orders.containsKey(id) ? orders.get(id).deepCopy() : null; }
    public synchronized List<Integer> orderIds() { return new ArrayList<>(orders.keySet()); }
    public synchronized JsonObject user(String email) { JsonObject u = userByEmail(email); return u == null ? null : u.deepCopy(); }
    public synchronized int points(String userId) { return points.getOrDefault(userId, 0); }
    /** The device ids registered for the user's push messages. */
    public synchronized List<String> devices(String userId) { return new ArrayList<>(devices.getOrDefault(userId, List.of())); }
    /** The sign-in service (Facebook) issued token to its user uid: what the backend's token check with the service answers. */
    public synchronized void socialToken(String token, String uid) { socialTokens.put(token, uid); }
    /** The payer pays an online payment (same as a request to pay/{order_id}). */
    public synchronized void pay(int orderId) { JsonObject o = orders.get(orderId); if (o != null) markPaid(o); }
    /** Sets the balance of the wallet of a phone number, as the wallet's operator would. */
    public synchronized void setWalletBalance(String phone, int baht) { wallets.put(phone, baht); }
    /** Enrols a phone number in the rewards programme at a store's till: its account signs in with the token to link (t2p_pz_token). */
    public synchronized void joinAtStore(String phone) { storeMembers.put(phone, "t2p" + newToken().substring(0, 12)); }
    /** Moves the order one status step on, as the store would. */
    public synchronized void advanceOrder(int orderId) { JsonObject o = orders.get(orderId); if (o != null) advance(o); }

    /** menu.json: system property backend.menu, the class path (/backend/menu.json), or stubs/backend/menu.json under the working directory or a parent. */
    static JsonObject loadMenu() throws IOException {
        String prop = System.getProperty("backend.menu");
        if (prop != null) return JsonParser.parseString(Files.readString(Paths.get(prop))).getAsJsonObject();
        try (InputStream in = BackendStandIn.class.getResourceAsStream("/backend/menu.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            for (Path p : new Path[]{d.resolve("stubs/backend/menu.json"), d.resolve("main/stubs/backend/menu.json")})
                if (Files.exists(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
        }
        throw new IOException("menu.json of the backend stand-in not found (set -Dbackend.menu=PATH)");
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Req {
        String method, path;
        Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, List<String>> headers;
        String token, userId;
        String[] g = new String[0];

        boolean is(String m, String regex) {
            if (!method.equals(m)) return false;
            Matcher x = Pattern.compile(regex).matcher(path);
            if (!x.matches()) return false;
            g = new String[x.groupCount()];
            for (int i = 0; i < g.length; i++) g[i] = URLDecoder.decode(x.group(i + 1), StandardCharsets.UTF_8);
            return true;
        }
        String f(String k) { String v = form.get(k); if (v == null) v = query.get(k); if (v == null && body.has(k) && !body.get(k).isJsonNull()) v = body.get(k).getAsString(); return v; }
    }

    record Resp(int code, String body) {}

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Resp out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            r.query = parseForm(ex.getRequestURI().getRawQuery());
            r.headers = ex.getRequestHeaders();
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("form-urlencoded")) r.form = parseForm(text);
            else if (!text.isBlank()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            String override = r.form.containsKey("_method") ? r.form.get("_method") : s(r.body, "_method");
            if (override != null && r.method.equals("POST")) r.method = override.toUpperCase(Locale.ROOT);
            synchronized (this) {
                requests.add(r.method + " " + r.path);
                r.token = bearer(r.headers);
                r.userId = r.token == null ? null : tokens.get(r.token);
                if (r.userId != null && !users.containsKey(r.userId)) r.userId = null;
                out = route(r);
            }
        } catch (RuntimeException e) {
            out = err(400, "Bad request: " + e.getMessage());
        }
        byte[] bytes = out.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(out.code(), bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** The app sends "{token_type} {access_token}" under a header whose name it keeps hidden: any header of that form with a known token counts. */
    private String bearer(Map<String, List<String>> headers) {
        for (List<String> vs : headers.values())
            for (String v : vs) {
                String[] p = v.trim().split("\\s+");
                if (p.length == 2 && p[0].equalsIgnoreCase("Bearer") && tokens.containsKey(p[1])) return p[1];
            }
        return null;
    }

    static Resp json(Object o) { return new Resp(200, o instanceof JsonElement e ? GSON.toJson(e) : GSON.toJson(o)); }
    static Resp ok() { return new Resp(200, "{}"); }
    static Resp err(int code, String message) { JsonObject e = new JsonObject(); e.addProperty("code", code); e.addProperty("message", message); return new Resp(code, GSON.toJson(e)); }
    static Resp unauthorized() { return err(401, "Unauthorized: sign in first"); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    static String s(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }
    static int i(JsonObject o, String k, int d) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : d; }
    static boolean b(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean(); }
    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static List<JsonObject> list(JsonArray a) { List<JsonObject> l = new ArrayList<>(); a.forEach(e -> { if (e.isJsonObject()) l.add(e.getAsJsonObject()); }); return l; }
    static JsonArray toArray(List<JsonObject> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }
    static String now() { return OffsetDateTime.now(ZONE).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }
    static String in(int minutes) { return OffsetDateTime.now(ZONE).plusMinutes(minutes).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME); }
    String code(int digits) { StringBuilder b = new StringBuilder(); for (int k = 0; k < digits; k++) b.append(random.nextInt(10)); return b.toString(); }
    String newToken() { String t; do { t = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(random.nextLong() & Long.MAX_VALUE); } while (tokens.containsKey(t)); return t; }
    List<JsonObject> m(String key) { return list(arr(menu, key)); }
    JsonObject find(String key, Predicate<JsonObject> p) { return m(key).stream().filter(p).findFirst().orElse(null); }
    JsonObject byId(String key, int id) { return find(key, o -> i(o, "id", -1) == id); }

    // ---------------------------------------------------------------- routes

    private Resp route(Req r) {
        String p = r.path;
        // start
        if (r.is("GET", "v1/configs")) return configs();
        if (r.is("GET", "m3/brands_available")) return brandsAvailable(r);
        if (r.is("GET", "m1/popup")) return popup == null ? err(404, "No popup") : json(popup);
        // authentication and account
        if (p.startsWith("m1/oauth/") || p.startsWith("m1/otp/") || p.startsWith("m1/forgot_password") || p.equals("m1/users")
                || p.equals("m1/my_user") || p.equals("m1/validate_email") || p.startsWith("m1/user/") || p.equals("m1/language_settings")
                || p.equals("m1/facebook_connect")) {
            Resp a = auth(r);
            if (a != null) return a;
        }
        // menu
        Resp mn = menuRoutes(r);
        if (mn != null) return mn;
        // cart, addresses, stores, checkout, orders
        if (r.is("POST", "m1/carts")) return syncCart(r);
        if (r.is("GET", "m1/up_sell_items/(.+)")) return upSell(r.g[0]);
        Resp ad = addressRoutes(r);
        if (ad != null) return ad;
        Resp o = orderRoutes(r);
        if (o != null) return o;
        Resp more = moreRoutes(r);
        if (more != null) return more;
        return err(404, "Not found: " + r.method + " " + p);
    }

    // ---------------------------------------------------------------- start: config, brands

    private Resp configs() {
        JsonArray data = new JsonArray();
        config.forEach((k, v) -> data.add(obj("PARM_ID", k, "PARM_VALUE", v)));
        return json(obj("status", 1, "data", data));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    static boolean open(JsonObject store) {
        LocalTime t = LocalTime.now(ZONE), o = LocalTime.parse(s(store, "opened_time")), c = LocalTime.parse(s(store, "closed_time"));
        return !t.isBefore(o) && !t.isAfter(c);
    }

    static String amPm(String time) { return LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)); }

    static boolean serves(JsonObject store, int brandId) { for (JsonElement e : arr(store, "brand_ids")) if (e.getAsInt() == brandId) return true; return false; }

    /** The nearest store serving brandId within its delivery radius of (lat, lng), or null. */
    JsonObject storeFor(int brandId, double lat, double lng) {
        JsonObject best = null; double bestKm = Double.MAX_VALUE;
        for (JsonObject st : m("stores")) {
            double d = km(lat, lng, st.get("latitude").getAsDouble(), st.get("longitude").getAsDouble());
            if ((brandId < 0 || serves(st, brandId)) && d <= st.get("radius_km").getAsDouble() && d < bestKm) { best = st; bestKm = d; }
        }
        return best;
    }

    private Resp brandsAvailable(Req r) {
        double lat = Double.parseDouble(r.f("lat")), lng = Double.parseDouble(r.f("lng"));
        JsonArray out = new JsonArray();
        for (JsonObject br : m("brands")) {
            JsonObject b = br.deepCopy();
            JsonObject st = storeFor(i(br, "id", 0), lat, lng);
            boolean valid = st != null && open(st);
            b.addProperty("valid", valid);
            b.addProperty("invalid_reason", st == null ? "out_of_area" : valid ? null : "closed");
            if (st != null) {
                b.addProperty("store_id", String.valueOf(i(st, "id", 0)));
                b.addProperty("store_uid", s(st, "store_uid"));
                b.addProperty("opened_time", amPm(s(st, "opened_time"))); // a brand's hours in the app's "hh:mm aa" (DateUtils)
                b.addProperty("closed_time", amPm(s(st, "closed_time")));
            }
            out.add(b);
        }
        return json(out);
    }

    // ---------------------------------------------------------------- authentication and account

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        return users.values().stream().filter(u -> email.trim().equalsIgnoreCase(s(u, "email"))).findFirst().orElse(null);
    }

    static boolean validEmail(String e) { return e != null && e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    JsonObject issueToken(String userId) {
        String t = newToken();
        tokens.put(t, userId);
        return obj("access_token", t, "token_type", "Bearer", "refresh_token", newToken(), "expires_in", 7200,
                "is_pz_loyalty", !loyalty.getOrDefault(userId, Map.of()).isEmpty(), "t2p_pz_token", storeMembers.get(s(users.get(userId), "phone_number")));
    }

    JsonObject otp(String msisdn, String userId) {
        String ref = "", code = code(4);
        for (int k = 0; k < 4; k++) ref += (char) ('A' + random.nextInt(26));
        otps.put(ref, obj("msisdn", msisdn, "code", code, "user", userId, "used", false, "expires", System.currentTimeMillis() + 5 * 60_000));
        lastOtp = code; lastOtpRef = ref;
        messages.add("SMS to " + msisdn + ": Your code is " + code + " (ref " + ref + ")");
        return obj("ref", ref, "msisdn", msisdn);
    }

    /** Checks and uses up an OTP; null when it is right. */
    String checkOtp(String ref, String msisdn, String code) {
        JsonObject o = ref == null ? null : otps.get(ref);
        if (o == null) return "Unknown OTP reference";
        if (b(o, "used")) return "The OTP has already been used";
        if (o.get("expires").getAsLong() < System.currentTimeMillis()) return "The OTP has expired";
        if (msisdn != null && !msisdn.equals(s(o, "msisdn"))) return "The OTP was sent to another number";
        if (!s(o, "code").equals(code)) return "Invalid OTP";
        o.addProperty("used", true);
        return null;
    }

    private Resp auth(Req r) {
        if (r.is("POST", "m1/oauth/token")) {
            String grant = r.f("grant_type");
            if ("password".equals(grant)) {
                JsonObject u = userByEmail(r.f("username"));
                if (u == null || !String.valueOf(r.f("password")).equals(passwords.get(s(u, "id")))) return err(401, "Invalid email or password");
                return json(issueToken(s(u, "id")));
            }
            if ("assertion".equals(grant)) {
                // The provider's user: the one named, else the one the provider's token check gives for the token.
                String uid = r.f("token_secret") != null ? r.f("token_secret") : socialTokens.get(r.f("token"));
                if (r.f("token") == null || r.f("token").isEmpty() || uid == null) return err(401, "Invalid " + r.f("provider") + " token");
                JsonObject u = users.values().stream().filter(x -> uid.equals(s(x, "facebook_uid"))).findFirst().orElse(null);
                // 401 too when no account is connected: the app then signs the user up with the provider's profile.
                return u == null ? err(401, "No account is connected to this " + r.f("provider") + " account") : json(issueToken(s(u, "id")));
            }
            return err(400, "Unsupported grant_type " + grant);
        }
        if (r.is("GET", "m1/oauth/refresh")) {
            if (r.userId == null) return unauthorized();
            return json(issueToken(r.userId)); // the old token stays valid until it is revoked
        }
        if (r.is("DELETE", "m1/oauth/revoke")) { if (r.token != null) tokens.remove(r.token); return ok(); }
        if (r.is("POST", "m1/users")) {
            JsonObject u = r.body;
            String email = s(u, "email"), pw = s(u, "password");
            if (!validEmail(email)) return err(422, "Email is invalid");
            if (userByEmail(email) != null) return err(422, "Email has already been taken");
            if ((pw == null || pw.length() < 6) && s(u, "facebook_uid") == null) return err(422, "Password is too short (minimum is 6 characters)"); // a Facebook sign-up has none
            String id = String.valueOf(nextId++);
            JsonObject user = u.deepCopy();
            user.remove("password");
            user.addProperty("id", id);
            user.addProperty("email", email.trim());
            user.addProperty("customer_id", "C" + (100000 + Integer.parseInt(id)));
            if (!user.has("language") || user.get("language").isJsonNull()) user.addProperty("language", "en");
            users.put(id, user);
            passwords.put(id, pw);
            messages.add("E-mail to " + email + ": Welcome, " + s(user, "first_name"));
            return json(issueToken(id));
        }
        if (r.is("POST", "m1/validate_email")) {
            String email = r.f("email");
            if (!validEmail(email)) return err(422, "Email is invalid");
            return userByEmail(email) != null ? err(422, "Email has already been taken") : ok();
        }
        if (r.is("POST", "m1/otp/create")) {
            String msisdn = s(r.body, "msisdn");
            if (msisdn == null || !msisdn.matches("\\+?\\d{9,12}")) return err(422, "Phone number is invalid");
            return json(otp(msisdn, r.userId));
        }
        if (r.is("POST", "m1/otp/verify")) {
            String e = checkOtp(s(r.body, "login_ref"), s(r.body, "msisdn"), s(r.body, "otp"));
            if (e != null) return err(422, e);
            if (r.userId != null) users.get(r.userId).addProperty("phone_number", s(r.body, "msisdn"));
            return ok();
        }
        if (r.is("POST", "m1/forgot_password")) {
            JsonObject u = userByEmail(r.f("email"));
            if (u == null) return err(404, "Email not found");
            lastPin = code(4);
            pins.put(s(u, "email").toLowerCase(Locale.ROOT), lastPin);
            messages.add("E-mail to " + s(u, "email") + ": Your PIN is " + lastPin);
            return ok();
        }
        if (r.is("POST", "m1/forgot_password_confirmation")) {
            JsonObject u = userByEmail(r.f("email"));
            String pw = r.f("new_password");
            if (u == null) return err(404, "Email not found");
            String key = s(u, "email").toLowerCase(Locale.ROOT);
            if (!String.valueOf(r.f("pin")).equals(pins.get(key))) return err(422, "PIN is invalid");
            if (pw == null || pw.length() < 6) return err(422, "Password is too short (minimum is 6 characters)");
            pins.remove(key);
            passwords.put(s(u, "id"), pw);
            tokens.values().removeIf(s(u, "id")::equals);
            return ok();
        }
        if (r.userId == null) return unauthorized();
        JsonObject me = users.get(r.userId);
        if (r.is("GET", "m1/my_user")) return json(me);
        if (r.is("POST", "m1/my_user")) {
            JsonObject q = r.body;
            String email = s(q, "email"), npw = s(q, "new_password");
            if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(s(me, "email"))) {
                if (!validEmail(email)) return err(422, "Email is invalid");
                if (userByEmail(email) != null) return err(422, "Email has already been taken");
                me.addProperty("email", email);
            }
            if (npw != null && !npw.isEmpty()) {
                if (!String.valueOf(s(q, "current_password")).equals(passwords.get(r.userId))) return err(422, "Current password is incorrect");
                if (npw.length() < 6) return err(422, "Password is too short (minimum is 6 characters)");
                passwords.put(r.userId, npw);
            }
            for (String k : new String[]{"first_name", "last_name", "phone_number"}) if (s(q, k) != null && !s(q, k).isEmpty()) me.addProperty(k, s(q, k));
            if (q.has("offers_opt_in")) me.add("offers_opt_in", q.get("offers_opt_in"));
            return json(me);
        }
        if (r.is("POST", "m1/language_settings")) {
            String lang = r.f("language");
            if (!"en".equals(lang) && !"th".equals(lang)) return err(422, "Unsupported language " + lang);
            me.addProperty("language", lang);
            return json(me);
        }
        if (r.is("PUT", "m1/facebook_connect")) { me.addProperty("facebook_uid", r.f("facebook_uid")); return json(me); }
        if (r.is("POST", "m1/user/add_device")) {
            List<String> d = devices.computeIfAbsent(r.userId, k -> new ArrayList<>());
            d.remove(s(r.body, "device_id"));
            d.add(s(r.body, "device_id"));
            return ok();
        }
        if (r.is("POST", "m1/user/remove_device")) {
            List<String> d = devices.get(r.userId);
            return d != null && d.remove(s(r.body, "device_id")) ? ok() : err(404, "Device not found");
        }
        if (r.is("POST", "m1/user/delete/otp/create")) {
            String phone = s(me, "phone_number");
            if (phone == null || phone.isEmpty()) return err(422, "The account has no phone number");
            JsonObject o = otp(phone, r.userId);
            return json(obj("phone_number", phone, "ref", s(o, "ref"), "retry", 3, "expire", in(5)));
        }
        if (r.is("POST", "m1/user/delete/otp/verify")) {
            JsonObject o = otps.get(s(r.body, "ref"));
            if (o == null || !r.userId.equals(s(o, "user"))) return err(422, "Unknown OTP reference");
            String e = checkOtp(s(r.body, "ref"), null, s(r.body, "code"));
            if (e != null) return err(422, e);
            users.remove(r.userId);
            passwords.remove(r.userId);
            tokens.values().removeIf(r.userId::equals);
            return ok();
        }
        return null;
    }

    // ---------------------------------------------------------------- menu

    JsonObject crust(int crustAndSizeId) { return find("crusts", c -> i(c, "crust_and_size_id", -1) == crustAndSizeId); }

    /** The id of a crust as a pizza offers it: it names the pizza with that crust (pizza id * 100 + crust id), and the app sends it back as the pizza's id. */
    static int crustId(JsonObject pizza, JsonObject crust) { return i(pizza, "id", 0) * 100 + i(crust, "id", 0); }

    /** The menu pizza that an id the app sends names: one of its crusts' ids, or the pizza's own id. */
    JsonObject pizzaOf(int id) { JsonObject p = byId("pizzas", id); return p != null ? p : byId("pizzas", id / 100); }

    /** Price of one half of a half-and-half pizza: half the whole pizza's price with that crust, rounded up. */
    static int half(int whole) { return (whole + 1) / 2; }

    JsonObject pizzaJson(JsonObject p) { return pizzaJson(p, false); }

    /** A pizza as the app reads it; as a half of a half-and-half pizza (half) its prices are the half's. */
    JsonObject pizzaJson(JsonObject p, boolean half) {
        JsonObject o = p.deepCopy();
        int base = i(p, "base_price", 0);
        JsonArray crusts = new JsonArray(), toppings = new JsonArray();
        m("ingredients").forEach(x -> toppings.add(i(x, "id", 0))); // every topping of the menu may go on any pizza
        for (JsonElement e : arr(p, "crust_ids")) {
            JsonObject c = crust(e.getAsInt()).deepCopy();
            c.addProperty("id", crustId(p, c));
            c.addProperty("price", half ? half(base + i(c, "price", 0)) : base + i(c, "price", 0));
            c.add("ingredient_ids", toppings);
            c.addProperty("topping_image_url", s(p, "image_url"));
            crusts.add(c);
        }
        o.add("crusts_and_sizes", crusts);
        JsonObject def = crust(i(p, "default_crust_and_size_id", 0));
        int price = half ? half(base + i(def, "price", 0)) : base + i(def, "price", 0);
        o.addProperty("default_price", price);
        o.addProperty("price", price);
        JsonObject selected = null;
        for (JsonElement e : crusts) if (i(e.getAsJsonObject(), "crust_and_size_id", -1) == i(p, "default_crust_and_size_id", -2)) selected = e.getAsJsonObject();
        o.add("selected_crust_and_size", selected);
        o.add("sauce", byId("sauces", i(p, "default_sauce_id", 0)));
        JsonArray ings = new JsonArray();
        for (JsonElement e : arr(p, "default_ingredients_ids")) {
            JsonObject ing = byId("ingredients", e.getAsInt()).deepCopy();
            ing.addProperty("quantity", 1);
            ing.addProperty("is_default", true);
            ings.add(ing);
        }
        o.add("ingredients", ings);
        for (String k : new String[]{"customize_eligable", "customize_sauce", "customize_ingredient", "available"}) o.addProperty(k, true);
        o.addProperty("bogo", false);
        o.add("descriptions", GSON.toJsonTree(List.of(s(p, "description"))));
        JsonArray stickers = new JsonArray(); // the sticker categories the menu offers for this pizza
        for (JsonElement e : arr(p, "sticker_category_ids")) stickers.add(byId("sticker_categories", e.getAsInt()));
        o.add("sticker_categories", stickers);
        o.addProperty("product_type", "pizza");
        return o;
    }

    JsonObject productJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("available", true);
        o.addProperty("quantity", 0);
        o.add("descriptions", GSON.toJsonTree(List.of(s(p, "description"))));
        o.addProperty("product_type", "product");
        return o;
    }

    JsonObject promotionJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonArray sel = new JsonArray();
        for (JsonObject x : list(arr(p, "selections"))) {
            JsonObject y = obj("selection_id", i(x, "selection_id", 0), "type", s(x, "type"), "can_change", b(x, "can_change"),
                    "description_image_url", s(p, "image_url"));
            int first = arr(x, "item_ids").get(0).getAsInt();
            if ("pizza".equals(s(x, "type"))) y.add("pizza", inSet(pizzaJson(byId("pizzas", first))));
            else y.add("product", inSet(productJson(byId("products", first))));
            sel.add(y);
        }
        o.add("selections", sel);
        o.addProperty("available", true);
        o.addProperty("quantity", 0);
        o.add("descriptions", GSON.toJsonTree(List.of(s(p, "description"))));
        o.addProperty("product_type", "promotion");
        return o;
    }

    /** A menu item as a promotion set offers it: its prices (the item's and its crusts') are what choosing it adds to the set's price; the set's price covers every item it offers (as price() charges). */
    static JsonObject inSet(JsonObject item) {
        item.addProperty("price", 0);
        list(arr(item, "crusts_and_sizes")).forEach(c -> c.addProperty("price", 0));
        return item;
    }

    /** Every menu item as the app's JSON, with its kind ("pizza", "product", "promotion"). */
    List<JsonObject> items() {
        List<JsonObject> l = new ArrayList<>();
        m("pizzas").forEach(p -> l.add(pizzaJson(p)));
        m("products").forEach(p -> l.add(productJson(p)));
        m("promotions").forEach(p -> l.add(promotionJson(p)));
        return l;
    }

    JsonObject brand(int id) { return byId("brands", id); }
    JsonObject category(int id) {
        for (JsonObject b : m("brands")) for (JsonObject c : list(arr(b, "categories"))) if (i(c, "id", -1) == id) { JsonObject x = c.deepCopy(); x.addProperty("brand_id", i(b, "id", 0)); return x; }
        return null;
    }

    JsonObject highlighted(JsonObject item) {
        JsonObject o = item.deepCopy();
        o.addProperty("name_en", s(item, "name"));
        o.addProperty("name_th", s(item, "name"));
        o.addProperty("type", s(item, "product_type"));
        if (!o.has("price") || o.get("price").isJsonNull()) o.addProperty("price", 0);
        o.addProperty("minimum_price", i(o, "price", 0));
        for (String k : new String[]{"savings", "quantity"}) if (!o.has(k)) o.addProperty(k, 0);
        if (!o.has("bogo")) o.addProperty("bogo", false);
        return o;
    }

    private Resp menuRoutes(Req r) {
        if (r.is("GET", "m1/categories")) {
            JsonArray a = new JsonArray();
            m("brands").forEach(b -> list(arr(b, "categories")).forEach(c -> a.add(category(i(c, "id", 0)))));
            return json(a);
        }
        if (r.is("GET", "m1/products/(\\d+)/(\\d+)")) {
            int brandId = Integer.parseInt(r.g[0]), catId = Integer.parseInt(r.g[1]);
            if (brand(brandId) == null) return err(404, "Brand not found");
            JsonArray a = new JsonArray();
            for (JsonObject it : items()) if (i(it, "brand_id", -1) == brandId && i(it, "category_id", -1) == catId) a.add(it);
            return json(a);
        }
        if (r.is("GET", "m1/ingredients")) return json(arr(menu, "ingredients"));
        if (r.is("GET", "m1/sauces")) return json(arr(menu, "sauces"));
        if (r.is("GET", "m1/dipsauces")) return json(arr(menu, "dipsauces"));
        if (r.is("GET", "m1/promotions")) { JsonArray a = new JsonArray(); m("promotions").forEach(p -> a.add(promotionJson(p))); return json(a); }
        if (r.is("GET", "m1/promotions/(\\d+)/selections/(\\d+)")) {
            JsonObject p = byId("promotions", Integer.parseInt(r.g[0]));
            JsonObject sel = p == null ? null : list(arr(p, "selections")).stream().filter(x -> i(x, "selection_id", -1) == Integer.parseInt(r.g[1])).findFirst().orElse(null);
            if (sel == null) return err(404, "Promotion selection not found");
            JsonArray l = new JsonArray();
            for (JsonElement e : arr(sel, "item_ids"))
                l.add(inSet("pizza".equals(s(sel, "type")) ? pizzaJson(byId("pizzas", e.getAsInt())) : productJson(byId("products", e.getAsInt()))));
            return json(obj("description_image_url", s(p, "image_url"), "lists", l));
        }
        if (r.is("GET", "m1/halfpizza/(\\d+)")) {
            JsonObject p = byId("pizzas", Integer.parseInt(r.g[0]));
            if (p == null || !b(p, "half_and_half_eligable")) return err(404, "No half-and-half for this pizza");
            int cs = r.f("crust_and_size_id") == null || r.f("crust_and_size_id").isEmpty() ? i(p, "default_crust_and_size_id", 0) : Integer.parseInt(r.f("crust_and_size_id"));
            JsonArray a = new JsonArray();
            for (JsonObject q : m("pizzas")) {
                if (i(q, "id", 0) == i(p, "id", 0) || !b(q, "half_and_half_eligable")) continue;
                int price = halfPrice(p, crust(cs)) + halfPrice(q, crust(cs));
                a.add(obj("left", pizzaJson(p, true), "right", pizzaJson(q, true), "price", price, "descriptions", List.of(s(p, "name") + " / " + s(q, "name")), "available", true));
            }
            return json(a);
        }
        if (r.is("GET", "m1/new_menu") || r.is("GET", "m1/recommended_menu")) {
            String flag = r.path.endsWith("new_menu") ? "new" : "recommended";
            JsonArray a = new JsonArray();
            for (JsonObject it : items()) if (b(it, flag)) a.add(highlighted(it));
            return json(a);
        }
        if (r.is("GET", "m1/banners")) { JsonArray a = new JsonArray(); m("banners").forEach(a::add); return json(a); }
        if (r.is("GET", "m1/banner-groups/home-discount-banner")) return json(arr(menu, "home_discount_banners"));
        if (r.is("GET", "m1/banner-groups/(.+)")) {
            JsonArray a = new JsonArray();
            m("banners").stream().filter(x -> r.g[0].equals(s(x, "group"))).forEach(a::add);
            return json(a);
        }
        if (r.is("GET", "m2/exclusives")) {
            if (r.userId == null) return unauthorized();
            return json(arr(menu, "deals"));
        }
        if (r.is("POST", "m1/elasticsearch")) {
            String q = String.valueOf(s(r.body, "query")).trim().toLowerCase(Locale.ROOT);
            int size = i(r.body, "size", 20);
            String requestId = "rq" + (nextId++);
            JsonArray res = new JsonArray();
            for (JsonObject it : items()) {
                String name = String.valueOf(s(it, "name")), desc = String.valueOf(s(it, "description"));
                if (q.isEmpty() || res.size() >= size || !(name + " " + desc).toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonObject c = category(i(it, "category_id", 0)), br = brand(i(it, "brand_id", 0));
                res.add(obj("id", String.valueOf(i(it, "id", 0)), "category_id", String.valueOf(i(it, "category_id", 0)), "category_type", s(c, "type"),
                        "category_name_en", s(c, "name_en"), "category_name_th", s(c, "name"), "brand_id", String.valueOf(i(br, "id", 0)),
                        "brand_name", s(br, "name"), "brand_slug", s(br, "slug"), "description_en", desc, "description_th", desc, "name_en", name, "name_th", name,
                        "price", String.valueOf(i(it, "price", 0)), "image_path", s(it, "image_url"),
                        "deep_link_mobile", "pizza://product/" + i(it, "id", 0), "document_id", s(it, "product_type") + "-" + i(it, "id", 0), "request_id", requestId));
            }
            return json(obj("code", 200, "results", res, "message", res.size() + " results", "error", null));
        }
        if (r.is("POST", "m1/elasticsearch/click")) {
            if (s(r.body, "document_id") == null) return err(422, "document_id is missing");
            return json(obj("code", "200", "message", "Click on " + s(r.body, "document_id") + " recorded"));
        }
        if (r.is("GET", "v1/google/place/autocomplete")) {
            String q = String.valueOf(r.f("query")).trim().toLowerCase(Locale.ROOT);
            JsonArray a = new JsonArray();
            for (JsonObject pl : m("places"))
                if (!q.isEmpty() && (s(pl, "main_text") + " " + s(pl, "secondary_text")).toLowerCase(Locale.ROOT).contains(q))
                    a.add(obj("place_id", s(pl, "place_id"), "description", s(pl, "main_text") + ", " + s(pl, "secondary_text"),
                            "structured_formatting", obj("main_text", s(pl, "main_text"), "secondary_text", s(pl, "secondary_text"))));
            return json(a);
        }
        return null;
    }

    // ---------------------------------------------------------------- cart

    /** Prices a SyncCart from the menu; returns the priced cart or an error message. */
    Object price(JsonObject in) {
        JsonObject c = in.deepCopy();
        int subtotal = 0, savings = 0;
        for (JsonObject sp : list(arr(c, "pizzas"))) {
            JsonObject p = pizzaOf(i(sp, "id", -1));
            if (p == null) return "Unknown pizza " + i(sp, "id", -1);
            int cs = i(sp, "crust_and_size_id", i(p, "default_crust_and_size_id", 0));
            boolean ok = false;
            for (JsonElement e : arr(p, "crust_ids")) ok |= e.getAsInt() == cs;
            if (!ok || i(sp, "id", -1) != i(p, "id", 0) && i(sp, "id", -1) != crustId(p, crust(cs))) return "Crust and size " + cs + " is not available for " + s(p, "name");
            int base = i(p, "base_price", 0) + i(crust(cs), "price", 0), unit = base + extras(sp, s(crust(cs), "size"), false);
            if (unit < base) return "Unknown ingredient";
            sp.addProperty("price", unit);
            sp.addProperty("_base", base);
            subtotal += unit * Math.max(1, i(sp, "quantity", 1));
        }
        List<JsonObject> sps = list(arr(c, "pizzas")); // a pizza of a buy-one-get-one brand and the one after it are a set: the cheaper one costs only its extra toppings
        for (int k = 0; k + 1 < sps.size(); k++) {
            if (!b(brand(i(pizzaOf(i(sps.get(k), "id", -1)), "brand_id", 0)), "is_bcp")) continue;
            JsonObject free = i(sps.get(k + 1), "price", 0) > i(sps.get(k), "price", 0) ? sps.get(k) : sps.get(k + 1);
            int waived = i(free, "_base", 0) * Math.max(1, i(free, "quantity", 1));
            subtotal -= waived;
            savings += waived;
            k++;
        }
        for (JsonObject sp : list(arr(c, "pizzas"))) sp.remove("_base");
        for (JsonObject hp : list(arr(c, "half_and_half_pizzas"))) {
            JsonObject l = hp.getAsJsonObject("left"), rt = hp.getAsJsonObject("right");
            JsonObject pl = pizzaOf(i(l, "topping_id", -1)), pr = pizzaOf(i(rt, "topping_id", -1));
            if (pl == null || pr == null || !b(pl, "half_and_half_eligable") || !b(pr, "half_and_half_eligable")) return "These pizzas cannot be combined half and half";
            JsonObject cr = crust(i(hp, "crust_and_size_id", i(pl, "default_crust_and_size_id", 0)));
            if (cr == null || !b(cr, "half_and_half_eligible")) return "This crust is not available for half and half";
            int el = extras(l, s(cr, "size"), true), er = extras(rt, s(cr, "size"), true);
            if (el < 0 || er < 0) return "Unknown ingredient";
            int unit = halfPrice(pl, cr) + halfPrice(pr, cr) + el + er;
            hp.addProperty("price", unit);
            subtotal += unit * Math.max(1, i(hp, "quantity", 1));
        }
        for (JsonObject sp : list(arr(c, "products"))) {
            JsonObject p = byId("products", i(sp, "id", -1));
            if (p == null) return "Unknown product " + i(sp, "id", -1);
            sp.addProperty("price", i(p, "price", 0));
            subtotal += i(p, "price", 0) * Math.max(1, i(sp, "quantity", 1));
        }
        for (JsonObject ps : list(arr(c, "promotion_sets"))) {
            JsonObject p = byId("promotions", i(ps, "id", -1));
            if (p == null) return "Unknown promotion " + i(ps, "id", -1);
            for (JsonObject sel : list(arr(ps, "selections"))) {
                // the app sends the selection's number as "id", and the chosen product as "selection_id" or the chosen pizza as "selection"
                JsonObject def = list(arr(p, "selections")).stream().filter(x -> i(x, "selection_id", -1) == i(sel, "id", -2)).findFirst().orElse(null);
                if (def == null) return "Unknown selection of " + s(p, "name");
                JsonObject pizza = sel.has("selection") && sel.get("selection").isJsonObject() ? pizzaOf(i(sel.getAsJsonObject("selection"), "id", -1)) : null;
                int chosen = pizza != null ? i(pizza, "id", 0) : i(sel, "selection_id", -1);
                boolean allowed = chosen == -1;
                for (JsonElement e : arr(def, "item_ids")) allowed |= e.getAsInt() == chosen;
                if (!allowed) return "This item cannot be chosen in " + s(p, "name");
            }
            int q = Math.max(1, i(ps, "quantity", 1));
            ps.addProperty("price", i(p, "price", 0));
            subtotal += i(p, "price", 0) * q;
            savings += i(p, "savings", 0) * q;
        }
        int discount = 0;
        String code = s(c, "promo_code");
        JsonArray coupons = new JsonArray();
        if (code != null && !code.isEmpty()) {
            JsonObject pc = find("promo_codes", x -> code.equalsIgnoreCase(s(x, "code")));
            boolean valid = pc != null && subtotal >= i(pc, "min_total", 0);
            if (valid) discount = "percentage".equals(s(pc, "type")) ? subtotal * i(pc, "value", 0) / 100 : Math.min(subtotal, i(pc, "value", 0));
            coupons.add(obj("coupon_code", code, "title", pc == null ? "Unknown code" : s(pc, "description"),
                    "condition", pc == null ? "This code does not exist" : "Minimum order " + i(pc, "min_total", 0), "is_valid", valid));
        }
        c.add("coupon", coupons);
        c.addProperty("discount", discount);
        c.addProperty("savings", savings + discount);
        c.addProperty("price", subtotal); // before the discount: the app shows price - discount + delivery_fee
        c.addProperty("delivery_fee", "delivery".equals(s(c, "shipping_method")) && subtotal > 0 ? i(menu, "delivery_fee", 0) : 0);
        JsonObject pc = code == null || code.isEmpty() ? null : find("promo_codes", x -> code.equalsIgnoreCase(s(x, "code")) && "free_item".equals(s(x, "type")));
        JsonObject gift = pc == null || subtotal < i(pc, "min_total", 0) ? null : byId("products", i(pc, "item_id", -1)); // a free-item code grants its menu item
        c.add("free_items", gift == null ? new JsonArray() : toArray(List.of(obj("title", s(gift, "name"), "description", s(pc, "description"),
                "image_url", s(gift, "image_url"), "quantity", 1, "type", "free_item"))));
        if (arr(c, "cutlery_option").size() == 0) c.add("cutlery_option", arr(menu, "cutlery_options").deepCopy()); // the menu's cutlery and sauce until the app sends its choice
        c.add("invalid_cart_message", null);
        return c;
    }

    /** One half of a half-and-half pizza with the crust (the price m1/halfpizza gives its crusts). */
    static int halfPrice(JsonObject pizza, JsonObject crust) { return half(i(pizza, "base_price", 0) + i(crust, "price", 0)); }

    /** Price of ingredients beyond the pizza's defaults for the size; -1 for an unknown ingredient. */
    int extras(JsonObject sp, String size, boolean half) {
        int sum = 0;
        for (JsonObject ing : list(arr(sp, "ingredients"))) {
            JsonObject m = byId("ingredients", i(ing, "id", -1));
            if (m == null) return -1;
            int each = i(m, (half ? ("large".equals(size) ? "large_half" : "medium_half") : size == null ? "medium" : size) + "_price", 0);
            int extra = Math.max(0, i(ing, "quantity", 1)); // the app sends the portions beyond the pizza's own
            ing.addProperty("price", each * extra);
            ing.addProperty("name", s(m, "name"));
            sum += each * extra;
        }
        return sum;
    }

    private Resp syncCart(Req r) {
        Object priced = price(r.body);
        if (priced instanceof String msg) return err(422, msg);
        JsonObject c = (JsonObject) priced;
        String id = s(c, "id");
        JsonObject old = id == null ? null : carts.get(id);
        if (old == null || (s(old, "_user") != null && !s(old, "_user").equals(r.userId))) id = "cart-" + (nextId++);
        c.addProperty("id", id);
        JsonObject stored = c.deepCopy();
        stored.addProperty("_user", r.userId);
        carts.put(id, stored);
        return json(c);
    }

    private Resp upSell(String cartId) {
        JsonObject c = carts.get(cartId);
        if (c == null) return err(404, "Cart not found");
        List<Integer> inCart = new ArrayList<>();
        list(arr(c, "products")).forEach(p -> inCart.add(i(p, "id", 0)));
        int brandId = 1;
        for (JsonObject x : list(arr(c, "products"))) brandId = i(byId("products", i(x, "id", 0)), "brand_id", brandId);
        JsonArray a = new JsonArray();
        for (JsonObject p : m("products")) if (!inCart.contains(i(p, "id", 0)) && i(p, "brand_id", 0) == brandId) a.add(productJson(p));
        return json(a);
    }

    // ---------------------------------------------------------------- addresses and stores

    JsonObject storeJson(JsonObject st) {
        return obj("id", i(st, "id", 0), "name", s(st, "name"), "address", s(st, "address"), "longitude", st.get("longitude"), "latitude", st.get("latitude"));
    }

    /** Fills a Location from a create/update request, with the store that delivers there. */
    String fillAddress(JsonObject loc, JsonObject q) {
        for (String k : new String[]{"name", "address_info", "notes", "contact_number", "province_id", "district_id", "subdistrict_id", "post_code"})
            if (q.has(k)) loc.add(k, q.get(k));
        if (q.has("default")) loc.add("default", q.get("default"));
        if (q.has("address_type")) loc.add("address_type", q.get("address_type"));
        double lat, lng;
        try { lat = Double.parseDouble(s(q, "lat")); lng = Double.parseDouble(s(q, "long")); } catch (RuntimeException e) { return "lat and long are required"; }
        JsonObject st = storeFor(-1, lat, lng);
        if (st == null) return "This address is outside our delivery area";
        loc.addProperty("lat", lat);
        loc.addProperty("long", lng);
        loc.addProperty("store_id", String.valueOf(i(st, "id", 0)));
        loc.addProperty("store_name", s(st, "name"));
        loc.addProperty("area_id", s(st, "store_uid"));
        String text = String.join(" ", new String[]{String.valueOf(s(q, "number")), String.valueOf(s(q, "building_or_village")), String.valueOf(s(q, "street")),
                String.valueOf(s(q, "address_info"))}).replace("null", "").trim().replaceAll("\\s+", " ");
        loc.addProperty("address", text.isEmpty() ? String.format(Locale.ROOT, "%.5f, %.5f", lat, lng) : text);
        loc.addProperty("concatenated_address", s(loc, "address") + (s(q, "post_code") == null ? "" : " " + s(q, "post_code")));
        return null;
    }

    private Resp addressRoutes(Req r) {
        if (r.is("GET", "m1/store-service")) {
            String types = r.f("store_type");
            JsonArray a = new JsonArray();
            for (JsonObject st : m("stores")) if (types == null || List.of(types.split(",")).contains(s(st, "store_type"))) a.add(storeJson(st));
            return json(a);
        }
        if (r.is("GET", "m1/stores/(\\d+)")) {
            JsonObject st = byId("stores", Integer.parseInt(r.g[0]));
            return st == null ? err(404, "Store not found") : json(storeJson(st));
        }
        if (r.is("GET", "m2/stores")) {
            int brandId = Integer.parseInt(r.f("brand_id"));
            JsonObject br = brand(brandId);
            if (br == null) return err(404, "Brand not found");
            JsonArray a = new JsonArray();
            for (JsonObject st : m("stores")) {
                if (!serves(st, brandId)) continue;
                double lat = st.get("latitude").getAsDouble(), lng = st.get("longitude").getAsDouble();
                a.add(obj("location", obj("type", "Point", "coordinates", List.of(lng, lat)), "_id", "st" + i(st, "id", 0),
                        "store_uid", Integer.parseInt(s(st, "store_uid")), "store_id", i(st, "id", 0), "store_number", s(st, "store_uid"),
                        "name_en", s(st, "name"), "name_th", s(st, "name"), "brand_id", brandId, "lat", lat, "lng", lng, "address", s(st, "address"),
                        "address_th", s(st, "address"), "phone_store", s(st, "phone"), "store_type", s(st, "store_type"), "brand_name", s(br, "name"),
                        "brand_alias", s(br, "alias"), "brand", obj("id", String.valueOf(brandId), "name", s(br, "name"), "slug", s(br, "slug"),
                                "image_url", s(br, "image_url"), "pickupable", true, "prepared_time", Integer.parseInt(config.getOrDefault("KITCHEN_PREPARATION_TIME", "15"))),
                        "schedule", List.of(Map.of("start", s(st, "opened_time"), "end", s(st, "closed_time"))), "child_stores", List.of()));
            }
            return json(a);
        }
        if (r.is("GET", "m1/future_order_time")) {
            JsonObject st = find("stores", x -> String.valueOf(r.f("store_uid")).equals(s(x, "store_uid")) || String.valueOf(r.f("store_uid")).equals(String.valueOf(i(x, "id", 0))));
            if (st == null) return err(404, "Store not found");
            int step = Integer.parseInt(config.getOrDefault("futureOrderInterval", "30"));
            OffsetDateTime t = OffsetDateTime.now(ZONE).plusMinutes(45);
            JsonArray days = new JsonArray();
            for (int d = 0; d < 3; d++) {
                java.time.LocalDate day = t.toLocalDate().plusDays(d);
                JsonArray times = new JsonArray();
                for (LocalTime x = LocalTime.parse(s(st, "opened_time")); !x.isAfter(LocalTime.parse(s(st, "closed_time"))) && !x.plusMinutes(step).isBefore(x); x = x.plusMinutes(step))
                    if (d > 0 || x.isAfter(t.toLocalTime())) times.add(obj("time", x + ":00", "display_time", x.toString())); // the app sends date + "T" + time + "Z"
                if (times.size() > 0) days.add(obj("date", day.toString(), "display_date", day.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)), "times", times));
            }
            return json(days);
        }
        if (r.is("GET", "m1/addresses/find")) {
            double lat = Double.parseDouble(r.f("lat")), lng = Double.parseDouble(r.f("long"));
            JsonObject loc = obj("id", null, "is_local", true, "default", false);
            String e = fillAddress(loc, obj("lat", String.valueOf(lat), "long", String.valueOf(lng), "name", r.f("context")));
            JsonObject pl = m("places").stream().min((a, c) -> Double.compare(km(lat, lng, a.get("lat").getAsDouble(), a.get("lng").getAsDouble()),
                    km(lat, lng, c.get("lat").getAsDouble(), c.get("lng").getAsDouble()))).orElse(null);
            if (pl != null && km(lat, lng, pl.get("lat").getAsDouble(), pl.get("lng").getAsDouble()) < 1) {
                loc.addProperty("address", s(pl, "main_text") + ", " + s(pl, "secondary_text"));
                loc.addProperty("google_place_id", s(pl, "place_id"));
                loc.addProperty("concatenated_address", s(loc, "address"));
            }
            loc.addProperty("address_info", s(loc, "address")); // the text the address form shows and saves
            return e != null ? err(422, e) : json(loc);
        }
        if (!r.path.startsWith("m1/addresses")) return null;
        if (r.userId == null) return unauthorized();
        List<JsonObject> mine = addresses.computeIfAbsent(r.userId, k -> new ArrayList<>());
        if (r.is("GET", "m1/addresses")) return json(toArray(mine));
        if (r.is("POST", "m1/addresses")) {
            JsonObject loc = obj("id", (long) nextId++, "is_local", false);
            String e = fillAddress(loc, r.body);
            if (e != null) return err(422, e);
            if (mine.isEmpty()) loc.addProperty("default", true);
            if (b(loc, "default")) mine.forEach(x -> x.addProperty("default", false));
            mine.add(loc);
            return json(loc);
        }
        if (r.is("POST", "m1/addresses/(\\d+)") || r.is("PUT", "m1/addresses/(\\d+)") || r.is("PATCH", "m1/addresses/(\\d+)") || r.is("DELETE", "m1/addresses/(\\d+)")) {
            long id = Long.parseLong(r.g[0]);
            JsonObject loc = mine.stream().filter(x -> x.get("id").getAsLong() == id).findFirst().orElse(null);
            if (loc == null) return err(404, "Address not found");
            if (r.method.equals("DELETE")) { mine.remove(loc); return ok(); }
            JsonObject q = r.body.deepCopy();
            if (s(q, "lat") == null || s(q, "long") == null) { q.add("lat", loc.get("lat")); q.add("long", loc.get("long")); }
            String e = fillAddress(loc, q);
            if (e != null) return err(422, e);
            if (b(loc, "default")) mine.forEach(x -> { if (x != loc) x.addProperty("default", false); });
            return json(loc);
        }
        return null;
    }

    // ---------------------------------------------------------------- checkout, orders, tracking

    private Resp orderRoutes(Req r) {
        if (r.is("POST", "m1/check_outs")) return checkout(r);
        if (r.is("GET", "m3/tracker/(\\d+)")) {
            JsonObject o = orders.get(Integer.parseInt(r.g[0]));
            if (o == null) return err(404, "Order not found");
            advance(o);
            return json(orderV3(o));
        }
        if (r.is("GET", "m2/tracker/(\\d+)/status")) {
            JsonObject o = orders.get(Integer.parseInt(r.g[0]));
            if (o == null) return err(404, "Order not found");
            int step = i(o, "_step", 0);
            advance(o);
            return json(obj("status", step == 0 ? 96 : step, "validation_remarks", null));
        }
        if (r.is("GET", "get_current_location")) {
            JsonObject o = orders.get(Integer.parseInt(r.f("order_id")));
            if (o == null) return err(404, "Order not found");
            JsonObject st = byId("stores", i(o, "store_id", 0)), to = o.getAsJsonObject("_to");
            if (to == null) return err(422, "Pick-up orders have no rider");
            double f = Math.min(1, Math.max(0, i(o, "_step", 0) - 2) / 2.0);
            double slat = st.get("latitude").getAsDouble(), slng = st.get("longitude").getAsDouble(), clat = to.get("lat").getAsDouble(), clng = to.get("long").getAsDouble();
            boolean delivered = i(o, "_step", 0) >= STEP_TITLES.length - 1; // the rider has left: no driver to show
            return json(obj("driver", delivered ? null : obj("lat", slat + (clat - slat) * f, "long", slng + (clng - slng) * f), "customer", obj("lat", clat, "long", clng),
                    "message", STEP_TITLES[i(o, "_step", 0)]));
        }
        if (r.is("GET", "m1/lorvilin/check/(\\d+)")) {
            JsonObject o = orders.get(Integer.parseInt(r.g[0]));
            if (o == null) return err(404, "Order not found");
            return json(b(o, "_paid") ? obj("code", "200", "message", "Paid") : obj("code", "202", "message", "Waiting for your payment"));
        }
        if (r.is("GET", "pay/(\\d+)") || r.is("POST", "pay/(\\d+)")) {
            JsonObject o = orders.get(Integer.parseInt(r.g[0]));
            if (o == null) return err(404, "Order not found");
            if (s(o, "_wallet") != null && !b(o, "_paid") && !b(o, "_cancelled")) { // a wallet payment: the wallet pays the total from its balance
                int balance = wallets.getOrDefault(s(o, "_wallet"), WALLET_BALANCE), total = i(o, "total_price", 0);
                if (total > balance) { o.addProperty("_declined", true); return err(402, "Insufficient wallet balance"); }
                wallets.put(s(o, "_wallet"), balance - total);
            }
            markPaid(o);
            return ok();
        }
        if (r.userId == null && (r.path.startsWith("m1/orders") || r.path.startsWith("m1/recent") || r.path.startsWith("m1/dorbetor")
                || r.path.startsWith("m1/check_outs") || r.path.startsWith("m1/linepay"))) return unauthorized();
        if (r.is("GET", "m1/orders")) {
            JsonArray a = new JsonArray();
            ordersOf(r.userId).stream().forEach(o -> a.add(orderJson(o)));
            return json(a);
        }
        if (r.is("POST", "m1/dorbetor/confirm") || r.is("POST", "m1/check_outs/linepay") || r.is("POST", "m1/linepay/cancel")) {
            String idText = r.f("order_id");
            JsonObject o = idText == null ? null : orders.get(Integer.parseInt(idText));
            if (o == null || !r.userId.equals(s(o, "_user"))) return err(404, "Order not found");
            if (r.path.endsWith("cancel")) { o.addProperty("_cancelled", true); return ok(); }
            if (r.path.endsWith("linepay") && !("LP" + s(o, "id")).equals(r.f("transaction_id"))) return err(422, "Unknown LINE Pay transaction");
            if (r.path.startsWith("m1/dorbetor") && users.values().stream().noneMatch(u -> String.valueOf(s(o, "_wallet")).equals(s(u, "phone_number")))) {
                JsonObject x = orderJson(o); // a wallet is a user's phone number: no such account
                o.addProperty("_cancelled", true); carts.put(s(o.getAsJsonObject("_cart"), "id"), o.getAsJsonObject("_cart")); // unplaced: its cart is ordered again with another number
                x.addProperty("status", "error"); x.addProperty("message", "No wallet account for " + s(o, "_wallet"));
                return json(x);
            }
            if (r.path.startsWith("m1/dorbetor") && b(o, "_declined")) {
                JsonObject x = orderJson(o); // the wallet declined the payment: "invalid" is the app's insufficient-funds status
                x.addProperty("status", "invalid"); x.addProperty("message", "Insufficient wallet balance");
                return json(x);
            }
            if (r.path.startsWith("m1/dorbetor") && !b(o, "_paid")) {
                JsonObject x = orderJson(o); // the wallet holds no payment for the order: its record is "empty", the app's other failure
                x.addProperty("status", "empty"); x.addProperty("message", "No wallet payment was made for this order");
                return json(x);
            }
            if (!b(o, "_paid")) return err(402, "The payment has not been made");
            JsonObject x = orderJson(o);
            if (r.path.startsWith("m1/dorbetor")) x.remove("authorize_uri"); // a paid wallet order: its page was the check-out's, nothing is left to authorize
            return json(x);
        }
        if (r.is("GET", "m1/recent_orders")) {
            JsonArray a = new JsonArray();
            ordersOf(r.userId).stream().limit(5).forEach(o -> a.add(recentOrder(o)));
            return json(a);
        }
        if (r.is("GET", "m1/recent_items")) {
            JsonArray a = new JsonArray();
            for (JsonObject o : ordersOf(r.userId)) {
                JsonObject ro = recentOrder(o);
                list(arr(ro, "pizzas")).forEach(p -> a.add(obj("name", s(p, "name"), "image_url", s(p, "image_url"), "price", i(p, "price", 0), "type", "pizza",
                        "descriptions", List.of(s(p, "description")), "item", p)));
                list(arr(ro, "products")).forEach(p -> a.add(obj("name", s(p, "name"), "image_url", s(p, "image_url"), "price", i(p, "price", 0), "type", "product",
                        "descriptions", List.of(s(p, "description")), "item", p)));
            }
            return json(a);
        }
        return null;
    }

    List<JsonObject> ordersOf(String userId) {
        List<JsonObject> l = new ArrayList<>();
        orders.values().forEach(o -> { if (userId.equals(s(o, "_user"))) l.add(0, o); });
        return l;
    }

    /** Marks the order paid; a signed-in buyer earns Rabbit points for it once. */
    void markPaid(JsonObject o) {
        if (b(o, "_paid") || b(o, "_cancelled")) return;
        o.addProperty("_paid", true);
        int rate = Integer.parseInt(config.getOrDefault("RabbitPointRate", "25"));
        if (s(o, "_user") != null && rate > 0) points.merge(s(o, "_user"), i(o, "total_price", 0) / rate, Integer::sum);
    }

    void advance(JsonObject o) {
        if (!b(o, "_paid") || b(o, "_cancelled")) return;
        o.addProperty("_step", Math.min(STEP_TITLES.length - 1, i(o, "_step", 0) + 1));
    }

    private Resp checkout(Req r) {
        JsonObject q = r.body;
        JsonObject cart = carts.get(String.valueOf(s(q, "cart_id")));
        if (cart == null || (s(cart, "_user") != null && !s(cart, "_user").equals(r.userId))) return err(422, "Cart not found");
        if (arr(cart, "pizzas").isEmpty() && arr(cart, "half_and_half_pizzas").isEmpty() && arr(cart, "products").isEmpty() && arr(cart, "promotion_sets").isEmpty())
            return err(422, "The cart is empty");
        String method = String.valueOf(s(q, "shipping_method")), pay = String.valueOf(s(q, "payment_method"));
        JsonObject store, to = null;
        if ("delivery".equals(method)) {
            long aid = q.has("address_id") && !q.get("address_id").isJsonNull() ? q.get("address_id").getAsLong() : -1;
            to = addresses.getOrDefault(r.userId, List.of()).stream().filter(x -> x.get("id").getAsLong() == aid).findFirst().orElse(null);
            if (to == null) return err(422, "Delivery address not found");
            store = byId("stores", Integer.parseInt(s(to, "store_id")));
        } else if ("pickup".equals(method)) {
            store = find("stores", x -> String.valueOf(i(x, "id", 0)).equals(s(q, "store_id")) || s(x, "store_uid").equals(s(q, "store_uid")));
            if (store == null) return err(422, "Pick-up store not found");
        } else return err(422, "Unknown shipping method " + method);
        if (b(q, "order_asap") && !open(store)) return err(422, "The store is closed");
        if (!List.of("cash", "credit_card", "linepay", "promptpay", "truemoney").contains(pay)) return err(422, "Unknown payment method " + pay);
        JsonObject card = null;
        if (pay.equals("credit_card")) {
            List<JsonObject> mine = cards.getOrDefault(r.userId, List.of());
            card = mine.stream().filter(c -> s(q, "card_id") == null ? b(c, "default_card") : s(q, "card_id").equals(s(c, "id"))).findFirst().orElse(null);
            if (card == null) return err(422, "Credit card not found");
        }
        if (pay.equals("truemoney") && (s(q, "dorbetor_phone") == null || !s(q, "dorbetor_phone").matches("\\d{9,10}"))) return err(422, "Wallet phone number is invalid");
        Object priced = price(cart); // re-priced: the menu decides, not the client
        if (priced instanceof String msg) return err(422, msg);
        JsonObject c = (JsonObject) priced;
        int fee = "delivery".equals(method) ? i(menu, "delivery_fee", 0) : 0, total = i(c, "price", 0) - i(c, "discount", 0) + fee;
        int id = 5000 + nextId++;
        List<String> lines = new ArrayList<>();
        list(arr(c, "pizzas")).forEach(p -> lines.add(i(p, "quantity", 1) + "x " + s(pizzaOf(i(p, "id", 0)), "name")));
        list(arr(c, "half_and_half_pizzas")).forEach(p -> lines.add(i(p, "quantity", 1) + "x Half and half"));
        list(arr(c, "products")).forEach(p -> lines.add(i(p, "quantity", 1) + "x " + s(byId("products", i(p, "id", 0)), "name")));
        list(arr(c, "promotion_sets")).forEach(p -> lines.add(i(p, "quantity", 1) + "x " + s(byId("promotions", i(p, "id", 0)), "name")));
        JsonObject o = obj("id", id, "reference", "PH" + id, "delivery_method", method, "store_id", i(store, "id", 0), "price", total - fee, "total_price", total,
                "order_items", String.join(", ", lines), "description", String.join(", ", lines), "payment_method", pay, "use_ext_agg", false,
                "order_location_name", to != null ? s(to, "name") : s(store, "name"), "order_location_description", to != null ? s(to, "address") : s(store, "address"),
                "order_scheduled_time", b(q, "order_asap") || s(q, "order_date_time") == null ? null : scheduledAt(s(q, "order_date_time")),
                "estimated_completion_time", in(30), "estimated_completion_time_utc_offset", in(30), "friend_get_friends", false, // the time with its UTC offset, which the orders list formats as a date
                "_user", r.userId, "_cart", c, "_to", to, "_fee", fee, "_step", 0, "_paid", false, "_ordered_at", now());
        if (to != null) o.add("address", obj("name", s(to, "name"), "details", s(to, "address"), "location", to));
        else o.add("address", obj("name", s(store, "name"), "details", s(store, "address"), "location", obj("lat", store.get("latitude"), "long", store.get("longitude")))); // pick-up: the store
        switch (pay) {
            case "linepay" -> { o.addProperty("transaction_id", "LP" + id); o.addProperty("payment_url", baseUrl() + "pay/" + id); }
            case "truemoney" -> { o.addProperty("authorize_uri", baseUrl() + "pay/" + id); o.addProperty("status", "pending"); o.addProperty("_wallet", s(q, "dorbetor_phone")); }
            case "promptpay" -> { o.addProperty("qr_code", "PROMPTPAY|" + id + "|" + total); o.addProperty("expiry_time", in(15)); o.addProperty("amount", String.valueOf(total));
                o.addProperty("account_name", s(brand(1), "name")); }
            default -> { }
        }
        orders.put(id, o);
        carts.remove(s(cart, "id"));
        if (pay.equals("cash") || pay.equals("credit_card")) markPaid(o);
        return json(orderJson(o));
    }

    /** The scheduled time as the API answers it (ISO date-time): the app sends the chosen day and time ("2026-12-18 06:30 PM"), stores' local time. */
    static String scheduledAt(String sent) {
        try {
            return java.time.LocalDateTime.parse(sent.toUpperCase(Locale.ROOT), DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.ENGLISH))
                    .atOffset(ZONE).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } catch (RuntimeException e) {
            return sent;
        }
    }

    JsonObject orderJson(JsonObject o) {
        JsonObject x = new JsonObject();
        o.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) x.add(e.getKey(), e.getValue()); });
        int step = i(o, "_step", 0);
        x.add("order_status", obj("step", step, "title", b(o, "_cancelled") ? "Cancelled" : STEP_TITLES[step]));
        if (x.has("status")) x.addProperty("status", b(o, "_cancelled") ? "error" : b(o, "_paid") ? "success" : "pending");
        boolean asap = s(o, "order_scheduled_time") == null; // as soon as possible: the time it is expected
        x.addProperty("order_scheduled_title", asap ? "As soon as possible" : "Scheduled");
        x.addProperty("order_scheduled_time", asap ? s(o, "estimated_completion_time") : s(o, "order_scheduled_time"));
        return x;
    }

    /** An ISO date-time in the form the app reads a field in: ordering_time in UTC with a 'Z', promise_time (a scheduled order's time, else the expected one) in the stores' local time. */
    static String at(String iso, ZoneOffset zone, String pattern) { return OffsetDateTime.parse(iso).withOffsetSameInstant(zone).format(DateTimeFormatter.ofPattern(pattern)); }

    JsonObject orderV3(JsonObject o) {
        int step = i(o, "_step", 0);
        JsonObject c = o.getAsJsonObject("_cart");
        boolean delivery = "delivery".equals(s(o, "delivery_method"));
        JsonObject br = brand(1);
        return obj("id", String.valueOf(i(o, "id", 0)), "description", s(o, "description"), "deliver_method", s(o, "delivery_method"),
                "deliver_type", s(o, "order_scheduled_time") == null ? "asap" : "future", "ordering_time", at(s(o, "_ordered_at"), ZoneOffset.UTC, "yyyy-MM-dd'T'HH:mm:ss'Z'"),
                "promise_time", at(s(o, "order_scheduled_time") == null ? s(o, "estimated_completion_time") : s(o, "order_scheduled_time"), ZONE, "yyyy-MM-dd HH:mm:ss"), "payment_method", s(o, "payment_method"), "is_radius", "1", "address", o.get("address"),
                "sub_total", i(c, "price", 0), "delivery_fee", i(o, "_fee", 0), "discount_amount", i(c, "discount", 0),
                "total_price", i(o, "total_price", 0), "step", step, "title", STEP_TITLES[step],
                "status", obj("id", step, "name", STEP_TITLES[step], "description", STEP_TITLES[step], "image_url", null), "has_status", true,
                "has_tracker", delivery && step == 3, "is_assigned", delivery && step >= 3, "driver_name", delivery && step >= 3 ? "Somchai" : "",
                "tracker_url", delivery && step == 3 ? baseUrl() + "get_current_location?order_id=" + i(o, "id", 0) : null, "notice", "", "show_notice", false,
                "brand_orders", List.of(obj("id", String.valueOf(i(o, "id", 0)), "items", s(o, "order_items"), "sub_total", i(c, "price", 0),
                        "discount_amount", i(c, "discount", 0), "price", i(c, "price", 0) - i(c, "discount", 0), "brand", br)),
                "is_30minsguarantee", false, "guarantee_order_status", null);
    }

    /** A crust of a past order: its id is the crust-and-size id, which the app sends back when the order goes into the cart again. */
    JsonObject recentCrust(int cs) { JsonObject cr = crust(cs); if (cr == null) return null; cr = cr.deepCopy(); cr.addProperty("id", cs); return cr; }

    JsonObject recentOrder(JsonObject o) {
        JsonObject c = o.getAsJsonObject("_cart");
        JsonArray pizzas = new JsonArray(), products = new JsonArray(), promos = new JsonArray(), hnh = new JsonArray();
        for (JsonObject sp : list(arr(c, "pizzas"))) {
            JsonObject p = pizzaJson(pizzaOf(i(sp, "id", 0)));
            p.add("crust", recentCrust(i(sp, "crust_and_size_id", 0)));
            p.add("sauce", byId("sauces", i(sp, "sauce_id", i(p, "default_sauce_id", 0))));
            p.add("ingredients", arr(sp, "ingredients"));
            p.addProperty("quantity", i(sp, "quantity", 1));
            p.addProperty("price", i(sp, "price", 0));
            pizzas.add(p);
        }
        for (JsonObject hp : list(arr(c, "half_and_half_pizzas"))) {
            JsonObject l = pizzaJson(pizzaOf(i(hp.getAsJsonObject("left"), "topping_id", 0))), rt = pizzaJson(pizzaOf(i(hp.getAsJsonObject("right"), "topping_id", 0)));
            hnh.add(obj("name", s(l, "name") + " / " + s(rt, "name"), "descriptions", List.of(), "left", l, "right", rt, "crust", recentCrust(i(hp, "crust_and_size_id", 0)),
                    "quantity", i(hp, "quantity", 1), "price", i(hp, "price", 0), "available", true));
        }
        for (JsonObject sp : list(arr(c, "products"))) {
            JsonObject p = productJson(byId("products", i(sp, "id", 0)));
            p.addProperty("quantity", i(sp, "quantity", 1));
            products.add(p);
        }
        for (JsonObject ps : list(arr(c, "promotion_sets"))) {
            JsonObject p = promotionJson(byId("promotions", i(ps, "id", 0)));
            p.addProperty("quantity", i(ps, "quantity", 1));
            promos.add(p);
        }
        return obj("ordered_at", s(o, "_ordered_at"), "id", i(o, "id", 0), "savings", i(c, "savings", 0), "price", i(o, "total_price", 0),
                "pizzas", pizzas, "half_and_half_pizzas", hnh, "promotion_sets", promos, "products", products);
    }

    // ---------------------------------------------------------------- cards, rewards, members, tax invoices, survey

    private Resp moreRoutes(Req r) {
        if (r.is("POST", "survey/forms")) {
            JsonObject f = menu.getAsJsonObject("survey");
            if (f == null || orders.get(Integer.parseInt(String.valueOf(r.f("OrderID")))) == null) return err(404, "Survey not found");
            return json(f);
        }
        if (r.is("POST", "survey")) {
            if (orders.get(i(r.body, "OrderID", -1)) == null) return err(422, "Order not found");
            if (arr(r.body, "Answers").isEmpty()) return err(422, "No answers");
            surveys.add(r.body);
            return ok();
        }
        String p = r.path;
        boolean mine = p.startsWith("m1/cards") || p.startsWith("m1/rabbit_reward") || p.startsWith("m1/loyalty") || p.startsWith("m1/tax_invoice")
                || p.equals("m1/get_qr") || p.equals("m1/card_details") || p.equals("m1/pair_card") || p.equals("m1/add_phone_number");
        if (!mine) {
            if (r.is("POST", "m1/qr_condition")) {
                JsonObject c = menu.getAsJsonObject("qr_conditions").getAsJsonObject(String.valueOf(r.f("condition")));
                return c == null ? err(404, "Unknown condition") : json(c);
            }
            return null;
        }
        if (r.userId == null) return unauthorized();
        JsonObject me = users.get(r.userId);
        List<JsonObject> myCards = cards.computeIfAbsent(r.userId, k -> new ArrayList<>());
        if (r.is("GET", "m1/cards")) return json(toArray(myCards));
        if (r.is("GET", "m1/cards/default")) return myCards.stream().filter(c -> b(c, "default_card")).findFirst().map(c -> json(c)).orElse(err(404, "No default card"));
        if (r.is("POST", "m1/cards")) {
            String token = s(r.body, "token");
            Matcher x = token == null ? null : Pattern.compile("(\\d{4})(?:_(\\d{1,2})_(\\d{4}))?$").matcher(token);
            if (x == null || !x.find()) return err(422, "Card token is invalid");
            boolean def = b(r.body, "default_card") || myCards.isEmpty();
            if (def) myCards.forEach(c -> c.addProperty("default_card", false));
            int year = OffsetDateTime.now(ZONE).getYear() + 3;
            JsonObject c = obj("id", "card_" + (nextId++), "last_digits", x.group(1), "expiration_month", x.group(2) == null ? 12 : Integer.parseInt(x.group(2)),
                    "expiration_year", x.group(3) == null ? year : Integer.parseInt(x.group(3)), "default_card", def);
            myCards.add(c);
            return json(c);
        }
        if (r.is("DELETE", "m1/cards")) {
            JsonObject c = myCards.stream().filter(x -> x.get("id").getAsString().equals(r.f("id"))).findFirst().orElse(null);
            if (c == null) return err(404, "Card not found");
            myCards.remove(c);
            if (b(c, "default_card") && !myCards.isEmpty()) myCards.get(0).addProperty("default_card", true);
            return ok();
        }
        if (r.is("POST", "m1/cards/(.+)/make_default")) {
            JsonObject c = myCards.stream().filter(x -> x.get("id").getAsString().equals(r.g[0])).findFirst().orElse(null);
            if (c == null) return err(404, "Card not found");
            myCards.forEach(x -> x.addProperty("default_card", x == c));
            return ok();
        }
        int rate = Integer.parseInt(config.getOrDefault("RabbitPointRate", "25"));
        if (r.is("GET", "m1/rabbit_reward/check_point")) return json(obj("rabbit_point", points.getOrDefault(r.userId, 0)));
        if (r.is("POST", "m1/rabbit_reward/calculate_point")) return json(obj("rabbit_point", rate <= 0 ? 0 : Integer.parseInt(r.f("price")) / rate));
        if (r.is("POST", "m1/rabbit_reward/unbind")) {
            if (s(me, "rabbit_id") == null) return err(422, "No Rabbit Rewards account is bound");
            me.add("rabbit_id", null);
            return ok();
        }
        Map<String, String> myLoyalty = loyalty.computeIfAbsent(r.userId, k -> new LinkedHashMap<>());
        if (r.is("POST", "m1/loyalty/create")) {
            String brand = s(r.body, "brand");
            if (!PROGRAMMES.contains(brand) && find("brands", b -> String.valueOf(brand).equals(s(b, "alias")) || String.valueOf(brand).equals(s(b, "slug"))) == null) return err(404, "Unknown brand " + brand);
            String joined = storeMembers.remove(String.valueOf(s(me, "phone_number"))); // linking takes over the membership joined at a store
            myLoyalty.putIfAbsent(brand, joined != null ? joined : "lt" + newToken().substring(0, 12));
            if (s(me, "rabbit_id") == null) me.addProperty("rabbit_id", "RR" + s(me, "customer_id"));
            return json(obj("status", "success", "brand", brand, "token", myLoyalty.get(brand), "is_pz_loyalty", true, "t2p_pz_token", myLoyalty.get(brand)));
        }
        if (r.is("GET", "m1/loyalty/list")) {
            JsonArray l = new JsonArray();
            List<String> aliases = new ArrayList<>(PROGRAMMES);
            m("brands").forEach(b -> aliases.add(s(b, "alias")));
            for (String alias : aliases) {
                JsonObject b = find("brands", x -> alias.equals(s(x, "alias")));
                String t = myLoyalty.get(alias);
                l.add(obj("brand", alias, "channel", "app", "has_token", t != null, "token", t, "tier", t == null ? null : "member",
                        "point", List.of(Map.of("amount", t == null ? 0 : points.getOrDefault(r.userId, 0), "creditCode", "RR")), "url", "https://example.com/loyalty/" + alias,
                        "expiry_date", null, "background_image", s(b, "image_url"), "brand_logo", s(b, "image_url"), "is_pz_loyalty", t != null, "t2p_pz_token", t));
            }
            return json(obj("profile", obj("firstName", s(me, "first_name"), "lastName", s(me, "last_name"), "gender", "", "phoneNumber", s(me, "phone_number"),
                    "customer_id", s(me, "customer_id")), "loyalty", l));
        }
        if (r.is("GET", "m1/loyalty/members/bond/qrcode")) {
            if (myLoyalty.isEmpty()) return err(422, "Not a loyalty member");
            String ref = code(8);
            return json(obj("status", "success", "detail", "", "data", obj("qrcode", "LOYALTY|" + s(me, "customer_id") + "|" + ref, "qrcode_expiry_date", OffsetDateTime.now(ZONE).plusMinutes(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), // the app reads local time
                    "ref_code", ref, "server_time", now(), "terms", "Show this code at the counter")));
        }
        if (r.is("GET", "m1/tax_invoice_details")) return json(toArray(invoices.getOrDefault(r.userId, List.of())));
        if (r.is("POST", "m1/tax_invoice_details")) {
            List<JsonObject> l = invoices.computeIfAbsent(r.userId, k -> new ArrayList<>());
            JsonObject t = r.body.deepCopy();
            if (s(t, "tax_id") == null || !s(t, "tax_id").matches("\\d{13}")) return err(422, "Tax id must have 13 digits");
            if (s(t, "company_name") == null || s(t, "company_name").isBlank()) return err(422, "Company name is required");
            // one invoice per tax id: saving a known tax id (the app's update) replaces that invoice
            JsonObject old = l.stream().filter(x -> s(t, "tax_id").equals(s(x, "tax_id"))).findFirst().orElse(null);
            if (old != null) { t.add("id", old.get("id")); l.remove(old); } else t.addProperty("id", nextId++);
            l.add(0, t); // the saved one first: the add and update screens return the answer's first invoice
            return json(toArray(l));
        }
        // member cards
        String number = r.f("card_number");
        if (number == null || !number.matches("\\d{8,16}")) return err(422, "Card number is invalid");
        JsonObject card = memberCards.get(number);
        if (r.is("POST", "m1/pair_card")) {
            if (card != null) return err(422, "This card is already paired");
            memberCards.put(number, obj("user", r.userId, "detail", obj("privilege", obj("dine_in_privilege_amount", 4, "dine_in_privilege_left", 4,
                    "delivery_privilege_amount", 4, "delivery_privilege_left", 4, "take_away_privilege_amount", 4, "take_away_privilege_left", 4), "phones", new JsonArray())));
            return ok();
        }
        if (card == null || !r.userId.equals(s(card, "user"))) return err(404, "Card not found");
        JsonObject detail = card.getAsJsonObject("detail");
        if (r.is("POST", "m1/card_details")) return json(detail);
        if (r.is("POST", "m1/add_phone_number")) {
            String phone = r.f("phone_number");
            if (phone == null || !phone.matches("\\d{9,10}")) return err(422, "Phone number is invalid");
            // a friend may be given each benefit once
            detail.getAsJsonArray("phones").add(obj("phone_name", r.f("phone_name"), "phone_number", phone,
                    "dine_in_privilege_left", 1, "take_away_privilege_left", 1, "delivery_privilege_left", 1));
            return ok();
        }
        if (r.is("POST", "m1/get_qr")) {
            String type = String.valueOf(r.f("type")).toLowerCase(Locale.ROOT);
            String key = type.startsWith("d") && type.contains("in") ? "dine_in" : type.startsWith("t") ? "take_away" : "delivery";
            JsonObject pr = detail.getAsJsonObject("privilege");
            int left = i(pr, key + "_privilege_left", 0);
            if (left <= 0) return err(422, "No " + key.replace('_', ' ') + " privilege left");
            String share = r.f("phone_number");
            JsonObject friend = share == null ? null : arr(detail, "phones").asList().stream().map(JsonElement::getAsJsonObject).filter(x -> share.equals(s(x, "phone_number"))).findFirst().orElse(null);
            if (share != null && friend == null) return err(404, "No friend with this phone number on the card");
            if (friend != null && i(friend, key + "_privilege_left", 0) <= 0) return err(422, "The friend has no " + key.replace('_', ' ') + " benefit left");
            if (friend != null) friend.addProperty(key + "_privilege_left", i(friend, key + "_privilege_left", 0) - 1);
            pr.addProperty(key + "_privilege_left", left - 1);
            if (share != null) messages.add("SMS to " + share + ": you received a " + key.replace('_', ' ') + " benefit");
            return json(obj("coupon_code", "CP" + code(10), "coupon_type", "qr_code", "expired", in(15), "status", 1,
                    "message", share == null ? "Coupon issued" : "Benefit shared with " + share));
        }
        return null;
    }
}
