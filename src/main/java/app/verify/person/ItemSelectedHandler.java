/*
 * Lets Java code supply a Kotlin Function3 callback that takes a dialog, the selected item's
 * Integer index and its text, and routes them to the held PersonAuthenticationActivity.
 */
package app.verify.person;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.detail.user.authentication.PersonAuthenticationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Forwards the three arguments to onPhotoSourceSelectedCallback.
 */
public final class ItemSelectedHandler implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
    public final PersonAuthenticationActivity activity;

    public ItemSelectedHandler(PersonAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Unit invoke(MaterialDialog dialog, Integer which, CharSequence htmlText) {
        // The index and text are forwarded unchanged; the Unit.INSTANCE return only satisfies the
        // Kotlin function type.
        activity.onPhotoSourceSelectedCallback(dialog, which, htmlText);
        return Unit.INSTANCE;
    }
}
