/*
 * Checks the mobile-number login end to end against AppTest's server. It covers sending an OTP for
 * a typed number and choosing among branches. It also covers the refusals for a missing branch, a
 * bad number, an unregistered or inactive account, a wrong OTP and no network. The rest covers
 * resending, a correct OTP that updates the token and saves the student, the student choice when a
 * number has several, and a picked phone number that logs in without a typed OTP.
 */
package com.pridevio.sriaadya;

import static com.pridevio.sriaadya.config.ApiEndpoints.MOBILE_OTP;
import static com.pridevio.sriaadya.config.ApiEndpoints.RESEND_OTP;
import static com.pridevio.sriaadya.config.ApiEndpoints.SCHOOL_BRANCHES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.Credential;
import com.pridevio.sriaadya.MobileLogin.ChooseStudentActivity;
import com.pridevio.sriaadya.MobileLogin.MobileLogin_single;

import java.time.Duration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class MobileLoginTest extends AppTest {
    /**
     * The script to which both the login and ChooseStudentActivity send the chosen student's FCM
     * token.
     */
    static final String TOKEN_UPDATE = "studentLoginUpdateToken.php";
    /**
     * One student record of the OTP answer. Status '0' lets the login go on; the inactive-account
     * test swaps it for '3'.
     */
    static final String ANIKA = "{'student_id':'101','first_name':'Anika','email':'kiran.family@example.com',"
            + "'status':'0','school_tel':'04023456789'}";
    /**
     * The otp 1234 in this answer is the code a submitted OTP must match, and count 1 logs in the
     * only student without a choice.
     */
    static final String ONE_STUDENT = "{'status':'success','count':1,'otp':1234,'student_details':[" + ANIKA + "]}";
    /**
     * The token-update answer whose fields USER_FIELDS renames when saving; for example,
     * student_reg_id becomes uemail and dob becomes upwd.
     */
    static final String ANIKA_TOKEN = "{'status':'success','student_details':[{'first_name':'Anika','school_id':'1',"
            + "'class_id':'6','user_type':'2','student_id':'101','student_reg_id':'SA1001','school_name':'Main Campus',"
            + "'dob':'2013-05-14','image':'anika.jpg'}]}";

    /** Launches the app and asks for a one-time password for 9876543210, to which the server gives the answer. */
    MobileLogin_single sendOtp(String answer) throws Exception {
        // The answer is registered before launch so it is in place when the submit click sends the
        // request.
        answer(MOBILE_OTP, answer);
        MobileLogin_single login = launch();
        // Waiting for the branch list first gives the screen a school to send with the number.
        awaitBranches(1);
        type(login, R.id.etMobileNumber, "9876543210");
        click(login, R.id.btnSubmit);
        return login;
    }

    static void awaitOtpPart(Activity login) {
        await("the OTP part", () -> login.findViewById(R.id.lay2).getVisibility() == View.VISIBLE);
    }

    static void submitOtp(Activity login, String otp) {
        type(login, R.id.etOtp, otp);
        click(login, R.id.etOtp);
        click(login, R.id.btnSubmit);
    }

    JSONObject savedStudent() throws Exception {
        // Reads the first saved entry of user_data, the only one after a single-student login.
        return new JSONArray(app.getSharedPreferences("Users", Context.MODE_PRIVATE).getString("user_data", "[]")).getJSONObject(0);
    }

    @Test
    public void launcherOpensMobileLogin() throws Exception {
        MobileLogin_single login = launch();
        assertEquals("SEND OTP", text(login, R.id.btnSubmit));
        assertEquals(View.VISIBLE, login.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lay2).getVisibility());
    }

    @Test
    public void oneBranchIsUsedAndOtpPartShowsMaskedEmailAndCountdown() throws Exception {
        MobileLogin_single login = sendOtp(ONE_STUDENT);
        // request waits for the OTP request. otp_status is 1 for a typed number and 2 for a picked
        // one, as the picker test shows.
        JSONObject sent = request(MOBILE_OTP);
        assertEquals("1", sent.getString("school_id"));
        assertEquals("9876543210", sent.getString("mobile"));
        assertEquals("1", sent.getString("otp_status"));
        awaitOtpPart(login);
        // With one branch, the spinner stays hidden and that branch's id is sent.
        assertEquals(View.GONE, login.findViewById(R.id.SpSchools).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lay1).getVisibility());
        assertEquals("OTP Sent to 9876543210", text(login, R.id.otp_text));
        // The 12-character local part of the address keeps its first three characters and its
        // last, with eight asterisks for the rest; the domain is kept whole.
        assertEquals("kir********y@example.com", text(login, R.id.tvEmailOtp));
        assertEquals("SUBMIT", text(login, R.id.btnSubmit));
        assertEquals(View.VISIBLE, login.findViewById(R.id.progressbar).getVisibility());
        // The countdown starts at 30 and drops by one per second of looper time, so idling for one
        // second shows 29.
        assertEquals("30", text(login, R.id.progressbar));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("29", text(login, R.id.progressbar));
    }

    @Test
    public void severalBranchesFillTheSpinnerAndTheChosenOneIsSent() throws Exception {
        answer(SCHOOL_BRANCHES, TWO_BRANCHES);
        answer(MOBILE_OTP, ONE_STUDENT);
        MobileLogin_single login = launch();
        awaitBranches(1);
        Spinner branches = login.findViewById(R.id.SpSchools);
        assertEquals(View.VISIBLE, branches.getVisibility());
        // Two branches show the spinner; position 1 holds the second branch, whose id 2 is then
        // sent.
        assertEquals("Lake View", branches.getItemAtPosition(1));
        branches.setSelection(1);
        // Idling lets the spinner's selection callback run before the number is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.etMobileNumber, "9876543210");
        click(login, R.id.btnSubmit);
        assertEquals("2", request(MOBILE_OTP).getString("school_id"));
    }

    @Test
    public void noBranchesIsSaidAndNoOtpIsAskedWithoutOne() throws Exception {
        // A null schools list leaves no branch, so Submit is refused with a toast and no OTP
        // request goes out.
        answer(SCHOOL_BRANCHES, "{'schools':null}");
        MobileLogin_single login = launch();
        awaitBranches(1);
        assertEquals("Branches Not Available", toast());
        type(login, R.id.etMobileNumber, "9876543210");
        click(login, R.id.btnSubmit);
        assertEquals("Please Choose College Branch", toast());
        assertEquals(0, count(MOBILE_OTP));
    }

    @Test
    public void numberMustBeTenDigits() throws Exception {
        MobileLogin_single login = launch();
        awaitBranches(1);
        TextView number = login.findViewById(R.id.etMobileNumber);
        click(login, R.id.btnSubmit);
        // An empty field is refused before its length is checked; five digits then fail the
        // ten-digit rule.
        assertEquals("Cannot Be Empty", number.getError().toString());
        type(login, R.id.etMobileNumber, "98765");
        click(login, R.id.btnSubmit);
        assertEquals("Length should be 10", number.getError().toString());
        assertEquals(0, count(MOBILE_OTP));
    }

    @Test
    public void unregisteredNumberGetsDialogThatStartsOver() throws Exception {
        // A failed status means the number is not registered. The dialog's positive button
        // finishes this screen and opens a fresh login.
        MobileLogin_single login = sendOtp("{'status':'failed'}");
        await("the dialog", () -> dialog() != null);
        assertEquals("Please Provide a Mobile Number Registered with College", dialogMessage());
        clickDialogButton(android.R.id.button1);
        assertTrue(login.isFinishing());
        follow(login, MobileLogin_single.class);
    }

    @Test
    public void inactiveAccountGetsDialogThatDialsTheSchool() throws Exception {
        // Changing the student's status from 0 to 3 marks the account inactive, so the dialog
        // shows instead of the OTP part.
        MobileLogin_single login = sendOtp(ONE_STUDENT.replace("'status':'0'", "'status':'3'"));
        assertInactiveDialogDials(login, "Your Account is Inactive.\nPlease Contact College Admin.", "tel:04023456789");
        assertEquals(View.GONE, login.findViewById(R.id.lay2).getVisibility());
    }

    @Test
    public void resendSendsTheOtpAgainAndRestartsTheCountdown() throws Exception {
        answer(RESEND_OTP, "{'status':'success'}");
        MobileLogin_single login = sendOtp(ONE_STUDENT);
        awaitOtpPart(login);
        // Five seconds of looper time take the countdown from 30 to 25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("25", text(login, R.id.progressbar));
        click(login, R.id.tvResend);
        JSONObject sent = request(RESEND_OTP);
        assertEquals("1", sent.getString("school_id"));
        assertEquals("9876543210", sent.getString("mobile"));
        // The numeric otp 1234 of the first answer is sent back as the string "1234".
        assertEquals("1234", sent.getString("otp"));
        // The resend answer arrives asynchronously, so the restart to 30 has to be awaited.
        await("the countdown to restart", () -> text(login, R.id.progressbar).equals("30"));
    }

    @Test
    public void rightOtpUpdatesTheTokenSavesTheStudentAndOpensHome() throws Exception {
        // commit() stores the token before launch, so the app finds token-1 when it logs the
        // student in.
        app.getSharedPreferences("FCM_Token", Context.MODE_PRIVATE).edit().putString("Notification", "token-1").commit();
        answer(TOKEN_UPDATE, ANIKA_TOKEN);
        MobileLogin_single login = sendOtp(ONE_STUDENT);
        awaitOtpPart(login);
        submitOtp(login, "1234");
        JSONObject sent = request(TOKEN_UPDATE);
        assertEquals("1", sent.getString("school_id"));
        assertEquals("101", sent.getString("student_id"));
        // The stored FCM token is what the app sends as gcm_id.
        assertEquals("token-1", sent.getString("gcm_id"));
        await("home", login::isFinishing);
        follow(login, GridActivity.class);
        SharedPreferences users = app.getSharedPreferences("Users", Context.MODE_PRIVATE);
        assertEquals("9876543210", users.getString("mobile", null));
        assertEquals("1", users.getString("school_id", null));
        JSONObject student = savedStudent();
        assertEquals("SA1001", student.getString("uemail"));
        assertEquals("2013-05-14", student.getString("upwd"));
        assertEquals("101", student.getString("student_id"));
        assertEquals("Main Campus", student.getString("school_name"));
        // The app's SchoolParent table ends up with one row pairing student 101 with token-1.
        assertEquals(List.of("101/token-1"), savedRows());
    }

    @Test
    public void wrongOrMissingOtpIsRefused() throws Exception {
        MobileLogin_single login = sendOtp(ONE_STUDENT);
        awaitOtpPart(login);
        // An empty code is refused with one toast and a wrong code with another; neither leaves
        // the screen nor sends a token update.
        submitOtp(login, "");
        assertEquals("OTP Required", toast());
        submitOtp(login, "4321");
        assertEquals("Invalid OTP", toast());
        assertFalse(login.isFinishing());
        assertEquals(0, count(TOKEN_UPDATE));
    }

    @Test
    public void numberOfSeveralStudentsLogsInTheChosenOne() throws Exception {
        // The second student differs only in id and name, and its token answer also in
        // registration id.
        String rohan = ANIKA.replace("101", "102").replace("Anika", "Rohan");
        answer(TOKEN_UPDATE, ANIKA_TOKEN.replace("101", "102").replace("Anika", "Rohan").replace("SA1001", "SA1002"));
        MobileLogin_single login = sendOtp("{'status':'success','count':2,'otp':1234,'student_details':[" + ANIKA + ","
                + rohan + "]}");
        awaitOtpPart(login);
        submitOtp(login, "1234");
        ChooseStudentActivity choose = follow(login, ChooseStudentActivity.class);
        ListView students = choose.findViewById(R.id.lvStudents);
        assertEquals("Anika", students.getItemAtPosition(0));
        assertEquals("Rohan", students.getItemAtPosition(1));
        // Tapping the second row must send the second student's id, 102.
        students.performItemClick(null, 1, 1);
        JSONObject sent = request(TOKEN_UPDATE);
        assertEquals("102", sent.getString("student_id"));
        assertEquals("1", sent.getString("school_id"));
        await("home", choose::isFinishing);
        follow(choose, GridActivity.class);
        // The saved entry comes from the token answer, not the OTP answer, so it carries that
        // answer's registration id and first name.
        assertEquals("SA1002", savedStudent().getString("uemail"));
        assertEquals("Rohan", savedStudent().getString("student_name"));
        // The mobile number reaches ChooseStudentActivity in its intent and is saved from there.
        assertEquals("9876543210", app.getSharedPreferences("Users", Context.MODE_PRIVATE).getString("mobile", null));
    }

    @Test
    public void pickedPhoneNumberFillsTheFieldAndLogsIn() throws Exception {
        answer(MOBILE_OTP, ONE_STUDENT);
        answer(TOKEN_UPDATE, ANIKA_TOKEN);
        MobileLogin_single login = launch();
        awaitBranches(1);
        // Once the branches are in, the login asks for a phone number through the picker with
        // request code 1000.
        ShadowActivity.IntentForResult picker = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(1000, picker.requestCode);
        // The picked credential id carries a +91 prefix; the field ends up with the number without
        // it.
        Intent picked = new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+919876543210").build());
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertEquals("9876543210", text(login, R.id.etMobileNumber));
        // Nothing is sent at the moment of the pick; the request follows only after looper time
        // passes.
        assertEquals(0, count(MOBILE_OTP));
        // Typing another number during that wait does not change what is sent. The request carries
        // the picked number with otp_status 2, and the login goes on to the token update and home
        // with no OTP typed.
        type(login, R.id.etMobileNumber, "9123456780");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2", request(MOBILE_OTP).getString("otp_status"));
        assertEquals("9876543210", request(MOBILE_OTP).getString("mobile"));
        assertEquals("101", request(TOKEN_UPDATE).getString("student_id"));
        await("home", login::isFinishing);
        follow(login, GridActivity.class);
    }

    @Test
    public void pickedNumberOfSeveralStudentsOpensTheChoice() throws Exception {
        // A picked number whose answer has count 2, and no otp, still goes straight to the choice.
        answer(MOBILE_OTP, "{'status':'success','count':2,'student_details':[" + ANIKA + "," + ANIKA.replace("101", "102") + "]}");
        MobileLogin_single login = launch();
        awaitBranches(1);
        Intent picked = new Intent().putExtra(Credential.EXTRA_KEY, new Credential.Builder("+919123456780").build());
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await("the choice", login::isFinishing);
        // The picked number, without its prefix, reaches ChooseStudentActivity as the mobile
        // extra.
        assertEquals("9123456780", follow(login, ChooseStudentActivity.class).getIntent().getStringExtra("mobile"));
    }

    @Test
    public void unansweredOtpRequestSaysSo() throws Exception {
        // With no answer registered, the server replies 404; the app reports this with a toast
        // while the OTP part stays hidden.
        MobileLogin_single login = sendOtp(null);
        await("the toast", () -> "Unable to contact server.Please Try Again".equals(toast()));
        assertEquals(View.GONE, login.findViewById(R.id.lay2).getVisibility());
    }

    @Test
    public void offlineLoginOffersRetryThatStartsOver() throws Exception {
        // Going offline before launch makes the login show the no-internet dialog at once.
        goOffline();
        assertOfflineDialogRetries(launch());
    }

    @Test
    public void backAsksAgainThenLeaves() throws Exception {
        MobileLogin_single login = launch();
        // The first back only warns; the second finishes the login screen.
        login.onBackPressed();
        assertEquals("Press Again to Exit", toast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
