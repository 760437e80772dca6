/*
 * Next-step handler for the line page: once a line is selected it stores that line's code and
 * name, then opens the fade background page and its description dialog.
 */
package com.cylezo.android.htptest;

import android.view.View;

import com.cylezo.android.htptest.entity.LineEntity;
import com.cylezo.android.htptest.utility.BHelper;

import java.util.ArrayList;
import java.util.List;

class NextStepClickListener implements View.OnClickListener {
    final LineLoadCallback callback;
    final List lines;

    NextStepClickListener(LineLoadCallback callback, List lines) {
        this.callback = callback;
        this.lines = lines;
    }

    @Override
    public void onClick(View v) {
        // A selected index of -1 from the adapter is treated as no choice, and so is a missing
        // adapter; both show the choose-first toast.
        if (callback.fragment.lineAdapter != null && callback.fragment.lineAdapter.getSelectedIndex() != -1) {
            // A new static list replaces the previous one, with the code at index 0 and the name
            // at index 1, and the description dialog receives it.
            TestDetailFragment2.selectedItem = new ArrayList<String>();
            TestDetailFragment2.selectedItem.add(((LineEntity) lines.get(callback.fragment.lineAdapter.getSelectedIndex())).getF_Code());
            TestDetailFragment2.selectedItem.add(((LineEntity) lines.get(callback.fragment.lineAdapter.getSelectedIndex())).getF_Name());
            BaseTestFragment.mainActivity.showFragment(new FadeBackgroundFragment());
            BaseTestFragment.mainActivity.showDialog(new FadeDescriptionFragment(TestDetailFragment2.selectedItem, 0));
        } else {
            BHelper.showToast(BaseTestFragment.mainActivity, R.string.test_detail_choose_item_first);
        }
    }
}
