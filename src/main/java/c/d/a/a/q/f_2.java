package c.d.a.a.q;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

public class f_2 extends AnimatorListenerAdapter
{
    public final c.d.a.a.g.e_2 a;

    public f_2(FabTransformationBehavior behavior, c.d.a.a.g.e_2 revealWidget)
    {
        this.a = revealWidget;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        c.d.a.a.g.e_2.d_2 revealInfo = this.a.getRevealInfo();
        revealInfo.c = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
