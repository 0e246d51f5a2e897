// Stand-in for Baidu's face liveness screen (not served): the licence is refused, so no face is detected and Error_DetectTimeout follows the detect timeout.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

/**
 * Shows only a tip text, with no camera or detection as in the real screen. Without a valid
 * licence it reports Error_DetectTimeout once the configured detect timeout passes.
 */
public class FaceLivenessActivity extends Activity {
    protected TextView mTipsTopView;
    protected boolean mIsCompletion;
    protected FaceConfig mFaceConfig;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceConfig = FaceSDKManager.getInstance().getFaceConfig();
        mTipsTopView = new TextView(this);
        mTipsTopView.setGravity(Gravity.CENTER);
        setContentView(mTipsTopView);
        if (FaceSDKManager.getInstance().isLicenseValid()) {
            mTipsTopView.setText("把脸移入框内");
        } else {
            mTipsTopView.setText("人脸识别授权失败，无法检测");
            handler.postDelayed(() -> onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "检测超时", new HashMap<>()), mFaceConfig.getTimeDetectModule());
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        if (mIsCompletion) return;
        if (message != null) mTipsTopView.setText(message);
        if (status == FaceStatusEnum.OK) mIsCompletion = true;
    }

    protected void stopPreview() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
