/*
 * Stand-in for the clinic's backend (not available): a small HTTP server on 127.0.0.1 answering the app's
 * Retrofit paths (app/...), loopj paths (hc-patient/..., hc-files/...), uploaded files and the seed's placeholder
 * images (files/...).
 * Replies are {"code":..,"message":..,"data":..} computed from seed.json and the request; SMS codes, tokens,
 * changes and uploads live in memory. A code stays valid until a new one is sent; every sign-in adds a token
 * and the user's older tokens stay valid.
 */
package clinicserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * 诊所后台替身
 */
public class ClinicServer {

    /** A reply with a code other than 200. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Object NOT_FOUND = new Object();
    private static final Pattern PART_ATTR = Pattern.compile("[; ](name|filename)=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JSONObject data;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    private ClinicServer(int port, JSONObject data) throws IOException {
        this.data = data;
        expandSeed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    public static ClinicServer start(int port) {
        return start(port, null);
    }

    /** seedFile null: the seed.json beside this class. */
    public static ClinicServer start(int port, String seedFile) {
        try (InputStream in = seedFile == null ? ClinicServer.class.getResourceAsStream("seed.json")
                : Files.newInputStream(Paths.get(seedFile))) {
            return new ClinicServer(port, JSON.parseObject(new String(in.readAllBytes(), UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ClinicServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123, args.length > 1 ? args[1] : null);
        System.out.println("Clinic server stand-in at " + s.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The live data; changes show in the next replies. */
    public JSONObject data() {
        return data;
    }

    /** The last SMS code sent to that phone, or null. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Sends a code and signs in with it, as the app does: the user's JSON with a fresh token. */
    public synchronized String login(String phone) {
        return JSON.toJSONString(signIn(phone, sendCode(phone)));
    }

    /** Builds doctors and articles from their compact seed lists and gives each consult its doctor's fields. */
    private void expandSeed() {
        JSONObject seed = data.getJSONObject("doctorSeed");
        JSONObject hospital = find(data.getJSONArray("hospitals"), "id", seed.get("hospitalId"));
        JSONArray names = seed.getJSONArray("names"), roles = seed.getJSONArray("roles"), projects = seed.getJSONArray("projects");
        JSONArray doctors = new JSONArray();
        for (int i = 0; i < names.size(); i++) {
            JSONArray role = roles.getJSONArray(i % roles.size());
            JSONObject d = new JSONObject(true);
            d.put("doctorId", String.valueOf(1001 + i));
            d.put("realName", names.get(i));
            d.put("hospitalId", hospital.get("id"));
            d.put("hospitalName", hospital.get("name"));
            d.put("doctorRole", role.get(0));
            d.put("docPrice", role.get(1));
            d.put("goodProject", projects.get(i % projects.size()));
            d.put("imgUrl", "files/doctor" + (1001 + i) + ".png");
            d.put("reviewNum", String.valueOf(i % 7 * 3));
            d.put("reviewStar", 5 - i % 3);
            d.put("consultCount", i % 9 * 11);
            doctors.add(d);
        }
        data.put("doctors", doctors);
        JSONArray articles = new JSONArray();
        for (Object o : data.getJSONArray("columns")) {
            JSONObject column = (JSONObject) o;
            for (Object title : (JSONArray) column.remove("articles")) {
                long id = articles.size() + 1;
                JSONObject a = new JSONObject(true);
                a.put("id", id);
                a.put("type", column.get("id"));
                a.put("title", title);
                a.put("info", column.get("name"));
                a.put("picPath", id % 3 == 1 ? "files/a" + id + ".png" : "");
                a.put("hrefUrl", data.getString("articleUrl") + id);
                a.put("readNumber", id % 4 == 0 ? "" : String.valueOf(id * 13 % 90));
                a.put("store", "0");
                articles.add(a);
            }
        }
        data.put("articles", articles);
        for (Object o : data.getJSONArray("consults")) {
            JSONObject c = (JSONObject) o, d = find(doctors, "doctorId", c.get("userId"));
            c.put("userName", d.get("realName"));
            c.put("unitName", d.get("hospitalName"));
            c.put("clinic", hospital.get("clinic"));
            c.put("price", d.get("docPrice"));
            c.put("goodAt", d.get("goodProject"));
            c.put("headPath", d.get("imgUrl"));
        }
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                byte[] f = files.get(path.substring(6));
                // The seed's images: placeholder PNGs kept in files/ beside this class.
                try (InputStream in = f != null ? null : ClinicServer.class.getResourceAsStream(path)) {
                    f = in == null ? f : in.readAllBytes();
                }
                send(ex, f == null ? 404 : 200, "application/octet-stream", f == null ? new byte[0] : f);
                return;
            }
            JSONObject r = new JSONObject(true);
            try {
                JSONObject p = new JSONObject();
                Map<String, Object[]> uploads = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), p);
                byte[] body = ex.getRequestBody().readAllBytes();
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    multipart(body, type, p, uploads);
                } else if (type.startsWith("application/x-www-form-urlencoded")) {
                    form(new String(body, UTF_8), p);
                } else if (body.length > 0) {
                    p.putAll(JSON.parseObject(new String(body, UTF_8)));
                }
                Object d = route(path, p, uploads);
                if (d == NOT_FOUND) {
                    send(ex, 404, "text/plain", "Not Found".getBytes(UTF_8));
                    return;
                }
                r.put("code", 200);
                r.put("message", "操作成功");
                r.put("data", d);
            } catch (Fail f) {
                r.put("code", f.code);
                r.put("message", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                r.put("code", 500);
                r.put("message", "服务器内部错误");
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(r).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(String path, JSONObject p, Map<String, Object[]> uploads) {
        switch (path) {
            case "app/api/login/validateCode":
                sendCode(p.getString("phone"));
                return null;
            case "app/api/login/login":
                return signIn(p.getString("phone"), p.getString("code"));
            case "app/api/login/bindAuthMember": {
                if (empty(p.getString("openId")) || empty(p.getString("accessToken"))) {
                    throw new Fail(400, "授权信息缺失");
                }
                JSONObject u = signIn(p.getString("mobile"), p.getString("smsCode"));
                u.put("openId", p.getString("openId"));
                u.put("oauthType", p.getString("oauthType"));
                return u;
            }
            case "app/api/member/selectInfo":
                return info(user(p));
            case "app/api/member/updateInfo":
                return updateInfo(user(p), p);
            case "app/api/index/selectBanner":
                return filter(data.getJSONArray("banners"), b -> p.get("appType") == null || p.getString("appType").equals(b.getString("appType")));
            case "app/api/index/select":
                return filter(data.getJSONArray("functions"), f -> !p.getBooleanValue("isRecom") || f.getBooleanValue("isRecom"));
            case "app/api/index/selectType":
                return functionGroups(p);
            case "app/api/index/noticeList":
                return page(data.getJSONArray("notices"), p, "pageIndex", "records").get("records");
            case "app/api/messageCenter/unread": {
                JSONObject r = new JSONObject();
                r.put("unReadNum", filter(messages(user(p)), m -> !m.getBooleanValue("read")).size());
                return r;
            }
            case "app/api/messageCenter/batchReads":
                for (Object m : messages(user(p))) {
                    ((JSONObject) m).put("read", true);
                }
                return null;
            case "app/api/index/unitSetting":
                return data.getJSONObject("settings").get(p.getString("appType"));
            case "app/api/index/column": {
                JSONObject r = new JSONObject(true);
                r.put("title", data.get("columnTitle"));
                r.put("content", data.get("columns"));
                return r;
            }
            case "app/api/index/allChannelArticle":
                return page(data.getJSONArray("articles"), p, "pageIndex", "records");
            case "app/api/index/articlePage":
                return page(articlesOf(p), p, "pageIndex", "records");
            case "app/api/index/article":
                return page(articlesOf(p), p, "pageIndex", "records").get("records");
            case "app/api/index/increReading":
                return increaseReading(p);
            case "app/api/umeng/add": {
                JSONObject u = userOrNull(p);
                if (u != null) {
                    u.put("umKey", p.getString("umKey"));
                } else {
                    data.getJSONArray("umKeys").add(p.getString("umKey"));
                }
                return null;
            }
            case "app/api/apk/version": {
                JSONObject r = new JSONObject(true);
                r.put("version", data.getJSONObject("apk").get("version"));
                r.put("downloadUrl", url() + data.getJSONObject("apk").getString("file"));
                return r;
            }
            case "hc-patient/api/patient/consult/doctorList":
                return doctorList(p);
            case "hc-patient/api/patient/consult/patientConsultList":
                return consultList(p);
            case "hc-patient/api/patient/index/hrefH5": {
                String value = data.getJSONObject("h5").getString(p.getString("keyCode"));
                if (value == null) {
                    throw new Fail(400, "未配置该地址");
                }
                JSONObject r = new JSONObject(true);
                r.put("keyCode", p.getString("keyCode"));
                r.put("value", value);
                return r;
            }
            case "hc-files/api/upload/imgSingle":
                return upload(p, uploads);
            default:
                return NOT_FOUND;
        }
    }

    private String sendCode(String phone) {
        if (empty(phone)) {
            throw new Fail(400, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone.trim(), code);
        System.out.println("SMS code for " + phone.trim() + ": " + code);
        return code;
    }

    /** Checks the code, finds the user of that phone (a new one in the first hospital when unknown), adds a token. */
    private JSONObject signIn(String phone, String code) {
        phone = phone == null ? null : phone.trim();
        if (empty(code) || !code.equals(codes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        JSONArray users = data.getJSONArray("users");
        JSONObject u = find(users, "phone", phone);
        if (u == null) {
            u = new JSONObject(true);
            u.put("id", users.stream().mapToLong(o -> ((JSONObject) o).getLongValue("id")).max().orElse(0) + 1);
            u.put("phone", phone);
            u.put("nickName", phone);
            u.put("sex", 0);
            u.put("hospitalId", data.getJSONArray("hospitals").getJSONObject(0).get("id"));
            users.add(u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getLong("id"));
        u.put("token", token);
        return u;
    }

    private JSONObject userOrNull(JSONObject p) {
        Long id = tokens.get(p.getString("token"));
        return id == null ? null : find(data.getJSONArray("users"), "id", id);
    }

    private JSONObject user(JSONObject p) {
        JSONObject u = userOrNull(p);
        if (u == null) {
            throw new Fail(401, "登录已过期");
        }
        return u;
    }

    private static JSONObject info(JSONObject u) {
        JSONObject r = new JSONObject(true);
        r.put("name", u.get("nickName"));
        r.put("sex", u.get("sex"));
        r.put("visitCard", u.get("visitCard"));
        r.put("identityCard", u.get("idNo"));
        r.put("headPath", u.get("headImg"));
        r.put("clinicNo", u.get("clinicNo"));
        return r;
    }

    private static JSONObject updateInfo(JSONObject u, JSONObject p) {
        String nickname = p.getString("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            throw new Fail(400, "昵称不能为空");
        }
        String[][] fields = {{"nickname", "nickName"}, {"mainPhoto", "headImg"}, {"sex", "sex"}, {"birthDate", "birthDay"}, {"identityNumber", "idNo"}};
        for (String[] f : fields) {
            if (p.get(f[0]) != null) {
                u.put(f[1], p.get(f[0]));
            }
        }
        return info(u);
    }

    /** Groups left after the isHide and isRecom flags of the request. */
    private JSONArray functionGroups(JSONObject p) {
        JSONArray groups = new JSONArray();
        for (Object o : filter(data.getJSONArray("functionGroups"), g -> !(Boolean.FALSE.equals(p.getBoolean("isHide")) && g.getBooleanValue("isHide"))
                && !(p.getBooleanValue("isRecom") && !g.getBooleanValue("isRecom")))) {
            JSONObject g = (JSONObject) o, r = new JSONObject(true);
            r.put("name", g.get("name"));
            r.put("functions", g.get("functions"));
            groups.add(r);
        }
        return groups;
    }

    private JSONArray messages(JSONObject u) {
        return filter(data.getJSONArray("messages"), m -> same(m.get("userId"), u.get("id")));
    }

    private JSONArray articlesOf(JSONObject p) {
        return filter(data.getJSONArray("articles"), a -> same(a.get("type"), p.get("type")));
    }

    private String increaseReading(JSONObject p) {
        JSONObject a = find(data.getJSONArray("articles"), "id", p.get("id"));
        if (a == null) {
            throw new Fail(400, "文章不存在");
        }
        String n = a.getString("readNumber");
        String count = String.valueOf((empty(n) ? 0 : Integer.parseInt(n)) + 1);
        a.put("readNumber", count);
        return count;
    }

    /** Doctors of the hospital (none for an empty hospitalId), by name part and doctorId ("0" or none: all). */
    private JSONObject doctorList(JSONObject p) {
        user(p);
        String name = p.getString("docName"), doctorId = p.getString("doctorId");
        return page(filter(data.getJSONArray("doctors"), d -> same(d.get("hospitalId"), p.get("hospitalId"))
                && (empty(name) || d.getString("realName").contains(name.trim()))
                && (empty(doctorId) || "0".equals(doctorId) || doctorId.equals(d.getString("doctorId")))), p, "pageNum", "list");
    }

    /** Consults of patientId (default: the signed-in user) whose status is in the comma list. */
    private JSONObject consultList(JSONObject p) {
        JSONObject u = user(p);
        Object patient = p.containsKey("patientId") ? p.get("patientId") : u.get("id");
        List<String> status = Arrays.asList(String.valueOf(p.getString("status")).replace(" ", "").split(","));
        return page(filter(data.getJSONArray("consults"), c -> same(c.get("patientId"), patient)
                && status.contains(c.getString("status"))), p, "pageNum", "list");
    }

    private JSONObject upload(JSONObject p, Map<String, Object[]> uploads) {
        user(p);
        Object[] file = uploads.get("file");
        if (file == null) {
            throw new Fail(400, "未收到上传的文件");
        }
        String fileName = (String) file[0];
        String name = UUID.randomUUID().toString().replace("-", "")
                + (fileName.lastIndexOf('.') > 0 ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg");
        files.put(name, (byte[]) file[1]);
        JSONObject r = new JSONObject();
        r.put("filePath", "files/" + name);
        return r;
    }

    private static JSONObject page(JSONArray all, JSONObject p, String pageKey, String listKey) {
        int size = p.getIntValue("pageSize") > 0 ? p.getIntValue("pageSize") : 20;
        int from = Math.min(all.size(), (Math.max(1, p.getIntValue(pageKey)) - 1) * size);
        JSONObject r = new JSONObject(true);
        r.put(listKey, new JSONArray(all.subList(from, Math.min(all.size(), from + size))));
        r.put("pages", (all.size() + size - 1) / size);
        r.put("total", all.size());
        return r;
    }

    private static JSONArray filter(JSONArray items, Predicate<JSONObject> keep) {
        JSONArray r = new JSONArray();
        for (Object o : items) {
            if (keep.test((JSONObject) o)) {
                r.add(o);
            }
        }
        return r;
    }

    private static JSONObject find(JSONArray items, String key, Object value) {
        for (Object o : items) {
            if (same(((JSONObject) o).get(key), value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Equal as text, so 36, 36L and "36" match; null matches nothing. */
    private static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().equals(b.toString());
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void form(String s, JSONObject p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    /** multipart/form-data: text parts go to p, file parts to uploads as {file name, bytes}. */
    private static void multipart(byte[] body, String type, JSONObject p, Map<String, Object[]> uploads) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, ISO_8859_1);
        for (int i = s.indexOf(boundary), next; i >= 0 && (next = s.indexOf(boundary, i + boundary.length())) > 0; i = next) {
            String part = s.substring(i + boundary.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            Map<String, String> attrs = new HashMap<>();
            for (Matcher m = PART_ATTR.matcher(part.substring(0, split)); m.find(); ) {
                attrs.put(m.group(1), new String(m.group(2).getBytes(ISO_8859_1), UTF_8));
            }
            byte[] content = part.substring(split + 4).getBytes(ISO_8859_1);
            if (attrs.containsKey("filename")) {
                uploads.put(attrs.get("name"), new Object[]{attrs.get("filename"), content});
            } else {
                p.put(attrs.get("name"), new String(content, UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }
}
