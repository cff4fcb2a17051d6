package c.d.a.a.q;

public class h extends c.d.a.a.g.a.a_2
{
}
