/*
 * A plain edit text with no added behaviour; the two-argument constructor lets layouts inflate it.
 */
package com.pridevio.sriaadya.MobileLogin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The field for the one-time password. */
public class OtpEditText extends AppCompatEditText {
    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
