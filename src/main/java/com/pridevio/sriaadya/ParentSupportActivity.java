/*
 * Support screen where a parent raises an issue. onCreate wires the views, styles the action bar
 * and binds the category adapter. If a network is available, it reads the first saved student from
 * "user_data" to get the school and student ids, then fetches the issue categories. Each category
 * name is stored in the "CategoryId" preferences with its id, and the spinner listener looks the
 * chosen name up there to set selectedCategoryId. The submit button checks the description and
 * category, posts the complaint, and on success opens GridActivity and clears that name-to-id map.
 */
package com.pridevio.sriaadya;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.pridevio.sriaadya.callbacks.ResponseCallback;
import com.pridevio.sriaadya.config.ApiEndpoints;
import com.pridevio.sriaadya.tasks.JsonPostTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares selectedCategoryId between the spinner listener that sets it and the submit handler that
 * sends it.
 */
public class ParentSupportActivity extends androidx.appcompat.app.AppCompatActivity {
    private Spinner categorySpinner;
    List<String> categoryNames = new ArrayList<>();
    ArrayAdapter<String> categoryAdapter;
    String schoolId;
    String studentId;
    String selectedCategoryId;
    TextInputEditText descriptionInput;
    Button issueButton;
    String descriptionText;
    /**
     * Holds the trimmed description that passed the emptiness check; this value is the one sent.
     */
    String submittedDescription;

