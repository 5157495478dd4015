// Plain stand-in for the system's other services that 003_feign calls -- token-service,
// weixin-biz-service, activity-service, skynet-im-gate and skynet-manager -- in one server: not
// those services, and not part of the product. It answers each route that 003's Feign interfaces
// name with the result shape the caller reads ({"code", "msg", "data"}), code 0 and data made
// from the request; a request that lacks a required parameter gets code 400 and a message. JDK
// only:
//   javac -d /tmp/stubs stubs/*.java && java -cp /tmp/stubs ServicesStub 8082

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    private final AtomicLong ids = new AtomicLong(1000);
    private String verifyTicket;
    private final Map<String, Object> menus = new LinkedHashMap<>();
    private final Set<Long> graphs = new LinkedHashSet<>();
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
                return "https://w.url.cn/s/" + Integer.toString(need(in, "longUrl").hashCode() & 0x7fffffff, 36);

            // weixin-biz-service
            case "/platform/material/addMaterial.json":
                for (String key : new String[] {"appId", "mediaId", "mediaType", "mediaGroup", "mediaUrl", "operatorId"}) {
                    need(q, key);
                }
                return q.get("mediaId");
            case "/platform/material/queryMaterial.json":
            case "/platform/material/delete.json":
                need(q, "appId");
                need(q, "operatorId");
                return Json.map("mediaId", need(q, "mediaId"));
            case "/platform/material/addNews.json":
            case "/platform/material/updateNews.json":
                need(in, "appId");
                check(in.get("req") instanceof Map, "req is required");
                return "MATERIAL_" + ids.incrementAndGet();
            case "/platform/material/queryMaterialList.json":
                need(in, "appId");
                need(in, "mediaType");
                return Json.map("list", List.of(), "pageDto", in.get("pageDto"));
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
                graphs.add(graphId);
                return graphId;
            }
            case "/activity/modGraph.json":
                return graph(need(in, "graphId"));
            case "/activity/changeStatus.json":
                need(q, "status");
                return graph(need(q, "graphId"));
            case "/activity/delGraph.json":
                graph(need(q, "graphId"));
                graphs.remove(Long.valueOf(q.get("graphId")));
                return null;
            case "/activity/process.json":
                need(in, "bizId");
                need(in, "behaviorConfId");
                return null;
            case "/activity/callBack.json":
                need(q, "recordId");
                need(q, "opStatus");
                return null;
            case "/activity/opStatistics.json": {
                int begin = Integer.parseInt(need(in, "beginDay"));
                int end = Integer.parseInt(need(in, "endDay"));
                List<Object> days = new ArrayList<>();
                for (int day = begin; day <= end && days.size() < 31; day++) {
                    days.add(Json.map("day", day, "count", 0));
                }
                return days;
            }
            case "/activity/graphStatistics.json":
                return List.of(Json.map("graphId", graph(need(in, "graphId")), "count", 0));
            case "/activity/opLogs.json":
                graph(need(in, "graphId"));
                return Json.map("opLogs", List.of(), "pageDto", in.get("pageDto"));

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

    private Long graph(String graphId) {
        Long id = Long.valueOf(graphId);
        if (!graphs.contains(id)) {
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
