// Stand-in for the app's backend: the config and level calls of ApiService ({status, msg, data})
// and the task and user calls of api.TaskApi / api.UserApi ({code, msg, data}); state in memory.
package com.fendedex.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStandIn {

    /** index, level at which it unlocks, name */
    static final Object[][] JOBS = {{0, 1, "实习生"}, {1, 3, "职员"}, {2, 6, "主管"}, {3, 10, "经理"}, {4, 15, "总监"}};
    static final Object[][] HOUSES = {{0, 1, "茅草屋"}, {1, 4, "平房"}, {2, 8, "小楼"}, {3, 12, "别墅"}, {4, 20, "庄园"}};
    /** id, levels to pass, gold */
    static final int[][] LEVEL_TASKS = {{401, 10, 100}, {402, 20, 200}, {403, 30, 300}, {404, 50, 500}};
    /** id, money, gold, levels needed; ids 1 and 2 are the one-time new-user options */
    static final Object[][] WITHDRAWALS = {{1, "0.3", 300, 0}, {2, "0.5", 500, 20}, {3, "1", 1000, 0}, {4, "5", 5000, 0}, {5, "10", 10000, 0}};
    static final String[] DAILY = {"完成今日签到", "领取一次挂机收益", "领取一次关卡奖励"};
    static final int GUANKA_STEP = 5, GUANKA_GOLD = 50, DAILY_GOLD = 30, UPGRADE_GOLD = 100, NEW_USER_GOLD = 300;
    static final int GUAJI_PER_MINUTE = 1, GUAJI_MAX = 120, LATEST_VERSION = 2;

    static class User {
        long id;
        String device;
        String openid;
        int gold, earned, level, upgrades;
        boolean newTaskDone;
        LocalDate signStart;
        long guajiSince = System.currentTimeMillis();
        final Set<LocalDate> signed = new HashSet<>();
        final Set<String> claimed = new HashSet<>();
        final List<JSONObject> ledger = new ArrayList<>();
    }

    private final HttpServer server;
    private final String baseUrl;
    private final JSONArray levels;
    private final Map<Long, User> users = new HashMap<>();
    private long nextUserId = 10001;
    /** every ad trace URL received, and every module id asked for */
    public final List<String> traces = Collections.synchronizedList(new ArrayList<>());
    public final List<Integer> modules = Collections.synchronizedList(new ArrayList<>());

    private BackendStandIn(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        try (InputStream in = BackendStandIn.class.getResourceAsStream("levels.json")) {
            levels = JSON.parseArray(new String(readAll(in), StandardCharsets.UTF_8));
        }
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext(uri.getPath(), this::handle);
        server.start();
    }

    /** Starts the stand-in on the host and port of baseUrl (the app's R.string.base_url). */
    public static BackendStandIn start(String baseUrl) throws IOException {
        return new BackendStandIn(baseUrl);
    }

    public void stop() {
        server.stop(0);
    }

    /** Lets minutes of idle gold build up for every user, as if they had passed. */
    public synchronized void passIdleMinutes(int minutes) {
        for (User user : users.values()) user.guajiSince -= minutes * 60000L;
    }

    /** Runs the stand-in alone, at the address given or else at the app's base_url resource. */
    public static void main(String[] args) throws IOException {
        String url = args.length > 0 ? args[0] : null;
        if (url == null) {
            String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings_server.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"base_url\"[^>]*>([^<]+)<").matcher(xml);
            if (!m.find()) throw new IllegalStateException("no base_url in strings_server.xml");
            url = m.group(1).trim();
        }
        start(url);
        System.out.println("backend stand-in listening at " + url);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(URI.create(baseUrl).getPath().length());
        if (path.startsWith("apk/")) {
            apk(exchange, path.substring("apk/".length()));
            return;
        }
        JSONObject body = new JSONObject();
        byte[] raw = readAll(exchange.getRequestBody());
        if (raw.length > 0) body = JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                body.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        JSONObject reply;
        int http = 200;
        synchronized (this) {
            if (path.startsWith("api/config/")) {
                reply = config(path.substring("api/config/".length()), body);
            } else if (path.equals("api/trace")) {
                traces.add(exchange.getRequestURI().toString());
                reply = new JSONObject();
            } else {
                reply = task(path, body);
                if (reply == null) {
                    http = 404;
                    reply = envelope("code", 404, "没有这个接口", null);
                }
            }
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The store: GET apk/<package> gives that app's package file, a small file made from its name. */
    private void apk(HttpExchange exchange, String packageName) throws IOException {
        byte[] bytes = new byte[0];
        if (packageName.matches("\\w+(\\.\\w+)+")) {
            StringBuilder file = new StringBuilder();
            // The reply body is plain text lines that repeat the package name until they pass 16
            // KiB, not the ZIP archive an Android package file is, although it carries the
            // package-archive content type.
            for (int i = 0; file.length() < 16 * 1024; i++) file.append(packageName).append(" part ").append(i).append('\n');
            bytes = file.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject envelope(String key, int value, String msg, Object data) {
        JSONObject json = new JSONObject(true);
        json.put(key, value);
        json.put("msg", msg);
        json.put("data", data);
        return json;
    }

    // ---- the RxHttp family: envelope {status, msg, data}, status 1 = ok ----

    private JSONObject config(String name, JSONObject body) {
        switch (name) {
            case "main":
            case "lock":
                if (body.getString("channel") == null || body.getString("channel").isEmpty()) {
                    return envelope("status", 0, "缺少渠道号", null);
                }
                return envelope("status", 1, "ok", name.equals("main") ? mainConfig() : lockConfig());
            case "word":
                int level = body.getIntValue("level");
                if (level < 1) return envelope("status", 0, "没有这一关", null);
                return envelope("status", 1, "ok", word(level));
            case "module":
                modules.add(body.getIntValue("module"));
                return envelope("status", 1, "ok", null);
            default:
                return envelope("status", 0, "没有这个配置", null);
        }
    }

    private JSONObject mainConfig() {
        JSONObject config = new JSONObject(true);
        config.put("ad", ads());
        config.put("coin", new JSONObject());
        config.put("job", table(JOBS));
        config.put("house", table(HOUSES));
        JSONObject bx = new JSONObject();
        bx.put("placeId", "bx-home");
        config.put("bx", bx);
        return config;
    }

    private JSONObject lockConfig() {
        JSONObject config = new JSONObject(true);
        config.put("enable", 1);
        config.put("ad", ads());
        return config;
    }

    /** One placement per slot: 2 splash, 4 feed, 5 reward video, 8 banner; traces come back here. */
    private JSONObject ads() {
        JSONObject ad = new JSONObject(true);
        int[][] slots = {{2, 3, 0}, {4, 4, 0}, {5, 3, 6}, {8, 3, 0}};
        for (int[] slot : slots) {
            JSONObject placement = new JSONObject(true);
            placement.put("sourceId", slot[1]);
            placement.put("codeId", "slot" + slot[0] + "-source" + slot[1]);
            placement.put("adStyle", slot[2]);
            for (String stage : new String[]{"Request", "Load", "Show", "Click"}) {
                placement.put("trace" + stage, baseUrl + "api/trace?slot=" + slot[0] + "&source=" + slot[1]
                        + "&stage=" + stage.toLowerCase());
            }
            ad.put("slot" + slot[0], new JSONArray(Collections.singletonList(placement)));
        }
        return ad;
    }

    private static JSONArray table(Object[][] rows) {
        JSONArray array = new JSONArray();
        for (Object[] row : rows) {
            JSONObject item = new JSONObject(true);
            item.put("index", row[0]);
            item.put("level", row[1]);
            item.put("name", row[2]);
            array.add(item);
        }
        return array;
    }

    /** Level n is the data file's level ((n-1) mod count), with the job and house events of n. */
    private JSONObject word(int level) {
        JSONObject word = JSON.parseObject(levels.getJSONObject((level - 1) % levels.size()).toJSONString());
        word.put("level", level);
        JSONObject option = word.getJSONObject("option");
        JSONObject job = next(JOBS, level, 1), house = next(HOUSES, level, 2);
        option.put("evt1", job);
        option.put("evt2", house);
        option.put("jobProLevel", job == null ? 0 : job.getIntValue("level"));
        option.put("houseProLevel", house == null ? 0 : house.getIntValue("level"));
        JSONArray end = new JSONArray();
        for (Object[][] table : new Object[][][]{JOBS, HOUSES}) {
            for (Object[] row : table) {
                if ((int) row[1] == level + 1 && (int) row[0] > 0) end.add(event(table == JOBS ? 1 : 2, level + 1, 1));
            }
        }
        option.put("end", end);
        return word;
    }

    private static JSONObject next(Object[][] table, int level, int type) {
        for (Object[] row : table) {
            if ((int) row[1] > level) return event(type, (int) row[1], 0);
        }
        return null;
    }

    private static JSONObject event(int type, int level, int opt) {
        JSONObject event = new JSONObject(true);
        event.put("type", type);
        event.put("level", level);
        event.put("opt", opt);
        return event;
    }

    // ---- the Retrofit family: envelope {code, msg, data}, 200 ok, 401 unknown user ----

    private JSONObject task(String path, JSONObject body) {
        if (path.equals("api/APP/android/releases/latest")) return ok(release(body));
        long userId = body.getLongValue("user_id");
        User user = userId != 0 ? users.get(userId) : null;
        if (user == null) {
            if (userId != 0 && !path.equals("api/user/device_login")) {
                return envelope("code", 401, "登录已过期，请重新登录", null);
            }
            user = byDevice(body);
        }
        switch (path) {
            case "api/user/device_login":
                return ok(userInfo(user));
            case "api/user/wx_login":
                return wxLogin(user, body.getString("wx_codo"));
            case "api/user/unbind_wx":
                if (user.openid == null) return fail("未绑定微信");
                user.openid = null;
                return ok("解绑成功");
            case "api/task/list":
                return ok(taskList(user, body.getIntValue("module_id")));
            case "api/task/complete":
                return completeTask(user, body.getIntValue("id"));
            case "api/sign/complete":
                return sign(user, body.getIntValue("id"));
            case "api/guaji/task":
                return ok(guaji(user));
            case "api/guaji/complete":
                int pay = Math.min(body.getIntValue("gold"), guajiGold(user));
                if (pay <= 0) return fail("暂无挂机收益");
                earn(user, pay, "挂机收益");
                user.guajiSince = System.currentTimeMillis();
                user.claimed.add("guaji:" + LocalDate.now());
                return ok(guaji(user));
            case "api/guanka/complete":
                return guanka(user, body.getIntValue("number"), body.getBooleanValue("isdouble"));
            case "api/guanka/complete_leiji":
                return levelTask(user, body.getIntValue("id"), body.getIntValue("number"), body.getBooleanValue("isdouble"));
            case "api/user/news_task":
                return ok(user.newTaskDone ? null : newTask());
            case "api/user/news_taskcomplete":
                if (user.newTaskDone) return fail("已领取");
                user.newTaskDone = true;
                earn(user, NEW_USER_GOLD, "新人红包");
                return ok("领取成功，获得" + NEW_USER_GOLD + "金币");
            case "api/task/get":
                user.level = Math.max(user.level, body.getIntValue("guanka_number"));
                return ok(withdrawOptions(user));
            case "api/task/tx":
                user.level = Math.max(user.level, body.getIntValue("guanka_number"));
                return withdraw(user, body.getIntValue("withdrawal_id"));
            case "api/user/userActive":
                return ok(records(user, body.getString("type")));
            default:
                return null;
        }
    }

    private static JSONObject ok(Object data) {
        return envelope("code", 200, "ok", data);
    }

    private static JSONObject fail(String msg) {
        return envelope("code", 0, msg, null);
    }

    private User byDevice(JSONObject body) {
        String device = body.getString("android_id") + "/" + body.getString("imei") + "/" + body.getString("oaid");
        for (User user : users.values()) {
            if (device.equals(user.device)) return user;
        }
        User user = new User();
        user.id = nextUserId++;
        user.device = device;
        users.put(user.id, user);
        return user;
    }

    private static String name(User user) {
        return user.openid == null ? "游客" + user.id : "微信用户" + user.id;
    }

    private static JSONObject userInfo(User user) {
        JSONObject info = new JSONObject(true);
        info.put("user_id", user.id);
        info.put("name", name(user));
        info.put("wx_openid", user.openid);
        info.put("gold", String.valueOf(user.gold));
        return info;
    }

    /** The auth code names the WeChat account; an account already bound logs in as its user. */
    private JSONObject wxLogin(User user, String code) {
        if (code == null || code.isEmpty()) return fail("微信授权失败");
        // The openid is built from the code itself, so the same code always logs in as the same
        // account and can be sent again and again. WeChat's own OAuth instead issues codes that
        // work once and soon expire, and it returns an openid only through its access-token
        // exchange.
        String openid = "o" + code;
        for (User other : users.values()) {
            if (openid.equals(other.openid)) user = other;
        }
        user.openid = openid;
        JSONObject info = new JSONObject(true);
        info.put("user_id", user.id);
        info.put("name", name(user));
        info.put("wx_openid", openid);
        info.put("gold", user.gold);
        return ok(info);
    }

    private void earn(User user, int gold, String title) {
        user.gold += gold;
        user.earned += gold;
        record(user, title, "任务", gold, "up");
    }

    private static void record(User user, String title, String type, int gold, String direction) {
        JSONObject entry = new JSONObject(true);
        entry.put("titile", title);
        entry.put("datetime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date()));
        entry.put("type", type);
        entry.put("gold", gold);
        entry.put("active_type", direction);
        user.ledger.add(entry);
    }

    private static JSONObject item(int id, int type, String name, int status, JSONObject template) {
        JSONObject item = new JSONObject(true);
        item.put("id", id);
        item.put("type", type);
        item.put("name", name);
        item.put("status", status);
        item.put("template", template);
        return item;
    }

    private static JSONObject template(Object... keyValues) {
        JSONObject template = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) template.put((String) keyValues[i], keyValues[i + 1]);
        return template;
    }

    /** status: 0 not done yet, 1 can be claimed, 2 claimed. */
    private JSONArray taskList(User user, int module) {
        JSONArray list = new JSONArray();
        LocalDate today = LocalDate.now();
        switch (module) {
            case 1:
                if (user.signStart == null || today.isAfter(user.signStart.plusDays(6))) user.signStart = today;
                for (int day = 1; day <= 7; day++) {
                    LocalDate date = user.signStart.plusDays(day - 1);
                    boolean signed = user.signed.contains(date);
                    JSONObject item = item(100 + day, 1, "第" + day + "天", !signed && date.equals(today) ? 1 : 0,
                            template("gold", String.valueOf(10 * day), "sign_number", day));
                    item.put("user_sign_status", signed ? 1 : 0);
                    item.put("user_sign_time", date.toString());
                    list.add(item);
                }
                break;
            case 2:
                for (int i = 0; i < DAILY.length; i++) {
                    boolean done = dailyDone(user, 201 + i), claimed = user.claimed.contains("daily:" + (201 + i) + ":" + today);
                    JSONObject item = item(201 + i, 2, DAILY[i], claimed ? 2 : done ? 1 : 0,
                            template("gold", String.valueOf(DAILY_GOLD), "complete_number", 1));
                    item.put("complete_number", done ? 1 : 0);
                    list.add(item);
                }
                break;
            case 3:
                list.add(item(301, 3, "关卡金币", 1, template("guanka_number", String.valueOf(GUANKA_STEP), "gold", String.valueOf(GUANKA_GOLD))));
                break;
            case 4:
                for (int[] task : LEVEL_TASKS) {
                    int status = user.claimed.contains("leiji:" + task[0]) ? 2 : user.level >= task[1] ? 1 : 0;
                    list.add(item(task[0], 4, "通过" + task[1] + "关", status,
                            template("guanka_number", String.valueOf(task[1]), "gold", String.valueOf(task[2]))));
                }
                break;
            case 7:
                list.add(item(701, 7, "升级奖励", user.upgrades < upgradeCount() ? 1 : 2,
                        template("min_gold", UPGRADE_GOLD / 2, "max_gold", UPGRADE_GOLD)));
                break;
            default:
                break;
        }
        return list;
    }

    private static boolean dailyDone(User user, int id) {
        LocalDate today = LocalDate.now();
        if (id == 201) return user.signed.contains(today);
        if (id == 202) return user.claimed.contains("guaji:" + today);
        return user.claimed.contains("level:" + today);
    }

    /** Every job and house after the first is one upgrade, rewarded once. */
    private static int upgradeCount() {
        return JOBS.length - 1 + HOUSES.length - 1;
    }

    private JSONObject completeTask(User user, int id) {
        if (id == 701) {
            if (user.upgrades >= upgradeCount()) return fail("已领取");
            user.upgrades++;
            earn(user, UPGRADE_GOLD, "升级奖励");
            return ok("领取成功，获得" + UPGRADE_GOLD + "金币");
        }
        if (id < 201 || id >= 201 + DAILY.length) return fail("没有这个任务");
        String key = "daily:" + id + ":" + LocalDate.now();
        if (user.claimed.contains(key)) return fail("今日已领取");
        if (!dailyDone(user, id)) return fail("任务未完成");
        user.claimed.add(key);
        earn(user, DAILY_GOLD, DAILY[id - 201]);
        return ok("领取成功，获得" + DAILY_GOLD + "金币");
    }

    private JSONObject sign(User user, int id) {
        int day = id - 100;
        if (user.signStart == null || day < 1 || day > 7) return fail("没有这个签到");
        LocalDate date = user.signStart.plusDays(day - 1);
        if (!date.equals(LocalDate.now())) return fail("只能签到今天");
        if (!user.signed.add(date)) return fail("今天已签到");
        earn(user, 10 * day, "签到第" + day + "天");
        return ok("签到成功，获得" + 10 * day + "金币");
    }

    private static int guajiGold(User user) {
        long minutes = (System.currentTimeMillis() - user.guajiSince) / 60000;
        return (int) Math.min(GUAJI_MAX, minutes * GUAJI_PER_MINUTE);
    }

    private static JSONObject guaji(User user) {
        JSONObject list = item(501, 5, "挂机收益", 1, template("m_numble", GUAJI_PER_MINUTE, "max_gold", GUAJI_MAX, "sczg_gold", GUAJI_MAX));
        list.remove("status");
        list.put("gold", guajiGold(user));
        list.put("zgsc_gold", GUAJI_MAX);
        list.put("kdh_gold", guajiGold(user));
        return list;
    }

    /**
     * The level gold of every GUANKA_STEP-th level passed, once per level, doubled on request; the
     * app claims it with the level it goes on to (number), one past the level passed.
     */
    private JSONObject guanka(User user, int number, boolean doubled) {
        user.level = Math.max(user.level, number);
        int passed = number - 1;
        if (passed <= 0 || passed % GUANKA_STEP != 0) return fail("本关没有金币奖励");
        if (!user.claimed.add("guanka:" + passed)) return fail("已领取");
        int gold = GUANKA_GOLD * (doubled ? 2 : 1);
        user.claimed.add("level:" + LocalDate.now());
        earn(user, gold, "第" + passed + "关奖励");
        return ok("领取成功，获得" + gold + "金币");
    }

    private JSONObject levelTask(User user, int id, int number, boolean doubled) {
        user.level = Math.max(user.level, number);
        for (int[] task : LEVEL_TASKS) {
            if (task[0] != id) continue;
            if (user.level < task[1]) return fail("通过" + task[1] + "关才能领取");
            if (!user.claimed.add("leiji:" + id)) return fail("已领取");
            int gold = task[2] * (doubled ? 2 : 1);
            user.claimed.add("level:" + LocalDate.now());
            earn(user, gold, "通过" + task[1] + "关奖励");
            return ok("领取成功，获得" + gold + "金币");
        }
        return fail("没有这个任务");
    }

    private static JSONObject newTask() {
        JSONObject task = new JSONObject(true);
        task.put("id", 601);
        task.put("type", 6);
        task.put("name", "新人红包");
        task.put("template", template("gold", NEW_USER_GOLD));
        return task;
    }

    private static JSONObject withdrawOptions(User user) {
        JSONArray news = new JSONArray(), all = new JSONArray();
        for (Object[] option : WITHDRAWALS) {
            int id = (int) option[0], gold = (int) option[2], levels = (int) option[3];
            boolean newUser = id <= 2, used = user.claimed.contains("withdraw:" + id);
            JSONObject item = new JSONObject(true);
            item.put("type", newUser ? 1 : 2);
            item.put("describe", newUser ? (levels > 0 ? "通关" + levels + "关可提现" : "新用户专享") : "");
            item.put("money", option[1]);
            item.put("gold", gold);
            item.put("status", !used && user.gold >= gold && user.level >= levels);
            item.put("is_oppen", used);
            item.put("withdrawal_id", id);
            (newUser ? news : all).add(item);
        }
        JSONObject result = new JSONObject(true);
        result.put("news_withdrawl", news);
        result.put("withdrawal_list", all);
        return result;
    }

    /** Takes the option's gold; the record carries the money in fen. */
    private JSONObject withdraw(User user, int id) {
        for (Object[] option : WITHDRAWALS) {
            if ((int) option[0] != id) continue;
            int gold = (int) option[2], levels = (int) option[3];
            if (user.openid == null) return fail("请先绑定微信");
            if (id <= 2 && user.claimed.contains("withdraw:" + id)) return fail("新用户额度已使用");
            if (user.level < levels) return fail("通关" + levels + "关可提现");
            if (user.gold < gold) return fail("金币不足，请去赚取金币");
            user.gold -= gold;
            if (id <= 2) user.claimed.add("withdraw:" + id);
            record(user, "提现" + option[1] + "元", "提现", Math.round(Float.parseFloat((String) option[1]) * 100), "down");
            return ok("提现成功");
        }
        return fail("没有这个提现额度");
    }

    private static JSONObject records(User user, String type) {
        JSONArray data = new JSONArray();
        int today = 0;
        String day = LocalDate.now().toString();
        for (JSONObject entry : user.ledger) {
            if (entry.getString("type").equals(type)) data.add(entry);
            if ("up".equals(entry.getString("active_type")) && entry.getString("datetime").startsWith(day)) {
                today += entry.getIntValue("gold");
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("my_gold", user.gold);
        result.put("leiji_gold", user.earned);
        result.put("day_gold", today);
        result.put("data", data);
        return result;
    }

    private JSONObject release(JSONObject query) {
        JSONObject release = new JSONObject(true);
        release.put("app_ver", "1." + (LATEST_VERSION - 1));
        release.put("isUpdate", query.getIntValue("newVersion") < LATEST_VERSION);
        release.put("forceUpdate", false);
        release.put("newVersion", LATEST_VERSION);
        release.put("updateDescription", "修复已知问题，提升稳定性");
        release.put("apkUrl", baseUrl + "apk/com.fendedex");
        release.put("version_id", LATEST_VERSION);
        release.put("app_id", 1);
        release.put("channel_code", query.getString("channel_code"));
        return release;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
