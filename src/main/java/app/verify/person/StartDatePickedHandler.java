package app.verify.person;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.detail.user.authentication.PersonAuthenticationActivity;

import d.o.b.p;

import java.util.Calendar;

/**
 * Forwards k's two arguments to onWorkStartDateSet, cast to MaterialDialog and Calendar.
 */
public final class StartDatePickedHandler implements p {
    public final PersonAuthenticationActivity activity;

    public StartDatePickedHandler(PersonAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object k(Object dialog, Object calendar) {
        // Arguments of other types throw ClassCastException. The return value is always null.
        activity.onWorkStartDateSet((MaterialDialog) dialog, (Calendar) calendar);
        return null;
    }
}
