/*
 * Checks Sort's quick sort and bubble sort on a Vector and on int and String arrays.
 */
package com.almenix.nfx.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

public class NfxSortJobTest {

    @Test
    public void sortsVectorsAndArrays() {
        Vector v = new Vector(Arrays.asList("pear", "Apple", "fig", "banana", "Cherry"));
        // The Vector is sorted in place and returned, and the expected order ignores case.
        assertSame(v, Sort.quickSort(v));
        assertEquals("[Apple, banana, Cherry, fig, pear]", v.toString());

        int[] n = {5, -2, 9, 0, 5, 3};
        // Both bounds are inclusive indices, and equal values are both kept.
        assertEquals("[-2, 0, 3, 5, 5, 9]", Arrays.toString(Sort.quickSort(n, 0, n.length - 1)));
        assertEquals("[1, 2, 3, 4]", Arrays.toString(Sort.bubbleSort(new int[] {4, 3, 1, 2})));
        // bubbleSort compares with case
        assertEquals("[B, a, c]", Arrays.toString(Sort.bubbleSort(new String[] {"c", "a", "B"})));
    }
}
