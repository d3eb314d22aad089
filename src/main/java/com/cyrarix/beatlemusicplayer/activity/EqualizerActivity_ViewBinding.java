/*
 * Finds the equalizer screen's views under a root view, stores them in the fields of the
 * EqualizerActivity, and hooks debounced clicks on three of them to its equalizerPower,
 * presetNameWindowOnClick and back methods. The one-argument constructor searches the activity's
 * whole window, so binding must run after the content view exists; a missing or mistyped view
 * stops binding with an exception naming the field. unbind undoes the work: it nulls every field
 * and removes the three listeners. It can run only once, because a second call finds the target
 * cleared and throws.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.utility.SeekArc;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

/**
 * Keeps the bound activity and the three clickable views so that unbind can later detach exactly
 * those listeners.
 */
public class EqualizerActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and that null doubles as the already-cleared flag checked at the
     * start of unbind.
     */
    private EqualizerActivity target;
    private View view2131230879;
    private View view2131231062;
    /**
     * This view only receives a click handler and never fills a field on the activity, so this
     * reference is the only way unbind can reach it.
     */
    private View view2131230782;

    @UiThread
    public EqualizerActivity_ViewBinding(EqualizerActivity target) {
        // The decor view is the root of the entire window, so every view inflated by
        // setContentView can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EqualizerActivity_ViewBinding(final EqualizerActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception text when the id is absent;
        // castView then checks that the found view really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.equalizer_power_ll, "field 'equalizerPowerLL' and method 'equalizerPower'");
        target.equalizerPowerLL = Utils.castView(view, R.id.equalizer_power_ll, "field 'equalizerPowerLL'", LinearLayout.class);
        view2131230879 = view;
        // The debouncing listener ignores a repeat tap until the main thread re-enables clicks, so
        // a fast double tap calls equalizerPower once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.equalizerPower();
            }
        });
        // Field indices are one lower than the layout ids: seekbar0 takes R.id.seekbar1, and so on
        // up to seekbar4 taking R.id.seekbar5.
        target.seekbar0 = Utils.findRequiredViewAsType(source, R.id.seekbar1, "field 'seekbar0'", SeekBar.class);
        target.seekbar1 = Utils.findRequiredViewAsType(source, R.id.seekbar2, "field 'seekbar1'", SeekBar.class);
        target.seekbar2 = Utils.findRequiredViewAsType(source, R.id.seekbar3, "field 'seekbar2'", SeekBar.class);
        target.seekbar3 = Utils.findRequiredViewAsType(source, R.id.seekbar4, "field 'seekbar3'", SeekBar.class);
        target.seekbar4 = Utils.findRequiredViewAsType(source, R.id.seekbar5, "field 'seekbar4'", SeekBar.class);
        target.upperEqualizerBandLevelTV = Utils.findRequiredViewAsType(source, R.id.upperEqualizerBandLevel_tv, "field 'upperEqualizerBandLevelTV'", TextView.class);
        target.centerEqualizerBandLevelTV = Utils.findRequiredViewAsType(source, R.id.centerEqualizerBandLevel_tv, "field 'centerEqualizerBandLevelTV'", TextView.class);
        target.lowerEqualizerBandLevelTV = Utils.findRequiredViewAsType(source, R.id.lowerEqualizerBandLevel_tv, "field 'lowerEqualizerBandLevelTV'", TextView.class);
        // The same one-off mapping applies to the frequency labels: centerFreq0TV is
        // R.id.centerFreq1_tv, up to centerFreq4TV at R.id.centerFreq5_tv.
        target.centerFreq0TV = Utils.findRequiredViewAsType(source, R.id.centerFreq1_tv, "field 'centerFreq0TV'", TextView.class);
        target.centerFreq1TV = Utils.findRequiredViewAsType(source, R.id.centerFreq2_tv, "field 'centerFreq1TV'", TextView.class);
        target.centerFreq2TV = Utils.findRequiredViewAsType(source, R.id.centerFreq3_tv, "field 'centerFreq2TV'", TextView.class);
        target.centerFreq3TV = Utils.findRequiredViewAsType(source, R.id.centerFreq4_tv, "field 'centerFreq3TV'", TextView.class);
        target.centerFreq4TV = Utils.findRequiredViewAsType(source, R.id.centerFreq5_tv, "field 'centerFreq4TV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.preset_name_window_ll, "field 'presetNameWindowLL' and method 'presetNameWindowOnClick'");
        target.presetNameWindowLL = Utils.castView(view, R.id.preset_name_window_ll, "field 'presetNameWindowLL'", LinearLayout.class);
        view2131231062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.presetNameWindowOnClick();
            }
        });
        target.presetNameWindowIV = Utils.findRequiredViewAsType(source, R.id.preset_name_window_iv, "field 'presetNameWindowIV'", ImageView.class);
        target.presetNameWindowTV = Utils.findRequiredViewAsType(source, R.id.preset_name_window_tv, "field 'presetNameWindowTV'", TextView.class);
        target.presetNameWindow = Utils.findRequiredViewAsType(source, R.id.preset_name_window, "field 'presetNameWindow'", SlidingPanelUtility.class);
        target.presetNameLV = Utils.findRequiredViewAsType(source, R.id.preset_name_listview, "field 'presetNameLV'", ListView.class);
        target.bassSeekArc = Utils.findRequiredViewAsType(source, R.id.bass_seekArc, "field 'bassSeekArc'", SeekArc.class);
        target.bassSeekArcTV = Utils.findRequiredViewAsType(source, R.id.bass_seekArc_tv, "field 'bassSeekArcTV'", TextView.class);
        target.volumeSeekArc = Utils.findRequiredViewAsType(source, R.id.volume_seekArc, "field 'volumeSeekArc'", SeekArc.class);
        target.volumeSeekArcTV = Utils.findRequiredViewAsType(source, R.id.volume_seekArc_tv, "field 'volumeSeekArcTV'", TextView.class);
        target.virtualizerSeekArc = Utils.findRequiredViewAsType(source, R.id.virtualizer_seekArc, "field 'virtualizerSeekArc'", SeekArc.class);
        target.virtualizerSeekArcTV = Utils.findRequiredViewAsType(source, R.id.virtualizer_seekArc_tv, "field 'virtualizerSeekArcTV'", TextView.class);
        target.changeBackground = Utils.findRequiredViewAsType(source, R.id.change_background_img, "field 'changeBackground'", LinearLayout.class);
        // The back row is bound only for its click and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back_ll, "method 'back'");
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EqualizerActivity target = this.target;
        // Guards against double unbinding, because the fields and listeners below would already be
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so even if a later step fails, the binding
        // already counts as released.
        this.target = null;

        // After this point any code in the activity that reads these fields sees null and must not
        // touch them.
        target.equalizerPowerLL = null;
        target.seekbar0 = null;
        target.seekbar1 = null;
        target.seekbar2 = null;
        target.seekbar3 = null;
        target.seekbar4 = null;
        target.upperEqualizerBandLevelTV = null;
        target.centerEqualizerBandLevelTV = null;
        target.lowerEqualizerBandLevelTV = null;
        target.centerFreq0TV = null;
        target.centerFreq1TV = null;
        target.centerFreq2TV = null;
        target.centerFreq3TV = null;
        target.centerFreq4TV = null;
        target.presetNameWindowLL = null;
        target.presetNameWindowIV = null;
        target.presetNameWindowTV = null;
        target.presetNameWindow = null;
        target.presetNameLV = null;
        target.bassSeekArc = null;
        target.bassSeekArcTV = null;
        target.volumeSeekArc = null;
        target.volumeSeekArcTV = null;
        target.virtualizerSeekArc = null;
        target.virtualizerSeekArcTV = null;
        target.changeBackground = null;

        // Each anonymous listener captures target, so clearing it removes the view's hold on the
        // activity; the field is then nulled so this binding lets go of the view too.
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
        view2131231062.setOnClickListener(null);
        view2131231062 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
    }
}
