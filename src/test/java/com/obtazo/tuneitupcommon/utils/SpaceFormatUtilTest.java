/*
 * Pins both size formatters. toStringFloat shows bytes and kilobytes as whole numbers and gives
 * one decimal from megabytes up. toString truncates to a whole number of its unit.
 */
package com.obtazo.tuneitupcommon.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The size texts the screens show. */
@RunWith(RobolectricTestRunner.class)
public class SpaceFormatUtilTest {

    @Test
    public void sizeTextsShowOneDecimalFromMegabytesOn() {
        assertEquals("1023 B", SpaceFormatUtil.toStringFloat(1023));
        assertEquals("1 KB", SpaceFormatUtil.toStringFloat(1024));
        // 1048575 bytes is 1023.999 KB, and it shows as 1023 rather than rounding up to 1 MB.
        assertEquals("1023 KB", SpaceFormatUtil.toStringFloat(1024 * 1024 - 1));
        assertEquals("1.5 MB", SpaceFormatUtil.toStringFloat(1572864));
        assertEquals("300.0 MB", SpaceFormatUtil.toStringFloat(300L << 20));
        assertEquals("1.0 GB", SpaceFormatUtil.toStringFloat(1L << 30));
        assertEquals("2.0 TB", SpaceFormatUtil.toStringFloat(2L << 40));
    }

    @Test
    public void wholeSizeTextsTruncate() {
        assertEquals("1 KB", SpaceFormatUtil.toString(1536));
        // One byte short of 2 GB is about 1.99999 GB, which truncates to 1.
        assertEquals("1 GB", SpaceFormatUtil.toString((2L << 30) - 1));
        assertEquals("512 MB", SpaceFormatUtil.toString(512L << 20));
    }
}
