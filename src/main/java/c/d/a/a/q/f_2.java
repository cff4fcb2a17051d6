package c.d.a.a.q;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class f_2 extends AnimatorListenerAdapter
{
    public final com.google.android.material.circularreveal.CircularRevealWidget a;

    public f_2(FabTransformationBehavior behavior, com.google.android.material.circularreveal.CircularRevealWidget revealWidget)
    {
        this.a = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo revealInfo = this.a.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
