package org.valtano;

import android.content.Context;
import android.location.Location;

/**
 * What the AR view asks of the application: the current fix and where a tapped marker leads.
 */
public interface ValtanoApp {
    Location getCurFix();

    String getCurDescription();

    void openpoiActivity(Context context, String xybsm);
}
