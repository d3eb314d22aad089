/*
 * Lists folders by name in a BaseAdapter and reports a tapped folder to the listener. getView
 * inflates or reuses a row through the holder in the view tag and shows the folder name. It also
 * sets a click handler that fades the row from gray to transparent and then passes the position
 * and the folder model to onFolderClick.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.FilesFolderListener;
import com.cyrarix.beatlemusicplayer.model.FilesFolderModel;

import java.util.List;

public class MyFilesFolderAdapter extends BaseAdapter {

    Context context;
    List<FilesFolderModel> folderList;
    FilesFolderListener filesFolderListener;

    public MyFilesFolderAdapter(Context context, List<FilesFolderModel> filesFolderModelList, FilesFolderListener filesFolderListener) {
        this.context = context;
        this.folderList = filesFolderModelList;
        this.filesFolderListener = filesFolderListener;
    }

    @Override
    public int getCount() {
        return folderList.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final so the click handler can reach this row's layout to animate it.
        final RowHolder rowHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_files_folder_item_row, parent, false);
            rowHolder = new RowHolder(convertView);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }
        // The handler captures the model itself, so the listener receives that object rather than
        // looking it up by position.
        final FilesFolderModel filesFolderModel = folderList.get(position);
        rowHolder.folderNameTV.setText(filesFolderModel.getName());

        rowHolder.folderLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades from the gray resource to ARGB 0, fully transparent, over 1000 ms, giving
                // a brief highlight on tap.
                ValueAnimator myAnimationV = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                myAnimationV.setDuration(1000);
                myAnimationV.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        rowHolder.folderLL.setBackgroundColor((Integer) animation.getAnimatedValue());
                    }
                });
                myAnimationV.start();
                // Called right after the animation starts. start returns at once, so the listener
                // runs while the fade is still under way.
                filesFolderListener.onFolderClick(position, filesFolderModel);
            }
        });
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public class RowHolder {
        @BindView(R.id.folder_ll)
        LinearLayout folderLL;
        @BindView(R.id.folder_name_tv)
        TextView folderNameTV;

        /**
         * Binds folderLL and folderNameTV from the row view by their annotated ids.
         */
        public RowHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
