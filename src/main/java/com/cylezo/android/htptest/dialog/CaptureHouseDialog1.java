/*
 * Single-button confirmation page that inflates dialog_capture_house_1, wires btn_confirmation to
 * ConfirmCaptureClickListener, whose only action is showDialog(null), and returns null as its
 * navigation config.
 */
package com.cylezo.android.htptest.dialog;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

public class CaptureHouseDialog1 extends BaseTestFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_capture_house_1;
    }

    @Override
    protected void initViews() {
        mainActivity.findViewById(R.id.btn_confirmation).setOnClickListener(new ConfirmCaptureClickListener(this));
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }
}
