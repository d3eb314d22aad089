/*
 * Shows every image in the device's external media store as a grid and opens
 * GalleryImagePreviewActivity for the tapped one, passing its file path. onCreate binds views,
 * fills galleryList from a single MediaStore query, then hands the list to GalleryAdapter, which
 * reports taps back through the GalleryListener callback. onResume reapplies full-screen mode, the
 * background and the heading text from the application's shared session, so settings changed on
 * other screens appear on return.
 */
package com.cyrarix.beatlemusicplayer.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.adapter.GalleryAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.listener.GalleryListener;
import com.cyrarix.beatlemusicplayer.model.GalleryModle;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;

import java.util.ArrayList;

public class GalleryActivity extends BaseActivity implements GalleryListener {

    @BindView(R.id.change_background_img)
    LinearLayout changeBackground;
    @BindView(R.id.gallery_tv)
    TextView galleryTV;
    @BindView(R.id.gallery_gv)
    GridView galleryGV;

    GalleryAdapter galleryAdapter;
    /**
     * Only ever appended to, and filled once per activity instance from onCreate.
     */
    ArrayList<GalleryModle> galleryList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind, because it sets the adapter on galleryGV, which is
        // null before binding.
        galleryAdapter();
    }

    private void galleryAdapter() {
        // The list is filled before the adapter is built, so the grid's first layout already sees
        // every image.
        getAllShownImagesPath(this);
        galleryAdapter = new GalleryAdapter(this, galleryList, this);
        galleryGV.setAdapter(galleryAdapter);
        galleryAdapter.notifyDataSetChanged();
    }

    private void getAllShownImagesPath(Activity activity) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Two columns are read: the file path from DATA and the name of the folder that holds the
        // image.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // With no selection and no sort order, every image row comes back in the provider's
        // default order.
        Cursor cursor = activity.getContentResolver()
                .query(uri, projection, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException if a requested column is missing
        // from the cursor.
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // The cursor starts before the first row; an empty media store skips the loop and leaves
        // the grid blank.
        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(column_index_data);
            String folderName = cursor.getString(column_index_folder_name);
            GalleryModle galleryModle = new GalleryModle();
            galleryModle.setPath(absolutePathOfImage);
            galleryModle.setFolderName(folderName);
            galleryList.add(galleryModle);
        }
        cursor.close();
    }

    @Override
    public void onGalleryItemClick(GalleryModle galleryModle) {
        Intent intent = new Intent(GalleryActivity.this, GalleryImagePreviewActivity.class);
        // The "path" key must match the key that GalleryImagePreviewActivity reads in its
        // onCreate.
        intent.putExtra("path", galleryModle.getPath());
        startActivity(intent);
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
        // This runs on every resume, not only on create, so a background picked in the preview
        // screen shows as soon as the user comes back.
        BackgroundUtility.isFullScreen(this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());

        changeBackground.setBackground(BackgroundUtility.getBackground(this));
        int language = BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage();
        setTextSize(language);
    }

    public void setTextSize(int language) {
        galleryTV.setText(BeatleMusicPlayerApplication.getInstance().getGalleryTV());
    }
}
