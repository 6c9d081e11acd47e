// Replacement for the app's backend (the five hosts http://{basic,order,howhow,token,haitao}.shopping-app.example
// the image host http://img1.images.example/ and the update host http://update.app-updates.example/), which cannot be had. A small working server on 127.0.0.1
// with real state kept in memory: users and tokens, SMS codes, addresses, red packets, orders, chat groups and
// records, uploads. The app reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort): requests
// arrive as proxied requests ("GET http://basic.shopping-app.example/AppBasic/app/config?... HTTP/1.1") and are
// answered by path (and by Host for the image host and the update host).
//
// Start:   Backend.start() (starts it once per class loader on a free port, sets http.proxyHost/http.proxyPort on every
//          call, returns the port; call it in @BeforeClass/@Before),
//          or on its own: java -cp <classes>:<gson.jar> backend.Backend [port]   (default port 8080).
//
// Envelope: {"code":"0000","msg":"ok","data":...}. "0000" is success. Error codes:
//   0001 missing parameter, 0015 token invalid (log in again), 0016 wrong SMS code,
//   1001 phone not registered, 1002 wrong password, 1003 wrong original password, 1004 phone already registered,
//   1005 open id bound to another user, 1006 the account would lose its last way to log in,
//   2001 address not found, 3001 red packet not found or not usable, 4001 order not found,
//   4002 order state wrong, 4003 amount wrong, 4004 phone number wrong, 5001 group not found.
//
// SMS codes: sendCode makes a 6-digit code per phone and prints it on the console ("[SMS] <phone>: ...");
//   Backend.smsCode(phone) returns the last code made for the phone. checkCode, changePhone and loginByPhone check it.
// Users: chat id "user<id>", chat password random. password field 1 = set, 2 = not set;
//   userType 0 = phone only, 1 = open id only, 2 = both.
// Chat: dispatch (POST howhow /howhow/internal/dispatch userId, groupType) gives the user one group per group type.
//   The group's IM id (hxgroupId) is "group<groupId>"; its members are the user's chat id and the assistant's.
//   The assistant of group type g is a user of this server with chat id "assistant<g>" (assistantChatId(g)),
//   a name and a portrait served at the image host ("assistant/<g>.png").
//   Backend.groupMembers(hxgroupId) returns the chat ids of a group's members (user first, then assistant).
//   Backend.recordMessage(hxgroupId, fromChatId, uuid, type, data, time) stores a message of a group so that
//   messagelist returns it (type/data as beans.ChatBean: 1 text {"message":..}, 2 image, 3 order, 4 voice ...;
//   source 1 when the sender is the user, 0 when it is the assistant; status 0, sent). The IM replacement calls
//   it for every group message sent through it, so the list holds what users and assistants really sent,
//   except location reports (type 5), which are kept but not handed back as history.
// Storage: GET token host /storage/uptoken?userId&token -> data = upload token (String).
//   POST token host /storage/upload?token=<upload token>[&key=<key>] with the file bytes as the request body
//   (Content-Type kept) -> data = key. The file is then served at http://img1.images.example/<key>.
// Goods info (POST order host /order/goods/info): type 14 -> AreaPriceBean {area, id, name, price};
//   type 15 qType 1 (code = a city's area code, named from AREAS) -> LifePriceResult {pId, pName, cId, cName,
//   support: [LifePaySupport {tId, tName, tType, units: [SupportUnit {uId, uName}]}]};
//   type 15 qType 2 (ContractRequest) -> PaymentAccountResult {account, ..., blance {accountName, balance,
//   contractNo, payMentDay}} or, with no bill owed, errorMsg and no blance. Paying a type 15 order clears the bill.
// Update check (any path of the update host, the update SDK's Endpoints.updateUrls; params package, version_code,
//   version_name, channel): not in the envelope, but the update SDK's own answer: {"status":1, "version_code",
//   "version_name", "update_log", "url"} when the published version is newer than version_code, else {"status":0}.
// Seeding for tests (no endpoint creates these):
//   publishVersion(code, name, log, url): the latest version of the app, which the update check offers.
//   offerPacket(phone, name, value, moreThan, orderType, validDays) -> lukcyId: a red packet offered to the user with
//     that phone (listAvaliableLucky shows it until grabbed; moreThan/orderType may be null = no limit;
//     validDays < 0 makes it already expired).
//   addOrder(phone, type, title, price) -> order id: an unpaid order (status 2) of any type (e.g. Haitao, type 1).
//   promote(picture, link): the current promotion; config answers it as activePage (the picture, served at the
//     image host under that key) and activePageLink (the page the splash picture's tap opens).
package backend;

import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves HTTP over JDK HttpServer on 127.0.0.1. handle picks a path by Host: the image host
 * returns stored bytes, the update host answers checkUpdate outside the envelope, and all other
 * requests merge query and form parameters into one map, which route dispatches by path. route
 * runs while holding the Backend class monitor, the same lock the public static helpers take, so
 * all the in-memory maps and lists, and the single nextId counter that numbers users, addresses,
 * red packets, orders and groups, change one request at a time. A thrown Failure becomes the
 * envelope's code and message, the NOT_FOUND sentinel becomes a 404, and any other
 * RuntimeException becomes a 500. Order expiry is applied only when order() looks an order up,
 * which then moves an overdue unpaid order to status 13.
 */
