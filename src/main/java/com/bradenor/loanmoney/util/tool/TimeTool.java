/*
 * Parses date strings in the shared formatType pattern into a Date or epoch milliseconds. It also
 * turns the gap between two such strings into a short text that names only the largest nonzero
 * unit (days, hours or minutes), followed by a direction suffix. dateDiff goes through
 * stringToLong and stringToDate and hands the absolute difference to paserTime. A parse failure
 * and a gap under one minute both return the same fallback text.
 */
package com.bradenor.loanmoney.util.tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 封装 通常转成int, string, long, date等形式, 前三者通常用于web数据交互和json传输等情形
 */

public class TimeTool {
    /**
     * Public and mutable; every stringToDate call reads it, so changing it changes parsing for all
     * callers.
     */
    public static String formatType = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param dateStr 甲日期
     * @param dateStrReduced 乙日期
     */
    public static String dateDiff(String dateStr, String dateStrReduced) {//日期计算
        long nd = 1000 * 24 * 60 * 60;//每天毫秒数
        long nh = 1000 * 60 * 60;//每小时毫秒数
        long nm = 1000 * 60;//每分钟毫秒数
        long d1;//第一个时间的毫秒表示
        long d2;//第二个时间的毫秒表示
        long nowMinus;//共差的毫秒
        try {
            d1 = stringToLong(dateStr);
            d2 = stringToLong(dateStrReduced);

            // The first suffix is used when the first date is earlier. Equal dates take the else
            // branch, but their gap is zero, so paserTime returns its fallback text.
            if (d1 < d2) {
                nowMinus = d2 - d1;
                return paserTime(nowMinus, nd, nh, nm, "\u524d");
            } else {
                nowMinus = d1 - d2;
                return paserTime(nowMinus, nd, nh, nm, "\u540e");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return "\u521a\u521a";
        }
    }

    private static String paserTime(long nowMinus, long nd, long nh, long nm, String sufix) {
        // Example: a gap of 9,000,000 ms gives 0 days, 2 hours and 150 - 120 = 30 minutes, so the
        // result is 2 plus the hour unit text and the suffix, and the minutes are dropped.
        long ndCount = nowMinus / (nd);//天数
        long nhCount = nowMinus / (nh) - ndCount * 24;//小时数
        long nmCount = nowMinus / (nm) - ndCount * 24 * 60 - nhCount * 60;//分钟数
        long nsCount = nowMinus / (1000) - ndCount * 24 * 60 * 60 - nhCount * 60 * 60 - nmCount * 60;
        if (ndCount != 0) return ndCount + "\u5929" + sufix;
        else if (nhCount != 0) return nhCount + "\u5c0f\u65f6" + sufix;
        else if (nmCount != 0) return nmCount + "\u5206\u949f" + sufix;
        else return "\u521a\u521a";
    }

    /**
     * @param dateStr
     * @return long 转化
     * @throws ParseException
     */
    public static long stringToLong(String dateStr) throws ParseException {
        Date d = stringToDate(dateStr);
        if (d == null) {
            return 0;
        } else {
            return d.getTime();
        }
    }

    public static Date stringToDate(String dateStr) throws ParseException {
        Date d = null;
        // A new formatter is made on each call because SimpleDateFormat holds mutable state and is
        // not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType, Locale.getDefault());
        d = formatter.parse(dateStr);
        return d;
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }
}
