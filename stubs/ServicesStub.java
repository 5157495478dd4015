// Plain stand-in for the system's other services that 003_feign calls -- token-service,
// weixin-biz-service, activity-service, skynet-im-gate and skynet-manager -- in one server: not
// those services, and not part of the product. It answers each route that 003's Feign interfaces
// name with the result shape the caller reads ({"code", "msg", "data"}), code 0 and data made
// from the request; a request that lacks a required parameter gets code 400 and a message. It
// keeps in memory the materials and news added per app and the activity graphs with the records
// of the behaviours processed for them, and answers code 404 for an id it does not hold. JDK
// only:
//   javac -d /tmp/stubs stubs/*.java && java -cp /tmp/stubs ServicesStub 8082

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class ServicesStub {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        StubServer.start("services stand-in (token-service, weixin-biz-service, activity-service, skynet-im-gate, skynet-manager)",
                port, new ServicesStub()::handle);
    }

    /** A failed result: {"code": code, "msg": message}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A kept material: its media type, and the item that the material list answers. */
    record Material(String type, Map<String, Object> item) {
    }

    /**
     * Every generated id (message ids, pre-auth codes, news media ids, graph and record ids) comes
     * from this one counter, starting at 1001. All state here lives only in memory, so a restart
     * forgets it.
     */
    private final AtomicLong ids = new AtomicLong(1000);
    private String verifyTicket;
    private final Map<String, Object> menus = new LinkedHashMap<>();
    /** Materials per app, by media id. */
    private final Map<String, Map<String, Material>> materials = new LinkedHashMap<>();
    /** Activity graphs by id, each with its bizId and the status changeStatus gave it. */
    private final Map<Long, Map<String, Object>> graphs = new LinkedHashMap<>();
    /** Records of processed behaviours by record id: graphId, day (yyyyMMdd), opStatus, errMsg. */
    private final Map<Long, Map<String, Object>> records = new LinkedHashMap<>();
    private final Set<String> pushedAccounts = new LinkedHashSet<>();

    synchronized StubServer.Reply handle(StubServer.Request r) {
        try {
            return StubServer.Reply.json(Json.map("code", 0, "msg", "", "data", answer(r)));
        } catch (Fail f) {
            return StubServer.Reply.json(Json.map("code", f.code, "msg", f.getMessage(), "data", null));
        }
    }

    @SuppressWarnings("unchecked")
    private Object answer(StubServer.Request r) {
        String path = r.path;
        Map<String, String> q = r.query;
        Object body = r.body.length == 0 ? null : Json.parse(r.text());
        Map<String, Object> in = body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>();
        String last = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/weixin/fans/pullAndSave/") || path.startsWith("/weixin/officialAccount/callback/deauth/")) {
            return Json.map("appId", last);
        }
        if (path.startsWith("/push/account/")) {
            need(in, "content");
            pushedAccounts.add(last);
            return null;
        }
        if (path.startsWith("/msg/send/")) {
            need(in, "toUserName");
            check(last.equals(in.get("msgType") + ".json"), "msgType does not match " + path);
            return ids.incrementAndGet();
        }
        if (path.startsWith("/msg/recv/") || path.startsWith("/event/")) {
            need(in, "fromUserName");
            return null;
        }
        if (path.startsWith("/common/marketing/")) {
            String kind = path.contains("/drainage/") ? "拉新消息" : "裂变消息";
            if (last.startsWith("messageListDetail")) {
                check(in.get("marketingPlanIds") instanceof List && !((List<?>) in.get("marketingPlanIds")).isEmpty(),
                        "marketingPlanIds is required");
                List<Object> messages = new ArrayList<>();
                for (Object id : (List<?>) in.get("marketingPlanIds")) {
                    messages.add(Json.map("id", id, "content", kind + "#" + id));
                }
                return messages;
            }
            return Json.map("id", Long.valueOf(need(in, "id")), "content", kind + "#" + in.get("id"));
        }
        switch (path) {
            // token-service
            case "/platform/refreshVerifyTicket":
                verifyTicket = need(q, "verifyTicket");
                return null;
            case "/platform/componentAccessToken":
                check(verifyTicket != null, "no component_verify_ticket has been pushed yet");
                return "COMPONENT_TOKEN_" + Integer.toHexString(verifyTicket.hashCode());
            case "/platform/getPreAuthCode":
                return "PREAUTH_" + ids.incrementAndGet();
            case "/officialAuth/getAccessToken":
                // A constant built from the appId that never changes, whereas WeChat issues opaque
                // access tokens that expire.
                return "ACCESS_TOKEN_" + need(q, "appId");
            case "/officialAuth/sucessNotify":
            case "/officialAuth/authChangeNotify":
                need(q, "appId");
                need(q, "authCode");
                need(q, "expiredTime");
                need(q, "preAuthCode");
                return null;
            case "/officialAuth/deauthNotify":
                need(q, "appId");
                return null;
            case "/fansToken/getOAuthPageUrl":
            case "/fansToken/getComponentOAuthPageUrl":
                return "https://open.weixin.qq.com/connect/oauth2/authorize?appid=" + need(q, "appId") + "&redirect_uri="
                        + URLEncoder.encode(need(q, "redirectUri"), StandardCharsets.UTF_8) + "&response_type=code&scope="
                        + need(q, "scope") + "&state=" + q.getOrDefault("state", "") + "#wechat_redirect";
            case "/fansToken/auth/getAccessToken":
            case "/fansToken/auth/getComponentAccessToken": {
                String appId = need(q, "appId");
                if (path.endsWith("/getAccessToken")) {
                    need(q, "appSecret");
                }
                // The openid is a hash of appId and code, so replaying a code gives the same
                // result again, whereas WeChat accepts an OAuth code only once.
                String openId = "o" + Integer.toHexString((appId + ":" + need(q, "code")).hashCode());
                return Json.map("access_token", "SNS_" + appId + "_" + openId, "expires_in", 7200,
                        "refresh_token", "REFRESH_" + openId, "openid", openId, "scope", "snsapi_userinfo");
            }
            case "/fansToken/cache/getAccessToken":
                return "SNS_" + need(q, "appId") + "_" + need(q, "openId");
            case "/fansToken/getUserInfo":
                need(q, "accessToken");
                return Json.map("openid", need(q, "openId"), "nickname", "粉丝" + q.get("openId"));
            case "/shorturl":
                need(in, "appId");
                // A short URL computed locally from the long URL's hash; unlike WeChat's short
                // links, nothing maps it back to the long URL.
                return "https://w.url.cn/s/" + Integer.toString(need(in, "longUrl").hashCode() & 0x7fffffff, 36);

            // weixin-biz-service
            case "/platform/material/addMaterial.json":
                for (String key : new String[] {"appId", "mediaId", "mediaType", "mediaGroup", "mediaUrl", "operatorId"}) {
                    need(q, key);
                }
                return keep(q.get("appId"), q.get("mediaType"), Json.map("media_id", q.get("mediaId"), "url", q.get("mediaUrl")));
            case "/platform/material/queryMaterial.json":
                need(q, "operatorId");
                return material(need(q, "appId"), need(q, "mediaId")).item();
            case "/platform/material/delete.json":
                need(q, "operatorId");
                material(need(q, "appId"), need(q, "mediaId"));
                materials.get(q.get("appId")).remove(q.get("mediaId"));
                return Json.map("mediaId", q.get("mediaId"));
            case "/platform/material/addNews.json": {
                String appId = need(in, "appId");
                return keep(appId, "news", Json.map("media_id", "MATERIAL_" + ids.incrementAndGet(),
                        "content", Json.map("news_item", new ArrayList<>(Json.list(req(in), "articles")))));
            }
            case "/platform/material/updateNews.json": {
                String appId = need(in, "appId");
                Map<String, Object> req = req(in);
                Material news = material(appId, need(req, "media_id"));
                check(news.type().equals("news"), req.get("media_id") + " is not news");
                List<Object> articles = Json.list((Map<String, Object>) news.item().get("content"), "news_item");
                int index = Integer.parseInt(need(req, "index"));
                check(index >= 1 && index <= articles.size(), "no article at index " + index);
                check(req.get("articles") instanceof Map, "articles is required");
                articles.set(index - 1, req.get("articles"));
                news.item().put("update_time", System.currentTimeMillis() / 1000);
                return req.get("media_id");
            }
            case "/platform/material/queryMaterialList.json": {
                String type = need(in, "mediaType");
                List<Object> items = new ArrayList<>();
                materials.getOrDefault(need(in, "appId"), Map.of()).values().stream().filter(m -> m.type().equals(type))
                        .forEach(m -> items.add(m.item()));
                return page("list", items, in.get("pageDto"));
            }
            case "/weixin/menu/create.json":
                check(in.get("menuList") instanceof Map, "menuList is required");
                menus.put(need(in, "appId"), in.get("menuList"));
                return null;
            case "/weixin/menu/list.json":
                check(menus.containsKey(need(in, "appId")), "no menu for " + in.get("appId"));
                return menus.get(in.get("appId"));
            case "/weixin/menu/del.json":
                menus.remove(need(in, "appId"));
                return null;
            case "/msg/send.json":
                need(in, "openId");
                need(in, "msgType");
                return ids.incrementAndGet();
            case "/template/list.json": {
                String appId = need(in, "appId");
                return List.of(Json.map("templateId", "TPL_" + appId, "title", "模板消息（" + appId + "）"));
            }
            case "/templateMsg/send.json":
                need(in, "appId");
                check(in.get("templateMsg") instanceof Map, "templateMsg is required");
                return String.valueOf(ids.incrementAndGet());
            case "/qrcode/createTemp.json":
            case "/qrcode/create.json": {
                Object scene = in.get("sceneStr") != null ? in.get("sceneStr") : in.get("sceneId");
                check(scene != null, "sceneId or sceneStr is required");
                // The ticket is just the URL-safe base64 of appId and scene, so the same scene
                // always yields the same ticket, whereas WeChat issues an opaque one.
                String ticket = Base64.getUrlEncoder().encodeToString((need(in, "appId") + ":" + scene).getBytes(StandardCharsets.UTF_8));
                boolean temporary = path.endsWith("createTemp.json");
                return Json.map("ticket", ticket, "expire_seconds",
                        temporary ? (in.get("expireSeconds") == null ? 60 : in.get("expireSeconds")) : null,
                        "url", "http://weixin.qq.com/q/" + ticket);
            }
            case "/qrcode/url.json":
                return "https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + URLEncoder.encode(need(q, "ticket"), StandardCharsets.UTF_8);

            // activity-service
            case "/activity/define.json": {
                need(in, "bizId");
                long graphId = ids.incrementAndGet();
                graphs.put(graphId, Json.map("bizId", in.get("bizId"), "status", null));
                return graphId;
            }
            case "/activity/modGraph.json": {
                Long graphId = graph(need(in, "graphId"));
                if (in.get("bizId") != null) {
                    graphs.get(graphId).put("bizId", in.get("bizId"));
                }
                return graphId;
            }
            case "/activity/changeStatus.json": {
                Integer status = Integer.valueOf(need(q, "status"));
                Long graphId = graph(need(q, "graphId"));
                graphs.get(graphId).put("status", status);
                return graphId;
            }
            case "/activity/delGraph.json":
                graph(need(q, "graphId"));
                graphs.remove(Long.valueOf(q.get("graphId")));
                return null;
            case "/activity/process.json": {
                // one record for each live graph of the bizId: live until changeStatus sets another
                // status than processing (1)
                need(in, "bizId");
                need(in, "behaviorConfId");
                // Records are stamped with today's date only, so opStatistics and day-bounded
                // queries find them only in a range that includes today.
                int today = Integer.parseInt(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE));
                List<Object> recordIds = new ArrayList<>();
                graphs.forEach((graphId, graph) -> {
                    if (in.get("bizId").equals(graph.get("bizId")) && (graph.get("status") == null || graph.get("status").equals(1))) {
                        long recordId = ids.incrementAndGet();
                        records.put(recordId, Json.map("graphId", graphId, "day", today, "opStatus", null, "errMsg", null));
                        recordIds.add(recordId);
                    }
                });
                return recordIds;
            }
            case "/activity/callBack.json": {
                Map<String, Object> record = records.get(Long.valueOf(need(q, "recordId")));
                if (record == null) {
                    throw new Fail(404, "no such record: " + q.get("recordId"));
                }
                record.put("opStatus", Integer.valueOf(need(q, "opStatus")));
                record.put("errMsg", q.get("errMsg"));
                return null;
            }
            case "/activity/opStatistics.json": {
                LocalDate begin = LocalDate.parse(need(in, "beginDay"), DateTimeFormatter.BASIC_ISO_DATE);
                LocalDate end = LocalDate.parse(need(in, "endDay"), DateTimeFormatter.BASIC_ISO_DATE);
                Map<Long, Map<String, Object>> found = records(in);
                List<Object> days = new ArrayList<>();
                for (LocalDate date = begin; !date.isAfter(end) && days.size() < 31; date = date.plusDays(1)) {
                    Integer day = Integer.valueOf(date.format(DateTimeFormatter.BASIC_ISO_DATE));
                    days.add(Json.map("day", day, "count", found.values().stream().filter(rec -> rec.get("day").equals(day)).count()));
                }
                return days;
            }
            case "/activity/graphStatistics.json":
                return List.of(Json.map("graphId", graph(need(in, "graphId")), "count", records(in).size()));
            case "/activity/opLogs.json": {
                graph(need(in, "graphId"));
                List<Object> opLogs = new ArrayList<>();
                records(in).forEach((recordId, rec) ->
                        opLogs.add(Json.map("recordId", recordId, "opStatus", rec.get("opStatus"), "errMsg", rec.get("errMsg"))));
                return page("opLogs", opLogs, in.get("pageDto"));
            }

            // skynet-im-gate
            case "/session/query/AccountInfos": {
                check(body instanceof List, "accounts are required");
                List<Object> infos = new ArrayList<>();
                for (Object account : (List<?>) body) {
                    infos.add(Json.map("account", account, "deviceType", pushedAccounts.contains(account) ? "PC" : "OFFLINE"));
                }
                return infos;
            }
            case "/session/query/AllAccountInfos": {
                List<Object> infos = new ArrayList<>();
                pushedAccounts.forEach(account -> infos.add(Json.map("account", account, "deviceType", "PC")));
                return infos;
            }
            default:
                throw new Fail(404, "no such route: " + path);
        }
    }

    private String keep(String appId, String type, Map<String, Object> item) {
        item.put("update_time", System.currentTimeMillis() / 1000);
        materials.computeIfAbsent(appId, k -> new LinkedHashMap<>()).put((String) item.get("media_id"), new Material(type, item));
        return (String) item.get("media_id");
    }

    private Material material(String appId, String mediaId) {
        Material material = materials.getOrDefault(appId, Map.of()).get(mediaId);
        if (material == null) {
            throw new Fail(404, "no such material: " + mediaId);
        }
        return material;
    }

    /** The records of the graph that in names (of all graphs without one), from its beginDay to its endDay where given. */
    private Map<Long, Map<String, Object>> records(Map<String, Object> in) {
        Map<Long, Map<String, Object>> found = new LinkedHashMap<>();
        records.forEach((recordId, rec) -> {
            long day = ((Number) rec.get("day")).longValue();
            if ((in.get("graphId") == null || in.get("graphId").equals(rec.get("graphId")))
                    && (in.get("beginDay") == null || day >= ((Number) in.get("beginDay")).longValue())
                    && (in.get("endDay") == null || day <= ((Number) in.get("endDay")).longValue())) {
                found.put(recordId, rec);
            }
        });
        return found;
    }

    /** The page of items that pageDto asks for (pageNo from 1; all items without it), with the pageDto and the total. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> page(String key, List<Object> items, Object pageDto) {
        Map<String, Object> page = pageDto instanceof Map ? new LinkedHashMap<>((Map<String, Object>) pageDto) : new LinkedHashMap<>();
        int size = page.get("pageSize") instanceof Number ? ((Number) page.get("pageSize")).intValue() : items.size();
        int from = page.get("pageNo") instanceof Number ? Math.max(0, (((Number) page.get("pageNo")).intValue() - 1) * size) : 0;
        page.put("total", items.size());
        return Json.map(key, items.subList(Math.min(from, items.size()), Math.min(items.size(), from + Math.max(0, size))), "pageDto", page);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> req(Map<String, Object> in) {
        check(in.get("req") instanceof Map, "req is required");
        return (Map<String, Object>) in.get("req");
    }

    private Long graph(String graphId) {
        Long id = Long.valueOf(graphId);
        if (!graphs.containsKey(id)) {
            throw new Fail(404, "no such graph: " + graphId);
        }
        return id;
    }

    private static String need(Map<String, ?> in, String key) {
        Object value = in.get(key);
        check(value != null && !value.toString().isBlank(), key + " is required");
        return value.toString();
    }

    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new Fail(400, message);
        }
    }
}
