/*
 * A bottom dialog with three wheels for year, month and day, built through Builder, that never
 * lets the user pick a date past a latest date (today unless changed). updateRange limits the
 * months in the latest year and limits the days to the real length of the shown month, and stops
 * at the latest day in the latest month. It runs while create() sets the start values and again on
 * every year or month change. Confirm reports the three wheel values; cancel calls the listener's
 * onCancel.
 */
package com.syroro.app.view.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.List;

/**
 * 年、月、日三列的日期选择框，最晚可选到 maxYear-maxMonth-maxDay（默认今天）
 */
public class DatePickerDialog extends PickerDialog {

    /**
     * Earliest year on the year wheel.
     */
    private static final int MIN_YEAR = 1900;

    private DatePickerDialog(Context context, View picker, Runnable onCancel, Runnable onSure) {
        super(context, "取消", picker, onCancel, onSure);
    }

    public static class Builder {

        private final Context context;
        private OnDateSelectedListener listener;
        private int maxYear;
        private int maxMonth;
        private int maxDay;
        /** 选中项，均为从 1 起的序号：年 selectYear+1，月 selectMonth+1，日 selectDay+1 */
        private int selectYear;
        private int selectMonth;
        private int selectDay;

        public Builder(Context context) {
            this.context = context;
            // Today's date as [year, month, day], parsed from its yyyy-MM-dd text.
            List<Integer> today = DateUtil.getDateForString(DateUtil.getToday());
            maxYear = today.get(0);
            maxMonth = today.get(1);
            maxDay = today.get(2);
            // With the +1 added in create(), this default puts the year wheel on the latest year.
            // Month and day default to 0, meaning January and the 1st.
            selectYear = maxYear - 1;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        /**
         * Unlike the other setters, these return nothing, so they cannot be chained; they take
         * effect only if called before create().
         */
        public void setMaxYear(int maxYear) {
            this.maxYear = maxYear;
        }

        public void setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
        }

        public void setMaxDay(int maxDay) {
            this.maxDay = maxDay;
        }

        public DatePickerDialog create() {
            final NumberPicker yearPicker = newPicker(MIN_YEAR, maxYear);
            final NumberPicker monthPicker = newPicker(1, 12);
            final NumberPicker dayPicker = newPicker(1, 31);
            // The year is set first, with the ranges updated between steps, so the month and day
            // are each set within the range that applies to the year and month already chosen.
            yearPicker.setValue(selectYear + 1);
            updateRange(yearPicker, monthPicker, dayPicker);
            monthPicker.setValue(selectMonth + 1);
            updateRange(yearPicker, monthPicker, dayPicker);
            dayPicker.setValue(selectDay + 1);
            NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRange(yearPicker, monthPicker, dayPicker);
                }
            };
            // Only year and month changes move the ranges; day changes need no update.
            yearPicker.setOnValueChangedListener(onChange);
            monthPicker.setOnValueChangedListener(onChange);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(yearPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            layout.addView(monthPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            layout.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return new DatePickerDialog(context, layout, new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // Reports the real year, a 1-based month and a 1-based day, for example {2000,
                    // 2, 29}.
                    listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                }
            });
        }

        private NumberPicker newPicker(int min, int max) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            return picker;
        }

        /**
         * 按当前年、月限定月份和天数：本月天数，且不晚于最晚日期
         */
        private void updateRange(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
            int year = yearPicker.getValue();
            // In the latest year the months stop at maxMonth; every other year allows all 12.
            monthPicker.setMaxValue(year == maxYear ? maxMonth : 12);
            // Read after the month range is narrowed, so the day count uses the month the wheel
            // now shows.
            int month = monthPicker.getValue();
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields so only the set year and month count. Calendar
            // months start at 0, hence month - 1.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            // The real month length, with leap years included: year 2000, month 2 gives 29; year
            // 1900, month 2 gives 28.
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (year == maxYear && month == maxMonth) {
                // In the latest month the days stop at maxDay; for example, maxDay 15 cuts a
                // 31-day month to 15.
                days = Math.min(days, maxDay);
            }
            dayPicker.setMaxValue(days);
        }
    }

    public interface OnDateSelectedListener {
        /**
         * @param dates [年, 月, 日]，月、日从 1 起
         */
        void onDateSelected(int[] dates);

        void onCancel();
    }
}
