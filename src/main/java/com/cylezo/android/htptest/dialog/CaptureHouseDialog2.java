/*
 * Capture-house dialog with three actions: inspect a person, show results and cancel. initViews
 * hides the R.id.absolute frame unless SettingsService.isFreeDateActive() is true and attaches one
 * listener to each button. It also registers AbsoluteLayoutListener on the inspect button, so the
 * frame is sized and centred on that button after layout. The listeners pass the names and groups
 * lists on unchanged to TestDetailFragment or ResultNotifyFragment. In-app billing starts in
 * onStart, and its helper is disposed in onDestroy.
 */
package com.cylezo.android.htptest.dialog;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.SettingsService;

import java.util.List;

public class CaptureHouseDialog2 extends BaseTestFragment {

    /**
     * Static, so all instances share it: the inspect and cancel listeners set it to 0 and the
     * results listener sets it to 1.
     */
    public static int mode = 0;
    FrameLayout absoluteLayout;
    /**
     * Size in pixels that AbsoluteLayoutListener gives the absolute frame.
     */
    int layoutWidth = 146;
    int layoutHeight = 146;
    private int offsetX = -280;
    private int offsetY = -230;
    public CaptureHouseDialog2() {

    }
    List<String> names;
    List<List<String>> groups;
    public CaptureHouseDialog2( List<String>  names, List<List<String>> groups) {

        this.names = names;
        this.groups = groups;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_capture_house_2;
    }

    @Override
    protected void initViews() {
            absoluteLayout = (FrameLayout) mainActivity.findViewById(R.id.absolute);
            // Ẩn absoluteLayout
            if (absoluteLayout != null && !SettingsService.isFreeDateActive()){
                absoluteLayout.setVisibility(View.GONE);
            }

        mainActivity.findViewById(R.id.btn_tree_person_to_inspect).setOnClickListener(new InspectPersonClickListener(this));
        mainActivity.findViewById(R.id.btn_show_house_test_results).setOnClickListener(new ShowResultsClickListener(this));
        mainActivity.findViewById(R.id.btn_cancel).setOnClickListener(new CancelInspectClickListener(this));

        final View view = mainActivity.findViewById(R.id.btn_tree_person_to_inspect);
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new AbsoluteLayoutListener(this, view));
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        billingHelper.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();

        // khởi tạo in-app billing
        initBilling(SettingsService.getItemHtpTestSetting());
    }
}
