/*
 * Shows a full-width, centered dialog holding one image: either a QR code built on the device from
 * a string, with the app logo in it, or a picture that Glide loads from a URL. The constructor
 * inflates the layout, keeps the image view and a Glide request manager, and wires
 * touch-to-dismiss. onCreate then sizes the window and raises screen brightness to full, and the
 * dismiss listener hands brightness back to the system. Callers fill the image through
 * setQrcodeUrl at any time after construction.
 */
package com.quataren.xinyong.hnxy.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.util.DensityUtil;

import com.rjsoft.hncredit.xyhn.R;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 描述：二维码显示弹窗
 */
public class QrcodeDialog extends AppCompatDialog {

    public QrcodeDialog(Context context) {
        this(context, R.style.CustomDialogTheme);
    }

    private ImageView mImageView;
    private RequestManager mImageLoader;

    /**
     * Inflates with no parent, so the layout's root params are ignored; the width is set on the
     * window in onCreate instead.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private QrcodeDialog(Context context, int theme) {
        super(context, theme);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_qrcode, null);
        mImageView = (ImageView) contentView.findViewById(R.id.iv_qrcode);
        mImageLoader = Glide.with(context);
        // Window features must be requested before content is set, which is why this comes before
        // the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Any touch on the content closes the dialog, and returning true consumes the event.
        contentView.setOnTouchListener((v, event) -> {
            dismiss();
            return true;
        });

        // 关闭时恢复系统默认亮度
        setOnDismissListener(dialog -> {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // A value of -1 means no override, so the user's own brightness setting applies
                // again.
                layoutParams.screenBrightness = -1;
                window.setAttributes(layoutParams);
            }
        });

        super.setContentView(contentView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = w.getAttributes();
            if (lp != null) {
                WindowManager wm = w.getWindowManager();
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // The dialog spans the full display width in pixels, and full brightness makes the
                // code easier for scanners to read.
                lp.width = dm.widthPixels;
                lp.screenBrightness = 1;
                w.setAttributes(lp);
            }
        }
    }

    /**
     * When isQrcode is true the string is encoded into a 220dp square bitmap; a null bitmap leaves
     * the current image in place. When it is false the string is loaded as an image URL, with the
     * default image shown while loading and on error.
     */
    public void setQrcodeUrl(String qrcodeUrl, boolean isQrcode) {
        if (mImageLoader == null || mImageView == null) {
            return;
        }
        if (isQrcode) {
            Bitmap qrcode = CodeCreator.createQRCode(qrcodeUrl, DensityUtil.dpToPx(getContext(), 220.0F), DensityUtil.dpToPx(getContext(), 220.0F),
                    BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_logo));
            if (qrcode != null) {
                mImageView.setImageBitmap(qrcode);
            }
        } else {
            mImageLoader.load(qrcodeUrl)
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .into(mImageView);
        }
    }
}
