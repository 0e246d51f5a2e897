/*
 * Formats a Date with a pattern the caller supplies, building a new SimpleDateFormat on each call.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    public static String datePattern = "yyyy-MM-dd";

    public static String formatDate(Date date, String pattern) {
       return new SimpleDateFormat(pattern).format(date);
    }

}
