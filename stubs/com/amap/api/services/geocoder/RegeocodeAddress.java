// Stand-in for the AMap search SDK's reverse geocoded address (not served).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city, formatAddress;

    public RegeocodeAddress(String province, String city, String formatAddress) {
        this.province = province;
        this.city = city;
        this.formatAddress = formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