public final class Backend implements HttpHandler {

    static final String IMAGE_HOST = "img1.images.example";
    static final String UPDATE_HOST = "update.app-updates.example";
    static final long DAY = 24L * 3600 * 1000;

    private static HttpServer server;
    private static int port;
    private static final Gson GSON = new GsonBuilder().create();
    private static final Random RANDOM = new Random();
    private static long nextId = 10001;

    // ---- state ----
    static final Map<Long, User> users = new LinkedHashMap<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static final List<Address> addresses = new ArrayList<>();
    static final List<Lucky> packets = new ArrayList<>();
    static final List<Order> orders = new ArrayList<>();
    static final Map<String, Double> bills = new HashMap<>();
    static final List<Group> groups = new ArrayList<>();
    static final List<Record> records = new ArrayList<>();
    static final List<Map<String, String>> feedbacks = new ArrayList<>();
    static final List<Map<String, String>> evaluations = new ArrayList<>();
    static final Map<String, Map<String, String>> devices = new HashMap<>();
    static final Map<String, Long> upTokens = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, String> fileTypes = new HashMap<>();
    static int configVersion = 1;
    /** The latest published version for the update check (publishVersion), as the check answers it; null until one is. */
    static Map<String, Object> latestVersion;
    /** The current promotion (promote): its picture at the image host, shown by the splash, and its page. */
    static String promotion;
    static String promotionLink;
    /** The home grid's quick entries of config version 1: id, title, chat text, type; icons at the image host. */
    static final Object[][] CATEGORIES = {
            {1, "海淘代买", "", 1}, {2, "护肤咨询", "", 2}, {3, "手机充值", "", 0}, {4, "预约快递", "帮我预订快递", 0},
            {5, "餐厅预约", "帮我预订餐厅", 0}, {6, "生活缴费", "", 0}, {7, "提醒", "提醒我", 0},
            {8, "星巴克", "帮我来杯星巴克", 0}, {9, "酒店预定", "帮我预订酒店", 0}, {10, "电影票", "帮我定电影票", 0}};
    /** The areas served, those of the app's area list (assets/address.db): province and city codes and names. */
    static final Map<String, String> AREAS = new HashMap<>();
    static {
        String[] areas = {"110000", "北京市", "110100", "北京市", "310000", "上海市", "310100", "上海市", "330000", "浙江省",
                "330100", "杭州市", "330200", "宁波市", "440000", "广东省", "440100", "广州市", "440300", "深圳市"};
        for (int i = 0; i < areas.length; i += 2) AREAS.put(areas[i], areas[i + 1]);
    }

    // ---- beans (field names as the app's Gson reads them; transient = server only) ----
    static class Third {
        int gender;
        String openId;
        int platformType;
        String nickname;
        String avatar;
    }

    static class User {
        List<Third> thirdInfo = new ArrayList<>();
        Long id;
        String phone;
        int password = 2;
        String name;
        String nickname;
        int gender;
        String birthday;
        int userType;
        int married;
        String avatar;
        String email;
        String cardNo;
        String cardIamge;
        long created;
        String chatId;
        String chatPassword;
        String token;
        transient String pwd;
        transient String deviceId;
        transient String clientId;
        transient boolean assistant;
    }

    static class Address {
        String zipCode;
        String address;
        long city;
        String cardImgUp;
        String created;
        long county;
        int type;
        String cardNo;
        long uid;
        boolean isDefault;
        String cardImgDown;
        long province;
        String phone;
        String name;
        String recipient;
        long id;
        String defaultAddress;
    }

    static class Lucky {
        long lukcyId;
        String name;
        String description;
        long fromTime;
        long toTime;
        double value;
        String moreThan;
        int orderThan;
        int status; // 0 offered, 1 grabbed and unused, 2 used
        String avaliableSVC;
        String avaliableAREA;
        String code;
        String icon;
        transient String phone;
    }

    static class Detail {
        String value;
        String name;

