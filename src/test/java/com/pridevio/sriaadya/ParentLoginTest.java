/*
 * Tests the parent login by registration id and date of birth, and the change-password screen that
 * follows it, by driving the real activities through the helpers AppTest provides. openParentLogin
 * reaches ParentLogin_single through MobileLogin_single's link. logIn fills in the two fields and
 * submits. openChangePassword registers a successful reply, logs in, waits until the "Users"
 * preferences record the login, and only then follows to Changepassword. Each test registers its
 * replies before opening the screen that sends the request. It then checks the JSON sent, what
 * ends up in user_data and savedRows, and the toasts, field errors and dialogs for refused input.
 */
package com.pridevio.sriaadya;

import static com.pridevio.sriaadya.config.ApiEndpoints.CHANGE_PASSWORD;
import static com.pridevio.sriaadya.config.ApiEndpoints.PARENT_LOGIN;
import static com.pridevio.sriaadya.config.ApiEndpoints.SCHOOL_BRANCHES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.pridevio.sriaadya.MobileLogin.MobileLogin_single;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ParentLoginTest extends AppTest {
    /**
     * A successful reply with one student of school 1 and id 101.
     * loginSavesTheStudentAndOpensChangePassword checks that its student_id and first_name
     * reappear in the saved user_data.
     */
    static final String ANIKA_LOGIN = "{'status':'success','student_details':[{'first_name':'Anika','school_id':'1',"
            + "'class_id':'6','user_type':'2','student_id':'101','image':'anika.jpg'}]}";

    /** Launches the app and opens the login by registration id from the mobile-login screen's link. */
    ParentLogin_single openParentLogin() throws Exception {
        MobileLogin_single login = launch();
        click(login, R.id.tvNormalLogin);
        ParentLogin_single parentLogin = follow(login, ParentLogin_single.class);
        // This wait must come before the screen is returned.
        // severalBranchesFillTheSpinnerAndTheChosenOneIsSent asserts straight away that the
        // spinner holds two entries.
        awaitBranches(2);
        return parentLogin;
    }

    /**
     * Every caller submits the same password, which the tests find sent as "password" and saved as
     * "upwd". logIn does not wait for the reply, so callers that need the outcome await a toast or
     * a preference.
     */
    static void logIn(ParentLogin_single parentLogin, String regId) {
        type(parentLogin, R.id.etparenUsername1, regId);
        type(parentLogin, R.id.etparenpwd1, "2013-05-14");
        click(parentLogin, R.id.login_parensub1);
    }

    Changepassword openChangePassword() throws Exception {
        answer(PARENT_LOGIN, ANIKA_LOGIN);
        ParentLogin_single parentLogin = openParentLogin();
        logIn(parentLogin, "SA1001");
        SharedPreferences users = app.getSharedPreferences("Users", Context.MODE_PRIVATE);
        // The login's outcome arrives after the click returns. Only once isNormalLogin reads
        // "true" is the next activity followed from the login screen.
        await("the login", () -> "true".equals(users.getString("isNormalLogin", null)));
        return follow(parentLogin, Changepassword.class);
    }

    @Test
    public void normalLoginLinkOpensParentLogin() throws Exception {
        assertEquals("LOGIN", text(openParentLogin(), R.id.login_parensub1));
    }

    @Test
    public void severalBranchesFillTheSpinnerAndTheChosenOneIsSent() throws Exception {
        // Selecting position 1 makes the request carry school_id "2". The idle lets the spinner's
        // selection callback, which Android posts to the main looper, run before logIn reads the
        // choice.
        answer(SCHOOL_BRANCHES, TWO_BRANCHES);
        ParentLogin_single parentLogin = openParentLogin();
        Spinner branches = parentLogin.findViewById(R.id.mrng1);
        assertEquals(View.VISIBLE, branches.getVisibility());
        assertEquals(2, branches.getCount());
        branches.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        logIn(parentLogin, "SA2002");
        assertEquals("2", request(PARENT_LOGIN).getString("school_id"));
    }

    @Test
    public void loginSavesTheStudentAndOpensChangePassword() throws Exception {
        // The token is stored before login, so the request carries gcm_id "token-1" and the saved
        // row reads "101/token-1".
        app.getSharedPreferences("FCM_Token", Context.MODE_PRIVATE).edit().putString("Notification", "token-1").commit();
        openChangePassword();
        JSONObject sent = request(PARENT_LOGIN);
        assertEquals("SA1001", sent.getString("reg_id"));
        assertEquals("1", sent.getString("school_id"));
        assertEquals("2013-05-14", sent.getString("password"));
        assertEquals("token-1", sent.getString("gcm_id"));
        // user_data holds a JSON array. Each entry joins the typed reg id (uemail) and password
        // (upwd) with the reply's student_id and first_name, the latter saved as student_name.
        JSONObject student = new JSONArray(app.getSharedPreferences("Users", Context.MODE_PRIVATE).getString("user_data", null)).getJSONObject(0);
        assertEquals("SA1001", student.getString("uemail"));
        assertEquals("2013-05-14", student.getString("upwd"));
        assertEquals("101", student.getString("student_id"));
        assertEquals("Anika", student.getString("student_name"));
        assertEquals(List.of("101/token-1"), savedRows());
    }

    @Test
    public void loginOfSeveralStudentsSavesThemAll() throws Exception {
        // Replacing the closing "}]}" appends a second student, Rohan with id 102, to the reply's
        // array.
        answer(PARENT_LOGIN, ANIKA_LOGIN.replace("}]}", "},{'first_name':'Rohan','school_id':'1','class_id':'4',"
                + "'user_type':'2','student_id':'102','image':'rohan.jpg'}]}"));
        logIn(openParentLogin(), "SA1001");
        await("the login", () -> app.getSharedPreferences("Users", Context.MODE_PRIVATE).contains("isNormalLogin"));
        assertEquals(2, new JSONArray(app.getSharedPreferences("Users", Context.MODE_PRIVATE).getString("user_data", null)).length());
        // The part after each slash is empty because this test stores no token in FCM_Token.
        assertEquals(List.of("101/", "102/"), savedRows());
    }

    @Test
    public void refusedLoginsSayWhy() throws Exception {
        ParentLogin_single parentLogin = openParentLogin();
        click(parentLogin, R.id.login_parensub1);
        assertEquals("fields should not be empty", toast());
        // A lowercase "sa1001" is stored while "SA1001" is typed, so the duplicate check ignores
        // case. The request count of 0 shows the check runs before anything is sent.
        app.getSharedPreferences("Users", Context.MODE_PRIVATE).edit().putString("user_data", "[{\"uemail\":\"sa1001\"}]").commit();
        logIn(parentLogin, "SA1001");
        assertEquals("Student Already Added!", toast());
        assertEquals(0, count(PARENT_LOGIN));
        // The next two logins use other reg ids so the duplicate check against the stored sa1001
        // does not stop them.
        answer(PARENT_LOGIN, "{'status':'failed','message':'invalid'}");
        logIn(parentLogin, "SA1009");
        await("the refusal", () -> "Invalid Login Credentials".equals(toast()));
        // With no reply registered, the app shows the cannot-contact toast. After all three
        // refusals isNormalLogin is still unset.
        answer(PARENT_LOGIN, null);
        logIn(parentLogin, "SA1008");
        await("no answer", () -> "Unable to contact server.Please Try Again".equals(toast()));
        assertNull(app.getSharedPreferences("Users", Context.MODE_PRIVATE).getString("isNormalLogin", null));
    }

    @Test
    public void inactiveAccountGetsDialogThatDialsTheSchool() throws Exception {
        // The contact number in the inactive reply becomes the "tel:" target of the dialog's dial
        // action.
        answer(PARENT_LOGIN, "{'status':'failed','message':'inactive','contact':'04098765432'}");
        ParentLogin_single parentLogin = openParentLogin();
        logIn(parentLogin, "SA2001");
        assertInactiveDialogDials(parentLogin, "Your Account is Inactive.\nPlease Contact School Admin.", "tel:04098765432");
    }

    @Test
    public void offlineParentLoginOffersRetryThatStartsOver() throws Exception {
        MobileLogin_single login = launch();
        // Going offline before the click means the parent-login screen opens without a connection.
        goOffline();
        click(login, R.id.tvNormalLogin);
        assertOfflineDialogRetries(follow(login, ParentLogin_single.class));
    }

    @Test
    public void changePasswordRefusesEmptyOrDifferentFieldsAndSaysWhenRefused() throws Exception {
        // Empty fields set an error on the new-password field, and differing fields set one on the
        // confirmation. The count of 0 proves neither case sends anything; only the matching pair
        // reaches the server, whose refusal gives the toast.
        answer(CHANGE_PASSWORD, "{'status':'failed'}");
        Changepassword change = openChangePassword();
        click(change, R.id.btnChangePassword);
        assertEquals("Cannot Be Empty", ((TextView) change.findViewById(R.id.etNewPassword)).getError().toString());
        type(change, R.id.etNewPassword, "river42");
        type(change, R.id.etConfirmPassword, "river43");
        click(change, R.id.btnChangePassword);
        assertEquals("Passwords do not match", ((TextView) change.findViewById(R.id.etConfirmPassword)).getError().toString());
        assertEquals(0, count(CHANGE_PASSWORD));
        type(change, R.id.etConfirmPassword, "river42");
        click(change, R.id.btnChangePassword);
        await("the refusal", () -> "Password Not Changed. Please Try Again".equals(toast()));
    }

    @Test
    public void newPasswordIsSentSavedAndHomeOpens() throws Exception {
        answer(CHANGE_PASSWORD, "{'status':'success'}");
        Changepassword change = openChangePassword();
        type(change, R.id.etNewPassword, "river42");
        type(change, R.id.etConfirmPassword, "river42");
        click(change, R.id.btnChangePassword);
        JSONObject sent = request(CHANGE_PASSWORD);
        // The request carries the logged-in student's school "1" and reg id with the new password.
        assertEquals("1", sent.getString("school_id"));
        assertEquals("SA1001", sent.getString("reg_id"));
        assertEquals("river42", sent.getString("password"));
        await("home", change::isFinishing);
        follow(change, GridActivity.class);
        JSONArray users = new JSONArray(app.getSharedPreferences("Users", Context.MODE_PRIVATE).getString("user_data", null));
        // The student added by the login is the array's last entry, and its upwd changes from the
        // date of birth to the new password.
        assertEquals("river42", users.getJSONObject(users.length() - 1).getString("upwd"));
    }
}
