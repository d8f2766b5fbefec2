package com.zenbetor.berau.hse.util;

import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker answer: writes the picked date as dd/MM/yyyy (the local pattern Helper reads back)
 * into the field, then passes the same text on.
 */
public class DateListener implements DatePickerDialog.OnDateSetListener {

    public interface OnSetDate {
        void onSelected(String date);
    }

    private final TextView textView;
    private final OnSetDate onSetDate;

    public DateListener(TextView textView, OnSetDate onSetDate) {
        this.textView = textView;
        this.onSetDate = onSetDate;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        String date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
        textView.setText(date);
        onSetDate.onSelected(date);
    }
}
