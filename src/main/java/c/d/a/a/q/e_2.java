/*
 * Animator listener that sets a circular-reveal widget's overlay drawable for the length of an
 * animation. It installs the stored drawable at start and clears it to null at end, so the overlay
 * shows only while the animation runs.
 */
package c.d.a.a.q;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class e_2 extends AnimatorListenerAdapter
{
    public final CircularRevealWidget a;
    public final Drawable b;

    public e_2(FabTransformationBehavior behavior, CircularRevealWidget revealWidget, Drawable overlayDrawable)
    {
        this.a = revealWidget;
        this.b = overlayDrawable;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        this.a.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        this.a.setCircularRevealOverlayDrawable(this.b);
    }
}
