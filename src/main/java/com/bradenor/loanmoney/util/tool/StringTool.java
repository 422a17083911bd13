package com.bradenor.loanmoney.util.tool;

/**
 * 字符串的处理, 在这里写一些常用的处理
 *
 */
public class StringTool {
    /**
     * 判断字符串是否为null或空串
     *
     * @param str
     * @return true 为null或空串
     */
    public static boolean isEmpty(String str) {
        boolean flag = false;
        // True only for null or length 0. A string of spaces gives false.
        if (null == str || 0 == str.length()) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断一个字符串是否由字母和数字混合组成
     *
     * @param input
     * @return 同时含有字母和数字且只由字母数字组成时返回false, 否则返回true
     */
    public static boolean isNotLetterDigit(String input) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < input.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(input.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(input.charAt(i))) {  //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        // Example: "abc123" returns false, while "abc" and "123" return true. Character.isLetter
        // accepts non-ASCII letters but this regex does not, so such input returns true. A null
        // input throws.
        String regex = "^[a-zA-Z0-9]+$";
        return !(isDigit && isLetter && input.matches(regex)); // 符合 返回false, 不符合true
    }
}
