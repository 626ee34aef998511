/*
 * Checks formatDate on a date with a time, a date alone, and text that is not a date.
 */
package com.syrolor.veteransindia.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateConverterTest {

    @Test
    public void formatsTheServersDatesAndLeavesOthersAsTheyWere() {
        // The time part is ignored.
        assertEquals("05 Mar 2019", DateConverter.formatDate("2019-03-05 10:20:30"));
        assertEquals("31 Dec 2020", DateConverter.formatDate("2020-12-31"));
        // Unparseable text comes back unchanged.
        assertEquals("yesterday", DateConverter.formatDate("yesterday"));
    }
}
