/*
 * Checks the phone-number change on the enterprise legal-person detail screen. It reuses the
 * person screen's phone-change steps and passes in this screen's captcha and dialog fields.
 */
package com.quataren.xinyong.hnxy.app.me.detail.legal;

import static org.robolectric.Shadows.shadowOf;

import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.quataren.xinyong.hnxy.app.me.detail.user.UserDetailActivityTest;

import org.junit.Test;

import testsupport.Screens;
import testsupport.ServerTest;

/** The enterprise's legal-person screen: the phone change with the server's captcha and SMS code. */
public class LegalDetailActivityTest extends ServerTest {

    @Test
    public void changesThePhoneWithCaptchaAndSmsCode() throws Exception {
        // This logs in as an enterprise account so that the Me tab's activity can start the legal
        // detail screen.
        MeFragment me = MeFragmentTest.me("enterprise", "91410100MA44000001", "123456");
        LegalDetailActivity.start(me.getActivity());
        LegalDetailActivity legal = Screens.open(LegalDetailActivity.class, shadowOf(me.getActivity()).getNextStartedActivity());
        // The suppliers read the fields on each call, because the captcha key and dialog are
        // filled in only after the phone row is tapped.
        UserDetailActivityTest.changePhone(legal, () -> legal.captchaCode, () -> legal.editPhoneDialog);
    }
}
