/*
 * Value holder for one equalizer preset: a preset name, five seekbar progress values, a
 * baseStrengt value and a virtualizerStrengt value. Instances are built only through the
 * eight-argument constructor, so every field must be supplied at creation. Afterwards each field
 * can still be changed on its own through its setter, and nothing checks or limits the values.
 */
package com.cyrarix.beatlemusicplayer.model;

public class EqualizerModel {

    String presetName;
    /**
     * The five seekbar values are stored exactly as passed, as separate ints in positions 0 to 4.
     * No range check is applied, so a value such as -1 or 5000 is kept unchanged.
     */
    int seekbar0Progress,seekbar1Progress,seekbar2Progress,seekbar3Progress,seekbar4Progress,baseStrengt,virtualizerStrengt;

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getSeekbar0Progress() {
        return seekbar0Progress;
    }

    public void setSeekbar0Progress(int seekbar0Progress) {
        this.seekbar0Progress = seekbar0Progress;
    }

    public int getSeekbar1Progress() {
        return seekbar1Progress;
    }

    public void setSeekbar1Progress(int seekbar1Progress) {
        this.seekbar1Progress = seekbar1Progress;
    }

    public int getSeekbar2Progress() {
        return seekbar2Progress;
    }

    public void setSeekbar2Progress(int seekbar2Progress) {
        this.seekbar2Progress = seekbar2Progress;
    }

    public int getSeekbar3Progress() {
        return seekbar3Progress;
    }

    public void setSeekbar3Progress(int seekbar3Progress) {
        this.seekbar3Progress = seekbar3Progress;
    }

    public int getSeekbar4Progress() {
        return seekbar4Progress;
    }

    public void setSeekbar4Progress(int seekbar4Progress) {
        this.seekbar4Progress = seekbar4Progress;
    }

    public int getBaseStrengt() {
        return baseStrengt;
    }

    public void setBaseStrengt(int baseStrengt) {
        this.baseStrengt = baseStrengt;
    }

    public int getVirtualizerStrengt() {
        return virtualizerStrengt;
    }

    public void setVirtualizerStrengt(int virtualizerStrengt) {
        this.virtualizerStrengt = virtualizerStrengt;
    }


    /**
     * Arguments are taken in field order: name, seekbars 0 to 4, then baseStrengt, then
     * virtualizerStrengt. For example, ("Rock", 1, 2, 3, 4, 5, 10, 20) stores 10 as baseStrengt
     * and 20 as virtualizerStrengt.
     */
    public EqualizerModel(String presetName, int seekbar0Progress, int seekbar1Progress, int seekbar2Progress, int seekbar3Progress, int seekbar4Progress, int baseStrengt, int virtualizerStrengt) {
        this.presetName = presetName;
        this.seekbar0Progress = seekbar0Progress;
        this.seekbar1Progress = seekbar1Progress;
        this.seekbar2Progress = seekbar2Progress;
        this.seekbar3Progress = seekbar3Progress;
        this.seekbar4Progress = seekbar4Progress;
        this.baseStrengt = baseStrengt;
        this.virtualizerStrengt = virtualizerStrengt;
    }
}
