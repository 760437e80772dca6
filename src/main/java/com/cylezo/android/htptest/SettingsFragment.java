/*
 * Shows the app version and four on/off settings. Each checkbox is restored from saved preferences
 * on every resume, and one shared listener writes changes back. The layout is inflated in
 * onCreateView, and views are found through the host activity in onResume, after the view exists.
 */
package com.cylezo.android.htptest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cylezo.android.htptest.utility.AppVersionUtil;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.SoapMethod;

/**
 * Fragment to show and edit application settings
 */
public class SettingsFragment extends Fragment {

    /**
     * Host activity captured in onResume; the shared listener uses it for preference writes, so it
     * has to be set before any checkbox changes.
     */
    FragmentActivity activityRef;

    private TextView txtCurrentVersion;
    private TextView txtLatestVersion;

    private CheckBox cbUsing3g;
    private CheckBox cbNotification;
    private CheckBox cbInspectionResult;
    private CheckBox cbColorInspection;
    /**
     * One listener serves all four checkboxes and tells them apart by view id.
     */
    CompoundButton.OnCheckedChangeListener checkedListener = new SettingsCheckedChangeListener(this);

    private void loadSettings() {
        cbUsing3g = (CheckBox) activityRef.findViewById(R.id.cb_using_3g);
        cbNotification = (CheckBox) activityRef.findViewById(R.id.cb_notification);
        cbInspectionResult = (CheckBox) activityRef.findViewById(R.id.cb_inspection_result);
        cbColorInspection = (CheckBox) activityRef.findViewById(R.id.cb_color_inspection);
        txtCurrentVersion = (TextView) activityRef.findViewById(R.id.txt_current_version);
        txtLatestVersion = (TextView) activityRef.findViewById(R.id.txt_latest_version);

        // Listeners are attached before the saved states are applied below. Each setChecked that
        // changes a box therefore fires the listener, which writes back the value just read.
        cbUsing3g.setOnCheckedChangeListener(checkedListener);
        cbColorInspection.setOnCheckedChangeListener(checkedListener);
        cbNotification.setOnCheckedChangeListener(checkedListener);
        cbInspectionResult.setOnCheckedChangeListener(checkedListener);

        // set versions
        String currentVersion = AppVersionUtil.getVersionName(activityRef, getClass());
        txtCurrentVersion.setText(currentVersion);
        // Both fields show the installed version name; no separate latest version is fetched here.
        txtLatestVersion.setText(currentVersion);

        // checked status
        cbUsing3g.setChecked(BHelper.accessPreference(activityRef, true, SoapMethod.st_UsingLTE_3G.name(), "true").equals("true"));
        // Defaults differ: colour inspection starts unchecked when no preference exists, while the
        // other three start checked.
        cbColorInspection.setChecked(BHelper.accessPreference(activityRef, true, SoapMethod.st_Color_Inspection.name(), "false").equals("true"));
        cbNotification.setChecked(BHelper.accessPreference(activityRef, true, SoapMethod.st_PushNotification.name(), "true").equals("true"));
        cbInspectionResult.setChecked(BHelper.accessPreference(activityRef, true, SoapMethod.st_Inspection_Result.name(), "true").equals("true"));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so that the fragment manager adds the view to the container
        // itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_settings, container, false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so lookups use the current host; loadSettings depends on it,
        // so it must come first.
        activityRef = getActivity();
        loadSettings();
    }
}
