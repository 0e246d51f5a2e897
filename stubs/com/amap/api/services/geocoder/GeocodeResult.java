// Stand-in for the AMap search SDK's forward geocoding result (not served; the app only reverse-geocodes).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
