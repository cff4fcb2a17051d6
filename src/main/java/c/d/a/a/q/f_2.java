/*
 * At the end of an animation, fetches the widget's reveal info, sets its radius to Float.MAX_VALUE
 * and writes it back, so the reveal circle covers the whole widget once the animation is over.
 */
package c.d.a.a.q;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class f_2 extends AnimatorListenerAdapter
{
    public final CircularRevealWidget a;

    public f_2(FabTransformationBehavior behavior, CircularRevealWidget revealWidget)
    {
        this.a = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        CircularRevealWidget.RevealInfo revealInfo = this.a.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
