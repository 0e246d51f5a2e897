package app.verify.person;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.detail.user.authentication.PersonAuthenticationActivity;

import d.o.b.q;

/**
 * Forwards c's three arguments to onPhotoSourceSelectedCallback, cast to MaterialDialog, Integer
 * and CharSequence.
 */
public final class ItemSelectedHandler implements q {
    public final PersonAuthenticationActivity activity;

    public ItemSelectedHandler(PersonAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object c(Object dialog, Object which, Object htmlText) {
        // Arguments of other types throw ClassCastException. The return value is always null.
        activity.onPhotoSourceSelectedCallback((MaterialDialog) dialog, (Integer) which, (CharSequence) htmlText);
        return null;
    }
}
