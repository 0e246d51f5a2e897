/*
 * Holds all state in memory: start parses the data file into one JsonObject that every handler
 * reads and changes. Each request goes through handle, which gathers the query, form or multipart
 * fields and the session cookie (JSESSIONID, sid or CASTGC). It then calls route under a lock on
 * the sessions map, so handlers run one at a time. Logins and captchas put random tokens and codes
 * into the sessions and codes maps, which later calls check, and uploads go to the files map.
 * Nothing is written back to the data file, so the next start brings back the file's own contents.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (203.0.113.10:8080, 203.0.113.11:8081, 203.0.113.1:8080): serves the paths the app
 * calls on loopback from stubs/server/data.json (system property credit.server.data overrides the file), checks logins,
 * sessions, codes and request signatures, pages and filters lists and keeps what is posted for later calls.
 * start() sets the app's server setting (system property credit.server) to its address.
 */
public class CreditServer {
    static final Gson GSON = new Gson();
    static final String SSO_LOGIN = "/rj-sso/login?service=http://203.0.113.10:8080/subjectCenter/cas";
    static final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    static final Random random = new Random();
    static HttpServer http;
    static JsonObject data;

    public static synchronized String start() throws IOException {
        return start(0);
    }

    /** Starts on loopback (port 0: a free one), points the app's setting at it and returns "127.0.0.1:port". */
    public static synchronized String start(int port) throws IOException {
        // A restart discards everything posted since the last start: the data file is read again,
        // and stop empties sessions and codes. The files map, which stop leaves alone, keeps
        // earlier uploads.
        stop();
        File file = new File(System.getProperty("credit.server.data", "stubs/server/data.json"));
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", CreditServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "credit-server"); t.setDaemon(true); return t; }));
        http.start();
        String address = "127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("credit.server", address);
        return address;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
        sessions.clear();
        codes.clear();
    }

    /** The live data (tests may change it, e.g. the version). */
    public static JsonObject data() {
        return data;
    }

    /** Drops every session, as the server does when they expire. */
    public static void dropSessions() {
        sessions.clear();
    }

    /** The last captcha or SMS code issued for a session id or mobile number (what the user reads off the image/phone). */
    public static String code(String key) {
        return codes.get(key);
    }

    /** The service number's reply to a text from a mobile (the appeal form's SMS buttons): a new code for that mobile. */
    public static String textFrom(String mobile) {
        // No text message is exchanged: a test calls this, or textZhzc, which does the same, in
        // place of the user's phone. The six-digit code, 100000 to 999999, lives only in codes,
        // where smsOk compares it.
        codes.put(mobile, String.valueOf(100000 + random.nextInt(900000)));
        return codes.get(mobile);
    }

    /** The user texts "zhzc" from mobile to the SMS number: the server replies with a registration code (returned). */
    public static String textZhzc(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        return code;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("credit server: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
        Thread.currentThread().join();
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = params(ex);
            String token = token(ex.getRequestHeaders().getFirst("Cookie"));
            JsonObject user = token == null ? null : sessions.get(token);
            Object out;
            synchronized (sessions) {
                out = route(ex, path, p, token, user);
            }
            if (out instanceof byte[]) {
                String head = new String((byte[]) out, 0, Math.min(4, ((byte[]) out).length), StandardCharsets.ISO_8859_1);
                send(ex, 200, head.endsWith("PNG") ? "image/png" : head.equals("%PDF") ? "application/pdf" : "application/octet-stream", (byte[]) out);
            }
            else if (out instanceof String) send(ex, 200, "text/html;charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
            else if (out != null) send(ex, 200, "application/json;charset=utf-8", GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Object route(HttpExchange ex, String path, Map<String, String> p, String token, JsonObject user) throws Exception {
        switch (path) {
            case "creditdatas/syslogin": case "CMSInterface/cmsuser/login": case "rj-sso/login":
                return "<html><body>请登录</body></html>";
            case "creditdatas/cms/getLastAppEntity":
                return data.getAsJsonObject("version");
            case "creditdatas/appNatlogin": case "creditdatas/appQylogin": case "subjectCenter/casAppTest":
                return login(ex, path.endsWith("Natlogin") ? "person" : path.endsWith("Qylogin") ? "enterprise" : "admin", p);
            case "CMSInterface/cmsuser/person/loginByFaceAuth":
                return faceLogin(ex, p);
            case "creditdatas/logout":
                if (token != null) sessions.remove(token);
                return state("success", "退出成功");
            case "CMSInterface/cmsuser/login/authCode":
                return captcha(ex, token);
            case "CMSInterface/cmsuser/login/getVerifyCode":
                return smsCode(token, p);
            case "creditdatas/registerGr": case "creditdatas/registerWz":
                return register(path.endsWith("Gr") ? "person" : "enterprise", token, p);
            case "CMSInterface/cmsuser/login/forgetpwd":
                return forgetPassword(token, p);
            case "articleApp.sp":
                return articles(p);
            case "lunbotu":
                return banners(ex, p);
            case "creditdatas/cms/searchSubjectByParameter":
                return nearby(p);
            case "creditdatas/cms/getHongMdTree": case "creditdatas/cms/getHeiMdTree":
                return data.getAsJsonArray(path.endsWith("HongMdTree") ? "redTypes" : "blackTypes");
            case "creditdatas/cms/getMdHongList": case "creditdatas/cms/getMdHeiList":
                return redBlackList(path.endsWith("HongList") ? "red" : "black", p);
            case "creditdatas/cms/getHongHeiDetailApp":
                return redBlackDetail(p);
            case "creditdata/cms/getCompanyListnew2Num":
                return keywordSearch(ex, token, p);
            case "creditdata/cms/getCompanyInfoByWs": case "creditdata/cms/getDeptInfoListByWs":
                return creditDetail(path.endsWith("InfoByWs"), p);
            case "creditdatas/cms/getProvince":
                return provinces();
            case "creditdatas/cms/getCityList":
                return cities(p.get("provinceCode"));
            case "creditdatas/cms/getComplainResultList":
                return complaints(p);
            case "creditdatas/cms/getXyzgYyss": case "creditdatas/cms/getDataByIDs":
                return recordCheck(path.endsWith("Yyss"), p);
            case "creditdatas/cms/submitComplainCode":
                return submitComplaint(p);
            case "creditdatas/cms/getXzxkList": case "creditdatas/cms/getXzcfList":
                return publicitySubjects(path.contains("Xzxk") ? "xk_" : "cf_", p);
            case "creditdatas/cms/getXzxkDetail": case "creditdatas/cms/getXzcfDetail":
                JsonObject upper = new JsonObject();
                for (JsonObject r : filter(path.contains("Xzxk") ? "xzxk" : "xzcf", r -> str(r, "id").equals(p.get("id"))))
                    for (Map.Entry<String, JsonElement> e : r.entrySet()) upper.add(e.getKey().toUpperCase(), e.getValue());
                return upper;
            case "creditdatas/cms/getBsph": case "creditdatas/cms/getSjtj":
                return ranking(path.endsWith("Bsph"), p);
            case "creditdatas/cms/viewSubjectNeo4j":
                for (JsonObject x : filter("subjects", x -> str(x, "XYBSM").equals(p.get("id"))))
                    return "<html><body><h3>" + str(x, "QYMC") + "</h3><p>法定代表人：" + str(x, "FDDBR") + "</p><p>住所：" + str(x, "ADD") + "</p></body></html>";
                return "<html><body>未找到信用主体</body></html>";
            case "creditdatas/cms/xybg.pdf": case "creditdatas/cms/downPdf": case "creditdatas/cms/zrrxybg.pdf":
                if (path.endsWith("downPdf") && filter("subjects", x -> str(x, "XYBSM").equals(p.get("xybsm"))).isEmpty()) {
                    send(ex, 404, "text/plain", "未找到信用主体".getBytes(StandardCharsets.UTF_8));
                    return null;
                }
                return report(path.contains("zrr"), p);
        }
        if (path.matches("(creditdatas/)?images/.*")) {
            return png(path.substring(path.indexOf("images/") + 7).replace(".png", ""), 750, 300);
        }
        if (path.equals("subjectCenter/" + str(data.getAsJsonObject("version"), "url").replace('\\', '/'))) return apk();
        if (path.contains("files/")) {
            byte[] bytes = files.get(path.substring(path.indexOf("files/")));
            if (bytes == null) { send(ex, 404, "text/plain", new byte[0]); return null; }
            return bytes;
        }
        // everything below needs a session; without one the server sends the login page, as the real one does
        boolean sso = path.startsWith("subjectCenter/");
        if (user == null || sso != "admin".equals(str(user, "type"))) {
            ex.getResponseHeaders().add("Location", sso ? SSO_LOGIN : "/creditdatas/syslogin");
            send(ex, 302, "text/plain", new byte[0]);
            return null;
        }
        switch (path) {
            case "creditdatas/upload": case "subjectCenter/upload":
                return upload(p, sso);
            case "creditdatas/updatePwd":
                return changePassword(user, p);
            case "creditdatas/checkCode":
                return userSmsCode(user, p);
            case "creditdatas/casIndexAuth":
                return state("success", str(user, "legalStatus").isEmpty() ? "0" : str(user, "legalStatus"));
            case "creditdatas/juniorAuthSubmit":
                return juniorAuth(user, p);
            case "creditdatas/reguser/legalinfo/info": case "creditdatas/reguser/natpersoninfo/getStudent":
                return user.has(path.endsWith("info") ? "legalinfo" : "natperson") ? user.get(path.endsWith("info") ? "legalinfo" : "natperson") : new JsonObject();
            case "creditdatas/reguser/legalinfo/update": case "creditdatas/reguser/natpersoninfo/updateInfo":
                return certification(path.contains("legalinfo"), user, p);
            case "creditdatas/search/getAppxyf":
                return creditScore(p.getOrDefault("subjectid", ""));
            case "creditdatas/cms/zrrXyxx":
                return personalCredit(p);
            case "creditdatas/cms/updatePublicPersonImg": case "creditdatas/cms/faceComp":
                return face(path.endsWith("faceComp"), user, p);
        }
        String[] spec = ADMIN.get(path.replaceFirst("^subjectCenter/sys/", ""));
        if (sso && spec != null) return admin(spec, user, p);
        if ("subjectCenter/sys/sms/sendcode".equals(path)) return userSmsCode(user, p);
        send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        return null;
    }

    // ---- start: version, login ----

    static JsonObject login(HttpExchange ex, String type, Map<String, String> p) {
        JsonObject account = account(type, p.get("username"));
        if (account == null || !str(account, "password").equals(p.get("password"))) return state("error", "用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        JsonObject out = state("success", "登录成功");
        if ("admin".equals(type)) {
            ex.getResponseHeaders().add("Set-Cookie", "CASTGC=" + token + "; Path=/");
            out.addProperty("msg", token);
            JsonObject loginUser = account.deepCopy();
            loginUser.remove("password");
            out.addProperty("loginUser", GSON.toJson(loginUser));
        } else {
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + token + "; Path=/; HttpOnly");
        }
        return out;
    }

    static JsonObject faceLogin(HttpExchange ex, Map<String, String> p) {
        JsonObject account = account("person", p.get("account"));
        // No face is compared: any uploaded file logs in a person account that carries the face
        // flag, whether from the data file or from an earlier face registration. The account
        // parameter alone picks the account.
        if (account == null || !account.has("face") || p.get("file") == null) return state("error", "人脸识别失败");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + token + "; Path=/; HttpOnly");
        return state("success", "登录成功");
    }

    static JsonObject account(String type, String username) {
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (type.equals(str(a, "type")) && str(a, "username").equals(username)) return a;
        }
        return null;
    }

    static byte[] captcha(HttpExchange ex, String token) throws IOException {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + token + "; Path=/; HttpOnly");
        }
        // The captcha is just four digits, 1000 to 9999, drawn plainly by png and filed under the
        // cookie token, with a new cookie set when the request has none. Tests read it back
        // through code(token) instead of from the image.
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(token, code);
        return png(code, 80, 30);
    }

