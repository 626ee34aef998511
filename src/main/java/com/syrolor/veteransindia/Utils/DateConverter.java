/*
 * Reformats date strings for display through one static method that keeps no state.
 */
package com.syrolor.veteransindia.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateConverter {

    /**
     * The server's yyyy-MM-dd HH:mm:ss or yyyy-MM-dd as dd MMM yyyy; a date it can't read comes back as it was
     */
    public static String formatDate(String date) {
        // parse(String) reads only the leading date and ignores the rest, so "2019-03-05 10:20:30"
        // gives "05 Mar 2019"; both formats are made anew on each call.
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
