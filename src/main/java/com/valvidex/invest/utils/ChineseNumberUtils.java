package com.valvidex.invest.utils;

public class ChineseNumberUtils {

  /**
   * Indexed by digit position counted from the right, where index 0 is the ones place.
   */
  static String[] UNIT_NAMES = {"", "十", "百", "千", "万", "十万", "百万", "千万", "亿","十亿","百亿","千亿","万亿"};
  static char[] DIGIT_CHARS = new char[]{'零', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

  public static String toChineseAmount(double num){
    // String.valueOf(12.5) gives "12.5", so intPart is 12 and decimalPart is 5.
    String total = String.valueOf(num);
    int dotIndex = total.indexOf(".");
    int intPart = Integer.valueOf(total.substring(0,dotIndex));//小数点前的整数部分
    int decimalPart = Integer.valueOf(total.substring(dotIndex + 1));//小数点后的部分
    return numberToChinese(intPart)+"."+digitsToChinese(decimalPart);
  }
  /**
   * Reads digits one by one without units: 25 gives 二五.
   */
  public static String digitsToChinese(int num){
    char[] val = String.valueOf(num).toCharArray();
    int len = val.length;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < len; i++) {
      Integer vi = Integer.valueOf("" + val[i]);
      sb.append(DIGIT_CHARS[vi]);
    }
    return sb.toString();
  }
  public static String numberToChinese(int num) {
    char[] val = String.valueOf(num).toCharArray();
    int len = val.length;

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < len; i++) {
      Integer vi = Integer.valueOf("" + val[i]);
      boolean isZero = (vi == 0);

      String unit = UNIT_NAMES[len - 1 - i];
      if (isZero) { // 遇到 0 时要判断前一位是否也是 0，是的话就不要再添加汉字了
        // A run of zeros collapses to one 零: 1005 gives 一千零五.
        if (i == 0 || '0' != val[i - 1]) {
          sb.append(DIGIT_CHARS[vi]);
        }
      } else {
        // 通常情况下（不为 0 时）
        sb.append(DIGIT_CHARS[vi]);
        sb.append(unit);
      }
    }
    return sb.toString();
  }
}
