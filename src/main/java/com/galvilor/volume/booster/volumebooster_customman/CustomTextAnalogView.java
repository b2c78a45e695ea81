/*
 * Draws a dark disc with a yellow pointer and a number, and turns touch positions into one of
 * MAX_PROGRESS steps. onTouchEvent takes the touch angle around the centre, clamps it to the sweep
 * and rounds it to a step. onDraw maps that step back to a pointer angle, so a touch and the
 * drawing agree on where each step sits.
 */
package com.galvilor.volume.booster.volumebooster_customman;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A knob turned by touch. Its progress runs from 0 to getMaxProgress() - 1 over a 270 degree turn,
 * with 0 at the lower left. Only a turn by touch is reported to the listener, not setProgress.
 */
public class CustomTextAnalogView extends View {

    /**
     * The number of steps: progress runs 0 to 19 and is shown as 1 to 20.
     */
    private static final int MAX_PROGRESS = 20;
    private static final float SWEEP = 270f;

    private int progress;
    private onProgressChangedListener listener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomTextAnalogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    public void setProgress(int progress) {
        // Clamps to the valid steps, for example -3 becomes 0 and 25 becomes 19, then redraws.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS - 1, progress));
        invalidate();
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The angle is measured clockwise from straight up, so the turn runs from -135 to 135.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // Adding 135 shifts the angle to 0 to 270 from the lower left. Touches in the gap at the
        // bottom clamp to the nearer end: lower left gives 0, lower right gives 270.
        float turned = (float) Math.max(0, Math.min(SWEEP, angle + SWEEP / 2));
        // Example: a touch straight up gives 135 / 270 * 19 = 9.5, which rounds to 10; a touch to
        // the right gives 225 / 270 * 19 = 15.8, which rounds to 16.
        int newProgress = Math.round(turned / SWEEP * (MAX_PROGRESS - 1));
        // The listener fires only when the step changes, so moving within one step does not repeat
        // the call.
        if (newProgress != progress) {
            setProgress(newProgress);
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
        // Consuming every event, including the first down, keeps the later move events of the
        // gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        // Step 0 gives -135 degrees and step 19 gives 135. Sine gives x, and cosine is subtracted
        // because screen y grows downward.
        double angle = Math.toRadians(progress * SWEEP / (MAX_PROGRESS - 1) - SWEEP / 2);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(radius / 8);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(angle) * radius, cy - (float) Math.cos(angle) * radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shows progress + 1, so steps 0 to 19 read 1 to 20.
        canvas.drawText(String.valueOf(progress + 1), cx, cy + radius / 2, paint);
    }

    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
