/*
 * The start: runs the app's launcher activity under Robolectric as Android would start it from the
 * launcher, on a device whose music library is the WAV files of the folder given as -Dmusic=DIR
 * (by default a few short tones; see Host). It writes a picture of the screen it shows to
 * target/start-screen.png and prints the screen's texts. It clicks nothing.
 *
 *     mvn -B -q test -Dtest=Start [-Dmusic=/path/to/folder]
 */
package com.cyrarix.beatlemusicplayer.start;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowWifiP2pRadio.class)
public class Start {

    @Test
    public void start() throws Exception {
        String music = System.getProperty("music");
        for (Host.Song song : Host.installDevice(music == null || music.isEmpty() ? null : new File(music))) {
            System.out.println("[host] library: " + song.title + " - " + song.artist + " (" + song.album + ", "
                    + song.genre + ", " + song.durationMs + " ms)");
        }
        Activity activity = Host.launch().get();
        File png = new File("target/start-screen.png");
        Host.screenshot(activity, png);
        System.out.println("[start] " + activity.getClass().getSimpleName() + ", picture: " + png.getAbsolutePath());
        for (String text : Host.texts(activity.getWindow().getDecorView())) {
            System.out.println("[screen] " + text);
        }
    }
}
