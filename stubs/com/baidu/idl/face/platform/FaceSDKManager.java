// Stand-in for Baidu's face SDK manager (not served): the licence check stays in force; the stand-in can verify no licence, so initialize refuses it.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.util.Log;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private boolean licenseValid;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        licenseValid = false;
        Log.e("FaceSDK", "license check failed: " + licenseId + " / " + licenseFileName);
    }

    public boolean isLicenseValid() {
        return licenseValid;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }
}
