// Stand-in for the VPN library's profile, which no registry serves: what the app sets on it.
package d.a.a;

import java.util.UUID;

public class i {
    public boolean ba;
    /** The profile's name. */
    public String e;
    /** User and password. */
    public String C;
    public String B;
    public UUID la = UUID.randomUUID();
}
