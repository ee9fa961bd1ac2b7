/*
 * Small array helper that checks whether an element is present in an array.
 */
package com.u8.sdk.utils;

public class Arrays {

    /**
     * Scans from the start and stops at the first element that equals value, so an empty array
     * gives false; a null element throws, because equals is called on each element.
     */
    public static <T> boolean contain(T[] values, T value) {
        for (T v : values) {
            if (v.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
