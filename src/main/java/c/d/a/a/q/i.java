package c.d.a.a.q;

public class i extends c.d.a.a.g.b_2
{
}
