/*
 * Pins down Util's date helpers. The month bounds take a zero-based month, so month 1 in 2024
 * gives 2024-02-01 to the leap day 2024-02-29. getMonth gives the same label for padded and
 * unpadded input. compareDates is a strict later-than, so equal dates give false.
 */
package com.gardera.atp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilTest {

    @Test
    public void monthBoundsTakeAZeroBasedMonth() {
        assertEquals("2024-02-01", Util.getFirstDayOfMonth(2024, 1, 15));
        assertEquals("2024-02-29", Util.getLastDayOfMonth(2024, 1, 15));
        assertEquals("2023-12-31", Util.getLastDayOfMonth(2023, 11, 1));
    }

    @Test
    public void monthLabelReadsPaddedAndUnpaddedDates() {
        assertEquals(Util.getMonth("2024-03-05"), Util.getMonth("2024-3-5"));
        assertTrue(Util.getMonth("2024-03-05").contains("2024"));
    }

    @Test
    public void compareDatesIsTrueOnlyWhenTheFirstIsLater() {
        assertTrue(Util.compareDates("2024-03-05", "2024-03-04", "yyyy-MM-dd"));
        assertFalse(Util.compareDates("2024-03-04", "2024-03-05", "yyyy-MM-dd"));
        assertFalse(Util.compareDates("2024-03-04", "2024-03-04", "yyyy-MM-dd"));
    }
}