    /**
     * Posts the school id to the category endpoint, then rebuilds categoryNames and the name-to-id
     * preferences from the reply.
     */
    private void loadCategories(String schoolIdVal) {
        try {
            JSONObject requestPayload = new JSONObject();
            requestPayload.put("school_id", schoolIdVal);
            String categoryListUrl = this.getString(R.string.Link) + ApiEndpoints.SUPPORT_CATEGORIES;
            (new JsonPostTask(this, requestPayload, categoryListUrl, new ResponseCallback() {
                @Override
                public void onResult(String response) {
                    // On a null reply the existing list is left untouched.
                    if (response == null) {
                        Toast.makeText(ParentSupportActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Cleared first so a repeated load does not duplicate entries. The placeholder
                    // always sits at position 0, ahead of the real categories.
                    ParentSupportActivity.this.categoryNames.clear();
                    ParentSupportActivity.this.categoryNames.add("Select Type of Issue");

                    try {
                        JSONObject result = new JSONObject(response);
                        JSONArray categoryDetails = result.getJSONArray("category_details");

                        for(int i = 0; i < categoryDetails.length(); ++i) {
                            String categoryId = categoryDetails.getJSONObject(i).getString("id");
                            String categoryName = categoryDetails.getJSONObject(i).getString("category_name");
                            // Names are the preference keys, so two categories with the same name
                            // keep only the later id.
                            SharedPreferences.Editor categoryEditor = ParentSupportActivity.this.getApplicationContext().getSharedPreferences("CategoryId", MODE_PRIVATE).edit();
                            categoryEditor.putString(categoryName, categoryId);
                            categoryEditor.commit();
                            ParentSupportActivity.this.categoryNames.add(categoryName);
                        }

                        // categoryAdapter wraps categoryNames, so this refresh shows the rebuilt
                        // list.
                        ParentSupportActivity.this.categoryAdapter.notifyDataSetChanged();
                    } catch (JSONException jsonError) {
                        jsonError.printStackTrace();
                    }

                }
            })).execute();
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
        } catch (Exception error) {
            error.printStackTrace();
        }

    }

    /**
     * Looks up the views and attaches the submit handler, which validates input, builds the
     * complaint JSON and posts it.
     */
    private void initViews() {
        this.categorySpinner = this.findViewById(R.id.spinner);
        this.descriptionInput = this.findViewById(R.id.inputtxt);
        this.issueButton = this.findViewById(R.id.issuebtn);
        this.issueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParentSupportActivity.this.descriptionText = ParentSupportActivity.this.descriptionInput.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input also counts as empty.
                if (ParentSupportActivity.this.descriptionText.isEmpty()) {
                    ParentSupportActivity.this.descriptionInput.setError("Description Cannot be Empty");
                    return;
                } else {
                    ParentSupportActivity.this.submittedDescription = ParentSupportActivity.this.descriptionText;
                }

                try {
                    JSONObject complaintData = new JSONObject();
                    if (ParentSupportActivity.this.categorySpinner.getSelectedItem().toString().trim() == "Select Type of Issue") {
                        Toast.makeText(ParentSupportActivity.this, "Please Select type of issue", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Sends the id the spinner listener looked up; this is an empty string
                        // when the selected name has no stored id.
                        complaintData.put("id", ParentSupportActivity.this.selectedCategoryId);
                    }

                    complaintData.put("student_id", ParentSupportActivity.this.studentId);
                    complaintData.put("school_id", ParentSupportActivity.this.schoolId);
                    complaintData.put("description", ParentSupportActivity.this.submittedDescription);
                    String raiseIssueUrl = ParentSupportActivity.this.getString(R.string.Link) + ApiEndpoints.RAISE_ISSUE;
                    (new JsonPostTask(ParentSupportActivity.this, complaintData, raiseIssueUrl, new ResponseCallback() {
                        @Override
                        public void onResult(String response) {
                            // A null reply from JsonPostTask is treated as a failed attempt.
                            if (response == null) {
                                Toast.makeText(ParentSupportActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    JSONObject responseObj = new JSONObject(response);
                                    // On success the category map is cleared; loadCategories
                                    // writes it again the next time this screen fetches
                                    // categories.
                                    if (responseObj.getString("status").equals("success")) {
                                        Toast.makeText(ParentSupportActivity.this, "Issue Raised Sucessfully", Toast.LENGTH_SHORT).show();
                                        ParentSupportActivity.this.startActivity(new Intent(ParentSupportActivity.this.getApplicationContext(), GridActivity.class));
                                        SharedPreferences.Editor categoryPrefs = ParentSupportActivity.this.getSharedPreferences("CategoryId", MODE_PRIVATE).edit();
                                        categoryPrefs.clear();
                                        categoryPrefs.commit();
                                    } else {
                                        Toast.makeText(ParentSupportActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception error) {
                                    error.printStackTrace();
                                    Toast.makeText(ParentSupportActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    })).execute();
                } catch (JSONException jsonError) {
                    jsonError.printStackTrace();
                } catch (Exception error) {
                    error.printStackTrace();
                }

            }
        });
    }

    /**
     * Uses only the first entry in "user_data". If nothing is saved, "" fails to parse, the error
     * is logged and categories never load.
     */
    private void loadStudentDetails() {
        SharedPreferences studentDetails = this.getSharedPreferences("Users", MODE_PRIVATE);
        String selectedStudentDetails = studentDetails.getString("user_data", "");

        try {
            JSONArray studentDetailsArray = new JSONArray(selectedStudentDetails);
            JSONObject studentDetailsObj = studentDetailsArray.getJSONObject(0);
            this.schoolId = studentDetailsObj.getString("school_id");
            this.studentId = studentDetailsObj.getString("student_id");
            this.loadCategories(this.schoolId);
        } catch (JSONException jsonError) {
            jsonError.printStackTrace();
        }
    }

    /**
     * Opens GridActivity without finishing this screen.
     */
    @Override
    public void onBackPressed() {
        this.startActivity(new Intent(this, GridActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_parent_support);
        this.initViews();
        androidx.appcompat.app.ActionBar ab = this.getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, R.color.ab_bg)));
        ab.setTitle("Parent Support");
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayShowTitleEnabled(true);
        ab.setIcon(new ColorDrawable(Color.TRANSPARENT));
        ab.setDisplayUseLogoEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_left_arrow);
        ab.setDisplayHomeAsUpEnabled(true);
        // Created before loadStudentDetails runs, so the asynchronous category reply has an
        // adapter to refresh.
        this.categoryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, this.categoryNames);
        this.categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.categorySpinner.setAdapter(this.categoryAdapter);
        ConnectionChecker connectionChecker = new ConnectionChecker(this);
        // Offline, "Yes" opens Wi-Fi settings, and "No" closes every activity in this task with
        // finishAffinity.
        if (connectionChecker.isNetworkAvailable()) {
            this.loadStudentDetails();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Do You want to Check?");
            builder.setTitle("No Internet Connection");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ParentSupportActivity.this.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ParentSupportActivity.this.finishAffinity();
                }
            });
            builder.show();
        }

        // Attached after the adapter is set, so each selection can resolve its name through the
        // "CategoryId" preferences.
        this.categorySpinner.setOnItemSelectedListener(new CategorySelectionListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow routes to onBackPressed, and the superclass handler still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the selected category name into its id by reading the preferences that loadCategories
     * wrote.
     */
    public class CategorySelectionListener implements AdapterView.OnItemSelectedListener {
        String defaultCategory = "Select Type of Issue";

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            String selectedCategory = adapterView.getItemAtPosition(position).toString();
            SharedPreferences categories = ParentSupportActivity.this.getApplicationContext().getSharedPreferences("CategoryId", MODE_PRIVATE);
            // The placeholder is never stored as a key, so selecting it yields an empty id.
            ParentSupportActivity.this.selectedCategoryId = categories.getString(selectedCategory, "");
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
}
