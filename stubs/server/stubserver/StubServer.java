/*
 * Serves the app's JSON API from memory on 127.0.0.1. serve() returns stored bytes for files/
 * paths, 404 for unknown paths, and otherwise runs answer(), all under the same lock the public
 * accessors take. answer() parses the data form field (or the multipart parts) into a Call, finds
 * the session by token, and refuses non-open paths with 1001. It then checks any sign as the MD5
 * of the raw param text, a comma and the adviser's decoded name1, and wraps the handler result or
 * ApiError in the success/errorCode/msg/data envelope. Handlers read and change rows seeded from
 * the seed file's arrays, with new ids counting from 1000.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in of the app's server, for tests and for running the app here (the real server cannot be had).
 * It listens on 127.0.0.1, answers every endpoint the app calls (a POST of a form field {@code data}, or multipart for
 * the two uploads) in the envelope the app reads: {"success", "errorCode", "msg", "data"}. State lives in memory,
 * seeded from stubs/server/seed.json; replies are computed from that state and from what the app sends. Calls that
 * need a session are refused with 1001 when the token is unknown; signed calls are checked as BaseRequest signs them.
 * No SMS is sent and the captcha is a small plain PNG: the codes are kept here for the caller that started the server
 * ({@link #smsCode}, {@link #captchaCode}).
 *
 * Run on its own: {@code mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer
 * -Dexec.classpathScope=test -Dexec.arguments=8180}
 */
public class StubServer {

    /** A refused call: the envelope carries this code and message. */
    static class ApiError extends RuntimeException {
        final int code;
        final Object data;

        ApiError(int code, String msg) {
            this(code, msg, null);
        }

        ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One call: its parsed body, the raw text of its param object, its session and its uploaded files. */
    static class Call {
        JsonObject body = new JsonObject();
        JsonObject param = new JsonObject();
        String rawParam;
        JsonObject adviser;
        final Map<String, byte[]> files = new LinkedHashMap<>();

        long num(String key) {
            JsonElement e = param.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (long) Double.parseDouble(e.getAsString());
        }

