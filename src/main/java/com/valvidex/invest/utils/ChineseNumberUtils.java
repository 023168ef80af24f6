package com.valvidex.invest.utils;

import java.math.BigDecimal;

public class ChineseNumberUtils {

  /**
   * Indexed by digit position within a group of four, counted from the right; GROUP_NAMES closes
   * each group of four: 120000 gives 一十二万.
   */
  static String[] UNIT_NAMES = {"", "十", "百", "千"};
  static String[] GROUP_NAMES = {"", "万", "亿", "万亿", "亿亿"};
  static char[] DIGIT_CHARS = new char[]{'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

  public static String toChineseAmount(double num){
    // Written out in full, with at least one decimal: 12.5 gives "12.5", so intPart is 12 and
    // decimalPart is 5, and 1.0E7 gives "10000000.0".
    BigDecimal value = BigDecimal.valueOf(num).stripTrailingZeros();
    String total = value.setScale(Math.max(value.scale(), 1)).toPlainString();
    int dotIndex = total.indexOf(".");
    long intPart = Long.valueOf(total.substring(0,dotIndex));//小数点前的整数部分
    String decimalPart = total.substring(dotIndex + 1);//小数点后的部分, with its leading zeros: 1.05 gives 一.零五
    return numberToChinese(intPart)+"."+digitsToChinese(decimalPart);
  }
  /**
   * Reads digits one by one without units: 25 gives 二五.
   */
  public static String digitsToChinese(int num){
    return digitsToChinese(String.valueOf(num));
  }
  private static String digitsToChinese(String digits){
    char[] val = digits.toCharArray();
    int len = val.length;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < len; i++) {
      Integer vi = Integer.valueOf("" + val[i]);
      sb.append(DIGIT_CHARS[vi]);
    }
    return sb.toString();
  }
  public static String numberToChinese(long num) {
    if (num == 0) {
      return String.valueOf(DIGIT_CHARS[0]);
    }
    char[] val = String.valueOf(num).toCharArray();
    int len = val.length;

    StringBuilder sb = new StringBuilder();
    boolean pendingZero = false;
    boolean groupHasDigit = false;
    for (int i = 0; i < len; i++) {
      Integer vi = Integer.valueOf("" + val[i]);
      int position = len - 1 - i;
      if (vi == 0) { // A run of zeros becomes one 零, and only before a later digit: 1005 gives 一千零五, 10 gives 一十.
        pendingZero = true;
      } else {
        if (pendingZero) {
          sb.append(DIGIT_CHARS[0]);
          pendingZero = false;
        }
        sb.append(DIGIT_CHARS[vi]);
        sb.append(UNIT_NAMES[position % 4]);
        groupHasDigit = true;
      }
      if (position % 4 == 0 && groupHasDigit) {
        sb.append(GROUP_NAMES[position / 4]);
        groupHasDigit = false;
      }
    }
    return sb.toString();
  }
}
