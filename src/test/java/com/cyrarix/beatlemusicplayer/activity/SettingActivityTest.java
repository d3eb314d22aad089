/*
 * Exercises the settings screen reached from the dashboard. Each test taps rows, then checks the
 * value kept in the app's session utility, the views in settings, and what carries back to the
 * dashboard after returning. The Facebook tests supply the account through facebook.* system
 * properties set before settings opens. forgetTheAccount clears every key any test sets, because
 * system properties outlive a test inside the JVM. Navigation, taps and looper idling all go
 * through Host, and Host.follow picks up the activity that the previous tap started.
 */
package com.cyrarix.beatlemusicplayer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final BeatleMusicPlayerApplication app = BeatleMusicPlayerApplication.getInstance();
    private DashboardActivity dashboard;

    @Before
    public void openTheDashboard() throws Exception {
        Host.installDevice(null);
        dashboard = Host.openDashboard();
    }

    @After
    public void forgetTheAccount() {
        for (String field : new String[]{"userId", "firstName", "lastName", "email", "gender", "offline"}) {
            System.clearProperty("facebook." + field);
        }
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fullScreenListAlbumsAndFrenchAreKeptAndApplied() {
        // Navigation row 4 is the settings entry, as the follow that comes next requires a
        // SettingActivity.
        Host.tapNavigation(dashboard, 4);
        SettingActivity settings = Host.follow(dashboard, SettingActivity.class);

        Host.tap(settings.findViewById(R.id.full_screen_ll));
        assertTrue(app.getSessionUtility().getFullScreen());
        assertTrue(((CheckBox) settings.findViewById(R.id.full_screen_cb)).isChecked());
        // Masks the window flags with FLAG_FULLSCREEN; a nonzero result means the flag is set.
        assertNotEquals(0, settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Host.tap(settings.findViewById(R.id.album_view_type_ll));
        // The list-view choice in the album popup is clicked directly, then the looper runs for
        // half a second before the stored type and the label are checked.
        settings.findViewById(R.id.list_view_ll).performClick();
        Host.idleFor(500);
        assertTrue(app.getSessionUtility().getAlbumViewType());
        assertEquals("Album view type List View", text(settings, R.id.album_view_type_tv));

        Host.tap(settings.findViewById(R.id.language_ll));
        // Row 3 of the language list is French, the same index setDataOnLanguage(3) maps to; the
        // stored language and the labels switch together.
        Host.tapRow((ListView) settings.findViewById(R.id.select_option_lv), 3, R.id.navigation_list_item_ll);
        assertEquals(3, app.getSessionUtility().getLanguage());
        assertEquals("PARAMÈTRES", text(settings, R.id.settings_text_tv));
        assertEquals("French", text(settings, R.id.lan_tv));

        Host.tap(settings.findViewById(R.id.share_the_app_ll));
        // The share intent is wrapped in a chooser, so the real ACTION_SEND intent is read from
        // the chooser's EXTRA_INTENT extra.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Host.tap(settings.findViewById(R.id.rate_the_app_ll));
        // Rating opens the store page through a market: URI carrying the app's package name.
        assertEquals("market://details?id=com.cyrarix.beatlemusicplayer", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.back_ll).performClick();
        // Back returns to the same dashboard instance, which must now show the fullscreen flag and
        // the French labels too.
        Host.back(settings, dashboard);
        assertNotEquals(0, dashboard.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Host.tapWord(dashboard.findViewById(R.id.viewpager), "More");
        ListView navigation = dashboard.findViewById(R.id.navigation_lv);
        // getChildAt counts only visible rows, so row 4 is found by subtracting the first visible
        // position; with rows 2 onward on screen it is child 2.
        assertEquals("Paramètres", ((TextView) navigation.getChildAt(4 - navigation.getFirstVisiblePosition()).findViewById(R.id.navigation_title_tv)).getText().toString());
    }

    @Test
    public void connectingWithFacebookPutsTheProfilePictureOnTheDashboardUntilLogout() {
        // Full account for this test; the next test omits email and gender, and the one after adds
        // offline.
        System.setProperty("facebook.userId", "1001");
        System.setProperty("facebook.firstName", "Ada");
        System.setProperty("facebook.lastName", "Byron");
        System.setProperty("facebook.email", "ada@example.org");
        System.setProperty("facebook.gender", "female");
        SettingActivity settings = openSettingsFromTheMenuStrip();
        Host.tap(settings.findViewById(R.id.login_with_facebook_ll));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fb_login_rl).getVisibility());
        assertEquals("Ada Byron", text(settings, R.id.fb_name_tv));
        // The picture shown in settings is kept so the dashboard's image can be compared with it
        // after returning.
        Bitmap profile = ((BitmapDrawable) ((ImageView) settings.findViewById(R.id.fb_profile_iv)).getDrawable()).getBitmap();
        Host.tap(settings.findViewById(R.id.continue_fb_login));
        assertTrue(app.getSessionUtility().getFacebookAuthenticationStatus());
        assertEquals("Logout", text(settings, R.id.login_status));

        settings.findViewById(R.id.back_ll).performClick();
        Host.back(settings, dashboard);
        ImageView picture = dashboard.findViewById(R.id.user_profile_iv);
        // sameAs compares size, config and pixels, so the dashboard must show this very profile
        // picture, not just any image.
        assertTrue(profile.sameAs(((BitmapDrawable) picture.getDrawable()).getBitmap()));

        // Tapping the same row a second time, while logged in, goes through the confirmation again
        // and now logs out.
        settings = openSettingsFromTheMenuStrip();
        Host.tap(settings.findViewById(R.id.login_with_facebook_ll));
        assertEquals("Ada Byron", text(settings, R.id.fb_name_tv));
        Host.tap(settings.findViewById(R.id.continue_fb_login));
        assertFalse(app.getSessionUtility().getFacebookAuthenticationStatus());
        assertEquals("Login", text(settings, R.id.login_status));
        settings.findViewById(R.id.back_ll).performClick();
        Host.back(settings, dashboard);
        // picture is the same view reference, now showing something other than the profile bitmap
        // after logout.
        assertFalse(profile.sameAs(((BitmapDrawable) picture.getDrawable()).getBitmap()));
    }

    @Test
    public void anAccountWithoutEmailOrGenderStillReachesTheConfirmation() {
        // Only the id and names are given, with no email or gender.
        System.setProperty("facebook.userId", "1002");
        System.setProperty("facebook.firstName", "Ada");
        System.setProperty("facebook.lastName", "Byron");
        SettingActivity settings = openSettingsFromTheMenuStrip();
        Host.tap(settings.findViewById(R.id.login_with_facebook_ll));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.fb_login_rl).getVisibility());
        assertEquals("Ada Byron", text(settings, R.id.fb_name_tv));
    }

    @Test
    public void aProfileRequestThatFailsIsToldAndTheRowStaysUsable() {
        System.setProperty("facebook.userId", "1003");
        // With offline set, the profile request fails instead of returning the account.
        System.setProperty("facebook.offline", "true");
        SettingActivity settings = openSettingsFromTheMenuStrip();
        Host.tap(settings.findViewById(R.id.login_with_facebook_ll));
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
        // After the failure the row still accepts taps, so the user can try again.
        assertTrue(settings.findViewById(R.id.login_with_facebook_ll).isClickable());
    }

    private SettingActivity openSettingsFromTheMenuStrip() {
        // Gives the dashboard half a second of looper time before the menu strip's rows are
        // searched.
        Host.idleFor(500);
        RecyclerView strip = dashboard.findViewById(R.id.menu_rv);
        ((View) Host.withText(strip, "Settings").getParent()).performClick();
        // The click on the Settings label's parent is followed by another half second before the
        // started activity is picked up.
        Host.idleFor(500);
        return Host.follow(dashboard, SettingActivity.class);
    }
}
