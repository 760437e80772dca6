/*
 * Confirm-or-cancel dialog for going on to TestDetailFragment. Confirm opens a TestDetailFragment
 * built from the names and groups given here, and cancel calls TestDetailFragment.previousStage().
 * Both lists are held by reference and passed on unchanged; no navigation config is supplied.
 */
package com.cylezo.android.htptest.dialog;

import com.cylezo.android.htptest.BaseTestFragment;
import com.cylezo.android.htptest.NavConfig;
import com.cylezo.android.htptest.R;

import java.util.List;

public class ConfirmGoPersonDialog extends BaseTestFragment {
    List<String> names;
    List<List<String>> groups;
    public ConfirmGoPersonDialog(List<String>  names, List<List<String>> groups) {
        this.names = names;
        this.groups = groups;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_go_person;
    }

    @Override
    protected void initViews() {
        mainActivity.findViewById(R.id.btn_tree_person_to_confirm).setOnClickListener(new ConfirmPersonClickListener(this));
        mainActivity.findViewById(R.id.btn_tree_cancel).setOnClickListener(new CancelPersonClickListener(this));
    }

    @Override
    protected NavConfig getPageConfig() {
        return null;
    }
}
