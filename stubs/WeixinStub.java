// Stand-in for WeChat's official-account API servers (api.weixin.qq.com): not WeChat, and not part
// of the product. It serves, on this machine, the paths of 001_weixin's WeixinUrl.properties so
// that the library and its example can run without WeChat. It issues access tokens, tickets,
// OAuth and component tokens from the app id, secret and code it is given and answers errcode
// 40001 to a token it did not issue; what the calls store (menus, templates, industry,
// customer-service accounts and sessions, media and materials with their bytes, mass-send speed
// and messages, authorizer options) is kept in memory, per app, and read back by the calls that
// read it. Started on 8888, it also plays both the HTTP proxy and the upload server that
// MaterialApi.main posts to: the JDK server answers the proxied request (absolute-form target) by
// its path, and POST /upload keeps the multipart file and answers its name, size and id. JDK only:
//   javac -d /tmp/stubs stubs/*.java && java -cp /tmp/stubs WeixinStub 8081

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class WeixinStub {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        StubServer.start("WeChat API stand-in", port, new WeixinStub()::handle);
    }

    /** A WeChat error, answered as {"errcode": code, "errmsg": message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A stored file: uploaded media, a material, or a customer-service head image. */
    static final class Stored {
        String type;
        String name;
        String contentType;
        byte[] data;
        Map<String, Object> info = new LinkedHashMap<>();
    }

    /** What one official account has stored. */
    static final class App {
        Map<String, Object> menu;
        final Map<String, Map<String, Object>> conditionalMenus = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> templates = new LinkedHashMap<>();
        String[] industry;
        final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> sessions = new LinkedHashMap<>();
        final Map<String, Long> waiting = new LinkedHashMap<>();
        final Map<String, Stored> materials = new LinkedHashMap<>();
        int speed;
        final Map<String, String> massStatus = new LinkedHashMap<>();
        final Map<String, String> options = new LinkedHashMap<>();
    }

    private static final String INDUSTRIES = "IT科技:互联网/电子商务,IT科技:IT软件与服务,IT科技:IT硬件与设备,IT科技:电子技术,"
            + "IT科技:通信与运营商,IT科技:网络游戏,金融业:银行,金融业:基金理财信托,金融业:保险,餐饮:餐饮,酒店旅游:酒店,酒店旅游:旅游,"
            + "运输与仓储:快递,运输与仓储:物流,运输与仓储:仓储,教育:培训,教育:院校,政府与公共事业:学术科研,政府与公共事业:交警,"
            + "政府与公共事业:博物馆,政府与公共事业:公共事业非盈利机构,医药护理:医药医疗,医药护理:护理美容,医药护理:保健与卫生,"
            + "交通工具:汽车相关,交通工具:摩托车相关,交通工具:火车相关,交通工具:飞机相关,房地产:建筑,房地产:物业,消费品:消费品,"
            + "商业服务:法律,商业服务:会展,商业服务:中介服务,商业服务:认证,商业服务:审计,文体娱乐:传媒,文体娱乐:体育,"
            + "文体娱乐:娱乐休闲,印刷:印刷,其它:其它";

    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> snsTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> snsRefreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> componentTokens = new ConcurrentHashMap<>();
    private final Map<String, String> authorizerRefreshTokens = new ConcurrentHashMap<>();
    private final Map<String, App> apps = new ConcurrentHashMap<>();
    private final Map<String, Stored> media = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    synchronized StubServer.Reply handle(StubServer.Request r) {
        try {
            Object answer = answer(r);
            return answer instanceof StubServer.Reply ? (StubServer.Reply) answer : StubServer.Reply.json(answer);
        } catch (Fail f) {
            return StubServer.Reply.json(Json.map("errcode", f.code, "errmsg", f.getMessage()));
        }
    }

    private Object answer(StubServer.Request r) {
        String path = r.path;
        if (path.startsWith("/cdn/")) {
            Stored file = media.get(path.substring("/cdn/".length()));
            check(file != null, 40007, "invalid media_id");
            return StubServer.Reply.file(file.contentType, null, file.data);
        }
        if (path.startsWith("/cgi-bin/component/")) {
            return component(path.substring("/cgi-bin/component/".length()), r);
        }
        if (path.startsWith("/sns/")) {
            return sns(path, r);
        }
        if (path.equals("/cgi-bin/token")) {
            String appId = need(r.query, "appid", 41002);
            need(r.query, "secret", 41004);
            // Any non-blank secret is accepted, and each call issues a fresh token while earlier
            // ones stay valid and never expire despite expires_in. WeChat checks the secret
            // against the app id and expires its tokens.
            return Json.map("access_token", issueToken(appId), "expires_in", 7200);
        }
        if (path.equals("/upload")) {
            Stored file = store(r, "media", "file");
            StubServer.Part name = r.parts.get("filename");
            return Json.map("id", file.info.get("media_id"), "filename",
                    name == null ? file.name : new String(name.data, StandardCharsets.UTF_8), "size", file.data.length);
        }
        App app = apps.get(appOf(r.query.get("access_token")));
        Map<String, Object> in = r.parts.isEmpty() ? r.json() : new LinkedHashMap<>();
        if (path.startsWith("/cgi-bin/material/")) {
            return material(path.substring("/cgi-bin/material/".length()), app, in, r);
        }
        if (path.startsWith("/cgi-bin/message/")) {
            return message(path.substring("/cgi-bin/message/".length()), app, in);
        }
        if (path.startsWith("/customservice/") || path.startsWith("/cgi-bin/customservice/")) {
            return customService(path.substring(path.indexOf("/customservice/") + "/customservice/".length()), app, in, r);
        }
        if (path.startsWith("/datacube/")) {
            return datacube(path, in);
        }
        switch (path) {
            case "/cgi-bin/ticket/getticket":
                check(List.of("jsapi", "wx_card").contains(r.query.get("type")), 40097, "invalid args");
                return ok("ticket", "TICKET_" + UUID.randomUUID(), "expires_in", 7200);
            case "/cgi-bin/shorturl":
                check("long2short".equals(in.get("action")), 40097, "invalid args");
                String longUrl = need(in, "long_url", 40039);
                // The short URL is only a base-36 hash of the long one, and this stub serves no
                // redirect for it, unlike WeChat, whose short link redirects to the long URL.
                return ok("short_url", "https://w.url.cn/s/" + Integer.toString(longUrl.hashCode() & 0x7fffffff, 36));
            case "/cgi-bin/media/upload":
            case "/cgi-bin/media/uploadimg": {
                Stored file = store(r, "media", r.query.getOrDefault("type", "image"));
                // The image URL points at this stub's own /cdn/ path, served from memory, not at
                // WeChat's image servers.
                return path.endsWith("uploadimg") ? ok("url", r.base + "/cdn/" + file.info.get("media_id"))
                        : Json.map("type", file.type, "media_id", file.info.get("media_id"), "created_at", now());
            }
            case "/cgi-bin/media/uploadvideo": {
                Stored video = media.get(need(in, "media_id", 41006));
                check(video != null, 40007, "invalid media_id");
                String id = "MPVIDEO_" + ids.incrementAndGet();
                media.put(id, video);
                return Json.map("type", "video", "media_id", id, "created_at", now());
            }
            case "/cgi-bin/media/get":
            case "/cgi-bin/media/get/jssdk": {
                String id = need(r.query, "media_id", 41006);
                Stored file = media.get(id);
                check(file != null, 40007, "invalid media_id");
                return StubServer.Reply.file(file.contentType, "attachment; filename=\"" + file.name + "\"", file.data);
            }
            case "/cgi-bin/menu/create":
                check(!Json.list(in, "button").isEmpty(), 44002, "empty post data");
                app.menu = Json.map("button", in.get("button"), "menuid", String.valueOf(ids.incrementAndGet()));
                return ok();
            case "/cgi-bin/menu/get": {
                check(app.menu != null, 46003, "menu no exist");
                Map<String, Object> all = ok("menu", app.menu);
                if (!app.conditionalMenus.isEmpty()) {
                    all.put("conditionalmenu", new ArrayList<>(app.conditionalMenus.values()));
                }
                return all;
            }
            case "/cgi-bin/menu/delete":
                app.menu = null;
                app.conditionalMenus.clear();
                return ok();
            case "/cgi-bin/menu/addconditional": {
                check(app.menu != null, 65303, "there is no selfmenu, please create selfmenu first");
                check(in.get("matchrule") instanceof Map && !((Map<?, ?>) in.get("matchrule")).isEmpty(), 65304, "match rule empty");
                String menuId = String.valueOf(ids.incrementAndGet());
                app.conditionalMenus.put(menuId, Json.map("button", in.get("button"), "matchrule", in.get("matchrule"), "menuid", menuId));
                return Json.map("menuid", menuId);
            }
            case "/cgi-bin/menu/delconditional":
                check(app.conditionalMenus.remove(String.valueOf(in.get("menuid"))) != null, 65301, "menuid not exist");
                return ok();
            case "/cgi-bin/menu/trymatch": {
                need(in, "user_id", 40003);
                check(app.menu != null, 46003, "menu no exist");
                List<Map<String, Object>> conditional = new ArrayList<>(app.conditionalMenus.values());
                // Picks the most recently added conditional menu whatever the user, or the default
                // menu when there is none. WeChat instead matches the user's tags, sex, region and
                // client against each rule.
                return Json.map("button", (conditional.isEmpty() ? app.menu : conditional.get(conditional.size() - 1)).get("button"));
            }
            case "/cgi-bin/get_current_selfmenu_info":
                return Json.map("is_menu_open", app.menu == null ? 0 : 1,
                        "selfmenu_info", Json.map("button", app.menu == null ? List.of() : app.menu.get("button")));
            case "/cgi-bin/template/api_set_industry":
                app.industry = new String[] {need(in, "industry_id1", 40097), need(in, "industry_id2", 40097)};
                return ok();
            case "/cgi-bin/template/get_industry":
                check(app.industry != null, 40102, "invalid industry id");
                return Json.map("primary_industry", industry(app.industry[0]), "secondary_industry", industry(app.industry[1]));
            case "/cgi-bin/template/api_add_template": {
                String shortId = need(in, "template_id_short", 40037);
                String id = "TPL_" + shortId + "_" + ids.incrementAndGet();
                // Title and content are made up from the short id, where WeChat copies them from
                // the chosen library template.
                app.templates.put(id, Json.map("template_id", id, "title", "模板" + shortId,
                        "content", "{{first.DATA}}\n{{remark.DATA}}", "example", ""));
                return ok("template_id", id);
            }
            case "/cgi-bin/template/get_all_private_template":
                return Json.map("template_list", new ArrayList<>(app.templates.values()));
            case "/cgi-bin/template/del_private_template":
                check(app.templates.remove(String.valueOf(in.get("template_id"))) != null, 40037, "invalid template_id");
                return ok();
            default:
                throw new Fail(404, "no such api: " + path);
        }
    }

    private Object sns(String path, StubServer.Request r) {
        Map<String, String> q = r.query;
        switch (path) {
            case "/sns/oauth2/access_token":
            case "/sns/oauth2/component/access_token": {
                String appId = need(q, "appid", 41002);
                if (path.contains("component")) {
                    check(componentTokens.containsKey(need(q, "component_access_token", 41001)), 40001, "invalid credential");
                } else {
                    need(q, "secret", 41004);
                }
                String code = need(q, "code", 41008);
                // Any code is accepted as often as it is sent, and the same app id and code always
                // give the same openid. WeChat accepts each code only once.
                return issueSnsToken(appId, "o" + Integer.toHexString((appId + ":" + code).hashCode()));
            }
            case "/sns/oauth2/refresh_token": {
                String[] owner = snsRefreshTokens.get(need(q, "refresh_token", 41003));
                check(owner != null && owner[0].equals(q.get("appid")), 40030, "invalid refresh_token");
                return issueSnsToken(owner[0], owner[1]);
            }
            case "/sns/auth":
            case "/sns/userinfo": {
                String[] owner = snsTokens.get(String.valueOf(q.get("access_token")));
                check(owner != null, 40001, "invalid credential");
                check(owner[1].equals(q.get("openid")), 40003, "invalid openid");
                return path.endsWith("auth") ? ok() : Json.map("openid", owner[1], "nickname", "用户" + owner[1].substring(1, 5),
                        "sex", 0, "language", q.getOrDefault("lang", "zh_CN"), "headimgurl", "", "privilege", List.of());
            }
            default:
                throw new Fail(404, "no such api: " + path);
        }
    }

    private Object component(String api, StubServer.Request r) {
        Map<String, Object> in = r.json();
        if (api.equals("api_component_token")) {
            need(in, "component_appsecret", 41004);
            // Any non-blank verify ticket and secret are accepted, whereas WeChat requires the
            // ticket it last pushed to the component.
            need(in, "component_verify_ticket", 61006);
            String token = "COMPONENT_" + UUID.randomUUID();
            componentTokens.put(token, need(in, "component_appid", 41002));
            return Json.map("component_access_token", token, "expires_in", 7200);
        }
        check(componentTokens.containsKey(String.valueOf(r.query.get("component_access_token"))), 40001, "invalid credential");
        need(in, "component_appid", 41002);
        switch (api) {
            case "api_create_preauthcode":
                return Json.map("pre_auth_code", "PREAUTH_" + UUID.randomUUID(), "expires_in", 1800);
            case "api_query_auth": {
                String code = need(in, "authorization_code", 61009);
                // The authorized app id comes from the code itself: "AUTH@wx123" gives wx123, and
                // a code without '@' such as "abc" gives wx_abc.
                String appId = code.contains("@") ? code.substring(code.indexOf('@') + 1) : "wx_" + code;
                return Json.map("authorization_info", authorization(appId));
            }
            case "api_get_authorizer_info": {
                String appId = need(in, "authorizer_appid", 41002);
                // Every authorizer gets the same made-up profile built from its app id, not the
                // account's real name and types.
                return Json.map("authorizer_info", Json.map("nick_name", "公众号" + appId, "user_name", "gh_" + appId,
                        "service_type_info", Json.map("id", 2), "verify_type_info", Json.map("id", 0)),
                        "authorization_info", Json.map("authorizer_appid", appId));
            }
            case "api_authorizer_token": {
                String appId = need(in, "authorizer_appid", 41002);
                check(appId.equals(authorizerRefreshTokens.get(need(in, "authorizer_refresh_token", 41003))), 61003,
                        "component is not authorized by this account");
                Map<String, Object> auth = authorization(appId);
                return Json.map("authorizer_access_token", auth.get("authorizer_access_token"), "expires_in", 7200,
                        "authorizer_refresh_token", auth.get("authorizer_refresh_token"));
            }
            case "api_get_authorizer_option":
            case "api_set_authorizer_option": {
                String appId = need(in, "authorizer_appid", 41002);
                String name = need(in, "option_name", 61011);
                check(List.of("location_report", "voice_recognize", "customer_service").contains(name), 61011, "invalid option name");
                Map<String, String> options = app(appId).options;
                if (api.startsWith("api_set")) {
                    options.put(name, need(in, "option_value", 61012));
                    return ok();
                }
                // An option never set reads as "0".
                return Json.map("authorizer_appid", appId, "option_name", name, "option_value", options.getOrDefault(name, "0"));
            }
            default:
                throw new Fail(404, "no such api: " + api);
        }
    }

    private Object material(String api, App app, Map<String, Object> in, StubServer.Request r) {
        switch (api) {
            case "add_news": {
                check(!Json.list(in, "articles").isEmpty(), 44003, "empty news data");
                Stored news = new Stored();
                news.type = "news";
                news.info.put("news_item", new ArrayList<>(Json.list(in, "articles")));
                return Json.map("media_id", addMaterial(app, news));
            }
            case "add_material": {
                Stored file = store(r, "media", need(r.query, "type", 40004));
                if (file.type.equals("video")) {
                    StubServer.Part description = r.parts.get("description");
                    check(description != null, 40005, "invalid file type");
                    file.info.putAll(Json.object(new String(description.data, StandardCharsets.UTF_8)));
                }
                String id = addMaterial(app, file);
                return file.type.equals("image") ? Json.map("media_id", id, "url", r.base + "/cdn/" + id) : Json.map("media_id", id);
            }
            case "get_material": {
                Stored m = material(app, in);
                if (m.type.equals("news")) {
                    return Json.map("news_item", m.info.get("news_item"));
                }
                if (m.type.equals("video")) {
                    return Json.map("title", m.info.get("title"), "description", m.info.get("introduction"),
                            "down_url", r.base + "/cdn/" + m.info.get("media_id"));
                }
                return StubServer.Reply.file(m.contentType, "attachment; filename=" + m.name, m.data);
            }
            case "del_material":
                app.materials.remove(material(app, in).info.get("media_id"));
                return ok();
            case "update_news": {
                Stored m = material(app, in);
                List<Object> items = Json.list(m.info, "news_item");
                int index = in.get("index") instanceof Number ? ((Number) in.get("index")).intValue() : 0;
                check(m.type.equals("news") && index >= 1 && index <= items.size(), 40060, "invalid article index");
                check(in.get("articles") instanceof Map, 44003, "empty news data");
                items.set(index - 1, in.get("articles"));
                return ok();
            }
            case "get_materialcount": {
                Map<String, Object> counts = new LinkedHashMap<>();
                for (String type : new String[] {"voice", "video", "image", "news"}) {
                    counts.put(type + "_count", app.materials.values().stream().filter(m -> m.type.equals(type)).count());
                }
                return counts;
            }
            case "batchget_material": {
                String type = String.valueOf(in.get("type"));
                List<Map<String, Object>> items = new ArrayList<>();
                for (Stored m : app.materials.values()) {
                    if (m.type.equals(type)) {
                        items.add(m.type.equals("news")
                                ? Json.map("media_id", m.info.get("media_id"), "content", Json.map("news_item", m.info.get("news_item")),
                                        "update_time", m.info.get("update_time"))
                                : Json.map("media_id", m.info.get("media_id"), "name", m.name, "url", r.base + "/cdn/" + m.info.get("media_id"),
                                        "update_time", m.info.get("update_time")));
                    }
                }
                // Count is not limited, unlike WeChat, which accepts 1 to 20. An offset past the
                // end gives an empty page, and a missing count gives 0 items.
                int offset = Math.min(number(in, "offset"), items.size());
                List<Map<String, Object>> page = items.subList(offset, Math.min(items.size(), offset + number(in, "count")));
                return Json.map("total_count", items.size(), "item_count", page.size(), "item", page);
            }
            default:
                throw new Fail(404, "no such api: material/" + api);
        }
    }

    private Object message(String api, App app, Map<String, Object> in) {
        switch (api) {
            case "custom/send":
                need(in, "touser", 40003);
                checkBody(in);
                // Nothing is delivered; the call only checks the recipient and body before
                // returning a new msgid.
                return ok("msgid", ids.incrementAndGet());
            case "custom/typing":
                need(in, "touser", 40003);
                check(List.of("Typing", "CancelTyping").contains(in.get("command")), 40097, "invalid args");
                return ok();
            case "template/send": {
                need(in, "touser", 40003);
                check(app.templates.containsKey(String.valueOf(in.get("template_id"))), 40037, "invalid template_id");
                check(in.get("data") instanceof Map, 47001, "data format error");
                return ok("msgid", ids.incrementAndGet());
            }
            case "mass/sendall":
            case "mass/send":
            case "mass/preview": {
                if (api.endsWith("/send")) {
                    check(!Json.list(in, "touser").isEmpty(), 40031, "invalid openid list");
                } else if (api.endsWith("preview")) {
                    check(in.get("touser") != null || in.get("towxname") != null, 40003, "invalid openid");
                } else {
                    check(in.get("filter") instanceof Map, 44002, "empty post data");
                }
                checkBody(in);
                long id = ids.incrementAndGet();
                // Nothing is sent and the status is SEND_SUCCESS at once, where WeChat sends in
                // the background and the status changes over time.
                app.massStatus.put(String.valueOf(id), "SEND_SUCCESS");
                return ok("msg_id", id, "msg_data_id", id * 10 + 1);
            }
            case "mass/delete":
            case "mass/get": {
                String id = String.valueOf(in.get("msg_id"));
                check(app.massStatus.containsKey(id), 40007, "invalid msg_id");
                if (api.endsWith("delete")) {
                    app.massStatus.put(id, "DELETE");
                    return ok();
                }
                return Json.map("msg_id", Long.valueOf(id), "msg_status", app.massStatus.get(id));
            }
            case "mass/speed/set": {
                int speed = number(in, "speed");
                check(in.get("speed") instanceof Number && speed >= 0 && speed <= 4, 45083, "invalid speed");
                app.speed = speed;
                return ok();
            }
            case "mass/speed/get":
                return Json.map("speed", app.speed, "realspeed", new int[] {80, 60, 45, 30, 10}[app.speed]);
            default:
                throw new Fail(404, "no such api: message/" + api);
        }
    }

    private Object customService(String api, App app, Map<String, Object> in, StubServer.Request r) {
        switch (api) {
            case "kfaccount/add": {
                String account = need(in, "kf_account", 65404);
                check(account.matches("[^@]+@\\S+"), 65404, "invalid kf_account");
                check(!app.accounts.containsKey(account), 65406, "kf_account exsited");
                app.accounts.put(account, Json.map("kf_account", account, "kf_nick", need(in, "nickname", 65403),
                        "kf_id", String.valueOf(ids.incrementAndGet()), "kf_headimgurl", ""));
                return ok();
            }
            case "kfaccount/update":
                account(app, in.get("kf_account")).put("kf_nick", need(in, "nickname", 65403));
                return ok();
            case "kfaccount/del":
                account(app, r.query.get("kf_account"));
                app.accounts.remove(r.query.get("kf_account"));
                return ok();
            case "kfaccount/inviteworker":
                account(app, in.get("kf_account")).put("kf_wx", need(in, "invite_wx", 65409));
                return ok();
            case "kfaccount/uploadheadimg": {
                Map<String, Object> account = account(app, r.query.get("kf_account"));
                account.put("kf_headimgurl", r.base + "/cdn/" + store(r, "media", "image").info.get("media_id"));
                return ok();
            }
            case "getkflist":
                return Json.map("kf_list", new ArrayList<>(app.accounts.values()));
            case "getonlinekflist": {
                List<Map<String, Object>> online = new ArrayList<>();
                for (Map<String, Object> a : app.accounts.values()) {
                    // An account counts as online, with status 1, once a WeChat user has been
                    // invited for it. WeChat lists the agents logged in to a client.
                    if (a.containsKey("kf_wx")) {
                        long accepted = app.sessions.values().stream().filter(s -> s.get("kf_account").equals(a.get("kf_account"))).count();
                        online.add(Json.map("kf_account", a.get("kf_account"), "status", 1, "kf_id", a.get("kf_id"), "accepted_case", accepted));
                    }
                }
                return Json.map("kf_online_list", online);
            }
            case "kfsession/create": {
                String account = (String) account(app, in.get("kf_account")).get("kf_account");
                String openId = need(in, "openid", 40003);
                check(!app.sessions.containsKey(openId), 65414, "customer is in session with other kf");
                app.sessions.put(openId, Json.map("kf_account", account, "createtime", now()));
                app.waiting.remove(openId);
                return ok();
            }
            case "kfsession/close": {
                Map<String, Object> session = app.sessions.get(String.valueOf(in.get("openid")));
                check(session != null && session.get("kf_account").equals(in.get("kf_account")), 65413, "no session for this customer");
                app.sessions.remove(String.valueOf(in.get("openid")));
                // Closing is the only call that fills the waiting list here; WeChat fills it with
                // customers whose messages no agent has taken yet.
                app.waiting.put(String.valueOf(in.get("openid")), now());
                return ok();
            }
            case "kfsession/getsession": {
                Map<String, Object> session = app.sessions.get(need(r.query, "openid", 40003));
                check(session != null, 65413, "no session for this customer");
                return ok("kf_account", session.get("kf_account"), "createtime", session.get("createtime"));
            }
            case "kfsession/getsessionlist": {
                String account = need(r.query, "kf_account", 65401);
                List<Map<String, Object>> list = new ArrayList<>();
                app.sessions.forEach((openId, s) -> {
                    if (s.get("kf_account").equals(account)) {
                        list.add(Json.map("openid", openId, "createtime", s.get("createtime")));
                    }
                });
                return Json.map("sessionlist", list);
            }
            case "kfsession/getwaitcase": {
                List<Map<String, Object>> list = new ArrayList<>();
                app.waiting.forEach((openId, time) -> list.add(Json.map("openid", openId, "latest_time", time)));
                return Json.map("count", list.size(), "waitcaselist", list);
            }
            default:
                throw new Fail(404, "no such api: customservice/" + api);
        }
    }

    /** One row per date from begin_date to end_date, as every datacube call answers. */
    private Object datacube(String path, Map<String, Object> in) {
        LocalDate begin;
        LocalDate end;
        try {
            begin = LocalDate.parse(need(in, "begin_date", 61500));
            end = LocalDate.parse(need(in, "end_date", 61500));
        } catch (java.time.format.DateTimeParseException e) {
            throw new Fail(61500, "date format error");
        }
        // The same 31-day limit holds for every datacube path, while WeChat's span limit differs
        // per interface. Rows carry only ref_date, plus ref_hour 0 on hourly paths, without the
        // figures WeChat reports.
        check(!end.isBefore(begin) && !end.isAfter(begin.plusDays(30)), 61501, "date range error");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate day = begin; !day.isAfter(end); day = day.plusDays(1)) {
            Map<String, Object> row = Json.map("ref_date", day.toString());
            if (path.endsWith("hour")) {
                row.put("ref_hour", 0);
            }
            rows.add(row);
        }
        return Json.map("list", rows);
    }

    private String issueToken(String appId) {
        String token = "ACCESS_" + UUID.randomUUID();
        accessTokens.put(token, appId);
        app(appId);
        return token;
    }

    private Map<String, Object> issueSnsToken(String appId, String openId) {
        String token = "SNS_" + UUID.randomUUID();
        String refresh = "REFRESH_" + UUID.randomUUID();
        snsTokens.put(token, new String[] {appId, openId});
        snsRefreshTokens.put(refresh, new String[] {appId, openId});
        return Json.map("access_token", token, "expires_in", 7200, "refresh_token", refresh, "openid", openId,
                "scope", "snsapi_userinfo");
    }

    private Map<String, Object> authorization(String appId) {
        String refresh = "AUTHREFRESH_" + UUID.randomUUID();
        authorizerRefreshTokens.put(refresh, appId);
        return Json.map("authorizer_appid", appId, "authorizer_access_token", issueToken(appId), "expires_in", 7200,
                "authorizer_refresh_token", refresh, "func_info", List.of(Json.map("funcscope_category", Json.map("id", 1))));
    }

    private String appOf(String token) {
        String appId = token == null ? null : accessTokens.get(token);
        check(appId != null, 40001, "invalid credential, access_token is invalid or not latest");
        return appId;
    }

    private App app(String appId) {
        return apps.computeIfAbsent(appId, id -> new App());
    }

    /** Keeps the named multipart file as new media and answers it. */
    private Stored store(StubServer.Request r, String part, String type) {
        StubServer.Part file = r.parts.get(part);
        check(file != null && file.data.length > 0, 41005, "media data missing");
        Stored stored = new Stored();
        stored.type = type;
        stored.name = file.fileName;
        stored.contentType = file.contentType == null ? "application/octet-stream" : file.contentType;
        stored.data = file.data;
        String id = type.toUpperCase() + "_" + ids.incrementAndGet();
        stored.info.put("media_id", id);
        media.put(id, stored);
        return stored;
    }

    private String addMaterial(App app, Stored material) {
        String id = (String) material.info.computeIfAbsent("media_id", k -> "MATERIAL_" + ids.incrementAndGet());
        material.info.put("update_time", now());
        app.materials.put(id, material);
        media.put(id, material);
        return id;
    }

    private static Stored material(App app, Map<String, Object> in) {
        Stored m = app.materials.get(String.valueOf(in.get("media_id")));
        check(m != null, 40007, "invalid media_id");
        return m;
    }

    private static Map<String, Object> account(App app, Object account) {
        Map<String, Object> found = app.accounts.get(String.valueOf(account));
        check(found != null, 65401, "invalid kf_account");
        return found;
    }

    /** A mass or custom message carries a known msgtype and its body under that key. */
    private static void checkBody(Map<String, Object> in) {
        Object type = in.get("msgtype");
        check(type != null && in.get(type.toString()) instanceof Map, 40008, "invalid message type");
    }

    private static Map<String, Object> industry(String id) {
        String[] all = INDUSTRIES.split(",");
        int index = Integer.parseInt(id) - 1;
        check(index >= 0 && index < all.length, 40102, "invalid industry id");
        String[] classes = all[index].split(":");
        return Json.map("first_class", classes[0], "second_class", classes[1]);
    }

    private static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> map = Json.map("errcode", 0, "errmsg", "ok");
        map.putAll(Json.map(keysAndValues));
        return map;
    }

    private static String need(Map<String, ?> in, String key, int code) {
        Object value = in.get(key);
        check(value != null && !value.toString().isBlank(), code, key + " missing");
        return value.toString();
    }

    private static int number(Map<String, Object> in, String key) {
        return in.get(key) instanceof Number ? ((Number) in.get(key)).intValue() : 0;
    }

    private static void check(boolean condition, int code, String message) {
        if (!condition) {
            throw new Fail(code, message);
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