        Detail(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    static class Order {
        long id;
        int type;
        String icon;
        List<Detail> detail = new ArrayList<>();
        String title;
        String color;
        long createTime;
        long expireTime;
        int status; // 2 unpaid, 5 paid, 13 expired
        double price;
        String desc;
        String endTime;
        transient long userId;
        transient String chargeId;
        transient long luckyId;
        transient String bill;
        transient String groupId;
    }

    static class Group {
        long userId;
        String hxgroupId;
        long groupId;
        int groupType;
        String nickname;
        long assistantId;
        String assistantPortrait;
    }

    static class Record {
        String uuid;
        int assistantId;
        long createTime;
        String data;
        int groupId;
        int groupType;
        int source;
        String sourceName;
        String sourcePortrait;
        int type;
        long userId;
        int status;
    }

    static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- start ----

    public static synchronized int start() {
        if (server == null) {
            listen(0);
        }
        // Set on every call: a test runner that loads this class again in another class loader starts another
        // server, and the setting must point at the one whose state the caller's class sees.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    public static void main(String[] args) {
        listen(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement on 127.0.0.1:" + port
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }

    private static void listen(int wanted) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", new Backend());
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        port = server.getAddress().getPort();
    }

    // ---- helpers for tests and the IM replacement ----

    public static synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static String assistantChatId(int groupType) {
        return "assistant" + groupType;
    }

    /** The IM password the server gave an account: a run or a test signs in as the assistant with it. */
    public static synchronized String chatPassword(String chatId) {
        for (User u : users.values()) {
            if (chatId.equals(u.chatId)) return u.chatPassword;
        }
        return null;
    }

    public static synchronized List<String> groupMembers(String hxgroupId) {
        List<String> members = new ArrayList<>();
        for (Group g : groups) {
            if (g.hxgroupId.equals(hxgroupId)) {
                members.add(users.get(g.userId).chatId);
                members.add(users.get(g.assistantId).chatId);
            }
        }
        return members;
    }

    public static synchronized void recordMessage(String hxgroupId, String fromChatId, String uuid, int type, String data, long time) {
        for (Group g : groups) {
            if (g.hxgroupId.equals(hxgroupId)) {
                User assistant = users.get(g.assistantId);
                Record r = new Record();
                r.uuid = uuid;
                r.assistantId = (int) g.assistantId;
                r.createTime = time;
                r.data = data;
                r.groupId = (int) g.groupId;
                r.groupType = g.groupType;
                r.source = assistant.chatId.equals(fromChatId) ? 0 : 1;
                r.sourceName = r.source == 0 ? assistant.nickname : users.get(g.userId).nickname;
                r.sourcePortrait = r.source == 0 ? assistant.avatar : users.get(g.userId).avatar;
                r.type = type;
                r.userId = g.userId;
                records.add(r);
            }
        }
    }

    public static synchronized long offerPacket(String phone, String name, double value, Integer moreThan, Integer orderType, int validDays) {
        Lucky l = new Lucky();
        l.lukcyId = nextId++;
        l.name = name;
        l.description = name;
        l.fromTime = System.currentTimeMillis();
        l.toTime = l.fromTime + validDays * DAY;
        l.value = value;
        l.moreThan = moreThan == null ? null : String.valueOf(moreThan);
        l.orderThan = moreThan == null ? 0 : moreThan;
        l.avaliableSVC = orderType == null ? null : String.valueOf(orderType);
        l.code = Long.toHexString(l.lukcyId);
        l.phone = phone;
        packets.add(l);
        return l.lukcyId;
    }

    public static synchronized long addOrder(String phone, int type, String title, double price) {
        Order o = newOrder(userByPhone(phone), type, title, price);
        o.desc = title;
        return o.id;
    }

    public static synchronized void promote(String picture, String link) {
        files.put(picture, png(360, 640, 0xff7043));
        fileTypes.put(picture, "image/png");
        promotion = picture;
        promotionLink = link;
    }

    public static synchronized void publishVersion(int code, String name, String log, String url) {
        latestVersion = new LinkedHashMap<>();
        latestVersion.put("version_code", code);
        latestVersion.put("version_name", name);
        latestVersion.put("update_log", log);
        latestVersion.put("url", url);
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.startsWith(IMAGE_HOST)) {
                serveFile(ex, uri.getPath().substring(1));
                return;
            }
            if (host != null && host.startsWith(UPDATE_HOST)) {
                Map<String, String> p = new HashMap<>();
                parseForm(uri.getRawQuery(), p);
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(checkUpdate(p)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new HashMap<>();
            parseForm(uri.getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            Object data;
            String code = "0000";
            String msg = "ok";
            try {
                synchronized (Backend.class) {
                    data = route(uri.getPath(), p, body, type);
                }
            } catch (Failure f) {
                data = null;
                code = f.code;
                msg = f.getMessage();
            }
            if (data == NOT_FOUND) {
                send(ex, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", code);
            envelope.put("msg", msg);
            envelope.put("data", data);
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Object NOT_FOUND = new Object();
    static final Object EMPTY = new HashMap<String, Object>();

    private static Object route(String path, Map<String, String> p, byte[] body, String contentType) {
        switch (path) {
            // basic: app
            case "/AppBasic/app/sendCode": return sendCode(p);
            case "/AppBasic/app/checkCode": checkCode(need(p, "phone"), p.get("code")); return EMPTY;
            case "/AppBasic/app/register": return register(p);
            case "/AppBasic/app/loginByToken": return loginByToken(p);
            case "/AppBasic/app/loginByPhone": return loginByPhone(p);
            case "/AppBasic/app/loginByOpenId": return loginByOpenId(p);
            case "/AppBasic/app/loginByPhoneAndPwd": return loginByPhoneAndPwd(p);
            case "/AppBasic/app": return uploadDeviceInfo(p);
            case "/AppBasic/app/config": return config(p);
            case "/AppBasic/app/isExistToken": return isExistToken(p);
            // basic: me
            case "/AppBasic/me/hasPhoneRegist": return exist(userByPhone(need(p, "phone")) != null);
            case "/AppBasic/me/openUnbind": return openUnbind(p);
            case "/AppBasic/me/phoneBindWithPwd": return phoneBindWithPwd(p);
            case "/AppBasic/me/openBind": return openBind(p);
            case "/AppBasic/me/changePassword": return changePassword(p);
            case "/AppBasic/me/changePhone": return changePhone(p);
            case "/AppBasic/me/info": return info(p);
            case "/AppBasic/me/resetPassword": return resetPassword(p);
            case "/AppBasic/me/feedback": return feedback(p);
            case "/AppBasic/me/evaluateGroup": return evaluateGroup(p);
            case "/AppBasic/me/address/add": return saveAddress(p, false);
            case "/AppBasic/me/address/update": return saveAddress(p, true);
            case "/AppBasic/me/address/search": return searchAddress(p);
            case "/AppBasic/me/address/delete": return deleteAddress(p);
            // basic: lucky
            case "/AppBasic/lucky/listLuckyForUser": return listLuckyForUser(p);
            case "/AppBasic/lucky/listAvaliableLucky": return listAvailableLucky(p);
            case "/AppBasic/lucky/listToUseLucky": return listToUseLucky(p);
            case "/AppBasic/lucky/grapLuckyMoney": return grab(p);
            // order
            case "/order/goods/info": return goodsInfo(p);
            case "/order/order/searchTypes": return searchTypes(p);
            case "/order/order/list": return orderList(p);
            case "/order/order/create": return createOrder(p);
            case "/order/order/charges": return charges(p);
            case "/order/order/payeds": return payeds(p);
            // howhow
            case "/howhow/internal/dispatch": return dispatch(p);
            case "/howhow/message/messagelist": return messageList(p);
            // storage
            case "/storage/uptoken": return upToken(p);
            case "/storage/upload": return upload(p, body, contentType);
            default: return NOT_FOUND;
        }
    }

    // ---- update check ----

    private static synchronized Map<String, Object> checkUpdate(Map<String, String> p) {
        long asked = Long.parseLong(need(p, "version_code"));
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean newer = latestVersion != null && (Integer) latestVersion.get("version_code") > asked;
        answer.put("status", newer ? 1 : 0);
        if (newer) {
            answer.putAll(latestVersion);
        }
        return answer;
    }

    // ---- users ----

    private static Object sendCode(Map<String, String> p) {
        String phone = need(p, "phone");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[SMS] " + phone + ": 【购物助手】您的验证码是" + code + "，请勿告诉他人。");
        return EMPTY;
    }

    private static void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Failure("0016", "验证码错误");
        }
    }

    private static Object register(Map<String, String> p) {
        String phone = need(p, "phone");
        String password = need(p, "password");
        if (userByPhone(phone) != null) {
            throw new Failure("1004", "该手机号已经注册");
        }
        User u = newUser(p.get("nickname"));
        u.phone = phone;
        u.pwd = password;
        u.deviceId = p.get("deviceId");
        return login(u);
    }

    private static Object loginByToken(Map<String, String> p) {
        User u = auth(p);
        u.deviceId = p.get("deviceId");
        u.clientId = p.get("clientId");
        return refresh(u);
    }

    private static Object loginByPhone(Map<String, String> p) {
        String phone = need(p, "phone");
        checkCode(phone, p.get("code"));
        User u = userByPhone(phone);
        if (u == null) {
            throw new Failure("1001", "该手机号未注册");
        }
        u.deviceId = p.get("deviceId");
        u.clientId = p.get("clientId");
        return login(u);
    }

    private static Object loginByPhoneAndPwd(Map<String, String> p) {
        User u = userByPhone(need(p, "phone"));
        if (u == null) {
            throw new Failure("1001", "该手机号未注册");
        }
        if (u.pwd == null || !u.pwd.equals(p.get("password"))) {
            throw new Failure("1002", "密码错误");
        }
        u.deviceId = p.get("deviceId");
        return login(u);
    }

    private static Object loginByOpenId(Map<String, String> p) {
        String openId = need(p, "openId");
        User u = userByOpenId(openId);
        if (u == null) {
            u = newUser(p.get("nickName"));
            u.avatar = p.get("headImgUrl");
            u.gender = (int) parseLong(p.get("gender"));
            u.thirdInfo.add(third(p));
        }
        u.deviceId = p.get("deviceId");
        u.clientId = p.get("clientId");
        return login(u);
    }

    private static Object openBind(Map<String, String> p) {
        User u = auth(p);
        User owner = userByOpenId(need(p, "openId"));
        if (owner != null && owner != u) {
            throw new Failure("1005", "该微信已绑定其他账号");
        }
        if (owner == null) {
            u.thirdInfo.add(third(p));
        }
        return refresh(u);
    }

    private static Object openUnbind(Map<String, String> p) {
        User u = auth(p);
        if (u.phone == null) {
            throw new Failure("1006", "请先绑定手机号");
        }
        String openId = p.get("openId");
        for (Iterator<Third> it = u.thirdInfo.iterator(); it.hasNext(); ) {
            if (it.next().openId.equals(openId)) {
                it.remove();
            }
        }
        return refresh(u);
    }

    private static Object phoneBindWithPwd(Map<String, String> p) {
        User u = auth(p);
        String phone = need(p, "phone");
        User owner = userByPhone(phone);
        if (owner != null && owner != u) {
            throw new Failure("1004", "该手机号已经注册");
        }
        u.phone = phone;
        u.pwd = need(p, "password");
        return refresh(u);
    }

    private static Object changePassword(Map<String, String> p) {
        User u = auth(p);
        if (u.pwd == null || !u.pwd.equals(p.get("originPassword"))) {
            throw new Failure("1003", "原密码错误");
        }
        u.pwd = need(p, "newPassword");
        return EMPTY;
    }

    private static Object changePhone(Map<String, String> p) {
        User u = auth(p);
        String phone = need(p, "phone");
        checkCode(phone, p.get("checkCode"));
        User owner = userByPhone(phone);
        if (owner != null && owner != u) {
            throw new Failure("1004", "该手机号已经注册");
        }
        u.phone = phone;
        return EMPTY;
    }

    private static Object info(Map<String, String> p) {
        User u = auth(p);
        if (p.containsKey("password")) u.pwd = p.get("password");
        if (p.containsKey("avatar")) u.avatar = p.get("avatar");
        if (p.containsKey("nickName")) u.nickname = p.get("nickName");
        if (p.containsKey("gender")) u.gender = (int) parseLong(p.get("gender"));
        return EMPTY;
    }

    private static Object resetPassword(Map<String, String> p) {
        User u = userByPhone(need(p, "phone"));
        if (u == null) {
            throw new Failure("1001", "该手机号未注册");
        }
        u.pwd = need(p, "password");
        return EMPTY;
    }

    private static Object feedback(Map<String, String> p) {
        auth(p);
        need(p, "sug");
        feedbacks.add(new HashMap<>(p));
        return EMPTY;
    }

    private static Object isExistToken(Map<String, String> p) {
        User u = users.get(parseLong(p.get("userId")));
        return u != null && u.token != null && u.token.equals(p.get("token"));
    }

    private static Object exist(boolean exist) {
        Map<String, String> m = new HashMap<>();
        m.put("exist", String.valueOf(exist));
        return m;
    }

    private static User newUser(String nickname) {
        User u = new User();
        u.id = nextId++;
        u.nickname = nickname;
        u.created = System.currentTimeMillis();
        u.chatId = "user" + u.id;
        u.chatPassword = UUID.randomUUID().toString().substring(0, 8);
        EMChatManager.getInstance().createAccountOnServer(u.chatId, u.chatPassword);
        users.put(u.id, u);
        return u;
    }

    private static Third third(Map<String, String> p) {
        Third t = new Third();
        t.openId = p.get("openId");
        t.nickname = p.get("nickName");
        t.avatar = p.get("headImgUrl");
        t.gender = (int) parseLong(p.get("gender"));
        t.platformType = (int) parseLong(p.get("platformType"));
        return t;
    }

    private static User login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return refresh(u);
    }

    private static User refresh(User u) {
        u.password = u.pwd == null ? 2 : 1;
        u.userType = u.thirdInfo.isEmpty() ? 0 : u.phone == null ? 1 : 2;
        return u;
    }

    static User userByPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) return u;
        }
        return null;
    }

