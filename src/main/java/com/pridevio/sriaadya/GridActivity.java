/*
 * Shows the home grid that the login screens and Changepassword open after success. Of its tiles,
 * only the parent-support tile is wired here, and it opens ParentSupportActivity.
 */
package com.pridevio.sriaadya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The home screen: a tile for each page of the app. */
public class GridActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        findViewById(R.id.tileParentSupport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GridActivity.this, ParentSupportActivity.class));
            }
        });
    }
}
