/*
 * Covers the first screen. After launch, the test answers the permission request through Host,
 * picks a language on the number picker and taps Next, which must open the dashboard. Refusing, or
 * granting only phone state, leaves a retry panel showing, and its retry button asks again.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.installDevice(null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickingALanguageAndNextOpensTheDashboardWithTheLibrary() {
        SplashScreenActivity splash = Host.launch().get();
        Host.answerPermissions(splash, true);
        NumberPicker picker = splash.findViewById(R.id.number_picker_btn);
        // The picker offers ten languages.
        assertEquals(10, picker.getDisplayedValues().length);

        picker.setValue(3);
        // NumberPicker.setValue does not notify its listener, so the change callback is called by
        // hand with old value 0 and new value 3.
        splash.onValueChange(picker, 0, 3);
        Host.idleFor(500);
        // Index 3 is French, so Next reads Suivant.
        assertEquals("Suivant", ((TextView) splash.findViewById(R.id.next_tv)).getText().toString());

        splash.findViewById(R.id.next_tv).performClick();
        DashboardActivity dashboard = Host.follow(splash, DashboardActivity.class);
        // The dashboard opens on its third page, index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) dashboard.findViewById(R.id.viewpager)).getCurrentItem());
        TextView counter = dashboard.findViewById(R.id.song_counter_tv);
        // The counter shows the three songs the installed device holds.
        assertEquals(" - 3", counter.getText().toString());
        // the count is shown whole beside the longer French labels (drawn with real text widths)
        assertTrue(counter.getWidth() >= counter.getPaint().measureText(" - 3"));
        assertTrue(Host.texts(dashboard.getWindow().getDecorView()).contains("Morning_Light.wav"));
    }

    @Test
    public void refusedPermissionsShowTheRetryPanelWhoseRetryAsksAgain() {
        SplashScreenActivity splash = Host.launch().get();
        View retryPanel = splash.findViewById(R.id.permission_ll);
        // The panel is hidden before any permission answer.
        assertEquals(View.GONE, retryPanel.getVisibility());
        Host.answerPermissions(splash, false);
        assertEquals(View.VISIBLE, retryPanel.getVisibility());

        Host.tap(splash.findViewById(R.id.retry_tv));
        Host.answerPermissions(splash, true);
        Host.idleFor(500);
        // After the grant and half a second of idling, the panel's top is at or below its parent's
        // bottom edge, so it has moved out of view.
        assertTrue(retryPanel.getY() >= ((View) retryPanel.getParent()).getHeight());
        splash.findViewById(R.id.next_tv).performClick();
        Host.follow(splash, DashboardActivity.class);
    }

    @Test
    public void grantingOnlyPhoneStateStillShowsTheRetryPanel() {
        SplashScreenActivity splash = Host.launch().get();
        // Granting phone state alone is not enough; the other requested permissions are still
        // missing.
        Host.answerPermissions(splash, Manifest.permission.READ_PHONE_STATE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.permission_ll).getVisibility());
    }
}
