// Stand-in for the AMap location SDK's client options (not served): keeps what the app sets.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {Battery_Saving, Device_Sensors, Hight_Accuracy}

    private static boolean openAlwaysScanWifi;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long httpTimeOut = 30000;
    /**
     * Only needAddress and onceLocation have getters here, so the other settings are stored but
     * never read. The SDK's option exposes and uses them all.
     */
    private boolean cacheEnable = true, needAddress = true, mockEnable, sensorEnable, wifiScan = true, onceLocation, onceLocationLatest;

    public static void setOpenAlwaysScanWifi(boolean open) {
        openAlwaysScanWifi = open;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long timeOut) {
        httpTimeOut = timeOut;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        cacheEnable = enable;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean need) {
        needAddress = need;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean enable) {
        mockEnable = enable;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean enable) {
        sensorEnable = enable;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean scan) {
        wifiScan = scan;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        onceLocationLatest = latest;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
