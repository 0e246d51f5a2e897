package app.legal.authentication;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quataren.xinyong.hnxy.app.me.detail.legal.authentication.LegalAuthenticationActivity;

import d.o.b.q;

public final class LegalAuthDialogCallback implements q {
	public final LegalAuthenticationActivity activity;

	public LegalAuthDialogCallback(LegalAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object c(Object dialog, Object index, Object text) {
		this.activity.onPickDialogChoice((MaterialDialog) dialog, (Integer) index, (CharSequence) text);
		return null;
	}
}
