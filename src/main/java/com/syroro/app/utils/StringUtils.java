/*
 * Parses server timestamps and formats them as relative or calendar text. It also checks phone
 * numbers, turns list slices into JSON and formats durations. Every date helper goes through
 * toDate, which returns null for blank or unparseable input, and each caller then returns "" or -1
 * instead of failing.
 */
package com.syroro.app.utils;

import com.google.gson.Gson;
import com.syroro.app.finals.AppCommonFinal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具类；服务器时间格式为 yyyy-MM-dd HH:mm:ss
 */
public class StringUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String input) {
        // Input made only of whitespace counts as empty.
        return input == null || input.trim().length() == 0;
    }

    /** 手机号：1 开头的 11 位数字 */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    private static Date toDate(String time) {
        if (isEmpty(time)) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made on each call, so no instance is shared between
            // threads, since that class is not thread-safe.
            return new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 刚刚 / x分钟前 / x小时前 / x天前，超过 30 天显示日期 */
    public static String formatSomeAgo(String time) {
        Date date = toDate(time);
        if (date == null) {
            return "";
        }
        // Integer division floors to whole minutes: 59 seconds ago gives 0 and shows 刚刚, and 150
        // minutes shows 2小时前. A future time gives a negative count, which also falls below 1.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return formatYearMonthDay(time);
    }

    /** 2017-05-03 */
    public static String formatYearMonthDay(String time) {
        Date date = toDate(time);
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 2017年05月03日 */
    public static String formatYearMonthDayNew(String time) {
        Date date = toDate(time);
        return date == null ? "" : new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /** 按 format 格式化的当前时间 */
    public static String getDataTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * 问题剩余的小时数（从 addTime 起 AppCommonFinal.QANSWER_TIME 小时），已结束或时间无效为 -1
     */
    public static int getRemainingTime(String addTime) {
        Date date = toDate(addTime);
        if (date == null) {
            return -1;
        }
        long end = date.getTime() + AppCommonFinal.QANSWER_TIME * 3600000L;
        long left = end - System.currentTimeMillis();
        if (left <= 0) {
            return -1;
        }
        // Adding 3599999 before dividing rounds up: 1 ms left counts as 1 hour, and 90 minutes
        // left gives 2.
        return (int) ((left + 3599999L) / 3600000L);
    }

    /** 列表前 size 项转成 JSON 数组文本 */
    public static String getJsonString(List<Map<String, String>> list, int size) {
        // subList throws IndexOutOfBoundsException when size exceeds the list length, so callers
        // must keep size within it.
        return new Gson().toJson(list.subList(0, size));
    }

    /** 秒数转 mm:ss */
    public static String timeParseTOminutes(long seconds) {
        // Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
