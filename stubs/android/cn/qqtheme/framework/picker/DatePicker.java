// Stand-in for AndroidPicker (not served by any registry): DatePicker, written from its callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** A dialog of year, month and day wheels within a date range. */
public class DatePicker {
    private final Activity activity;
    private Dialog dialog;
    private NumberPicker yearView, monthView, dayView;
    private TextView titleView;
    private CharSequence title = "";
    private boolean canceledOnTouchOutside = true, useWeight, resetWhileWheel = true;
    private int topPadding;
    private int[] start = {1970, 1, 1}, end = {2100, 12, 31};
    private int year = 1970, month = 1, day = 1;
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** Whether turning a wheel sets the wheels after it back to their first value. */
    public void setResetWhileWheel(boolean reset) {
        resetWhileWheel = reset;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(CharSequence text) {
        title = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return String.format("%02d", month);
    }

    public String getSelectedDay() {
        return String.format("%02d", day);
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(activity);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // This stub's bar holds only the title and a confirm button, unlike AndroidPicker,
            // whose popup header also has a cancel button.
            Button ok = new Button(activity);
            ok.setText("确定");
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                if (pickListener != null) {
                    pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            });
            bar.addView(ok);
            root.addView(bar);
            LinearLayout wheels = new LinearLayout(activity);
            wheels.setPadding(0, topPadding, 0, 0);
            wheels.setGravity(Gravity.CENTER_HORIZONTAL);
            yearView = wheel(wheels);
            monthView = wheel(wheels);
            dayView = wheel(wheels);
            root.addView(wheels);
            yearView.setMinValue(start[0]);
            yearView.setMaxValue(end[0]);
            yearView.setValue(year);
            yearView.setOnValueChangedListener((p, old, value) -> {
                year = value;
                fit(resetWhileWheel, resetWhileWheel);
                if (wheelListener != null) {
                    wheelListener.onYearWheeled(value - start[0], getSelectedYear());
                }
            });
            monthView.setOnValueChangedListener((p, old, value) -> {
                month = value;
                fit(false, resetWhileWheel);
                if (wheelListener != null) {
                    wheelListener.onMonthWheeled(value - p.getMinValue(), getSelectedMonth());
                }
            });
            dayView.setOnValueChangedListener((p, old, value) -> {
                day = value;
                if (wheelListener != null) {
                    wheelListener.onDayWheeled(value - p.getMinValue(), getSelectedDay());
                }
            });
            fit(false, false);
            dialog.setContentView(root);
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private NumberPicker wheel(LinearLayout wheels) {
        // Each wheel is the platform NumberPicker showing two-digit values, unlike AndroidPicker,
        // which draws its own WheelView.
        NumberPicker picker = new NumberPicker(activity);
        picker.setFormatter(value -> String.format("%02d", value));
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(picker, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return picker;
    }

    /** Limits the month and day wheels to the range and to the length of the month. */
    private void fit(boolean resetMonth, boolean resetDay) {
        int monthMin = year == start[0] ? start[1] : 1, monthMax = year == end[0] ? end[1] : 12;
        month = resetMonth ? monthMin : Math.max(monthMin, Math.min(monthMax, month));
        int dayMin = year == start[0] && month == start[1] ? start[2] : 1;
        int dayMax = year == end[0] && month == end[1] ? end[2]
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day = resetDay ? dayMin : Math.max(dayMin, Math.min(dayMax, day));
        set(monthView, monthMin, monthMax, month);
        set(dayView, dayMin, dayMax, day);
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }
}
