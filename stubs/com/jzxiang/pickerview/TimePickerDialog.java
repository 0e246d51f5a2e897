// Stand-in for the jzxiang TimePickerDialog (not served): Android's DatePicker within min/max; the sure button hands the date picked to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener callBack;
    private String cancel = "取消", sure = "确定", title = "";
    private long min, max = Long.MAX_VALUE, current = System.currentTimeMillis();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker picker = new DatePicker(requireContext());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(min, Math.min(max, current)));
        if (min > 0) picker.setMinDate(min);
        if (max < Long.MAX_VALUE) picker.setMaxDate(max);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return new AlertDialog.Builder(requireContext()).setTitle(title).setView(picker).setNegativeButton(cancel, null)
                .setPositiveButton(sure, (d, w) -> {
                    c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    current = c.getTimeInMillis();
                    if (callBack != null) callBack.onDateSet(this, current);
                }).create();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancel = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sure = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.title = text;
            return this;
        }

        /**
         * The label setters here and setCyclic, setThemeColor, setType and the wheel setters
         * further down ignore their argument. This stub always shows Android's date picker,
         * whereas the library draws scrolling wheels with the columns the Type names, styled by
         * those values.
         */
        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            dialog.min = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            dialog.max = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            dialog.current = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            return this;
        }

        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
