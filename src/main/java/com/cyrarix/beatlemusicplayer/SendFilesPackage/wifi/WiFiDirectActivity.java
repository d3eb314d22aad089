package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.activity.BaseActivity;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;

/**
 * The song sending screen. The user first picks Send (sharing type 2) or Receive (type 1); both
 * then search for peers, and only a receiver can tap a peer to connect. Hosts DeviceListFragment
 * (a framework fragment) above DeviceDetailFragment (a support fragment) and owns the Wi-Fi Direct
 * manager and channel. Screen numbers: 1 the Send/Receive choice, 2 peers and transfer, 3 the song
 * list opened inside DeviceDetailFragment.
 */
public class WiFiDirectActivity extends BaseActivity implements DeviceListFragment.DeviceActionListener {

    private final IntentFilter intentFilter = new IntentFilter();
    private WifiP2pManager manager;
    private WifiP2pManager.Channel channel;
    private BroadcastReceiver receiver = null;
    /**
     * Read by WiFiDirectBroadcastReceiver.
     */
    DeviceListFragment deviceListFragment;
    DeviceDetailFragment deviceDetailFragment;

    LinearLayout changeBackground, sendReceiveChoiceLL;
    FrameLayout deviceListContainer, deviceDetailContainer;
    TextView sharingSongsTitleTV;
    Button sendSongBtn, receiveSongBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_direct);
        changeBackground = findViewById(R.id.wifi_direct_root_ll);
        sendReceiveChoiceLL = findViewById(R.id.send_receive_choice_ll);
        deviceListContainer = findViewById(R.id.device_list_container);
        deviceDetailContainer = findViewById(R.id.device_detail_container);
        sharingSongsTitleTV = findViewById(R.id.sharing_songs_title_tv);
        sendSongBtn = findViewById(R.id.send_song_choice_btn);
        receiveSongBtn = findViewById(R.id.receive_song_choice_btn);

        intentFilter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        intentFilter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);

        manager = (WifiP2pManager) getSystemService(Context.WIFI_P2P_SERVICE);
        channel = manager.initialize(this, getMainLooper(), null);

        // The two fragments live in different managers: DeviceListFragment is a framework
        // ListFragment, DeviceDetailFragment a support Fragment. After a restart both managers
        // restore their fragment themselves.
        if (savedInstanceState == null) {
            deviceListFragment = new DeviceListFragment();
            getFragmentManager().beginTransaction().add(R.id.device_list_container, deviceListFragment).commit();
            deviceDetailFragment = new DeviceDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.device_detail_container, deviceDetailFragment).commit();
        } else {
            deviceListFragment = (DeviceListFragment) getFragmentManager().findFragmentById(R.id.device_list_container);
            deviceDetailFragment = (DeviceDetailFragment) getSupportFragmentManager().findFragmentById(R.id.device_detail_container);
        }

        sendSongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSharing(2);
            }
        });
        receiveSongBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSharing(1);
            }
        });
        showSendReceiveChoice();
    }

    /**
     * 2 sends, 1 receives; DeviceDetailFragment shows "Sending" or "Receiving" by it, and
     * DeviceListFragment lets only type 1 tap a peer.
     */
    private void startSharing(int sharingSongUserType) {
        BeatleMusicPlayerApplication.getInstance().setSharingSongUserType(sharingSongUserType);
        BeatleMusicPlayerApplication.getInstance().setSendingScreenNum(2);
        sendReceiveChoiceLL.setVisibility(View.GONE);
        deviceListContainer.setVisibility(View.VISIBLE);
        deviceDetailContainer.setVisibility(View.VISIBLE);
        searchingDevices();
    }

    private void showSendReceiveChoice() {
        BeatleMusicPlayerApplication.getInstance().setSendingScreenNum(1);
        deviceListContainer.setVisibility(View.GONE);
        deviceDetailContainer.setVisibility(View.GONE);
        sendReceiveChoiceLL.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BackgroundUtility.isFullScreen(this, BeatleMusicPlayerApplication.getInstance().getSessionUtility().getFullScreen());
        changeBackground.setBackground(BackgroundUtility.getBackground(this));
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());
        // The fragments' views exist by now, which the receiver's calls need.
        receiver = new WiFiDirectBroadcastReceiver(manager, channel, this);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    private void setTextSize(int language) {
        sharingSongsTitleTV.setText(BeatleMusicPlayerApplication.getInstance().getSharingSongs());
        sendSongBtn.setText(BeatleMusicPlayerApplication.getInstance().getSend());
        receiveSongBtn.setText(BeatleMusicPlayerApplication.getInstance().getReceive());
    }

    /**
     * Clears the peers and the transfer screen when Wi-Fi Direct goes off or the connection ends.
     */
    public void resetData() {
        if (deviceListFragment != null) {
            deviceListFragment.clearPeers();
        }
        if (deviceDetailFragment != null) {
            deviceDetailFragment.resetViews();
        }
    }

    @Override
    public void searchingDevices() {
        deviceListFragment.onInitiateDiscovery();
        DeviceListFragment.searchProgressShow();
        manager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                // The peers come with WIFI_P2P_PEERS_CHANGED_ACTION.
            }

            @Override
            public void onFailure(int reasonCode) {
                if (deviceListFragment.progressDialog != null && deviceListFragment.progressDialog.isShowing()) {
                    deviceListFragment.progressDialog.dismiss();
                }
                DeviceListFragment.searchProgressHide();
                CommonMethods.DisplayToast(WiFiDirectActivity.this, "Discovery Failed : " + reasonCode);
            }
        });
    }

    /**
     * DeviceListFragment calls this for every row it draws with a connected peer, so it only makes
     * the transfer screen shown.
     */
    @Override
    public void showFiles() {
        View detailView = deviceDetailFragment.getView();
        if (detailView != null && detailView.getVisibility() != View.VISIBLE) {
            detailView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDetails(WifiP2pDevice device) {
        deviceDetailFragment.showDetails(device);
    }

    @Override
    public void connect(WifiP2pConfig config) {
        manager.connect(channel, config, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
                // WiFiDirectBroadcastReceiver hears when the group is up.
            }

            @Override
            public void onFailure(int reason) {
                CommonMethods.DisplayToast(WiFiDirectActivity.this, "Connect failed. Retry.");
            }
        });
    }

    @Override
    public void disconnect() {
        deviceDetailFragment.resetViews();
        manager.removeGroup(channel, new WifiP2pManager.ActionListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int reasonCode) {
                CommonMethods.e(CommonMethods.Tag, "Disconnect failed. Reason :" + reasonCode);
            }
        });
    }

    /**
     * Ends a connection, or withdraws an invitation still pending.
     */
    @Override
    public void cancelDisconnect() {
        WifiP2pDevice thisDevice = deviceListFragment.getDevice();
        if (thisDevice == null || thisDevice.status == WifiP2pDevice.CONNECTED) {
            disconnect();
        } else if (thisDevice.status == WifiP2pDevice.AVAILABLE || thisDevice.status == WifiP2pDevice.INVITED) {
            manager.cancelConnect(channel, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    CommonMethods.DisplayToast(WiFiDirectActivity.this, "Aborting connection");
                }

                @Override
                public void onFailure(int reasonCode) {
                    CommonMethods.DisplayToast(WiFiDirectActivity.this, "Connect abort request failed. Reason Code: " + reasonCode);
                }
            });
        }
    }

    /**
     * DeviceDetailFragment asks for the storage permission with this activity, so the answer
     * (code 100) arrives here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        deviceDetailFragment.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * DeviceDetailFragment's FilePicker is built with this activity, so the picked file (code
     * 7555) arrives here and not at the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deviceDetailFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back closes the song list (screen 3), then returns from the peers to the Send/Receive
     * choice (screen 2), then leaves.
     */
    @Override
    public void onBackPressed() {
        int sendingScreenNum = BeatleMusicPlayerApplication.getInstance().getSendingScreenNum();
        if (sendingScreenNum == 3) {
            deviceDetailFragment.backSearchSongsLL();
        } else if (sendingScreenNum == 2) {
            showSendReceiveChoice();
        } else {
            super.onBackPressed();
        }
    }
}
