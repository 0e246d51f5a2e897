// Stand-in for the AMap search SDK's TaxiItem (not served; the stand-in's bus plans use none).
package com.amap.api.services.route;

import java.io.Serializable;

public class TaxiItem implements Serializable {
}
