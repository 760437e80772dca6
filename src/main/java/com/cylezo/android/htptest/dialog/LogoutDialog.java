/*
 * A dialog on the dialog_tac_logout layout. setupViews sets the title text and gives the tvClose
 * view a LogoutCloseListener. configure leaves the page config as it is.
 */
package com.cylezo.android.htptest.dialog;

import android.widget.TextView;

import com.cylezo.android.htptest.BaseFragment;
import com.cylezo.android.htptest.PageNavConfig;
import com.cylezo.android.htptest.R;

public class LogoutDialog extends BaseFragment {

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_tac_logout;
	}

	@Override
	protected void configure(PageNavConfig pageConfig) {
	}

	@Override
	protected void setupViews() {
		TextView tvDialogTitle = (TextView) activity.findViewById(R.id.tvDialogTitle);
		tvDialogTitle.setText(R.string.dialog_tac_logout_title);
		LogoutCloseListener listener = new LogoutCloseListener(this);
		// tvClose is found through the activity, so it must be in the activity's current view
		// tree.
		activity.findViewById(R.id.tvClose).setOnClickListener(listener);
	}

}
