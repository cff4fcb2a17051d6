package c.d.a.a.q;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

public class a_2 implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior d;
    public final View a;
    public final int b;
    public final c.d.a.a.h.b_2 c;

    @Override
    public boolean onPreDraw() {
        a.getViewTreeObserver().removeOnPreDrawListener(this);
        if (d.a_5 == b) {
            d.a((View) c, a, c.a(), false);
        }
        return false; // Return false to skip the current draw call
    }

    public a_2(ExpandableBehavior behavior, View view, int state, c.d.a.a.h.b_2 widget) {
        this.d = behavior;
        this.a = view;
        this.b = state;
        this.c = widget;
    }
}
