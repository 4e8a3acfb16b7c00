/*
 * Draws a text view's text centred inside a circle outline whose colour follows the text colour;
 * the login screen's countdown shows its seconds in it.
 */
package com.pridevio.sriaadya.MobileLogin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The countdown: its title, the seconds left, in a plain circle. */
public class CircularProgressBar extends AppCompatTextView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        circlePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp, converted to pixels by the display density.
        circlePaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        // The circle starts in the inflated text colour; setTitleColor changes both together.
        circlePaint.setColor(getCurrentTextColor());
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setTitleColor(int color) {
        setTextColor(color);
        circlePaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke is kept inside the view on each side. For example, a 100 by 80 px view
        // with an 8 px stroke gives radius 36, whose outer edge reaches 40, half the height.
        float radius = (Math.min(getWidth(), getHeight()) - circlePaint.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // The circle is drawn first so that the text lands on top of it.
        super.onDraw(canvas);
    }
}
