/*
 * Lets the logged-in student set a new password. The click handler checks that both fields are
 * filled and equal, then changePassword reads the student saved in the Users preferences and POSTs
 * the school id, registration id and new password with JsonPostTask. On a success answer it writes
 * the new password into that same saved entry before opening the home grid. Any other answer only
 * shows a toast and leaves the screen open.
 */
package com.pridevio.sriaadya;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pridevio.sriaadya.callbacks.ResponseCallback;
import com.pridevio.sriaadya.config.ApiEndpoints;
import com.pridevio.sriaadya.tasks.JsonPostTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** After a login with registration id and password: sets a new password for the student just logged in. */
public class Changepassword extends AppCompatActivity {
    EditText newPasswordInput, confirmPasswordInput;
    SharedPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        setTitle("Change Password");
        // This is the same Users file and user_data key that ChooseStudentActivity writes on
        // login, so the entry read here is the one saved there.
        userPreferences = getSharedPreferences("Users", MODE_PRIVATE);
        newPasswordInput = findViewById(R.id.etNewPassword);
        confirmPasswordInput = findViewById(R.id.etConfirmPassword);
        findViewById(R.id.btnChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are trimmed before they are checked and compared, so "abc " and
                // "abc" count as a match, and only the trimmed text is sent.
                String newPassword = newPasswordInput.getText().toString().trim();
                if (newPassword.isEmpty()) {
                    newPasswordInput.setError("Cannot Be Empty");
                } else if (confirmPasswordInput.getText().toString().trim().isEmpty()) {
                    confirmPasswordInput.setError("Cannot Be Empty");
                } else if (!newPassword.equals(confirmPasswordInput.getText().toString().trim())) {
                    confirmPasswordInput.setError("Passwords do not match");
                } else {
                    changePassword(newPassword);
                }
            }
        });
    }

    private void changePassword(final String newPassword) {
        try {
            // A missing user_data falls back to an empty array, whose lookup at index -1 then
            // throws JSONException. The outer catch only logs it, so no request is made. Otherwise
            // the last entry of the array is the one changed.
            final JSONArray userData = new JSONArray(userPreferences.getString("user_data", "[]"));
            final JSONObject student = userData.getJSONObject(userData.length() - 1);
            JSONObject payload = new JSONObject();
            payload.put("school_id", student.getString("school_id"));
            // uemail holds the registration id, because ChooseStudentActivity saves student_reg_id
            // under that key; that is why it is sent as reg_id.
            payload.put("reg_id", student.getString("uemail"));
            payload.put("password", newPassword);
            new JsonPostTask(this, payload, getString(R.string.Link) + ApiEndpoints.CHANGE_PASSWORD, new ResponseCallback() {
                @Override
                public void onResult(String response) {
                    try {
                        // A null response means the request failed. A body that is not JSON, or
                        // that lacks the R.string.resp field, throws JSONException and is only
                        // logged, with no toast.
                        if (response != null && new JSONObject(response).getString(getString(R.string.resp)).equals("success")) {
                            // upwd is changed inside the array parsed before the request, and the
                            // whole array is written back, so every other entry and field stays as
                            // it was.
                            student.put("upwd", newPassword);
                            userPreferences.edit().putString("user_data", userData.toString()).apply();
                            // This screen is finished, so back from the home grid does not return
                            // to it.
                            finish();
                            startActivity(new Intent(Changepassword.this, GridActivity.class));
                        } else {
                            Toast.makeText(Changepassword.this, "Password Not Changed. Please Try Again", Toast.LENGTH_SHORT).show();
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
}
