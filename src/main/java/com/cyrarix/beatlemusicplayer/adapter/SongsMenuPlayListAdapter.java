/*
 * Builds rows for the playlist menu labels from the shared navigation item layout, keeping each
 * row's views in a holder attached as the view tag. A tap on a row makes its background fade from
 * gray to transparent over one second and sends the row's index to the playlist menu listener
 * through selectItem. Labels are shown as given, with no highlight state.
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
import com.cyrarix.beatlemusicplayer.listener.SongsMenuPlaylistListener;

public class SongsMenuPlayListAdapter extends BaseAdapter {

    /**
     * The labels are indexed by row position; that position is the only value passed on when a row
     * is tapped.
     */
    String[] menuItemNameList;
    Context context;

    SongsMenuPlaylistListener songsMenuPlaylistListener;


    public SongsMenuPlayListAdapter(Context context, String[] menuItemNameList, SongsMenuPlaylistListener songsMenuPlaylistListener) {
        this.context = context;
        this.menuItemNameList = menuItemNameList;
        this.songsMenuPlaylistListener = songsMenuPlaylistListener;
    }

    @Override
    public int getCount() {

        // The row count equals the array length, so a null array throws here.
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
        // Views are inflated and looked up once per new row; recycled rows get the cached holder
        // from the tag.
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

        // The click handler is set again on each bind, so a recycled row reports the position it
        // is currently bound to.
        rowHolder.navigationListItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ArgbEvaluator interpolates each channel from gray to 0, the fully transparent
                // value, so the row briefly flashes and clears.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds

                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        rowHolder.navigationListItemLL.setBackgroundColor((int) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
                // selectItem is called immediately after the fade starts, not after it finishes.
                songsMenuPlaylistListener.selectItem(position);
            }
        });

        return convertView;
    }

    /**
     * The title view and clickable container are stored per row so binding does not search the
     * view tree again.
     */
    private class RowHolder {
        TextView navigationTitleTV;
        LinearLayout navigationListItemLL;
    }
}
