/*
 * Small date helpers for the pickers: today's date as yyyy-MM-dd text, that text split into
 * numbers, and the current year. All three read the device clock in the default time zone.
 */
package com.syroro.app.view.picker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择用的日期工具
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd"（月、日可不补零）→ [年, 月, 日]，如 "1990-01-05" → [1990, 1, 5]
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        // Each dash-separated part becomes one number, so the list length follows the input; a
        // part that is not a number throws NumberFormatException.
        for (String part : date.split("-")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }

    /**
     * 今天，格式 "yyyy-MM-dd"
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
