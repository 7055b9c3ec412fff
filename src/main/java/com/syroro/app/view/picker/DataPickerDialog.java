/*
 * A bottom picker dialog with one wheel of strings, built through Builder. create() fills a
 * NumberPicker whose values are list indices, shown as the strings. It then hands PickerDialog two
 * actions: cancel calls the listener's onCancel, and confirm reports the chosen string and its
 * index.
 */
package com.syroro.app.view.picker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单列选择框（学历、职业等）
 */
public class DataPickerDialog extends PickerDialog {

    /**
     * Private, so instances come only from Builder.create().
     */
    private DataPickerDialog(Context context, String cancelText, View picker, Runnable onCancel, Runnable onSure) {
        super(context, cancelText, picker, onCancel, onSure);
    }

    public static class Builder {

        private final Context context;
        private List<String> data;
        private int selection;
        private String title = "取消";
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<String> data) {
            this.data = data;
            return this;
        }

        /** 默认选中的位置 */
        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        /** 左上角（取消处）的文字 */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public DataPickerDialog create() {
            final NumberPicker picker = new NumberPicker(context);
            // Stops the wheel's inner text field from taking focus, so values are chosen by
            // scrolling.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The wheel stops at the first and last items instead of looping.
            picker.setWrapSelectorWheel(false);
            // Ranges are set only for a non-empty list. Values are indices from 0 to size - 1; for
            // example, three items give 0..2, each shown as its string.
            if (!data.isEmpty()) {
                picker.setDisplayedValues(data.toArray(new String[data.size()]));
                picker.setMinValue(0);
                picker.setMaxValue(data.size() - 1);
                // Set after the range so the index is applied within 0..size - 1.
                picker.setValue(selection);
            }
            return new DataPickerDialog(context, title, picker, new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            }, new Runnable() {
                @Override
                public void run() {
                    // 没有可选项时确定只是关闭
                    if (!data.isEmpty()) {
                        // The wheel value is also the position in data, so it serves as both the
                        // lookup key and the reported index.
                        listener.onDataSelected(data.get(picker.getValue()), picker.getValue());
                    }
                }
            });
        }
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int index);

        void onCancel();
    }
}
