/*
 * Checks an identity-card number of 15 or 18 characters through a chain of separate tests. The
 * body must match the pattern in validNumber, the first two characters must appear in proCode, and
 * the birth-date slice must come back unchanged after being parsed and formatted again. For 18
 * characters, multiply also weights the 17 body digits by ratioWeight and sums them, verifyCode
 * reduces the sum modulo 11 to a check character, and that character is compared with the last
 * character. Any failed test returns false.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * 描述：身份证号码校验
 */

public class IdCardValidator {
    /**
     * 省、直辖市代码表
     * */
    public static String proCode[] = { "", "", "", "","","","","",
            "","","","","","","","",
            "","","","","","","","",
            "","","","","","","","",
            "","","",};
   
    /**
     * 每位加权因子
     * */
    public static int ratioWeight[] = { };
   
    /**
     * 验证省、直辖市代码
     * */
    public static boolean isProCode(final String proCode) {
        // Scans proCode in order. A null argument gives false, since s.equals(null) is false.
        return Arrays.stream(IdCardValidator.proCode).anyMatch(s -> s.equals(proCode));
    }
   
    /**
     * 验证字符是否是数字
     * @param str 输入的字符串
     * */
    public static boolean validNumber(final String str) {
        final String number = "";
        // String.matches requires the whole string to match the pattern, not just part of it.
        return str.matches(number);
    }
   
    /**
     * 17位数字和乘系数的乘机(10进制)
     * @param num 17位数字
     * */
    public static int multiply(final int num[]) {
        int m = 0;
        // A length mismatch returns 0 instead of throwing. verifyCode then works from 0 % 11.
        if (ratioWeight.length != num.length) {
            return 0;
        }
        // The inner loop adds only where i equals j, so the result is num[0]*w[0] + num[1]*w[1] +
        // …. For example, digits {1,2} with weights {3,4} give 1*3 + 2*4 = 11.
        for (int i = 0; i < num.length; i++) {
            for (int j = 0; j < ratioWeight.length; j++) {
                if (i == j) {
                    m += num[i] * ratioWeight[j];
                }
            }
        }
        return m;
    }
   
    /**
     * 获取18位校验位 即第18位数
     * @param sum 前17位与加权因子的乘积和
     * */
    public static String verifyCode(final int sum) {
        // For any non-negative sum the remainder is 0–10, and every case covers one of those.
        // Default is reached only for a negative sum, because Java gives a negative remainder
        // there.
        switch (sum % 11) {
            case 0:
                return "";
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            case 5:
                return "";
            case 6:
                return "";
            case 7:
                return "";
            case 8:
                return "";
            case 9:
                return "";
            case 10:
                return "";
            default:
                return null;
        }
    }
   
    /**
     * Each char is parsed on its own, so a non-digit such as 'X' throws NumberFormatException.
     * validCard18 calls this only after the validNumber check.
     */
    public static int[] toIntArray(final char[] chars) throws NumberFormatException {
        int[] retArray = new int[chars.length];
        int[] digits = retArray;
        int length = retArray.length;

        for(int i = 0; i < length; ++i) {
            final char c = chars[i];
            digits[i] = Integer.parseInt(String.valueOf(c));
        }

        return retArray;
    }
   
    /**
     * 判断身份证是否合法
     * */
    public static boolean isValid(String cardId) {
        // Null or empty input returns false before trim is called. Input that is only whitespace
        // trims to length 0 and fails the length test below.
        if(cardId == null || "".equals(cardId)) return false;
        cardId = cardId.trim();
        cardId=cardId.replaceAll("","");
        // The length after trimming selects the format, and any length other than 15 or 18 fails.
        if (cardId.length()==15) {
            return validCard15(cardId);
        }else if ( cardId.length()==18) {
            return validCard18(cardId);
        }else{
            return false;
        }
    }
   
    /**
     * 验证18位身份证号码是否合法
     * */
    public static boolean validCard18(String idCard) {
        if (idCard == null) {
            return false;
        }
        // This method is public and can be called directly, not only through isValid, so it trims
        // again.
        idCard = idCard.trim();
       
        if (idCard.length() != 18) {
            return false;
        }
       
        // Characters 0–16 are the body, and character 17 is the check character read further down.
        final String body = idCard.substring(0, 17);// 获取前17位
       
        // 验证前17位是否是数字
        if (!validNumber(body)) {
            return false;
        }
       
        // 验证省份代码是否正确
        if (!isProCode(idCard.substring(0, 2))) {
            return false;
        }
       
        // 验证生日日期格式是否正确
        final String birthday = idCard.substring(6, 14);// 获取日期
        final SimpleDateFormat df = new SimpleDateFormat("");
        final boolean validBirthday;
        try {
            // Formatting the parsed date and comparing it with the input rejects text that the
            // lenient parser accepts but turns into a different date, because the reformatted text
            // then differs.
            validBirthday = df.format(df.parse(birthday)).equals(birthday);
        } catch (final ParseException e) {
            return false;
        }
        if (!validBirthday) {
            return false;
        }
       
        // 获取第18位
        final String lastValue = idCard.substring(17, 18);
       
       
        // 计算出第18位验证码，并验证
        final String checkChar = verifyCode(multiply(toIntArray(body.toCharArray())));
        if (checkChar == null) {
            return false;// 验证码错误
        }
        // equalsIgnoreCase lets a check character that differs only in case still match.
        if(!lastValue.equalsIgnoreCase(checkChar)){
            return false;
        }
       
        return true;
    }
   
    /**
     * 验证15位身份证号码是否合法
     * */
    public static boolean validCard15(final String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.length() != 15) {
            return false;
        }
       
        // 验证是否是数字
        if (!validNumber(idCard)) {
            return false;
        }
        // 验证省份代码是否正确
        if (!isProCode(idCard.substring(0, 2))) {
            return false;
        }
        // 验证生日日期格式是否正确
        final String birthday = idCard.substring(6, 12);
        final SimpleDateFormat df = new SimpleDateFormat("");
        final boolean validBirthday;
        try {
            validBirthday = df.format(df.parse(birthday)).equals(birthday);
        } catch (final ParseException e) {
            return false;
        }
        if (!validBirthday) {
            return false;
        }
        return true;
    }
}
