/*
 * Drives the account flows end to end through the real screens against the in-process back end:
 * sign-up, login, logout, e-mail and password changes, the terms page, quitting and a Facebook
 * sign-in. Every test starts from setUp's server() call, which resets the store and the app's
 * singletons. Each step clicks views through AppDriver, and the checks read the latest toast, the
 * fragment in content_dialog, MemberSession and the rows the back end stored. The seed holds one
 * member with f_Idx 1, so a member signed up here gets 2.
 */
package com.cylezo.android.htptest;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;


import com.cylezo.android.htptest.dao.MemberSession;
import com.cylezo.android.htptest.dialog.EmailPwdChangeDialog;
import com.cylezo.android.htptest.dialog.LoginDialog;
import com.cylezo.android.htptest.dialog.LogoutDialog;
import com.cylezo.android.htptest.dialog.QuitConfirmDialog;
import com.cylezo.android.htptest.utility.BHelper;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.util.HashMap;
import java.util.Map;

import htpserver.Store;

import static com.cylezo.android.htptest.AppDriver.EMAIL;
import static com.cylezo.android.htptest.AppDriver.PASSWORD;
import static com.cylezo.android.htptest.AppDriver.click;
import static com.cylezo.android.htptest.AppDriver.toast;
import static com.cylezo.android.htptest.AppDriver.type;
import static com.cylezo.android.htptest.AppDriver.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The store behind the back end that the app's calls write to, so the assertions see what the
     * server kept rather than what the app believes.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppDriver.server();
    }

    /**
     * Compares through Number.intValue because the store may hand back the index as any numeric
     * type. Returns null when no row has that index.
     */
    private Map<String, Object> member(int idx) {
        for (Map<String, Object> row : store.rows("t_Member")) {
            if (((Number) row.get("f_Idx")).intValue() == idx) {
                return row;
            }
        }
        return null;
    }

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Fills the text field of one row of the e-mail / password change dialog. */
    private static void row(MainActivity main, int rowId, String text) {
        ((EditText) main.findViewById(rowId).findViewById(R.id.txt)).setText(text);
    }

    /** Asks from the profile page to move the seed's member to the new e-mail, and confirms. */
    private static void changeEmail(MainActivity main, String newEmail) {
        click(main, R.id.mn_profile);
        click(main, R.id.ibtnChangeEmail);
        row(main, R.id.vEmailOld, EMAIL);
        row(main, R.id.vEmail, newEmail);
        click(main, R.id.btnChangeComplete);
        click(main, R.id.btn_confirm_dialog_daily);
    }

    /**
     * The press goes straight to the activity, and the idle then runs the fragment transactions it
     * posted, so the next assertion sees the new overlay.
     */
    private static void back(MainActivity main) {
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The terms box has to be ticked before the confirmation is clicked. Without the tick the
     * dialog stays in login mode, as the first test shows.
     */
    private static void signUpMode(MainActivity main) {
        click(main, R.id.dialog_signup_login_btn2);
        ((CheckBox) main.findViewById(R.id.cboxAgree)).setChecked(true);
        click(main, R.id.btnConfirmation);
    }

    private static void submitSignUp(MainActivity main, String email, String password, String confirm) {
        type(main, R.id.txtEmail, email);
        type(main, R.id.txtPassword, password);
        type(main, R.id.txtPasswordConfirm, confirm);
        click(main, R.id.dialog_signup_login_btn1);
    }

    @Test
    public void signUpStoresTheMemberAndReturnsToLoginMode() {
        MainActivity main = AppDriver.startApp();
        click(main, R.id.dialog_signup_login_btn2);
        // The box is still unticked here, so confirming leaves the confirm-password row hidden.
        click(main, R.id.btnConfirmation);
        assertEquals("terms not ticked: login mode", View.GONE, visibility(main, R.id.txtPasswordConfirm));

        signUpMode(main);
        assertEquals(View.VISIBLE, visibility(main, R.id.txtPasswordConfirm));
        submitSignUp(main, "new@example.com", "pass22", "pass22");

        // A refused sign-up would show a different toast and store nothing, so the toast and the
        // new row are checked together.
        assertEquals(main.getString(R.string.signup_success), toast());
        Map<String, Object> stored = member(2);
        assertEquals("new@example.com", stored.get("f_Email"));
        assertEquals("pass22", stored.get("f_Password"));
        // The status comes back as the text "1", not a number, so it is compared as a string.
        assertEquals("1", stored.get("f_Status"));
        // After a sign-up succeeds the dialog returns to login mode and clears the e-mail field,
        // ready for the new member to log in.
        assertEquals(View.GONE, visibility(main, R.id.txtPasswordConfirm));
        assertEquals("", ((EditText) main.findViewById(R.id.txtEmail)).getText().toString());
    }

    @Test
    public void theFormChecksTheDuplicateEmailAndTheWrongPasswordEachGiveTheirToast() {
        MainActivity main = AppDriver.startApp();
        signUpMode(main);

        // Each attempt breaks one rule: an empty e-mail, an empty password, an e-mail without an
        // at sign, a mismatched confirmation, and an address the server already holds. Each one is
        // refused with its own toast.
        submitSignUp(main, "", "pass22", "pass22");
        assertEquals(main.getString(R.string.email_is_empty), toast());
        submitSignUp(main, "new@example.com", "", "");
        assertEquals(main.getString(R.string.pwd_is_empty), toast());
        submitSignUp(main, "new.example.com", "pass22", "pass22");
        assertEquals(main.getString(R.string.email_incorrect_format), toast());
        submitSignUp(main, "new@example.com", "pass22", "pass23");
        assertEquals(main.getString(R.string.password_is_not_matched), toast());
        submitSignUp(main, EMAIL, "pass22", "pass22");
        assertEquals(main.getString(R.string.msg_member_existed), toast());
        // None of the refused attempts reached the store, so only the seed member is there.
        assertEquals(1, store.rows("t_Member").size());

        // Button 2 switches the dialog between its two modes, so clicking it again returns to
        // login.
        click(main, R.id.dialog_signup_login_btn2);
        AppDriver.logIn(main, EMAIL, "wrong1");
        assertEquals(main.getString(R.string.login_unsuccess), toast());
        assertNull(MemberSession.getCurrentMember());
        // The login overlay stays open after a refused login, so the member can try again.
        assertEquals(View.VISIBLE, visibility(main, R.id.content_dialog));
    }

    @Test
    public void loginSavesTheSessionRegistersThePushTokenAndTheNextStartFindsTheMember() {
        MainActivity main = AppDriver.startLoggedIn();

        assertEquals(main.getString(R.string.login_success), toast());
        assertEquals(View.GONE, visibility(main, R.id.content_dialog));
        assertEquals(EMAIL, ((TextView) main.findViewById(R.id.tvMenuRightEmail)).getText().toString());
        // Logging in also registers this device's push token, giving one t_MemberDevice row tied
        // to member 1.
        assertEquals(1, store.rows("t_MemberDevice").size());
        Map<String, Object> device = store.rows("t_MemberDevice").get(0);
        assertEquals(1, ((Number) device.get("f_Member_Idx")).intValue());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.get("f_Token"));

        // A second MainActivity finds the saved session, so no login dialog appears and the menu
        // already shows the e-mail.
        MainActivity next = AppDriver.startMain();
        assertEquals(View.GONE, visibility(next, R.id.content_dialog));
        assertEquals(EMAIL, ((TextView) next.findViewById(R.id.tvMenuRightEmail)).getText().toString());
    }

    @Test
    public void logoutAfterConfirmingEndsTheSessionAndShowsTheLoginDialog() {
        MainActivity main = AppDriver.startLoggedIn();
        click(main, R.id.mn_profile);
        assertEquals(EMAIL, ((TextView) main.findViewById(R.id.tvEmail)).getText().toString());

        click(main, R.id.btn_logout);
        click(main, R.id.btn_confirm_dialog_daily);

        assertNull(MemberSession.getCurrentMember());
        assertTrue(dialog(main) instanceof LoginDialog);
        assertEquals(View.VISIBLE, visibility(main, R.id.vMainMenu));
        // The stored session key is read back as empty after logout.
        assertEquals("", BHelper.accessPreference(main, true, "MEMBER_SESSION", "x"));

        // another member logs in: the profile page is made again with that member's e-mail
        Map<String, Object> other = new HashMap<>(member(1));
        other.put("f_Email", "other@example.com");
        store.insert("t_Member", other);
        AppDriver.logIn(main, "other@example.com", PASSWORD);
        // The profile page is opened afresh after this login and shows the new member's address,
        // not the one it showed before logout.
        click(main, R.id.mn_profile);
        assertEquals("other@example.com", ((TextView) main.findViewById(R.id.tvEmail)).getText().toString());
    }

    @Test
    public void changeEmailChangesItOnTheServerAndInTheSession() {
        MainActivity main = AppDriver.startLoggedIn();
        changeEmail(main, "moved@example.com");

        // The change completes off the main thread, so waitFor keeps idling the looper until the
        // session shows the new address.
        AppDriver.waitFor("the new e-mail in the session", () -> "moved@example.com".equals(MemberSession.getCurrentMember().getF_Email()));
        assertEquals("moved@example.com", member(1).get("f_Email"));
        // Only the e-mail changed on the server; the password is untouched.
        assertEquals(PASSWORD, member(1).get("f_Password"));
    }

    @Test
    public void anEmailChangeTheServerRefusesKeepsTheSavedEmail() {
        MainActivity main = AppDriver.startLoggedIn();
        // A second row already holds the target address, so the server refuses to move member 1
        // onto it.
        Map<String, Object> other = new HashMap<>(member(1));
        other.put("f_Email", "other@example.com");
        store.insert("t_Member", other);
        changeEmail(main, "other@example.com");

        // This is the text the back end returns for a refused update; the app shows it as its
        // toast.
        AppDriver.waitFor("the refusal", () -> "Error Change Information User".equals(toast()));
        // After the refusal, the address remembered for the login form, the session and the server
        // row all keep the old value.
        assertEquals(EMAIL, LoginDialog.defaultEmail);
        assertEquals(EMAIL, MemberSession.getCurrentMember().getF_Email());
        assertEquals(EMAIL, member(1).get("f_Email"));
    }

    @Test
    public void changePasswordAfterARestartChangesItOnTheServerAndInTheSession() throws Exception {
        AppDriver.startLoggedIn();
        // a new process: the member comes back from the stored session, LoginDialog starts afresh
        store = AppDriver.server();
        // With a default that differs from PASSWORD, the change below can only succeed if the
        // current password is taken from the restored session, not from this field.
        LoginDialog.defaultPassword = "123";
        MainActivity main = AppDriver.startMain();
        click(main, R.id.mn_profile);
        click(main, R.id.ibtnChangePwd);
        row(main, R.id.vPwdOld, PASSWORD);
        row(main, R.id.vPwd, "secret2");
        row(main, R.id.vPwdConfirm, "secret2");
        click(main, R.id.btnChangeComplete);
        click(main, R.id.btn_confirm_dialog_daily);

        AppDriver.waitFor("the new password in the session", () -> "secret2".equals(MemberSession.getCurrentMember().getF_Password()));
        assertEquals("secret2", member(1).get("f_Password"));
        assertEquals(EMAIL, member(1).get("f_Email"));
    }

    @Test
    public void theChangeChecksEachGiveTheirToastAndCancelReopensTheDialog() {
        MainActivity main = AppDriver.startLoggedIn();
        click(main, R.id.mn_profile);
        click(main, R.id.ibtnChangeEmail);
        row(main, R.id.vEmailOld, EMAIL);
        // Only the current-address row is filled, so the empty new-address row is what gets
        // reported.
        click(main, R.id.btnChangeComplete);
        assertEquals(main.getString(R.string.email_is_empty), toast());
        // The current address no longer matches the session, so the check refuses it before
        // anything is sent.
        row(main, R.id.vEmailOld, "other@example.com");
        row(main, R.id.vEmail, "moved@example.com");
        click(main, R.id.btnChangeComplete);
        assertEquals(main.getString(R.string.current_email_incorrect), toast());
        // Closing empties content_dialog, and the profile page stays underneath, so its password
        // button can be clicked next.
        click(main, R.id.tvClose);
        assertEquals(View.GONE, visibility(main, R.id.content_dialog));

        click(main, R.id.ibtnChangePwd);
        row(main, R.id.vPwdOld, "wrong1");
        row(main, R.id.vPwd, "secret2");
        row(main, R.id.vPwdConfirm, "secret2");
        click(main, R.id.btnChangeComplete);
        assertEquals(main.getString(R.string.current_password_incorrect), toast());
        // The new password equals the current one, which is refused even though the confirmation
        // matches.
        row(main, R.id.vPwdOld, PASSWORD);
        row(main, R.id.vPwd, PASSWORD);
        row(main, R.id.vPwdConfirm, PASSWORD);
        click(main, R.id.btnChangeComplete);
        assertEquals(main.getString(R.string.current_pwd_must_diffrent_new_pwd), toast());
        row(main, R.id.vPwd, "secret2");
        row(main, R.id.vPwdConfirm, "secret3");
        click(main, R.id.btnChangeComplete);
        assertEquals(main.getString(R.string.new_pwd_not_same_confirm_new_pwd), toast());

        // The rows are now valid, but cancelling the confirmation goes back to the change dialog
        // with its password section open, and the server still holds the old password.
        row(main, R.id.vPwdConfirm, "secret2");
        click(main, R.id.btnChangeComplete);
        click(main, R.id.btn_cancel_dialog_daily);
        assertTrue(dialog(main) instanceof EmailPwdChangeDialog);
        assertEquals(View.VISIBLE, visibility(main, R.id.llPwd));
        assertEquals(PASSWORD, member(1).get("f_Password"));
    }

    @Test
    public void termsOpenFromTheProfilePageAndClose() {
        MainActivity main = AppDriver.startLoggedIn();
        click(main, R.id.mn_profile);
        click(main, R.id.ibtnTAC);
        // The terms are shown by the fragment named LogoutDialog.
        assertTrue(dialog(main) instanceof LogoutDialog);

        click(main, R.id.tvClose);

        assertEquals(View.GONE, visibility(main, R.id.content_dialog));
    }

    @Test
    public void backOnTheMainMenuAsksToQuitCancelClosesOrLogsInAndConfirmEndsTheApp() {
        MainActivity main = AppDriver.startApp();
        back(main);
        assertTrue(dialog(main) instanceof QuitConfirmDialog);
        click(main, R.id.btn_cancel_dialog_daily);
        // Cancelling the quit prompt with nobody logged in brings back the login dialog instead of
        // an empty overlay.
        assertTrue("nobody logged in", dialog(main) instanceof LoginDialog);

        AppDriver.logIn(main, EMAIL, PASSWORD);
        back(main);
        click(main, R.id.btn_cancel_dialog_daily);
        // Once a member is logged in, cancelling only closes the prompt.
        assertEquals(View.GONE, visibility(main, R.id.content_dialog));

        back(main);
        // A one-element array lets the anonymous manager record the exit status, because captured
        // locals must be effectively final.
        final int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException, so the test JVM keeps running.
        // The empty checkPermission allows everything else, including putting the previous manager
        // back in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            click(main, R.id.btn_confirm_dialog_daily);
            fail("the app did not end");
        } catch (SecurityException e) {
            // Quitting exits with status 0.
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void aFacebookSignInIsHandedToTheProfileCallback() throws Exception {
        MainActivity main = AppDriver.startApp();
        // Registers the profile that a request for user fb-7 returns.
        GraphRequest.putUser("fb-7", new JSONObject().put("name", "Kim").put("email", "kim@example.com"));

        // Completes a login as if the SDK had returned this token for fb-7, which starts the
        // profile request through the app's callback.
        LoginManager.getInstance().finishLogin(new AccessToken("token-7", "fb-7"));

        // The callback's toast shows the name from the registered profile; it comes
        // asynchronously, so waitFor polls for it.
        AppDriver.waitFor("the profile toast", () -> "Name Kim".equals(toast()));

        // a profile request that fails (here for want of a token) brings no profile, and nothing shows
        GraphRequest.newMeRequest(null, new FacebookProfileCallback(main)).executeAsync();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Name Kim", toast());
    }
}
