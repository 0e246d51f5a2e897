/*
 * Displays a single image full screen in a PhotoView, taken from the launching intent either as a
 * string that Glide loads directly or as Base64-encoded bytes. start packs a boolean "base64" and
 * the string "image" into the extras, and setupViews reads the same two keys back. It then hands
 * the string or the decoded bytes to Glide, with a default image used as placeholder and on error.
 * A missing or empty image string shows a toast and leaves the screen without loading anything.
 */
package com.quataren.xinyong.hnxy.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.util.CommonUtils;

import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.photoview.PhotoView;
import com.rjsoft.hncredit.xyhn.R;

/**
 * 图片查看
 *
 */
public class ImageScreenActivity extends BaseBackNoToolBarActivity {

    @BindView(R.id.v_status_bar)
    public View mViewStatusBar;
    @BindView(R.id.tv_title)
    public TextView mTextTitle;

    @BindView(R.id.pv_image_screen)
    public PhotoView mPhotoViewScreen;

    public RequestManager requestManager;

    /**
     * @param context 上下文
     */
    public static void start(Context context, boolean base64, String image) {
        Intent starter = new Intent(context, ImageScreenActivity.class);
        // NEW_TASK lets callers start the screen from a context that is not an activity, such as
        // the application context.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in setupViews.
        bundle.putBoolean("base64", base64);
        bundle.putString("image", image);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_screen;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        initWindow();

        if (!CommonUtils.isKitKatOrLater()) {
            mViewStatusBar.setVisibility(View.GONE);
        } else {
            CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        mTextTitle.setText("图片预览");

          //判断是否是base64

        boolean base64 = false;
        // Both values keep their defaults, false and null, when the intent or its extras are
        // missing, which sends control to the failure branch below.
        String image = null;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                base64 = bundle.getBoolean("base64", false);
                image = bundle.getString("image");
            }
        }

        if (image == null || TextUtils.isEmpty(image)) {
            BaseApplication.showToast("图片加载失败，请重试");
            // Returning right after navigating up keeps Glide from being started with no source.
            onSupportNavigateUp();
            return;
        }

        // 加载图片
        requestManager = Glide.with(this);
        if (base64) {
            // base64转化
            byte[] bitmapArray;
            // NO_WRAP is passed as the decode flag. Invalid Base64 makes decode throw
            // IllegalArgumentException, which leaves a null model so the error image shows.
            try {
                bitmapArray = Base64.decode(image, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                bitmapArray = null;
            }

            requestManager.load(bitmapArray)
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .into(mPhotoViewScreen);
        } else {
            requestManager.load(image)
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_default_image)
                    .into(mPhotoViewScreen);
        }
    }
}
