/*
 * Two callbacks, each taking a position: one for the navigation list, one for the menu list.
 */
package com.cyrarix.beatlemusicplayer.listener;

public interface DashboardNavigationAndMenuListener {
    public void dashboardNavigationListListener(int position);
    public void dashboardMenuListListener(int position);
}
