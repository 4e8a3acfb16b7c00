/*
 * Parent sign-in screen that adds a student account to the device. onCreate counts the rows
 * already in the local SchoolParent table, opens that same database by full path for later writes,
 * checks connectivity once and requests the branch list. The branch reply either fixes schoolId
 * directly or fills a spinner whose selection sets it. The login button copies the trimmed
 * credentials into regId and password, refuses a username already present in the "user_data"
 * preference array, and otherwise calls submitLogin. A successful reply is written both to the
 * SQLite table and to that JSON array, and then the password-change screen opens.
 */
package com.pridevio.sriaadya;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.pridevio.sriaadya.callbacks.ResponseCallback;
import com.pridevio.sriaadya.config.ApiEndpoints;
import com.pridevio.sriaadya.requests.ApiJsonRequest;
import com.pridevio.sriaadya.tasks.JsonPostTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own spinner listener, so picking a branch writes straight into schoolId, which
 * submitLogin later sends.
 */
public class ParentLogin_single extends androidx.appcompat.app.AppCompatActivity implements AdapterView.OnItemSelectedListener {
    HashMap<String, String> extraData = new HashMap<>();
    ArrayList<String> extraList = new ArrayList<>();
    EditText usernameInput;
    EditText passwordInput;
    Button loginButton;
    /**
     * Used only inside onCreate to create the table and count its rows, and closed there. All
     * later writes go through appDatabase.
     */
    SQLiteDatabase parentDatabase;
    Context appContext;
    int maxRetries = 15;
    int retryCount = 0;
    boolean loginInProgress = false;
    Boolean isOnline = false;
    ConnectionChecker connectivityChecker;
    /**
     * Names both the database file and its table, so insert and update in submitLogin pass it as
     * the table name.
     */
    private static String databaseName = "SchoolParent";
    /**
     * Filled in onCreate with the app's databases folder before databaseFullPath is built from it.
     */
    private static String databasePath = "";
    String databaseFullPath;
    /**
     * Opened in onCreate on the same file parentDatabase created, and closed in onDestroy.
     */
    SQLiteDatabase appDatabase;
    /**
     * Row count read at creation. Zero makes submitLogin insert; any other value makes it
     * overwrite the row with id=1.
     */
    int savedUserCount;
    String regId;
    String password;
    SharedPreferences userPreferences;
    /**
     * Stays null until the branch reply supplies a single id or the user picks a branch from the
     * spinner.
     */
    String schoolId;
    String gcmId;
    Spinner branchSpinner;
    /**
     * Parallel to branchIds: index i in one list matches index i in the other, so a spinner
     * position maps straight to an id.
     */
    List<String> branchNames = new ArrayList<>();
    ArrayList<String> branchIds = new ArrayList<>();
    ArrayAdapter<String> branchAdapter;
    ImageView logoImage;

