// Stand-in for AMap's location client (not served): the device fix is what a test or the start command sets (setDeviceLocation); none -> error 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static volatile double[] deviceFix;
    private static volatile String deviceAddress = "";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    /**
     * The context is ignored; the SDK's client uses it to reach the device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    /** Sets the stand-in device's position; clearDeviceLocation takes it away. */
    public static void setDeviceLocation(double latitude, double longitude, String address) {
        deviceFix = new double[]{latitude, longitude};
        deviceAddress = address == null ? "" : address;
    }

    public static void clearDeviceLocation() {
        deviceFix = null;
    }

    /** The current device fix, or an AMapLocation with error code 12 when the device has none. */
    public static AMapLocation getDeviceLocation() {
        double[] fix = deviceFix;
        AMapLocation location = new AMapLocation("lbs");
        if (fix == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        } else {
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            // Accuracy is fixed at 30 m and the time is the moment of the call, where the SDK
            // reports measured values.
            location.setAccuracy(30);
            location.setTime(System.currentTimeMillis());
            location.setAddress(deviceAddress);
        }
        return location;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.post(this::deliver);
    }

    private void deliver() {
        if (!started || listener == null) return;
        AMapLocation location = getDeviceLocation();
        if (!option.isNeedAddress()) location.setAddress("");
        listener.onLocationChanged(location);
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(this::deliver, 2000);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
