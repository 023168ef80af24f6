/*
 * Formats amounts, percents, point distances and buy directions as plain strings or
 * SpannableStrings. A null amount generally becomes the funds_default_text placeholder. The
 * colored variants strip trailing zeros first, then pick color_rise for zero or positive and
 * color_fall for negative. Direction code 1 means rise, and any other value is treated as fall.
 */
package com.valvidex.invest.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.valvidex.invest.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceFormatter {



    public static String toDisplayText(Context context, BigDecimal amount) {

        if (amount == null) {
            return context.getString(R.string.funds_default_text);
        }
        // Keeps the scale as given, so 1.50 prints as "1.50".
        return amount.toPlainString();
    }
    public static String formatAmountText(Context context, BigDecimal amount,boolean isStrip) {

        if (amount == null) {
            return context.getString(R.string.funds_default_text);
        }
        // With isStrip, 1.50 gives "1.5" and 100.00 gives "100"; toPlainString prevents the "1E+2"
        // form.
        return isStrip ? amount.stripTrailingZeros().toPlainString() : amount.toPlainString();
    }

    /**
     * 格式化百分比
     */
    public static String formatPercent(BigDecimal percent) {
        if (percent == null) {
            return "";
        }
        // The % pattern multiplies by 100, so 0.1234 gives "+12.34%", 0 gives "+0%" and -0.05
        // gives "-5%"; the minus sign comes from DecimalFormat itself.
        String pattern = percent.signum() >= 0 ? "+0.##%" : "0.##%";
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(percent);
    }

    public static BigDecimal calculateAmount(BigDecimal unitValue, int tradeQty, BigDecimal price) {
        return calculateAmountWithRate(unitValue, tradeQty, price, BigDecimal.ONE);
    }

    public static BigDecimal calculateAmountWithRate(BigDecimal unitValue, int tradeQty, BigDecimal price, BigDecimal rate) {
        // Multiplies all four factors, then rounds half up to two decimals: 0.5 × 3 × 1.111 × 1 =
        // 1.6665, which gives 1.67.
        return unitValue
                .multiply(BigDecimal.valueOf(tradeQty))
                .multiply(price)
                .multiply(rate)
                .setScale(2, RoundingMode.HALF_UP);
    }

    public static SpannableString toSignedColoredText(Context context, BigDecimal amount) {
        return toSignedColoredTextWithPrefix(context, amount, null);
    }

    public static SpannableString toSignedColoredTextWithPrefix(
            Context context,
            BigDecimal amount,
            String prefix
    ) {
        if (amount == null) {
            return new SpannableString(context.getString(R.string.funds_default_text));
        }
        // Stripping first means 2.50 shows as "+2.5"; zero is always written as "0" with no sign,
        // and -3 as "-3".
        BigDecimal value = amount.stripTrailingZeros();
        SpannableString spannable = new SpannableString(
                (prefix != null ? prefix : "") +
                        (value.signum() > 0 ? "+" : "") +
                        (value.signum() == 0 ? "0" : value.toPlainString())
        );
        // Zero takes the rise color even though it gets no "+".
        int color = ContextCompat.getColor(
                context,
                value.signum() >= 0 ? R.color.color_rise : R.color.color_fall
        );
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    public static SpannableString toYuanColoredText(Context context, BigDecimal amount) {
        if (amount == null) {
            return new SpannableString(context.getString(R.string.funds_default_text));
        }
        BigDecimal value = amount.stripTrailingZeros();
        // Unlike toSignedColoredText, zero here does get a sign, so 0 gives "+0元" and -3.50 gives
        // "-3.5元".
        SpannableString spannable = new SpannableString(
                (value.signum() < 0 ? "" : "+") +
                        (value.signum() == 0 ? "0" : value.toPlainString()) +
                        "元"
        );
        int color = ContextCompat.getColor(
                context,
                value.signum() >= 0 ? R.color.color_rise : R.color.color_fall
        );
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    public static SpannableString toSignedPlainText(Context context, BigDecimal amount) {
        if (amount == null) {
            return new SpannableString(context.getString(R.string.funds_default_text));
        }
        BigDecimal value = amount.stripTrailingZeros();
        // Same text as toSignedColoredText without a prefix, but with no color span.
        return new SpannableString(
                "" +
                        (value.signum() > 0 ? "+" : "") +
                        (value.signum() == 0 ? "0" : value.toPlainString())
        );
    }

    public static String formatPointsDiff(Context context, BigDecimal profitLossPrice, BigDecimal unitPrice) {
        if(profitLossPrice == null || profitLossPrice.compareTo(BigDecimal.ZERO) == 0){
            return context.getResources().getString(R.string.trade_profit_loss_not_setting);
        }else {
            // A null or zero price means not set; otherwise |price| / unitPrice is truncated, so
            // 25 with unit 10 gives "2点". unitPrice must be non-zero or divide throws
            // ArithmeticException.
            return  profitLossPrice.abs().divide(unitPrice, 0,RoundingMode.DOWN).intValue() + "点";
        }
    }

    public static String formatPointsDiffValue(Context context, BigDecimal profitLossPrice, BigDecimal openPrice, BigDecimal unitPrice) {
        if(profitLossPrice == null || profitLossPrice.compareTo(BigDecimal.ZERO) == 0){
            return context.getResources().getString(R.string.trade_profit_loss_not_setting);
        }else {
            // Measures distance from openPrice: profit 105, open 100, unit 2 gives 5 / 2 truncated
            // to "2", with no suffix.
            return "" + profitLossPrice.subtract(openPrice).abs().divide(unitPrice, 0,RoundingMode.DOWN).intValue();
        }
    }

    public static String formatPointsDiffWithScale(Context context, BigDecimal profitLossPrice, BigDecimal openPrice,BigDecimal unitPrice) {
        if(profitLossPrice == null || profitLossPrice.compareTo(BigDecimal.ZERO) == 0){
            return context.getResources().getString(R.string.trade_profit_loss_not_setting);
        }else {

            // Same arithmetic as formatPointsDiffValue, with "点" appended.
            return profitLossPrice.subtract(openPrice).abs().divide(unitPrice, 0,RoundingMode.DOWN).intValue() + "点";
        }
    }

    public static SpannableString toOrangeColoredText(Context context, BigDecimal amount) {
        return toOrangeColoredTextWithPrefix(context, amount, null);
    }

    public static SpannableString toOrangeColoredTextWithPrefix(
            Context context,
            BigDecimal amount,
            String prefix
    ) {
        if (amount == null) {
            return new SpannableString(context.getString(R.string.funds_default_text));
        }
        // Zero gets no "+" here and is not replaced by a literal "0".
        BigDecimal value = amount.stripTrailingZeros();
        SpannableString spannable = new SpannableString(
                (prefix != null ? prefix : "") +
                        (value.signum() > 0 ? "+" : "") + value.toPlainString()
        );
        // Non-negative values use the orange color instead of color_rise.
        int color = ContextCompat.getColor(
                context,
                value.signum() >= 0 ? R.color.color_FE9735 : R.color.color_fall
        );
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static BigDecimal calculateDirectionalDiff(int direction, BigDecimal pointPrice, BigDecimal spotPrice) {
        // For direction 1, point 100 and spot 103 give 3; any other direction gives -3.
        return direction == 1 ? spotPrice.subtract(pointPrice) : pointPrice.subtract(spotPrice);
    }

    public static String getBuyDirectionText(Context context, int direction) {
        return context.getString(direction == 1 ? R.string.buy_rise : R.string.buy_fall);
    }

    public static SpannableString toBuyDirectionColoredText(Context context, int direction) {
        // The label and its color both follow the same direction == 1 test.
        SpannableString spannable = new SpannableString(getBuyDirectionText(context, direction));
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(
                        context,
                        direction == 1 ? R.color.color_rise : R.color.color_fall
                )),
                0,
                spannable.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    // 方向为1时返回0，否则返回1
    public static int directionToIndex(int direction) {
        return direction == 1 ? 0 : 1;
    }
}
