package com.cyrarix.beatlemusicplayer.activity;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;

public class BaseActivity extends AppCompatActivity {

    public AlertDialog.Builder alertDialog;
    public ProgressDialog progressDialog;
    public Snackbar snackbar;

    public void showSnackbar(RelativeLayout relativeLayout, String message) {
        Snackbar.make(relativeLayout, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showSnackbar(RelativeLayout relativeLayout, String message, String close) {
        // Stored in the field because the action reads the field when tapped. A later call
        // replaces it, and the action then dismisses that newer snackbar.
        snackbar = Snackbar
                .make(relativeLayout, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(close, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        snackbar.dismiss();
                    }
                });

        snackbar.show();
    }

    public void showToast(String message) {
        // The application context is used so the toast does not hold a reference to this activity.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks as a ringtone the row that the file at path already has in the media store table uri
     * (a path has one row), and returns that row's URI; null when the file has no row. Set as
     * ringtone uses it when inserting a new row gives none.
     */
    public Uri markExistingRowAsRingtone(Uri uri, String path) {
        Uri rowUri = null;
        Cursor row = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns._ID}, MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null);
        if (row != null && row.moveToFirst()) {
            rowUri = ContentUris.withAppendedId(uri, row.getLong(0));
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            getContentResolver().update(rowUri, values, null, null);
        }
        if (row != null) row.close();
        return rowUri;
    }

    /**
     * Puts the MIME type and the duration (in milliseconds) that the file at path holds into a new
     * media store row's values. A file that can't be read leaves both out. Set as ringtone uses it.
     */
    public void putTypeAndDuration(ContentValues values, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            values.put(MediaStore.MediaColumns.MIME_TYPE, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE));
            values.put(MediaStore.Audio.Media.DURATION, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (RuntimeException e) {
            // Not readable: the media store keeps no made-up type or duration.
        }
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showAlert(String title, String message) {
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alertDialog.create().show();
    }

    public void showProgressDialog(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        // Back presses and outside taps cannot close it; only dismissProgress() does.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        // showProgressDialog() must have run first, or progressDialog is still null here.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
