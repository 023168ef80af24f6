// Stand-in for the maker's API server: funds, orders, holdings, resting orders, records, coupons, recharge and
// withdrawal, and the masters whose orders others follow. Margin and fees move the balance; closing settles the
// profit or loss at the price of the moment; resting orders fill and stops trigger as the price moves.
package stubserver;

import static stubserver.ApiServer.obj;
import static stubserver.ApiServer.page;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Handler;
import stubserver.ApiServer.Req;
import stubserver.Market.Contract;
import stubserver.Market.Sku;
import stubserver.Users.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Trading {
    static final long DAY = 86400000L;
    static final String[][] CHANNELS = {{"支付宝", "1", "EXT_BROWSER"}, {"微信", "2", "WECHAT_APPLET"},
            {"银行卡", "3", "REDIRECT_URL"}, {"对公转账", "4", "RICH_TEXT"}};
    static final BigDecimal LOWER_LIMIT = BigDecimal.TEN;
    static final BigDecimal UPPER_LIMIT = BigDecimal.valueOf(50000);

    static class Position {
        String id;
        User user;
        Sku sku;
        int dir;
        int num;
        BigDecimal openPrice;
        BigDecimal tp;
        BigDecimal sl;
        BigDecimal margin;
        BigDecimal fee;
        Coupon coupon;
        boolean points;
        Position followed;
        final List<User> followers = new ArrayList<>();
        long openDate;
        // once closed
        BigDecimal closePrice;
        BigDecimal pl;
        long closeDate;
        int closeType;
        int giftPoint;
        boolean pointReceived;
        boolean hung;
    }

    static class Hung {
        String id;
        User user;
        Sku sku;
        int dir;
        int num;
        BigDecimal hungPrice;
        BigDecimal hungRange;
        BigDecimal tp;
        BigDecimal sl;
        BigDecimal margin;
        long createTime;
        long expireTime;
        String state = "WAITING";
        long endTime;
    }

    static class Coupon {
        String id;
        User user;
        Sku sku;
        boolean used;
        long expireTime;
    }

    static class Flow {
        long id;
        User user;
        String type;
        BigDecimal amount;
        long time;
        boolean paid = true;
        String channel;
    }

    private final ApiServer server;
    private final Market market;
    final List<Position> open = new ArrayList<>();
    final List<Position> closed = new ArrayList<>();
    final List<Hung> hungs = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Flow> flows = new ArrayList<>();
    final List<User> masters = new ArrayList<>();
    private int nextId = 1;

    Trading(ApiServer server) {
        this.server = server;
        this.market = server.market;
        seedMasters();
    }

    /** Masters: users whose past week of orders is settled at the prices of those moments. */
    private void seedMasters() {
        String[] names = {"金牛", "稳健派", "白银猎手", "趋势侠", "短线王", "老张"};
        long now = System.currentTimeMillis();
        for (int i = 0; i < names.length; i++) {
            User master = server.users.register("1380000000" + i, null);
            master.nickname = names[i];
            master.exper = 600 * (names.length - i) * (names.length - i);
            masters.add(master);
            for (int k = 11; k >= 0; k--) {
                Contract c = market.contracts.get((i + k) % 2 == 0 ? 0 : 1);
                long openAt = now - k * DAY / 2 - (i + 1) * 37 * 60000L - 3 * 3600000L;
                long closeAt = openAt + 2 * 3600000L;
                boolean rises = market.price(c, closeAt).compareTo(market.price(c, openAt)) >= 0;
                boolean wins = (k + i) % (i + 2) != 0;
                Position p = newPosition(master, c.skus.get(0), rises == wins ? 1 : 2, 1 + i % 3,
                        market.price(c, openAt), null, openAt);
                settle(p, market.price(c, closeAt), closeAt, 1);
            }
            Contract c = market.contracts.get(i % 2);
            long openAt = now - (i + 1) * 600000L;
            open.add(newPosition(master, c.skus.get(0), i % 2 + 1, 1, market.price(c, openAt), null, openAt));
        }
        closed.sort(Comparator.comparingLong((Position p) -> p.closeDate).reversed());
    }

    /** What a new user receives: a coupon for the smallest gold order. */
    void welcome(User user) {
        Coupon coupon = new Coupon();
        coupon.id = String.valueOf(nextId++);
        coupon.user = user;
        coupon.sku = market.contracts.get(0).skus.get(0);
        coupon.expireTime = System.currentTimeMillis() + 7 * DAY;
        coupons.add(coupon);
        server.content.alert(user, "COUPON_NEW_USER", List.of(couponJson(coupon)));
        server.content.message(user, "新人福利", "您获得一张" + couponName(coupon));
    }

    private Position newPosition(User user, Sku sku, int dir, int num, BigDecimal price, Coupon coupon, long at) {
        Position p = new Position();
        p.id = String.valueOf(nextId++);
        p.user = user;
        p.sku = sku;
        p.dir = dir;
        p.num = num;
        p.openPrice = price;
        p.coupon = coupon;
        p.margin = coupon != null ? BigDecimal.ZERO : sku.prePay.multiply(BigDecimal.valueOf(num));
        p.fee = coupon != null ? BigDecimal.ZERO : sku.commission.multiply(BigDecimal.valueOf(num));
        p.openDate = at;
        return p;
    }

    BigDecimal floating(Position p, BigDecimal price) {
        return price.subtract(p.openPrice).multiply(p.sku.weight).multiply(BigDecimal.valueOf((long) p.num * (p.dir == 1 ? 1 : -1)))
                .setScale(2, RoundingMode.HALF_UP);
    }

    /** Settles a position: a loss never exceeds the margin; a coupon's loss is the house's. */
    private void settle(Position p, BigDecimal price, long at, int closeType) {
        BigDecimal pl = floating(p, price);
        BigDecimal stake = p.coupon != null ? BigDecimal.ZERO : p.margin;
        pl = pl.max(stake.negate());
        p.closePrice = price;
        p.closeDate = at;
        p.closeType = closeType;
        p.pl = p.coupon != null ? pl.max(BigDecimal.ZERO) : pl;
        p.giftPoint = p.fee.intValue();
        p.user.balance = p.user.balance.add(stake).add(p.pl);
        open.remove(p);
        closed.add(0, p);
        if (masters.contains(p.user)) {
            return;
        }
        flow(p.user, "CLOSE", stake.add(p.pl));
        if (p.coupon != null) {
            server.content.alert(p.user, pl.signum() >= 0 ? "NEW_COUPON_GAIN" : "NEW_COUPON_LOSS", couponPop(p.coupon, p));
        } else if (pl.signum() < 0) {
            long losses = closed.stream().filter(c -> c.user == p.user && c.coupon == null && c.pl.signum() < 0).count();
            Map<String, Object> box = couponPop(null, p);
            box.put("maxGiftCount", 3);
            box.put("currentGiftCount", (int) Math.min(3, losses));
            box.put("rewardList", List.of(obj("rewardType", "POINT", "reward", BigDecimal.valueOf(10 * losses), "days", 0)));
            server.content.alert(p.user, "LOSS_BOX", box);
        }
        server.content.message(p.user, "平仓通知", p.sku.contract.name + "平仓，盈亏" + p.pl.toPlainString() + "元");
    }

    /** Fills resting orders whose price came, ends expired ones, triggers stops and closes blown positions. */
    void tick() {
        long now = System.currentTimeMillis();
        for (Hung h : new ArrayList<>(hungs)) {
            if (!h.state.equals("WAITING")) {
                continue;
            }
            BigDecimal price = market.price(h.sku.contract, now);
            if (now > h.expireTime) {
                h.state = "EXPIRED";
                h.endTime = now;
                h.user.balance = h.user.balance.add(h.margin);
            } else if (price.subtract(h.hungPrice).abs().compareTo(h.hungRange) <= 0 && market.inTradeTime(h.sku.contract, now)) {
                h.state = "DONE";
                h.endTime = now;
                h.user.balance = h.user.balance.add(h.margin);
                Position p = openOrder(h.user, h.sku, h.dir, h.num, h.tp, h.sl, null, null, 0);
                p.hung = true;
            }
        }
        for (Position p : new ArrayList<>(open)) {
            BigDecimal price = market.price(p.sku.contract, now);
            int side = p.dir == 1 ? 1 : -1;
            if (p.tp != null && price.subtract(p.tp).signum() * side >= 0) {
                settle(p, price, now, 2);
            } else if (p.sl != null && price.subtract(p.sl).signum() * side <= 0) {
                settle(p, price, now, 3);
            } else if (p.coupon == null && !p.points && floating(p, price).add(p.margin).signum() <= 0) {
                settle(p, price, now, 4);
            }
        }
    }

    private void flow(User user, String type, BigDecimal amount) {
        Flow f = new Flow();
        f.id = nextId++;
        f.user = user;
        f.type = type;
        f.amount = amount;
        f.time = System.currentTimeMillis();
        flows.add(0, f);
    }

    private void checkStops(Sku sku, int dir, BigDecimal price, BigDecimal tp, BigDecimal sl) {
        int side = dir == 1 ? 1 : -1;
        if (tp != null && tp.subtract(price).signum() * side <= 0) {
            throw new Fail(1, "止盈价须" + (side > 0 ? "高于" : "低于") + "开仓价");
        }
        if (sl != null && sl.subtract(price).signum() * side >= 0) {
            throw new Fail(1, "止损价须" + (side > 0 ? "低于" : "高于") + "开仓价");
        }
    }

    /** The order sheet sends its stops as distances from the open price; a position keeps them as prices. */
    private static BigDecimal stopPrice(BigDecimal price, int dir, BigDecimal distance, int toward) {
        return distance == null ? null : price.add(distance.multiply(BigDecimal.valueOf((dir == 1 ? 1 : -1) * toward)));
    }

    /** points > 0 makes a points order: the points pay it and, as on a coupon order, its loss is the house's. */
    Position openOrder(User user, Sku sku, int dir, int num, BigDecimal tp, BigDecimal sl, Coupon coupon, Position followed,
            long points) {
        if (dir != 1 && dir != 2) {
            throw new Fail(1, "请选择买涨或买跌");
        }
        if (num < 1 || num > 100) {
            throw new Fail(1, "手数须为1-100");
        }
        market.checkOpen(sku.contract);
        BigDecimal price = market.price(sku.contract);
        tp = stopPrice(price, dir, tp, 1);
        sl = stopPrice(price, dir, sl, -1);
        checkStops(sku, dir, price, tp, sl);
        Position p = newPosition(user, sku, dir, num, price, coupon, System.currentTimeMillis());
        if (user.point < points) {
            throw new Fail(1, "积分不足");
        }
        p.points = points > 0;
        if (p.points) {
            p.margin = BigDecimal.ZERO;
            p.fee = BigDecimal.ZERO;
        }
        BigDecimal cost = p.margin.add(p.fee);
        if (user.balance.compareTo(cost) < 0) {
            throw new Fail(1, "余额不足");
        }
        user.balance = user.balance.subtract(cost);
        user.point -= points;
        p.tp = tp;
        p.sl = sl;
        p.followed = followed;
        if (followed != null) {
            followed.followers.add(user);
        }
        if (coupon != null) {
            coupon.used = true;
            server.content.deleteAlert(user, "COUPON_NEW_USER");
        } else if (!p.points) {
            flow(user, "ORDER", cost.negate());
        }
        user.exper += p.fee.intValue();
        open.add(p);
        return p;
    }

    private Map<String, Object> orderSuccess(User user, Position p, int preExper) {
        int level = user.level();
        return obj("tradeId", p.id, "followTrade", p.followed != null, "followRetPoint",
                p.followed != null ? 5 : 0, "useCoupon", p.coupon != null, "couponType", p.coupon != null ? "TRADE" : null,
                "displayName", p.sku.contract.name, "preExper", preExper, "addExper", user.exper - preExper,
                "nextLevelExper", level + 1 < Users.LEVELS.length ? Users.LEVELS[level + 1] : Users.LEVELS[level],
                "addPoint", p.fee.intValue());
    }

    Map<String, Object> holdingJson(Position p) {
        BigDecimal price = market.price(p.sku.contract);
        return obj("holdPositionId", p.id, "tradeId", p.id, "commodityId", p.sku.contract.commodityId,
                "commodityName", p.sku.contract.name, "skuId", p.sku.skuId, "openDirector", p.dir,
                "holdPositionPrice", p.openPrice, "num", p.num, "coupon", p.coupon != null || p.points,
                "setTp", p.coupon == null && !p.points,
                "tpPrice", p.tp, "slPrice", p.sl, "commissionAmount", p.fee, "lateFee", BigDecimal.ZERO, "openDate",
                p.openDate, "prepay", p.sku.prePay, "latestPrice", price, "gainAndLoss", floating(p, price));
    }

    /** giftPoint stays null until the points are received (the app then shows its claim button), then counts them. */
    Map<String, Object> recordJson(Position p) {
        return obj("title", false, "tradeId", p.id, "commodityId", p.sku.contract.commodityId, "commodityName",
                p.sku.contract.name, "tradeType", p.coupon != null ? "COUPON" : p.followed != null ? "FOLLOW"
                        : p.hung ? "HUNG" : "BALANCE", "openDirector", p.dir, "num", p.num, "prepay", p.sku.prePay,
                "holdPrice", p.openPrice, "closePrice", p.closePrice, "hqDotnum", p.sku.contract.places, "tpPrice",
                p.tp, "slPrice", p.sl, "closeGainAndLoss", p.pl, "commissionAmount", p.fee, "lateFee",
                BigDecimal.ZERO, "closeType", p.closeType, "couponId", p.coupon == null ? null : Long.valueOf(p.coupon.id),
                "openDate", p.openDate, "closeDate", p.closeDate, "giftPoint", p.pointReceived ? p.giftPoint : null);
    }

    Map<String, Object> hungJson(Hung h) {
        return obj("id", h.id, "commodityId", h.sku.contract.commodityId, "commodityName", h.sku.contract.name,
                "skuId", h.sku.skuId, "openDirector", h.dir, "quantity", h.num, "prepay", h.sku.prePay, "hungPrice",
                h.hungPrice, "hungRange", h.hungRange, "tpPrice", h.tp, "slPrice", h.sl, "createTime", h.createTime,
                "expireTime", h.expireTime, "state", h.state, "endTime", h.endTime);
    }

    String couponName(Coupon c) {
        return c.sku.contract.name + c.sku.prePay.toPlainString() + "元体验券";
    }

    Map<String, Object> couponJson(Coupon c) {
        return obj("couponId", c.id, "couponName", couponName(c), "commodityId", c.sku.contract.commodityId,
                "skuId", c.sku.skuId, "faceAmount", c.sku.prePay, "prepay", c.sku.prePay, "weight", c.sku.weight,
                "profitLimit", c.sku.stop(2), "lossLimit", c.sku.stop(0.9), "expireTime", c.expireTime);
    }

    /** What the coupon and loss popups show (PopTypeInfo). */
    Map<String, Object> couponPop(Coupon c, Position p) {
        Sku sku = c != null ? c.sku : p.sku;
        Map<String, Object> pop = obj("commodityId", sku.contract.commodityId, "commodityName", sku.contract.name,
                "skuId", sku.skuId, "prepay", sku.prePay, "newCouponDesc", c != null ? couponName(c) : null,
                "balanceDesc", p != null ? p.user.balance.toPlainString() : null);
        if (p != null) {
            pop.put("openDirector", p.dir);
            pop.put("closeGainAndLoss", p.pl);
        }
        return pop;
    }

    /** The master figures of the last seven days, from the master's settled orders. */
    Map<String, Object> masterJson(User m, boolean withOrders) {
        long since = System.currentTimeMillis() - 7 * DAY;
        BigDecimal pl = BigDecimal.ZERO;
        BigDecimal stake = BigDecimal.ZERO;
        int wins = 0;
        int count = 0;
        int streak = 0;
        boolean streakOn = true;
        for (Position p : closed) {
            if (p.user != m || p.closeDate < since) {
                continue;
            }
            pl = pl.add(p.pl);
            stake = stake.add(p.margin);
            count++;
            wins += p.pl.signum() > 0 ? 1 : 0;
            streakOn &= p.pl.signum() > 0;
            streak += streakOn ? 1 : 0;
        }
        Map<String, Object> json = obj("userId", m.userId, "nickname", m.nickname, "profilePhoto", m.profilePhoto,
                "level", m.level(), "weekGainRate", stake.signum() == 0 ? BigDecimal.ZERO : Market.percent(pl, stake),
                "weekWinRate", count == 0 ? BigDecimal.ZERO : Market.percent(BigDecimal.valueOf(wins), BigDecimal.valueOf(count)),
                "winStreak", streak, "pointBack", 5 + m.level());
        if (withOrders) {
            List<Object> orders = new ArrayList<>();
            open.stream().filter(p -> p.user == m).forEach(p -> orders.add(followJson(p)));
            json.put("holdTradeList", orders);
        }
        return json;
    }

    Map<String, Object> followJson(Position p) {
        Map<String, Object> master = masterJson(p.user, false);
        List<Object> followers = new ArrayList<>();
        p.followers.forEach(u -> followers.add(obj("nickname", u.nickname, "profilePhoto", u.profilePhoto)));
        return obj("tradeId", p.id, "userId", p.user.userId, "nickname", p.user.nickname, "profilePhoto",
                p.user.profilePhoto, "commodityId", p.sku.contract.commodityId, "commodityName", p.sku.contract.name,
                "skuId", p.sku.skuId, "openDirector", p.dir, "openPrice", p.openPrice, "num", p.num, "openDate",
                p.openDate, "tpPrice", p.tp, "slPrice", p.sl, "followList", followers, "followCount", followers.size(),
                "pointBack", master.get("pointBack"), "weekGainRate", master.get("weekGainRate"), "winStreak",
                master.get("winStreak"));
    }

    private Position mine(Req q, String key) {
        User user = q.user();
        String id = q.need(key);
        for (Position p : open) {
            if (p.id.equals(id) && p.user == user) {
                return p;
            }
        }
        throw new Fail(1, "持仓不存在或已平仓");
    }

    /** The app reads amount as the funds before the holdings' P/L (free balance and margin in use), tradeMargin as the free balance. */
    Map<String, Object> account(User user) {
        BigDecimal margin = BigDecimal.ZERO;
        BigDecimal floating = BigDecimal.ZERO;
        for (Position p : open) {
            if (p.user == user) {
                margin = margin.add(p.margin);
                floating = floating.add(floating(p, market.price(p.sku.contract)));
            }
        }
        for (Hung h : hungs) {
            if (h.user == user && h.state.equals("WAITING")) {
                margin = margin.add(h.margin);
            }
        }
        long couponCount = coupons.stream().filter(c -> c.user == user && !c.used).count();
        return obj("amount", user.balance.add(margin), "tradeMargin", user.balance, "floatingGainAndLoss", floating,
                "totalAmount", user.balance.add(margin).add(floating), "availableAmount", user.balance, "couponNum",
                couponCount, "point", user.point);
    }

    void markPaid(long flowId) {
        for (Flow f : flows) {
            if (f.id == flowId && f.type.equals("RECHARGE")) {
                if (!f.paid) {
                    f.paid = true;
                    f.user.balance = f.user.balance.add(f.amount);
                    f.user.firstPay = true;
                    server.content.message(f.user, "充值到账", "充值" + f.amount.toPlainString() + "元已到账");
                }
                return;
            }
        }
        throw new IllegalArgumentException("no recharge " + flowId);
    }

    void routes(Map<String, Handler> r) {
        r.put("user/account/info", q -> account(q.user()));
        r.put("trade/buffSign", q -> {
            User user = q.user();
            boolean hasCoupon = coupons.stream().anyMatch(c -> c.user == user && !c.used);
            return obj("doublingBuff", user.level() >= 2, "indemnityBuff", hasCoupon);
        });
        r.put("trade/order/create", q -> {
            User user = q.user();
            Sku sku = market.sku(q.need("skuId"));
            Coupon coupon = null;
            if (q.str("couponId") != null) {
                coupon = coupons.stream().filter(c -> c.id.equals(q.str("couponId")) && c.user == user && !c.used
                        && c.expireTime > System.currentTimeMillis()).findFirst().orElseThrow(() -> new Fail(1, "优惠券不可用"));
                if (coupon.sku != sku || q.integer("quantity", 1) != 1) {
                    throw new Fail(1, "优惠券不适用于该商品");
                }
            }
            // A points order (type 3) costs what the sheet shows: POINT_RATE × margin × advantage × 1000.
            BigDecimal advantage = BigDecimal.ONE.add(BigDecimal.valueOf(user.level(), 1));
            long points = q.integer("type", 1) != 3 ? 0 : Sku.POINT_RATE.multiply(sku.prePay).multiply(advantage)
                    .multiply(BigDecimal.valueOf(q.integer("quantity", 1) * 1000L)).longValue();
            int pre = user.exper;
            Position p = openOrder(user, sku, q.integer("openDirector", 0), q.integer("quantity", 1),
                    q.decimal("tpPrice"), q.decimal("slPrice"), coupon, null, points);
            return orderSuccess(user, p, pre);
        });
        r.put("trade/order/follow", q -> {
            User user = q.user();
            Position followed = open.stream().filter(p -> p.id.equals(q.str("followTradeId"))).findFirst()
                    .orElseThrow(() -> new Fail(1, "该订单已平仓，无法跟单"));
            if (followed.user == user) {
                throw new Fail(1, "不能跟随自己的订单");
            }
            Sku sku = q.str("skuId") != null ? market.sku(q.str("skuId")) : followed.sku;
            int pre = user.exper;
            Position p = openOrder(user, sku, followed.dir, q.integer("quantity", 1), q.decimal("tpPrice"),
                    q.decimal("slPrice"), null, followed, 0);
            user.point += 5;
            return orderSuccess(user, p, pre);
        });
        r.put("trade/order/close", q -> {
            Position p = mine(q, "holdPositionId");
            market.checkOpen(p.sku.contract);
            settle(p, market.price(p.sku.contract), System.currentTimeMillis(), 1);
            return obj("tradeId", p.id, "closePrice", p.closePrice, "closeGainAndLoss", p.pl);
        });
        r.put("trade/order/updateTpSl", q -> {
            Position p = mine(q, "holdPositionId");
            checkStops(p.sku, p.dir, market.price(p.sku.contract), q.decimal("tpPrice"), q.decimal("slPrice"));
            p.tp = q.decimal("tpPrice");
            p.sl = q.decimal("slPrice");
            return holdingJson(p);
        });
        r.put("trade/holdPosition/list", q -> {
            User user = q.user();
            List<Object> list = new ArrayList<>();
            open.stream().filter(p -> p.user == user && (q.str("commodityId") == null
                    || p.sku.contract.commodityId.equals(q.str("commodityId")))).forEach(p -> list.add(holdingJson(p)));
            return list;
        });
        // Settled orders, newest first; month = yyyy-MM narrows them to one month.
        r.put("trade/record/list", q -> {
            User user = q.user();
            List<Object> list = new ArrayList<>();
            closed.stream().filter(p -> p.user == user && (q.str("month") == null
                    || String.format("%tY-%<tm", p.closeDate).equals(q.str("month")))).forEach(p -> list.add(recordJson(p)));
            return page(list, q);
        });
        r.put("trade/record/receivePoint", q -> {
            User user = q.user();
            Position p = closed.stream().filter(c -> c.id.equals(q.str("tradeId")) && c.user == user).findFirst()
                    .orElseThrow(() -> new Fail(1, "记录不存在"));
            if (p.pointReceived) {
                throw new Fail(1, "积分已领取");
            }
            user.point += p.giftPoint;
            p.pointReceived = true;
            return p.giftPoint;
        });
        r.put("trade/hung/create", q -> {
            User user = q.user();
            Sku sku = market.sku(q.need("skuId"));
            Hung h = new Hung();
            h.dir = q.integer("openDirector", 0);
            h.num = q.integer("quantity", 1);
            h.hungPrice = q.decimal("hungPrice");
            h.hungRange = q.decimal("hungRange") == null ? sku.contract.unit : q.decimal("hungRange");
            if (h.hungPrice == null || h.hungPrice.signum() <= 0 || (h.dir != 1 && h.dir != 2) || h.num < 1) {
                throw new Fail(1, "挂单参数不正确");
            }
            checkStops(sku, h.dir, h.hungPrice, stopPrice(h.hungPrice, h.dir, q.decimal("tpPrice"), 1),
                    stopPrice(h.hungPrice, h.dir, q.decimal("slPrice"), -1));
            h.margin = sku.prePay.add(sku.commission).multiply(BigDecimal.valueOf(h.num));
            if (user.balance.compareTo(h.margin) < 0) {
                throw new Fail(1, "余额不足");
            }
            user.balance = user.balance.subtract(h.margin);
            h.id = String.valueOf(nextId++);
            h.user = user;
            h.sku = sku;
            h.tp = q.decimal("tpPrice");
            h.sl = q.decimal("slPrice");
            h.createTime = System.currentTimeMillis();
            h.expireTime = h.createTime + DAY;
            hungs.add(0, h);
            return hungJson(h);
        });
        r.put("trade/hung/cancel", q -> {
            User user = q.user();
            Hung h = hungs.stream().filter(x -> x.id.equals(q.str("id")) && x.user == user && x.state.equals("WAITING"))
                    .findFirst().orElseThrow(() -> new Fail(1, "挂单不存在或已成交"));
            h.state = "CANCELLED";
            h.endTime = System.currentTimeMillis();
            user.balance = user.balance.add(h.margin);
            return null;
        });
        r.put("trade/hung/list", q -> {
            User user = q.user();
            List<Object> list = new ArrayList<>();
            hungs.stream().filter(h -> h.user == user && h.state.equals("WAITING")).forEach(h -> list.add(hungJson(h)));
            return list;
        });
        r.put("trade/hung/records", q -> {
            User user = q.user();
            List<Object> list = new ArrayList<>();
            hungs.stream().filter(h -> h.user == user && !h.state.equals("WAITING")).forEach(h -> list.add(hungJson(h)));
            return page(list, q);
        });
        r.put("coupon/list", q -> {
            User user = q.userOrNull();
            List<Object> list = new ArrayList<>();
            coupons.stream().filter(c -> c.user == user && !c.used && c.expireTime > System.currentTimeMillis()
                    && (q.str("commodityId") == null || c.sku.contract.commodityId.equals(q.str("commodityId"))))
                    .forEach(c -> list.add(couponJson(c)));
            return page(list, q);
        });
        r.put("account/flow/list", q -> {
            User user = q.user();
            List<Object> list = new ArrayList<>();
            flows.stream().filter(f -> f.user == user && f.paid).forEach(f -> list.add(obj("id", f.id, "type", f.type,
                    "amount", f.amount, "time", f.time)));
            return page(list, q);
        });
        r.put("account/recharge/channels", q -> {
            List<Object> list = new ArrayList<>();
            for (String[] c : CHANNELS) {
                List<BigDecimal> amounts = List.of(BigDecimal.valueOf(100), BigDecimal.valueOf(500),
                        BigDecimal.valueOf(1000), BigDecimal.valueOf(5000));
                list.add(obj("name", c[0], "payWayType", Integer.valueOf(c[1]), "amountList", "100,500,1000,5000",
                        "payAmountList", amounts, "defaultAmount", amounts.get(1), "lowerLimit", LOWER_LIMIT,
                        "upperLimit", UPPER_LIMIT, "updateAmount", true));
            }
            return list;
        });
        // A recharge makes an unpaid order; only markPaid (the payment side) credits the funds.
        r.put("account/recharge/create", q -> {
            User user = q.user();
            if (user.realName == null) {
                throw new Fail(1, "请先完成实名认证");
            }
            int way = q.integer("payWayType", 0);
            if (way < 1 || way > CHANNELS.length) {
                throw new Fail(1, "支付方式不可用");
            }
            BigDecimal amount = q.decimal("amount");
            if (amount == null || amount.compareTo(LOWER_LIMIT) < 0 || amount.compareTo(UPPER_LIMIT) > 0) {
                throw new Fail(1, "充值金额须在10-50000元之间");
            }
            flow(user, "RECHARGE", amount);
            Flow f = flows.get(0);
            f.paid = false;
            f.channel = CHANNELS[way - 1][0];
            String type = CHANNELS[way - 1][2];
            String pay = q.server.baseUrl() + "/h5/pay/index.html?flowId=" + f.id;
            String result = type.equals("WECHAT_APPLET") ? ApiServer.GSON.toJson(obj("userName", "gh_pay", "path",
                    "pages/pay?flowId=" + f.id)) : type.equals("RICH_TEXT") ? "<p>请转账" + amount.toPlainString()
                    + "元，备注订单号" + f.id + "</p>" : pay;
            return obj("payResultType", type, "result", result, "flowId", f.id);
        });
        r.put("account/recharge/result", q -> {
            User user = q.user();
            long id = Long.parseLong(q.need("flowId"));
            Flow f = flows.stream().filter(x -> x.id == id && x.user == user).findFirst()
                    .orElseThrow(() -> new Fail(1, "充值订单不存在"));
            return obj("flowId", f.id, "amount", f.amount, "paid", f.paid, "status", f.paid ? "PAID" : "UNPAID");
        });
        r.put("account/withdraw", q -> {
            User user = q.user();
            BigDecimal amount = q.decimal("amount");
            if (user.realName == null) {
                throw new Fail(1, "请先完成实名认证");
            }
            if (amount == null || amount.signum() <= 0 || amount.compareTo(user.balance) > 0) {
                throw new Fail(1, "可提现金额不足");
            }
            user.balance = user.balance.subtract(amount);
            flow(user, "WITHDRAW", amount.negate());
            return account(user);
        });
        r.put("commodity/followRate/list", q -> {
            List<Object> list = new ArrayList<>();
            for (Contract c : market.contracts) {
                long up = open.stream().filter(p -> p.sku.contract == c && p.dir == 1).mapToLong(p -> p.num).sum();
                long all = open.stream().filter(p -> p.sku.contract == c).mapToLong(p -> p.num).sum();
                int upPercent = all == 0 ? 50 : (int) Math.round(up * 100.0 / all);
                list.add(obj("commodityId", Integer.valueOf(c.commodityId), "upPercent", upPercent, "downPercent", 100 - upPercent));
            }
            return list;
        });
        r.put("follow/order/list", q -> {
            List<Object> list = new ArrayList<>();
            open.stream().filter(p -> masters.contains(p.user)).forEach(p -> list.add(followJson(p)));
            return list;
        });
        // Masters by week gain rate (sortType=WIN_RATE or WIN_STREAK sorts by those).
        r.put("follow/master/list", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            masters.forEach(m -> list.add(masterJson(m, false)));
            String key = "WIN_RATE".equals(q.str("sortType")) ? "weekWinRate" : "WIN_STREAK".equals(q.str("sortType"))
                    ? "winStreak" : "weekGainRate";
            list.sort(Comparator.comparing((Map<String, Object> m) -> new BigDecimal(m.get(key).toString())).reversed());
            return page(list, q);
        });
        r.put("follow/master/info", q -> {
            User m = server.users.byId(q.need("userId"));
            if (m == null) {
                throw new Fail(1, "用户不存在");
            }
            return masterJson(m, true);
        });
        // Profit of the last day per user, highest first.
        r.put("follow/master/dayProfit", q -> {
            Map<User, BigDecimal> sums = new LinkedHashMap<>();
            long since = System.currentTimeMillis() - DAY;
            closed.stream().filter(p -> p.closeDate >= since).forEach(p -> sums.merge(p.user, p.pl, BigDecimal::add));
            List<Map<String, Object>> list = new ArrayList<>();
            sums.forEach((u, pl) -> list.add(obj("userId", u.userId, "level", u.level(), "profilePhoto", u.profilePhoto,
                    "nickname", u.nickname, "profitAmount", pl)));
            list.sort(Comparator.comparing((Map<String, Object> m) -> (BigDecimal) m.get("profitAmount")).reversed());
            return obj("profitList", page(list, q).get("list"));
        });
        r.put("gain/square/list", q -> page(gains(), q));
        r.put("gain/newList", q -> profitNotices());
        r.put("gain/list", q -> profitNotices());
        r.put("gain/user/today", q -> {
            User user = q.user();
            long since = System.currentTimeMillis() - DAY;
            BigDecimal sum = closed.stream().filter(p -> p.user == user && p.closeDate >= since).map(p -> p.pl)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            return obj("profit", sum, "todayProfit", sum);
        });
    }

    /** Winning settled orders of everyone, newest first: the gain square. Here and in the lists prepay is a lot's. */
    List<Object> gains() {
        List<Object> list = new ArrayList<>();
        for (Position p : closed) {
            if (p.pl.signum() > 0) {
                list.add(obj("tradeId", p.id, "userId", p.user.userId, "profilePhoto", p.user.profilePhoto, "nickname",
                        p.user.nickname, "cattle", masters.contains(p.user), "commodityId", p.sku.contract.commodityId,
                        "commodityName", p.sku.contract.name, "skuId", p.sku.skuId, "num", p.num, "openDirector", p.dir,
                        "prepay", p.sku.prePay, "closeDate", p.closeDate, "closeGainAndLoss", p.pl));
            }
        }
        return list;
    }

    private List<Object> profitNotices() {
        List<Object> list = new ArrayList<>();
        closed.stream().filter(p -> p.pl.signum() > 0).limit(10).forEach(p -> list.add(obj("nickname", p.user.nickname,
                "gainMoney", p.pl, "commodityId", p.sku.contract.commodityId, "commodityName", p.sku.contract.name)));
        return list;
    }
}
