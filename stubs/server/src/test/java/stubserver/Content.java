// Stand-in for the maker's API server: banners, menus, front config, popups and alerts, messages, the mall list,
// short videos, the AI chat (preset questions, history and the answer streamed as server-sent events) and the
// urgent notice.
package stubserver;

import static stubserver.ApiServer.obj;
import static stubserver.ApiServer.page;

import com.sun.net.httpserver.HttpExchange;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Handler;
import stubserver.ApiServer.Req;
import stubserver.Market.Contract;
import stubserver.Users.User;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Content {
    static final String[] PRESET = {"如何开户？", "手续费怎么算？", "怎么充值？", "什么是止盈止损？", "黄金现在多少钱？",
            "如何提现？", "跟单是什么？", "优惠券怎么用？", "交易时间是什么时候？"};
    static final String[][] VIDEO_TYPES = {{"1", "新手入门"}, {"2", "行情解读"}, {"3", "交易技巧"}};

    private final ApiServer server;
    private final Map<User, List<Map<String, Object>>> alerts = new HashMap<>();
    /** Each user's loss box until received: closing its popup deletes the alert, not the box. */
    private final Map<User, Map<String, Object>> boxes = new HashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> chat = new ArrayList<>();
    private Map<String, Object> notice;
    final Set<String> switchesOff = new HashSet<>();
    /** Front-config values a test set in place of the ones above (setConfig). */
    final Map<String, String> configSet = new HashMap<>();
    private int nextMessage = 1;
    private int guestBatch;
    int latestVersion = 1;

    Content(ApiServer server) {
        this.server = server;
    }

    void alert(User user, String type, Object data) {
        deleteAlert(user, type);
        Map<String, Object> alert = obj("type", type, "data", data);
        alerts.computeIfAbsent(user, u -> new ArrayList<>()).add(0, alert); // the newest first
        if (type.equals("LOSS_BOX")) {
            boxes.put(user, alert);
        }
    }

    void deleteAlert(User user, String type) {
        alerts.computeIfAbsent(user, u -> new ArrayList<>()).removeIf(a -> a.get("type").equals(type));
    }

    private Map<String, Object> firstAlert(Req q) {
        User user = q.userOrNull();
        List<Map<String, Object>> mine = user == null ? null : alerts.get(user);
        return mine == null || mine.isEmpty() ? null : mine.get(0);
    }

    void message(User user, String title, String text) {
        messages.add(0, obj("id", nextMessage++, "user", user, "type", 1, "title", title, "content", text, "link",
                server.baseUrl() + "/h5/message/detail.html", "createTime", System.currentTimeMillis(), "read", false));
    }

    private List<Map<String, Object>> messagesOf(User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            if (m.get("user") == user) {
                Map<String, Object> copy = new LinkedHashMap<>(m);
                copy.remove("user");
                list.add(copy);
            }
        }
        return list;
    }

    private Map<String, Object> messageOf(Req q) {
        User user = q.user();
        int id = q.integer("msgId", -1);
        return messages.stream().filter(m -> m.get("user") == user && m.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new Fail(1, "消息不存在"));
    }

    void postNotice(String title, String content, long startTime, long endTime, boolean canClose) {
        int version = notice == null ? 1 : (Integer) notice.get("version") + 1;
        notice = obj("version", version, "enable", true, "title", title, "content", content, "buttonText", "我知道了",
                "linkUrl", server.baseUrl() + "/h5/notice/index.html", "startTime", startTime, "endTime", endTime,
                "canClose", canClose);
    }

    String noticeJson() {
        synchronized (server) {
            return notice == null ? null : ApiServer.GSON.toJson(notice);
        }
    }

    private String h5(String page) {
        return server.baseUrl() + "/h5/" + page;
    }

    /** The answer to a question, from what the server knows: contract prices, the asker's funds, the rules. */
    private String answer(String question, User user) {
        for (Contract c : server.market.contracts) {
            if (question.contains(c.name)) {
                return c.name + "当前价格为" + server.market.price(c).toPlainString() + "，"
                        + (server.market.inTradeTime(c, System.currentTimeMillis()) ? "正在交易中。" : "当前休市。");
            }
        }
        if (question.contains("余额") || question.contains("资金")) {
            return user == null ? "请先登录后查询资金。" : "您的可用余额为" + user.balance.toPlainString() + "元。";
        }
        if (question.contains("充值")) {
            return "完成实名认证后，在“我的”页面点击充值，选择支付方式和金额即可。";
        }
        if (question.contains("手续费")) {
            return "手续费按商品规格和手数收取，下单页会显示每手手续费。";
        }
        return "您好，关于“" + question + "”的问题，建议您联系人工客服获得更详细的解答。";
    }

    /** agent/streamChat: the answer in chunks of a few characters, then a "complete" event. */
    void streamChat(Req q, HttpExchange ex) throws IOException {
        String question = q.str("message");
        if (question != null && question.length() > 200) {
            ApiServer.send(ex, 200, "application/json; charset=utf-8", "{\"code\":1,\"msg\":\"问题不能超过200字\"}");
            return;
        }
        String text;
        synchronized (server) {
            User user = q.userOrNull();
            text = question == null ? "请输入问题" : answer(question, user);
            if (question != null) {
                chat.add(obj("user", user, "content", question, "fromType", "user", "messageType", 0, "time",
                        System.currentTimeMillis()));
                chat.add(obj("user", user, "content", text, "fromType", "assistant", "messageType", 0, "time",
                        System.currentTimeMillis()));
            }
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < text.length(); i += 4) {
                out.write(("data: " + text.substring(i, Math.min(text.length(), i + 4)) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
            out.write("event: complete\ndata: [DONE]\n\n".getBytes(StandardCharsets.UTF_8));
        }
    }

    void routes(Map<String, Handler> r) {
        r.put("app/general/adver", q -> {
            List<Object> list = new ArrayList<>();
            String type = q.str("adverType") == null ? "BANNER" : q.str("adverType");
            if (type.equals("BANNER")) {
                for (Contract c : server.market.contracts) {
                    list.add(obj("title", c.name + "交易", "mainPhoto", h5("img/banner_" + c.code + ".png"), "linkUrl",
                            h5("goods/detail.html?commodityId=" + c.commodityId)));
                }
            } else {
                list.add(obj("title", type, "mainPhoto", h5("img/" + type + ".png"), "linkUrl", h5("activity/" + type + ".html")));
            }
            return list;
        });
        r.put("app/general/menu", q -> {
            List<Object> list = new ArrayList<>();
            String[][] menus = {{"新手指引", "guide/earn.html"}, {"任务中心", "task/center.html"}, {"积分商城", "integral/index.html"},
                    {"邀请好友", "invite/index.html"}, {"帮助中心", "help/index.html"}};
            for (String[] m : menus) {
                list.add(obj("name", m[0], "icon", h5("img/menu_" + m[1].replace(".html", "").replace('/', '_') + ".png"), "linkUrl", h5(m[1])));
            }
            return list;
        });
        // Keys travel comma-joined in one field; unknown keys are left out of the map.
        r.put("app/general/frontConfig", q -> {
            Map<String, String> config = new HashMap<>();
            config.put("openPageContent", "理性投资，谨慎交易");
            List<String> pics = new ArrayList<>();
            for (Contract c : server.market.contracts) {
                pics.add(h5("img/trade_unlogin_" + c.code + ".png"));
            }
            config.put("rytz_trade_unlogin_pics", ApiServer.GSON.toJson(pics));
            config.put("service_phone", "400-000-0000");
            // SwitchManager's switches ("1" = on): everything shows, the closed tag too while a market is closed, unless
            // a test turned a switch off (setSwitch).
            for (String key : new String[] {"trade_show", "quotation_show", "float_image_show", "price_show",
                    "market_tag_show", "market_closed", "guide_show", "feature_show", "agreement_show", "service_show",
                    "goods_show", "live_show", "membership_show"}) {
                config.put(key, switchesOff.contains(key) ? "0" : "1");
            }
            config.put("coupon_loss_rate", "0.8");
            config.put("coupon_profit_rate", "1");
            config.put("loss_rate", "0.1");
            config.put("profit_rate", "0.1");
            config.put("recharge_tips", "单笔充值" + Trading.LOWER_LIMIT + "-" + Trading.UPPER_LIMIT + "元，完成实名认证后可充值");
            config.put("payee_name", "瓦维德斯科技有限公司");
            config.put("payee_branch", "测试银行上海分行");
            config.put("payee_account", "6222000000000000");
            config.put("recharge_full_screen", "false");
            config.put("need_payee_dialog", "false");
            config.put("indulge_rule_popup", "您已触达商城履约制度等级，请理性交易");
            config.putAll(configSet);
            Map<String, String> answer = new HashMap<>();
            for (String key : q.need("keys").split(",")) {
                if (config.containsKey(key.trim())) {
                    answer.put(key.trim(), config.get(key.trim()));
                }
            }
            return answer;
        });
        r.put("app/general/config", q -> obj("showTrade", true, "planB", false, "membership", true, "unsubscribe",
                q.userOrNull() != null));
        r.put("app/general/private/info", q -> Boolean.TRUE);
        r.put("avoid/indulge/alter", q -> Boolean.TRUE);
        r.put("app/general/startApp", q -> null);
        r.put("app/general/updateXgToken", q -> null);
        r.put("onlineDevice/heartbeat", q -> null);
        r.put("onlineDevice/offline", q -> null);
        r.put("userEvent/record", q -> null);
        r.put("app/general/feedback", q -> {
            User user = q.user();
            message(user, "意见反馈", "已收到您的反馈：" + q.need("content"));
            return null;
        });
        r.put("exper/benefits", q -> q.user().level() >= 1);
        r.put("exper/getLevelGiftStatus", q -> q.user().level() >= 1);
        r.put("app/signin/checkSignToday", q -> {
            q.user();
            return Boolean.FALSE;
        });
        r.put("app/general/versionUpdate", q -> obj("versionCode", latestVersion, "versionName", "1." + (latestVersion - 1), "forceUpdate", false,
                "content", "", "downloadUrl", h5("download/app.apk")));
        r.put("app/general/startImg", q -> obj("imgUrl", h5("img/start.png"), "linkUrl", h5("activity/start.html")));
        r.put("app/general/floatImg", q -> obj("homePage", h5("img/float_home.png"), "homeLoginPage",
                h5("img/float_login.png"), "registerPage", h5("invite/index.html")));
        r.put("activity/newUserGift/popup", q -> q.userOrNull() != null ? null
                : obj("url", h5("activity/newUser.html"), "icon", h5("img/new_user.png")));
        r.put("common/upload", q -> {
            q.user();
            return List.of(h5("upload/" + Integer.toHexString(java.util.Arrays.hashCode(q.body)) + ".jpg"));
        });
        r.put("app/alert/home", q -> firstAlert(q));
        r.put("app/general/alert", q -> firstAlert(q));
        r.put("app/general/alert/delete", q -> {
            deleteAlert(q.user(), q.need("alertType"));
            return firstAlert(q);
        });
        // Opening the loss box pays its rewards out as points.
        r.put("welfare/center/receive/box", q -> {
            User user = q.user();
            Map<String, Object> box = boxes.remove(user);
            if (box == null) {
                throw new Fail(1, "暂无可领取的宝箱");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> rewards = (List<Map<String, Object>>) ((Map<String, Object>) box.get("data")).get("rewardList");
            rewards.forEach(w -> user.point += ((BigDecimal) w.get("reward")).longValue());
            deleteAlert(user, "LOSS_BOX");
            return box;
        });
        r.put("activity/center/list", q -> {
            User user = q.userOrNull();
            boolean ordered = user != null && (server.trading.closed.stream().anyMatch(p -> p.user == user)
                    || server.trading.open.stream().anyMatch(p -> p.user == user));
            boolean named = user != null && user.realName != null;
            return obj("newUserList", List.of(obj("name", "完成实名认证", "status", named ? "DONE" : "NOT"),
                    obj("name", "完成首笔交易", "status", ordered ? "DONE" : "NOT")), "dayList",
                    List.of(obj("name", "每日签到", "status", "NOT")), "weekList", List.of());
        });
        r.put("message/type", q -> {
            List<Map<String, Object>> mine = messagesOf(q.user());
            long unread = mine.stream().filter(m -> !(Boolean) m.get("read")).count();
            return List.of(obj("type", 1, "name", "系统消息", "unreadNum", unread));
        });
        r.put("message/newUnread/num", r.get("message/type"));
        r.put("message/newUnread", q -> messagesOf(q.user()).stream().anyMatch(m -> !(Boolean) m.get("read")));
        r.put("message/unread", q -> messagesOf(q.user()).stream().anyMatch(m -> !(Boolean) m.get("read")));
        r.put("message/list", q -> page(messagesOf(q.user()), q));
        r.put("message/newList", q -> page(messagesOf(q.user()), q));
        r.put("notice/list", q -> q.userOrNull() == null ? List.of() : messagesOf(q.user()));
        r.put("message/detail", q -> {
            Map<String, Object> m = messageOf(q);
            m.put("read", true);
            return messagesOf(q.user()).stream().filter(x -> x.get("id").equals(m.get("id"))).findFirst().get();
        });
        r.put("message/getDetail", r.get("message/detail"));
        r.put("message/read", q -> {
            messageOf(q).put("read", true);
            return (int) messagesOf(q.user()).stream().filter(m -> !(Boolean) m.get("read")).count();
        });
        r.put("message/clearUnread", q -> {
            User user = q.user();
            messages.stream().filter(m -> m.get("user") == user).forEach(m -> m.put("read", true));
            return 0;
        });
        // The mall: deliverable SKUs at the price of the moment.
        r.put("appShop/list", q -> {
            List<Object> list = new ArrayList<>();
            for (Contract c : server.market.contracts) {
                c.skus.stream().map(server.market::skuJson).filter(s -> (Boolean) s.get("canDeliver"))
                        .forEach(s -> list.add(obj("skuId", s.get("skuId"), "shopName", s.get("shopName"), "commodityId",
                                s.get("commodityId"), "iconUrl", h5("img/sku_" + s.get("skuId") + ".png"), "price", s.get("price"))));
            }
            return list;
        });
        r.put("video/list/type", q -> {
            List<Object> list = new ArrayList<>();
            for (String[] t : VIDEO_TYPES) {
                list.add(obj("videoId", t[0], "name", t[1]));
            }
            return list;
        });
        r.put("video/list/content", q -> {
            String type = q.need("videoId");
            List<Object> list = new ArrayList<>();
            for (String[] t : VIDEO_TYPES) {
                for (int i = 1; t[0].equals(type) && i <= 25; i++) {
                    list.add(obj("id", t[0] + "-" + i, "title", t[1] + "第" + i + "课", "coverUrl", h5("img/video_" + t[0] + "_" + i
                            + ".png"), "videoUrl", h5("video/" + t[0] + "/" + i + ".mp4")));
                }
            }
            return page(list, q);
        });
        // A new conversation opens with the preset questions; each call hands out the next batch of them.
        r.put("agent/conversationCreate", q -> {
            User user = q.userOrNull();
            int batch = user == null ? guestBatch++ % 3 : user.presetBatch++ % 3;
            return List.of(PRESET[batch * 3], PRESET[batch * 3 + 1], PRESET[batch * 3 + 2]);
        });
        // The asker's chat, newest page first; each page in time order.
        Handler history = q -> {
            User user = q.userOrNull();
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = chat.size() - 1; i >= 0; i--) {
                if (chat.get(i).get("user") == user) {
                    Map<String, Object> copy = new LinkedHashMap<>(chat.get(i));
                    copy.remove("user");
                    mine.add(copy);
                }
            }
            Map<String, Object> page = page(mine, q);
            List<Object> list = new ArrayList<>((List<?>) page.get("list"));
            Collections.reverse(list);
            page.put("list", list);
            return page;
        };
        r.put("agent/getChatList", history);
        r.put("user/auth/checkLogin", q -> q.userOrNull() != null);
        // The live room: today's show on the first contract, titled with its quote of the moment.
        r.put("live/info", q -> {
            Contract c = server.market.contracts.get(0);
            return obj("title", c.name + "行情直播：现价" + server.market.price(c).toPlainString(), "liveUrl",
                    h5("live/room.html?commodityId=" + c.commodityId));
        });
        // The latest quotations: a line for each contract in trade time; with every market closed the home page
        // shows the profit notices instead.
        r.put("commodity/newQuotation/list", q -> {
            List<String> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Contract c : server.market.contracts) {
                Map<String, Object> quote = server.market.quote(c, now);
                if ((Boolean) quote.get("inTradeTime")) {
                    list.add(c.name + " 最新价" + quote.get("latestPrice") + " 涨跌幅" + quote.get("changeRate") + "%");
                }
            }
            return list;
        });
        // News, flashes and analyses: written from the day's quotes and the open positions.
        Handler news = q -> {
            List<Object> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Contract c : server.market.contracts) {
                Map<String, Object> quote = server.market.quote(c, now);
                BigDecimal rate = (BigDecimal) quote.get("changeRate");
                list.add(obj("id", c.commodityId, "commodityId", c.commodityId, "title", c.name + "今日" + (rate.signum() >= 0
                        ? "上涨" : "下跌") + rate.abs() + "%，报" + quote.get("latestPrice"), "content", c.name + "今日开盘"
                        + quote.get("openPrice") + "，最高" + quote.get("highestPrice") + "，最低" + quote.get("lowestPrice"),
                        "link", h5("news/detail.html?commodityId=" + c.commodityId), "createTime", now));
            }
            return page(list, q);
        };
        r.put("app/news/itNewsList", news);
        r.put("app/news/bigNewsList", news);
        r.put("app/news/detailList", news);
        r.put("app/news/expertViewList", news);
        r.put("common/upload", q -> List.of(h5("upload/" + System.nanoTime() + "_" + q.body.length + ".jpg")));
    }
}
