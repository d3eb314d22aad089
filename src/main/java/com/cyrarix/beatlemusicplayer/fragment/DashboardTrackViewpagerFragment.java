/*
 * Inflates the track tab of a dashboard view pager, binds its views with ButterKnife, and keeps
 * the hosting activity from onAttach.
 */
package com.cyrarix.beatlemusicplayer.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrarix.beatlemusicplayer.R;

public class DashboardTrackViewpagerFragment extends Fragment {

  Activity activity;  //ACTIVITY AS CONTEXT


  /**
   * The name is stored under tabName in the arguments bundle, which the framework restores when
   * the fragment is recreated.
   */
  public static DashboardTrackViewpagerFragment newInstance(String name) {
    DashboardTrackViewpagerFragment f = new DashboardTrackViewpagerFragment();
    Bundle bundle = new Bundle();
    bundle.putString("tabName", name);
    f.setArguments(bundle);
    return f;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    ViewGroup view = (ViewGroup) inflater.inflate(R.layout.dashboard_track_viewpager_fragment, container, false);

    //BIND VIEWS
    ButterKnife.bind(this,view);

    return view;
  }

  /**
   * activity is set only here, so it stays null until the fragment is attached.
   */
  @Override
  public void onAttach(Activity context) {
    super.onAttach(context);
    this.activity = context;
  }

  //INTERFACE
  public interface DashboardListener {
    void hideNavigationListener();
  }

}
