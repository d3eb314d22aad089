/*
 * Runs the settings screen: each row gives a short colour flash and then toggles a panel, changes
 * a stored preference or starts another app. Preferences live in the application singleton's
 * session utility, and every visible label is read from getters on that singleton for the current
 * language. setTextSize re-applies all sizes and labels, and it runs on resume, after a language
 * pick, after an album-view pick and after a login is confirmed or ended. Two boolean flags record
 * whether the sleep-timer panel and the language menu are closed, and while the timer panel is
 * open the guarded rows ignore taps. Facebook login starts from a row click, returns through
 * onActivityResult into the callback registered in setupFacebookStuff, and is saved to SQLite only
 * once the user confirms on the profile panel.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.squareup.picasso.Picasso;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.SelectLanguageAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.listener.SelectLanguageListener;
import com.cyrarix.beatlemusicplayer.model.UserLoginModel;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/*
* +-++-++-++-++-++-++-++-++-++-++-++-++-+
* |S||e||t||t||i||n||g||s|
* +-++-++-++-++-++-++-++-++-++-++-++-+
*
* Settings section of app
* */
public class SettingActivity extends BaseActivity implements SelectLanguageListener {

	/**
	 * Every field from here to selectOptionLV is filled by ButterKnife.bind in onCreate, so no
	 * method may touch these views before that call.
	 */
	@BindView (R.id.activity_settings_rl)
	RelativeLayout                    activitySettiongs;
	@BindView (R.id.settings_text_tv)
	TextView                          settingsTextTV;
	@BindView (R.id.sleep_timer_ll)
	LinearLayout                      sleepTimerLL;
	@BindView (R.id.sleep_timer_text_tv)
	TextView                          sleepTimerTextTV;
	@BindView (R.id.sleep_timer_tv)
	TextView                          sleepTimerTimeTV;
	@BindView (R.id.more_apps_ll)
	LinearLayout                      moreAppsLL;
	@BindView (R.id.more_apps_tv)
	TextView                          moreAppsTV;
	@BindView (R.id.hide_small_clips_ll)
	LinearLayout                      hideSmallClipsLL;
	@BindView (R.id.hide_small_clips_tv)
	TextView                          hideSmallClipsTV;
	@BindView (R.id.hide_small_clips_size_tv)
	TextView                          hideSmallClipsSizeTV;
	@BindView (R.id.language_ll)
	LinearLayout                      languageLL;
	@BindView (R.id.lan_tv)
	TextView                          lanTV;
	@BindView (R.id.auto_download_album_art_ll)
	LinearLayout                      autoDownloadAlbumArtLL;
	@BindView (R.id.auto_download_album_art_tv)
	TextView                          autoDownloadAlbumArtTV;
	@BindView (R.id.full_screen_ll)
	LinearLayout                      fullScreenLL;
	@BindView (R.id.full_screen_tv)
	TextView                          fullScreenTV;
	@BindView (R.id.full_screen_cb)
	CheckBox                          fullScreenCB;
	/**
	 * This is the view whose background onResume replaces with the drawable from
	 * BackgroundUtility; the click handler named changeBackground works on a different view.
	 */
	@BindView (R.id.change_background_img)
	LinearLayout                      changeBackground;
	@BindView (R.id.select_an_album_view_tv)
	TextView                          selectAnAlbumViewTV;
	@BindView (R.id.album_view_type_tv)
	TextView                          albumViewTypeTV;
	@BindView (R.id.album_view_type_ll)
	LinearLayout                      albumViewTypeLL;
	@BindView (R.id.album_view_type_iv)
	ImageView                         albumViewTypeIV;
	/**
	 * Album-view chooser: changeBackground expands and collapses it, and a grid or list pick
	 * closes it.
	 */
	@BindView (R.id.album_view_type_window)
	SlidingPanelUtility               albumViewTypeWindow;
	@BindView (R.id.grid_view_ll)
	LinearLayout                      gridViewLL;
	@BindView (R.id.grid_tv)
	TextView                          gridTV;
	@BindView (R.id.list_view_ll)
	LinearLayout                      listViewLL;
	@BindView (R.id.list_tv)
	TextView                          listTV;
	@BindView (R.id.login_with_facebook_ll)
	LinearLayout                      loginWithFacebookLL;
	@BindView (R.id.connect_with_facebook_tv)
	TextView                          connectWithFacebookTV;
	@BindView (R.id.fb_login_rl)
	RelativeLayout                    fbLoginRL;
	@BindView (R.id.fb_profile_iv)
	ImageView                         fbProfileIV;
	@BindView (R.id.fb_name_tv)
	TextView                          fbNameTV;
	@BindView (R.id.continue_fb_login)
	TextView                          connectToFacebookLogin;
	@BindView (R.id.login_status)
	TextView                          loginStatus;
	@BindView (R.id.cancel_fb_login)
	TextView                          cancelFacebookLoginTV;
	@BindView (R.id.share_the_app_ll)
	LinearLayout                      shareTheAppLL;
	@BindView (R.id.share_the_app_tv)
	TextView                          shareTheAppTV;
	@BindView (R.id.rate_the_app_ll)
	LinearLayout                      rateTheAppLL;
	@BindView (R.id.rate_the_app_tv)
	TextView                          rateTheAppTV;
	/**
	 * Sleep-timer entry panel; it is visible exactly while sleepTimerFlag is false.
	 */
	@BindView (R.id.sleep_timer_window)
	SlidingPanelUtility               sleepTimerWindow;
	@BindView (R.id.popup_sleep_timer_text)
	TextView                          popupSleepTimerTextTV;
	@BindView (R.id.sleep_hours_et)
	EditText                          sleepHoursET;
	@BindView (R.id.popup_hours_text)
	TextView                          popupHoursTV;
	@BindView (R.id.sleep_min_et)
	EditText                          sleepMinET;
	@BindView (R.id.popup_minutes_text)
	TextView                          popupMinutesTV;
	@BindView (R.id.sleep_seconds_et)
	EditText                          sleepSecondsET;
	@BindView (R.id.popup_seconds_text)
	TextView                          popupSecondsTV;
	@BindView (R.id.sleep_reset_tv)
	TextView                          popupSleepResetTV;
	@BindView (R.id.sleep_start_tv)
	TextView                          popupSleepStartTV;
	/**
	 * Language menu that holds selectOptionLV; it is visible exactly while selectOptionFlag is
	 * false.
	 */
	@BindView (R.id.select_option_window)
	SlidingPanelUtility               selectOptionWindowSPU;
	@BindView (R.id.select_option_lv)
	ListView                          selectOptionLV;
	Animation                         showAlbumViewTypeWindow;
	Animation                         hideAlbumViewTypeWindow;
	/**
	 * The sleep-timer panel and the language menu both use this one show/hide pair, so editing the
	 * anim resources changes both.
	 */
	Animation selectOptionAnimShow, selectOptionAnimHide;
	Animation animFadein;
	/**
	 * True while the album-view chooser is expanded; the grid and list handlers save a choice only
	 * if it is still true when their delayed step runs.
	 */
	boolean                           albumViewTypeFlag = false;
	/**
	 * The callback manager, token tracker and login manager are all created in setupFacebookStuff,
	 * which onCreate calls before any click can reach them.
	 */
	CallbackManager    mFacebookCallbackManager;
	AccessTokenTracker mAccessTokenTracker;
	LoginManager       mLoginManager;
	/**
	 * Built fresh by each successful login callback and written to the database only by
	 * continueFacebookLogin.
	 */
	UserLoginModel     userLoginModel;
	SelectLanguageAdapter selectLanguageAdapter;
	/**
	 * Both flags read in the inverted sense: true means the panel is closed. Every open and close
	 * path must flip them, or the next tap toggles the wrong way.
	 */
	boolean sleepTimerFlag = true, selectOptionFlag = true;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		// Binding must follow setContentView, because ButterKnife looks the ids up in the layout
		// that has just been inflated.
		ButterKnife.bind(this);
		showAlbumViewTypeWindow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim);
		hideAlbumViewTypeWindow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top_anim);
		// These animations have to be loaded before openTimer can run below, because it starts
		// selectOptionAnimShow.
		selectOptionAnimShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_anim_show);
		selectOptionAnimHide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_anim_hide);
		animFadein = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		setupFacebookStuff();
		// The extra is looked up under a key taken from a string resource. A value of 1 opens the
		// timer panel and the keyboard at once, and a missing extra reads as 0, so the screen
		// opens normally.
		if(getIntent().getIntExtra(getString(R.string.timer_flag),0) == 1){
			openTimer();
		}
		// The adapter gets this activity as its listener, so a tap on a language row calls
		// selectItem with that row's index into languageList.
		selectLanguageAdapter = new SelectLanguageAdapter(SettingActivity.this, ApplicationConfiguration.languageList, this);
		selectOptionLV.setAdapter(selectLanguageAdapter);
		// Labels are not set here; onResume runs right after onCreate and calls setTextSize.
		selectLanguageAdapter.notifyDataSetChanged();
	}

	/**
	 * Receives the tapped row index from the adapter and stores it as the language.
	 */
	@Override
	public void selectItem(int position) {
		// The index is stored first because the next two lines read it back through getLanguage.
		// setDataOnLanguage loads that language's strings before setTextSize reads them.
		BeatleMusicPlayerApplication.getInstance().getSessionUtility().setLanguage(position);
		BeatleMusicPlayerApplication.getInstance().setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
		setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
		// Refreshes the list rows after the change, then closes the menu.
		selectLanguageAdapter.notifyDataSetChanged();
		hideLanguageMenu();
	}

	/**
	 * Sets the text size of every label, then reapplies every label's text from the singleton.
	 * Language index 0 gets the larger set and any other index gets the smaller one. For example,
	 * the screen title is 20 for index 0 and 17 otherwise; setTextSize(float) takes scaled-pixel
	 * units. lanTV is not resized.
	 */
	public void setTextSize(int language) {
		if (language == 0) {
			settingsTextTV.setTextSize(20);
			moreAppsTV.setTextSize(18);
			sleepTimerTextTV.setTextSize(18);
			hideSmallClipsTV.setTextSize(18);
			autoDownloadAlbumArtTV.setTextSize(18);
			fullScreenTV.setTextSize(18);
			albumViewTypeTV.setTextSize(18);
			selectAnAlbumViewTV.setTextSize(18);
			gridTV.setTextSize(15);
			listTV.setTextSize(15);
			connectWithFacebookTV.setTextSize(18);
			shareTheAppTV.setTextSize(18);
			rateTheAppTV.setTextSize(18);
			loginStatus.setTextSize(15);
			hideSmallClipsSizeTV.setTextSize(15);
			sleepTimerTimeTV.setTextSize(15);
			cancelFacebookLoginTV.setTextSize(18);
			connectToFacebookLogin.setTextSize(18);
			popupSleepTimerTextTV.setTextSize(20);
			popupHoursTV.setTextSize(15);
			popupMinutesTV.setTextSize(15);
			popupSecondsTV.setTextSize(15);
			popupSleepResetTV.setTextSize(15);
			popupSleepStartTV.setTextSize(15);
		} else {
			settingsTextTV.setTextSize(17);
			moreAppsTV.setTextSize(15);
			sleepTimerTextTV.setTextSize(15);
			hideSmallClipsTV.setTextSize(15);
			autoDownloadAlbumArtTV.setTextSize(15);
			fullScreenTV.setTextSize(15);
			albumViewTypeTV.setTextSize(15);
			selectAnAlbumViewTV.setTextSize(15);
			gridTV.setTextSize(13);
			listTV.setTextSize(13);
			connectWithFacebookTV.setTextSize(15);
			shareTheAppTV.setTextSize(15);
			rateTheAppTV.setTextSize(15);
			hideSmallClipsSizeTV.setTextSize(13);
			sleepTimerTimeTV.setTextSize(13);
			loginStatus.setTextSize(13);
			cancelFacebookLoginTV.setTextSize(13);
			connectToFacebookLogin.setTextSize(13);
			popupSleepTimerTextTV.setTextSize(16);
			popupHoursTV.setTextSize(10);
			popupMinutesTV.setTextSize(10);
			popupSecondsTV.setTextSize(10);
			popupSleepResetTV.setTextSize(11);
			popupSleepStartTV.setTextSize(11);
		}
		// The texts are reset on every call, so a language change shows up right away without
		// recreating the activity.
		popupSleepTimerTextTV.setText(BeatleMusicPlayerApplication.getInstance().getSleepTimerText());
		popupHoursTV.setText(BeatleMusicPlayerApplication.getInstance().getHours());
		popupMinutesTV.setText(BeatleMusicPlayerApplication.getInstance().getMinutes());
		popupSecondsTV.setText(BeatleMusicPlayerApplication.getInstance().getSeconds());
		popupSleepResetTV.setText(BeatleMusicPlayerApplication.getInstance().getReset());
		popupSleepStartTV.setText(BeatleMusicPlayerApplication.getInstance().getStart());
		settingsTextTV.setText(BeatleMusicPlayerApplication.getInstance().getSettings());
		moreAppsTV.setText(BeatleMusicPlayerApplication.getInstance().getMoreApps());
		sleepTimerTextTV.setText(BeatleMusicPlayerApplication.getInstance().getSleepTimerText());
		hideSmallClipsTV.setText(BeatleMusicPlayerApplication.getInstance().getHideSmallClips());
		autoDownloadAlbumArtTV.setText(BeatleMusicPlayerApplication.getInstance().getAutoDownloadAlbumArt());
		fullScreenTV.setText(BeatleMusicPlayerApplication.getInstance().getFullScreen());
		selectAnAlbumViewTV.setText(BeatleMusicPlayerApplication.getInstance().getSelectAnAlbumView());
		gridTV.setText(BeatleMusicPlayerApplication.getInstance().getGridView());
		listTV.setText(BeatleMusicPlayerApplication.getInstance().getListView());
		connectWithFacebookTV.setText(BeatleMusicPlayerApplication.getInstance().getConnectWithFacebook());
		shareTheAppTV.setText(BeatleMusicPlayerApplication.getInstance().getShareTheApp());
		rateTheAppTV.setText(BeatleMusicPlayerApplication.getInstance().getRateTheApp());
		// The stored timer parts are joined without padding, so 1 hour, 5 minutes and 0 seconds
		// shows as 1:5:0.
		sleepTimerTimeTV.setText(BeatleMusicPlayerApplication.getInstance().getSleepTimerHours() + ":" +
				BeatleMusicPlayerApplication.getInstance().getSleepTimerMin() + ":" + BeatleMusicPlayerApplication.getInstance().getSleepTimerSec());
		// The number 10 is fixed in code; only the unit text after it comes from the language
		// data.
		hideSmallClipsSizeTV.setText("10 " + BeatleMusicPlayerApplication.getInstance().getHideSmallClipsSize());
		// While a login is stored, the status label offers the logout text; otherwise it offers
		// the login text.
		if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFacebookAuthenticationStatus()) {
			loginStatus.setText(BeatleMusicPlayerApplication.getInstance().getLogout());
		} else {
			loginStatus.setText(BeatleMusicPlayerApplication.getInstance().getLogin());
		}
		// A stored true means list view and false means grid, which matches listView saving true
		// and gridView saving false.
		if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getAlbumViewType()) {
			albumViewTypeTV.setText(BeatleMusicPlayerApplication.getInstance().getAlbumViewType() + " " + BeatleMusicPlayerApplication.getInstance().getListView());
		} else {
			albumViewTypeTV.setText(BeatleMusicPlayerApplication.getInstance().getAlbumViewType() + " " + BeatleMusicPlayerApplication.getInstance().getGridView());
		}
		cancelFacebookLoginTV.setText(BeatleMusicPlayerApplication.getInstance().getCancel());
		// The stored language is used directly as an array index, so it must stay within
		// languageList's bounds or this line throws.
		lanTV.setText(ApplicationConfiguration.languageList[BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage()]);
	}

	/**
	 * Clears only the three input fields; a timer already stored on the application is left
	 * unchanged.
	 */
	@OnClick (R.id.sleep_reset_tv)
	void sleepResetTV() {
		sleepHoursET.setText("");
		sleepMinET.setText("");
		sleepSecondsET.setText("");
	}

	/**
	 * Checks the three fields in order and stops at the first failure, so only one toast appears.
	 * A timer is stored only when every check passes.
	 */
	@OnClick (R.id.sleep_start_tv)
	void sleepStartTV() {
		if (sleepHoursET.getText().toString().length() == 0 && sleepMinET.getText().toString().length() == 0 && sleepSecondsET.getText().toString().length() == 0) {
			showToast("Please set time first");
			return;
		}
		// An empty field counts as 0. For example, hours empty, minutes "30" and seconds empty
		// gives 0:30:0.
		int hours = 0, min = 0, sec = 0;
		if (sleepHoursET.getText().toString().length() != 0) {
			hours = Integer.valueOf(sleepHoursET.getText().toString());
		}
		if (sleepMinET.getText().toString().length() != 0) {
			min = Integer.valueOf(sleepMinET.getText().toString());
		}
		if (sleepSecondsET.getText().toString().length() != 0) {
			sec = Integer.valueOf(sleepSecondsET.getText().toString());
		}
		// Fields that are present but all zero, such as "0", "0" and empty, are rejected here.
		if (hours == 0 && min == 0 && sec == 0) {
			showToast("Time should be greater than zero");
			return;
		}
		// Allowed ranges are hours 0–23 and minutes and seconds 0–59. For example, 24 hours or 60
		// minutes is refused and nothing is stored.
		if (hours > 23) {
			showToast("Hours should be less than 24");
			return;
		}
		if (min > 59) {
			showToast("Minutes should be less than 60");
			return;
		}
		if (sec > 59) {
			showToast("Seconds should be less than 60");
			return;
		}
		// The timer is only handed to the application object; this screen does no counting itself.
		// hideSleepTimer then closes the panel and the keyboard.
		BeatleMusicPlayerApplication.getInstance().setSleepTimer(true);
		BeatleMusicPlayerApplication.getInstance().setSleepTimerHours(hours);
		BeatleMusicPlayerApplication.getInstance().setSleepTimerMin(min);
		BeatleMusicPlayerApplication.getInstance().setSleepTimerSec(sec);
		hideSleepTimer();
		showToast("Sleep timer started");
	}

	/**
	 * Like the other guarded rows, this one ignores taps while the sleep-timer panel is open.
	 */
	@OnClick (R.id.more_apps_ll)
	protected void moreApps() {
		if (!sleepTimerFlag) {
			return;
		}
		// ArgbEvaluator blends each colour channel from gray to 0, which is fully transparent,
		// over 1000 ms, so the row flashes gray and fades out. The same pattern is repeated in
		// each row handler.
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				moreAppsLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		// The store is opened at the same moment the flash starts, without waiting for it to
		// finish.
		moreApp();
	}

	/**
	 * Has no sleepTimerFlag guard because it opens and closes that panel itself.
	 */
	@OnClick (R.id.sleep_timer_ll)
	protected void sleepTimer() {
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				sleepTimerLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		if (sleepTimerFlag) {
			sleepTimerWindow.setVisibility(View.VISIBLE);
			sleepTimerWindow.startAnimation(selectOptionAnimShow);
			sleepTimerFlag = false;
			// The keyboard is shown together with the panel so the time fields can be typed into
			// at once.
			showKeyboard();
		} else {
			sleepTimerWindow.setVisibility(View.GONE);
			sleepTimerWindow.startAnimation(selectOptionAnimHide);
			sleepTimerFlag = true;
			hideKeyboard();
		}
	}

	@OnClick (2131231164)
	void backSleepTimer() {
		hideSleepTimer();
	}

	/**
	 * Does nothing to the panel if it is already closed, but still hides the keyboard. This lets
	 * sleepStartTV and the back control call it in either state.
	 */
	private void hideSleepTimer() {
		if (!sleepTimerFlag) {
			sleepTimerWindow.setVisibility(View.GONE);
			sleepTimerWindow.startAnimation(selectOptionAnimHide);
			sleepTimerFlag = true;
		}
		hideKeyboard();
	}

	/**
	 * Mirror of hideSleepTimer, used for the intent-driven opening in onCreate. The keyboard is
	 * shown even if the panel was already open.
	 */
	private void openTimer() {
		if (sleepTimerFlag) {
			sleepTimerWindow.setVisibility(View.VISIBLE);
			sleepTimerWindow.startAnimation(selectOptionAnimShow);
			sleepTimerFlag = false;
		}
		showKeyboard();
	}

	/**
	 * Apart from the guard, a tap here only shows the background flash.
	 */
	@OnClick (R.id.hide_small_clips_ll)
	protected void hideSmallClips() {
		if (!sleepTimerFlag) {
			return;
		}
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				hideSmallClipsLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
	}

	/**
	 * Toggles the language menu. Each opening also replays a staggered entry animation on the list
	 * rows.
	 */
	@OnClick (R.id.language_ll)
	protected void language() {
		if (!sleepTimerFlag) {
			return;
		}
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				languageLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		if (selectOptionFlag) {
			// A delay of 0.5 starts each list child half of one animation duration after the
			// previous child, so the rows slide in one after another.
			LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.navigation_anim_show), 0.5f);
			selectOptionLV.setLayoutAnimation(controller);
			selectOptionLV.startLayoutAnimation();
			selectOptionWindowSPU.setVisibility(View.VISIBLE);
			selectOptionWindowSPU.startAnimation(selectOptionAnimShow);
			selectOptionFlag = false;
		} else {
			selectOptionWindowSPU.setVisibility(View.GONE);
			selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
			selectOptionFlag = true;
		}
	}

	/**
	 * Any touch on this view closes the language menu. Returning false leaves the touch
	 * unconsumed, so other handlers still receive it.
	 */
	@OnTouch (2131230974)
	protected boolean menuOption() {
		hideLanguageMenu();
		return false;
	}

	/**
	 * Closes the menu only if it is open, so selectItem and the touch handler can both call it
	 * without checking first.
	 */
	private void hideLanguageMenu() {
		if (!selectOptionFlag) {
			selectOptionWindowSPU.setVisibility(View.GONE);
			selectOptionWindowSPU.startAnimation(selectOptionAnimHide);
			selectOptionFlag = true;
		}
	}

	/**
	 * Apart from the guard, a tap here only shows the background flash.
	 */
	@OnClick (R.id.auto_download_album_art_ll)
	protected void autoDownloadAlbumArt() {
		if (!sleepTimerFlag) {
			return;
		}
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				autoDownloadAlbumArtLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
	}

	/**
	 * Flips the stored full-screen flag and applies the new value to the window through
	 * BackgroundUtility. The checkbox only mirrors the stored value; it is never read back.
	 */
	@OnClick (R.id.full_screen_ll)
	protected void fullScreen() {
		if (!sleepTimerFlag) {
			return;
		}
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				fullScreenLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen()) {
			BeatleMusicPlayerApplication.getInstance().getSessionUtility().setFullScreen(false);
			// The value is read back after being set, so false is what reaches BackgroundUtility
			// in this branch and true in the other.
			BackgroundUtility.isFullScreen(SettingActivity.this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
			fullScreenCB.setChecked(false);
		} else {
			BeatleMusicPlayerApplication.getInstance().getSessionUtility().setFullScreen(true);
			BackgroundUtility.isFullScreen(SettingActivity.this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
			fullScreenCB.setChecked(true);
		}
	}

	/**
	 * Expands or collapses the album-view chooser without any animation, and swaps the arrow icon
	 * to match the new state.
	 */
	@OnClick (2131230759)
	protected void changeBackground() {
		if (!sleepTimerFlag) {
			return;
		}
		if (albumViewTypeFlag) {
			albumViewTypeWindow.setVisibility(View.GONE);
			albumViewTypeFlag = false;
			albumViewTypeIV.setImageResource(R.drawable.ic_expand_icon);
		} else {
			albumViewTypeWindow.setVisibility(View.VISIBLE);
			albumViewTypeFlag = true;
			albumViewTypeIV.setImageResource(R.drawable.ic_expand_less_icon);
		}
	}

	/**
	 * Saves grid as the album view once the chooser closes.
	 */
	@OnClick (R.id.grid_view_ll)
	protected void gridView() {
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				gridViewLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		// Waits 500 ms so part of the flash shows before the chooser collapses. The flag is
		// checked when the delayed step runs: if the chooser was already collapsed by then,
		// nothing is saved. Handler() takes the current thread's looper, so the step runs back on
		// the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (albumViewTypeFlag) {
					albumViewTypeWindow.setVisibility(View.GONE);
					albumViewTypeFlag = false;
					albumViewTypeIV.setImageResource(R.drawable.ic_expand_icon);
					BeatleMusicPlayerApplication.getInstance().getSessionUtility().setAlbumViewType(false);
					// setTextSize refreshes albumViewTypeTV so its label now ends with the grid
					// text.
					setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
				}
			}
		}, 500);
	}

	/**
	 * Same flow as gridView, but saves list, which is stored as true.
	 */
	@OnClick (R.id.list_view_ll)
	protected void listView() {
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				listViewLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (albumViewTypeFlag) {
					albumViewTypeWindow.setVisibility(View.GONE);
					albumViewTypeFlag = false;
					albumViewTypeIV.setImageResource(R.drawable.ic_expand_icon);
					BeatleMusicPlayerApplication.getInstance().getSessionUtility().setAlbumViewType(true);
					setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
				}
			}
		}, 500);
	}

	/**
	 * The same row either starts a login or begins ending one, depending on the stored
	 * authentication status. In both cases the button text is set to tell continueFacebookLogin
	 * and cancelFacebookLogin which flow they are finishing.
	 */
	@OnClick (R.id.login_with_facebook_ll)
	protected void loginWithFacebook() {
		if (!sleepTimerFlag) {
			return;
		}
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				loginWithFacebookLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		// Logged in: the button takes the logout text, so a later confirm removes the login
		// instead of saving one.
		if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFacebookAuthenticationStatus()) {
			connectToFacebookLogin.setText(BeatleMusicPlayerApplication.getInstance().getLogout());
			// logout reads element 0, so the shared list must hold at least one record by then. If
			// it is empty it is reloaded from the database first.
			if (BeatleMusicPlayerApplication.getInstance().userLoginModelList.size() == 0) {
				SQLiteHelper sql = new SQLiteHelper(SettingActivity.this);
				BeatleMusicPlayerApplication.getInstance().userLoginModelList = sql.getFacebookLoginRecord();
			}
			logout();
		} else {
			// Not logged in: any leftover token is dropped so the SDK runs a fresh login. The
			// result arrives through onActivityResult and then the callback registered in
			// setupFacebookStuff.
			connectToFacebookLogin.setText(BeatleMusicPlayerApplication.getInstance().getLogin());
			if (AccessToken.getCurrentAccessToken() != null) {
				mLoginManager.logOut();
			}
			mAccessTokenTracker.startTracking();
			// The login asks for the public profile, email and friends permissions; the Graph
			// request in the success callback reads only profile and email fields.
			mLoginManager.logInWithReadPermissions(SettingActivity.this, Arrays.asList("public_profile", "email", "user_friends"));
		}
	}

	@OnClick (R.id.cancel_fb_login)
	protected void cancelFacebookLogin() {
		// Re-enables the row disabled by logout() or the login callback. When the button reads
		// the current language's "Login" (any case), a token from the login that was just made is
		// dropped, so the session stays logged out.
		fbLoginRL.setVisibility(View.GONE);
		// The text check below tells the two flows apart. In the logout flow nothing is changed,
		// so the stored login stays.
		loginWithFacebookLL.setClickable(true);
		if (connectToFacebookLogin.getText().toString().equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().getLogin())) {
			if (AccessToken.getCurrentAccessToken() != null) {
				mLoginManager.logOut();
			}
		}
	}

	/**
	 * Closes the confirmation panel and makes the row clickable again. If the button holds the
	 * login text, matched case-insensitively, the login is saved. Otherwise a stored login is
	 * removed, and if none is stored nothing happens.
	 */
	@OnClick (R.id.continue_fb_login)
	protected void continueFacebookLogin() {
		fbLoginRL.setVisibility(View.GONE);
		loginWithFacebookLL.setClickable(true);
		if (connectToFacebookLogin.getText().toString().equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().getLogin())) {
			// Depends on the success callback having filled userLoginModel, including the profile
			// bitmap, before the panel was shown.
			BeatleMusicPlayerApplication.getInstance().getSessionUtility().setFacebookAuthenticationStatus(true);
			SQLiteHelper sql = new SQLiteHelper(SettingActivity.this);
			sql.insertFacebookLoginRecord(userLoginModel);
			// Refreshing the labels switches loginStatus to the logout text.
			setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
		} else if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFacebookAuthenticationStatus()) {
			BeatleMusicPlayerApplication.getInstance().getSessionUtility().setFacebookAuthenticationStatus(false);
			SQLiteHelper sql = new SQLiteHelper(SettingActivity.this);
			// Only the first record is deleted from the database, then the shared list is cleared,
			// so the next logout reloads it from the database.
			sql.deleteFacebookLogin(BeatleMusicPlayerApplication.getInstance().userLoginModelList.get(0));
			BeatleMusicPlayerApplication.getInstance().userLoginModelList.clear();
			setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
		}
	}

	/**
	 * Despite its name, this only shows the confirmation panel filled with the stored picture and
	 * name. It also disables the row until continue or cancel enables it again; the actual removal
	 * happens in continueFacebookLogin.
	 */
	private void logout() {
		fbLoginRL.setVisibility(View.VISIBLE);
		loginWithFacebookLL.setClickable(false);
		fbProfileIV.setImageBitmap(BeatleMusicPlayerApplication.getInstance().userLoginModelList.get(0).getProfile());
		fbNameTV.setText(BeatleMusicPlayerApplication.getInstance().userLoginModelList.get(0).getFirstName() + " " +
				BeatleMusicPlayerApplication.getInstance().userLoginModelList.get(0).getLastName());
		fbNameTV.startAnimation(animFadein);
		fbProfileIV.startAnimation(animFadein);
	}

	/*
	* +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
	* |f||a||c||e||b||o||o||k||l||o||g||i||n|
	* +-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+
	* */
	private void setupFacebookStuff() {
		// The SDK is initialised before the tracker, the login manager and the callback manager
		// below are created.
		FacebookSdk.sdkInitialize(getApplicationContext());
		// The tracker ignores token changes. It is started at each login attempt and stopped in
		// onDestroy.
		mAccessTokenTracker = new AccessTokenTracker() {
			@Override
			protected void onCurrentAccessTokenChanged(
					AccessToken oldAccessToken,
					AccessToken currentAccessToken) {
			}
		};
		mLoginManager = LoginManager.getInstance();
		mFacebookCallbackManager = CallbackManager.Factory.create();
		// This registers the callback on the shared LoginManager instance, the same one stored in
		// mLoginManager. Results reach it only through onActivityResult.
		LoginManager.getInstance().registerCallback(mFacebookCallbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(final LoginResult loginResult) {
				// The row stays disabled from a successful login until the confirmation panel is
				// closed or the Graph request fails.
				loginWithFacebookLL.setClickable(false);
				userLoginModel = new UserLoginModel();
				Log.e("UserId", loginResult.getAccessToken().getUserId());
				Log.e("Permissions", "" + loginResult.getAccessToken().getPermissions());
				// The profile is read when login succeeds and may be null. In that case, or when
				// it has no picture URI, the placeholder icon is shown instead.
				final Profile profile = Profile.getCurrentProfile();
				// The user's name and email come from a separate asynchronous request, so the
				// confirmation panel appears only after it completes.
				GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						Log.v("LoginActivity Response ", response.toString());
						// A failed request (no network, for example) gives no object: the login is
						// told as failed and the row is clickable again.
						if (object == null) {
							loginWithFacebookLL.setClickable(true);
							Toast.makeText(SettingActivity.this, "Login Failed", Toast.LENGTH_LONG).show();
							return;
						}
						// An account may have no email, and gender is only given with its own
						// permission, so those two read as empty when absent. The names come with
						// every public profile; getString throws only on a malformed response, and
						// then the exception is only logged and the confirmation panel is not shown.
						try {
							final String firstName = object.getString("first_name");
							final String lastName = object.getString("last_name");
							final String email = object.optString("email");
							final String gender = object.optString("gender");
							userLoginModel.setAccessToken(loginResult.getAccessToken().getToken());
							userLoginModel.setUserId(loginResult.getAccessToken().getUserId());
							userLoginModel.setFirstName(firstName);
							userLoginModel.setLastName(lastName);
							userLoginModel.setEmail(email);
							userLoginModel.setGender(gender);
							// Each of the three paths below ends the same way: the panel becomes
							// visible, the name fades in, and the image's bitmap is copied into
							// the model. The cast to BitmapDrawable is why the image must be set
							// before it is read back.
							if (profile != null && profile.getProfilePictureUri(200, 200) != null) {
								Picasso.with(SettingActivity.this).load(profile.getProfilePictureUri(200, 200)).into(fbProfileIV, new com.squareup.picasso.Callback() {
									@Override
									public void onSuccess() {
										fbLoginRL.setVisibility(View.VISIBLE);
										fbNameTV.setText(firstName + " " + lastName);
										fbNameTV.startAnimation(animFadein);
										fbProfileIV.startAnimation(animFadein);
										userLoginModel.setProfile(((BitmapDrawable) fbProfileIV.getDrawable()).getBitmap());
									}

									@Override
									public void onError() {
										// On a failed download the placeholder is set first, so
										// the bitmap read a few lines later is the placeholder's.
										fbProfileIV.setImageResource(R.drawable.ic_profile_icon);
										fbLoginRL.setVisibility(View.VISIBLE);
										fbNameTV.setText(firstName + " " + lastName);
										fbNameTV.startAnimation(animFadein);
										fbProfileIV.startAnimation(animFadein);
										userLoginModel.setProfile(((BitmapDrawable) fbProfileIV.getDrawable()).getBitmap());
									}
								});
							} else {
								fbProfileIV.setImageResource(R.drawable.ic_profile_icon);
								fbLoginRL.setVisibility(View.VISIBLE);
								fbNameTV.setText(firstName + " " + lastName);
								fbNameTV.startAnimation(animFadein);
								fbProfileIV.startAnimation(animFadein);
								userLoginModel.setProfile(((BitmapDrawable) fbProfileIV.getDrawable()).getBitmap());
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
				Bundle parameters = new Bundle();
				// Of the fields requested, only first_name, last_name, email and gender are read
				// back in the callback above.
				parameters.putString("fields", "id,cover,name,first_name,last_name,email,age_range,link,gender,locale, picture,timezone,updated_time,verified");
				request.setParameters(parameters);
				request.executeAsync();
			}

			@Override
			public void onCancel() {
				// Cancel and error both show the same toast. The row was never disabled in these
				// paths, so it stays clickable.
				Toast.makeText(SettingActivity.this, "Login Failed", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(FacebookException e) {
				Toast.makeText(SettingActivity.this, "Login Failed", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Passes the login screen's result to the callback manager. Without this forward, none of the
	 * registered callbacks would run.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/*
	* +-+-+-+-+-+-+
	* |S||h||a||r||e|
	* +-+-+-+-+-+-+
	* */
	@OnClick (R.id.share_the_app_ll)
	protected void shareTheApp() {
		if (!sleepTimerFlag) {
			return;
		}
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				shareTheAppLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		shareApp();
	}

	/*
	* +-+-+-+-+-+-+
	* |R||a||t||e|
	* +-+-+-+-+-+-+
	* */
	@OnClick (R.id.rate_the_app_ll)
	protected void rateTheApp() {
		if (!sleepTimerFlag) {
			return;
		}
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0);
		colorAnimation.setDuration(1000);
		colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animator) {
				rateTheAppLL.setBackgroundColor((Integer) animator.getAnimatedValue());
			}
		});
		colorAnimation.start();
		rateApp();
	}

	/**
	 * Sends plain text made of the share body, a newline and the share link, both from string
	 * resources. The chooser shows the app picker every time.
	 */
	public void shareApp() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Short headline");
		sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareBody) + "\n" + getResources().getString(R.string.shareLink));
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
	}

	/**
	 * Tries the store app's market scheme first. If no installed app handles it, startActivity
	 * throws ActivityNotFoundException and the store's web page for the same package id opens
	 * instead.
	 */
	public void rateApp() {
		try {
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
					getResources().getString(R.string.appPackageName)));
			startActivity(rateIntent);
		} catch (ActivityNotFoundException e) {
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
					getResources().getString(R.string.appPackageName)));
			startActivity(rateIntent);
		}
	}

	/**
	 * Same two-step launch as rateApp, but for the package named in a different string resource.
	 */
	public void moreApp() {
		try {
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
					getString(R.string.shortheadline_package_name)));
			startActivity(rateIntent);
		} catch (ActivityNotFoundException e) {
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
					getString(R.string.shortheadline_package_name)));
			startActivity(rateIntent);
		}
	}

	@OnClick (2131230782)
	protected void back() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Runs on every return to the screen, and on first display after onCreate. It reapplies the
	 * language labels, syncs the checkbox with the stored flag, reapplies full-screen mode to the
	 * window and reloads the background.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
		if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen()) {
			fullScreenCB.setChecked(true);
		} else {
			fullScreenCB.setChecked(false);
		}
		BackgroundUtility.isFullScreen(SettingActivity.this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
		changeBackground.setBackground(BackgroundUtility.getBackground(SettingActivity.this));
	}

	@Override
	protected void onDestroy() {
		// The tracker started by a login would otherwise keep this activity referenced.
		mAccessTokenTracker.stopTracking();
		super.onDestroy();
	}

	/**
	 * SHOW_FORCED is passed to toggleSoftInput and no field is named, so the keyboard opens for
	 * whichever view has focus.
	 */
	private void showKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * Any view in the window supplies the token, so the keyboard closes no matter which time field
	 * has focus.
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(sleepHoursET.getWindowToken(), 0);
	}
}
