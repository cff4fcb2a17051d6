/*
 * Invalidates the stored view on each frame of a ValueAnimator, so the view redraws with the
 * current animated state.
 */
package c.d.a.a.q;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

public class d_2 implements ValueAnimator.AnimatorUpdateListener
{
    public final View a;

    public d_2(FabTransformationBehavior behavior, View view)
    {
        this.a = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        a.invalidate();
    }
}
