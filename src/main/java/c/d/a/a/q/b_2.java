package c.d.a.a.q;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public class b_2 extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior a;

    public b_2(ExpandableTransformationBehavior behavior) {
        this.a = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        a.b_4 = null;
    }
}
