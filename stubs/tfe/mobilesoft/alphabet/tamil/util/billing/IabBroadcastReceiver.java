// Stand-in for the in-app billing helper's purchases-updated receiver: no billing service here;
// whatever it receives, it asks its listener to query the inventory again.
package tfe.mobilesoft.alphabet.tamil.util.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface IabBroadcastListener {
        void queryInventory();
    }

    private final IabBroadcastListener listener;

    public IabBroadcastReceiver(IabBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.queryInventory();
        }
    }
}
