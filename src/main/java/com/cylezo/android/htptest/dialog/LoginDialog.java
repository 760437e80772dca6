/*
 * A fragment dialog that serves as the login form or the sign-up form, as the signUp flag chooses.
 * setupViews binds the fields and sets the title, button labels and confirm-field visibility from
 * the flag. It hands the buttons to LoginSignupToggleListener and LoginSubmitListener, which read
 * this class's package-private fields. A valid submit calls login, which checks credentials, saves
 * the session, updates the menu email and registers the push token. In sign-up mode it calls
 * registerMember instead, which saves a new member and switches the form back to login mode.
 */
package com.cylezo.android.htptest.dialog;

import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cylezo.android.htptest.BaseFragment;
import com.cylezo.android.htptest.FCMHelper.FCMInstanceIDService;
import com.cylezo.android.htptest.PageNavConfig;
import com.cylezo.android.htptest.R;
import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dao.RemoteService;
import com.cylezo.android.htptest.entity.MemberEntity;
import com.cylezo.android.htptest.utility.BHelper;
import com.cylezo.android.htptest.utility.DateUtil;
import com.cylezo.android.htptest.utility.ResourceUtil;

public class LoginDialog extends BaseFragment {

    /**
     * Public static defaults shared by all instances; login overwrites defaultEmail and
     * defaultPassword with the last credentials that passed the check.
     */
    public static String defaultEmail = "testuser";
    public static String defaultName = "test user";
    public static String defaultPassword = "123";
    public static int defaultType = 1;
    /**
     * True shows the sign-up form with the confirm field, false the login form;
     * LoginSignupToggleListener and LoginSubmitListener read it directly.
     */
    boolean signUp;
    private TextView titleView;
    EditText emailField, passwordField, passwordConfirmField;
    private Button primaryButton, secondaryButton;
    /**
     * Written by LoginSubmitListener on each submit, untrimmed; setupViews copies them back into
     * the fields in sign-up mode.
     */
    String email, password;

    public LoginDialog(boolean signUp) {
    	this.signUp = signUp;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_signup_login;
    }

    @Override
    protected void configure(PageNavConfig pageConfig) {
    }

