// Stand-in for the maker's API server: contracts, their SKUs and prices. A price is a function of time, so
// every answer moves with the clock; candles and the day's open, high and low are sampled from the same function.
package stubserver;

import static stubserver.ApiServer.obj;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Handler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Market {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** The quotation page's channels: code, name and the codes of their contracts. */
    static final String[][] CHANNELS = {{"PRECIOUS", "贵金属", "AU", "AG"}, {"BASE", "有色金属", "CU"},
            {"ENERGY", "能源", "OIL"}};

    /** The app takes a contract's contractCode for its commodityId: both go out as commodityId. */
    static class Contract {
        final String commodityId;
        final String code;
        final String name;
        final double base;
        final BigDecimal unit;
        final int places;
        final List<Sku> skus = new ArrayList<>();

        Contract(String commodityId, String code, String name, double base, String unit) {
            this.commodityId = commodityId;
            this.code = code;
            this.name = name;
            this.base = base;
            this.unit = new BigDecimal(unit);
            this.places = Math.max(0, this.unit.scale());
        }
    }

    static class Sku {
        /** Points a points order costs per yuan of margin and per unit of the user's advantage, over 1000. */
        static final BigDecimal POINT_RATE = new BigDecimal("0.1");
        final String skuId;
        final Contract contract;
        final BigDecimal weight;
        final BigDecimal prePay;
        final BigDecimal commission;
        final boolean vip;

        Sku(String skuId, Contract contract, String weight, int prePay, String commission, boolean vip) {
            this.skuId = skuId;
            this.contract = contract;
            this.weight = new BigDecimal(weight);
            this.prePay = BigDecimal.valueOf(prePay);
            this.commission = new BigDecimal(commission);
            this.vip = vip;
        }

        /** A stop's distance from the price: a share of the move that takes the margin, at most a quarter of the price. */
        BigDecimal stop(double share) {
            BigDecimal move = prePay.divide(weight, contract.places, RoundingMode.DOWN)
                    .min(BigDecimal.valueOf(contract.base / 4));
            return move.multiply(BigDecimal.valueOf(share)).setScale(contract.places, RoundingMode.DOWN);
        }
    }

    final List<Contract> contracts = new ArrayList<>();
    private final Set<String> closed = new HashSet<>();

    Market() {
        Contract gold = add(new Contract("1", "AU", "黄金", 560, "0.01"));
        // Silver has the id that the new-user coupon popup's guest view reads.
        Contract silver = add(new Contract("100200018", "AG", "白银", 7.2, "0.001"));
        Contract copper = add(new Contract("3", "CU", "铜", 75000, "10"));
        Contract oil = add(new Contract("4", "OIL", "原油", 520, "0.1"));
        sku(gold, "101", "1", 100, "6", false);
        sku(gold, "102", "10", 800, "40", false);
        sku(gold, "103", "50", 3500, "150", true);
        sku(silver, "201", "100", 80, "5", false);
        sku(silver, "202", "1000", 700, "30", false);
        sku(copper, "301", "0.01", 90, "6", false);
        sku(copper, "302", "0.1", 800, "45", false);
        sku(oil, "401", "0.2", 120, "8", false);
        sku(oil, "402", "2", 1000, "50", true);
    }

    private Contract add(Contract contract) {
        contracts.add(contract);
        return contract;
    }

    private void sku(Contract contract, String skuId, String weight, int prePay, String commission, boolean vip) {
        contract.skus.add(new Sku(skuId, contract, weight, prePay, commission, vip));
    }

    Contract contract(String commodityId) {
        for (Contract contract : contracts) {
            if (contract.commodityId.equals(commodityId)) {
                return contract;
            }
        }
        throw new Fail(1, "合约不存在");
    }

    Sku sku(String skuId) {
        for (Contract contract : contracts) {
            for (Sku sku : contract.skus) {
                if (sku.skuId.equals(skuId)) {
                    return sku;
                }
            }
        }
        throw new Fail(1, "商品规格不存在");
    }

    void setOpen(String commodityId, boolean open) {
        if (open) {
            closed.remove(contract(commodityId).commodityId);
        } else {
            closed.add(contract(commodityId).commodityId);
        }
    }

    /** Copper trades 09:00-15:00 Beijing time on weekdays; the others always, unless closed by a test. */
    boolean inTradeTime(Contract contract, long now) {
        if (closed.contains(contract.commodityId)) {
            return false;
        }
        if (!contract.code.equals("CU")) {
            return true;
        }
        ZonedDateTime t = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), ZONE);
        return t.getDayOfWeek().getValue() <= 5 && t.getHour() >= 9 && t.getHour() < 15;
    }

    String nextTradeTime(Contract contract, long now) {
        if (inTradeTime(contract, now) || closed.contains(contract.commodityId)) {
            return inTradeTime(contract, now) ? "" : "待定";
        }
        ZonedDateTime t = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), ZONE);
        ZonedDateTime next = t.getHour() < 9 ? t.withHour(9).withMinute(0) : t.plusDays(1).withHour(9).withMinute(0);
        while (next.getDayOfWeek().getValue() > 5) {
            next = next.plusDays(1);
        }
        return String.format("%tF 09:00", next);
    }

    void checkOpen(Contract contract) {
        if (!inTradeTime(contract, System.currentTimeMillis())) {
            throw new Fail(1, contract.name + "已休市");
        }
    }

    /** The price at a moment: slow and fast waves around the base, on the contract's price unit. */
    BigDecimal price(Contract contract, long millis) {
        double s = millis / 1000.0 + contract.commodityId.hashCode() * 977;
        double factor = 1 + 0.02 * Math.sin(2 * Math.PI * s / 86400) + 0.006 * Math.sin(2 * Math.PI * s / 3600)
                + 0.002 * Math.sin(2 * Math.PI * s / 97);
        BigDecimal raw = BigDecimal.valueOf(contract.base * factor);
        return raw.divide(contract.unit, 0, RoundingMode.HALF_UP).multiply(contract.unit).setScale(contract.places);
    }

    BigDecimal price(Contract contract) {
        return price(contract, System.currentTimeMillis());
    }

    Map<String, Object> quote(Contract contract, long now) {
        long dayStart = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), ZONE).toLocalDate()
                .atStartOfDay(ZONE).toInstant().toEpochMilli();
        BigDecimal open = price(contract, dayStart);
        BigDecimal latest = price(contract, now);
        BigDecimal high = latest;
        BigDecimal low = latest;
        for (long t = dayStart; t < now; t += 60000) {
            BigDecimal p = price(contract, t);
            high = high.max(p);
            low = low.min(p);
        }
        BigDecimal change = latest.subtract(open);
        return obj("commodityId", contract.commodityId, "contractCode", contract.commodityId, "contractName",
                contract.name, "name", contract.name, "latestPrice", latest, "changeAmount", change, "changeRate",
                percent(change, open), "openPrice", open, "highestPrice", high, "lowestPrice", low, "amplitude",
                percent(high.subtract(low), open), "inTradeTime", inTradeTime(contract, now), "sort",
                contracts.indexOf(contract) + 1, "nextTradeTime", nextTradeTime(contract, now), "time", now);
    }

    static BigDecimal percent(BigDecimal part, BigDecimal whole) {
        return part.multiply(BigDecimal.valueOf(100)).divide(whole, 2, RoundingMode.HALF_UP);
    }

    Map<String, Object> skuJson(Sku sku) {
        Contract c = sku.contract;
        return obj("skuId", sku.skuId, "commodityId", c.commodityId, "name", c.name + sku.weight.toPlainString()
                + (c.code.equals("OIL") ? "桶" : "克"), "shopName", c.name + "实物" + sku.weight.toPlainString(),
                "iconUrl", "", "vip", sku.vip, "canDeliver", !c.code.equals("OIL"), "weight", sku.weight,
                "shopWeight", sku.weight, "prePay", sku.prePay, "commission", sku.commission, "discount",
                BigDecimal.ONE, "pointCouponRate", Sku.POINT_RATE, "tradeNum", BigDecimal.valueOf(10),
                "followPointBack", BigDecimal.valueOf(5), "followActNum", BigDecimal.ONE, "profitLimit", sku.stop(2),
                "defaultProfit", sku.stop(0.5), "exchangeDefaultProfit", sku.stop(0.5), "lossLimit", sku.stop(0.9),
                "defaultLoss", sku.stop(0.5), "exchangeDefaultLoss", sku.stop(0.5), "price", price(c).multiply(sku.weight));
    }

    void routes(Map<String, Handler> r) {
        r.put("commodity/list", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Contract c : contracts) {
                list.add(obj("commodityId", c.commodityId, "contractCode", c.commodityId, "contractName", c.name, "name",
                        c.name, "minPriceUnit", c.unit, "quoteDecimalPlace", c.places));
            }
            return list;
        });
        r.put("commodity/channel/list", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] channel : CHANNELS) {
                list.add(obj("channelCode", channel[0], "channelName", channel[1]));
            }
            return list;
        });
        // All quotes, or a channel's when channelCode is given.
        r.put("commodity/price/list", q -> {
            long now = System.currentTimeMillis();
            List<String> codes = null;
            for (String[] channel : CHANNELS) {
                if (channel[0].equals(q.str("channelCode"))) {
                    codes = List.of(channel).subList(2, channel.length);
                }
            }
            if (q.str("channelCode") != null && codes == null) {
                throw new Fail(1, "栏目不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Contract c : contracts) {
                if (codes == null || codes.contains(c.code)) {
                    list.add(quote(c, now));
                }
            }
            return list;
        });
        r.put("commodity/sku/list", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Contract c : contracts) {
                if (q.str("commodityId") == null || c.commodityId.equals(q.str("commodityId"))) {
                    c.skus.forEach(sku -> list.add(skuJson(sku)));
                }
            }
            return list;
        });
        // Candles of the period given in seconds (60 = one minute), the newest last.
        r.put("commodity/kline", q -> {
            Contract c = contract(q.need("commodityId"));
            long step = q.integer("period", 60) * 1000L;
            int count = Math.min(500, q.integer("count", 60));
            long end = System.currentTimeMillis() / step * step;
            List<Map<String, Object>> candles = new ArrayList<>();
            for (long t = end - (count - 1) * step; t <= end; t += step) {
                BigDecimal high = null;
                BigDecimal low = null;
                for (int i = 0; i <= 4; i++) {
                    BigDecimal p = price(c, t + step * i / 4);
                    high = high == null ? p : high.max(p);
                    low = low == null ? p : low.min(p);
                }
                candles.add(obj("time", t, "open", price(c, t), "close", price(c, Math.min(t + step,
                        System.currentTimeMillis())), "high", high, "low", low));
            }
            return candles;
        });
    }
}
