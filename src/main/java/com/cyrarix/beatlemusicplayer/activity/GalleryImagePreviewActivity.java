/*
 * Shows the image whose path arrives in the "path" extra, after ImageBitmapUtility has rotated it,
 * and lets the user revert to the default background or use this image for today or permanently.
 * The two image choices store the shown bitmap as the application's background drawable, write a
 * background position into the session and record the path in SQLite; every choice then leaves the
 * screen. onResume reapplies full-screen mode and the three button labels from the application.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.db.SQLiteHelper;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.utility.ImageBitmapUtility;

public class GalleryImagePreviewActivity extends BaseActivity {

    @BindView(R.id.default_tv)
    TextView defaultTV;
    @BindView(R.id.today_tv)
    TextView todayTV;
    @BindView(R.id.permanent_tv)
    TextView permanentTV;
    @BindView(R.id.preview_iv)
    ImageView previewIV;

    String path;
    /**
     * Kept so that setBackground reuses the same decoded and rotated pixels that the preview
     * shows.
     */
    Bitmap rotatedBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_image_preview);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);

        // This is null if the activity was started without the extra, and it is passed on
        // unchanged to rotateBitmap and later to the database.
        path = getIntent().getStringExtra("path");

        rotatedBitmap = ImageBitmapUtility.rotateBitmap(path);

        previewIV.setImageBitmap(rotatedBitmap);
    }

    @OnClick(R.id.default_tv)
    void defaultBackground() {
        // Only the session position changes here, to 0; the application drawable and the database
        // are left untouched.
        BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(0);
        onBackPressed();
    }

    @OnClick(R.id.today_tv)
    void today() {
        setBackground(1);
    }

    @OnClick(R.id.permanent_tv)
    void permanant() {
        setBackground(2);
    }

    /**
     * Maps the choice to a session position: day 1 gives 11 and any other value gives 12, so
     * permanant, which passes 2, stores 12.
     */
    private void setBackground(int day) {
        BitmapDrawable ob = new BitmapDrawable(getResources(), rotatedBitmap);
        BeatleMusicPlayerApplication.getInstance().setBackgroundDrawable(ob);

        if (day == 1)
            BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(11);
        else
            BeatleMusicPlayerApplication.getInstance().getSessionUtility().setBackgroundPosition(12);

        // Both the today choice and the permanent choice insert the path, each time through a new
        // helper instance.
        new SQLiteHelper(GalleryImagePreviewActivity.this).insertBackgroundImageData(path);

        // Closes the preview so the previous screen resumes and reapplies its background.
        onBackPressed();
    }

    @OnClick(R.id.back_ll)
    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BackgroundUtility.isFullScreen(this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());

        int language = BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage();
        setTextSize(language);
    }

    /**
     * The three labels take their text from the application instance on every resume.
     */
    public void setTextSize(int language) {
        defaultTV.setText(BeatleMusicPlayerApplication.getInstance().getDefaultTV());
        todayTV.setText(BeatleMusicPlayerApplication.getInstance().getTodayTV());
        permanentTV.setText(BeatleMusicPlayerApplication.getInstance().getPermanantTV());
    }
}