    @Override
    protected void setupViews() {
        titleView = (TextView) activity.findViewById(R.id.dialog_signup_login_tv1);
        emailField = (EditText) activity.findViewById(R.id.txtEmail);
        passwordField = (EditText) activity.findViewById(R.id.txtPassword);
        passwordConfirmField = (EditText) activity.findViewById(R.id.txtPasswordConfirm);
        primaryButton = (Button) activity.findViewById(R.id.dialog_signup_login_btn1);
        secondaryButton = (Button) activity.findViewById(R.id.dialog_signup_login_btn2);

        titleView.setText(signUp ? R.string.dialog_signup_login_tv1_signup : R.string.dialog_signup_login_tv1_login);
        primaryButton.setText(signUp ? R.string.dialog_signup_login_btn1_signup : R.string.dialog_signup_login_btn1_login);
        secondaryButton.setText(signUp ? R.string.dialog_signup_login_btn2_signup : R.string.dialog_signup_login_btn2_login);

        // In sign-up mode the password field's keyboard action moves on to the confirm field. In
        // login mode the confirm field is hidden and the action is Done.
        if (signUp) {
            passwordConfirmField.setVisibility(View.VISIBLE);
            passwordField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            passwordConfirmField.setVisibility(View.GONE);
            passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // Refills the fields with values from an earlier submit on this instance; email stays null
        // until one happens.
        if (signUp && email != null) {
            emailField.setText(email);
            passwordField.setText(password);
        }

        LoginSignupToggleListener toggleListener = new LoginSignupToggleListener(this);
        secondaryButton.setOnClickListener(toggleListener);
        LoginSubmitListener submitListener = new LoginSubmitListener(this);
        primaryButton.setOnClickListener(submitListener);

        // Runs after the refill above, so the email field ends up empty with no current member, or
        // holds that member's email, whatever was refilled.
        if (MemberSession.getCurrentMember() == null) {
            emailField.setText("");
        } else {
            emailField.setText(MemberSession.getCurrentMember().getF_Email());
        }
    }

    /**
     * Switches the form to login in place and clears all three fields. signUp is set false first,
     * so each ternary below picks the login strings and the confirm field is hidden.
     */
    final void showLoginMode() {
    	signUp = false;
    	emailField.setText("");
    	emailField.requestFocus();
    	passwordField.setText("");
    	if (passwordConfirmField != null) passwordConfirmField.setText("");
        titleView.setText(signUp ? R.string.dialog_signup_login_tv1_signup : R.string.dialog_signup_login_tv1_login);
        primaryButton.setText(signUp ? R.string.dialog_signup_login_btn1_signup : R.string.dialog_signup_login_btn1_login);
        secondaryButton.setText(signUp ? R.string.dialog_signup_login_btn2_signup : R.string.dialog_signup_login_btn2_login);

        if (signUp) {
            passwordConfirmField.setVisibility(View.VISIBLE);
            passwordField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            passwordConfirmField.setVisibility(View.GONE);
            passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /**
     * Succeeds only if MemberSession.checkCredentials accepts the pair. The member is then loaded
     * by email and saved to the session before any view reads the current member.
     */
    final void login(String email, String password) {
        BHelper.logInfo("Login: " + email);
        if (MemberSession.checkCredentials(email, password)) {
            MemberEntity member = new MemberEntity();
            defaultEmail = email;
            defaultPassword = password;
            // Replaces the empty entity made on the line above; the member used from here on comes
            // from this lookup.
            member = RemoteService.findMemberByEmail(email);
            MemberSession.saveSession(activity, member);
            activity.setupBackButton();
            activity.showDialog(null);
            // tvMenuRightEmail is in the activity's layout, not this dialog's, so it stays in the
            // activity's view tree after the dialog is cleared on the line above.
            TextView tvEmail = (TextView) activity.findViewById(R.id.tvMenuRightEmail);
            tvEmail.setText(MemberSession.getCurrentMember().getF_Email());
            afterLogin();
            BHelper.hideKeyboard(getView());
            BHelper.showToast(activity, R.string.login_success);
            // Token registration runs last and uses the member's numeric index, turned into a
            // string, as the id.
            registerToken(String.valueOf(member.getF_Idx()));
        } else {
            // On a failed check only a toast is shown; the fields and the static defaults keep
            // their values.
            BHelper.showToast(activity, R.string.login_unsuccess);
        }
    }

    /**
     * Builds a new member from fixed starting values, the device model, a random mobile number and
     * the trimmed email and password. It saves the member only if no member with that email
     * exists.
     */
    void registerMember() {
        // The last test date is set to the current date and time.
        String lastTestDate = DateUtil.getCurrentDateTimeAmPm();
        MemberEntity member = new MemberEntity();
        member.setF_Balance(10000);
        member.setF_Count_Detail(0);
        member.setF_Count_Payment(0);
        member.setF_Count_Detail(0);
        member.setF_Device_Info(Build.MODEL);
        member.setF_MobileNo(ResourceUtil.generateRandomId());
        member.setF_Name("Registered member");
        member.setF_LastTest_Date(lastTestDate);
        member.setF_Status("1");
        member.setF_Email(emailField.getText().toString().trim());
        member.setF_Password(passwordField.getText().toString().trim());

        // The duplicate check comes first, so an existing email never reaches saveMember. A
        // successful save switches to login mode and clears the fields.
        if (MemberSession.emailExists(member.getF_Email())) {
            BHelper.showToast(activity, R.string.msg_member_existed);
        } else if (MemberSession.saveMember(member)) {
            BHelper.showToast(activity, R.string.signup_success);
            showLoginMode();
        } else {
            BHelper.showToast(activity, R.string.signup_unsuccess);
        }
    }

    /**
     * Creates the service object directly and calls sendTokenToServer, which reads the current
     * token and registers it with this id.
     */
    private void registerToken(String id) {
    	FCMInstanceIDService fcmTokenIdService = new FCMInstanceIDService();
    	fcmTokenIdService.sendTokenToServer(id);
    }

	/**
	 * Called from login after the menu email is set and before the keyboard is hidden; it has no
	 * body.
	 */
	private void afterLogin() {
	}

}
