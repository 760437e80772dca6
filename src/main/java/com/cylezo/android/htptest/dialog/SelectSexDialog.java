/*
 * A dialog that takes the TestDetailFragment to reload in its constructor. initViews gives the
 * woman and man buttons one SelectSexClickListener, which reads that fragment through the
 * package-private field.
 */
package com.cylezo.android.htptest.dialog;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.TestDetailFragment;

public class SelectSexDialog extends BaseTestFragment {

    /**
     * Package-private so SelectSexClickListener can call reloadData on it after a choice.
     */
    TestDetailFragment testDetailFragment;

    public SelectSexDialog(TestDetailFragment testDetailFragment) {
        this.testDetailFragment = testDetailFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_the_sex;
    }

    @Override
    protected void initViews() {
        SelectSexClickListener listener = new SelectSexClickListener(this);
        mainActivity.findViewById(R.id.btn_woman).setOnClickListener(listener);
        mainActivity.findViewById(R.id.btn_man).setOnClickListener(listener);
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }


}
