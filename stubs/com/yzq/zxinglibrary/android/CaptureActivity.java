// Stand-in for the zxinglibrary camera scanner (not served): it "sees" the text or image (decoded by zxing core) set by setNextScan*, returns codedContent.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {
    private static volatile Object nextScan;

    public static void setNextScan(String text) {
        nextScan = text;
    }

    public static void setNextScanImage(Bitmap image) {
        nextScan = image;
    }

    public static void show(Activity activity, ZxingConfig config, int requestCode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(Constant.INTENT_ZXING_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Decodes a QR code (and bar codes, unless the config says no) in the image; null when none is found. */
    public static String decode(Bitmap image, ZxingConfig config) {
        int w = image.getWidth(), h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        if (config != null && !config.isDecodeBarCode())
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内，即可自动扫描");
        setContentView(hint);
        // Unlike the library's scanner, which decodes camera frames, this reads what setNextScan
        // or setNextScanImage queued and clears it, so it serves one scan. With nothing queued, or
        // an image without a code, it stays open showing only the hint.
        Object seen = nextScan;
        nextScan = null;
        String text = seen instanceof Bitmap ? decode((Bitmap) seen, (ZxingConfig) getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG)) : (String) seen;
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra(Constant.CODED_CONTENT, text));
            finish();
        }
    }
}
