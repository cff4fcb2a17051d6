package app.ui.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge: an arc that shows progress against the max speed. The primary animator moves the
 * needle to a new speed; once nothing runs, the secondary one settles a needle past the max onto it.
 */
public class AnimatedView extends View {
    public float progress;
    public float maxSpeed = 100f;
    /**
     * Both animators start at 0 to 0. speedTo and finishAnimation set the real values before each
     * start.
     */
    public final ValueAnimator primary = ValueAnimator.ofFloat(0f, 0f);
    public final ValueAnimator secondary = ValueAnimator.ofFloat(0f, 0f);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public AnimatedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primary.addUpdateListener(new PrimaryUpdateListener(this));
        primary.addListener(new AnimationEndListener(this));
        secondary.addUpdateListener(new SecondaryUpdateListener(this));
        secondary.addListener(new AnimationEndListener(this));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(24f);
        paint.setColor(Color.rgb(46, 155, 255));
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        postInvalidate();
    }

    public ValueAnimator primaryAnimator() {
        return primary;
    }

    public ValueAnimator secondaryAnimator() {
        return secondary;
    }

    /** Moves the needle from where it is to speed over duration milliseconds. */
    public void speedTo(float speed, long duration) {
        // Starts from the current progress rather than the last target, so a new speed
        // mid-animation continues without a jump.
        primary.setFloatValues(progress, speed);
        primary.setDuration(duration);
        primary.start();
        // Cancelling the settle hands a needle that is still easing back to the max over to the
        // new speed.
        secondary.cancel();
    }

    public boolean isRunning() {
        return primary.isRunning() || secondary.isRunning();
    }

    public void finishAnimation() {
        // Only a needle past the max moves back; at or below it nothing starts. For example,
        // progress 130 with max 100 eases to 100 over 300 ms.
        if (progress > maxSpeed) {
            secondary.setFloatValues(progress, maxSpeed);
            secondary.setDuration(300);
            secondary.start();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the stroke width keeps the stroke, which is centred on the arc's path,
        // inside the view.
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The arc starts at 135° and sweeps at most 270°, clamped at the max. 50 of 100 draws
        // 135°; 150 of 100 draws the full 270°.
        canvas.drawArc(bounds, 135f, 270f * Math.min(progress / maxSpeed, 1f), false, paint);
    }
}
