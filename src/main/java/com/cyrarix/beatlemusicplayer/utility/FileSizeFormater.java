package com.cyrarix.beatlemusicplayer.utility;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Display strings for a file size and a play time.
 */
public class FileSizeFormater {

    /**
     * A byte count as e.g. "512 B", "3.2 MB" (1024-based, one decimal at most).
     */
    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        if (digitGroups >= units.length) {
            digitGroups = units.length - 1;
        }
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Milliseconds as "h:mm:ss", always three numeric parts (e.g. "0:03:25"), which
     * DashboardActivity splits on ":" for the ringtone cutter.
     */
    public static String getTimeString(long miliseconds) {
        long totalSeconds = miliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
    }
}