        String str(String key) {
            JsonElement e = param.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        long value() {
            return num("value");
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] SOURCES = {"", "员工推荐", "老客户推荐", "市场活动", "电话销售", "内部员工", "销售人员自有资源", "老客户续投"};
    private static final String[] GENDERS = {"男", "女"};
    private static final String[] CONTACT_TIMES = {"", "工作日上班时间", "工作日非上班时间 18:00-22:00", "节假日 10:00-18:00"};
    private static final String[] INTENTIONS = {"", "非常有意向", "较有意向", "一般需继续了解", "可能性较小或尚未明确情况", "可能性极小或不可能"};
    private static final String[] PREFERENCES = {"", "P2P", "信托", "有限合伙", "基金", "保险"};
    private static final String[] REMINDER_TYPES = {"", "日常沟通", "投资提醒"};

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;

    public StubServer(int port, File seedFile) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        routes();
        for (JsonObject document : table("documents")) {
            files.put(document.get("path").getAsString(), pdf(document.get("name").getAsString()));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        StubServer server = new StubServer(port, new File(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        server.start();
        System.out.println("server stand-in on " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The API base URL, as the app's server setting takes it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The SMS code last sent to this mobile for this use (0 find password, 2 old phone, 3 new phone). */
    public synchronized String smsCode(String mobile, int type) {
        return smsCodes.get(mobile + "/" + type);
    }

    /** The code the captcha image for this key (a mobile, or the uuid of captchaByUuid) shows. */
    public synchronized String captchaCode(String key) {
        return captchas.get(key);
    }

    /** The release the server announces: version "a.b.c", status (1 none, 3 forced, other optional), forcemsg, suggestmsg. */
    public synchronized JsonObject version() {
        return seed.getAsJsonObject("version");
    }

    /** The stored rows of one kind (customers, reservations, reminders, ...). */
    public synchronized List<JsonObject> rows(String table) {
        return table(table);
    }

    // ------------------------------------------------------------------------------------------------------------
    // transport

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (path.startsWith("files/") && files.containsKey(path)) {
                out = files.get(path);
                type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else if (!routes.containsKey(path)) {
                status = 404;
                out = ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(answer(path, exchange)).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String path, HttpExchange exchange) {
        JsonObject envelope = new JsonObject();
        try {
            Call call = parse(exchange);
            String token = call.body.has("token") ? call.body.get("token").getAsString() : "";
            call.adviser = sessions.get(token);
            if (!open.containsKey(path) && call.adviser == null) {
                throw new ApiError(1001, "未登录或登录已过期");
            }
            if (call.body.has("sign")) {
                String secret = call.adviser == null ? "null" : secret(call.adviser);
                if (!md5(call.rawParam + "," + secret).equals(call.body.get("sign").getAsString())) {
                    throw new ApiError(1000, "签名错误");
                }
            }
            Object data = routes.get(path).handle(call);
            envelope.addProperty("success", true);
            envelope.addProperty("errorCode", 0);
            envelope.addProperty("msg", "成功");
            envelope.add("data", GSON.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("success", false);
            envelope.addProperty("errorCode", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", GSON.toJsonTree(e.data));
        } catch (IOException | RuntimeException e) {
            envelope.addProperty("success", false);
            envelope.addProperty("errorCode", 3);
            envelope.addProperty("msg", "服务器错误: " + e);
            envelope.add("data", null);
        }
        return envelope;
    }

    private Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String data = null;
        if (contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "");
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                String name = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=\"")) {
                    call.files.put(headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content);
                } else if ("data".equals(name)) {
                    data = new String(content, StandardCharsets.UTF_8);
                }
            }
        } else {
            for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("data=")) {
                    data = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
        }
        if (data != null && !data.isEmpty()) {
            call.body = new JsonParser().parse(data).getAsJsonObject();
            call.rawParam = rawObject(data, "\"param\":");
            if (call.body.has("param") && call.body.get("param").isJsonObject()) {
                call.param = call.body.getAsJsonObject("param");
            }
        }
        return call;
    }

    /** The text of the object that follows key in json, as the client wrote it (the signed text). */
    private static String rawObject(String json, String key) {
        int start = json.indexOf(key);
        if (start < 0) {
            return "{}";
        }
        start += key.length();
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                if (--depth == 0) {
                    return json.substring(start, i + 1);
                }
            }
        }
        return "{}";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A one-page PDF with this title, as the product documents the H5 pages link to. */
    private static byte[] pdf(String title) {
        return ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\n4 0 obj<</Title(" + title + ")>>endobj\n"
                + "trailer<</Root 1 0 R/Info 4 0 R>>\n%%EOF\n").getBytes(StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String secret(JsonObject adviser) {
        return new String(Base64.getDecoder().decode(adviser.get("name1").getAsString()), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------------------------------------------------
    // helpers over the state

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject find(String table, String key, long id) {
        for (JsonObject row : table(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    private JsonObject require(String table, long id) {
        JsonObject row = find(table, "id", id);
        if (row == null) {
            throw new ApiError(3, "记录不存在");
        }
        return row;
    }

    private List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    private static <T> List<T> page(Call call, List<T> rows) {
        long pageNo = call.body.has("pageNo") ? call.body.get("pageNo").getAsLong() : 0;
        long pageSize = call.body.has("pageSize") ? call.body.get("pageSize").getAsLong() : 0;
        if (pageNo <= 0 || pageSize <= 0) {
            return rows;
        }
        int from = (int) Math.min(rows.size(), (pageNo - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), from + pageSize)));
    }

    private static boolean matches(JsonObject row, String keyWord, String... keys) {
        if (keyWord == null || keyWord.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().contains(keyWord)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            out.add(key, row.get(key));
        }
        return out;
    }

    private JsonObject newRow(String table) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId++);
        table(table).add(row);
        return row;
    }

    private static void copy(Call call, JsonObject row, String... keys) {
        for (String key : keys) {
            if (call.param.has(key)) {
                row.add(key, call.param.get(key));
            }
        }
    }

    private static long time(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(text).getTime();
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        throw new ApiError(3, "日期格式不对: " + text);
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(millis);
    }

    private static String label(String[] labels, long id) {
        return id >= 0 && id < labels.length ? labels[(int) id] : "其他";
    }

    private long adviserId(Call call) {
        return call.adviser.get("id").getAsLong();
    }

    private boolean mine(Call call, JsonObject row) {
        return row.has("faId") && row.get("faId").getAsLong() == adviserId(call);
    }

    private JsonObject product(long id) {
        JsonObject product = find("products", "id", id);
        if (product == null) {
            throw new ApiError(3, "产品不存在");
        }
        return product;
    }

    private String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** A small plain PNG that shows the code as a row of dark bars, one per digit, as tall as the digit. */
    private String captcha(String key) {
        String code = code(4);
        captchas.put(key, code);
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 80; x++) {
            for (int y = 0; y < 30; y++) {
                int digit = code.charAt(Math.min(3, x / 20)) - '0';
                image.setRGB(x, y, x % 20 > 4 && x % 20 < 15 && 30 - y <= 3 * (digit + 1) ? 0x202020 : 0xF0F0F0);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private void checkSms(String mobile, long type, String authCode) {
        String sent = smsCodes.get(mobile + "/" + type);
        if (sent == null || !sent.equals(authCode)) {
            throw new ApiError(3, "验证码错误");
        }
        verified.put(mobile, String.valueOf(type));
    }

    private JsonObject adviserByMobile(String mobile) {
        for (JsonObject adviser : table("advisers")) {
            if (adviser.get("mobile").getAsString().equals(mobile)) {
                return adviser;
            }
        }
        return null;
    }

    private JsonObject profile(JsonObject adviser) {
        JsonObject out = adviser.deepCopy();
        out.remove("password");
        return out;
    }

    // ------------------------------------------------------------------------------------------------------------
    // endpoints

    private void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint that answers without a session (login, SMS, captcha, public lists). */
    private void pub(String path, Handler handler) {
        routes.put(path, handler);
        open.put(path, true);
    }

    private void routes() {
        account();
        customers();
        calendar();
        reservations();
        assets();
        catalogue();
        team();
    }

    private void account() {
        pub("advisor/login.json", call -> {
            String mobile = call.str("mobile");
            JsonObject adviser = adviserByMobile(mobile);
            String expected = captchas.get(mobile);
            if (expected != null) {
                String typed = call.str("captcha");
                if (typed == null || typed.isEmpty()) {
                    throw new ApiError(1006, "请输入验证码", captchaData(mobile));
                }
                if (!expected.equals(typed)) {
                    throw new ApiError(1007, "验证码错误", captchaData(mobile));
                }
            }
            if (adviser == null || !adviser.get("password").getAsString().equals(call.str("password"))) {
                throw new ApiError(1003, "账号或密码错误", captchaData(mobile));
            }
            captchas.remove(mobile);
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, adviser);
            JsonObject profile = profile(adviser);
            profile.addProperty("token", token);
            return profile;
        });
        pub("common/captcha.json", call -> captcha(call.str("value")));
        pub("common/captchaByUuid.json", call -> {
            String uuid = UUID.randomUUID().toString();
            JsonObject out = new JsonObject();
            out.addProperty("uuid", uuid);
            out.addProperty("captcha", captcha(uuid));
            return out;
        });
        pub("common/sendCheckCode.json", call -> {
            String mobile = call.str("mobile");
            long type = call.num("type");
            if (type == 0) {
                String uuid = call.str("uuid");
                if (uuid == null || !String.valueOf(captchas.get(uuid)).equals(call.str("captCha"))) {
                    throw new ApiError(1007, "图形验证码错误");
                }
                captchas.remove(uuid);
                if (adviserByMobile(mobile) == null) {
                    throw new ApiError(3, "该手机号未注册");
                }
            } else if (call.adviser == null) {
                throw new ApiError(1001, "未登录或登录已过期");
            } else if (type == 3 && adviserByMobile(mobile) != null) {
                throw new ApiError(3, "该手机号已被使用");
            }
            smsCodes.put(mobile + "/" + type, code(6));
            return null;
        });
        pub("common/checkAuthCode.json", call -> {
            checkSms(call.str("mobile"), call.num("type"), call.str("authCode"));
            return null;
        });
        pub("advisor/findPassword.json", call -> {
            String mobile = call.str("mobile");
            JsonObject adviser = adviserByMobile(mobile);
            if (adviser == null || !"0".equals(verified.remove(mobile))) {
                throw new ApiError(3, "请先验证手机号");
            }
            adviser.addProperty("password", call.str("password"));
            return null;
        });
        on("advisor/logout.json", call -> {
            sessions.values().removeIf(adviser -> adviser == call.adviser);
            return null;
        });
        on("advisor/myInfo.json", call -> profile(call.adviser));
        on("advisor/updateIntroduction.json", call -> {
            call.adviser.addProperty("introduction", call.str("introduction"));
            return null;
        });
        on("advisor/uploadIcon.json", call -> {
            if (call.files.isEmpty()) {
                throw new ApiError(3, "没有图片");
            }
            String name = "files/icon/" + adviserId(call) + "/" + call.files.keySet().iterator().next();
            files.put(name, call.files.values().iterator().next());
            call.adviser.addProperty("pictureUrl", baseUrl() + name);
            return baseUrl() + name;
        });
        on("advisor/changePassword.json", call -> {
            if (!call.adviser.get("password").getAsString().equals(call.str("oldPassword"))) {
                throw new ApiError(1005, "原密码错误");
            }
            call.adviser.addProperty("password", call.str("password"));
            return null;
        });
        on("advisor/changeMobile.json", call -> {
            String mobile = call.str("mobile");
            checkSms(mobile, 3, call.str("authCode"));
            call.adviser.addProperty("mobile", mobile);
            return null;
        });
        on("advisor/idAuth.json", call -> {
            String documentNo = call.str("documentNo");
            if (!call.adviser.get("name").getAsString().equals(call.str("name")) || documentNo == null
                    || !documentNo.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(3, "身份信息不符");
            }
            call.adviser.addProperty("identifiedAuth", 1);
            call.adviser.addProperty("status", 1);
            return null;
        });
        on("advisor/getPermissionForIns.json", call -> call.adviser.has("insurancePermission")
                && call.adviser.get("insurancePermission").getAsBoolean());
        pub("common/versionAndroid.json", call -> seed.get("version"));
        pub("common/listSupport.json", call -> table("supports"));
        pub("common/listQuestion.json", call -> table("questions"));
        pub("common/agreement/detail.json", call -> require("agreements", call.value()));
    }

    private JsonObject captchaData(String mobile) {
        JsonObject data = new JsonObject();
        data.addProperty("captcha", captcha(mobile));
        return data;
    }

    private void customers() {
        on("customer/add.json", call -> {
            String mobile = call.str("mobile");
            if (!where("customers", row -> mine(call, row) && mobile != null && mobile.equals(row.get("mobile").getAsString())).isEmpty()) {
                throw new ApiError(3, "客户已存在");
            }
            JsonObject row = newRow("customers");
            row.addProperty("faId", adviserId(call));
            row.addProperty("registerTime", System.currentTimeMillis());
            row.addProperty("registerSourceString", "理财师录入");
            saveCustomer(call, row);
            return null;
        });
        on("customer/update.json", call -> {
            JsonObject row = myCustomer(call, call.num("id"));
            saveCustomer(call, row);
            return null;
        });
        on("advisor/addCustomer.json", call -> {
            for (JsonElement e : call.param.getAsJsonArray("customers")) {
                JsonObject contact = e.getAsJsonObject();
                String mobile = contact.get("mobile").getAsString();
                if (where("customers", row -> mine(call, row) && mobile.equals(row.get("mobile").getAsString())).isEmpty()) {
                    JsonObject row = newRow("customers");
                    row.addProperty("faId", adviserId(call));
                    row.addProperty("registerTime", System.currentTimeMillis());
                    row.addProperty("registerSourceString", "通讯录导入");
                    row.add("name", contact.get("name"));
                    row.addProperty("mobile", mobile);
                }
            }
            return null;
        });
        on("customer/delete.json", call -> {
            JsonObject row = myCustomer(call, call.value());
            table("customers").remove(row);
            return null;
        });
        on("customer/search.json", call -> {
            String keyWord = call.str("keyWord");
            List<JsonObject> found = where("customers", row -> mine(call, row) && !row.has("lapsed")
                    && matches(row, keyWord, "name", "mobile"));
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", found.size());
            JsonArray list = new JsonArray();
            for (JsonObject row : page(call, found)) {
                list.add(pick(row, "id", "name", "mobile"));
            }
            out.add("list", list);
            return out;
        });
        on("customer/detail.json", call -> {
            JsonObject out = myCustomer(call, call.value()).deepCopy();
            out.addProperty("canDelete", signedReservations(out).isEmpty() ? 1 : 0);
            out.addProperty("sourceString", label(SOURCES, out.has("source") ? out.get("source").getAsLong() : 0));
            out.addProperty("genderString", label(GENDERS, out.has("gender") ? out.get("gender").getAsLong() : 0));
            out.addProperty("contactTimeString", label(CONTACT_TIMES, out.has("contactTime") ? out.get("contactTime").getAsLong() : 0));
            out.addProperty("intentionString", label(INTENTIONS, out.has("intention") ? out.get("intention").getAsLong() : 0));
            StringBuilder preferences = new StringBuilder();
            if (out.has("investmentPreference") && !out.get("investmentPreference").isJsonNull()) {
                for (String id : out.get("investmentPreference").getAsString().split(",")) {
                    if (!id.trim().isEmpty()) {
                        preferences.append(preferences.length() > 0 ? "," : "").append(label(PREFERENCES, Long.parseLong(id.trim())));
                    }
                }
            }
            out.addProperty("investmentPreferenceString", preferences.toString());
            if (out.has("documentNo")) {
                out.add("documentNO", out.get("documentNo"));
            }
            return out;
        });
        on("customer/customerOutline.json", call -> {
            JsonObject customer = myCustomer(call, call.value());
            JsonObject out = pick(customer, "name", "mobile", "investorId", "registerSourceString", "registerTime",
                    "birthday", "email");
            long id = customer.get("id").getAsLong();
            List<JsonObject> records = where("communications", row -> row.get("customerId").getAsLong() == id);
            out.addProperty("lastCommunicationTime", records.isEmpty() ? null : records.get(records.size() - 1).get("communicationTime").getAsString());
            List<JsonObject> signed = signedReservations(customer);
            double amount = 0;
            for (JsonObject row : signed) {
                amount += row.get("signAmount").getAsDouble();
            }
            out.addProperty("investCount", signed.size());
            out.addProperty("investAmount", amount);
            out.addProperty("canDelete", signed.isEmpty() ? 1 : 0);
            JsonObject investor = customer.has("investorId") ? find("investors", "investorId", customer.get("investorId").getAsLong()) : null;
            out.addProperty("riskName", investor == null ? "未评估" : investor.get("riskName").getAsString());
            out.addProperty("assetsNum", investor == null ? 0 : where("sentAssets", row -> row.get("investorId").getAsLong() == investor.get("investorId").getAsLong()).size());
            out.addProperty("attachmentsCount", where("attachments", row -> row.get("customerId").getAsLong() == id).size());
            return out;
        });
        on("customer/myOnceCustomer.json", call -> page(call, where("customers", row -> mine(call, row) && row.has("lapsed"))));
        on("customer/checkOnceCustomer.json", call -> {
            JsonObject row = find("customers", "id", call.value());
            return row != null && row.has("lapsed");
        });
        on("customer/myCustomerSignReservations.json", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : page(call, signedReservations(myCustomer(call, call.value())))) {
                JsonObject copy = row.deepCopy();
                copy.addProperty("performanceDate", time(row.get("performanceDate").getAsString()));
                out.add(copy);
            }
            return out;
        });
        on("customer/suveryDetail.json", call -> {
            JsonObject investor = find("investors", "investorId", call.value());
            if (investor == null) {
                throw new ApiError(3, "客户尚未评估");
            }
            JsonObject out = new JsonObject();
            out.add("riskName", investor.get("riskName"));
            JsonArray questions = new JsonArray();
            JsonObject answers = investor.getAsJsonObject("answers");
            for (JsonObject question : table("surveyQuestions")) {
                JsonObject q = question.deepCopy();
                q.add("answerId", answers.get(question.get("id").getAsString()));
                questions.add(q);
            }
            out.add("investorQuestionList", questions);
            return out;
        });
        Handler invested = call -> {
            String keyWord = call.str("keyWord");
            List<JsonObject> found = where("investors", row -> row.get("faId").getAsLong() == adviserId(call)
                    && matches(row, keyWord, "name", "mobile"));
            JsonObject out = new JsonObject();
            out.addProperty("totalCount", found.size());
            out.add("list", GSON.toJsonTree(page(call, found)));
            return out;
        };
        on("customer/searchInvested.json", invested);
        on("advisor/assets/investorList.json", invested);
        on("advisor/myIdentifiedInvestor.json", call -> {
            // The app reads an identified investor's id as the investorId a reservation names.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : where("investors", row -> row.get("faId").getAsLong() == adviserId(call)
                    && matches(row, call.str("keyWord"), "name", "mobile"))) {
                JsonObject bean = row.deepCopy();
                bean.add("id", row.get("investorId"));
                out.add(bean);
            }
            return page(call, out);
        });
        on("communication/add.json", call -> {
            JsonObject customer = myCustomer(call, call.num("customerId"));
            JsonObject row = newRow("communications");
            copy(call, row, "customerId", "communicationTime", "remindTime", "communicationContent");
            for (String key : new String[]{"communicationTime", "remindTime"}) {
                // the app sends "yyyy-MM-dd HH:mm" and reads the times back in milliseconds
                if (row.has(key) && !row.get(key).isJsonNull()) {
                    row.addProperty(key, time(row.get(key).getAsString()));
                }
            }
            row.add("customerName", customer.get("name"));
            row.addProperty("faId", adviserId(call));
            String remind = call.str("remindTime");
            row.addProperty("needRemind", remind != null && !remind.isEmpty() ? 1 : 0);
            if (remind != null && !remind.isEmpty()) {
                addReminder(call, 10, customer, time(remind), row.get("communicationContent").getAsString(), row.get("id").getAsLong());
            }
            return null;
        });
        on("communication/customerCommunications.json", call -> page(call, where("communications",
                row -> mine(call, row) && row.get("customerId").getAsLong() == call.value())));
        on("communication/detail.json", call -> require("communications", call.value()));
        on("communication/delete.json", call -> {
            table("communications").remove(require("communications", call.value()));
            return null;
        });
        on("advisor/addCustomerAttachment.json", call -> {
            long customerId = call.num("customerId");
            myCustomer(call, customerId);
            JsonObject row = newRow("attachments");
            row.addProperty("customerId", customerId);
            row.add("memo", call.param.get("memo"));
            row.addProperty("visible", 1);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
                String name = "files/attachment/" + row.get("id").getAsLong() + "/" + file.getKey();
                files.put(name, file.getValue());
                JsonObject item = new JsonObject();
                String lower = file.getKey().toLowerCase();
                item.addProperty("fileType", lower.endsWith(".pdf") ? 3 : lower.endsWith(".txt") ? 2
                        : lower.matches(".*\\.(png|jpe?g|gif|webp)") ? 1 : lower.endsWith(".mp4") ? 4 : 5);
                item.addProperty("fileUrl", baseUrl() + name);
                item.addProperty("fileName", file.getKey());
                list.add(item);
            }
            row.add("attachments", list);
            return null;
        });
        on("advisor/getCustomerAttachment.json", call -> page(call, where("attachments", row -> row.get("customerId").getAsLong() == call.value())));
        on("advisor/deleteCustomerAttachment.json", call -> {
            table("attachments").remove(require("attachments", call.value()));
            return null;
        });
    }

