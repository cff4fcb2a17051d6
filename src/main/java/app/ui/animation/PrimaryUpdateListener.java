/*
 * Mirrors the primary animator's value into the view's progress on every frame, then requests a
 * redraw.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

public class PrimaryUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedView view;

    public PrimaryUpdateListener(AnimatedView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the view's primary animator, not the passed one; the cast needs Float values.
        view.progress = ((Float) view.primaryAnimator().getAnimatedValue()).floatValue();
        view.postInvalidate();
    }
}
