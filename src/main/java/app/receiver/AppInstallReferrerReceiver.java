/*
 * Reports the install referrer: unless AppConfig says it is already handled, the "referrer" extra
 * is sent as a type-0 EventLogger event, and nothing is sent when the intent or its extras are
 * missing.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppConfig;
import unnamed.EventLogger;

public class AppInstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppConfig.getInstance().isReferrerHandled()) return;
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            EventLogger.with(context).setType(0)
                    .put("referrer", bundle.getString("referrer"))
                    .send();
        }
    }

}
