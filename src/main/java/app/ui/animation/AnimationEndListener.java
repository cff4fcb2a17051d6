package app.ui.animation;

import android.animation.Animator;

/**
 * Finishes the view's animation when an animator ends while the view is not running.
 */
public class AnimationEndListener implements Animator.AnimatorListener {

    public final AnimatedView view;

    public AnimationEndListener(AnimatedView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) { }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The check skips finishing while the view still reports running. A cancelled animator
        // also reaches here, because Android calls onAnimationEnd after onAnimationCancel.
        if (!view.isRunning()) {
            view.finishAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) { }

    @Override
    public void onAnimationRepeat(Animator animator) { }
}
