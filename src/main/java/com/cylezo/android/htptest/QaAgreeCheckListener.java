/*
 * Copies the agree checkbox state into the compose fragment's agreed field, which
 * QaComposeButtonListener reads before allowing a post to be saved.
 */
package com.cylezo.android.htptest;

import android.widget.CompoundButton;

class QaAgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    final QaComposeFragment fragment;

    QaAgreeCheckListener(QaComposeFragment qaComposeFragment) {
        this.fragment = qaComposeFragment;

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            fragment.agreed = true;
        } else {
            fragment.agreed = false;
        }
    }
}
