/*
 * Robolectric end-to-end tests of the account screens against the stub API server that AppTest
 * starts: sign-up, log-in, forgotten and changed passwords, and log-out. Each test starts at the
 * splash, moves between screens by catching the next started intent, and checks toasts, stored
 * preferences, saved records and the server's user map. Field checks are walked in order: each tap
 * is expected to report the first failing field, after which a fix clears that field and leaves
 * the next one failing.
 */
package com.pk.gov.pitb.hamwatan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pk.gov.pitb.hamwatan.activity.ChangePasswordActivity;
import com.pk.gov.pitb.hamwatan.activity.ForgotPasswordActivity;
import com.pk.gov.pitb.hamwatan.activity.LoginActivity;
import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;
import com.pk.gov.pitb.hamwatan.activity.RegisterComplaintActivity;
import com.pk.gov.pitb.hamwatan.activity.SignupActivity;
import com.pk.gov.pitb.hamwatan.api.response.Category;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.api.response.Issue;
import com.pk.gov.pitb.hamwatan.api.response.LoginResponseDepartment;
import com.pk.gov.pitb.hamwatan.databinding.ActivityLoginLayoutBinding;
import com.pk.gov.pitb.hamwatan.databinding.ActivitySignupLayoutBinding;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountsTest extends AppTest {

    /**
     * Opens sign-up from the drawer and idles the looper so the screen's pending setup runs before
     * its binding is read.
     */
    private static ActivitySignupLayoutBinding openSignup(MainPageActivity main) {
        drawer(main, R.id.nav_signup);
        SignupActivity signup = next(main, SignupActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return binding(signup);
    }

    /**
     * Fills every sign-up field with valid values; the spinner positions pick entries from the
     * synced lists, which the first test expects to be Lahore and Jeddah.
     */
    private static void fill(ActivitySignupLayoutBinding form, String userName) {
        form.etFullName.setText("Ali Raza");
        form.etFatherName.setText("Raza Khan");
        form.etCnicNo.setText("3520212345671");
        form.etEmail.setText("ali@example.com");
        form.etPassportNo.setText("AB1234567");
        form.etIqamaNo.setText("2412345678");
        form.spinnerPakistanDistrict.setSelection(1);
        form.spinnerKsaCity.setSelection(2);
        form.etMobileNo.setText("0501234567");
        form.etUserName.setText(userName);
        form.etPassword.setText("secret1");
        form.etConfirmPassword.setText("secret1");
    }

    @Test
    public void signUpRegistersTheUserAndOpensLogin() {
        MainPageActivity main = start();
        ActivitySignupLayoutBinding form = openSignup(main);
        fill(form, "ali");
        // The 13 typed digits come back as 15 characters, so the CNIC field is expected to insert
        // dashes as it is typed.
        assertEquals("12345-1234567-1".length(), form.etCnicNo.getText().length());
        assertEquals("Jeddah", ((com.pk.gov.pitb.hamwatan.api.response.KsaCity) form.spinnerKsaCity.getSelectedItem()).getKsaCityName());
        form.etDateEntry.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January in the DatePicker API.
        picker.updateDate(2020, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String date = form.etDateEntry.getText().toString();
        // Only the start and end are checked, since the middle of the Date text holds a time and
        // zone.
        assertTrue(date, date.startsWith("Wed Jan 15") && date.endsWith("2020"));
        // Taps the captcha and expects a Success toast before the form is sent.
        form.btnCaptcha.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Success", latestToast());

        SignupActivity signup = (SignupActivity) form.getRoot().getContext();
        form.btnSignup.performClick();
        // Registration is expected to open the login screen and store the new user's id, which is
        // read back below from preferences.
        next(signup, LoginActivity.class);
        assertEquals("You have successfully registered", latestToast());
        int id = Integer.parseInt(AppPreference.getValue(app, "user_id"));
        // The server is expected to keep the spinners' names rather than their positions, and the
        // date text exactly as shown.
        assertEquals("Jeddah", server.users.get(id).get("user_address_ksa"));
        assertEquals("Lahore", server.users.get(id).get("user_address_pak"));
        assertEquals(date, server.users.get(id).get("date_of_entry"));
    }

    @Test
    public void signUpChecksEachFieldAndShowsAServerRefusal() {
        // Pre-registers the user name that the last fix types, so the final tap gets a server
        // refusal.
        addUser("taken", "secret1", "taken@example.com");
        ActivitySignupLayoutBinding form = openSignup(start());
        // Messages follow the order in which the form checks fields; messages[i] pairs with
        // fixes[i].
        int[] messages = {R.string.enter_full_name, R.string.enter_father_name, R.string.enter_cnic, R.string.valid_cnic,
                R.string.invalid_email, R.string.enter_passport, R.string.enter_iqama, R.string.choose_pak_address,
                R.string.choose_ksa_address, R.string.enter_mobile, R.string.enter_user_name, R.string.enter_password,
                R.string.short_password, R.string.password_mismatch};
        // Each fix satisfies the current check and may leave the next one failing: the CNIC fix
        // types 5 digits to trigger valid_cnic, and the email fix empties the field, which is
        // accepted, so the passport is checked next.
        Runnable[] fixes = {
                () -> form.etFullName.setText("Ali"), () -> form.etFatherName.setText("Raza"),
                () -> form.etCnicNo.setText("35202"),
                () -> { form.etCnicNo.setText("3520212345671"); form.etEmail.setText("not-an-email"); },
                () -> form.etEmail.setText(""), () -> form.etPassportNo.setText("AB1"), () -> form.etIqamaNo.setText("24"),
                () -> form.spinnerPakistanDistrict.setSelection(1), () -> form.spinnerKsaCity.setSelection(1),
                () -> form.etMobileNo.setText("050"), () -> form.etUserName.setText("taken"),
                () -> form.etPassword.setText("abc"), () -> form.etPassword.setText("secret1"),
                () -> form.etConfirmPassword.setText("secret1")};
        for (int i = 0; i < messages.length; i++) {
            form.btnSignup.performClick();
            assertEquals(app.getString(messages[i]), latestToast());
            fixes[i].run();
        }
        form.btnSignup.performClick();
        // All local checks now pass, so the request reaches the server, which refuses the taken
        // name; waitUntil idles the looper while the reply arrives.
        waitUntil(() -> "User name already taken".equals(latestToast()));
    }

    @Test
    public void logInSavesLoginDataAndOpensTheScreenAsked() {
        addUser("sara", "secret1", "sara@example.com");
        MainPageActivity main = start();
        // Opening login from the complaint tile means a successful login continues to the
        // complaint screen.
        LoginActivity login = openLogin(main, R.id.ll_registerComplaint);
        typeLogin(login, "sara", "secret1");
        next(login, RegisterComplaintActivity.class);
        // Login is expected to save the departments, categories and issues it receives; the counts
        // are those the stub server returns.
        assertEquals(2, LoginResponseDepartment.count(LoginResponseDepartment.class));
        assertEquals(3, Category.count(Category.class));
        assertEquals(2, Issue.count(Issue.class));
        assertEquals(3, Department.count(Department.class));
        assertTrue(AppPreference.getSavedData(app, "user_login"));
        assertEquals("sara", AppPreference.getValue(app, "username"));
        // The password is checked empty, so login keeps no password in preferences.
        assertEquals("", AppPreference.getValue(app, "password"));
        // A fresh login screen is built again to check that it still lays out after a login.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(again.findViewById(R.id.rl_root));
    }

    @Test
    public void logInChecksFieldsAndShowsRefusalsAndLinks() {
        LoginActivity login = openLogin(start(), R.id.nav_signin);
        ActivityLoginLayoutBinding form = binding(login);
        // An empty user name shows as an error on the field itself, not as a toast.
        form.btnLogin.performClick();
        assertEquals(app.getString(R.string.enter_user_name), form.etName.getError().toString());
        form.etName.setText("nobody");
        form.btnLogin.performClick();
        assertEquals(app.getString(R.string.enter_password), form.etPassword.getError().toString());
        form.etPassword.setText("wrong");
        form.btnLogin.performClick();
        waitUntil(() -> "Invalid user name or password".equals(latestToast()));
        // A refused login must leave the logged-in flag unset.
        assertFalse(AppPreference.getSavedData(app, "user_login"));

        // Points the API at an address that is expected to fail to connect, and the app is
        // expected to show the network-unavailable toast for that failure; the finally block
        // restores the stub server's URL for later steps and tests.
        System.setProperty("api.url", "http://127.0.0.1:9/api/");
        try {
            form.btnLogin.performClick();
            waitUntil(() -> app.getString(R.string.error_network_unavailable).equals(latestToast()));
        } finally {
            System.setProperty("api.url", server.url());
        }

        // The links are found by their visible text, and each must start its screen.
        click(login, app.getString(R.string.no_account));
        assertEquals(SignupActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, app.getString(R.string.forgot_password));
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordOpensTheReturnedLinkOrShowsWhyNot() {
        int id = addUser("omar", "secret1", "omar@example.com");
        LoginActivity login = openLogin(start(), R.id.nav_signin);
        click(login, app.getString(R.string.forgot_password));
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        EditText email = forgot.findViewById(R.id.et_email);
        forgot.findViewById(R.id.btn_submit).performClick();
        // An empty email is refused locally before any request is sent.
        assertEquals(app.getString(R.string.error_email_address), latestToast());
        email.setText("stranger@example.com");
        forgot.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "No account has this email address".equals(latestToast()));
        email.setText("omar@example.com");
        forgot.findViewById(R.id.btn_submit).performClick();
        Intent[] open = new Intent[1];
        // The one-element array lets the lambda hand out the intent it waited for.
        waitUntil(() -> (open[0] = shadowOf(forgot).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, open[0].getAction());
        Uri link = open[0].getData();
        assertEquals("/api/reset_password", link.getPath());
        // The link must carry the reset code that the server stored for this user.
        assertEquals(server.users.get(id).get("reset_code"), link.getQueryParameter("code"));
    }

    @Test
    public void changePasswordChecksFieldsAndNeedsTheOldOne() {
        MainPageActivity main = start();
        drawer(main, R.id.nav_change_password);
        // When signed out, change password shows a toast and redirects to login instead.
        assertEquals("You have to login first to change password", latestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        int id = addUser("zara", "secret1", "zara@example.com");
        LoginActivity login = openLogin(main, R.id.nav_signin);
        typeLogin(login, "zara", "secret1");
        main = next(login, MainPageActivity.class);
        drawer(main, R.id.nav_change_password);
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);
        EditText old = change.findViewById(R.id.et_oldPassword);
        EditText fresh = change.findViewById(R.id.et_newPassword);
        EditText confirm = change.findViewById(R.id.et_confirmPassword);
        // Same walk as sign-up: confirm "abcde" is followed by short_password because the new
        // password "abc" is still short, and then "newpass" leaves the confirmation mismatched.
        int[] messages = {R.string.error_old_password, R.string.error_new_password, R.string.error_confirm_password,
                R.string.short_password, R.string.password_mismatch};
        Runnable[] fixes = {() -> old.setText("wrong1"), () -> fresh.setText("abc"), () -> confirm.setText("abcde"),
                () -> fresh.setText("newpass"), () -> confirm.setText("newpass")};
        for (int i = 0; i < messages.length; i++) {
            change.findViewById(R.id.btn_submit).performClick();
            assertEquals(app.getString(messages[i]), latestToast());
            fixes[i].run();
        }
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "Old password is not correct".equals(latestToast()));
        // A wrong old password is refused by the server and keeps the screen open.
        assertFalse(change.isFinishing());
        old.setText("secret1");
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(change::isFinishing);
        assertEquals("Password changed successfully", latestToast());
        // Success closes the screen, and the server now holds the new password.
        assertEquals("newpass", server.users.get(id).get("password"));
    }

    @Test
    public void logOutClearsCredentialsAndShowsSignedOutMenu() {
        addUser("nadia", "secret1", "nadia@example.com");
        LoginActivity login = openLogin(start(), R.id.nav_signin);
        typeLogin(login, "nadia", "secret1");
        MainPageActivity main = next(login, MainPageActivity.class);
        // While logged in, the drawer offers log-out.
        assertNotNull(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout));
        drawer(main, R.id.nav_logout);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure to logout", confirm.getContentView().getText().toString());
        // Confirming opens a fresh main page whose drawer shows sign-in instead of log-out, and
        // clears the login flag, user id and password from preferences.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        MainPageActivity signedOut = next(main, MainPageActivity.class);
        assertFalse(AppPreference.getSavedData(app, "user_login"));
        assertEquals("", AppPreference.getValue(app, "user_id"));
        assertEquals("", AppPreference.getValue(app, "password"));
        assertNull(((NavigationView) signedOut.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout));
        assertNotNull(((NavigationView) signedOut.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_signin));
    }
}
