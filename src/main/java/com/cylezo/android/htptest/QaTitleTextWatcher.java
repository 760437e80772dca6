/*
 * Keeps the static MainActivity.unsavedChangesFlag in step with the compose fragment: after every
 * edit it asks the fragment whether the input is empty and sets the flag to 0 or 1.
 */
package com.cylezo.android.htptest;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the compose text as unsaved (MainActivity.unsavedChangesFlag 1, so back asks first) while both
 * title and content hold text, and clears the mark when either is blank again.
 */
class QaTitleTextWatcher implements TextWatcher {
    final QaComposeFragment fragment;

    QaTitleTextWatcher(QaComposeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only afterTextChanged acts, so the check sees the text as it is after the edit.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        MainActivity.unsavedChangesFlag = fragment.isInputEmpty() ? 0 : 1;
    }
}