    private JsonObject myCustomer(Call call, long id) {
        JsonObject row = find("customers", "id", id);
        if (row == null || !mine(call, row)) {
            throw new ApiError(3, "客户不存在");
        }
        return row;
    }

    private void saveCustomer(Call call, JsonObject row) {
        copy(call, row, "name", "mobile", "source", "gender", "email", "contactTime", "birthday", "birthdayRemindDate",
                "investAmount", "intention", "investmentPreference", "memo", "documentNoType", "documentNoTypeStr", "documentNo", "province", "city");
        if (call.num("birthday") == 0) {
            // The edit form sends 0 for no birthday.
            row.remove("birthday");
        }
        long city = call.num("city");
        if (city != 0) {
            row.addProperty("areaStr", areaName(city));
        }
    }

    /** "省 市" for a city code, read from the app's own area list (asset citynospace.txt: code, city, province). */
    private static String areaName(long city) {
        try {
            for (String line : Files.readAllLines(new File("src/main/assets/citynospace.txt").toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t");
                if (parts.length > 2 && parts[0].equals(String.valueOf(city))) {
                    return parts[2] + " " + parts[1];
                }
            }
        } catch (IOException e) {
            // no area list here: the code stands for the area
        }
        return String.valueOf(city);
    }

    private List<JsonObject> signedReservations(JsonObject customer) {
        return where("reservations", row -> row.get("status").getAsInt() == 3 && customer.has("investorId")
                && row.get("investorId").getAsLong() == customer.get("investorId").getAsLong());
    }

    private void calendar() {
        on("calendar/add.json", call -> {
            long customerId = call.num("customerId");
            JsonObject customer = customerId == 0 ? null : myCustomer(call, customerId);
            addReminder(call, (int) call.num("reminderType"), customer, time(call.str("reminderDate")), call.str("memo"), 0);
            return null;
        });
        on("calendar/update.json", call -> {
            JsonObject row = myReminder(call, call.num("id"));
            long customerId = call.num("customerId");
            JsonObject customer = customerId == 0 ? null : myCustomer(call, customerId);
            fillReminder(row, (int) call.num("reminderType"), customer, time(call.str("reminderDate")), call.str("memo"));
            return null;
        });
        on("calendar/delete.json", call -> {
            for (JsonElement id : call.param.getAsJsonArray("value")) {
                JsonObject row = myReminder(call, id.getAsLong());
                if (!row.get("canDelete").getAsBoolean()) {
                    throw new ApiError(3, "该提醒不可删除");
                }
                table("reminders").remove(row);
            }
            return null;
        });
        on("calendar/detail.json", call -> myReminder(call, call.value()));
        on("calendar/myReminder.json", call -> {
            String wanted = day(time(dayText(call.str("value"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : where("reminders", row -> mine(call, row))) {
                if (day(row.get("reminderDate").getAsLong()).equals(wanted)) {
                    out.add(row);
                }
            }
            return out;
        });
        on("calendar/myReminderDates.json", call -> {
            Calendar month = Calendar.getInstance();
            month.setTimeInMillis(time(dayText(call.str("value"))));
            List<Long> days = new ArrayList<>();
            for (JsonObject row : where("reminders", row -> mine(call, row))) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(row.get("reminderDate").getAsLong());
                if (at.get(Calendar.YEAR) == month.get(Calendar.YEAR) && at.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                    long dayStart = time(day(at.getTimeInMillis()));
                    if (!days.contains(dayStart)) {
                        days.add(dayStart);
                    }
                }
            }
            return days;
        });
        on("advisor/myStudio/readNewCalendars.json", call -> {
            for (JsonObject row : where("reminders", row -> mine(call, row))) {
                row.addProperty("read", true);
            }
            return null;
        });
        on("advisor/myStudio/readNewReservations.json", call -> {
            for (JsonObject row : where("reservations", row -> mine(call, row))) {
                row.addProperty("read", true);
            }
            return null;
        });
        on("advisor/myStudio/summary.json", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("reminders", where("reminders", row -> mine(call, row) && !row.has("read")).size());
            out.addProperty("reservations", where("reservations", row -> mine(call, row) && !row.has("read")).size());
            return out;
        });
    }

    /** The calendar sends its day as "yyyy-M-d": pad it to the form time() reads. */
    private static String dayText(String text) {
        String[] parts = text.split("-");
        return parts.length == 3 ? String.format("%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2])) : text;
    }

    private JsonObject myReminder(Call call, long id) {
        JsonObject row = require("reminders", id);
        if (!mine(call, row)) {
            throw new ApiError(3, "提醒不存在");
        }
        return row;
    }

    private void addReminder(Call call, int type, JsonObject customer, long date, String memo, long sourceId) {
        JsonObject row = newRow("reminders");
        row.addProperty("faId", adviserId(call));
        row.addProperty("canDelete", true);
        fillReminder(row, type, customer, date, memo);
        JsonObject params = new JsonObject();
        params.addProperty("id", sourceId == 0 ? row.get("id").getAsLong() : sourceId);
        row.add("params", params);
    }

    private static void fillReminder(JsonObject row, int type, JsonObject customer, long date, String memo) {
        String typeName = type == 10 ? "沟通提醒" : type == 99 ? "其他" : label(REMINDER_TYPES, type);
        row.addProperty("reminderType", type);
        row.addProperty("reminderTypeStr", typeName);
        row.addProperty("reminderTypeName", typeName);
        row.add("customerId", customer == null ? null : customer.get("id"));
        row.add("customerName", customer == null ? null : customer.get("name"));
        row.addProperty("reminderDate", date);
        row.addProperty("memo", memo);
    }

    private void reservations() {
        on("advisor/reservation/add.json", call -> {
            JsonObject product = product(call.num("productId"));
            JsonObject investor = find("investors", "investorId", call.num("investorId"));
            if (investor == null) {
                throw new ApiError(3, "投资人不存在");
            }
            JsonObject row = newRow("reservations");
            row.addProperty("faId", adviserId(call));
            row.add("productId", product.get("id"));
            row.add("productName", product.get("name"));
            row.addProperty("productSource", product.get("categoryProperty").getAsInt() == 9 ? 3 : 1);
            row.addProperty("no", "R" + row.get("id").getAsLong());
            row.addProperty("createTime", day(System.currentTimeMillis()));
            row.add("investorId", investor.get("investorId"));
            row.add("customerName", investor.get("name"));
            row.add("mobile", investor.get("mobile"));
            row.add("ifaName", call.adviser.get("name"));
            row.addProperty("currentUnit", "元");
            copy(call, row, "reservationAmount", "reservationDate", "memo");
            setStatus(row, 0);
            return null;
        });
        on("advisor/reservation/accept.json", call -> changeStatus(call, 0, 1));
        on("advisor/reservation/reject.json", call -> changeStatus(call, -2, -1));
        on("advisor/reservation/delete.json", call -> {
            JsonObject row = myReservation(call, call.value());
            if (row.get("status").getAsInt() != -1) {
                throw new ApiError(3, "只能删除已取消的预约");
            }
            table("reservations").remove(row);
            return null;
        });
        on("advisor/reservation/update.json", call -> {
            JsonObject row = myReservation(call, call.num("id"));
            if (row.get("status").getAsInt() != 0) {
                throw new ApiError(3, "该预约不可修改");
            }
            copy(call, row, "reservationAmount", "memo");
            String date = call.str("reservationDate");
            if (date != null && !date.isEmpty()) {
                row.addProperty("reservationDate", date);
            }
            return null;
        });
        on("advisor/myReservation.json", call -> {
            long type = call.value();
            return reservationsOut(page(call, where("reservations", row -> {
                int status = row.get("status").getAsInt();
                return mine(call, row) && (type == 0 ? status >= 0 && status < 3 : status == type);
            })));
        });
        on("advisor/myIfaReservationDetail.json", call -> reservationsOut(page(call, where("reservations",
                row -> row.get("faId").getAsLong() == call.value()))));
        on("advisor/myInvested.json", call -> reservationsOut(page(call, where("reservations",
                row -> mine(call, row) && row.get("productId").getAsLong() == call.value()))));
    }

    /** Reservations as the app reads them: their days (kept as the app sends them, "yyyy-MM-dd") in milliseconds. */
    private static List<JsonObject> reservationsOut(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            for (String key : new String[]{"createTime", "reservationDate", "performanceDate", "receiptDate"}) {
                if (row.has(key) && !row.get(key).isJsonNull()) {
                    copy.addProperty(key, time(row.get(key).getAsString()));
                }
            }
            out.add(copy);
        }
        return out;
    }

    private Object changeStatus(Call call, int from, int to) {
        JsonObject row = myReservation(call, call.value());
        int status = row.get("status").getAsInt();
        if (from == -2 ? status < 0 || status >= 3 : status != from) {
            throw new ApiError(1008, "该预约已处理");
        }
        setStatus(row, to);
        return null;
    }

    private static void setStatus(JsonObject row, int status) {
        row.addProperty("status", status);
        row.addProperty("statusStr", status == -1 ? "已取消" : status == 0 ? "待处理" : status == 1 ? "已处理" : status == 2 ? "待签约" : "已完成");
    }

    private JsonObject myReservation(Call call, long id) {
        JsonObject row = require("reservations", id);
        if (!mine(call, row)) {
            throw new ApiError(3, "预约不存在");
        }
        return row;
    }

    private void assets() {
        on("advisor/assets/assetsList.json", call -> {
            long owner = call.value();
            return page(call, where("assets", row -> owner == -1 || row.get("owner").getAsLong() == owner));
        });
        on("advisor/assets/assetsDetail.json", call -> require("assets", call.value()));
        on("advisor/assets/addAssets.json", call -> {
            JsonObject row = newRow("assets");
            row.addProperty("owner", adviserId(call));
            saveAsset(call, row);
            return null;
        });
        on("advisor/assets/updateAssets.json", call -> {
            JsonObject row = myAsset(call, call.num("id"));
            saveAsset(call, row);
            return null;
        });
        on("advisor/assets/deleteAssets.json", call -> {
            JsonObject row = myAsset(call, call.value());
            table("assets").remove(row);
            table("sentAssets").remove(row);
            return null;
        });
        on("advisor/assets/checkPrd.json", call -> {
            for (JsonElement category : require("assets", call.value()).getAsJsonArray("categoryList")) {
                for (JsonElement item : category.getAsJsonObject().getAsJsonArray("productList")) {
                    JsonObject product = find("products", "id", item.getAsJsonObject().get("productId").getAsLong());
                    if (product != null && product.get("status").getAsInt() == 2) {
                        throw new ApiError(3, product.get("name").getAsString() + "已募集完成，请修改配置");
                    }
                }
            }
            return null;
        });
        on("advisor/assets/sendAssets.json", call -> {
            JsonObject template = require("assets", call.num("assetsTemplateId"));
            for (JsonElement investorId : call.param.getAsJsonArray("investors")) {
                JsonObject row = template.deepCopy();
                row.addProperty("templateId", template.get("id").getAsLong());
                row.addProperty("id", nextId++);
                row.addProperty("investorId", investorId.getAsLong());
                row.addProperty("sendTime", System.currentTimeMillis());
                row.add("customerMessage", call.param.get("customerMessage"));
                table("sentAssets").add(row);
            }
            return null;
        });
        on("advisor/assets/reservationAssetsList.json", call -> page(call, where("sentAssets",
                row -> row.get("investorId").getAsLong() == call.value())));
        on("advisor/assets/reservationAssetsDetail.json", call -> require("sentAssets", call.value()));
    }

    /** A plan of this adviser: a template, or a copy sent to a customer (the customer's plans edit and delete it). */
    private JsonObject myAsset(Call call, long id) {
        JsonObject row = find("assets", "id", id) != null ? require("assets", id) : require("sentAssets", id);
        if (row.get("owner").getAsLong() != adviserId(call)) {
            throw new ApiError(1010, "无权限");
        }
        return row;
    }

    private void saveAsset(Call call, JsonObject row) {
        copy(call, row, "name", "introduction", "totalAmount");
        row.addProperty("outId", "A" + row.get("id").getAsLong());
        JsonArray categories = new JsonArray();
        for (JsonElement e : call.param.getAsJsonArray("assetsCategory")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject category = pick(in, "categoryId", "categoryName", "ratio");
            category.addProperty("id", nextId++);
            JsonArray products = new JsonArray();
            for (JsonElement p : in.getAsJsonArray("assetsProduct")) {
                JsonObject item = pick(p.getAsJsonObject(), "productId", "amount", "amountType");
                item.addProperty("id", nextId++);
                JsonObject product = find("products", "id", item.get("productId").getAsLong());
                item.add("productName", product == null ? null : product.get("name"));
                item.add("property", product == null ? null : product.get("categoryProperty"));
                item.add("currencyStr", product == null ? null : product.get("currencyUnit"));
                products.add(item);
            }
            category.add("productList", products);
            categories.add(category);
        }
        row.add("categoryList", categories);
    }

    private void catalogue() {
        pub("common/product/categoryList.json", call -> table("categories"));
        pub("common/product/selectByCategory.json", call -> {
            long categoryId = call.num("categoryId");
            boolean bigPic = call.num("bigPic") == 1;
            return page(call, where("products", row -> (categoryId == 0 || row.get("categoryId").getAsLong() == categoryId)
                    && (!bigPic || row.has("bigPic"))));
        });
        pub("advisor/productDetail.json", call -> pick(product(call.value()), "productMarketingCopy"));
        pub("advisor/checkReleaseStatus.json", call -> {
            JsonObject product = find("products", "id", call.value());
            return product == null ? 99 : product.get("status").getAsInt();
        });
        pub("common/course/selectCategorySchool.json", call -> seed.get("schoolCategories"));
        pub("common/course/list.json", call -> {
            long category = call.num("category");
            boolean recommended = call.num("isRecommend") == 1;
            return page(call, where("courses", row -> (category == 0 || row.get("category").getAsLong() == category)
                    && (!recommended || row.get("isRecommend").getAsInt() == 1)));
        });
        pub("common/course/detail.json", call -> require("courses", call.value()));
        on("common/course/fabulous.json", call -> {
            JsonObject course = require("courses", call.value());
            boolean liked = course.get("isFabulous").getAsInt() == 1;
            course.addProperty("isFabulous", liked ? 0 : 1);
            course.addProperty("fabulousNum", course.get("fabulousNum").getAsInt() + (liked ? -1 : 1));
            return null;
        });
        pub("common/advertisementDetail.json", call -> seed.get("banner"));
        pub("common/content/list.json", call -> page(call, table("contents")));
        pub("common/resource/list.json", call -> page(call, table("resources")));
    }

    private void team() {
        on("advisor/commission.json", call -> {
            double sales = 0;
            for (JsonObject row : where("reservations", row -> mine(call, row) && row.get("status").getAsInt() == 3)) {
                sales += row.get("signAmount").getAsDouble();
            }
            JsonObject out = new JsonObject();
            out.addProperty("salesAmount", sales);
            out.addProperty("totalCommission", Math.round(sales * call.adviser.get("commissionRate").getAsDouble() * 100) / 100.0);
            return out;
        });
        on("advisor/myDeptSummary.json", call -> page(call, deptSummaries()));
        on("advisor/myTeam.json", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("currentMember", table("advisers").size());
            out.addProperty("memberChange", 0);
            double target = 0;
            double signed = 0;
            double reserved = 0;
            JsonArray perProduct = new JsonArray();
            for (JsonObject summary : deptSummaries()) {
                target += summary.get("target").getAsDouble();
                signed += summary.get("signAmount").getAsDouble();
            }
            for (JsonObject row : table("reservations")) {
                if (row.get("status").getAsInt() >= 0) {
                    reserved += row.get("reservationAmount").getAsDouble();
                }
                JsonObject item = new JsonObject();
                item.add("productName", row.get("productName"));
                item.add("reservateAmount", row.get("reservationAmount"));
                item.addProperty("signAmount", row.has("signAmount") ? row.get("signAmount").getAsDouble() : 0);
                perProduct.add(item);
            }
            JsonObject reservation = new JsonObject();
            reservation.addProperty("target", target);
            reservation.addProperty("totalSignAmount", signed);
            reservation.addProperty("totalReservateAmount", String.valueOf(reserved));
            out.add("resevervationSummary", reservation);
            JsonObject investors = new JsonObject();
            List<JsonObject> all = table("investors");
            investors.addProperty("investorNum", all.size());
            investors.addProperty("newInvestorNum", 0);
            investors.addProperty("reservedInvestorNum", where("investors", i -> !where("reservations",
                    r -> r.get("investorId").getAsLong() == i.get("investorId").getAsLong()).isEmpty()).size());
            investors.addProperty("newReservedInvestorNum", 0);
            investors.addProperty("thisMonthInvestorNum", 0);
            out.add("investorSummary", investors);
            JsonArray completes = new JsonArray();
            for (int status : new int[]{0, 1, 3}) {
                JsonObject count = new JsonObject();
                count.addProperty("key", status == 0 ? "待处理" : status == 1 ? "已处理" : "已完成");
                count.addProperty("count", where("reservations", r -> r.get("status").getAsInt() == status).size());
                completes.add(count);
            }
            out.add("completes", completes);
            out.add("resevervations", perProduct);
            return out;
        });
        on("advisor/myIfaReservation.json", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject adviser : table("advisers")) {
                if (adviser.get("id").getAsLong() == adviserId(call)) {
                    continue;
                }
                JsonObject item = pick(adviser, "id", "name", "mobile");
                double signed = 0;
                for (JsonObject row : where("reservations", r -> r.get("faId").getAsLong() == adviser.get("id").getAsLong()
                        && r.get("status").getAsInt() == 3)) {
                    signed += row.get("signAmount").getAsDouble();
                }
                item.addProperty("totalSignAmount", signed);
                list.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("list", list);
            return out;
        });
        on("advisor/prdDisclosure.json", call -> page(call, table("disclosures")));
    }

    private List<JsonObject> deptSummaries() {
        Map<String, JsonObject> byDept = new LinkedHashMap<>();
        for (JsonObject adviser : table("advisers")) {
            String dept = adviser.get("deptName").getAsString();
            JsonObject summary = byDept.computeIfAbsent(dept, k -> {
                JsonObject s = new JsonObject();
                s.addProperty("name", k);
                s.addProperty("members", 0);
                s.addProperty("target", 0.0);
                s.addProperty("signAmount", 0.0);
                return s;
            });
            summary.addProperty("members", summary.get("members").getAsInt() + 1);
            summary.addProperty("target", summary.get("target").getAsDouble() + adviser.get("saleTarget").getAsDouble());
            for (JsonObject row : where("reservations", r -> r.get("faId").getAsLong() == adviser.get("id").getAsLong()
                    && r.get("status").getAsInt() == 3)) {
                summary.addProperty("signAmount", summary.get("signAmount").getAsDouble() + row.get("signAmount").getAsDouble());
            }
        }
        return new ArrayList<>(byDept.values());
    }
}
