/*
 * Supplies one row per name in the given menu array and reports taps to a
 * DashboardNavigationAndMenuListener. Each row's looked-up views are cached in a RowHolder stored
 * as the view's tag, so recycled rows skip the lookups. Every bind installs a fresh click handler
 * that carries that row's current position. A tap fades the row background from gray to
 * transparent over one second while the listener is told the tapped index.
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
import com.cyrarix.beatlemusicplayer.listener.DashboardNavigationAndMenuListener;

public class NavigationListAdapter extends BaseAdapter {

    Context context;
    String[] menuItemNameList;
    DashboardNavigationAndMenuListener dashboardNavigationAndMenuListener;

    public NavigationListAdapter(Context context, String[] menuItemNameList, DashboardNavigationAndMenuListener dashboardNavigationAndMenuListener) {
        this.context = context;
        this.menuItemNameList = menuItemNameList;
        this.dashboardNavigationAndMenuListener = dashboardNavigationAndMenuListener;
    }

    @Override
    public int getCount() {
        // Row count is the array length, so an empty array shows no rows.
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
        // A null convertView means there is no row to recycle: the layout is inflated, its two
        // views are found once and kept in a RowHolder set as the tag. A recycled view hands that
        // holder back instead.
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
        // Set on every bind, replacing the handler from the row's earlier position, so the index
        // passed on matches the text now shown.
        rowHolder.navigationListItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Interpolates ARGB from colorGray to 0, which is fully transparent, so the flash
                // fades out over the 1000 ms duration.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000);
                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        rowHolder.navigationListItemLL.setBackgroundColor((Integer) animator.getAnimatedValue());
                    }
                });
                colorAnimation.start();
                // Called right after start, so the listener runs while the fade is still in
                // progress.
                dashboardNavigationAndMenuListener.dashboardNavigationListListener(position);
            }
        });
        return convertView;
    }

    private class RowHolder {
        TextView navigationTitleTV;
        LinearLayout navigationListItemLL;
    }
}
