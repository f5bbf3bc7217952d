package org.fenbevo.tsena.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows the app's yyyyMMddHHmmss dates as day/month/year hour:minute.
 */
public class DateUtils {

    /**
     * "20240301120000" gives "01/03/2024 12:00", so seconds are dropped. parse ignores any text
     * after a valid date.
     */
    public static String formatDate(String date) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE)
                    .format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.FRANCE).parse(date));
        } catch (ParseException e) {
            // A date in another form is shown as stored.
            return date;
        }
    }
}