    static User userByOpenId(String openId) {
        for (User u : users.values()) {
            for (Third t : u.thirdInfo) {
                if (openId.equals(t.openId)) return u;
            }
        }
        return null;
    }

    /** The user named by userId whose current token is token; else "0015". */
    private static User auth(Map<String, String> p) {
        User u = users.get(parseLong(p.get("userId")));
        if (u == null || u.token == null || !u.token.equals(p.get("token"))) {
            throw new Failure("0015", "登录已失效，请重新登录");
        }
        return u;
    }

    // ---- app ----

    private static Object uploadDeviceInfo(Map<String, String> p) {
        devices.put(String.valueOf(p.get("deviceId")), new HashMap<>(p));
        return config(p);
    }

    private static Object config(Map<String, String> p) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("appVersion", p.get("appVersion"));
        c.put("configVersion", configVersion);
        c.put("activePage", promotion);
        c.put("activePageLink", promotionLink);
        if (parseLong(p.get("configVersion")) < configVersion) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] e : CATEGORIES) {
                String img = "category/" + e[0] + ".png";
                files.put(img, png(64, 64, 0x3f51b5 + 0x101010 * (Integer) e[0]));
                fileTypes.put(img, "image/png");
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("id", e[0]);
                q.put("title", e[1]);
                q.put("chat", e[2]);
                q.put("type", e[3]);
                q.put("sort", e[0]);
                q.put("img", img);
                q.put("available", true);
                list.add(q);
            }
            c.put("categoryList", list);
        }
        return c;
    }

    // ---- addresses ----

    private static Object saveAddress(Map<String, String> p, boolean update) {
        User u = auth(p);
        Address a;
        if (update) {
            a = address(u, parseLong(p.get("addressId")));
        } else {
            a = new Address();
            a.id = nextId++;
            a.uid = u.id;
            a.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            a.isDefault = addressesOf(u).isEmpty();
            addresses.add(a);
        }
        a.address = p.get("address");
        a.phone = p.get("phone");
        a.recipient = p.get("recipient");
        a.name = p.get("recipient");
        a.cardNo = p.get("cardNo");
        a.cardImgUp = p.get("cardImgUp");
        a.cardImgDown = p.get("cardImgDown");
        a.type = (int) parseLong(p.get("type"));
        a.defaultAddress = p.get("defaultAddress");
        a.province = parseLong(p.get("province"));
        a.city = parseLong(p.get("city"));
        a.county = parseLong(p.get("county"));
        return EMPTY;
    }

    private static Object searchAddress(Map<String, String> p) {
        return addressesOf(auth(p));
    }

    private static Object deleteAddress(Map<String, String> p) {
        User u = auth(p);
        Address a = address(u, parseLong(p.get("addressId")));
        addresses.remove(a);
        List<Address> left = addressesOf(u);
        if (a.isDefault && !left.isEmpty()) {
            left.get(0).isDefault = true;
        }
        return EMPTY;
    }

    private static List<Address> addressesOf(User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.uid == u.id) list.add(a);
        }
        return list;
    }

    private static Address address(User u, long id) {
        for (Address a : addressesOf(u)) {
            if (a.id == id) return a;
        }
        throw new Failure("2001", "地址不存在");
    }

    // ---- red packets ----

    private static List<Lucky> packetsOf(User u, int status) {
        List<Lucky> list = new ArrayList<>();
        for (Lucky l : packets) {
            if (l.phone.equals(u.phone) && l.status == status) list.add(l);
        }
        return list;
    }

    private static Object listAvailableLucky(Map<String, String> p) {
        return packetsOf(auth(p), 0);
    }

    private static Object listLuckyForUser(Map<String, String> p) {
        User u = auth(p);
        long now = System.currentTimeMillis();
        List<Lucky> list = new ArrayList<>();
        if ("1".equals(p.get("type"))) {
            for (Lucky l : packetsOf(u, 1)) {
                if (l.toTime >= now) list.add(l);
            }
        } else {
            for (Lucky l : packets) {
                if (l.phone.equals(u.phone) && (l.status == 2 || l.status == 1 && l.toTime < now)) list.add(l);
            }
            Collections.sort(list, new Comparator<Lucky>() {
                @Override
                public int compare(Lucky a, Lucky b) {
                    return Long.compare(b.toTime, a.toTime);
                }
            });
        }
        return pageOf(list, p);
    }

    private static Object listToUseLucky(Map<String, String> p) {
        User u = auth(p);
        List<Lucky> list = new ArrayList<>();
        for (Lucky l : packetsOf(u, 1)) {
            if (usable(l, Double.parseDouble(need(p, "orderValue")), (int) parseLong(p.get("orderType")))) list.add(l);
        }
        return list;
    }

    private static boolean usable(Lucky l, double orderValue, int orderType) {
        return l.status == 1 && l.toTime >= System.currentTimeMillis()
                && (l.moreThan == null || orderValue >= Double.parseDouble(l.moreThan))
                && (l.avaliableSVC == null || l.avaliableSVC.equals(String.valueOf(orderType)));
    }

    private static Object grab(Map<String, String> p) {
        User u = auth(p);
        List<Lucky> offered = packetsOf(u, 0);
        List<Lucky> grabbed = new ArrayList<>();
        for (String item : need(p, "luckyIds").split(",")) {
            long id = parseLong(item.split("_")[0]);
            Lucky found = null;
            for (Lucky l : offered) {
                if (l.lukcyId == id) found = l;
            }
            if (found == null) {
                throw new Failure("3001", "红包不存在或已领取");
            }
            grabbed.add(found);
        }
        for (Lucky l : grabbed) {
            l.status = 1;
        }
        return EMPTY;
    }

    private static Lucky packet(User u, long id) {
        for (Lucky l : packetsOf(u, 1)) {
            if (l.lukcyId == id) return l;
        }
        throw new Failure("3001", "红包不可用");
    }

    // ---- orders ----

    private static Object goodsInfo(Map<String, String> p) {
        auth(p);
        int type = (int) parseLong(p.get("type"));
        if (type == 14) {
            return phonePrice(need(p, "phone"), Double.parseDouble(need(p, "price")));
        }
        if (type == 15 && "1".equals(p.get("qType"))) {
            return lifeSupports(need(p, "code"));
        }
        if (type == 15) {
            return lifeBill(p);
        }
        throw new Failure("0001", "不支持的商品类型");
    }

    private static Map<String, Object> phonePrice(String phone, double cardPrice) {
        String carrier = carrier(phone);
        if (carrier == null) {
            throw new Failure("4004", "号码不正确");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("area", carrier);
        m.put("id", carrier + (int) cardPrice);
        m.put("name", (int) cardPrice + "元话费");
        m.put("price", Math.round(cardPrice * 99.5) / 100.0);
        return m;
    }

    private static String carrier(String phone) {
        if (phone == null || !phone.matches("^1[3-9][0-9]{9}$")) return null;
        String head = phone.substring(0, 3);
        if ("130 131 132 145 155 156 166 175 176 185 186".contains(head)) return "中国联通";
        if ("133 149 153 173 177 180 181 189 199".contains(head)) return "中国电信";
        return "中国移动";
    }

    /** The bill businesses of a city (getLifePrice: type 15, qType 1, code = the city's area code). */
    private static Map<String, Object> lifeSupports(String code) {
        String city = AREAS.get(code);
        Map<String, Object> m = new LinkedHashMap<>();
        String cid = Integer.toHexString(city.hashCode());
        m.put("pId", cid);
        m.put("pName", AREAS.get(code.substring(0, 2) + "0000"));
        m.put("cId", cid);
        m.put("cName", city);
        List<Map<String, Object>> support = new ArrayList<>();
        String[][] kinds = {{"1", "水费", "自来水公司"}, {"2", "电费", "供电公司"}, {"3", "燃气费", "燃气公司"}};
        for (String[] k : kinds) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("tId", cid + "-" + k[0]);
            s.put("tName", k[1]);
            s.put("tType", k[0]);
            List<Map<String, String>> units = new ArrayList<>();
            Map<String, String> unit = new LinkedHashMap<>();
            unit.put("uId", cid + "-" + k[0] + "-1");
            unit.put("uName", city + k[2]);
            units.add(unit);
            s.put("units", units);
            support.add(s);
        }
        m.put("support", support);
        return m;
    }

    /** The bill owed on an account of a unit (getLookLifePrice: type 15, qType 2). Paying an order clears it. */
    private static Map<String, Object> lifeBill(Map<String, String> p) {
        String account = need(p, "account");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : new String[]{"account", "cId", "cName", "pId", "pName", "tId", "uId", "uName"}) {
            m.put(key, p.get(key));
        }
        m.put("type", p.get("tType"));
        if (!account.matches("[0-9]{6,20}")) {
            m.put("errorMsg", "户号格式不正确");
            return m;
        }
        String key = p.get("uId") + ":" + account;
        if (!bills.containsKey(key)) {
            int digits = 0;
            for (char ch : account.toCharArray()) digits += ch - '0';
            bills.put(key, (double) (digits * 7 % 300 + 20));
        }
        double owed = bills.get(key);
        if (owed <= 0) {
            m.put("errorMsg", "该户号暂无欠费");
            return m;
        }
        Map<String, Object> balance = new LinkedHashMap<>();
        balance.put("accountName", "用户" + account.substring(account.length() - 4));
        balance.put("balance", owed);
        balance.put("contractNo", account);
        balance.put("payMentDay", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        m.put("blance", balance);
        return m;
    }

    private static Object createOrder(Map<String, String> p) {
        User u = auth(p);
        int type = (int) parseLong(p.get("type"));
        Order o;
        if (type == 14) {
            String phone = need(p, "phone");
            double cardPrice = Double.parseDouble(need(p, "cardPrice"));
            double price = (Double) phonePrice(phone, cardPrice).get("price");
            o = newOrder(u, 14, "手机充值", price);
            o.desc = p.get("desc");
            o.detail.add(new Detail("充值号码", phone));
            o.detail.add(new Detail("充值面额", (int) cardPrice + "元"));
        } else if (type == 15) {
            String key = p.get("uId") + ":" + need(p, "account");
            Double owed = bills.get(key);
            if (owed == null || owed <= 0) {
                throw new Failure("4003", "该户号暂无欠费");
            }
            o = newOrder(u, 15, "生活缴费", owed);
            o.bill = key;
            o.desc = p.get("uName");
            o.detail.add(new Detail("户号", p.get("account")));
            o.detail.add(new Detail("户名", p.get("accountName")));
            o.detail.add(new Detail("缴费单位", p.get("uName")));
        } else {
            throw new Failure("0001", "不支持的订单类型");
        }
        o.groupId = p.get("groupId");
        return o;
    }

    private static Order newOrder(User u, int type, String title, double price) {
        Order o = new Order();
        o.id = nextId++;
        o.userId = u.id;
        o.type = type;
        o.title = title;
        o.price = price;
        o.status = 2;
        o.color = type == 14 ? "#ff9800" : type == 15 ? "#2196f3" : "#ff4c42";
        o.createTime = System.currentTimeMillis();
        o.expireTime = o.createTime + DAY;
        o.endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.expireTime)) + "前支付";
        orders.add(o);
        return o;
    }

    private static Order order(User u, long id) {
        for (Order o : orders) {
            if (o.id == id && o.userId == u.id) {
                if (o.status == 2 && o.expireTime < System.currentTimeMillis()) {
                    o.status = 13;
                    o.endTime = null;
                }
                return o;
            }
        }
        throw new Failure("4001", "无法找到该订单");
    }

    private static Object searchTypes(Map<String, String> p) {
        auth(p);
        List<Map<String, Object>> types = new ArrayList<>();
        Object[][] all = {{"全部", 0}, {"海淘代买", 1}, {"手机充值", 14}, {"生活缴费", 15}};
        for (Object[] t : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", t[0]);
            m.put("type", t[1]);
            types.add(m);
        }
        return types;
    }

    private static Object orderList(Map<String, String> p) {
        User u = auth(p);
        int type = (int) parseLong(p.get("type"));
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && (type == 0 || o.type == type)) list.add(order(u, o.id));
        }
        return page(pageOf(list, p), list.size());
    }

    private static Object charges(Map<String, String> p) {
        User u = auth(p);
        List<Order> list = new ArrayList<>();
        double total = 0;
        for (String no : need(p, "orderIds").split(",")) {
            Order o = order(u, parseLong(no));
            if (o.status != 2) {
                throw new Failure("4002", "订单状态不正确");
            }
            list.add(o);
            total += o.price;
        }
        long luckyId = parseLong(p.get("luckymoneyId"));
        double expected = total;
        if (luckyId > 0) {
            Lucky l = packet(u, luckyId);
            if (!usable(l, total, list.get(0).type)) {
                throw new Failure("3001", "红包不可用");
            }
            expected = Math.max(0.01, total - l.value);
        }
        if (Math.abs(expected - Double.parseDouble(need(p, "price"))) > 0.005) {
            throw new Failure("4003", "交易金额异常");
        }
        String chargeId = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        for (Order o : list) {
            o.chargeId = chargeId;
            o.luckyId = luckyId;
        }
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("id", chargeId);
        return charge;
    }

    private static Object payeds(Map<String, String> p) {
        User u = auth(p);
        List<Order> list = new ArrayList<>();
        for (String no : need(p, "orderIds").split(",")) {
            Order o = order(u, parseLong(no));
            if (o.status != 2 || o.chargeId == null) {
                throw new Failure("4002", "订单状态不正确");
            }
            list.add(o);
        }
        for (Order o : list) {
            o.status = 5;
            o.endTime = null;
            if (o.luckyId > 0) packet(u, o.luckyId).status = 2;
            if (o.bill != null) bills.put(o.bill, 0.0);
        }
        return EMPTY;
    }

    // ---- chat ----

    private static final String[] ASSISTANT_NAMES = {"小蜂助理", "海淘助理", "护肤顾问"};
    private static final int[] ASSISTANT_COLORS = {0x4caf50, 0xff9800, 0xe91e63};

    private static User assistant(int groupType) {
        String chatId = assistantChatId(groupType);
        for (User u : users.values()) {
            if (chatId.equals(u.chatId)) return u;
        }
        User a = newUser(groupType >= 0 && groupType < ASSISTANT_NAMES.length ? ASSISTANT_NAMES[groupType] : "助理" + groupType);
        a.assistant = true;
        a.chatId = chatId;
        EMChatManager.getInstance().createAccountOnServer(a.chatId, a.chatPassword);
        a.avatar = "assistant/" + groupType + ".png";
        files.put(a.avatar, png(64, 64, ASSISTANT_COLORS[Math.abs(groupType) % ASSISTANT_COLORS.length]));
        fileTypes.put(a.avatar, "image/png");
        return a;
    }

    private static Object dispatch(Map<String, String> p) {
        User u = users.get(parseLong(p.get("userId")));
        if (u == null || u.assistant) {
            throw new Failure("0015", "登录已失效，请重新登录");
        }
        int groupType = (int) parseLong(p.get("groupType"));
        for (Group g : groups) {
            if (g.userId == u.id && g.groupType == groupType) return g;
        }
        User a = assistant(groupType);
        Group g = new Group();
        g.userId = u.id;
        g.groupId = nextId++;
        g.hxgroupId = "group" + g.groupId;
        g.groupType = groupType;
        g.nickname = a.nickname;
        g.assistantId = a.id;
        g.assistantPortrait = a.avatar;
        groups.add(g);
        EMChatManager.createGroupOnServer(g.hxgroupId, u.chatId, a.chatId);
        return g;
    }

    private static Object messageList(Map<String, String> p) {
        long userId = parseLong(p.get("userId"));
        long groupId = parseLong(p.get("groupId"));
        int groupType = (int) parseLong(p.get("groupType"));
        long before = Long.MAX_VALUE;
        for (Record r : records) {
            if (r.uuid != null && r.uuid.equals(p.get("uuid"))) before = r.createTime;
        }
        List<Record> list = new ArrayList<>();
        for (Record r : records) {
            if (r.userId == userId && r.groupType == groupType && (groupId <= 0 || r.groupId == groupId)
                    && r.createTime < before && r.type != 5) list.add(r);   // location reports stay records only
        }
        Collections.sort(list, new Comparator<Record>() {
            @Override
            public int compare(Record a, Record b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        int offset = (int) parseLong(p.get("offset"));
        int limit = p.containsKey("limit") ? (int) parseLong(p.get("limit")) : 20;
        return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
    }

    private static Object evaluateGroup(Map<String, String> p) {
        User u = auth(p);
        long groupId = parseLong(p.get("groupId"));
        for (Group g : groups) {
            if (g.groupId == groupId && g.userId == u.id) {
                evaluations.add(new HashMap<>(p));
                return EMPTY;
            }
        }
        throw new Failure("5001", "无可评价助理");
    }

    // ---- storage ----

    private static Object upToken(Map<String, String> p) {
        User u = auth(p);
        String token = UUID.randomUUID().toString().replace("-", "");
        upTokens.put(token, u.id);
        return token;
    }

    private static Object upload(Map<String, String> p, byte[] body, String contentType) {
        Long owner = upTokens.get(p.get("token"));
        if (owner == null) {
            throw new Failure("0015", "上传凭证无效");
        }
        String key = p.get("key");
        if (key == null || key.isEmpty()) {
            key = "u" + owner + "/" + UUID.randomUUID().toString().replace("-", "");
        }
        files.put(key, body);
        fileTypes.put(key, contentType == null ? "application/octet-stream" : contentType);
        return key;
    }

    private static void serveFile(HttpExchange ex, String key) throws IOException {
        byte[] data;
        String type;
        synchronized (Backend.class) {
            data = files.get(key);
            type = fileTypes.get(key);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    /** A solid-colour PNG (assistant portraits). */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        int n = data.length;
        out.write(n >>> 24);
        out.write(n >>> 16);
        out.write(n >>> 8);
        out.write(n);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write((int) (c >>> 24));
        out.write((int) (c >>> 16));
        out.write((int) (c >>> 8));
        out.write((int) c);
    }

    // ---- plumbing ----

    private static List<?> pageOf(List<?> list, Map<String, String> p) {
        int pageNum = Math.max(1, (int) parseLong(p.get("pageNum")));
        int pageSize = Math.max(1, (int) parseLong(p.get("pageSize")));
        int from = Math.min((pageNum - 1) * pageSize, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size())));
    }

    private static Object page(List<?> items, int total) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", total);
        m.put("items", items);
        return m;
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isEmpty()) {
            throw new Failure("0001", "缺少参数" + key);
        }
        return v;
    }

    private static long parseLong(String s) {
        if (s == null || s.isEmpty()) return 0;
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
