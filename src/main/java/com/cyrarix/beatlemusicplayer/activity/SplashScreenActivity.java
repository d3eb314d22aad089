/*
 * Shows a first-run screen where the user picks a language on a scroll wheel and is asked for six
 * runtime permissions, then opens the dashboard. If the stored splash flag is already 1, onCreate
 * jumps straight to next(); otherwise it fills the picker from
 * ApplicationConfiguration.languageList and requests any missing permissions. Picker changes are
 * applied only after the wheel rests for 500 ms, which updates the application singleton and
 * session and then refreshes the labels through setTextSize. A cancelled or partly denied request
 * slides up a retry panel; retry slides it away and asks again. On every resume, setBackground
 * advances a background index at most once per day before full-screen mode and the background are
 * applied.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.constant.LLConstant;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.DateUtility;

import java.lang.reflect.Field;

public class SplashScreenActivity extends BaseActivity implements NumberPicker.OnValueChangeListener {

    /**
     * These fields are set by ButterKnife.bind(this) in onCreate, so no code may touch them before
     * setContentView and bind have run.
     */
    @BindView(R.id.number_picker_btn)
    NumberPicker numberPicker;
    @BindView(R.id.permission_ll)
    LinearLayout permissionLL;
    @BindView(R.id.change_background_img)
    LinearLayout changeBackground;
    @BindView(R.id.pick_lang_tv)
    TextView pickLangTV;
    @BindView(R.id.next_tv)
    TextView nextTV;
    @BindView(R.id.retry_tv)
    TextView retryTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // Flag 1 is written by next(), so returning users skip the picker. Because next() calls
        // finish() inside onCreate, Android skips onStart and onResume for this instance.
        if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getSplashScreen() == 1) {
            next();
        } else {
            numberPicker.setMinValue(0);
            // The maximum is length - 1 so each picker value is a direct index into languageList;
            // for example, three languages give values 0 to 2.
            numberPicker.setMaxValue(ApplicationConfiguration.languageList.length - 1);

            // setDisplayedValues needs at least max - min + 1 entries, and here the count matches
            // exactly.
            numberPicker.setDisplayedValues(ApplicationConfiguration.languageList);

            // Blocking focus for the picker's inner children keeps its text field from taking
            // focus and opening the keyboard, so values are chosen only by scrolling.
            numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            numberPicker.setWrapSelectorWheel(true);

            numberPicker.setOnValueChangedListener(this);
            // 0 is fully transparent ARGB, so the wheel's divider lines become invisible.
            setDividerColor(numberPicker, 0);
            // Opens the wheel on the saved language index, so a language chosen earlier shows as
            // selected.
            numberPicker.setValue(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
            // The request is made only if at least one of the six permissions is missing. Its
            // result comes back in onRequestPermissionsResult under READ_STORAGE_PERMISSION.
            if (!checkPermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE}, LLConstant.READ_STORAGE_PERMISSION);
            }
        }
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, final int newVal) {
        // Each wheel step posts its own check 500 ms later. The check applies only if the picker
        // still shows newVal, so a quick scroll from 0 through 1 to 2 commits only 2: the check
        // posted for 1 sees 2 and does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newVal == numberPicker.getValue()) {
                    // The order matters: setDataOnLanguage reads back the language the line before
                    // stored in the session, and setTextSize then rebuilds the labels from the
                    // application singleton.
                    BeatleMusicPlayerApplication.getInstance().setSelectedLang(numberPicker.getValue());
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setLanguage(numberPicker.getValue());
                    BeatleMusicPlayerApplication.getInstance().setDataOnLanguage(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
                    setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
                }
            }
        }, 500);
    }

    // Replaces the picker's private selection divider drawable via reflection.
    private void setDividerColor(NumberPicker picker, int color) {
        // The field is matched by its private name. If no field has that name, the loop ends with
        // no change, and any reflection error is only printed.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Stops after the first field with a matching name.
                break;
            }
        }
    }

    @OnClick(R.id.next_tv)
    protected void next() {
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setSplashScreen(1);
        Intent intent = new Intent(SplashScreenActivity.this, DashboardActivity.class);
        intent.putExtra(getString(R.string.tab_position), 2);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.retry_tv)
    protected void retry() {
        // Moves the panel down by its own height plus 500 px, which puts it off screen while the
        // system dialog is shown.
        permissionLL.animate().translationY(permissionLL.getHeight() + 500).setInterpolator(new AccelerateInterpolator(10f)).start();
        if (!checkPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_PHONE_STATE}, LLConstant.READ_STORAGE_PERMISSION);
        }
    }

    /**
     * Each status is compared to PERMISSION_GRANTED, and the non-short-circuit & evaluates all
     * six. The result is true only when every one of them is granted.
     */
    private boolean checkPermission() {
        int FineLocationresult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int CoursesLocationresult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int readExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordAudio = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO);
        int readPhoneState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        return ((FineLocationresult == PackageManager.PERMISSION_GRANTED) &
                (CoursesLocationresult == PackageManager.PERMISSION_GRANTED) &
                (readExternalStorage == PackageManager.PERMISSION_GRANTED) &
                (writeExternalStorage == PackageManager.PERMISSION_GRANTED) &
                (recordAudio == PackageManager.PERMISSION_GRANTED) &
                readPhoneState == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LLConstant.READ_STORAGE_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    boolean fineLocationAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                }
                if (grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    boolean audioAccepted = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                }
                // The retry panel slides back up when the request is cancelled and returns no
                // results, or when any of the six permissions is still denied.
                if (grantResults.length <= 0 || !checkPermission()) {
                    // The panel is made visible first so that the slide back to its layout
                    // position (translationY 0) can be seen.
                    permissionLL.setVisibility(View.VISIBLE);
                    permissionLL.animate().translationY(0).setInterpolator(new DecelerateInterpolator(10f)).start();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen reapplies the daily background,
        // full-screen mode and the language-dependent labels.
        setBackground();
        BackgroundUtility.isFullScreen(this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
        changeBackground.setBackground(BackgroundUtility.getBackground(this));
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
    }

    private void setBackground() {
        // The stored value and DateUtility.getCurrentDay() are both parsed as integers, so both
        // must be numeric strings. If the stored date is null or differs from today, for example
        // "14" against "15", the status flag is set and today is stored, so the change happens
        // only once a day.
        if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getDate() == null || Integer.valueOf(DateUtility.getCurrentDay()) - Integer.valueOf((BeatleMusicPlayerApplication.getInstance().getSessionUtility().getDate())) != 0) {
            BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundStatus(true);
            BeatleMusicPlayerApplication.getInstance().getSessionUtility().setDate(DateUtility.getCurrentDay());
        }
        // The flag is cleared before the index changes, so one resume consumes it. Values 0 to 9
        // step up by one, 10 wraps to 0, 11 goes to 1, 12 stays 12, and anything else resets to 0.
        if (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getBackgroundStatus()) {
            BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundStatus(false);
            switch (BeatleMusicPlayerApplication.getInstance().getSessionUtility().getBackgroundPosition()) {
                case 0:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(1);
                    break;
                case 1:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(2);
                    break;
                case 2:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(3);
                    break;
                case 3:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(4);
                    break;
                case 4:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(5);
                    break;
                case 5:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(6);
                    break;
                case 6:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(7);
                    break;
                case 7:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(8);
                    break;
                case 8:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(9);
                    break;
                case 9:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(10);
                    break;
                case 10:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(0);
                    break;
                case 11:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(1);
                    break;
                case 12:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(12);
                    break;
                default:
                    BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(0);
                    break;
            }
        }
    }

    /**
     * Language 0 gets larger sizes (17, 17 and 15 sp) and every other language gets 15, 15 and 12
     * sp. The label texts are then read again from the application singleton, so they follow the
     * language just set.
     */
    private void setTextSize(int language) {
        if (language == 0) {
            pickLangTV.setTextSize(17);
            nextTV.setTextSize(17);
            retryTV.setTextSize(15);
        } else {
            pickLangTV.setTextSize(15);
            nextTV.setTextSize(15);
            retryTV.setTextSize(12);
        }
        pickLangTV.setText(BeatleMusicPlayerApplication.getInstance().getPicLang());
        nextTV.setText(BeatleMusicPlayerApplication.getInstance().getNext());
        retryTV.setText(BeatleMusicPlayerApplication.getInstance().getRetry());
    }
}
