/*
 * Lets a parent pick one student when a mobile number has several. onCreate reads the school id,
 * the mobile number and the OTP answer's student_details from the intent, and lists their first
 * names. A tap POSTs the chosen student's id, with the school id and the saved FCM token, to the
 * token-update script. On a success answer, saveStudents rewrites the Users preferences from the
 * returned details and the home grid opens; any other answer leaves the list on screen.
 */
package com.pridevio.sriaadya.MobileLogin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridevio.sriaadya.GridActivity;
import com.pridevio.sriaadya.R;
import com.pridevio.sriaadya.callbacks.ResponseCallback;
import com.pridevio.sriaadya.tasks.JsonPostTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Lists the students of a mobile number and logs in the one that is chosen. */
public class ChooseStudentActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /** Each saved field of "user_data" and the field of the token answer that it comes from. */
    private static final String[][] USER_FIELDS = {{"school_id", "school_id"}, {"uemail", "student_reg_id"},
            {"upwd", "dob"}, {"utype", "user_type"}, {"school_name", "school_name"}, {"student_name", "first_name"},
            {"student_id", "student_id"}, {"class_id", "class_id"}};
    /**
     * Filled in the same loop as the shown names, so a row's position indexes the student it
     * shows. It stays empty when student_data cannot be parsed.
     */
    JSONArray students = new JSONArray();
    String schoolId, mobileNumber, fcmToken;
    SharedPreferences userPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_student);
        setTitle("Choose Student");
        userPrefs = getSharedPreferences("Users", MODE_PRIVATE);
        // The FCM token is sent as gcm_id and saved with each student. It is an empty string if no
        // token was saved under Notification.
        fcmToken = getSharedPreferences("FCM_Token", MODE_PRIVATE).getString("Notification", "");
        schoolId = getIntent().getStringExtra("school_id");
        mobileNumber = getIntent().getStringExtra("mobile");
        List<String> names = new ArrayList<>();
        try {
            // A malformed student_data, or a student without first_name, throws here and is only
            // logged; the names read so far are still shown.
            students = new JSONObject(getIntent().getStringExtra("student_data")).getJSONArray("student_details");
            for (int i = 0; i < students.length(); i++) {
                names.add(students.getJSONObject(i).getString("first_name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ListView studentList = findViewById(R.id.lvStudents);
        studentList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        studentList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("school_id", schoolId);
            // The tapped position indexes students directly; for example, the second row sends the
            // second student's student_id.
            jsonParam.put("student_id", students.getJSONObject(position).getString("student_id"));
            jsonParam.put("gcm_id", fcmToken);
            new JsonPostTask(this, jsonParam, getString(R.string.Link) + "studentLoginUpdateToken.php", new ResponseCallback() {
                @Override
                public void onResult(String response) {
                    try {
                        JSONObject answer = response == null ? null : new JSONObject(response);
                        // Only a success answer logs in. A failed request (null) or any other
                        // status does nothing, and the list stays so another row can be tapped.
                        if (answer != null && answer.getString(getString(R.string.resp)).equals("success")) {
                            // saveStudents runs before finish, so if a mapped field is missing,
                            // its JSONException skips both the save and the move to home.
                            saveStudents(answer.getJSONArray("student_details"));
                            finish();
                            startActivity(new Intent(ChooseStudentActivity.this, GridActivity.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one saved entry per returned student, renaming fields through USER_FIELDS. For
     * example, student_reg_id SA1001 becomes uemail and dob becomes upwd, the values that
     * Changepassword later reads and replaces.
     */
    private void saveStudents(JSONArray details) throws JSONException {
        JSONArray userData = new JSONArray();
        for (int i = 0; i < details.length(); i++) {
            JSONObject student = details.getJSONObject(i);
            JSONObject user = new JSONObject();
            for (String[] field : USER_FIELDS) {
                user.put(field[0], student.getString(field[1]));
            }
            // mute and ulogin are always saved as 1, and every entry carries the same FCM token.
            user.put("mute", "1");
            user.put("ulogin", "1");
            user.put("gcm_id", fcmToken);
            // The profile picture address joins the school id and the answer's image file name
            // under a fixed base.
            user.put("student_profile", "https://school-media.example/uploads/schools/" + user.getString("school_id")
                    + "/" + student.getString("image"));
            userData.put(user);
        }
        // clear() drops every earlier key of the Users file, including entries from an earlier
        // login. Only then are the new array, the intent's mobile number and the school id
        // written.
        userPrefs.edit().clear().putString("user_data", userData.toString()).putString("mobile", mobileNumber)
                .putString("school_id", schoolId).apply();
    }
}
