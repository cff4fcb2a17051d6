/*
 * CircularRevealCardView subclass that adds only a constructor taking a context.
 */
package c.d.a.a.q;

public class h extends com.google.android.material.circularreveal.cardview.CircularRevealCardView
{
    public h(android.content.Context context)
    {
        super(context);
    }
}
