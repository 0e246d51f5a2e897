/*
 * Forwards a dialog's list-choice callback to the activity as the dialog, the chosen index and the
 * item text, via onPickDialogChoice.
 */
package app.legal.authentication;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.detail.legal.authentication.LegalAuthenticationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LegalAuthDialogCallback implements Function3<MaterialDialog, Integer, CharSequence, Unit> {
	public final LegalAuthenticationActivity activity;

	public LegalAuthDialogCallback(LegalAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Unit invoke(MaterialDialog dialog, Integer index, CharSequence text) {
		this.activity.onPickDialogChoice(dialog, index, text);
		// A Kotlin function type needs a return value, so Unit.INSTANCE is returned after
		// forwarding.
		return Unit.INSTANCE;
	}
}
