/*
 * Account page showing the signed-in member's email, with buttons for logout, terms, and changing
 * email or password. configure leaves the config empty, so BaseFragment uses the activity's own
 * back button setup.
 */
package com.cylezo.android.htptest;

import android.widget.Button;
import android.widget.TextView;

import com.cylezo.android.htptest.dao.MemberSession;

public class LogoutFragment extends BaseFragment {
	
	TextView emailView;
	Button logoutButton;
	
	public LogoutFragment() {}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_logout;
	}
	
	@Override
	protected void configure(PageNavConfig config) {}
	
	@Override
	protected void setupViews() {
		emailView = (TextView) activity.findViewById(R.id.tvEmail);
		logoutButton = (Button) activity.findViewById(R.id.btn_logout);
		
		// With no current member, the email view keeps whatever text the layout gives it.
		if (MemberSession.getCurrentMember() != null) {
			emailView.setText(MemberSession.getCurrentMember().getF_Email());
		}
		
		logoutButton.setOnClickListener(new LogoutClickListener(this));
		TermsClickListener termsListener = new TermsClickListener(this);
		// The TAC button is bound to the terms listener.
		activity.findViewById(R.id.ibtnTAC).setOnClickListener(termsListener);
		
		// One listener instance serves both the change-email and change-password buttons. Any
		// difference between the two can only come from the View passed to onClick.
		ChangeEmailToggleClickListener changeEmailToggle = new ChangeEmailToggleClickListener(this);
		activity.findViewById(R.id.ibtnChangeEmail).setOnClickListener(changeEmailToggle);
		activity.findViewById(R.id.ibtnChangePwd).setOnClickListener(changeEmailToggle);
	}
}
