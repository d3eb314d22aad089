/*
 * Lists equalizer presets by name, one row for each model in the given list, with each row's views
 * cached in a holder stored as the view tag. Tapping a preset's name reports its index to the
 * equalizer listener. A row whose preset name equals the custom preset literal below, ignoring
 * case, has its container collapsed, and all other rows are shown.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.listener.EqualizerListener;
import com.cyrarix.beatlemusicplayer.model.EqualizerModel;

import java.util.List;

public class presetAdapter extends BaseAdapter {

    /**
     * This list is held by reference, and its size is read on every getCount call.
     */
    List<EqualizerModel> persetNameList3d;
    Context context;

    EqualizerListener equalizerListener;


    public presetAdapter(Context context, List<EqualizerModel> persetNameList3d, EqualizerListener equalizerListener) {
        this.context = context;
        this.persetNameList3d = persetNameList3d;
        this.equalizerListener = equalizerListener;
    }

    @Override
    public int getCount() {

        // Hidden presets still count as rows, so reported positions stay aligned with this list's
        // indices.
        return persetNameList3d.size();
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
        // Views are inflated and looked up only for new rows; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            rowHolder = new RowHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.preset_name_item_row, null);
            rowHolder.presetLL = (LinearLayout) convertView.findViewById(R.id.preset_ll);
            rowHolder.presetNameTV = (TextView) convertView.findViewById(R.id.preset_name_tv);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (RowHolder) convertView.getTag();
        }

        rowHolder.presetNameTV.setText(persetNameList3d.get(position).getPresetName());

        // The listener sits on the name text rather than the whole row, so only taps on the text
        // are reported.
        rowHolder.presetNameTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                equalizerListener.presetListener(position);
            }
        });

        // Visibility is set in both branches because rows are recycled: a row hidden for the
        // custom preset would otherwise stay hidden when reused for a normal one. A null preset
        // name throws here.
        if (persetNameList3d.get(position).getPresetName().equalsIgnoreCase("Custom Beatle Beat")) {
            rowHolder.presetLL.setVisibility(View.GONE);
        } else {
            rowHolder.presetLL.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class RowHolder {
        TextView presetNameTV;
        LinearLayout presetLL;
    }
}
