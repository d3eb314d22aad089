/*
 * The icon array passed in sets the item count and supplies each icon, while the label at the same
 * index comes from the shared ApplicationConfiguration.menuItemNameList array. Holders inflate the
 * menu row layout and find their three views once. Binding then sets the icon, the label and a
 * click handler for that index.
 */
package com.cyrarix.beatlemusicplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.config.ApplicationConfiguration;
import com.cyrarix.beatlemusicplayer.listener.DashboardNavigationAndMenuListener;

/**
 * Dashboard menu adapter: one icon and its word per array entry, and a tap reports that entry's
 * index to the listener.
 */
public class MenuRecyclerViewAdapter extends RecyclerView.Adapter<MenuRecyclerViewAdapter.MyViewHolder> {

    Context context;
    /**
     * Drawable resource ids, one per menu entry; the array's length is the item count.
     */
    int[] menuItemIconList;
    DashboardNavigationAndMenuListener dashboardMenuAndOprionMenuListener;

    public MenuRecyclerViewAdapter(Context context, int[] menuItemIconList, DashboardNavigationAndMenuListener dashboardMenuAndOprionMenuListener) {
        this.context = context;
        this.menuItemIconList = menuItemIconList;
        this.dashboardMenuAndOprionMenuListener = dashboardMenuAndOprionMenuListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dashboard_menu_list_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.iconIV.setImageResource(menuItemIconList[position]);
        // The name is read at the same position as the icon. The name array must have at least as
        // many entries as the icon array, or binding throws ArrayIndexOutOfBoundsException.
        // Entries line up by index, so icon 2 gets name 2.
        holder.nameTV.setText(ApplicationConfiguration.menuItemNameList[position]);

        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the position captured at bind time.
                dashboardMenuAndOprionMenuListener.dashboardMenuListListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuItemIconList.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLL;
        ImageView iconIV;
        TextView nameTV;

        public MyViewHolder(View itemView) {
            super(itemView);
            iconIV = itemView.findViewById(R.id.menu_item_name_iv);
            nameTV = itemView.findViewById(R.id.menu_item_name_tv);
            itemLL = itemView.findViewById(R.id.menu_list_item_ll);
        }
    }
}
