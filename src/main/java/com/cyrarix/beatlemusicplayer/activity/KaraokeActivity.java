/*
 * Runs the karaoke screen: a searchable list of the shared song library, and a sliding panel that
 * plays the chosen song on the application's shared MediaPlayer. Tapping a song fills the panel's
 * thumbnail, title and path views, and the play button later reads the path back from that
 * TextView. Recording can only start while the shared player is playing, and it is stopped before
 * the music whenever playback is stopped here. The karaoke button attaches a new Equalizer to the
 * player's audio session and sets its bands from the first karaoke preset. Boolean flags hold the
 * toggle state of the panel, the recording and the play button.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.app.Service;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.KaraokeAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.listener.KaraokeListener;
import com.cyrarix.beatlemusicplayer.utility.AudioVideoRecording;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.SlidingPanelUtility;

/**
 * Receives song taps from KaraokeAdapter through KaraokeListener.playSong, which fills the karaoke
 * panel.
 */
public class KaraokeActivity extends BaseActivity implements KaraokeListener{

   //Component used in this Activity
   @BindView(R.id.karaoke_songs_rv)
   RecyclerView karaokeSongsRV;
   @BindView(R.id.karaoke_window)
   SlidingPanelUtility karaokeWindow;
   @BindView(R.id.start_recording_iv)
   ImageView startRecordingIV;
   @BindView(R.id.start_karaoke_iv)
   ImageView startKaraokeIV;
   @BindView(R.id.play_pouse_karaoke_iv)
   ImageView playPouseKaraokeIV;
   @BindView(R.id.thumbnail_iv)
   ImageView thumbnailIV;
   @BindView(R.id.karaoke_song_tv)
   TextView karaokeSongTV;
   @BindView(R.id.karaoke_song_path_tv)
   TextView karaokeSongPathTV;
   @BindView(R.id.beatle_ll)
   LinearLayout beatleLL;
   @BindView(R.id.show_search_ll)
   LinearLayout showSearchLL;
   @BindView(R.id.search_song_et)
   EditText searchSongET;
   @BindView(R.id.change_background_img)
   LinearLayout changeBackground;

   //local instance in this Activity
   KaraokeAdapter karaokeAdapter;

   /**
    * Slide-in and slide-out animations for the karaoke panel, loaded once in onCreate and reused
    * on every open and close.
    */
   Animation selectOptionAnimShow,selectOptionAnimHide;

   //equalizer
   Equalizer equalizer;