    static byte[] png(String text, int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(Color.BLUE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h * 2 / 3));
        g.drawString(text, h / 2, h * 3 / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static JsonObject smsCode(String token, Map<String, String> p) {
        String mobile = p.get("mobile");
        if (token == null || p.get("imgCode") == null || !p.get("imgCode").equalsIgnoreCase(codes.get(token))) return state("error", "图片验证码错误");
        if (mobile == null || !mobile.matches("1\\d{10}")) return state("error", "手机号格式不正确");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        // Nothing is texted: the code only goes to standard output and into codes under the
        // mobile, where smsOk looks for it.
        System.out.println("credit server: SMS code for " + mobile + ": " + code);
        return state("success", "验证码已发送");
    }

    static boolean smsOk(String mobile, String code) {
        return mobile != null && code != null && code.equals(codes.get(mobile));
    }

    static JsonObject register(String type, String token, Map<String, String> p) {
        String mobile = p.get("mobile"), pwd = p.get("passwd");
        if (!smsOk(mobile, p.get("captcha"))) return state("error", "短信验证码错误");
        if (pwd == null || pwd.length() < 6 || !pwd.equals(p.get("passwd2"))) return state("error", "两次输入的密码不一致或过短");
        if (account(type, mobile) != null) return state("error", "该手机号已注册");
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("username", mobile);
        a.addProperty("password", pwd);
        a.addProperty("name", p.getOrDefault("realname", ""));
        a.addProperty("mobile", mobile);
        JsonObject info = new JsonObject(); // the account's own real-name or enterprise record, not yet certified
        info.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        info.addProperty("username", mobile);
        info.addProperty("telephone", mobile);
        info.addProperty("status", "0");
        a.add("person".equals(type) ? "natperson" : "legalinfo", info);
        data.getAsJsonArray("accounts").add(a);
        codes.remove(mobile);
        return state("success", "注册成功");
    }

    static JsonObject forgetPassword(String token, Map<String, String> p) {
        String mobile = p.get("mobile"), pwd = p.get("password");
        String type = "2".equals(p.get("forgetType")) || "enterprise".equals(p.get("forgetType")) ? "enterprise" : "person";
        if (!smsOk(mobile, p.get("captcha"))) return state("error", "短信验证码错误");
        if (pwd == null || pwd.length() < 6 || !pwd.equals(p.get("cfmpassword"))) return state("error", "两次输入的密码不一致或过短");
        JsonObject a = account(type, mobile);
        if (a == null) return state("error", "该手机号未注册");
        a.addProperty("password", pwd);
        codes.remove(mobile);
        return state("success", "密码重置成功");
    }

    /** flag: 0 changed, 1 wrong password, 2 no code, 4 wrong code, 5 no new password, 6 no old password, 8 errorMsg, 9 no code requested. */
    static JsonObject changePassword(JsonObject user, Map<String, String> p) {
        JsonObject out = new JsonObject();
        String oldPwd = p.getOrDefault("oldPwd", ""), newPwd = p.getOrDefault("newPwd", ""), code = p.getOrDefault("checkCode", "");
        String flag = oldPwd.isEmpty() ? "6" : newPwd.isEmpty() ? "5" : code.isEmpty() ? "2" : codes.get(phone(user)) == null ? "9"
                : !smsOk(phone(user), code) ? "4" : !str(user, "username").equals(p.get("username")) || !str(user, "password").equals(oldPwd) ? "1"
                : newPwd.length() < 6 ? "8" : "0";
        if ("0".equals(flag)) user.addProperty("password", newPwd);
        out.addProperty("flag", flag);
        out.addProperty("errorMsg", "8".equals(flag) ? "新密码不能少于6位" : "");
        return out;
    }

    /** The app package the version names: a zip whose comment and one entry name the version. */
    static byte[] apk() throws IOException {
        // The download is a zip holding only version.json, with the version name and number as its
        // comment, not an installable package. A test can tell from it which version it received.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            JsonObject version = data.getAsJsonObject("version");
            zip.setComment(str(version, "version_name") + " " + str(version, "version_number"));
            zip.putNextEntry(new java.util.zip.ZipEntry("version.json"));
            zip.write(GSON.toJson(version).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The stored files' paths, comma-joined, under fileUrl; the admin path (read as a string, then parsed) gets that object as a JSON string. */
    static JsonElement upload(Map<String, String> p, boolean sso) {
        String name = p.get("file");
        if (name == null) return state("error", "没有文件");
        JsonObject out = state("success", "上传成功");
        out.addProperty("fileUrl", name);
        return sso ? new com.google.gson.JsonPrimitive(GSON.toJson(out)) : out;
    }

    static String phone(JsonObject user) {
        return str(user, "mobile").isEmpty() ? str(user, "tel") : str(user, "mobile");
    }

    static JsonObject userSmsCode(JsonObject user, Map<String, String> p) {
        String mobile = phone(user);
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(mobile, code);
        // As in smsCode, the code is only printed and stored, here for the account's own phone
        // (mobile, else tel) and with no image code asked first.
        System.out.println("credit server: SMS code for " + mobile + ": " + code);
        JsonObject out = state("success", "验证码已发送至" + mobile);
        out.addProperty("flag", true);
        return out;
    }

    // ---- me tab: certification, credit score, personal credit, face ----

    static JsonObject juniorAuth(JsonObject user, Map<String, String> p) {
        List<JsonObject> found = filter("subjects", s -> eq(s, "QYMC", p.get("qymc")) && str(s, "TYSHXYDM").equals(p.get("tyshxydm")) && str(s, "FDDBR").equals(p.get("frdb")));
        JsonObject out = new JsonObject();
        out.addProperty("state", found.isEmpty() || p.getOrDefault("zjhm", "").length() < 15 ? "error" : "success");
        out.addProperty("message", found.isEmpty() ? "企业名称、统一社会信用代码与法定代表人不匹配" : "身份证号码格式不正确");
        if (found.isEmpty() || p.get("zjhm").length() < 15) return out;
        JsonObject info = user.has("legalinfo") ? user.getAsJsonObject("legalinfo") : new JsonObject();
        info.addProperty("qymc", p.get("qymc"));
        info.addProperty("tyshxydm", p.get("tyshxydm"));
        info.addProperty("fr_name", p.get("frdb"));
        info.addProperty("fr_card", p.get("zjhm"));
        info.addProperty("xybsm", str(found.get(0), "XYBSM"));
        info.addProperty("username", str(user, "username"));
        info.addProperty("status", "0"); // the senior certification's status: not yet submitted
        user.add("legalinfo", info);
        user.addProperty("legalStatus", "1");
        user.addProperty("xybsm", str(found.get(0), "XYBSM"));
        out.addProperty("message", "认证成功");
        return out;
    }

    /** Stores a person's or enterprise's certification and puts it on the admin's review list. */
    static JsonObject certification(boolean legal, JsonObject user, Map<String, String> p) {
        String key = legal ? "legalinfo" : "natperson";
        JsonObject info = user.has(key) ? user.getAsJsonObject(key) : new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) info.addProperty(e.getKey(), e.getValue());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (str(info, "id").isEmpty()) info.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        if (str(info, "cdate").isEmpty()) info.addProperty("cdate", now);
        info.addProperty("mdate", now);
        user.add(key, info);
        if ("0".equals(p.get("subtype"))) { info.addProperty("status", "0"); return state("success", "保存成功"); } // a draft: kept, not sent for review
        info.addProperty("status", "1");
        JsonObject row = new JsonObject();
        row.addProperty("id", str(info, "id"));
        row.addProperty("cer_status", legal ? "2" : "0"); // pending: enterprise list "2", person list "0"
        row.addProperty(legal ? "cer_time" : "create_time", now);
        if (legal) {
            for (String[] kv : new String[][]{{"name", "qymc"}, {"credit_code", "tyshxydm"}, {"xybsm", "xybsm"}, {"legal_person", "fr_name"}, {"legal_person_idcard_no", "fr_card"}, {"file_yeZz", "yyzh_path"}, {"file_frZz", "fr_card_path1"}})
                row.addProperty(kv[0], str(info, kv[1]));
        } else {
            for (String[] kv : new String[][]{{"account", "username"}, {"name", "name"}, {"mobile", "telephone"}, {"id_card_no", "idcard"}, {"sex", "sex"}, {"file_idcard_zmz", "cardphoto1"}, {"file_idcard_fmz", "cardphoto2"}})
                row.addProperty(kv[0], str(info, kv[1]));
        }
        JsonArray table = data.getAsJsonArray(legal ? "enterpriseCerts" : "personCerts");
        for (int i = table.size() - 1; i >= 0; i--) if (eq(table.get(i).getAsJsonObject(), "id", str(info, "id"))) table.remove(i);
        table.add(row);
        return state("success", "提交成功，请等待审核");
    }

    /** The enterprise credit score, computed from the subject's records. */
    static JsonObject creditScore(String xybsm) {
        List<JsonObject> found = filter("subjects", s -> xybsm.equals(str(s, "XYBSM")));
        if (found.isEmpty()) return state("error", "未找到该企业");
        JsonObject s = found.get(0);
        int red = filter("redblack", r -> "red".equals(str(r, "list")) && eq(r, "xybsm", xybsm)).size();
        int black = filter("redblack", r -> "black".equals(str(r, "list")) && eq(r, "xybsm", xybsm)).size();
        int penalties = 0;
        if (s.has("depts")) for (JsonElement d : s.getAsJsonArray("depts")) for (JsonElement t : d.getAsJsonObject().getAsJsonArray("tableList"))
            for (JsonElement tb : t.getAsJsonObject().getAsJsonArray("tables"))
                if ("XZCF".equals(str(tb.getAsJsonObject(), "tableid"))) penalties += tb.getAsJsonObject().getAsJsonArray("rowList").size();
        String[] names = {"基础信息", "守信激励", "失信惩戒", "行政处罚"};
        int[] max = {20, 20, 30, 30};
        int[] got = {"存续".equals(str(s, "DJZT")) ? 20 : 10, Math.min(20, 10 * red), Math.max(0, 30 - 15 * black), Math.max(0, 30 - 10 * penalties)};
        String[] prompts = {"保持登记信息准确完整", "积极争取守信激励认定", "及时履行法定义务，申请信用修复", "依法经营，及时整改并申请信用修复"};
        JsonArray info = new JsonArray(), msg = new JsonArray();
        int score = 0;
        StringBuilder values = new StringBuilder("[");
        for (int i = 0; i < names.length; i++) {
            JsonObject row = new JsonObject(), m = new JsonObject();
            row.addProperty("sjzbx_id", String.valueOf(i + 1));
            row.addProperty("sjzbx", names[i]);
            row.addProperty("zgf", String.valueOf(max[i]));
            row.addProperty("sjzbxdf", String.valueOf(got[i]));
            row.addProperty("credit_prompt", got[i] < max[i] ? prompts[i] : "");
            info.add(row);
            m.addProperty("text", names[i]);
            m.addProperty("max", max[i]);
            msg.add(m);
            values.append(i > 0 ? "," : "").append(got[i]);
            score += got[i];
        }
        JsonObject out = state("success", GSON.toJson(info));
        out.addProperty("subject_type", "qyxypflx");
        out.addProperty("score", String.valueOf(score));
        out.addProperty("pjjg", score >= 90 ? "优" : score >= 75 ? "良" : score >= 60 ? "中" : "差");
        out.addProperty("yjzbxMsg", GSON.toJson(msg));
        out.addProperty("yjzbxdf", values.append("]").toString());
        out.addProperty("indicatorsForDetails", "");
        return out;
    }

    static JsonArray personalCredit(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject person : filter("persons", x -> str(x, "name").equals(p.get("name")) && str(x, "sfzh").equals(p.get("sfzh")))) {
            JsonObject o = new JsonObject();
            JsonArray works = new JsonArray();
            o.addProperty("id", str(person, "id"));
            o.addProperty("name", str(person, "name"));
            for (JsonElement w : person.getAsJsonArray("works")) {
                JsonObject work = new JsonObject();
                JsonArray list = new JsonArray();
                work.addProperty("workid", str(w.getAsJsonObject(), "workid"));
                work.addProperty("workname", str(w.getAsJsonObject(), "workname"));
                for (JsonElement r : w.getAsJsonObject().getAsJsonArray("rows")) {
                    JsonObject html = new JsonObject();
                    html.addProperty("HTML", table(r.getAsJsonObject(), "", "").replace("<th >", "<td>").replace("</th><td >", "</td><td>"));
                    list.add(html);
                }
                work.add("datalist", list);
                works.add(work);
            }
            o.add("works", works);
            out.add(o);
        }
        return out;
    }

    /** Face registration keeps the uploaded face; a comparison needs the account's password and a registered face (no face engine here). */
    static JsonObject face(boolean compare, JsonObject user, Map<String, String> p) {
        JsonObject account = account(str(user, "type"), p.get("username"));
        boolean ok = account != null && str(account, "password").equals(p.get("password"));
        if (ok && !compare) account.addProperty("face", true);
        // The comparison checks only that the account has a registered face and that filePath
        // names a file uploaded to this server earlier. The picture itself is never examined.
        ok = ok && (!compare || account.has("face") && files.containsKey(p.getOrDefault("filePath", "")));
        JsonObject out = state(ok ? "success" : "error", ok ? "成功" : "校验失败");
        out.addProperty("statecode", ok ? 0 : 1);
        return out;
    }

    /** A credit report (PDF) of a subject or person, written from its records. */
    static byte[] report(boolean person, Map<String, String> p) {
        List<String> lines = new ArrayList<>();
        if (person) {
            for (JsonObject x : filter("persons", x -> str(x, "name").equals(p.get("names")) && str(x, "sfzh").equals(p.get("sfzh")))) {
                lines.add("自然人信用报告");
                lines.add("姓名：" + str(x, "name") + "    身份证号：" + str(x, "sfzh"));
                for (JsonElement w : x.getAsJsonArray("works")) {
                    lines.add("【" + str(w.getAsJsonObject(), "workname") + "】");
                    for (JsonElement r : w.getAsJsonObject().getAsJsonArray("rows"))
                        for (Map.Entry<String, JsonElement> e : r.getAsJsonObject().entrySet()) lines.add("  " + e.getKey() + "：" + e.getValue().getAsString());
                }
            }
        } else {
            for (JsonObject x : filter("subjects", x -> str(x, "XYBSM").equals(p.get("xybsm")))) {
                lines.add("法人信用报告");
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("baseColumns").entrySet()) lines.add(e.getValue().getAsString() + "：" + str(x, e.getKey()));
                lines.add("红名单记录：" + filter("redblack", r -> "red".equals(str(r, "list")) && eq(r, "xybsm", str(x, "XYBSM"))).size()
                        + "条    黑名单记录：" + filter("redblack", r -> "black".equals(str(r, "list")) && eq(r, "xybsm", str(x, "XYBSM"))).size() + "条");
                if (x.has("depts")) for (JsonElement d : x.getAsJsonArray("depts")) for (JsonElement t : d.getAsJsonObject().getAsJsonArray("tableList"))
                    for (JsonElement tb : t.getAsJsonObject().getAsJsonArray("tables")) {
                        lines.add("【" + str(d.getAsJsonObject(), "deptName") + " - " + str(tb.getAsJsonObject(), "cnTableName") + "】");
                        for (JsonElement r : tb.getAsJsonObject().getAsJsonArray("rowList")) lines.add("  " + str(r.getAsJsonObject(), "columnList"));
                    }
            }
        }
        if (lines.isEmpty()) lines.add("未找到信用主体");
        lines.add("报告生成时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        // The report is a minimal one-page PDF built by hand. Each line goes out as UTF-16BE hex
        // for the STSong-Light font with the UniGB-UCS2-H encoding, so no font is embedded. Text
        // starts at height 800 and drops 18 points a line with no further page. The xref offsets
        // are character counts, which equal byte offsets because everything is ASCII written as
        // ISO-8859-1.
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 40 800 Td 18 TL\n");
        for (String line : lines) {
            text.append('<');
            for (byte b : line.getBytes(StandardCharsets.UTF_16BE)) text.append(String.format("%02X", b));
            text.append("> Tj T*\n");
        }
        text.append("ET");
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type0/BaseFont/STSong-Light/Encoding/UniGB-UCS2-H/DescendantFonts[<</Type/Font/Subtype/CIDFontType0/BaseFont/STSong-Light"
                        + "/CIDSystemInfo<</Registry(Adobe)/Ordering(GB1)/Supplement 2>>/FontDescriptor<</Type/FontDescriptor/FontName/STSong-Light/Flags 6"
                        + "/FontBBox[-25 -254 1000 880]/ItalicAngle 0/Ascent 880/Descent -120/CapHeight 880/StemV 93>>>>]>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Subjects with administrative licences (xk_) or penalties (cf_) on record, by name keyword. */
    static JsonObject publicitySubjects(String prefix, Map<String, String> p) {
        List<JsonObject> found = filter("subjects", x -> has(x, "QYMC", p.get("keyword"))
                && !filter(prefix.equals("xk_") ? "xzxk" : "xzcf", r -> str(r, prefix + "xdr_shxym").equals(str(x, "TYSHXYDM"))).isEmpty());
        int page = num(p.get("page"), 1), size = num(p.get("pageSize"), 10);
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(found, page - 1, size)) {
            JsonObject x = e.getAsJsonObject(), row = new JsonObject();
            for (String[] kv : new String[][]{{"CRED_CODE", "TYSHXYDM"}, {"NAME", "QYMC"}, {"XDR_MC", "QYMC"}, {"FR_NAME", "FDDBR"}, {"XYBSM", "XYBSM"}, {"SUBJECT_ID", "XYBSM"},
                    {"REG_STATE", "DJZT"}, {"GSDJM", "GSDJM"}, {"ORG_CODE", "ZZJGDM"}, {"REG_DATE", "CLRQ"}, {"REG_ADDRESS", "ADD"}})
                row.addProperty(kv[0], str(x, kv[1]));
            rows.add(row);
        }
        return listPage(rows, found.size(), page, size);
    }

    /** Records reported per unit: licences, penalties and their sum, most first (ranking filtered by unit type). */
    static JsonArray ranking(boolean byType, Map<String, String> p) {
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject u : filter("units", u -> !byType || eq(u, "unitType", p.get("type")))) {
            int xk = filter("xzxk", r -> eq(r, "unitid", str(u, "pkId"))).size(), cf = filter("xzcf", r -> eq(r, "unitid", str(u, "pkId"))).size();
            JsonObject row = new JsonObject();
            row.addProperty("unit_name", str(u, "unitName"));
            row.addProperty("unit_type", str(u, "unitType"));
            row.addProperty("xzxkcount", String.valueOf(xk));
            row.addProperty("xzcfcount", String.valueOf(cf));
            row.addProperty("allcount", String.valueOf(xk + cf));
            units.add(row);
        }
        units.sort((a, b) -> Integer.parseInt(str(b, "allcount")) - Integer.parseInt(str(a, "allcount")));
        return page(units, num(p.get("page"), 1) - 1, num(p.get("pageSize"), 10));
    }

    // ---- dissent ----

    static JsonObject[] record(Map<String, String> p) {
        for (JsonObject s : filter("subjects", x -> x.has("depts"))) for (JsonElement d : s.getAsJsonArray("depts"))
            for (JsonElement t : d.getAsJsonObject().getAsJsonArray("tableList"))
                for (JsonElement tb : t.getAsJsonObject().getAsJsonArray("tables"))
                    for (JsonElement r : tb.getAsJsonObject().getAsJsonArray("rowList"))
                        if (eq(tb.getAsJsonObject(), "tableid", p.get("tableid")) && str(r.getAsJsonObject(), "rowInfoId").equals(p.get("recordid")))
                            return new JsonObject[]{s, d.getAsJsonObject(), tb.getAsJsonObject(), r.getAsJsonObject()};
        return null;
    }

    static JsonObject recordCheck(boolean check, Map<String, String> p) {
        JsonObject[] r = record(p);
        if (check) return r != null && eq(r[0], "QYMC", p.get("companyname")) ? state("success", "查询成功") : state("error", "未找到该信用记录");
        JsonObject out = new JsonObject();
        if (r == null) return out;
        out.addProperty("datasourcename", str(r[1], "deptName"));
        out.addProperty("数据来源", str(r[1], "deptName"));
        out.addProperty("数据类别", str(r[2], "cnTableName"));
        out.addProperty("信用主体", str(r[0], "QYMC"));
        out.addProperty("统一社会信用代码", str(r[0], "TYSHXYDM"));
        out.addProperty("记录内容", str(r[3], "columnList"));
        return out;
    }

    /** A dissent: checked against its SMS code, kept for the query list and put on the admins' processing list. */
    static JsonObject submitComplaint(Map<String, String> p) {
        JsonObject out = new JsonObject();
        if (!smsOk(p.get("complainPersonMobile"), p.get("verifycode"))) {
            out.addProperty("code", "0");
            out.addProperty("msg", "短信验证码错误");
            return out;
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String queryCode = "Q" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + random.nextInt(10);
        JsonObject[] r = record(Map.of("tableid", p.getOrDefault("catalog_id", ""), "recordid", p.getOrDefault("record_id", "")));
        JsonObject c = new JsonObject(), o = new JsonObject(), rec = new JsonObject();
        c.addProperty("id", "C" + System.nanoTime());
        c.addProperty("personName", p.getOrDefault("complainPersonName", ""));
        c.addProperty("personCard", p.getOrDefault("complainPersonMobile", ""));
        c.addProperty("queryCode", queryCode);
        c.addProperty("complainTitle", p.getOrDefault("complainCompanyName", "") + "信用信息异议");
        c.addProperty("complainTime", now.substring(0, 10));
        c.addProperty("submitTime", now);
        c.addProperty("complainStatusIdTest", "待受理");
        c.addProperty("complainResult", "");
        data.getAsJsonArray("complaints").add(c);
        o.addProperty("id", 1001 + data.getAsJsonArray("objections").size());
        // Every dissent is handed to the first unit listed in the data, whatever record it
        // concerns.
        o.addProperty("unitid", data.getAsJsonArray("units").get(0).getAsJsonObject().get("pkId").getAsString());
        o.addProperty("unitname", data.getAsJsonArray("units").get(0).getAsJsonObject().get("unitName").getAsString());
        for (String[] kv : new String[][]{{"appeal_name", "complainPersonName"}, {"appeal_mobilephone", "complainPersonMobile"}, {"appeal_email", "complainPersonMail"}, {"appeal_addr_province", "complainProvinceCode"}, {"appeal_addr_city", "complainCityCode"}, {"appeal_content", "complainContent"}, {"appeal_attr", "complainAttr"}})
            o.addProperty(kv[0], p.getOrDefault(kv[1], ""));
        o.addProperty("appeal_title", str(c, "complainTitle"));
        o.addProperty("complain_id", str(c, "id"));
        o.addProperty("appeal_dt", now);
        o.addProperty("check_state", "0");
        o.addProperty("check_state_name", "待审核");
        o.addProperty("acceptance_state", "0");
        o.addProperty("acceptance_state_name", "待核实");
        o.addProperty("record_content", r == null ? "" : str(r[3], "columnList"));
        rec.addProperty("信用主体", p.getOrDefault("complainCompanyName", ""));
        rec.addProperty("统一社会信用代码", p.getOrDefault("complainCompanyCode", ""));
        rec.addProperty("记录内容", str(o, "record_content"));
        o.add("record", rec);
        data.getAsJsonArray("objections").add(o);
        out.addProperty("code", "1");
        out.addProperty("msg", "提交成功，查询码：" + queryCode);
        out.addProperty("data", queryCode);
        return out;
    }

    // ---- work tab (admin, subjectCenter/sys/...) ----

    /** path -> table, operation, then "param=field" (equal), "param~field" (contains), "param>field" / "value:field" (set on update). */
    static final Map<String, String[]> ADMIN = new HashMap<>();
    static final java.util.regex.Pattern FILTER = java.util.regex.Pattern.compile("(\\w+)([=~\\[\\]])(\\w+)");

    static {
        String[][] specs = {
                {"qualavio/allunit", "units", "all"},
                {"creditsourceunit/curlist", "units", "all"},
                {"creditsourceunittable/xzcf", "directories", "all", "unit_id=unitId"},
                {"qualavio/applylist", "repairs", "list", "unitId=apply_unit_id", "apply_table_name~apply_table_name"},
                {"qualavio/checklist", "repairs", "list", "unitId=apply_unit_id", "apply_table_name~apply_table_name", "wsh~wsh", "xdr~xdr"},
                {"qualavio/edit", "repairs", "get", "id=pk_id"},
                {"qualavio/update", "repairs", "save", "pk_id"},
                {"qualavio/submit", "repairs", "set", "id=pk_id", "state>check_state", "now:submit_dt"},
                {"qualavio/check", "repairs", "set", "id=pk_id", "2:check_state", "now:check_dt", "user:check_username"},
                {"qualavio/delete", "repairs", "delete", "id=pk_id"},
                {"qualavio/repairlist", "repairs", "census", "unit_type=unit_type", "startdate[apply_dt", "enddate]apply_dt"},
                {"qualavio/selectrecordone", "directories", "record", "apply_table_id=pkId"},
                {"xzxk/list", "xzxk", "list", "unitId=unitid", "xk_wsh~xk_wsh", "xk_xmmc~xk_xmmc", "xk_xdr~xk_xdr_mc", "xk_xzjg~xk_xzjg", "startdate[xk_jdrq", "enddate]xk_jdrq"},
                {"xzcf/list", "xzcf", "list", "unitId=unitid", "cf_wsh~cf_wsh", "cf_cfmc~cf_cfmc", "cf_xdr_mc~cf_xdr_mc", "cf_xzjg~cf_xzjg", "startdate[cf_jdrq", "enddate]cf_jdrq"},
                {"objectionacceptance/list", "objections", "list", "unitId=unitid", "id~appeal_title", "acceptance_state=acceptance_state"},
                {"objectionacceptance/checklist", "objections", "list", "unitId=unitid", "id~appeal_title"},
                {"objectionacceptance/edit", "objections", "get", "id=id"},
                {"objectionacceptance/look", "objections", "html", "id=id"},
                {"objectionacceptance/check", "objections", "set", "id=id", "state>check_state", "acceptance_result>acceptance_result", "now:check_dt", "user:check_userrealname"},
                {"objectionacceptance/update", "objections", "set", "id=id", "acceptance_state>acceptance_state", "acceptance_result>acceptance_result", "now:acceptance_dt", "user:acceptance_userrealname"},
                {"objectionacceptance/sendmsg", "objections", "set", "id=id", "1:feed_state", "now:feed_dt"},
                {"objectionacceptance/closestate", "objections", "set", "id=id", "2:acceptance_state", "now:acceptance_dt"},
                {"cmsuser/list", "personCerts", "list", "account~account", "cer_status=cer_status"},
                {"cmsuser/edit", "personCerts", "get", "id=id"},
                {"cmsuser/update", "personCerts", "set", "id=id", "cer_status>cer_status", "cer_result>cer_result", "user:cer_username"},
                {"cmsuserenterprise/list", "enterpriseCerts", "list", "nameOrCreditCode~name", "cer_status=cer_status"},
                {"cmsuserenterprise/edit", "enterpriseCerts", "get", "id=id"},
                {"cmsuserenterprise/update", "enterpriseCerts", "set", "id=id", "flag>cer_status", "cer_result>cer_result", "now:cer_time"},
        };
        for (String[] spec : specs) ADMIN.put(spec[0], spec);
    }

    static Object admin(String[] spec, JsonObject user, Map<String, String> p) {
        String table = spec[1], op = spec[2];
        Predicate<JsonObject> test = r -> {
            for (int i = 3; i < spec.length; i++) {
                java.util.regex.Matcher f = FILTER.matcher(spec[i]);
                if (!f.matches()) continue;
                String want = p.get(f.group(1)), have = str(r, f.group(3)), how = f.group(2);
                // "5" (certifications) and "-1" (dissent processing) are the lists' "all" status
                if (want == null || want.isEmpty() || "5".equals(want) && "cer_status".equals(f.group(1)) || "-1".equals(want)) continue;
                if ("=".equals(how) && !want.equals(have) || "~".equals(how) && !have.contains(want)
                        || "[".equals(how) && have.compareTo(want) < 0 || "]".equals(how) && have.compareTo(want.length() == 10 ? want + " 99" : want) > 0) return false;
            }
            return true;
        };
        List<JsonObject> rows = filter(table, test);
        int page = num(p.get("page"), 1), size = num(p.get("pagesize"), 10);
        switch (op) {
            case "all":
                for (JsonObject d : rows) if (d.has("dataType")) d.addProperty("recordCount", filter(str(d, "dataType"), r -> eq(r, "unitid", str(d, "unitId"))).size());
                return page(rows, 0, Integer.MAX_VALUE);
            case "list":
                return listPage(page(rows, page - 1, size), rows.size(), page, size);
            case "get":
                return rows.isEmpty() ? new JsonObject() : rows.get(0);
            case "html":
                return rows.isEmpty() ? "" : table(rows.get(0).getAsJsonObject("record"), "class=\"th_1\"", "class=\"td_1\"");
            case "record":   // the directory's record picked (xzxk / xzcf), as JSON with upper-case keys
                JsonObject upper = new JsonObject();
                for (JsonObject dir : rows) for (JsonObject rec : filter(str(dir, "dataType"), x -> str(x, "id").equals(p.get("pk_id"))))
                    for (Map.Entry<String, JsonElement> e : rec.entrySet()) upper.add(e.getKey().toUpperCase(), e.getValue());
                return upper.size() == 0 ? "" : GSON.toJson(upper);
            case "census":
                Map<String, JsonObject> units = new java.util.LinkedHashMap<>();
                for (JsonObject row : rows) {
                    JsonObject u = units.computeIfAbsent(str(row, "apply_unit_id"), k -> new JsonObject());
                    u.addProperty("apply_unit_id", str(row, "apply_unit_id"));
                    u.addProperty("apply_unit_name", str(row, "apply_unit_name"));
                    u.addProperty("unit_type", str(row, "unit_type"));
                    u.addProperty("sort_id", units.size());
                    u.addProperty("sum", u.has("sum") ? u.get("sum").getAsInt() + 1 : 1);
                }
                return listPage(page(new ArrayList<>(units.values()), page - 1, size), units.size(), page, size);
            case "delete":
                if (rows.size() != 1) return state("error", "记录不存在");
                data.getAsJsonArray(table).remove(rows.get(0));
                return state("success", "删除成功");
            case "save":
                JsonObject row = null;
                for (JsonObject x : filter(table, x -> !str(x, "pk_id").isEmpty() && str(x, "pk_id").equals(p.get("pk_id")))) row = x;
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("pk_id", UUID.randomUUID().toString().replace("-", ""));
                    row.addProperty("apply_dt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    row.addProperty("apply_username", str(user, "username"));
                    row.addProperty("apply_realusername", str(user, "name"));
                    row.addProperty("tel", str(user, "tel"));
                    data.getAsJsonArray(table).add(row);
                }
                if (p.containsKey("checkcode") && !smsOk(phone(user), p.get("checkcode"))) return state("error", "短信验证码错误");
                for (Map.Entry<String, String> e : p.entrySet()) if (!e.getKey().equals("pk_id") && !e.getKey().equals("checkcode")) row.addProperty(e.getKey(), e.getValue());
                rows = List.of(row);
                // fall through: set the fixed values
            default:
                if (rows.size() != 1) return state("error", "记录不存在");
                for (int i = 3; i < spec.length; i++) {
                    String[] f = spec[i].split("[>:]", 2);
                    if (f.length < 2) continue;
                    String value = spec[i].contains(">") ? p.get(f[0]) : "now".equals(f[0]) ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : "user".equals(f[0]) ? str(user, "name") : f[0];
                    if (value != null) rows.get(0).addProperty(f[1], value);
                }
                if ("objections".equals(table)) dissentNames(rows.get(0));
                if (table.endsWith("Certs")) certified("enterpriseCerts".equals(table), rows.get(0));
                return state("success", "操作成功");
        }
    }

    static final Map<String, String> CHECK_NAMES = Map.of("0", "待审核", "1", "已驳回", "2", "审核通过", "3", "同意修改", "4", "不予修改");
    static final Map<String, String> ACCEPTANCE_NAMES = Map.of("0", "待核实", "1", "同意变更", "2", "不变更", "4", "数据变更完成");

    /** A dissent's state names follow its review and processing, and so does its appeal's status in the public query. */
    static void dissentNames(JsonObject o) {
        String check = str(o, "check_state"), acceptance = str(o, "acceptance_state");
        o.addProperty("check_state_name", CHECK_NAMES.getOrDefault(check, ""));
        o.addProperty("acceptance_state_name", ACCEPTANCE_NAMES.getOrDefault(acceptance, ""));
        String status = !"0".equals(acceptance) ? str(o, "acceptance_state_name") : "0".equals(check) ? "待受理" : "1".equals(check) ? "不予受理" : "已受理";
        for (JsonObject c : filter("complaints", c -> !str(o, "complain_id").isEmpty() && str(c, "id").equals(str(o, "complain_id")))) {
            c.addProperty("complainStatusIdTest", status);
            c.addProperty("complainResult", str(o, "acceptance_result"));
        }
    }

    /** A review's decision reaches the account whose certification it is: the row's id is its record's id. */
    static void certified(boolean legal, JsonObject row) {
        String state = str(row, "cer_status"); // person: 2 success, 3 failed, 1 manual review; enterprise flag: 0 passed, 1 not
        String status = legal ? ("0".equals(state) ? "2" : "-1") : "2".equals(state) ? "2" : "3".equals(state) ? "-1" : "1";
        String key = legal ? "legalinfo" : "natperson";
        for (JsonObject a : filter("accounts", x -> x.has(key) && str(x.getAsJsonObject(key), "id").equals(str(row, "id")))) {
            a.getAsJsonObject(key).addProperty("status", status);
            if (!legal) continue;
            a.getAsJsonObject(key).addProperty("status_name", str(row, "cer_result")); // the review's remark, shown as 审核意见
            if ("2".equals(status)) a.addProperty("legalStatus", "2");
        }
    }

    static String table(JsonObject r, String th, String td) {
        StringBuilder html = new StringBuilder("<table>");
        for (Map.Entry<String, JsonElement> e : r.entrySet())
            html.append("<tr><th ").append(th).append(">").append(e.getKey()).append("</th><td ").append(td).append(">").append(e.getValue().getAsString()).append("</td></tr>");
        return html.append("</table>").toString();
    }

    // ---- home tab ----

    static JsonArray articles(Map<String, String> p) {
        List<JsonObject> list = filter("articles", a -> eq(a, "CA_ID", p.get("columnId"))
                && has(a, "AR_TITLE", p.get("arTitle")) && has(a, "AR_AUTHOR", p.get("arAuthor")));
        int size = num(p.get("pageSize"), 10);
        JsonObject page = new JsonObject();
        page.addProperty("totalPage", (list.size() + size - 1) / size);
        page.add("list", page(list, num(p.get("page"), 1) - 1, size));
        JsonArray out = new JsonArray();
        out.add(page);
        return out;
    }

    static JsonArray banners(HttpExchange ex, Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : page(filter("banners", b -> true), num(p.get("page"), 1) - 1, num(p.get("pageSize"), 5)))
            out.add(withUrl(ex, e.getAsJsonObject().deepCopy(), "imageUrl"));
        return out;
    }

    /** Subjects inside the box given by two corners (in either order), of the industry asked for; start is the page index. */
    static JsonObject nearby(Map<String, String> p) {
        double lng1 = dbl(p.get("pl1lng")), lat1 = dbl(p.get("pl1lat")), lng2 = dbl(p.get("pl2lng")), lat2 = dbl(p.get("pl2lat"));
        String names = p.getOrDefault("industryNames", ""), codes = p.getOrDefault("industryCodes", "");
        List<JsonObject> list = filter("subjects", s -> {
            double lat = s.get("LAT").getAsDouble(), lng = s.get("LNG").getAsDouble();
            return lat >= Math.min(lat1, lat2) && lat <= Math.max(lat1, lat2) && lng >= Math.min(lng1, lng2) && lng <= Math.max(lng1, lng2)
                    && eq(s, "SUBJECT_TYPE", p.get("dataType"))
                    && industry(s, names, codes);
        });
        JsonArray result = new JsonArray();
        for (JsonElement e : page(list, num(p.get("start"), 0), num(p.get("pageSize"), 200))) {
            JsonObject s = e.getAsJsonObject(), item = new JsonObject(), subject = new JsonObject();
            for (String k : new String[]{"ID", "ESTDATE", "FR_NAME", "FR_SUBJECTID", "INDUSTRYCO", "INDUSTRYPHY", "LAT", "LNG", "OPSCOPE", "REG_ADDRESS", "REG_CODE", "REG_STATE", "REL_SUBJECT_ID", "SUBJECT_TYPE"})
                if (s.has(k)) subject.add(k, s.get(k));
            subject.addProperty("ID", str(s, "XYBSM"));
            subject.addProperty("REDNUMBER", filter("redblack", r -> "red".equals(str(r, "list")) && eq(r, "xybsm", str(s, "XYBSM"))).size());
            subject.addProperty("BLACKNUMBER", filter("redblack", r -> "black".equals(str(r, "list")) && eq(r, "xybsm", str(s, "XYBSM"))).size());
            item.addProperty("code", str(s, "XYBSM"));
            item.addProperty("name", str(s, "QYMC"));
            item.addProperty("showtitle", str(s, "QYMC"));
            item.add("subject", subject);
            result.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    /** Industry filter: names are section letters (INDUSTRYPHY), codes are class-code prefixes (INDUSTRYCO, e.g. 14 -> 1411); none = all. */
    static boolean industry(JsonObject s, String names, String codes) {
        boolean any = names.isEmpty() && codes.isEmpty();
        for (String n : names.split(",")) any |= !n.isEmpty() && n.equals(str(s, "INDUSTRYPHY"));
        for (String c : codes.split(",")) any |= !c.isEmpty() && str(s, "INDUSTRYCO").startsWith(c);
        return any;
    }

    static JsonObject redBlackList(String list, Map<String, String> p) {
        List<JsonObject> found = filter("redblack", r -> list.equals(str(r, "list")) && eq(r, "typeId", p.get("id")) && has(r, "mc", p.get("content")));
        int start = num(p.get("start"), 1), size = num(p.get("pagesize"), 10);
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(found, start - 1, size)) {
            JsonObject r = e.getAsJsonObject(), row = new JsonObject();
            for (String k : new String[]{"id", "mc", "dm", "tableId"}) row.add(k, r.get(k));
            rows.add(row);
        }
        return listPage(rows, found.size(), start, size);
    }

    static String redBlackDetail(Map<String, String> p) {
        List<JsonObject> found = filter("redblack", r -> eq(r, "id", p.get("id")) && eq(r, "tableId", p.get("tableid")));
        return found.isEmpty() ? "" : table(found.get(0).getAsJsonObject("detail"), "style=\"width:30%\"", "style=\"width:70%\"");
    }

    static JsonObject keywordSearch(HttpExchange ex, String token, Map<String, String> p) {
        String keyword = p.getOrDefault("cxnr", ""), names = p.getOrDefault("industryNames", ""), codes = p.getOrDefault("industryCodes", "");
        List<JsonObject> found = filter("subjects", s -> (has(s, "QYMC", keyword) || keyword.equals(str(s, "TYSHXYDM")) || has(s, "FDDBR", keyword))
                && industry(s, names, codes));
        if (token == null) ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/");
        int page = num(p.get("page"), 1), size = num(p.get("pageSize"), 10);
        JsonArray list = new JsonArray();
        for (JsonElement e : page(found, page - 1, size)) {
            JsonObject s = e.getAsJsonObject(), row = new JsonObject();
            for (String k : new String[]{"ADD", "CLRQ", "DJZT", "FDDBR", "GSDJM", "QYLB", "QYMC", "RECEIVEDATE", "TYSHXYDM", "XYBSM", "YYZZZCH", "ZZJGDM"})
                if (s.has(k)) row.add(k, s.get(k));
            row.addProperty("RED", String.valueOf(filter("redblack", r -> "red".equals(str(r, "list")) && eq(r, "xybsm", str(s, "XYBSM"))).size()));
            row.addProperty("BLACK", String.valueOf(filter("redblack", r -> "black".equals(str(r, "list")) && eq(r, "xybsm", str(s, "XYBSM"))).size()));
            list.add(row);
        }
        JsonObject body = new JsonObject(), out = new JsonObject();
        body.addProperty("pageCount", (found.size() + size - 1) / size);
        body.addProperty("pageNum", page);
        body.addProperty("pageSize", size);
        body.addProperty("rowCount", found.size());
        body.add("dataList", list);
        out.addProperty("code", "1");
        out.add("data", body);
        return out;
    }

    /** Credit detail of a subject: top = its base information, bottom = its records by department; vc must be the signature of xybsm. */
    static JsonObject creditDetail(boolean top, Map<String, String> p) throws Exception {
        String xybsm = p.getOrDefault("xybsm", "");
        JsonObject out = new JsonObject();
        List<JsonObject> found = filter("subjects", s -> xybsm.equals(str(s, "XYBSM")));
        if (!md5(xybsm + "_XYBSMS").equals(p.get("vc")) || found.isEmpty()) {
            out.addProperty("code", "0");
            out.addProperty("error", found.isEmpty() ? "未找到该主体" : "签名校验失败");
            return out;
        }
        JsonObject s = found.get(0);
        out.addProperty("code", "1");
        if (top) {
            JsonArray group = new JsonArray(), all = new JsonArray();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("baseColumns").entrySet()) {
                JsonObject cell = new JsonObject();
                cell.addProperty("cnColumnName", e.getValue().getAsString());
                cell.addProperty("columnValue", str(s, e.getKey()));
                group.add(cell);
            }
            all.add(group);
            out.add("data", all);
            return out;
        }
        JsonArray depts = s.has("depts") ? s.getAsJsonArray("depts").deepCopy() : new JsonArray();
        for (JsonElement d : depts) for (JsonElement t : d.getAsJsonObject().getAsJsonArray("tableList"))
            for (JsonElement table : t.getAsJsonObject().getAsJsonArray("tables")) {
                JsonObject tb = table.getAsJsonObject();
                tb.addProperty("rowCount", tb.has("rowList") ? tb.getAsJsonArray("rowList").size() : 0);
                // rows go out as the real server sends them: a th/td table and the dissent link of the record
                if (tb.has("rowList")) for (JsonElement r : tb.getAsJsonArray("rowList")) {
                    StringBuilder html = new StringBuilder("<table><tbody>");
                    for (String kv : str(r.getAsJsonObject(), "columnList").split("；")) {
                        String[] f = kv.split("：", 2);
                        html.append("<tr><th style=\"width:30%\">").append(f[0]).append("</th><td style=\"width:70%\">").append(f.length > 1 ? f[1] : "").append("</td></tr>");
                    }
                    html.append("</tbody></table><a href=\"http://203.0.113.10:8080/dissent?datasource_id=").append(str(d.getAsJsonObject(), "deptName")).append("&catalog_id=").append(str(tb, "tableid"))
                            .append("&complainCompanyName=").append(str(s, "QYMC")).append("&complainCompanyCode=").append(str(s, "TYSHXYDM")).append("&record_id=").append(str(r.getAsJsonObject(), "rowInfoId")).append("\">[异议投诉]</a>");
                    r.getAsJsonObject().addProperty("columnList", html.toString());
                }
            }
        out.addProperty("hongmdsl", filter("redblack", r -> "red".equals(str(r, "list")) && eq(r, "xybsm", xybsm)).size());
        out.addProperty("heimdsl", filter("redblack", r -> "black".equals(str(r, "list")) && eq(r, "xybsm", xybsm)).size());
        out.add("data", depts);
        return out;
    }

    // ---- dissent (public part) ----

    static JsonObject provinces() {
        JsonObject out = state("success", "成功");
        out.addProperty("code", "1");
        out.add("data", data.get("province"));
        return out;
    }

    static JsonObject cities(String provinceCode) {
        JsonObject out = state("success", "成功");
        out.addProperty("code", "1");
        JsonArray list = new JsonArray();
        for (JsonObject c : filter("cities", c -> eq(c, "parentId", provinceCode))) list.add(c);
        out.add("data", list);
        return out;
    }

    static JsonObject complaints(Map<String, String> p) {
        boolean byCard = p.containsKey("personCard");   // name + ID card, or name (personNameSec) + query code
        String name = byCard ? p.get("personName") : p.get("personNameSec");
        String code = byCard ? p.get("personCard") : p.get("queryCode");
        List<JsonObject> found = filter("complaints", c -> eq(c, "personName", name) && eq(c, byCard ? "personCard" : "queryCode", code));
        JsonArray rows = new JsonArray();
        for (JsonElement e : page(found, num(p.get("page"), 1) - 1, num(p.get("pageSize"), 10))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("personName");
            row.remove("personCard");
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", "1");
        out.addProperty("msg", found.isEmpty() ? "未查询到数据" : "成功");
        out.add("data", rows);
        return out;
    }

    // ---- helpers ----

    static JsonObject listPage(JsonArray rows, int total, int page, int size) {
        JsonObject out = new JsonObject();
        out.add("data", rows);
        out.addProperty("startIndex", page);
        out.addProperty("totalPage", (total + size - 1) / size);
        out.addProperty("totalSize", total);
        return out;
    }

    static JsonObject state(String state, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("success", String.valueOf("success".equals(state)));
        o.addProperty("info", msg);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject withUrl(HttpExchange ex, JsonObject o, String key) {
        String url = str(o, key);
        if (!url.isEmpty() && !url.startsWith("http")) o.addProperty(key, "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + url);
        return o;
    }

    static List<JsonObject> filter(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(table)) for (JsonElement e : data.getAsJsonArray(table)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray page(List<JsonObject> list, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(index, 0) * size; i < list.size() && i < (Math.max(index, 0) + 1) * size; i++) out.add(list.get(i));
        return out;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** An empty or missing wanted value matches everything. */
    static boolean eq(JsonObject o, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(str(o, key));
    }

    static boolean has(JsonObject o, String key, String part) {
        return part == null || part.isEmpty() || str(o, key).contains(part);
    }

    static int num(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return dflt; }
    }

    static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return Double.NaN; }
    }

    static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static String token(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && (kv[0].equals("JSESSIONID") || kv[0].equals("sid") || kv[0].equals("CASTGC"))) return kv[1];
        }
        return null;
    }

    /** Query and form fields; a multipart file is kept under files/ and its path put in the field "file". */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), content = part.substring(split + 4).replaceFirst("\r\n$", "");
                String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    String file = "files/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + random.nextInt(1000) + "_"
                            + head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1").replaceAll("[^\\w.]", "_");
                    // Uploads are kept only in memory, under a generated files/ path made of the
                    // time, a random number below 1000 and the file name with characters other
                    // than word characters and dots turned into underscores. route serves them
                    // back from there, and they are gone when the process ends.
                    files.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
                    p.merge("file", file, (a, b) -> a + "," + b);
                } else {
                    p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            decode(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    static void decode(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
