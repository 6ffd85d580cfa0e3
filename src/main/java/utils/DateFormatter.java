/*
 * Formats epoch milliseconds with a pattern, using the default locale and time zone.
 */
package utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    private DateFormatter() {
    }

    public static String format(long millis, String pattern) {
        // A new SimpleDateFormat is made on each call, so callers on different threads share none.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
