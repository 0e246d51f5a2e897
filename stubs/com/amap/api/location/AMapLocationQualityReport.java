// Stand-in for the AMap location SDK's quality report (not served): a fix from the stand-in device.
package com.amap.api.location;

public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;

    public String getAdviseMessage() {
        return "";
    }

    public int getGPSSatellites() {
        return 0;
    }

    public int getGPSStatus() {
        return GPS_STATUS_OK;
    }

    public long getNetUseTime() {
        return 0;
    }

    public String getNetworkType() {
        return "WIFI";
    }

    public boolean isWifiAble() {
        return true;
    }
}
