/*
 * Shows a screen that exchanges NDEF data over NFC. On setup it checks that the device has an
 * adapter, that NFC is on and that NDEF push is on; if any check fails it shows a toast and
 * closes. Otherwise it registers a push callback that offers a fixed text/plain record. While
 * resumed, the activity holds foreground dispatch, and whenever the current intent is an NDEF
 * discovery it shows the first record of the first message. onNewIntent stores each newly
 * delivered intent so that the following onResume reads it.
 */
package com.quataren.xinyong.hnxy.app.me.nfc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.rjsoft.hncredit.xyhn.R;

public class NfcActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;

    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @BindView(R.id.tv_receive_content)
    public TextView mTextReceiveContent;

    /**
     * Set in initViews and null when the device has no adapter, which is why onPause and onResume
     * check it before use.
     */
    public NfcAdapter nfcAdapter;
    public PendingIntent pendingIntent;

    public static void start(Context context) {
        Intent intent = new Intent(context, NfcActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Before KitKat the status-bar spacer is hidden; from KitKat on it is sized to fit the
        // status bar.
        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

        mTextTitle.setText("碰一碰");

        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter == null) {
            Toast.makeText(this, "设备不支持NFC功能!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (!nfcAdapter.isEnabled()) {
            Toast.makeText(this, "请到系统设置中打开NFC功能!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        if (!nfcAdapter.isNdefPushEnabled()) {
            Toast.makeText(this, "请到系统设置中打开NFC通信功能!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // When a peer device asks, the callback builds a one-record message carrying a fixed
        // text/plain payload.
        nfcAdapter.setNdefPushMessageCallback(
                event -> new NdefMessage(new NdefRecord[] {
                        NdefRecord.createMime("text/plain", "123456789".getBytes())
                }), this);

        // The pending intent points back at this activity class and is handed to foreground
        // dispatch in onResume.
        pendingIntent = PendingIntent.getActivity(
                this,
                0,
                new Intent(this, getClass()),
                0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume, which follows delivery of a new intent, read
        // the newly received message instead of the launch intent.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Foreground dispatch may only be held while the activity is resumed, so it is released on
        // every pause.
        if (nfcAdapter != null) nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passing null filters and tech lists makes this activity receive every tag while it is in
        // front.
        if (nfcAdapter != null) nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
            Parcelable[] messages =
                    getIntent().getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            // Only the first message and its first record are read, and the payload bytes are
            // decoded with the platform default charset.
            NdefMessage mes = (NdefMessage) messages[0];
            NdefRecord[] recs = mes.getRecords();
            String str = new String(recs[0].getPayload());
            System.out.println("receive: " + str);
            mTextReceiveContent.setText(str);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfc;
    }

    private void onBackClick(final View v) {
        finish();
    }
}
