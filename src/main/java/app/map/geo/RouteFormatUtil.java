/*
 * Turns seconds and meters into short Chinese labels, cutting off the smaller units.
 */
package app.map.geo;

import java.text.DecimalFormat;

/**
 * Readable route figures: durations in 小时/分钟/秒, lengths in 公里/米.
 */
public class RouteFormatUtil {

    public static String formatDuration(int second) {
        if (second >= 3600) {
            // Leftover seconds are dropped: 3725 gives 1小时2分钟.
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }

    public static String formatDistance(int meter) {
        if (meter >= 10000) {
            // From 10 km up, whole kilometres are shown, truncated: 12345 gives 12公里.
            return meter / 1000 + "公里";
        }
        if (meter >= 1000) {
            return new DecimalFormat("0.0").format(meter / 1000f) + "公里";
        }
        return meter + "米";
    }
}
