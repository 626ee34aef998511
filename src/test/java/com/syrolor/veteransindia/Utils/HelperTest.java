/*
 * Checks extractYTId on the watch, short-link and embed forms and on a link without an id.
 */
package com.syrolor.veteransindia.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelperTest {

    @Test
    public void extractsTheVideoIdOfEachAddressForm() {
        assertEquals("dQw4w9WgXcQ", Helper.extractYTId("https://www.youtube.com/watch?v=dQw4w9WgXcQ"));
        // v need not be the first parameter, and the id ends at the next &.
        assertEquals("a-b_c", Helper.extractYTId("https://www.youtube.com/watch?feature=share&v=a-b_c&t=10"));
        assertEquals("dQw4w9WgXcQ", Helper.extractYTId("https://youtu.be/dQw4w9WgXcQ"));
        // The id ends at the following ?.
        assertEquals("dQw4w9WgXcQ", Helper.extractYTId("https://www.youtube.com/embed/dQw4w9WgXcQ?rel=0"));
        // A link with no id gives "".
        assertEquals("", Helper.extractYTId("https://www.youtube.com/"));
    }
}
