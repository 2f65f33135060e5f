/*
 * Sorting helpers. In-place quicksort for int arrays and for String arrays compared
 * case-insensitively, a Vector wrapper that sorts String elements through that quicksort, and
 * bubble sorts that stop once a pass needs no further work. main runs both String sorts on sample
 * data and prints the timing and result.
 */
package com.almenix.nfx.util;

import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

public class Sort {

    /**
     * Copies the elements into a String array, sorts it, then refills the same Vector in sorted
     * order and returns it. Every element must be a String, or the cast throws ClassCastException.
     */
    public static Vector quickSort(Vector v) {

        int next;
        int vectorSize = v.size();

        String[] str = new String[vectorSize];
        Enumeration en = v.elements();

        next = 0;
        while (en.hasMoreElements()) {
            str[next] = (String) en.nextElement();
            next++;
        }

        // An empty Vector would give the range 0..-1, and val[(0 + -1) / 2] = val[0] would throw on
        // an empty array, so the sort is skipped for it.
        if (vectorSize > 0) {
            str = quickSort(str, 0, vectorSize - 1);
        }

        // Clearing and re-adding keeps the caller's Vector instance, so other holders of it see
        // the sorted order.
        v.removeAllElements();

        for (next = 0; next < vectorSize; next++) {
            v.addElement(str[next]);
        }

        return v;
    }

    /**
     * Partitions val[f..l] inclusive around its middle element, then recurses on both sides; the
     * same array is returned. Example [3,1,2]: pivot 1, l stops at 1, swap gives [1,3,2], the
     * indices cross and only 1..2 recurses. There pivot 3 swaps to give [1,2,3].
     */
    public static int[] quickSort(int[] val, int f, int l) {

        int first = f;
        int last = l;

        int pivot = val[(f + l) / 2];
        int temp;

        while (true) {

            // Both scans stop at an element equal to the pivot, so the pivot acts as a sentinel
            // and neither index runs out of the range.
            while (val[f] < pivot) {
                ++f;
            }

            while (pivot < val[l]) {
                --l;
            }

            // When the indices cross, every element in first..l is at most the pivot and every
            // element in f..last at least it.
            if (f <= l) {

                temp = val[f];
                val[f] = val[l];
                val[l] = temp;

                ++f;
                --l;
            }

            if (f > l) {
                break;
            }
        }

        if (first < l) {
            val = quickSort(val, first, l);
        }

        if (f < last) {
            val = quickSort(val, f, last);
        }

        return val;
    }

    /**
     * Same algorithm for Strings, comparing lowercased copies so "apple" sorts before "Banana". A
     * null element throws NullPointerException.
     */
    public static String[] quickSort(String[] val, int f, int l) {

        int first = f;
        int last = l;

        String pivot = val[(f + l) / 2];
        String temp;

        while (true) {

            while (val[f].toLowerCase().compareTo(pivot.toLowerCase()) < 0) {
                ++f;
            }

            while (pivot.toLowerCase().compareTo(val[l].toLowerCase()) < 0) {
                --l;
            }

            if (f <= l) {

                temp = val[f];
                val[f] = val[l];
                val[l] = temp;

                ++f;
                --l;
            }

            if (f > l) {
                break;
            }
        }

        if (first < l) {

            val = quickSort(val, first, l);
        }

        if (f < last) {
            val = quickSort(val, f, last);
        }

        return val;
    }

    /**
     * Each pass moves the largest remaining value to the end; the next pass only needs to reach
     * the last swap index. Example [3,1,2]: pass one swaps at 0 and 1, so bound becomes 1. Pass
     * two makes no swap and stops. An empty array gives bound -1, and no pass runs.
     */
    public static int[] bubbleSort(int[] values) {

        int lastSwap;

        int bound = values.length - 1;

        do {
            lastSwap = 0;

            for (int i = 0; i < bound; i++) {

                if (values[i] > values[i + 1]) {
                    int temp = values[i];
                    values[i] = values[i + 1];
                    values[i + 1] = temp;
                    lastSwap = i;
                }
            }

            // Everything past the last swap is already in place
            bound = lastSwap;
        } while (lastSwap != 0);

        return values;
    }

    /**
     * Uses plain compareTo, so unlike quickSort this ordering is case-sensitive.
     */
    public static String[] bubbleSort(String[] values) {

        int lastSwap;

        int bound = values.length - 1;

        do {
            lastSwap = 0;
            for (int i = 0; i < bound; i++) {
                if (values[i].compareTo(values[i + 1]) > 0) {
                    String temp = values[i];
                    values[i] = values[i + 1];
                    values[i + 1] = temp;
                    lastSwap = i;
                }
            }
            bound = lastSwap;
        } while (lastSwap != 0);

        return values;
    }

    private static int[] randomize(int[] values) {

        Random r = new Random();
        for (int i = 0; i < values.length; i++) {
            values[i] = r.nextInt();
        }

        return values;
    }

    private static void results(int[] values) {

        for (int i = 0; i < values.length; i++) {
        }
    }

    /**
     * Prints one element per line.
     */
    private static void results(String[] values) {

        for (int i = 0; i < values.length; i++) {
            System.out.println(values[i]);
        }
    }

    public static void main(String args[]) {

        long time1;

        // BUBBLESORT

        String pv[] = { "3.4", "9.2.4.5", "1.2.8.7", "0.76.23", "7.9", "8.1.2" };

        time1 = System.currentTimeMillis();
        pv = bubbleSort(pv);

        System.out.println(
            "Time used (millisecondes)" + (System.currentTimeMillis() - time1));

        results(pv);

        // QUICKSORT
        String pack[] = { "1.8.0.2", "0.2.4.5", "1.2.8.7", "0.76.23", "7.9", "8.1.2" };

        time1 = System.currentTimeMillis();
        // pv and pack both hold six entries, so pv.length - 1 is also pack's last index.
        pack = quickSort(pack, 0, pv.length - 1);

        System.out.println(
            "Time used (millisecondes)" + (System.currentTimeMillis() - time1));

        results(pack);

    }

}
