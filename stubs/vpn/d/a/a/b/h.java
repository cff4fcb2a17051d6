// Stand-in for the VPN service's interface, which no registry serves: a(false) stops the tunnel.
package d.a.a.b;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface h extends IInterface {
    String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

    boolean a(boolean replaceConnection) throws RemoteException;

    abstract class a_2 extends Binder implements h {
        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface behind a binder; null for no binder. */
        public static h a(IBinder binder) {
            return binder == null ? null : (h) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
