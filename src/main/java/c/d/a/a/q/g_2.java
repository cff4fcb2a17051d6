/*
 * Shows or hides a scrim around an animation. When visible is true, the view becomes VISIBLE at
 * start, so it is on screen during the animation. When it is false, the view becomes INVISIBLE
 * only at end, after the animation has run.
 */
package c.d.a.a.q;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.transformation.FabTransformationScrimBehavior;

public class g_2 extends AnimatorListenerAdapter
{
    public final boolean a;
    public final View b;

    public g_2(FabTransformationScrimBehavior behavior, boolean visible, View scrim)
    {
        this.a = visible;
        this.b = scrim;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        if(!this.a)
        {
            this.b.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        if(this.a)
        {
            this.b.setVisibility(View.VISIBLE);
        }
    }
}
