/*
 * Formats byte counts as human-readable sizes in binary multiples, where each unit is 1024 of the
 * one below. The toString variants pick the largest unit that doesn't exceed the value by
 * comparing it against the One* thresholds. getSpaceUnit and convertSpace split that same choice
 * into a unit name and a float, so a caller can display them separately. getSpace reaches the unit
 * by repeated division instead and indexes the Unit enum, so the enum's order must stay B through
 * TB.
 */
package com.obtazo.tuneitupcommon.utils;

import java.text.DecimalFormat;

public class SpaceFormatUtil {

    public static final String B = "B";
    public static final String KB = "KB";
    public static final String MB = "MB";
    public static final String GB = "GB";
    public static final String TB = "TB";

    /**
     * Position equals the power of 1024 that getSpace uses as an index: B is 0, KB is 1, up to TB
     * at 4.
     */
    enum Unit {
        B, KB, MB, GB, TB
    }

    /**
     * Thresholds for each unit; OneTB is 1024^4, which is 1,099,511,627,776 and fits in a long.
     */
    public static long OneKB = 1024;
    public static long OneMB = 1024 * OneKB;
    public static long OneGB = 1024 * OneMB;
    public static long OneTB = 1024 * OneGB;

    /**
     * Integer division truncates: 1536 bytes gives "1 KB", and 1048575 gives "1023 KB".
     */
    public static String toString(long length) {
        String sizeStr;
        if (length < SpaceFormatUtil.OneKB) {
            sizeStr = String.format("%d B", length);
        } else if (length < SpaceFormatUtil.OneMB) {
            sizeStr = String.format("%d KB", length / SpaceFormatUtil.OneKB);
        } else if (length < SpaceFormatUtil.OneGB) {
            sizeStr = String.format("%d MB", length / SpaceFormatUtil.OneMB);
        } else if (length < SpaceFormatUtil.OneTB) {
            sizeStr = String.format("%d GB", length / SpaceFormatUtil.OneGB);
        } else {
            sizeStr = String.format("%d TB", length / SpaceFormatUtil.OneTB);
        }
        return sizeStr;
    }

    /**
     * B and KB stay whole numbers, while MB and above show one decimal through float division;
     * 1572864 gives "1.5 MB". The decimal separator follows the default locale.
     */
    public static String toStringFloat(long length) {
        String sizeStr;
        if (length < SpaceFormatUtil.OneKB) {
            sizeStr = String.format("%d B", length);
        } else if (length < SpaceFormatUtil.OneMB) {
            sizeStr = String.format("%d KB", length / SpaceFormatUtil.OneKB);
        } else if (length < SpaceFormatUtil.OneGB) {
            sizeStr = String.format("%.1f MB", length * 1.0f / SpaceFormatUtil.OneMB);
        } else if (length < SpaceFormatUtil.OneTB) {
            sizeStr = String.format("%.1f GB", length * 1.0f / SpaceFormatUtil.OneGB);
        } else {
            sizeStr = String.format("%.1f TB", length * 1.0f / SpaceFormatUtil.OneTB);
        }
        return sizeStr;
    }

    /**
     * Produces the same values as toStringFloat, with a line break between the number and the
     * unit.
     */
    public static String toStringFloatWithBreak(long length) {
        String sizeStr;
        if (length < SpaceFormatUtil.OneKB) {
            sizeStr = String.format("%d\nB", length);
        } else if (length < SpaceFormatUtil.OneMB) {
            sizeStr = String.format("%d\nKB", length / SpaceFormatUtil.OneKB);
        } else if (length < SpaceFormatUtil.OneGB) {
            sizeStr = String.format("%.1f\nMB", length * 1.0f / SpaceFormatUtil.OneMB);
        } else if (length < SpaceFormatUtil.OneTB) {
            sizeStr = String.format("%.1f\nGB", length * 1.0f / SpaceFormatUtil.OneGB);
        } else {
            sizeStr = String.format("%.1f\nTB", length * 1.0f / SpaceFormatUtil.OneTB);
        }
        return sizeStr;
    }

    /**
     * Any unit other than B, KB, MB or GB, including null, is treated as TB.
     */
    public static float convertSpace(long length, String unit) {
        float space = 0;
        if (SpaceFormatUtil.B.equals(unit)) {
            space = length;
        } else if (SpaceFormatUtil.KB.equals(unit)) {
            space = length * 1.0f / SpaceFormatUtil.OneKB;
        } else if (SpaceFormatUtil.MB.equals(unit)) {
            space = length * 1.0f / SpaceFormatUtil.OneMB;
        } else if (SpaceFormatUtil.GB.equals(unit)) {
            space = length * 1.0f / SpaceFormatUtil.OneGB;
        } else {
            space = length * 1.0f / SpaceFormatUtil.OneTB;
        }
        return space;
    }

    public static String getSpaceUnit(long length) {
        if (length < SpaceFormatUtil.OneKB) {
            return SpaceFormatUtil.B;
        } else if (length < SpaceFormatUtil.OneMB) {
            return SpaceFormatUtil.KB;
        } else if (length < SpaceFormatUtil.OneGB) {
            return SpaceFormatUtil.MB;
        } else if (length < SpaceFormatUtil.OneTB) {
            return SpaceFormatUtil.GB;
        } else {
            return SpaceFormatUtil.TB;
        }
    }

    /**
     * Divides by 1024 until the quotient reaches zero, counting the steps in i. For 1536, one step
     * leaves 1, so i becomes 1; the next step leaves 0, giving "1.5 KB". Values under 1024,
     * including zero and negatives, stay in B.
     */
    public static String getSpace(long length) {
        int i = 0;
        long temp = length;
        while (true) {
            temp /= OneKB;
            if (temp <= 0) {
                DecimalFormat format = new DecimalFormat("0.0");
                double space = length * 1.f / Math.pow(OneKB, i);
                return format.format(space) + " " + Unit.values()[i];
            }
            i++;
        }
    }
}
