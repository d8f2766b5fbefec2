package com.zenbetor.berau.hse.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clears the "required" error of a text field as soon as the user types something into it.
 */
public class TextRequired implements TextWatcher {

    private final TextInputLayout layout;

    public TextRequired(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
    }
}
