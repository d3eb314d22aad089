/*
 * The host's Wi-Fi Direct radio (a stand-in; Robolectric's own WifiP2pManager shadow finds no peer
 * and sends no broadcast). One other phone is in range. A group formed with it is owned by this
 * machine, at 127.0.0.1, so what the app sends to the group's owner comes back to this machine over
 * the loopback. As Android's Wi-Fi Direct service does, it answers on the channel's looper and tells
 * its news by broadcast: the radio's state and this device (sticky) when the app opens a channel,
 * the peers after a discovery, the connection (sticky) on connect and on removeGroup.
 *
 * Installed with @Config(shadows = ShadowWifiP2pRadio.class). Its state belongs to one
 * WifiP2pManager, as a channel's does.
 */
package com.cyrarix.beatlemusicplayer.start;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

@Implements(WifiP2pManager.class)
public class ShadowWifiP2pRadio {

    /** The phone in range. */
    public static final String PEER_NAME = "Nearby Phone";
    public static final String PEER_ADDRESS = "02:00:00:00:00:02";
    /** This device, as the radio names it. */
    public static final String THIS_NAME = "This Phone";
    public static final String THIS_ADDRESS = "02:00:00:00:00:01";

    private Context context;
    private Handler handler;
    private boolean connected;

    @Implementation
    protected WifiP2pManager.Channel initialize(Context context, Looper looper, WifiP2pManager.ChannelListener listener) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper);
        Intent state = new Intent(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_ENABLED);
        this.context.sendStickyBroadcast(state);
        sendThisDevice();
        return ReflectionHelpers.newInstance(WifiP2pManager.Channel.class);
    }

    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        succeed(listener);
        sendPeers();
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, final WifiP2pManager.PeerListListener listener) {
        final ArrayList<WifiP2pDevice> peers = new ArrayList<>();
        peers.add(device(PEER_NAME, PEER_ADDRESS));
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPeersAvailable(new WifiP2pDeviceList(peers));
            }
        });
    }

    @Implementation
    protected void connect(WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        succeed(listener);
        connected = true;
        sendConnection();
    }

    @Implementation
    protected void cancelConnect(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        succeed(listener);
    }

    @Implementation
    protected void removeGroup(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        succeed(listener);
        connected = false;
        sendConnection();
    }

    @Implementation
    protected void requestConnectionInfo(WifiP2pManager.Channel channel, final WifiP2pManager.ConnectionInfoListener listener) {
        final WifiP2pInfo info = info();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectionInfoAvailable(info);
            }
        });
    }

    private void succeed(final WifiP2pManager.ActionListener listener) {
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess();
                }
            });
        }
    }

    /** A connection's news: the group, the peer's new status, this device's. */
    private void sendConnection() {
        context.sendStickyBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info()));
        sendPeers();
        sendThisDevice();
    }

    private void sendPeers() {
        ArrayList<WifiP2pDevice> peers = new ArrayList<>();
        peers.add(device(PEER_NAME, PEER_ADDRESS));
        context.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST, new WifiP2pDeviceList(peers)));
    }

    private void sendThisDevice() {
        context.sendStickyBroadcast(new Intent(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE, device(THIS_NAME, THIS_ADDRESS)));
    }

    private WifiP2pDevice device(String name, String address) {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = name;
        device.deviceAddress = address;
        device.status = connected ? WifiP2pDevice.CONNECTED : WifiP2pDevice.AVAILABLE;
        return device;
    }

    /** While connected, the group is formed and owned by this machine. */
    private WifiP2pInfo info() {
        WifiP2pInfo info = new WifiP2pInfo();
        if (connected) {
            info.groupFormed = true;
            info.isGroupOwner = true;
            try {
                info.groupOwnerAddress = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
            } catch (UnknownHostException e) {
                throw new AssertionError(e);
            }
        }
        return info;
    }
}
