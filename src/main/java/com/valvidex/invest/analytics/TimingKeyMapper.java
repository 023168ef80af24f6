/*
 * Maps product codes, home modules and menu labels to timing keys and records them through the
 * AnalyticsTracker singleton. skuTimingKey and timingKeyForCode only build strings. trackTabEvent
 * and trackMenuClick pick a TimingKeys constant and pass it to recordTiming. recordAmount sends a
 * BigDecimal under a key instead of a bare count.
 */
package com.valvidex.invest.analytics;

import com.syw.base.utils.storage.SpUtils;
import com.valvidex.invest.enums.HomeModuleType;
import com.valvidex.invest.manager.AnalyticsTracker;

import java.math.BigDecimal;

public class TimingKeyMapper {

    /**
     * Builds quotation_<product>_skuNN_times from a product code and a position. Example: code
     * 100200018 with index 2 gives product ag and suffix sku03, so quotation_ag_sku03_times; an
     * unlisted code with index 7 gives quotation_unknown_sku00_times.
     */
    public static String skuTimingKey(String code, int index) {
        String product = "unknown";

        // A switch on a String calls code.hashCode(), so a null code throws NullPointerException
        // here; unmatched codes keep the unknown default.
        switch (code) {
            case "100200020":
                product = "au";
                break;
            case "100200018":
                product = "ag";
                break;
            case "100200034":
                product = "zn";
                break;
            case "100200024":
                product = "cu";
                break;
            case "100200022":
                product = "pd";
                break;
            case "100200026":
                product = "ni";
                break;
            case "100200030":
                product = "bean";
                break;
            case "100200028":
                product = "corn";
                break;
            case "100200032":
                product = "wheat";
                break;
        }
        // indexes 0..4 map to sku01..sku05, any other index to sku00
        String timingKey = "quotation_" + product + "_sku00_times";
        switch (index) {
            case 0:
                timingKey = "quotation_" + product + "_sku01_times";
                break;
            case 1:
                timingKey = "quotation_" + product + "_sku02_times";
                break;
            case 2:
                timingKey = "quotation_" + product + "_sku03_times";
                break;
            case 3:
                timingKey = "quotation_" + product + "_sku04_times";
                break;
            case 4:
                timingKey = "quotation_" + product + "_sku05_times";
                break;
        }
        return timingKey;
    }

    /**
     * Returns the plain per-product key, e.g. 100200024 gives quotation_cu_times, which is
     * skuTimingKey's result without the _skuNN part.
     */
    public static String timingKeyForCode(String code) {
        // Null yields an empty string while an unmatched code yields unknown, so callers can tell
        // the two apart.
        if (code == null) return "";
        switch (code) {
            case "100200020":
                return TimingKeys.quotationAuTimes;
            case "100200018":
                return TimingKeys.quotationAgTimes;
            case "100200024":
                return TimingKeys.quotationCuTimes;
            case "100200034":
                return TimingKeys.quotationZnTimes;
            case "100200022":
                return TimingKeys.quotationPdTimes;
            case "100200026":
                return TimingKeys.quotationNiTimes;
            case "100200028":
                return TimingKeys.quotationCornTimes;

            case "100200030":
                return TimingKeys.quotationBeanTimes;

            case "100200032":
                return TimingKeys.quotationWheatTimes;
        }
        return "unknown";
    }

    /**
     * Only HOME_MALL, NEWS and ANALYSIS record a count; other modules record nothing, and a null
     * module throws NullPointerException because an enum switch calls ordinal().
     */
    public static void trackTabEvent(HomeModuleType module) {
        switch (module) {
            case HOME_MALL:
                TimingKeyMapper.recordTiming(TimingKeys.homeMallTimes);
                break;
            case NEWS:
                TimingKeyMapper.recordTiming(TimingKeys.homeHotNewsTabTimes);
                break;
            case ANALYSIS:
                TimingKeyMapper.recordTiming(TimingKeys.homeExpertTabTimes);
                break;
            default:
                break;
        }
    }

    /**
     * Records a bare count through AnalyticsTracker.track, the same call
     * UmengEventTracker.logEvent uses for event names.
     */
    public static void recordTiming(String key){
        AnalyticsTracker.getInstance().track(key);
    }

    /**
     * Unlike recordTiming, sends a numeric value along with the key through recordValue.
     */
    public static void recordAmount(String key, BigDecimal value){
        AnalyticsTracker.getInstance().recordValue(key,value);
    }

    /**
     * Matches label text exactly; several labels share one key, e.g. 抢红包 and 红包雨 both record
     * menuRedEnvelopeTimes.
     */
    public static void trackMenuClick(String menuItemName) {
        // Returns early because a String switch would throw on null.
        if (menuItemName == null) return;
        switch (menuItemName) {
            case "新手学堂":
            case "新手指南":
            case "新手手册":
                TimingKeyMapper.recordTiming(TimingKeys.menuBeginnerGuideTimes);
                // Beginner-guide labels also save the time-diff key name and the current epoch
                // milliseconds under two fixed SpUtils keys, overwriting any earlier pair; no
                // other label writes them.
                SpUtils.putString("key_action_event_name", TimingKeys.menuBeginnerGuideTimeDiff);
                SpUtils.putLong("key_action_event_start", System.currentTimeMillis());
            break;
            case "积分商城":
                TimingKeyMapper.recordTiming(TimingKeys.menuCouponMallTimes);
                break;
            case "代金券":
                TimingKeyMapper.recordTiming(TimingKeys.menuCouponTimes);
                break;
            case "抢红包":
            case "红包雨":
                TimingKeyMapper.recordTiming(TimingKeys.menuRedEnvelopeTimes);
                break;
            case "财经日历":
                TimingKeyMapper.recordTiming(TimingKeys.menuFinanceCalendarTimes);
                break;
            case "重要数据":
                TimingKeyMapper.recordTiming(TimingKeys.menuImportantDataTimes);
                break;
            case "任务中心":
                TimingKeyMapper.recordTiming(TimingKeys.menuTaskCenterTimes);
                break;
            case "零售商城":
                TimingKeyMapper.recordTiming(TimingKeys.menuMallTimes);
                break;
            // Labels not listed record nothing.
            default:
        }
    }

}
