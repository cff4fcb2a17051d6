/*
 * Mirrors the secondary animator's value into the view's progress on every frame, then requests a
 * redraw.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

public class SecondaryUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimatedView view;

    public SecondaryUpdateListener(AnimatedView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads the view's secondary animator, not the passed one; the cast needs Float values.
        view.progress = ((Float) view.secondaryAnimator().getAnimatedValue()).floatValue();
        view.postInvalidate();
    }
}
