/*
 * Opens the mobile-number login and finishes at once, so nothing is shown here and back from the
 * login does not return to it.
 */
package com.pridevio.sriaadya;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pridevio.sriaadya.MobileLogin.MobileLogin_single;

/** The launcher: opens the mobile-number login. */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MobileLogin_single.class));
        finish();
    }
}
