/*
 * Fills a list with song-menu labels, using the same navigation item layout as the other menu
 * adapters and caching child views in a holder stored as the view tag. Tapping a row flashes its
 * background from gray to transparent over one second and hands the row's index to the songs menu
 * listener. No row is highlighted, and only the index is reported, never the label text.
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

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.SongsMenuListener;

public class SongsMenuListAdapter extends BaseAdapter {

    /**
     * Labels are shown in array order, and the listener receives the position into this array.
     */
    String[] menuItemNameList;
    Context context;

    SongsMenuListener songsMenuListener;


    public SongsMenuListAdapter(Context context, String[] menuItemNameList, SongsMenuListener songsMenuListener) {
        this.context = context;
        this.menuItemNameList = menuItemNameList;
        this.songsMenuListener = songsMenuListener;
    }

    @Override
    public int getCount() {

        // A null array throws here, because the length is read without a check.
        return menuItemNameList.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RowHolder rowHolder;
        // The layout is inflated and searched only for new rows; recycled rows reuse the holder
        // taken from their tag.
        if (convertView == null) {
            rowHolder = new RowHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dashboard_navigation_list_item, null);
            rowHolder.navigationTitleTV = (TextView) convertView.findViewById(R.id.navigation_title_tv);
            rowHolder.navigationListItemLL = (LinearLayout) convertView.findViewById(R.id.navigation_list_item_ll);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }
        rowHolder.navigationTitleTV.setText(menuItemNameList[position]);

        // The listener is reattached on every bind so that the captured position always matches
        // what the row currently shows.
        rowHolder.navigationListItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The animation runs from gray to 0, which ArgbEvaluator treats as fully
                // transparent, giving a one-second fade.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds

                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        rowHolder.navigationListItemLL.setBackgroundColor((int) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
                // The menu callback fires right away, while the fade is still running.
                songsMenuListener.songsMenuListener(position);
            }
        });

        return convertView;
    }

    /**
     * Caches the title text and the clickable container so recycled rows skip findViewById.
     */
    private class RowHolder {
        TextView navigationTitleTV;
        LinearLayout navigationListItemLL;
    }
}
