/*
 * CircularRevealFrameLayout subclass whose only addition is a constructor taking a context.
 */
package c.d.a.a.q;

public class i extends com.google.android.material.circularreveal.CircularRevealFrameLayout
{
    public i(android.content.Context context)
    {
        super(context);
    }
}
