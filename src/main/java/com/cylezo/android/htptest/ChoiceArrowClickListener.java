/*
 * One handler shared by six arrow buttons moves the arrow cursors cate1Position and cate2Position
 * one step, clamped to each adapter's range, and then applies the move. lastClickSource tells the
 * code after the switch which list moved and is reset to 0 at the end.
 */
package com.cylezo.android.htptest;

import android.util.Log;
import android.view.View;

class ChoiceArrowClickListener implements View.OnClickListener {

    final TestDetailFragment host;

    ChoiceArrowClickListener(TestDetailFragment host) {

        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // cate2Adapter is read here, so selectCate1 must have built it before any arrow is
        // pressed.
        int length = host.cate1Adapter.getCount();
        int length2 = host.cate2Adapter.getCount();

        Log.d("-Dev", "positionAdapter1: " + host.cate1Position);

        switch (v.getId()) {

            case R.id.ibtn_back: {
                // performClick runs this same listener for the cate1 arrow at once. When it
                // returns, lastClickSource is 0 again, so this outer call falls to the else branch
                // and reapplies cate2Position.
                host.backChoiceView.performClick();
                break;
            }

            case R.id.ibtn_forward: {
                host.forwardChoiceView.performClick();
                break;
            }

            case R.id.ivBackChoice: {
                host.cate1Position -= 1;

                if (host.cate1Position < 0) host.cate1Position = 0;

                host.lastClickSource = 1;

                break;
            }

            case R.id.ivForwardChoice: {
                host.cate1Position += 1;

                // With five items and the cursor at 4, forward gives 5, which is clamped back to
                // 4. With an empty list the cursor becomes -1.
                if (host.cate1Position > length - 1) host.cate1Position = length - 1;

                host.lastClickSource = 1;

                break;
            }

            // cate2: list 2
            case R.id.ivBackChoice_2: {

                host.cate2Position -= 1;

                if (host.cate2Position < 0) host.cate2Position = 0;

                host.lastClickSource = 2;

                break;

            }

            case R.id.ivForwardChoice_2: {

                host.cate2Position += 1;

                if (host.cate2Position > length2 - 1) host.cate2Position = length2 - 1;

                host.lastClickSource = 2;

                break;

            }

        }

        // The value 1 is still set when selectCate1 runs. This stops its same-position early
        // return from skipping the refill after setSelectedPosition has already set that position.
        if (host.lastClickSource == 1) {
            host.cate1Adapter.setSelectedPosition(host.cate1List, host.cate1Position);
            host.selectCate1(host.cate1Position);
        } else {
            // Cate2 arrows only move the highlight; selectCate2 is not called, so no answer is
            // recorded.
            host.cate2Adapter.setSelectedPosition(host.cate2List, host.cate2Position);
        }

        //reset default;
        host.lastClickSource = 0;
    }
}
