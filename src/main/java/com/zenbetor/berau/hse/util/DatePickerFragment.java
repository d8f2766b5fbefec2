package com.zenbetor.berau.hse.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog for a target fragment. The picked date goes back to the target's
 * onActivityResult (target request code, RESULT_OK) as dd-MM-yyyy under "selectedDate".
 * Arguments: "start_date" (dd-MM-yyyy) is the earliest date allowed; "back_date" true allows
 * dates before today. Without either, the earliest date is today.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String PATTERN = "dd-MM-yyyy";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        Bundle arguments = getArguments();
        String startDate = arguments != null ? arguments.getString("start_date") : null;
        boolean backDate = arguments != null && arguments.getBoolean("back_date", false);
        if (startDate != null) {
            try {
                dialog.getDatePicker().setMinDate(
                        new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(startDate).getTime());
            } catch (ParseException e) {
                dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            }
        } else if (!backDate) {
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        String date = new SimpleDateFormat(PATTERN, Locale.getDefault()).format(calendar.getTime());
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    new Intent().putExtra("selectedDate", date));
        }
    }
}
