/*
 * Shows one image full-screen in a zoomable PhotoView. start puts the image path into the intent
 * extras under "image_path". initView reads the path back after setting up the header and the back
 * button. An absent or empty path closes the screen after passing a message to BaseApplication.j.
 * Otherwise the path is mapped by ApiClient.mapUrl and loaded with Glide, using the default image
 * as both the placeholder and the error image.
 */
package com.quataren.xinyong.hnxy.app.me.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.quataren.xinyong.hnxy.base.BaseApplication;
import com.quataren.xinyong.hnxy.base.activity.BaseBackNoToolBarActivity;
import com.quataren.xinyong.hnxy.widget.photoview.PhotoView;
import com.rjsoft.hncredit.xyhn.R;

public class ImageScreenActivity extends BaseBackNoToolBarActivity {

  @BindView(R.id.v_status_bar) public View mViewStatusBar;
  @BindView(R.id.tv_title) public TextView mTextTitle;
  @BindView(R.id.pv_image_screen) public PhotoView mPhotoViewScreen;

  /**
   * Glide request manager tied to this activity, so image loads follow the activity's lifecycle.
   */
  public RequestManager requestManager;

  @Override
  public int getLayoutId() {
    return R.layout.activity_image_screen;
  }

  @Override
  public void initView() {
    super.initView();
    if (!CommonUtils.isKitKatOrLater()) {
      mViewStatusBar.setVisibility(View.GONE);
    } else {
      CommonUtils.adjustViewForStatusBar(this, mViewStatusBar);
    }

    findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);

    mTextTitle.setText("图片预览");

    Intent intent = this.getIntent();
    String imagePath = null;
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        imagePath = bundle.getString("image_path");
      }
    }
    // TextUtils.isEmpty is true for both a null path and an empty one, so a missing extra, missing
    // extras and a blank string are all handled the same way.
    if (TextUtils.isEmpty(imagePath)) {
      BaseApplication.j("图片不存在");
      finish();
      // Returning stops the image load from starting for a screen that is already closing.
      return;
    }

    requestManager = Glide.with(this);
    requestManager.load(app.credit.api.ApiClient.mapUrl(imagePath))
        .placeholder(R.mipmap.ic_default_image)
        .error(R.mipmap.ic_default_image)
        .into(mPhotoViewScreen);
  }

  private void onBackClick(View view) {
    finish();
  }

  public static void start(Context ctx, String imgSrc) {
    Intent intent = new Intent(ctx, ImageScreenActivity.class);
    Bundle bundle = new Bundle();
    // The key must match the one read in initView, or the screen closes at once.
    bundle.putString("image_path", imgSrc);
    intent.putExtras(bundle);
    ctx.startActivity(intent);
  }
}
