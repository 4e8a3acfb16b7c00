/*
 * Drives a mobile-number login screen: a school branch is chosen (or taken automatically when only
 * one exists), a number is typed or picked from the phone-number hint picker, and the server is
 * asked for an OTP. Control flows from loadSchools to the submit button or hint picker, then
 * requestOtp, then proceedAfterLogin, which either hands several students to ChooseStudentActivity
 * or calls updateLoginToken to save the student records and open GridActivity. The asynchronous
 * callbacks share state through fields: schoolId, mobileNumber, serverOtp, studentCount, studentId
 * and lastResponse. The submit button's label also serves as the screen state, changing from SEND
 * OTP to SUBMIT once an OTP has been sent.
 */
package com.pridevio.sriaadya.MobileLogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.pridevio.sriaadya.ConnectionChecker;
import com.pridevio.sriaadya.GridActivity;
import com.pridevio.sriaadya.ParentLogin_single;
import com.pridevio.sriaadya.R;
import com.pridevio.sriaadya.SplashActivity;
import com.pridevio.sriaadya.callbacks.ResponseCallback;
import com.pridevio.sriaadya.config.ApiEndpoints;
import com.pridevio.sriaadya.requests.ApiJsonRequest;
import com.pridevio.sriaadya.tasks.JsonPostTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google API connection callbacks below are empty. The client is only used to build the hint
 * picker intent. The spinner listener turns a chosen row into a school id.
 */
public class MobileLogin_single extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, AdapterView.OnItemSelectedListener {
    /**
     * Assigned to this inside onCreate's database block. Toasts and the progress dialog in later
     * callbacks use it.
     */
    Context context;
    LinearLayout mobileLayout, otpLayout;
    SharedPreferences userPrefs;
    Button submitButton;
    EditText mobileInput;
    ImageView logoView;
    TextView resendText, otpText, emailOtpText, normalLoginText;
    /**
     * schoolId starts as "", and every caller treats "" as no branch chosen yet. serverOtp holds
     * the code from the last successful status-1 request, and mobileNumber holds the number that
     * was sent.
     */
    String pickedPhone, serverOtp, schoolId = "", fcmToken, mobileNumber, studentId;
    SQLiteDatabase schoolDb, userDb;
    /**
     * existingRecordCount is the SchoolParent row count read once in onCreate, and it decides
     * between insert and update. studentCount changes only when a response carries a count field.
     */
    int existingRecordCount, studentCount;
    private GoogleApiClient credentialsClient;
    /**
     * Both counters start at 1. focusCount == 1 allows one automatic hint picker on focus, and
     * backPressCount == 1 marks the first back press.
     */
    long focusCount = 1, backPressCount = 1;
    ProgressDialog progressDialog;
    OtpEditText otpInput;
    CircularProgressBar progressBar;
    /**
     * databasePath is filled in onCreate. tableName also serves as the database file name, so the
     * table and its file share a name.
     */
    private static String databasePath = "", tableName = "SchoolParent";
    String databaseFile;
    /**
     * Holds the whole last OTP response, which is passed as text to ChooseStudentActivity when
     * there are several students.
     */
    JSONObject lastResponse = new JSONObject();
    Spinner schoolSpinner;
    /**
     * Parallel lists: position i in the spinner shows schoolNames[i] and selects schoolIds[i].
     * Both are filled only by loadSchools.
     */
    List<String> schoolNames = new ArrayList<String>();
    final ArrayList<String> schoolIds = new ArrayList<String>();
    /**
     * Collects distinct e-mail addresses across OTP responses. This class never clears it, so a
     * repeated request adds only addresses not already present.
     */
    ArrayList<String> emailList = new ArrayList<>();
    ArrayAdapter<String> schoolAdapter;

