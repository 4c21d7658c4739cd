/*
 * Stands in for the nursing backend, a server that cannot be had: a plain JDK HTTP server on 127.0.0.1 that answers the
 * paths of the app's Retrofit Api from state kept in memory. The state is seeded from a data file (stubs/backend/seed.json:
 * the version record, nurse accounts with their profile and star counts, care plans whose service days are offsets from
 * today, some of them already done). Every POST but the upload carries the form field "params" = AES128Utils.encrypt(json);
 * appLogin binds the request's appId to the nurse and every authed/ path finds the nurse by appId (else errorCode 401).
 * Tests and the launcher run it in-process (start / stop); as a program: java backend.NursingBackend <port> <seed.json>.
 */
package backend;

import com.belvalin.insurance.datalibrary.aes.AES128Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NursingBackend {
    /** the seed file, relative to the project folder */
    public static final File SEED = new File("stubs/backend/seed.json");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** days with plans per list answer */
    private static final int PAGE = 3;
    private static final List<String> AUTHED = Arrays.asList(
            "ltcins-intact-nursing-app/authed/selfInformation.htm", "nursing-app/authed/my_info_update.htm",
            "ltcins-intact-nursing-app/authed/my_praise.htm", "assess-api/authed/my_praise.htm",
            "ltcins-intact-nursing-app/authed/nursingList.htm", "ltcins-intact-nursing-app/authed/nursingDetail.htm",
            "ltcins-intact-nursing-app/authed/serviceAttendance.htm", "ltcins-intact-nursing-app/authed/completeService.htm",
            "ltcins-intact-nursing-app/authed/nursingCalendar.htm", "assess-api/authed/upload_token.htm",
            "assess-api/authed/user_advice.htm");

    /** a care plan: the client's fields as NursingDetailModel names them, the nurse, the time of day, days and items */
    private static class Plan {
        JsonObject info;
        String nurse, time;
        TreeSet<String> days = new TreeSet<>();
        JsonArray items;
    }

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<JsonObject> nurses = new ArrayList<>();
    private final List<Plan> plans = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** per plan and day ("planId|day"): sign (0 none, 1 in, 2 out), inDate, outDate and the locations */
    private final Map<String, JsonObject> attend = new HashMap<>();
    /** per item and day ("planDetailId|day"): the service records */
    private final Map<String, JsonArray> records = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final List<String> advice = new ArrayList<>();
    private final File uploadDir;
    private JsonObject version;

    public NursingBackend(int port, File seed) throws IOException {
        JsonObject root;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(seed), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        version = root.getAsJsonObject("version");
        for (JsonElement e : root.getAsJsonArray("nurses")) nurses.add(e.getAsJsonObject());
        LocalDate today = LocalDate.now();
        for (JsonElement e : root.getAsJsonArray("plans")) {
            Plan p = new Plan();
            p.info = e.getAsJsonObject().deepCopy();
            p.nurse = p.info.remove("nurse").getAsString();
            p.time = p.info.remove("time").getAsString();
            p.items = p.info.remove("items").getAsJsonArray();
            for (JsonElement d : p.info.remove("days").getAsJsonArray()) p.days.add(today.plusDays(d.getAsLong()).toString());
            for (JsonElement d : p.info.remove("doneDays").getAsJsonArray()) {
                String day = today.plusDays(d.getAsLong()).toString();
                LocalDateTime t = LocalDateTime.parse(day + " " + p.time, TIME);
                JsonObject a = new JsonObject();
                a.addProperty("sign", 2);
                a.addProperty("inDate", t.format(TIME));
                for (JsonElement i : p.items) {
                    JsonObject item = i.getAsJsonObject();
                    for (int n = 0; n < item.get("frequency").getAsInt(); n++) {
                        t = t.plusMinutes(item.get("serviceDuration").getAsInt());
                        recs(item.get("planDetailId").getAsString(), day).add(record(day, item.get("serviceDuration").getAsInt(), t));
                    }
                }
                a.addProperty("outDate", t.format(TIME));
                attend.put(p.info.get("planId").getAsString() + "|" + day, a);
            }
            plans.add(p);
        }
        uploadDir = Files.createTempDirectory("nursing-upload").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static NursingBackend start(int port, File seed) throws IOException {
        NursingBackend backend = new NursingBackend(port, seed);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    /** replaces the app-version record that last_app_ver answers */
    public synchronized void setVersion(int verCode, String ver, String link, String updateNote, int updateForce) {
        version = new JsonObject();
        version.addProperty("verCode", verCode);
        version.addProperty("ver", ver);
        version.addProperty("link", link);
        version.addProperty("updateNote", updateNote);
        version.addProperty("updateForce", updateForce);
    }

    /** the feedback texts received so far */
    public synchronized List<String> getAdvice() {
        return new ArrayList<>(advice);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("nursing backend on http://127.0.0.1:" + args[0] + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        JsonObject out;
        synchronized (this) {
            try {
                out = answer(path, buf.toByteArray(), ex.getRequestHeaders().getFirst("Content-Type"));
            } catch (Exception e) {
                System.err.println("nursing backend: " + path + ": " + e);
                out = err(400, "请求参数错误");
            }
        }
        int status = 200;
        if (out == null) {
            status = 404;
            out = err(404, "接口不存在");
        }
        byte[] body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(String path, byte[] body, String type) throws IOException {
        if (path.equals("file-upload/upload.htm")) return upload(body, type);
        if (!path.equals("assess-api/last_app_ver.htm") && !path.equals("ltcins-intact-nursing-app/appLogin.htm")
                && !AUTHED.contains(path)) return null;
        String params = null;
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.startsWith("params=")) params = URLDecoder.decode(pair.substring(7), "UTF-8");
        }
        String json = params == null ? null : AES128Utils.decrypt(params);
        if (json == null) return err(400, "请求参数错误");
        JsonObject req = JsonParser.parseString(json).getAsJsonObject();
        String appId = str(req, "appId");
        if (path.equals("assess-api/last_app_ver.htm")) return ok(version.deepCopy());
        if (path.equals("ltcins-intact-nursing-app/appLogin.htm")) return login(req, appId);
        JsonObject me = appId == null ? null : sessions.get(appId);
        if (me == null) return err(401, "登录已失效，请重新登录");
        String account = me.getAsJsonObject("profile").get("account").getAsString();
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "selfInformation.htm":
                return ok(new JsonObject(), user(me));
            case "my_info_update.htm": {
                JsonObject profile = me.getAsJsonObject("profile");
                String avatar = str(req, "avatar"), phone = str(req, "workPhone"), address = str(req, "address");
                if (avatar != null && !avatar.isEmpty()) profile.addProperty("avatar", avatar);
                if (phone != null) profile.addProperty("workPhone", phone);
                if (address != null) profile.addProperty("address", address);
                return ok(new JsonObject());
            }
            case "my_praise.htm": {
                JsonObject r = new JsonObject();
                String[] names = {"starOneCount", "starTwoCount", "starThreeCount", "starFourCount", "starFiveCount"};
                for (int i = 0; i < 5; i++) r.add(names[i], me.getAsJsonArray("stars").get(i));
                r.addProperty("praiseStar", praise(me));
                return ok(r);
            }
            case "nursingList.htm":
                return nursingList(account, req);
            case "nursingDetail.htm": {
                Plan p = plan(account, str(req, "planId"));
                String day = str(req, "serviceDate");
                if (p == null) return err(1002, "护理方案不存在");
                if (day == null || !p.days.contains(day)) return err(1003, "该日期没有护理服务");
                return ok(new JsonObject(), detail(p, day));
            }
            case "serviceAttendance.htm":
                return attendance(account, req);
            case "completeService.htm":
                return completeService(account, req);
            case "nursingCalendar.htm": {
                String month = LocalDate.parse(str(req, "searchDate")).toString().substring(0, 8);
                TreeSet<String> days = new TreeSet<>();
                for (Plan p : plans) {
                    if (p.nurse.equals(account)) for (String d : p.days) if (d.startsWith(month)) days.add(d);
                }
                JsonArray list = new JsonArray();
                for (String d : days) {
                    JsonObject o = new JsonObject();
                    o.addProperty("planDate", d);
                    list.add(o);
                }
                return ok(new JsonObject(), list);
            }
            case "upload_token.htm": {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject r = new JsonObject();
                r.addProperty("token", token);
                r.addProperty("expireTime", LocalDateTime.now().plusHours(1).format(TIME));
                return ok(r);
            }
            default: { // user_advice.htm
                String content = str(req, "content");
                if (content == null || content.trim().isEmpty()) return err(1006, "反馈内容不能为空");
                advice.add(content);
                return ok(new JsonObject());
            }
        }
    }

    private JsonObject login(JsonObject req, String appId) {
        String account = str(req, "account"), password = str(req, "password");
        if (appId == null || account == null || account.isEmpty() || password == null || password.isEmpty()) {
            return err(1001, "请输入账号和密码");
        }
        for (JsonObject n : nurses) {
            if (account.equals(n.getAsJsonObject("profile").get("account").getAsString())
                    && password.equals(n.get("password").getAsString())) {
                sessions.put(appId, n);
                return ok(new JsonObject(), user(n));
            }
        }
        return err(1001, "账号或密码错误");
    }

    /**
     * type 1: the asked day. type 2 (days after today): from the asked day on, newest first, as the list shows them
     * reversed; with pullType 2 (load more) the days after the asked one, oldest first, as they are appended. type 3
     * (days before today): from the asked day back, newest first; with pullType 1 (load more) the days before the asked
     * one. No day found: the asked day with no plans, so the list's get(0) holds and paging stops.
     */
    private JsonObject nursingList(String account, JsonObject req) {
        String today = LocalDate.now().toString(), asked = str(req, "serviceDate");
        asked = asked == null ? today : LocalDate.parse(asked).toString();
        int type = req.get("type").getAsInt();
        Integer pull = req.has("pullType") && !req.get("pullType").isJsonNull() ? req.get("pullType").getAsInt() : null;
        TreeSet<String> all = new TreeSet<>();
        for (Plan p : plans) if (p.nurse.equals(account)) all.addAll(p.days);
        List<String> days = new ArrayList<>();
        if (type == 1) {
            days.add(asked);
        } else if (type == 2) {
            String from = pull != null && pull == 2 ? LocalDate.parse(asked).plusDays(1).toString() : asked;
            String tomorrow = LocalDate.now().plusDays(1).toString();
            for (String d : all.tailSet(from.compareTo(tomorrow) > 0 ? from : tomorrow, true)) {
                if (days.size() < PAGE) days.add(pull != null && pull == 2 ? days.size() : 0, d);
            }
        } else if (type == 3) {
            String to = pull != null && pull == 1 ? asked : LocalDate.parse(asked).plusDays(1).toString();
            for (String d : all.headSet(to.compareTo(today) < 0 ? to : today, false).descendingSet()) {
                if (days.size() < PAGE) days.add(d);
            }
        } else {
            return err(1004, "护理类型错误");
        }
        JsonArray list = new JsonArray();
        for (String d : days.isEmpty() ? Arrays.asList(asked) : days) {
            JsonObject day = new JsonObject();
            day.addProperty("serviceDate", d);
            day.addProperty("dayOfWeek", WEEK[LocalDate.parse(d).getDayOfWeek().ordinal()]);
            JsonArray ofDay = new JsonArray();
            if (!days.isEmpty()) {
                for (Plan p : plans) if (p.nurse.equals(account) && p.days.contains(d)) ofDay.add(detail(p, d));
            }
            day.add("nursingServicePlanBaseRspDTOList", ofDay);
            list.add(day);
        }
        return ok(new JsonObject(), list);
    }

    private JsonObject attendance(String account, JsonObject req) {
        Plan p = plan(account, str(req, "planId"));
        String day = str(req, "serviceDate");
        int type = req.get("type").getAsInt();
        if (p == null) return err(1002, "护理方案不存在");
        if (day == null || !p.days.contains(day)) return err(1003, "该日期没有护理服务");
        if (!day.equals(LocalDate.now().toString())) return err(1005, "不在护理日期内，无法签到");
        String key = p.info.get("planId").getAsString() + "|" + day, now = LocalDateTime.now().format(TIME);
        JsonObject a = attend.get(key);
        int sign = a == null ? 0 : a.get("sign").getAsInt();
        if (type == 1) {
            if (sign != 0) return err(1005, "已签到，请勿重复签到");
            a = new JsonObject();
            a.addProperty("inDate", now);
            a.add("inLatitude", req.get("latitude"));
            a.add("inLongitude", req.get("longitude"));
            attend.put(key, a);
        } else if (type == 2) {
            if (sign != 1) return err(1005, sign == 0 ? "尚未签到，无法签退" : "已签退，请勿重复签退");
            a.addProperty("outDate", now);
            a.add("outLatitude", req.get("latitude"));
            a.add("outLongitude", req.get("longitude"));
        } else {
            return err(1004, "签到类型错误");
        }
        a.addProperty("sign", type);
        return ok(new JsonObject(), now);
    }

    private JsonObject completeService(String account, JsonObject req) {
        String id = str(req, "planDetailId"), day = str(req, "executeDate");
        int minutes = req.get("serveTime").getAsInt();
        for (Plan p : plans) {
            if (!p.nurse.equals(account)) continue;
            for (JsonElement e : p.items) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("planDetailId").getAsString().equals(id)) continue;
                if (day == null || !p.days.contains(day)) return err(1003, "该日期没有护理服务");
                if (minutes <= 0) return err(1006, "请输入服务时长");
                JsonArray done = recs(id, day);
                if (done.size() >= item.get("frequency").getAsInt()) return err(1007, "已达到最大服务次数");
                done.add(record(day, minutes, LocalDateTime.now()));
                return ok(new JsonObject());
            }
        }
        return err(1002, "护理项目不存在");
    }

    private JsonObject upload(byte[] body, String type) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) return err(400, "请求参数错误");
        String text = new String(body, StandardCharsets.ISO_8859_1), token = null, dir = "", name = null;
        byte[] file = null;
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String field = n.find() ? n.group(1) : "";
            if (f.find()) {
                name = new File(f.group(1)).getName();
                file = bytes;
            } else if (field.equals("token")) {
                token = new String(bytes, StandardCharsets.UTF_8);
            } else if (field.equals("fileDir")) {
                dir = new String(bytes, StandardCharsets.UTF_8);
            }
        }
        if (token == null || !tokens.remove(token)) return err(1008, "上传凭证无效，请重新上传");
        if (file == null || name.isEmpty()) return err(1006, "请选择要上传的文件");
        File folder = new File(uploadDir, dir.replaceAll("[^A-Za-z0-9_-]", ""));
        folder.mkdirs();
        File stored = new File(folder, System.currentTimeMillis() + "_" + name.replaceAll("[^\\w.-]", "_"));
        try (FileOutputStream os = new FileOutputStream(stored)) {
            os.write(file);
        }
        JsonObject r = new JsonObject();
        r.addProperty("file", stored.getAbsolutePath());
        return ok(r);
    }

    /** the plan on a day as NursingDetailModel, with the day's attendance and each item's records */
    private JsonObject detail(Plan p, String day) {
        JsonObject d = p.info.deepCopy(), a = attend.get(p.info.get("planId").getAsString() + "|" + day);
        int sign = a == null ? 0 : a.get("sign").getAsInt();
        d.addProperty("serviceDate", day);
        d.addProperty("firstServiceTime", day + " " + p.time);
        d.addProperty("sign", sign);
        d.addProperty("completeFlag", sign == 2 ? 1 : 0);
        JsonObject serv = a == null ? new JsonObject() : a.deepCopy();
        serv.remove("sign");
        d.add("servAttend", serv);
        JsonArray items = new JsonArray();
        for (JsonElement e : p.items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonArray done = recs(item.get("planDetailId").getAsString(), day);
            item.addProperty("serviceStartTime", day + " " + p.time);
            item.addProperty("completedTimes", done.size());
            item.addProperty("serviceStatus", done.size() >= item.get("frequency").getAsInt() ? 1 : 0);
            item.add("executed", done.deepCopy());
            items.add(item);
        }
        d.add("detailList", items);
        return d;
    }

    private Plan plan(String account, String planId) {
        for (Plan p : plans) if (p.nurse.equals(account) && p.info.get("planId").getAsString().equals(planId)) return p;
        return null;
    }

    private JsonArray recs(String planDetailId, String day) {
        JsonArray r = records.get(planDetailId + "|" + day);
        if (r == null) records.put(planDetailId + "|" + day, r = new JsonArray());
        return r;
    }

    private static JsonObject record(String day, int minutes, LocalDateTime created) {
        JsonObject r = new JsonObject();
        r.addProperty("executeDate", day);
        r.addProperty("serveTime", minutes);
        r.addProperty("createTime", created.format(TIME));
        return r;
    }

    private JsonObject user(JsonObject nurse) {
        JsonObject u = nurse.getAsJsonObject("profile").deepCopy();
        u.addProperty("praiseStar", praise(nurse));
        return u;
    }

    /** the average of the star counts, to one decimal (0 with no ratings) */
    private static float praise(JsonObject nurse) {
        int count = 0, sum = 0;
        for (int i = 0; i < 5; i++) {
            int c = nurse.getAsJsonArray("stars").get(i).getAsInt();
            count += c;
            sum += c * (i + 1);
        }
        return count == 0 ? 0f : Math.round(sum * 10f / count) / 10f;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject ok(JsonObject r) {
        r.addProperty("errorCode", 0);
        return r;
    }

    private JsonObject ok(JsonObject r, Object response) {
        r.add("response", response instanceof JsonElement ? (JsonElement) response : gson.toJsonTree(response));
        return ok(r);
    }

    private static JsonObject err(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("errorCode", code);
        r.addProperty("errorMsg", msg);
        return r;
    }
}
