/*
 * Tests the Me tab's NFC entry under Robolectric's NFC adapter shadow. The BeamNfc shadow,
 * installed through @Config, reports NDEF push as enabled. With NFC present, the test reads the
 * record the screen pushes and delivers a discovered NDEF message through onNewIntent. With NFC
 * hardware absent, the entry only toasts, and the screen finishes if opened directly.
 */
package com.quataren.xinyong.hnxy.app.me.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;

import com.quataren.xinyong.hnxy.app.login.LoginActivityTest;
import com.quataren.xinyong.hnxy.app.me.MeFragment;
import com.quataren.xinyong.hnxy.app.me.MeFragmentTest;
import com.rjsoft.hncredit.xyhn.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNfcAdapter;

import testsupport.Screens;
import testsupport.ServerTest;

/** The Me tab's NFC touch: the record the screen pushes, the text it receives, and a device without NFC. */
@Config(shadows = NfcActivityTest.BeamNfc.class)
public class NfcActivityTest extends ServerTest {

    /** A device that still has Android Beam (API 34+ reports NDEF push off for good). */
    @Implements(NfcAdapter.class)
    public static class BeamNfc extends ShadowNfcAdapter {
        /**
         * Only isNdefPushEnabled is replaced; every other adapter call keeps ShadowNfcAdapter's
         * behaviour.
         */
        @Implementation
        protected boolean isNdefPushEnabled() {
            return true;
        }
    }

    @Test
    public void pushesItsRecordAndShowsTheReceivedText() throws Exception {
        // Both the NFC system feature and an enabled default adapter are set before the Me tab
        // click. The second test shows that the click checks for NFC before starting the screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        MeFragment me = MeFragmentTest.me(null, null, null);
        click(me.getView().findViewById(R.id.ll_nfc_touch));
        // An ActivityController is kept, rather than just the activity, so the test can later
        // drive pause, newIntent and resume.
        ActivityController<NfcActivity> c = Robolectric.buildActivity(NfcActivity.class, shadowOf(me.getActivity()).getNextStartedActivity()).setup();
        NfcActivity nfc = c.get();
        // This calls the push callback the screen registered on its adapter, as a nearby peer
        // would trigger it. The first record's payload is 123456789.
        NdefMessage pushed = shadowOf(nfc.nfcAdapter).getNdefPushMessageCallback().createNdefMessage(null);
        assertEquals("123456789", new String(pushed.getRecords()[0].getPayload()));
        NdefMessage got = new NdefMessage(NdefRecord.createMime("text/plain", "hello from a phone".getBytes()));
        // Pausing, then delivering ACTION_NDEF_DISCOVERED with the message in EXTRA_NDEF_MESSAGES,
        // then resuming, routes the message through onNewIntent. The screen then shows the text
        // record's payload.
        c.pause().newIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {got})).resume();
        assertEquals("hello from a phone", nfc.mTextReceiveContent.getText().toString());
    }

    @Test
    public void withoutNfcTheDeviceIsToldSo() throws Exception {
        // With no NFC hardware, the Me tab click must toast and start nothing.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        MeFragment me = MeFragmentTest.me(null, null, null);
        click(me.getView().findViewById(R.id.ll_nfc_touch));
        assertEquals("设备不支持NFC功能!", LoginActivityTest.toast());
        assertNull(shadowOf(me.getActivity()).getNextStartedActivity());
        // Even when launched directly with no intent, the screen finishes itself.
        assertTrue(Screens.open(NfcActivity.class, null).isFinishing());
    }
}
