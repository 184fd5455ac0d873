package com.evtedor.gamelife.util;

/**
 * A TextWatcher with empty before/on callbacks, so a subclass may override only afterTextChanged.
 */
public abstract class TextWatcher implements android.text.TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
