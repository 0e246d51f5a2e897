// Stand-in for the Baidu face liveness SDK's detection settings (not served): keeps what the app sets.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores each setting the app passes but acts on none of them, unlike the SDK, and only the detect
 * timeout can be read back.
 */
public class FaceConfig {
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom, checkFaceQuality = true, sound = true;
    private int livenessRandomCount = 3, cropFaceValue = 400, headPitchValue = 10, headRollValue = 10, headYawValue = 10, minFaceSize = 200, faceDecodeNumberOfThreads = 1;
    private float blurnessValue = 0.7f, brightnessValue = 40f, notFaceValue = 0.6f, occlusionValue = 0.5f;
    private long timeDetectModule = 15000, timeLivenessModule = 10000;

    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list;
    }

    public void setLivenessRandom(boolean random) {
        livenessRandom = random;
    }

    public void setLivenessRandomCount(int count) {
        livenessRandomCount = count;
    }

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setMinFaceSize(int size) {
        minFaceSize = size;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }

    public void setCheckFaceQuality(boolean check) {
        checkFaceQuality = check;
    }

    public void setFaceDecodeNumberOfThreads(int threads) {
        faceDecodeNumberOfThreads = threads;
    }

    public void setSound(boolean enabled) {
        sound = enabled;
    }

    public long getTimeDetectModule() {
        return timeDetectModule;
    }
}