    /**
     * Posts this package name to the branch endpoint and hides, fills or skips the spinner
     * depending on how many schools come back.
     */
    private void loadBranches() {
        JSONObject branchRequest = new JSONObject();

        try {
            branchRequest.put("package_name", "com.pridevio.sriaadya");
            ApiJsonRequest branchListRequest = new ApiJsonRequest(this.getString(R.string.Link) + ApiEndpoints.SCHOOL_BRANCHES, branchRequest, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("Branches", response.toString());

                    try {
                        // A JSON null compares equal to Java null here, so "schools": null takes
                        // this branch. If the key is missing, get throws and the catch below only
                        // logs it.
                        if (response.get("schools").equals(null)) {
                            ParentLogin_single.this.branchSpinner.setVisibility(View.GONE);
                            Toast.makeText(ParentLogin_single.this.appContext, "Branches Not Available", Toast.LENGTH_SHORT).show();
                        } else {
                            JSONArray schoolArray = response.getJSONArray("schools");
                            // isNull(0) is also true for an empty array, because index 0 is then
                            // out of range; so [] ends at the "not available" toast.
                            if (!schoolArray.isNull(0)) {
                                // With exactly one branch there is nothing to choose, so the
                                // spinner stays hidden and that branch's id is used directly.
                                if (schoolArray.length() == 1) {
                                    ParentLogin_single.this.branchSpinner.setVisibility(View.GONE);
                                    ParentLogin_single.this.schoolId = schoolArray.getJSONObject(0).getString("school_id");
                                } else {
                                    for(int i = 0; i < schoolArray.length(); ++i) {
                                        String schoolId = schoolArray.getJSONObject(i).getString("school_id");
                                        String schoolName = schoolArray.getJSONObject(i).getString("school_name");
                                        ParentLogin_single.this.branchNames.add(schoolName);
                                        ParentLogin_single.this.branchIds.add(schoolId);
                                        ParentLogin_single.this.branchSpinner.setVisibility(View.VISIBLE);
                                    }

                                    // The adapter wraps branchNames itself, so this refresh is all
                                    // the spinner needs to show the appended names.
                                    ParentLogin_single.this.branchAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(ParentLogin_single.this.appContext, "Branches Not Available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (JSONException jsonError) {
                        jsonError.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(ParentLogin_single.this, "Unable to contact server.Please Try Again", Toast.LENGTH_LONG).show();
                }
            });
            // Caching is off, so each opening of the screen fetches a fresh branch list.
            branchListRequest.setShouldCache(false);
            Volley.newRequestQueue(this).add(branchListRequest);
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
        }

    }

    /**
     * Builds the login JSON from regId, schoolId, password and the saved push token, posts it
     * through JsonPostTask, and handles the reply in the callback, which runs after this method
     * has returned.
     */
    public void submitLogin() {
        try {
            // Falls back to an empty string when no token has been saved under "Notification".
            this.gcmId = this.getSharedPreferences("FCM_Token", MODE_PRIVATE).getString("Notification", "");
            JSONObject loginPayload = new JSONObject();
            loginPayload.put("reg_id", this.regId);
            loginPayload.put("school_id", this.schoolId);
            loginPayload.put("password", this.password);
            loginPayload.put("gcm_id", this.gcmId);
            String loginUrl = this.getString(R.string.Link) + ApiEndpoints.PARENT_LOGIN;
            (new JsonPostTask(this, loginPayload, loginUrl, new ResponseCallback() {
                @Override
                public void onResult(String response) {
                    // Stays "0" unless at least one student row is written; the check after the
                    // branches below uses it to decide whether to move on.
                    String loginSuccess = "0";

                    try {
                        if (response != null && !TextUtils.isEmpty(response)) {
                            Log.e("response", response);
                            JSONObject loginResponse = new JSONObject(response);
                            // The status key is read from the string resource resp rather than
                            // written inline.
                            if (loginResponse.getString(ParentLogin_single.this.getString(R.string.resp)).equals("success")) {
                                JSONArray studentDetails = loginResponse.getJSONArray("student_details");

                                // a failure part-way still lets the students saved so far through
                                try {
                                    for(int i = 0; i < studentDetails.length(); ++i) {
                                        JSONObject studentObj = studentDetails.getJSONObject(i);
                                        String firstName = studentObj.getString("first_name");
                                        String schoolId = studentObj.getString("school_id");
                                        String classId = studentObj.getString("class_id");
                                        String userType = studentObj.getString("user_type");
                                        String studentId = studentObj.getString("student_id");
                                        ContentValues insertData = new ContentValues();
                                        insertData.put("school_id", schoolId);
                                        insertData.put("uemail", ParentLogin_single.this.usernameInput.getText().toString().trim());
                                        insertData.put("upwd", ParentLogin_single.this.passwordInput.getText().toString().trim());
                                        insertData.put("utype", userType);
                                        insertData.put("mute", "1");
                                        insertData.put("ulogin", "1");
                                        insertData.put("school_name", "");
                                        insertData.put("student_name", firstName);
                                        insertData.put("student_id", studentId);
                                        insertData.put("class_id", classId);
                                        insertData.put("gcm_id", ParentLogin_single.this.gcmId);
                                        // savedUserCount is read once in onCreate and never
                                        // updated here. On a fresh install with two students, both
                                        // loop passes insert, giving two rows. On a later run with
                                        // a count of 2, both passes overwrite row 1, and the last
                                        // student wins.
                                        if (ParentLogin_single.this.savedUserCount == 0) {
                                            ParentLogin_single.this.appDatabase.insert(ParentLogin_single.databaseName, null, insertData);
                                        } else {
                                            ParentLogin_single.this.appDatabase.update(ParentLogin_single.databaseName, insertData, "id=1", null);
                                        }
                                        // Set only after the database call, so reaching here means
                                        // at least one student got through.
                                        loginSuccess = "1";

                                        SharedPreferences.Editor userEditor = ParentLogin_single.this.userPreferences.edit();
                                        JSONArray userDetailsArray;
                                        JSONObject studentWartdObj;
                                        // "empty" marks that no array is saved yet. The first
                                        // student starts a new array, and later ones parse the
                                        // stored array and append. Within one reply, the second
                                        // pass sees the first pass's data, because
                                        // SharedPreferences updates its in-memory copy as soon as
                                        // apply is called.
                                        if (ParentLogin_single.this.userPreferences.getString("user_data", "empty").equals("empty")) {
                                            userDetailsArray = new JSONArray();
                                            studentWartdObj = new JSONObject();
                                            studentWartdObj.put("school_id", schoolId);
                                            studentWartdObj.put("uemail", ParentLogin_single.this.usernameInput.getText().toString().trim());
                                            studentWartdObj.put("upwd", ParentLogin_single.this.passwordInput.getText().toString().trim());
                                            studentWartdObj.put("utype", userType);
                                            studentWartdObj.put("mute", "1");
                                            studentWartdObj.put("ulogin", "1");
                                            studentWartdObj.put("school_name", "");
                                            studentWartdObj.put("student_name", firstName);
                                            studentWartdObj.put("student_id", studentId);
                                            studentWartdObj.put("class_id", classId);
                                            studentWartdObj.put("gcm_id", ParentLogin_single.this.gcmId);
                                            // The profile address is built from this student's
                                            // school id and the server's "image" file name.
                                            studentWartdObj.put("student_profile", "https://school-portal.example/uploads/schools/" + schoolId + "/" + studentObj.getString("image"));
                                            userDetailsArray.put(studentWartdObj);
                                            userEditor.putString("user_data", userDetailsArray.toString());
                                            userEditor.apply();
                                        } else {
                                            userDetailsArray = new JSONArray(ParentLogin_single.this.userPreferences.getString("user_data", "empty"));
                                            studentWartdObj = new JSONObject();
                                            studentWartdObj.put("school_id", schoolId);
                                            studentWartdObj.put("uemail", ParentLogin_single.this.usernameInput.getText().toString().trim());
                                            studentWartdObj.put("upwd", ParentLogin_single.this.passwordInput.getText().toString().trim());
                                            studentWartdObj.put("utype", userType);
                                            studentWartdObj.put("mute", "1");
                                            studentWartdObj.put("ulogin", "1");
                                            studentWartdObj.put("school_name", "");
                                            studentWartdObj.put("student_name", firstName);
                                            studentWartdObj.put("student_id", studentId);
                                            studentWartdObj.put("class_id", classId);
                                            studentWartdObj.put("gcm_id", ParentLogin_single.this.gcmId);
                                            studentWartdObj.put("student_profile", "https://school-portal.example/uploads/schools/" + schoolId + "/" + studentObj.getString("image"));
                                            userDetailsArray.put(studentWartdObj);
                                            userEditor.putString("user_data", userDetailsArray.toString());
                                            // This branch writes synchronously with commit, while
                                            // the first-student branch uses apply.
                                            userEditor.commit();
                                        }
                                    }
                                } catch (Exception studentError) {
                                    studentError.printStackTrace();
                                }
                            } else if (loginResponse.getString(ParentLogin_single.this.getString(R.string.resp)).equals("failed") && loginResponse.has("message")) {
                                // For an inactive account, the dialog appears only when the reply
                                // includes "contact"; without it the user sees nothing.
                                if (loginResponse.getString("message").equals("inactive")) {
                                    if (loginResponse.has("contact")) {
                                        final String contact = loginResponse.getString("contact");
                                        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(ParentLogin_single.this);
                                        dialogBuilder.setTitle("Alert!!");
                                        dialogBuilder.setMessage("Your Account is Inactive.\nPlease Contact School Admin.");
                                        // A JSON null read through getString arrives as the text
                                        // "null", so both that and an empty string suppress the
                                        // call button.
                                        if (!contact.equals("null") && !contact.equals("")) {
                                            dialogBuilder.setPositiveButton("Call Now", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // ACTION_DIAL opens the dialer with the number
                                                    // filled in; it does not place the call itself.
                                                    Intent callAdmin = new Intent(Intent.ACTION_DIAL);
                                                    callAdmin.setData(Uri.parse("tel:" + contact));
                                                    ParentLogin_single.this.startActivity(callAdmin);
                                                }
                                            });
                                        }

                                        dialogBuilder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        dialogBuilder.show();
                                    }
                                } else {
                                    // Any failure message other than "inactive" is reported as bad
                                    // credentials.
                                    Toast.makeText(ParentLogin_single.this.appContext, "Invalid Login Credentials", Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Navigation and the isNormalLogin flag happen only after at least one
                            // student was saved.
                            if (!loginSuccess.equals("0")) {
                                ParentLogin_single.this.userPreferences.edit().putString("isNormalLogin", "true").apply();
                                ParentLogin_single.this.startActivity(new Intent(ParentLogin_single.this, Changepassword.class));
                            }
                        } else {
                            // Covers a null or empty reply from JsonPostTask.
                            Toast.makeText(ParentLogin_single.this, "Unable to contact server.Please Try Again", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception error) {
                        // Also catches a reply that is not valid JSON, which is shown to the user
                        // as a server problem.
                        error.printStackTrace();
                        Toast.makeText(ParentLogin_single.this, "Unable to contact server.Please Try Again", Toast.LENGTH_LONG).show();
                    }

                }
            })).execute();
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
        }

    }

    /**
     * Closes this screen directly instead of returning through the default back handling.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getSupportActionBar().hide();

        try {
            // Creates the table on first run and counts the existing rows, then closes this
            // handle. Any failure is only logged, which leaves savedUserCount at 0.
            this.parentDatabase = this.openOrCreateDatabase("SchoolParent", MODE_PRIVATE, null);
            this.parentDatabase.execSQL("CREATE TABLE IF NOT EXISTS SchoolParent(id INTEGER PRIMARY KEY AUTOINCREMENT,school_id varchar,school_name varchar,student_name varchar,student_id varchar,uemail varchar,upwd varchar,utype varchar,class_type varchar,class_id varchar,mute varchar,ulogin varchar,gcm_id varchar)");
            this.appContext = this;
            // count(*) always returns exactly one row, so moveToFirst always lands on a value.
            Cursor data = this.parentDatabase.rawQuery("select count(*) from SchoolParent", null);
            data.moveToFirst();
            this.savedUserCount = data.getInt(0);
            data.close();
            this.parentDatabase.close();
        } catch (Exception error) {
            error.printStackTrace();
        }

        // Both paths point at the app's private databases folder; from API 17 on, dataDir is read
        // from ApplicationInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            databasePath = this.getApplicationInfo().dataDir + "/databases/";
        } else {
            databasePath = this.getFilesDir().getParentFile().getPath() + "/databases/";
        }

        this.databaseFullPath = databasePath + databaseName;
        // databaseName matches the name opened above, so this handle reaches the same SchoolParent
        // table.
        this.appDatabase = SQLiteDatabase.openOrCreateDatabase(this.databaseFullPath, null);
        this.connectivityChecker = new ConnectionChecker(this.getApplicationContext());
        // Checked only once. The login button relies on this stored value, so regaining a
        // connection later does not enable login.
        this.isOnline = this.connectivityChecker.isNetworkAvailable();
        this.setContentView(R.layout.paren_newlogin1_single);
        this.userPreferences = this.getSharedPreferences("Users", MODE_PRIVATE);
        // Replaces the activity reference set above; the toasts that use appContext then run on
        // the application context.
        this.appContext = this.getApplicationContext();
        this.usernameInput = this.findViewById(R.id.etparenUsername1);
        this.passwordInput = this.findViewById(R.id.etparenpwd1);
        this.branchSpinner = this.findViewById(R.id.mrng1);
        // Hidden until the branch reply shows more than one branch.
        this.branchSpinner.setVisibility(View.GONE);
        // The request goes out before branchAdapter exists. Volley delivers the reply on the main
        // thread after onCreate returns, by which time the adapter is set.
        this.loadBranches();
        this.loginButton = this.findViewById(R.id.login_parensub1);
        this.logoImage = this.findViewById(R.id.ivLogo);
        this.branchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.branchNames);
        this.branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.branchSpinner.setAdapter(this.branchAdapter);
        this.branchSpinner.setOnItemSelectedListener(this);
        // The offline dialog cannot be dismissed. Its only button restarts SplashActivity and
        // finishes this screen.
        if (!this.isOnline) {
            AlertDialog alertDialog = (new android.app.AlertDialog.Builder(this)).create();
            alertDialog.setTitle("Info");
            alertDialog.setMessage("Internet not available, Please check your internet connectivity and try again");
            alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
            alertDialog.setButton("Retry", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    ParentLogin_single.this.startActivity(new Intent(ParentLogin_single.this, SplashActivity.class));
                    ParentLogin_single.this.finish();
                }
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ParentLogin_single.this.isOnline) {
                    Toast.makeText(ParentLogin_single.this.getApplicationContext(), "Please Check your internet connection", Toast.LENGTH_LONG).show();
                } else if (ParentLogin_single.this.usernameInput.length() > 0 && ParentLogin_single.this.passwordInput.length() > 0) {
                    ParentLogin_single.this.regId = ParentLogin_single.this.usernameInput.getText().toString().trim();
                    ParentLogin_single.this.password = ParentLogin_single.this.passwordInput.getText().toString().trim();
                    // With no saved students there is nothing to compare against, so the login
                    // goes straight out.
                    if (ParentLogin_single.this.userPreferences.getString("user_data", "empty").equals("empty")) {
                        ParentLogin_single.this.submitLogin();
                    } else {
                        try {
                            JSONArray userList = new JSONArray(ParentLogin_single.this.userPreferences.getString("user_data", "empty"));
                            ArrayList<String> unameList = new ArrayList<>();

                            for(int i = 0; i < userList.length(); ++i) {
                                // Saved usernames are lowercased, and the typed one is lowercased
                                // too. For example, a saved "Abc12" blocks an entered "abc12".
                                unameList.add(userList.getJSONObject(i).getString("uemail").toLowerCase());
                            }

                            if (unameList.contains(ParentLogin_single.this.regId.toLowerCase())) {
                                Toast.makeText(ParentLogin_single.this, "Student Already Added!", Toast.LENGTH_SHORT).show();
                            } else {
                                ParentLogin_single.this.submitLogin();
                            }
                        } catch (JSONException jsonError) {
                            // If the saved array cannot be parsed, the error is only logged and no
                            // login is sent.
                            jsonError.printStackTrace();
                        }
                    }
                } else {
                    // Reached when either field is empty; only length is checked, before trimming.
                    Toast.makeText(ParentLogin_single.this.getApplicationContext(), "fields should not be empty", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the handle opened in onCreate, which stays open while the screen lives.
        this.appDatabase.close();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes branchIds directly because names and ids were appended in the same
        // order.
        this.schoolId = this.branchIds.get(position);
    }

    /**
     * Leaves schoolId as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
