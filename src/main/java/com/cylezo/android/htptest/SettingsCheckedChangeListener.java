/*
 * Saves each settings checkbox change as a preference. The key is the name of the matching
 * SoapMethod constant, and the value is the text "true" or "false".
 */
package com.cylezo.android.htptest;

import android.widget.CompoundButton;

import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SoapMethod;

class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsFragment fragment;

    SettingsCheckedChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        String newState = b ? "true" : "false";
        // A view id not handled below leaves the name unset, but the write still happens.
        String name = "";

        switch (compoundButton.getId()) {
            case R.id.cb_using_3g:
                name = SoapMethod.st_UsingLTE_3G.name();
                break;
            case R.id.cb_color_inspection:
                name = SoapMethod.st_Color_Inspection.name();
                break;
            case R.id.cb_notification:
                name = SoapMethod.st_PushNotification.name();
                break;
            case R.id.cb_inspection_result:
                name = SoapMethod.st_Inspection_Result.name();
                break;
        }

        // SettingsFragment reads these same keys by passing true with a default, so passing false
        // here stores newState.
        BHelper.accessPreference(fragment.activityRef, false, name, newState);
    }
}
