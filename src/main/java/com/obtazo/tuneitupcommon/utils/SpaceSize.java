/*
 * Holds a storage volume's total and free byte counts as public fields.
 */
package com.obtazo.tuneitupcommon.utils;

public class SpaceSize {
    public long total;
    public long free;
}
