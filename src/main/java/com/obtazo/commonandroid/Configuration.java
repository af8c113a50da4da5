package com.obtazo.commonandroid;

/**
 * Shared thresholds of the common Android code.
 */
public class Configuration {
    /**
     * Playback time, in milliseconds, after which a user who has not rated is asked to rate: 30
     * minutes.
     */
    public static final long ContinuousPlaybackMillsWithoutRating = 30 * 60 * 1000L;
}
