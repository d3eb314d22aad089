package com.cyrarix.beatlemusicplayer.utility;

import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi.DeviceDetailFragment;

import java.io.File;

/**
 * Records the microphone into a file named after the song, for the ringtone cutter and karaoke.
 * One recording at a time.
 */
public class AudioVideoRecording {

    private static final String TAG = "AudioVideoRecording";
    private static MediaRecorder mediaRecorder;
    private static File recordingFile;

    /**
     * Starts recording into "<song title>_<time>.m4a" in the app's folder on external storage.
     * The title may be a file name with an extension; that extension is dropped. Both callers pass
     * 1 as recordingType and nothing tells one kind of recording from another, so the value
     * changes nothing. A recording still running is finished first.
     */
    public static void startRecording(String songTitle, long recordingType) {
        if (mediaRecorder != null) {
            stopRecording();
        }

        File folder = new File(Environment.getExternalStorageDirectory(), DeviceDetailFragment.FolderName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            Log.e(TAG, "Can't make " + folder);
            return;
        }
        recordingFile = new File(folder, fileName(songTitle));

        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(recordingFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // No microphone, or the RECORD_AUDIO permission was refused.
            Log.e(TAG, "Recording could not start", e);
            mediaRecorder.release();
            mediaRecorder = null;
            recordingFile.delete();
            recordingFile = null;
        }
    }

    /**
     * Finishes the recording and closes its file. Does nothing when nothing is being recorded.
     */
    public static void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken: the file holds nothing playable.
            Log.e(TAG, "Recording held no data", e);
            recordingFile.delete();
        } finally {
            mediaRecorder.release();
            mediaRecorder = null;
            recordingFile = null;
        }
    }

    /**
     * The title without its extension, with the characters a file name can't hold replaced, plus
     * the time so a new take doesn't overwrite an older one.
     */
    private static String fileName(String songTitle) {
        String name = songTitle == null ? "" : songTitle.trim();
        // "song.mp3" -> "song"; a dot inside a title ("Mr. Brown") stays.
        name = name.replaceFirst("\\.[A-Za-z0-9]{1,5}$", "").replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        if (name.length() == 0) {
            name = "recording";
        }
        return name + "_" + System.currentTimeMillis() + ".m4a";
    }
}
