/*
 * Lets Java code supply a Kotlin Function2 callback that takes a dialog and a chosen Calendar and
 * routes both to the held PersonAuthenticationActivity's work start date handler; invoke returns
 * Unit.INSTANCE as the Kotlin function type requires.
 */
package app.verify.person;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.detail.user.authentication.PersonAuthenticationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Calendar;

/**
 * Forwards the two arguments to onWorkStartDateSet.
 */
public final class StartDatePickedHandler implements Function2<MaterialDialog, Calendar, Unit> {
    public final PersonAuthenticationActivity activity;

    public StartDatePickedHandler(PersonAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(MaterialDialog dialog, Calendar calendar) {
        activity.onWorkStartDateSet(dialog, calendar);
        return Unit.INSTANCE;
    }
}