   //variable
   boolean karaokeFlag = true;
   /**
    * True while no recording is running; startRecording, playPauseKaraoke and back set it to false
    * or true around each AudioVideoRecording start or stop.
    */
   boolean startRecordingFlag = true;
   boolean startKaraokeFlag = true;
   /**
    * True while the button shows the play icon, so the next click starts playback; playMusic puts
    * it back to true if starting fails.
    */
   boolean playPouseKaraokeFlag = true;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState){
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_karaoke);

      ButterKnife.bind(this);

      selectOptionAnimShow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_anim_show);
      selectOptionAnimHide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menu_anim_hide);

      //set up the songs list
      LinearLayoutManager layoutManager = new LinearLayoutManager(KaraokeActivity.this,LinearLayoutManager.VERTICAL,false);
      karaokeSongsRV.setLayoutManager(layoutManager);
      // The adapter gets the application's shared song list and this activity as its listener, so
      // a tap on a row calls playSong below.
      karaokeAdapter = new KaraokeAdapter(KaraokeActivity.this,BeatleMusicPlayerApplication.getInstance().songList,this);
      karaokeSongsRV.setAdapter(karaokeAdapter);
      karaokeAdapter.notifyDataSetChanged();

      searchSongET.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence searchString, int i, int i1, int i2) {
            // Each keystroke filters the adapter again, and clearing the text filters with an
            // empty string.
            karaokeAdapter.getFilter().filter(searchString.toString());
         }

         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void afterTextChanged(Editable editable) {

         }
      });
   }

   //Open search layout
   @OnClick(R.id.search_ll)
   protected void search(){
         beatleLL.setVisibility(View.GONE);
         showSearchLL.setVisibility(View.VISIBLE);
         showKeyboard();
   }

   //close search layout
   @OnClick(R.id.search_back_ll)
   protected void searchBack(){
         // The back button works in two steps: with text present the first click only clears it,
         // which re-filters the list through the TextWatcher, and a click on an empty field closes
         // the search bar and hides the keyboard.
         if(searchSongET.getText().toString().length()>0){
            searchSongET.setText("");
         }else{
            beatleLL.setVisibility(View.VISIBLE);
            showSearchLL.setVisibility(View.GONE);
            hideKeyboard();
         }
   }

   private void hideKeyboard() {
      InputMethodManager inputMethodManager =
              (InputMethodManager)getSystemService(Service.INPUT_METHOD_SERVICE);

      inputMethodManager.hideSoftInputFromWindow(searchSongET.getWindowToken(), 0);
   }

   private void showKeyboard() {
      InputMethodManager inputMethodManager =
              (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);

      // SHOW_FORCED keeps the keyboard up until hideKeyboard hides it explicitly; focusing the
      // field afterwards sends typing to the search box.
      inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
      searchSongET.requestFocus();
   }

   //Go back and stop the music
   @OnClick(R.id.back_ll)
   protected void back(){
      onBackPressed();
      // Music is stopped after onBackPressed returns, so playback ends even when leaving this
      // screen, and so is a recording still running.
      if(!startRecordingFlag){
         startRecordingFlag = true;
         AudioVideoRecording.stopRecording();
      }
      stopMusic();
   }

   @Override
   public void playSong(int position, Bitmap thumbnailBitmap, String songsTitle, String songsPath) {
      thumbnailIV.setImageBitmap(thumbnailBitmap);
      karaokeSongTV.setText(songsTitle);
      karaokeSongPathTV.setText(songsPath);
      // The panel opens only on the first tap; while it is open, later taps only replace the
      // thumbnail, title and path, and playback is not touched here.
      if(karaokeFlag){
         karaokeWindow.setVisibility(View.VISIBLE);
         karaokeWindow.startAnimation(selectOptionAnimShow);
         karaokeFlag = false;
      }
   }

   private void hideKaraoke() {
      // The flag guard makes a second close a no-op and resets the state so the next song tap
      // opens the panel again.
      if(!karaokeFlag) {
         karaokeWindow.setVisibility(View.GONE);
         karaokeWindow.startAnimation(selectOptionAnimHide);
         karaokeFlag = true;
      }
   }

   @OnClick(R.id.karake_back_ll)
   void backKaraoke(){
      hideKaraoke();
   }

   @OnClick(R.id.karaoke_file_folder_ll)
   void karaokeFileFolder(){

   }

   @OnClick(R.id.play_pause_karaoke_ll)
   void playPauseKaraoke(){
      // The path comes from the panel's path TextView, so it is whatever song was tapped last;
      // with none tapped, the text is whatever the layout holds and a failing prepare sends the
      // button back to play.
      if(playPouseKaraokeFlag){
         playPouseKaraokeIV.setImageResource(R.drawable.ic_pause_icon);
         playPouseKaraokeFlag = false;
         playMusic(karaokeSongPathTV.getText().toString());

      }else{
         playPouseKaraokeIV.setImageResource(R.drawable.ic_play_icon);
         playPouseKaraokeFlag = true;
         // A running recording is stopped and its icon reset before the music stops, so the
         // recording never outlives the playback it captures.
         if(!startRecordingFlag){
            startRecordingIV.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite));
            startRecordingFlag = true;
            AudioVideoRecording.stopRecording();
         }
         stopMusic();
      }
   }

   @OnClick(R.id.start_recording_ll)
   void startRecording(){
      // The shared player's isPlaying state decides this, so music started on another screen also
      // allows recording here.
      if(BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
         if(startRecordingFlag){
            startRecordingIV.setColorFilter(ContextCompat.getColor(this, R.color.colorSkyBlue));
            startRecordingFlag = false;
            AudioVideoRecording.startRecording(karaokeSongTV.getText().toString(),1);
         }else{
            startRecordingIV.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite));
            startRecordingFlag = true;
            AudioVideoRecording.stopRecording();
         }
      }else{
         showToast("Please play music first");
      }
   }

   //apply the karaoke equalizer shortly after the click
   @OnClick(R.id.start_karaoke_ll)
   void startKaraoke(){
      // The handler is bound to the UI thread, and the equalizer is built 100 ms after the click.
      // Each click builds a new Equalizer and replaces (and releases) the one before.
      Handler handler = new Handler();
      // postDelayed on the UI thread means setupEqualizerForKaraoke runs on the main thread after
      // this click handler has returned.
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
             setupEqualizerForKaraoke();
         }
      },100);

   }

   /**
    * Every call restarts the shared player from the beginning of the given file, replacing
    * whatever it was playing.
    */
   private void playMusic(String songPath) {
     try {
        // Reset returns the player to idle from any state, so setDataSource is allowed. prepare
        // blocks until the file is ready. A bad or empty path is printed, and the icon and flag
        // go back to play.
        BeatleMusicPlayerApplication.getInstance().mediaPlayer.reset();
        BeatleMusicPlayerApplication.getInstance().mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        BeatleMusicPlayerApplication.getInstance().mediaPlayer.setDataSource(songPath);
        BeatleMusicPlayerApplication.getInstance().mediaPlayer.prepare();
        BeatleMusicPlayerApplication.getInstance().mediaPlayer.start();
     } catch (Exception e) {
        e.printStackTrace();
        playPouseKaraokeIV.setImageResource(R.drawable.ic_play_icon);
        playPouseKaraokeFlag = true;
     }
   }

   private void stopMusic() {
      // The isPlaying check means a player that is paused, idle or failed to prepare is left
      // untouched.
      if (BeatleMusicPlayerApplication.getInstance().mediaPlayer.isPlaying()) {
         BeatleMusicPlayerApplication.getInstance().mediaPlayer.stop();
      }
   }

   /**
    * Band count and band level range of the current equalizer, refreshed each time
    * setupEqualizaeFxAndUI runs.
    */
   short numberFrequencyBands;
   short lowerEqualizerBandLevel;
   short upperEqualizerBandLevel;
   private void setupEqualizerForKaraoke(){
      // Priority 0, attached to the audio session of the shared player at the moment of the call.
      // The equalizer of an earlier click is released first.
      if(equalizer != null){
         equalizer.release();
      }
      equalizer = new Equalizer(0, BeatleMusicPlayerApplication.getInstance().mediaPlayer.getAudioSessionId());

      equalizer.setEnabled(true);
      setupEqualizaeFxAndUI();
   }

   //apply the band levels of the first karaoke preset
   private void setupEqualizaeFxAndUI() {
      // Five bands, indexes 0 to 4, are set below; this count is stored but not used in that loop.
      numberFrequencyBands = equalizer.getNumberOfBands();

      // Both ends come from the same two-element range array, in millibels.
      lowerEqualizerBandLevel = equalizer.getBandLevelRange()[0];
      upperEqualizerBandLevel = equalizer.getBandLevelRange()[1];

      // Preset progress counts up from the lowest level, so the band level is progress plus the
      // lower bound; with a range of -1500 to 1500 and progress 2000, band 0 is set to 500.
      equalizer.setBandLevel((short)0,(short) (BeatleMusicPlayerApplication.getInstance().karaokePresetNameList.get(0).getSeekbar0Progress()+lowerEqualizerBandLevel));
      equalizer.setBandLevel((short)1,(short) (BeatleMusicPlayerApplication.getInstance().karaokePresetNameList.get(0).getSeekbar1Progress()+lowerEqualizerBandLevel));
      equalizer.setBandLevel((short)2,(short) (BeatleMusicPlayerApplication.getInstance().karaokePresetNameList.get(0).getSeekbar2Progress()+lowerEqualizerBandLevel));
      equalizer.setBandLevel((short)3,(short) (BeatleMusicPlayerApplication.getInstance().karaokePresetNameList.get(0).getSeekbar3Progress()+lowerEqualizerBandLevel));
      equalizer.setBandLevel((short)4,(short) (BeatleMusicPlayerApplication.getInstance().karaokePresetNameList.get(0).getSeekbar4Progress()+lowerEqualizerBandLevel));
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Applied on each resume, so full-screen and background settings changed on another screen
      // take effect on returning here.
      BackgroundUtility.isFullScreen(this,BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
      changeBackground.setBackground(BackgroundUtility.getBackground(this));
   }

   @Override
   protected void onDestroy() {
      // The karaoke equalizer's native effect is released with the screen.
      if(equalizer != null){
         equalizer.release();
      }
      // The effect is released before super.onDestroy, while this activity still holds the only
      // reference to it.
      super.onDestroy();
   }
}
