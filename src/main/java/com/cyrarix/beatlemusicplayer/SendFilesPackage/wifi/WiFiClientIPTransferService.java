package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import android.app.IntentService;
import android.content.Intent;

import com.cyrarix.beatlemusicplayer.SendFilesPackage.beans.WiFiTransferModal;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The client's handshake to the group owner: one connection carrying one WiFiTransferModal whose
 * inetAddress is the "inetaddress" extra (the marker "inetaddress") and nothing after it. The group
 * owner takes the client's address from the accepted socket, not from the message.
 */
public class WiFiClientIPTransferService extends IntentService {

    private static final int SOCKET_TIMEOUT = 5000;

    public WiFiClientIPTransferService() {
        super("WiFiClientIPTransferService");
    }

    /**
     * Extras: go_host, go_port (int) and inetaddress.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String host = intent.getStringExtra("go_host");
        int port = intent.getIntExtra("go_port", FileTransferService.PORT);
        String inetAddress = intent.getStringExtra("inetaddress");

        Socket socket = new Socket();
        try {
            CommonMethods.e(CommonMethods.Tag, "Sending client address to - " + host + ":" + port);
            socket.connect(new InetSocketAddress(host, port), SOCKET_TIMEOUT);
            WiFiTransferModal modal = new WiFiTransferModal();
            modal.setInetAddress(inetAddress);
            ObjectOutputStream oos = new ObjectOutputStream(socket.getOutputStream());
            oos.writeObject(modal);
            oos.flush();
            oos.close();
        } catch (IOException e) {
            CommonMethods.e(CommonMethods.Tag, "Client address not sent: " + e.getMessage());
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                CommonMethods.e(CommonMethods.Tag, e.toString());
            }
        }
    }
}
