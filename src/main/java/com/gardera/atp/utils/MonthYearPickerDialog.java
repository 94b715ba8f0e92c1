/*
 * A DialogFragment with two NumberPickers: months 1 to 12 shown as English short names, and years
 * from YEARS_BACK years ago up to the current year, both starting at today. OK passes the picked
 * values to the listener given through setListener, and Cancel only closes the dialog. setListener
 * has to be called before the user can press OK.
 */
package com.gardera.atp.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gardera.atp.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a month and a year. OK hands them to the listener as onDateSet(null, year, month, 1) with
 * a 1-based month and the first day, so callers can build a real date from them.
 */
public class MonthYearPickerDialog extends DialogFragment {

    /**
     * With a current year Y, the year picker runs from Y - 10 to Y.
     */
    private static final int YEARS_BACK = 10;

    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_month_year_picker, null);
        NumberPicker monthPicker = view.findViewById(R.id.picker_month);
        NumberPicker yearPicker = view.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // getShortMonths can return 13 entries, the last one empty, so copyOf keeps the first 12
        // to match the 12 values from 1 to 12. For example, value 3 shows the third name.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(Locale.ENGLISH).getShortMonths(), 12));
        // Calendar.MONTH is 0-based, so adding 1 matches the 1-based picker: MONTH 0 gives value
        // 1.
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);

        yearPicker.setMinValue(now.get(Calendar.YEAR) - YEARS_BACK);
        yearPicker.setMaxValue(now.get(Calendar.YEAR));
        yearPicker.setValue(now.get(Calendar.YEAR));

        return new AlertDialog.Builder(requireContext())
                .setView(view)
                .setPositiveButton("OK", (dialog, which) ->
                        listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1))
                .setNegativeButton("Cancel", null)
                .create();
    }
}
