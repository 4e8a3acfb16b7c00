package com.pridevio.sriaadya;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.pridevio.sriaadya.MobileLogin.MobileLogin_single;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void start() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MobileLogin_single.class.getName(), next.getComponent().getClassName());
        MobileLogin_single m = Robolectric.buildActivity(MobileLogin_single.class, next).setup().get();
        assertNotNull(m.findViewById(R.id.btnSubmit));
    }
}
