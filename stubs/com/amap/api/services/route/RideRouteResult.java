// Stand-in for the AMap search SDK's ride route result (not served; the app never asks for rides).
package com.amap.api.services.route;

public class RideRouteResult extends RouteResult {
}
