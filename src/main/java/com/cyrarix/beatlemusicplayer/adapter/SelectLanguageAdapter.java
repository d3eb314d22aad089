/*
 * Supplies list rows for an array of language names, each row using the shared navigation item
 * layout with its child views cached in a holder kept as the view tag. The row whose index equals
 * the language index held by the application's session utility is drawn in sky blue, and every
 * other row in white. Tapping a row fades its background from gray to transparent over one second
 * and passes the row's index to the listener. The array order must therefore line up with the
 * language indices that the session utility stores.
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
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.listener.SelectLanguageListener;

public class SelectLanguageAdapter extends BaseAdapter {

    /**
     * These are display labels only: the row index, not the text, is compared and reported, so
     * reordering the array changes which language each row stands for.
     */
    String[] languageList;
    Context context;

    SelectLanguageListener selectLanguageListener;


    public SelectLanguageAdapter(Context context, String[] languageList, SelectLanguageListener selectLanguageListener) {
        this.context = context;
        this.languageList = languageList;
        this.selectLanguageListener = selectLanguageListener;
    }

    @Override
    public int getCount() {

        // The row count comes straight from the array length, so a null array throws here.
        return languageList.length;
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
        // Child views are looked up only when a new row is inflated; a recycled row brings back
        // its holder through the tag set below.
        if (convertView == null) {
            rowHolder = new RowHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dashboard_navigation_list_item, null);
            rowHolder.navigationTitleTV = (TextView) convertView.findViewById(R.id.navigation_title_tv);
            rowHolder.navigationListItemLL = (LinearLayout) convertView.findViewById(R.id.navigation_list_item_ll);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }

        rowHolder.navigationTitleTV.setText(languageList[position]);
        // This is read on every bind, so the highlight moves to the new row once the stored
        // language changes and the list redraws.
        if (position == BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage()) {
            rowHolder.navigationTitleTV.setTextColor(context.getResources().getColor(R.color.colorSkyBlue));
        } else {
            rowHolder.navigationTitleTV.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }

        // A fresh listener replaces the old one on each bind, so a recycled row reports its
        // current position, not the one it first showed.
        rowHolder.navigationListItemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ArgbEvaluator blends each ARGB channel from gray toward 0, which is fully
                // transparent, so the row flashes gray and fades out over the 1000 ms set below.
                ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), context.getResources().getColor(R.color.colorGray), 0);
                colorAnimation.setDuration(1000); // milliseconds

                colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        rowHolder.navigationListItemLL.setBackgroundColor((int) animator.getAnimatedValue());
                    }

                });
                colorAnimation.start();
                // The listener is called as soon as the fade starts, without waiting for it to
                // end.
                selectLanguageListener.selectItem(position);
            }
        });

        return convertView;
    }

    /**
     * Kept in each row's tag so both child views are found once per inflated row instead of on
     * every bind.
     */
    private class RowHolder {
        TextView navigationTitleTV;
        LinearLayout navigationListItemLL;
    }
}