    /**
     * Posts the school, student and push token, then on a success reply saves every returned
     * student twice: as a JSON array in the Users preferences and as rows in the local
     * SchoolParent table. A null reply only shows a toast and keeps the screen open.
     */
    private void updateLoginToken(JSONObject jsonParam, String urlString) {
        JsonPostTask jsonPostTask = new JsonPostTask(MobileLogin_single.this, jsonParam, urlString, new ResponseCallback() {
            @Override
            public void onResult(String jsonResponse) {
                if (jsonResponse == null) {
                    Toast.makeText(MobileLogin_single.this, "Unable to contact server.Please Try Again", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject object = new JSONObject(jsonResponse);
                    // The status key is read from the resp string resource rather than the literal
                    // "status" used by the other replies.
                    if (object.getString(getString(R.string.resp)).equals("success")) {
                        otpLayout.setVisibility(View.VISIBLE);
                        mobileLayout.setVisibility(View.GONE);
                        try {
                            // A missing student_details array throws here, is caught below and
                            // skips all saving, but the screen still finishes and opens
                            // GridActivity.
                            JSONArray jsonArray = object.getJSONArray("student_details");
                            JSONArray userData = new JSONArray();
                            SharedPreferences.Editor preferenceEditor = userPrefs.edit();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String studentName = jsonObject.getString("first_name");
                                String schoolId = jsonObject.getString("school_id");
                                String classId = jsonObject.getString("class_id");
                                String userType = jsonObject.getString("user_type");
                                String studentId = jsonObject.getString("student_id");
                                String studentRegId = jsonObject.getString("student_reg_id");
                                String schoolName = jsonObject.getString("school_name");
                                String dob = jsonObject.getString("dob");
                                JSONObject user = new JSONObject();
                                user.put("school_id", schoolId);
                                user.put("uemail", studentRegId);
                                user.put("upwd", dob);
                                user.put("utype", userType);
                                user.put("mute", "1");
                                user.put("ulogin", "1");
                                user.put("school_name", schoolName);
                                user.put("student_name", studentName);
                                user.put("student_id", studentId);
                                user.put("class_id", classId);
                                // fcmToken is "" when no token was saved under FCM_Token, and that
                                // empty value is stored as is.
                                user.put("gcm_id", fcmToken);
                                // The profile image address is built from the student's school id
                                // and the image field of that student.
                                user.put("student_profile", "https://school-media.example/uploads/schools/"+schoolId+"/"+jsonObject.getString("image"));
                                userData.put(user);
                            }
                            // All students go into one preference string. For example, two
                            // students give an array of two objects, which replaces any earlier
                            // user_data.
                            preferenceEditor.putString("user_data", userData.toString());
                            preferenceEditor.apply();
                            // The second pass reads the same fields again to write the database.
                            // The preferences are already saved by now, so a failure here leaves
                            // them in place.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String studentName = jsonObject.getString("first_name");
                                String schoolId = jsonObject.getString("school_id");
                                String classId = jsonObject.getString("class_id");
                                String userType = jsonObject.getString("user_type");
                                String studentId = jsonObject.getString("student_id");
                                String studentRegId = jsonObject.getString("student_reg_id");
                                String schoolName = jsonObject.getString("school_name");
                                String dob = jsonObject.getString("dob");
                                ContentValues updateValues = new ContentValues();
                                updateValues.put("school_id", schoolId);
                                updateValues.put("uemail", studentRegId);
                                updateValues.put("upwd", dob);
                                updateValues.put("utype", userType);
                                updateValues.put("mute", "1");
                                updateValues.put("ulogin", "1");
                                updateValues.put("school_name", schoolName);
                                updateValues.put("student_name", studentName);
                                updateValues.put("student_id", studentId);
                                updateValues.put("class_id", classId);
                                updateValues.put("gcm_id", fcmToken);
                                // With no rows at startup, each student becomes a new row. With
                                // existing rows, each pass rewrites row id 1, so for three
                                // students only the third student's values remain in that row.
                                if (existingRecordCount == 0) {
                                    userDb.insert(tableName, null, updateValues);
                                } else {
                                    userDb.update(tableName, updateValues, "id=1", null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Once the server answers, the home screen is opened whether or not the token update succeeded
                    finish();
                    // A malformed reply throws before reaching here and leaves the OTP screen
                    // showing.
                    startActivity(new Intent(MobileLogin_single.this, GridActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs in the background; onResult above runs later with the reply text or null.
        jsonPostTask.execute();
    }

    HashMap<String, String> keyValueMap = new HashMap<>();
    ArrayList<String> valueList = new ArrayList<>();

    /**
     * Fetches the branch list for this app and configures the spinner. One branch is selected
     * silently, several fill the spinner, and none shows a toast. No OTP can be requested until
     * schoolId is non-empty.
     */
    private void loadSchools() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body only identifies the app by its package name; the server decides
            // which branches belong to it.
            jsonObject.put("package_name", "com.pridevio.sriaadya");
            Request<JSONObject> jsObjRequest = new ApiJsonRequest(getString(R.string.Link) + ApiEndpoints.SCHOOL_BRANCHES, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Branches", response.toString());
                            try {
                                // A JSON null compares equal to null here. A missing schools key
                                // makes get throw, which the catch below swallows and leaves the
                                // spinner hidden.
                                if (response.get("schools").equals(null)) {
                                    schoolSpinner.setVisibility(View.GONE);
                                    Toast.makeText(context, "Branches Not Available", Toast.LENGTH_SHORT).show();
                                } else {
                                    JSONArray schoolArray = response.getJSONArray("schools");
                                    // isNull(0) is true both for an empty array and for a null
                                    // first entry, and both cases end in the same toast.
                                    if (!schoolArray.isNull(0)) {
                                        // With a single branch, no choice is needed, so schoolId
                                        // is set directly and the spinner stays hidden.
                                        if (schoolArray.length() == 1) {
                                            schoolSpinner.setVisibility(View.GONE);
                                            schoolId = schoolArray.getJSONObject(0).getString("school_id");
                                        } else {
                                            // Each branch appends to both parallel lists in the
                                            // same order, keeping positions aligned for
                                            // onItemSelected.
                                            for (int i = 0; i < schoolArray.length(); i++) {
                                                String branchId = schoolArray.getJSONObject(i).getString("school_id");
                                                String branchName = schoolArray.getJSONObject(i).getString("school_name");
                                                schoolNames.add(branchName);
                                                schoolIds.add(branchId);
                                                schoolSpinner.setVisibility(View.VISIBLE);
                                            }
                                            // The adapter wraps schoolNames itself, so this
                                            // refresh shows the appended names.
                                            schoolAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        Toast.makeText(context, "Branches Not Available", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(MobileLogin_single.this, "Unable to contact server.Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
            // Caching is off, so every screen start fetches the current branch list.
            jsObjRequest.setShouldCache(false);
            // A fresh request queue is created for this one request. Volley delivers the listeners
            // above on the main thread, after onCreate has built the adapter.
            Volley.newRequestQueue(this).add(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the soft keyboard for the activity. With no focused view, it uses a throwaway View so
     * the call still has a token to pass.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sends school, number and otp_status to the OTP endpoint. "1" comes from the submit button
     * and expects the user to type the returned code. "2" comes after the hint picker and moves
     * straight to proceedAfterLogin. Without a network, a dialog closes the screen instead.
     */
    private void requestOtp(final String schoolId, String mobileNumber, String otpStatus) {
        final ConnectionChecker connectionChecker = new ConnectionChecker(this);
        if (connectionChecker.isNetworkAvailable()) {
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("school_id", schoolId);
                requestObject.put("mobile", mobileNumber);
                requestObject.put("otp_status", otpStatus);
                String urlString = getString(R.string.Link) + ApiEndpoints.MOBILE_OTP;
                JsonPostTask requestOtpTask = new JsonPostTask(MobileLogin_single.this, requestObject, urlString, new ResponseCallback() {
                    @Override
                    public void onResult(String jsonResponse) {
                        Log.e("MobileLogin_", " _sending "+requestObject.toString());
                        JSONObject responseObject;
                        String status;
                        if (jsonResponse == null) {
                            Toast.makeText(MobileLogin_single.this, "Unable to contact server.Please Try Again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            responseObject = new JSONObject(jsonResponse);
                            // Saved before any checks so proceedAfterLogin can forward the full
                            // reply, including its student_details.
                            lastResponse = responseObject;
                            Log.e("MobileLogin_", "response received");
                            status = responseObject.getString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Without a count field, studentCount keeps its earlier value, which is 0
                        // on the first request. Any value other than 1 takes the list branches
                        // below.
                        if (responseObject.has("count")) {
                            try {
                                studentCount = responseObject.getInt("count");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        JSONArray jsonArray = null;
                        if (status.equals("success")) {
                            try {
                                // jsonArray stays null when student_details is absent. The
                                // branches below dereference it, and the resulting exception is
                                // not a JSONException.
                                if (responseObject.has("student_details")) {
                                    jsonArray = responseObject.getJSONArray("student_details");
                                }
                                // For status "1", the OTP is kept as text because the submit
                                // handler compares it with the typed string.
                                if (otpStatus.equals("1")) {
                                    serverOtp = String.valueOf(responseObject.getInt("otp"));
                                    normalLoginText.setVisibility(View.GONE);
                                    otpText.setText("OTP Sent to " + mobileNumber);
                                    // Exactly one student: that record's status decides between
                                    // the inactive-account dialog and showing the OTP entry.
                                    if (studentCount == 1) {
                                        studentId = jsonArray.getJSONObject(0).getString("student_id");
                                        String parentEmail1 = jsonArray.getJSONObject(0).getString("email");
                                        String parentStatus = jsonArray.getJSONObject(0).getString("status");
                                        final String schoolTel = jsonArray.getJSONObject(0).getString("school_tel");
                                        // Parent status codes 1, 3 and 4 are treated as inactive,
                                        // and the OTP layout is not shown.
                                        if (parentStatus.equals("1") || parentStatus.equals("3") || parentStatus.equals("4")) {
                                            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MobileLogin_single.this);
                                            alertDialog.setTitle("Alert!!");
                                            alertDialog.setMessage("Your Account is Inactive.\nPlease Contact College Admin.");
                                            // getString returns the text "null" for a JSON null,
                                            // so both that text and an empty value hide the Call
                                            // Now button.
                                            if (!schoolTel.equals("null") && !schoolTel.equals("")) {
                                                alertDialog.setPositiveButton("Call Now", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                                        intent.setData(Uri.parse("tel:" + schoolTel));
                                                        startActivity(intent);
                                                    }
                                                });
                                            }
                                            alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    // Closing the dialog ends this screen without
                                                    // signing in.
                                                    finish();
                                                }
                                            });
                                            alertDialog.show();
                                        } else {
                                            otpLayout.setVisibility(View.VISIBLE);
                                            mobileLayout.setVisibility(View.GONE);
                                        }
                                        if (parentEmail1.isEmpty()) {
                                            emailOtpText.setVisibility(View.GONE);
                                        } else {
                                            emailOtpText.setVisibility(View.VISIBLE);
                                            // Hide the e-mail's local part except its first three and last characters
                                            String parentEmail = parentEmail1.replaceAll("(?<=.{3}).(?=[^@]*?.@)", "*");
                                            emailOtpText.setText("" + parentEmail);
                                        }
                                    } else {
                                        otpLayout.setVisibility(View.VISIBLE);
                                        mobileLayout.setVisibility(View.GONE);
                                        // Several students: the OTP entry is shown at once, and
                                        // the distinct parent addresses are gathered for display.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String parentEmail = jsonArray.getJSONObject(i).getString("email");
                                            if (!emailList.contains(parentEmail)) {
                                                emailList.add(parentEmail);
                                            }
                                        }
                                        ArrayList<String> emailIds = new ArrayList<>();
                                        for (int i = 0; i < emailList.size(); i++) {
                                            String emailId = emailList.get(i);
                                            if (!emailId.isEmpty()) {
                                                String parentEmail = emailId.replaceAll("(?<=.{3}).(?=[^@]*?.@)", "*");
                                                emailIds.add(parentEmail + "\n");
                                            }
                                        }
                                        emailOtpText.setVisibility(View.VISIBLE);
                                        // The list's text form is "[a\n, b\n]". Removing brackets
                                        // and spaces gives "a\n,b\n", so each address sits on its
                                        // own line and later lines start with a comma. Spaces
                                        // inside addresses are removed too.
                                        String emails = emailIds.toString()
                                                .replace("[", "")
                                                .replace("]", "")
                                                .replace(" ", "");
                                        emailOtpText.setText("" + emails);
                                    }
                                    // The number is locked while the timer runs, so the OTP stays
                                    // tied to the number that was sent.
                                    mobileInput.setClickable(false);
                                    progressBar.setVisibility(View.VISIBLE);
                                    submitButton.setVisibility(View.GONE);
                                    // Counts 30 s in 1 s ticks. The title shows whole seconds
                                    // through integer division, so 29 987 ms remaining shows as
                                    // 29.
                                    new CountDownTimer(30000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                            progressBar.setTitleColor(getResources().getColor(R.color.red));
                                            progressBar.setTitle("" + millisUntilFinished / 1000);
                                            mobileInput.setFocusable(false);
                                            mobileInput.setClickable(false);
                                            mobileInput.setEnabled(false);
                                        }

                                        // When time runs out, the progress circle gives way to the
                                        // submit button again and the input can take focus and
                                        // clicks again.
                                        public void onFinish() {
                                            progressBar.setVisibility(View.GONE);
                                            mobileInput.setFocusable(true);
                                            mobileInput.setClickable(true);
                                            submitButton.setVisibility(View.VISIBLE);
                                        }
                                    }.start();
                                    // This label change switches the submit handler to OTP
                                    // checking.
                                    submitButton.setText("SUBMIT");
                                } else if (otpStatus.equals("2")) {
                                    if (studentCount == 1) {
                                        studentId = jsonArray.getJSONObject(0).getString("student_id");
                                        String parentEmail1 = jsonArray.getJSONObject(0).getString("email");
                                        String parentStatus = jsonArray.getJSONObject(0).getString("status");
                                        final String schoolTel = jsonArray.getJSONObject(0).getString("school_tel");
                                        if (parentStatus.equals("1") || parentStatus.equals("3") || parentStatus.equals("4")) {
                                            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MobileLogin_single.this);
                                            alertDialog.setTitle("Alert!!");
                                            alertDialog.setMessage("Your Account is Inactive.\nPlease Contact College Admin.");
                                            if (!schoolTel.equals("null") && !schoolTel.equals("")) {
                                                alertDialog.setPositiveButton("Call Now", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                                        intent.setData(Uri.parse("tel:" + schoolTel));
                                                        startActivity(intent);
                                                    }
                                                });
                                            }
                                            alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });
                                            alertDialog.show();
                                        } else {
                                            // Reached only for a single active student, so
                                            // proceedAfterLogin takes its token-update path.
                                            proceedAfterLogin();
                                        }
                                        if (parentEmail1.isEmpty()) {
                                            emailOtpText.setVisibility(View.GONE);
                                        } else {
                                            emailOtpText.setVisibility(View.VISIBLE);
                                            String parentEmail = parentEmail1.replaceAll("(?<=.{3}).(?=[^@]*?.@)", "*");
                                            emailOtpText.setText(" " + parentEmail);
                                        }
                                    } else {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String parentEmail = jsonArray.getJSONObject(i).getString("email");
                                            if (!emailList.contains(parentEmail)) {
                                                emailList.add(parentEmail);
                                            }
                                        }
                                        ArrayList<String> emailIds = new ArrayList<>();
                                        for (int i = 0; i < emailList.size(); i++) {
                                            String emailId = emailList.get(i);
                                            if (!emailId.isEmpty()) {
                                                String parentEmail = emailId.replaceAll("(?<=.{3}).(?=[^@]*?.@)", "*");
                                                emailIds.add(parentEmail + "\n");
                                            }
                                        }
                                        emailOtpText.setVisibility(View.VISIBLE);
                                        String emails = emailIds.toString()
                                                .replace("[", "")
                                                .replace("]", "")
                                                .replace(" ", "");
                                        emailOtpText.setText("" + emails);
                                        // Runs for every count other than 1; when the count is
                                        // above 1, proceedAfterLogin opens ChooseStudentActivity.
                                        proceedAfterLogin();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (status.equals("failed")) {
                            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MobileLogin_single.this);
                            alertDialog.setMessage("Please Provide a Mobile Number Registered with College");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    // Starting a new instance after finish discards every field,
                                    // including schoolId and the collected addresses.
                                    startActivity(new Intent(MobileLogin_single.this, MobileLogin_single.class));
                                }
                            });
                            alertDialog.show();
                        }
                    }
                });
                requestOtpTask.execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Without a network, no request is made and the only button closes the screen.
            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MobileLogin_single.this);
            alertDialog.setMessage("Check Your Internet Connection");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Asks the resend endpoint to deliver the current code again and restarts the 30-second lock
     * on success. serverOtp is not replaced, so typed codes are still compared with the value from
     * the first request.
     */
    private void resendOtp() {
        final ConnectionChecker connectionChecker = new ConnectionChecker(this);
        if (connectionChecker.isNetworkAvailable()) {
            JSONObject requestObject = new JSONObject();
            try {
                requestObject.put("school_id", schoolId);
                requestObject.put("mobile", mobileNumber);
                // Sends the stored code; it is null if no status-1 request has succeeded yet.
                requestObject.put("otp", serverOtp);
                String urlString = getString(R.string.Link) + ApiEndpoints.RESEND_OTP;
                JsonPostTask resendOtpTask = new JsonPostTask(MobileLogin_single.this, requestObject, urlString, new ResponseCallback() {
                    @Override
                    public void onResult(String jsonResponse) {
                        JSONObject object = null;
                        String status = null;
                        if (jsonResponse == null) {
                            Toast.makeText(MobileLogin_single.this, "Unable to contact server.Please Try Again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            object = new JSONObject(jsonResponse);
                            status = object.getString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        // Success repeats the same countdown as the first send and resets the
                        // label to SUBMIT.
                        if (status.equals("success")) {
                            progressBar.setVisibility(View.VISIBLE);
                            submitButton.setVisibility(View.GONE);
                            new CountDownTimer(30000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    progressBar.setTitleColor(getResources().getColor(R.color.red));
                                    progressBar.setTitle("" + millisUntilFinished / 1000);
                                    mobileInput.setFocusable(false);
                                    mobileInput.setClickable(false);
                                    mobileInput.setEnabled(false);
                                }

                                public void onFinish() {
                                    progressBar.setVisibility(View.GONE);
                                    mobileInput.setFocusable(true);
                                    mobileInput.setClickable(true);
                                    submitButton.setVisibility(View.VISIBLE);
                                }
                            }.start();
                            submitButton.setText("SUBMIT");
                        } else if (status.equals("failed")) {
                            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MobileLogin_single.this);
                            alertDialog.setMessage("Please Provide a Mobile Number Registered with College");
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                    startActivity(new Intent(MobileLogin_single.this, MobileLogin_single.class));
                                }
                            });
                            alertDialog.show();
                        }
                    }
                });
                resendOtpTask.execute();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(MobileLogin_single.this);
            alertDialog.setMessage("Check Your Internet Connection");
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle connectionHint) {

    }

    /**
     * Handles the hint picker result started with request code 1000. Only a successful pick fills
     * the number and, after a short pause, requests an OTP with status "2".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                String phoneNumber = cred.getId();
                // Every "+91" in the picked number is removed. For example, +91 followed by ten
                // digits leaves just those ten digits.
                pickedPhone = phoneNumber.replace("+91", "");
                mobileInput.setText(pickedPhone);
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage("Verifying Your Mobile Number");
                progressDialog.show();
                // Waits 2000 ms behind the progress dialog before copying the number to
                // mobileNumber and sending the request.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mobileNumber = pickedPhone;
                        progressDialog.dismiss();
                        // With no branch chosen yet, focusCount goes back to 1 so the next focus
                        // on the number field opens the picker again.
                        if (schoolId.equals("")) {
                            focusCount = 1;
                            Toast.makeText(context, "Please Select College", Toast.LENGTH_SHORT).show();
                        } else {
                            requestOtp(schoolId, mobileNumber, "2");
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * The first press only warns. backPressCount is never reset, so every later press closes all
     * activities in the task.
     */
    @Override
    public void onBackPressed() {
        if (backPressCount == 1) {
            backPressCount = backPressCount + 1;
            Toast.makeText(context, "Press Again to Exit", Toast.LENGTH_SHORT).show();
        } else {
            finishAffinity();
        }
    }

    /**
     * Builds the screen, starts the branch download, counts the existing saved rows, opens the
     * user database, reads the push token and wires the handlers. Nothing here sends an OTP.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobilelogin_singleschool);
        schoolSpinner = findViewById(R.id.SpSchools);
        schoolSpinner.setVisibility(View.GONE);
        // Called before the adapter exists. The reply arrives asynchronously on the main thread
        // after onCreate returns, by which time schoolAdapter is set.
        loadSchools();
        schoolAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schoolNames);
        schoolAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        schoolSpinner.setAdapter(schoolAdapter);
        schoolSpinner.setOnItemSelectedListener(this);
        hideKeyboard(this);
        getSupportActionBar().hide();
        // The same Users preferences that updateLoginToken and proceedAfterLogin write.
        userPrefs = getSharedPreferences("Users", MODE_PRIVATE);
        submitButton = findViewById(R.id.btnSubmit);
        mobileInput = findViewById(R.id.etMobileNumber);
        logoView = findViewById(R.id.ivLogo);
        mobileLayout = findViewById(R.id.lay1);
        otpLayout = findViewById(R.id.lay2);
        otpText = findViewById(R.id.otp_text);
        resendText = findViewById(R.id.tvResend);
        Animation leftToRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_to_right_anim);
        logoView.startAnimation(leftToRightAnimation);
        otpInput = findViewById(R.id.etOtp);
        progressBar = findViewById(R.id.progressbar);
        emailOtpText = findViewById(R.id.tvEmailOtp);
        normalLoginText = findViewById(R.id.tvNormalLogin);
        normalLoginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), ParentLogin_single.class));
            }
        });
        try {
            schoolDb = openOrCreateDatabase("SchoolParent", MODE_PRIVATE, null);
            // Creates the table on first run so the count query below cannot fail on a missing
            // table.
            schoolDb.execSQL("CREATE TABLE IF NOT EXISTS SchoolParent("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "school_id varchar," + "school_name varchar,student_name varchar,student_id varchar,uemail varchar,upwd varchar,utype varchar," +
                    "class_type varchar,class_id varchar,mute varchar,ulogin varchar,gcm_id varchar)");
            context = this;
            String sql = "select count(*) from SchoolParent";
            Cursor cursor = schoolDb.rawQuery(sql, null);
            Log.e("Cursor", DatabaseUtils.dumpCursorToString(cursor));
            cursor.moveToFirst();
            // count(*) always returns one row, so moveToFirst and column 0 give the row count,
            // e.g. 0 on a fresh install.
            existingRecordCount = cursor.getInt(0);
            cursor.close();
            // This handle is only for counting. Later writes go through userDb, opened separately
            // below.
            schoolDb.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ConnectionChecker connectionChecker = new ConnectionChecker(context);
        // Without a network, a dialog that cannot be cancelled offers only Retry, which reopens
        // SplashActivity and finishes this screen.
        if (!connectionChecker.isNetworkAvailable()) {
            AlertDialog alertDialog = new AlertDialog.Builder(MobileLogin_single.this).create();
            alertDialog.setTitle("Info");
            alertDialog.setMessage("Internet not available, Please check your internet connectivity and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("Retry", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(MobileLogin_single.this, SplashActivity.class));
                    finish();
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
        // Builds the databases folder path; the older branch derives the data folder from the
        // files folder's parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = getFilesDir().getParentFile().getPath() + "/databases/";
        }
        databaseFile = databasePath + tableName;
        // Kept open for the activity's life and closed in onDestroy.
        userDb = SQLiteDatabase.openOrCreateDatabase(databaseFile, null);
        // Defaults to "" when no token has been stored, and that value is sent as gcm_id later.
        fcmToken = getSharedPreferences("FCM_Token", MODE_PRIVATE).getString("Notification", "");
        // enableAutoManage ties the client's connection to this activity's lifecycle; the client
        // is used only by requestPhoneHint.
        credentialsClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .build();
        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The label selects the action: SEND OTP validates the number and requests a code,
                // and SUBMIT checks the typed code.
                if (submitButton.getText().toString().equals("SEND OTP")) {
                    if (mobileInput.getText().toString().isEmpty())
                        mobileInput.setError("Cannot Be Empty");
                    else if (mobileInput.getText().toString().length() != 10)
                        mobileInput.setError("Length should be 10");
                    else if (mobileInput.getText().toString().length() == 10) {
                        mobileNumber = mobileInput.getText().toString();
                        // A number alone is not enough: a branch id must have come from
                        // loadSchools or the spinner.
                        if (!schoolId.equals("")){
                            requestOtp(schoolId, mobileNumber, "1");
                        }else {
                            Toast.makeText(MobileLogin_single.this, "Please Choose College Branch", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (submitButton.getText().toString().equals("SUBMIT")) {
                    if (otpInput.getText().toString().isEmpty()) {
                        Toast.makeText(MobileLogin_single.this, "OTP Required", Toast.LENGTH_SHORT).show();
                    } else if (serverOtp.equals(otpInput.getText().toString())) {
                        proceedAfterLogin();
                    } else {
                        Toast.makeText(MobileLogin_single.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Opens the hint picker the first time the number field gains focus. focusCount stops
        // repeats until onActivityResult resets it.
        mobileInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (focusCount == 1) {
                        requestPhoneHint();
                        focusCount = focusCount + 1;
                    }
                }
            }
        });
        // Tapping the OTP field ends the waiting display early and shows the submit button before
        // the timer finishes.
        otpInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.GONE);
                submitButton.setVisibility(View.VISIBLE);
            }
        });
        // Resend always uses the stored mobileNumber and schoolId, not whatever the fields show
        // now.
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the handle opened in onCreate; the count handle was already closed there.
        userDb.close();
    }

    /**
     * Shows the system picker listing the device's phone numbers, with a cancel button. The chosen
     * number returns to onActivityResult.
     */
    private void requestPhoneHint() {
        hideKeyboard(this);
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build();
        PendingIntent hintPickerIntent = Auth.CredentialsApi.getHintPickerIntent(credentialsClient, hintRequest);
        try {
            // Request code 1000 must match the check in onActivityResult, or the picked number is
            // ignored.
            startIntentSenderForResult(
                    hintPickerIntent.getIntentSender(), 1000, null, 0, 0, 0);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the login. More than one student hands the last reply, school and number to
     * ChooseStudentActivity. Otherwise it resets the saved user preferences, stores number and
     * school, and posts the token update for studentId.
     */
    private void proceedAfterLogin() {
        // studentCount comes from the last reply's count field, so the choice follows what the
        // server reported.
        if (studentCount>1) {
            finish();
            startActivity(new Intent(this, ChooseStudentActivity.class)
                    .putExtra("student_data", lastResponse.toString())
                    .putExtra("school_id", schoolId)
                    .putExtra("mobile", mobileNumber));
        } else {
            // Edits are applied to the in-memory preferences in call order, so the clear happens
            // before the mobile and school_id writes below.
            userPrefs.edit().clear().apply();
            try {
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("school_id", schoolId);
                jsonParam.put("student_id", studentId);
                jsonParam.put("gcm_id", fcmToken);
                userPrefs.edit().putString("mobile", mobileNumber).apply();
                userPrefs.edit().putString("school_id", schoolId).apply();
                // updateLoginToken decides on the reply whether the students are saved; it opens
                // GridActivity once the reply parses.
                String urlString = getString(R.string.Link) + "studentLoginUpdateToken.php";
                updateLoginToken(jsonParam, urlString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Spinner positions match schoolIds because both lists were filled together in loadSchools.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        schoolId = schoolIds.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
