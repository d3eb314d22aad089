/*
 * Shows and edits the audio effects held by SongService: five equalizer band sliders, bass-boost
 * and virtualizer arcs, and a music-volume arc. On create it binds the views, fills the preset
 * list from the application's presetNameList, then setupEqualizaeFxAndUI labels and sizes the
 * controls from SongService's static effect objects and loads the saved preset position. Picking a
 * preset copies its stored values into the controls. Releasing any band slider or effect arc saves
 * the current values to the session and into the list's last entry, which is then selected. Volume
 * goes straight through AudioManager, and the hardware volume keys are handled here so the arc
 * stays in step.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.presetAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.listener.EqualizerListener;
import com.cyrarix.beatlemusicplayer.model.EqualizerModel;
import com.cyrarix.beatlemusicplayer.service.SongService;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.SeekArc;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

public class EqualizerActivity extends BaseActivity implements EqualizerListener {
    @BindView(R.id.equalizer_power_ll)
    LinearLayout equalizerPowerLL;
    @BindView(R.id.change_background_img)
    LinearLayout changeBackground;
    /**
     * True while the power row is shown dimmed; equalizerPower flips it on each click.
     */
    boolean equalizerPower = false;
    @BindView(R.id.preset_name_listview)
    ListView presetNameLV;
    @BindView(R.id.preset_name_window)
    SlidingPanelUtility presetNameWindow;
    @BindView(R.id.preset_name_window_ll)
    LinearLayout presetNameWindowLL;
    @BindView(R.id.preset_name_window_tv)
    TextView presetNameWindowTV;
    @BindView(R.id.preset_name_window_iv)
    ImageView presetNameWindowIV;
    /**
     * True while the preset panel is hidden; the click toggle and hideWindow both read and flip
     * it.
     */
    boolean presetNameWindowFlag = true;
    presetAdapter presetAdapter;
    @BindView(R.id.centerEqualizerBandLevel_tv)
    TextView centerEqualizerBandLevelTV;
    @BindView(R.id.lowerEqualizerBandLevel_tv)
    TextView lowerEqualizerBandLevelTV;
    @BindView(R.id.upperEqualizerBandLevel_tv)
    TextView upperEqualizerBandLevelTV;
    /**
     * Layout ids are numbered from 1 while fields are numbered from 0, so band index n drives
     * centerFreqnTV and seekbarn.
     */
    @BindView(R.id.centerFreq1_tv)
    TextView centerFreq0TV;
    @BindView(R.id.centerFreq2_tv)
    TextView centerFreq1TV;
    @BindView(R.id.centerFreq3_tv)
    TextView centerFreq2TV;
    @BindView(R.id.centerFreq4_tv)
    TextView centerFreq3TV;
    @BindView(R.id.centerFreq5_tv)
    TextView centerFreq4TV;
    @BindView(R.id.seekbar1)
    SeekBar seekbar0;
    @BindView(R.id.seekbar2)
    SeekBar seekbar1;
    @BindView(R.id.seekbar3)
    SeekBar seekbar2;
    @BindView(R.id.seekbar4)
    SeekBar seekbar3;
    @BindView(R.id.seekbar5)
    SeekBar seekbar4;
    @BindView(R.id.bass_seekArc)
    SeekArc bassSeekArc;
    @BindView(R.id.bass_seekArc_tv)
    TextView bassSeekArcTV;
    @BindView(R.id.virtualizer_seekArc)
    SeekArc virtualizerSeekArc;
    @BindView(R.id.virtualizer_seekArc_tv)
    TextView virtualizerSeekArcTV;
    @BindView(R.id.volume_seekArc)
    SeekArc volumeSeekArc;
    @BindView(R.id.volume_seekArc_tv)
    TextView volumeSeekArcTV;
    AudioManager mAudioManager;
    /**
     * Cached STREAM_MUSIC limits and level, read in setVolume and then kept in step by the arc
     * listener and onKeyDown.
     */
    int maxVolume = 0, currentVolume = 0;
    int flag = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        // Binding must come first: the adapter setup and setupEqualizaeFxAndUI both touch the
        // bound views.
        ButterKnife.bind(this);
        // The activity is passed as the EqualizerListener, so a tap on a row in the list comes
        // back through presetListener with that row's index.
        presetAdapter = new presetAdapter(this, BeatleMusicPlayerApplication.getInstance().presetNameList, this);
        presetNameLV.setAdapter(presetAdapter);
        presetAdapter.notifyDataSetChanged();
        setupEqualizaeFxAndUI();
    }

    @Override
    public void presetListener(int listIndex) {
        flag = 1;
        // The panel is closed before the preset is applied, so choosing a row both collapses the
        // list and updates the controls.
        hideWindow();
        setCustomPresetNames(listIndex);
    }

    /**
     * Records the index as the current preset in the session, then copies that list entry's name,
     * five band values and two strengths into the controls. It ends by calling SongService's own
     * setup, so the service re-runs its setup after each change of preset. The index must be valid
     * for presetNameList, or get throws.
     */
    private void setCustomPresetNames(int customPresetName) {
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCurrentPresetPosition(customPresetName);
        EqualizerModel equalizerModel = BeatleMusicPlayerApplication.getInstance().presetNameList.get(customPresetName);
        presetNameWindowTV.setText(equalizerModel.getPresetName());
        seekbar0.setProgress(equalizerModel.getSeekbar0Progress());
        seekbar1.setProgress(equalizerModel.getSeekbar1Progress());
        seekbar2.setProgress(equalizerModel.getSeekbar2Progress());
        seekbar3.setProgress(equalizerModel.getSeekbar3Progress());
        seekbar4.setProgress(equalizerModel.getSeekbar4Progress());
        bassSeekArc.setProgress(equalizerModel.getBaseStrengt());
        virtualizerSeekArc.setProgress(equalizerModel.getVirtualizerStrengt());
        SongService.setupEqualizaeFxAndUI();
    }

    private void setupEqualizaeFxAndUI() {
        // Band levels come in millibels, so dividing by 100 gives dB; for example -1500 becomes
        // "-15 dB". Integer division drops any fraction.
        lowerEqualizerBandLevelTV.setText(SongService.lowerEqualizerBandLevel / 100 + " dB");
        centerEqualizerBandLevelTV.setText("0 dB");
        upperEqualizerBandLevelTV.setText("+" + SongService.upperEqualizerBandLevel / 100 + " dB");

        // getCenterFreq returns milliHertz, so dividing by 1000 gives whole Hz. For example 60000
        // becomes "60Hz".
        centerFreq0TV.setText(SongService.equalizer.getCenterFreq((short) 0) / 1000 + "Hz");
        centerFreq1TV.setText(SongService.equalizer.getCenterFreq((short) 1) / 1000 + "Hz");
        centerFreq2TV.setText(SongService.equalizer.getCenterFreq((short) 2) / 1000 + "Hz");
        centerFreq3TV.setText(SongService.equalizer.getCenterFreq((short) 3) / 1000 + "Hz");
        centerFreq4TV.setText(SongService.equalizer.getCenterFreq((short) 4) / 1000 + "Hz");

        // Bands at 1000 Hz or more are relabeled in kHz using double division; for example
        // 14000000 mHz gives 14000 Hz, which passes the test and shows "14.0KHz".
        if ((SongService.equalizer.getCenterFreq((short) 0) / 1000) >= 1000) {
            centerFreq0TV.setText(SongService.equalizer.getCenterFreq((short) 0) / 1000000.0 + "KHz");
        }

        if ((SongService.equalizer.getCenterFreq((short) 1) / 1000) >= 1000) {
            centerFreq1TV.setText(SongService.equalizer.getCenterFreq((short) 1) / 1000000.0 + "KHz");
        }

        if ((SongService.equalizer.getCenterFreq((short) 2) / 1000) >= 1000) {
            centerFreq2TV.setText(SongService.equalizer.getCenterFreq((short) 2) / 1000000.0 + "KHz");
        }

        if ((SongService.equalizer.getCenterFreq((short) 3) / 1000) >= 1000) {
            centerFreq3TV.setText(SongService.equalizer.getCenterFreq((short) 3) / 1000000.0 + "KHz");
        }

        if ((SongService.equalizer.getCenterFreq((short) 4) / 1000) >= 1000) {
            centerFreq4TV.setText(SongService.equalizer.getCenterFreq((short) 4) / 1000000.0 + "KHz");
        }

        seekbar0.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar0.getThumb().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar1.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar1.getThumb().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar2.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar2.getThumb().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar3.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar3.getThumb().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar4.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);
        seekbar4.getThumb().setColorFilter(getResources().getColor(R.color.colorSkyBlue), PorterDuff.Mode.SRC_IN);

        // Each slider spans the full band range; for example upper 1500 and lower -1500 give a max
        // of 3000, with progress 0 standing for the lower level.
        seekbar0.setMax(SongService.upperEqualizerBandLevel - SongService.lowerEqualizerBandLevel);
        seekbar1.setMax(SongService.upperEqualizerBandLevel - SongService.lowerEqualizerBandLevel);
        seekbar2.setMax(SongService.upperEqualizerBandLevel - SongService.lowerEqualizerBandLevel);
        seekbar3.setMax(SongService.upperEqualizerBandLevel - SongService.lowerEqualizerBandLevel);
        seekbar4.setMax(SongService.upperEqualizerBandLevel - SongService.lowerEqualizerBandLevel);

        // Only onStopTrackingTouch reacts, so a drag is saved once when the finger lifts, not on
        // every step.
        seekbar0.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                customBeatleBeat();
            }
        });

        seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                customBeatleBeat();
            }
        });

        seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                customBeatleBeat();
            }
        });

        seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                customBeatleBeat();
            }
        });

        seekbar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                customBeatleBeat();
            }
        });

        // These set the arcs' ranges and listeners before the saved preset is loaded, so the
        // preset's values are applied to controls whose ranges are already set.
        setBass();
        setVolume();
        setVirtualizer();
        setCustomPresetNames(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getCurrentPresetPosition());
    }

    /**
     * When strength is supported, the effect's strength is set again to its current rounded value
     * and the arc gets a 0 to 1000 range, matching the platform's BassBoost strength scale.
     */
    private void setBass() {
        if (SongService.bassBoost.getStrengthSupported()) {
            SongService.bassBoost.setStrength(SongService.bassBoost.getRoundedStrength());
            bassSeekArc.setMax(1000);
        }
        bassSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
                customBeatleBeat();
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
            }

            @Override
            public void onProgressChanged(SeekArc seekArc, int i, boolean b) {
            }

        });
    }

    /**
     * Mirrors setBass for the virtualizer: re-applies its rounded strength when supported and
     * gives the arc a 0 to 1000 range, saving on release only.
     */
    private void setVirtualizer() {
        if (SongService.virtualizer.getStrengthSupported()) {
            SongService.virtualizer.setStrength(SongService.virtualizer.getRoundedStrength());
            virtualizerSeekArc.setMax(1000);
        }
        virtualizerSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
                customBeatleBeat();
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
            }

            @Override
            public void onProgressChanged(SeekArc seekArc, int i, boolean b) {
            }
        });
    }

    /**
     * The arc's range is the device's music-stream maximum, and it starts at the current stream
     * volume.
     */
    private void setVolume() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekArc.setMax(maxVolume);
        currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekArc.setProgress(currentVolume);
        volumeSeekArc.setOnSeekArcChangeListener(new SeekArc.OnSeekArcChangeListener() {
            // Every progress change is written straight to the stream; FLAG_PLAY_SOUND plays a
            // feedback tone at the new level.
            @Override
            public void onProgressChanged(SeekArc seekArc, int i, boolean b) {
                currentVolume = i;
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
            }

            @Override
            public void onStartTrackingTouch(SeekArc seekArc) {
            }

            @Override
            public void onStopTrackingTouch(SeekArc seekArc) {
            }
        });
    }

    /**
     * Volume keys are consumed here so the cached level and the arc stay in step. Both branches
     * return true even at a limit, so the key is never passed on; for example at currentVolume 15
     * with maxVolume 15, volume-up changes nothing but is still handled. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            if (currentVolume > 0) {
                currentVolume--;
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
                volumeSeekArc.setProgress(currentVolume);
            }
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            if (currentVolume < maxVolume) {
                currentVolume++;
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND);
                volumeSeekArc.setProgress(currentVolume);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.preset_name_window_ll)
    protected void presetNameWindowOnClick() {
        // Opening plays the top-to-bottom layout animation with a 0.8 delay factor and turns the
        // arrow to 270 degrees; closing hides the panel and turns it back to 360.
        if (presetNameWindowFlag) {
            LayoutAnimationController layoutAnimationController = new LayoutAnimationController(AnimationUtils.loadAnimation(this, R.anim.top_to_bottom_anim1), .8f);
            presetNameWindow.setLayoutAnimation(layoutAnimationController);
            presetNameWindow.startLayoutAnimation();
            presetNameWindow.setVisibility(View.VISIBLE);
            presetNameWindowIV.setRotation(270);
            presetNameWindowFlag = false;
        } else {
            presetNameWindow.setVisibility(View.GONE);
            presetNameWindowIV.setRotation(360);
            presetNameWindowFlag = true;
        }
    }


    /**
     * Closes the panel only if it is open, so calling it while hidden does nothing.
     */
    private void hideWindow() {
        if (!presetNameWindowFlag) {
            presetNameWindow.setVisibility(View.GONE);
            presetNameWindowIV.setRotation(360);
            presetNameWindowFlag = true;
        }
    }

    /**
     * Writes the current slider and arc values to the session as the custom settings, then into
     * the last entry of presetNameList, and selects that entry. The list must hold at least one
     * entry: with none, position is -1 and get throws.
     */
    private void customBeatleBeat() {
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCustomPresetIndex0(seekbar0.getProgress());
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCustomPresetIndex1(seekbar1.getProgress());
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCustomPresetIndex2(seekbar2.getProgress());
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCustomPresetIndex3(seekbar3.getProgress());
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCustomPresetIndex4(seekbar4.getProgress());
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCustomBass(bassSeekArc.getProgress());
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setCustomVirtualizer(virtualizerSeekArc.getProgress());

        int position = BeatleMusicPlayerApplication.getInstance().presetNameList.size() - 1;
        EqualizerModel equalizerModel = BeatleMusicPlayerApplication.getInstance().presetNameList.get(position);
        equalizerModel.setSeekbar0Progress(seekbar0.getProgress());
        equalizerModel.setSeekbar1Progress(seekbar1.getProgress());
        equalizerModel.setSeekbar2Progress(seekbar2.getProgress());
        equalizerModel.setSeekbar3Progress(seekbar3.getProgress());
        equalizerModel.setSeekbar4Progress(seekbar4.getProgress());
        equalizerModel.setBaseStrengt(bassSeekArc.getProgress());
        equalizerModel.setVirtualizerStrengt(virtualizerSeekArc.getProgress());

        // Re-selecting the entry saves its index as the current preset, refreshes the name label
        // and calls SongService's setup, so an edited value takes effect and the custom entry
        // becomes the active preset.
        setCustomPresetNames(position);
    }

    @OnClick(R.id.equalizer_power_ll)
    protected void equalizerPower() {
        // Each click fades the row's background from gray to transparent over 1000 ms, whichever
        // state it moves into.
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), getResources().getColor(R.color.colorGray), 0x00000000);
        anim.setDuration(1000);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                equalizerPowerLL.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        anim.start();
        // The dimmed state uses alpha 0.3 and the normal state uses full alpha; the flag records
        // which one is showing.
        if (equalizerPower) {
            equalizerPowerLL.setAlpha(1f);
            equalizerPower = false;
        } else {
            equalizerPowerLL.setAlpha(0.3f);
            equalizerPower = true;
        }
    }

    /**
     * Full-screen mode and the background are applied again on every resume, so settings changed
     * on other screens show when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BackgroundUtility.isFullScreen(this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
        changeBackground.setBackground(BackgroundUtility.getBackground(this));
    }

    @OnClick(R.id.back)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
