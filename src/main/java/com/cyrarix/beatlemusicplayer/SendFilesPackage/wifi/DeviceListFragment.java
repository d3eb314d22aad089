/*
 * Shows the Wi-Fi Direct peers found by discovery in a list and passes user actions up to the
 * hosting activity through DeviceActionListener. The peers field and the adapter's items are the
 * same list object, so onPeersAvailable and clearPeers change it in place and then notify the
 * adapter. onCreateView stores the status text and progress row in static fields, which the static
 * searchProgressShow and searchProgressHide use to switch between the searching state and the
 * devices-found text. Those methods, and updateThisDevice, need onCreateView to have run first.
 */
package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListFragment that displays available peers on discovery and requests the
 * parent activity to handle user interaction events
 */
public class DeviceListFragment extends ListFragment implements WifiP2pManager.PeerListListener {
	
	/**
	 * This is the same list instance handed to WiFiPeerListAdapter, so it must be changed in place
	 * rather than reassigned, or the adapter keeps showing the old list.
	 */
	private List<WifiP2pDevice> peers = new ArrayList<WifiP2pDevice>();
	/**
	 * Holds the dialog from onInitiateDiscovery so that a later discovery or peer result can
	 * dismiss it.
	 */
	ProgressDialog progressDialog = null;
	View mContentView = null;
	/**
	 * Set only by updateThisDevice and returned by getDevice. It is null until the first update.
	 */
	private WifiP2pDevice device;
	/**
	 * These are static so the static progress methods can reach them. They point at whichever view
	 * onCreateView inflated last.
	 */
	public static TextView deviceFoundStatusTV;
	public static LinearLayout progressLL;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is created after the view exists and wraps the peers list.
		this.setListAdapter(new WiFiPeerListAdapter(getActivity(), R.layout.send_row_devices, peers));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		mContentView = inflater.inflate(R.layout.send_device_list, null);
		ButterKnife.bind(this, mContentView);
		// Assigning these views is what makes searchProgressShow and searchProgressHide usable.
		deviceFoundStatusTV = (TextView)mContentView.findViewById(R.id.device_found_status_tv);
		progressLL = (LinearLayout)mContentView.findViewById(R.id.progress_ll);
		return mContentView;
	}

	  public static void searchProgressShow() {
		deviceFoundStatusTV.setText(R.string.searching_device);
		progressLL.setVisibility(View.VISIBLE);
	}

	public static void searchProgressHide() {
		deviceFoundStatusTV.setText(BeatleMusicPlayerApplication.getInstance().getDevicesFound());
		progressLL.setVisibility(View.GONE);
	}

	/**
	 * @return this device
	 */
	public WifiP2pDevice getDevice() {
		return device;
	}

	/**
	 * Turns a WifiP2pDevice status code into a display string from the application instance.
	 * Unknown codes fall back to the unavailable text, just like UNAVAILABLE.
	 */
	private static String getDeviceStatus(int deviceStatus) {
		Log.d("wifidirectdemo", "Peer status :" + deviceStatus);
		switch (deviceStatus) {
		case WifiP2pDevice.AVAILABLE:
			return BeatleMusicPlayerApplication.getInstance().getAvailable();
		case WifiP2pDevice.INVITED:
			return BeatleMusicPlayerApplication.getInstance().getInvited();
		case WifiP2pDevice.CONNECTED:
			return BeatleMusicPlayerApplication.getInstance().getConnected();
		case WifiP2pDevice.FAILED:
			return BeatleMusicPlayerApplication.getInstance().getFailed();
		case WifiP2pDevice.UNAVAILABLE:
			return BeatleMusicPlayerApplication.getInstance().getUnavailable();
		default:
			return BeatleMusicPlayerApplication.getInstance().getUnavailable();

		}
	}

	/**
	 * Shows the details of the selected peer; only a sender (user type 1) reacts.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		if(BeatleMusicPlayerApplication.getInstance().getSharingSongUserType() == 2)
		{
			
		}
		else if(BeatleMusicPlayerApplication.getInstance().getSharingSongUserType() == 1)
		{
			// The hosting activity must implement DeviceActionListener, or this cast throws
			// ClassCastException.
			WifiP2pDevice device = (WifiP2pDevice) getListAdapter().getItem(position);  
			((DeviceActionListener) getActivity()).showDetails(device);  
		}
	}

	/**
	 * Array adapter for ListFragment that maintains WifiP2pDevice list.
	 */
	private class WiFiPeerListAdapter extends ArrayAdapter<WifiP2pDevice> {

		private List<WifiP2pDevice> items;

		/**
		 * @param context
		 * @param textViewResourceId
		 * @param objects
		 */
		public WiFiPeerListAdapter(Context context, int textViewResourceId,
				List<WifiP2pDevice> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused when one is given, so inflation happens only for new rows.
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.send_row_devices, null);
			}
			WifiP2pDevice device = items.get(position);
			if (device != null) {
				TextView top = (TextView) v.findViewById(R.id.device_name);
				TextView bottom = (TextView) v.findViewById(R.id.device_details);
				if (top != null) {
					top.setText(device.deviceName);
				}
				if (bottom != null) {
					bottom.setText(getDeviceStatus(device.status));
					// The match is made on the display strings, ignoring case. Because this runs
					// whenever the row is drawn, showFiles is called again each time a connected
					// peer's row is redrawn.
					if (getDeviceStatus(device.status).equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().getConnected()))
					 {
						((DeviceActionListener) getActivity()).showFiles();
					}
				}
			}

			return v;

		}
	}

	/**
	 * Update UI for this device.
	 * 
	 * @param device
	 *            WifiP2pDevice object
	 */
	public void updateThisDevice(WifiP2pDevice device) {
		// mContentView must already be set by onCreateView. The name text is shown with " : "
		// appended, for example "Pixel : ".
		this.device = device;
		TextView view = (TextView) mContentView.findViewById(R.id.my_name);
		view.setText(device.deviceName + " : ");
		view = (TextView) mContentView.findViewById(R.id.my_status);
		view.setText(getDeviceStatus(device.status));
	}

	@Override
	public void onPeersAvailable(WifiP2pDeviceList peerList) {
		// The discovery dialog is closed as soon as any result arrives, even an empty one.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The list is replaced wholesale, so peers that have disappeared drop out of the list.
		peers.clear();
		peers.addAll(peerList.getDeviceList());
		((WiFiPeerListAdapter) getListAdapter()).notifyDataSetChanged();
		
		searchProgressHide();
		// With no peers, the status text becomes the devices-found string followed by the count 0.
		if (peers.size() == 0) {
			Log.d("wifidirectdemo", BeatleMusicPlayerApplication.getInstance().getDevicesFound()+" 0");
			searchProgressHide();
			deviceFoundStatusTV.setText(BeatleMusicPlayerApplication.getInstance().getDevicesFound()+" 0");
			return;
		}

	}

	/**
	 * Empties the list in place and redraws it. The static status text is left unchanged.
	 */
	public void clearPeers() {
		peers.clear();
		((WiFiPeerListAdapter) getListAdapter()).notifyDataSetChanged();
	}

	
	public void onInitiateDiscovery() {
		// The old dialog is dismissed first so that repeated calls never stack dialogs.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// The dialog is indeterminate and cancelable, with the back-to-cancel text as its title
		// and the finding-peers text as its message.
		progressDialog = ProgressDialog.show(getActivity(), BeatleMusicPlayerApplication.getInstance().getPressBackToCancel(),
				BeatleMusicPlayerApplication.getInstance().getFindingPeers(), true, true, new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {

					}
				});
	}

	/**
	 * An interface-callback for the activity to listen to fragment interaction
	 * events.
	 */
	public interface DeviceActionListener {

		/**
		 * Called from the adapter whenever a row showing a connected peer is drawn.
		 */
		void showFiles();

		/**
		 * Called from onListItemClick with the tapped peer, only for user type 1.
		 */
		void showDetails(WifiP2pDevice device);

		void cancelDisconnect();

		void connect(WifiP2pConfig config);

		void disconnect();
		
		void searchingDevices();
	}

}
