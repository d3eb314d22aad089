package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.cyrarix.beatlemusicplayer.SendFilesPackage.beans.WiFiTransferModal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends one file to a peer's FileServerAsyncTask, one connection per file: the serialized
 * WiFiTransferModal (name and length), then the file's raw bytes on the same stream until this
 * side closes it. Intents are handled one at a time on the service's worker thread.
 */
public class FileTransferService extends IntentService {

    private static final String ACTION_SEND_FILE = "com.example.android.wifidirect.SEND_FILE";
    private static final int SOCKET_TIMEOUT = 5000;

    /**
     * The port both sides listen on. It is not final: DeviceDetailFragment sets it back to 8888
     * before sending to the group owner.
     */
    public static int PORT = 8888;

    public FileTransferService() {
        super("FileTransferService");
    }

    /**
     * Extras: file_url (a content or file URI), go_host, go_port (int), extension (the file's
     * display name, sent as the name) and filelength (the length as a String).
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_SEND_FILE.equals(intent.getAction())) {
            return;
        }
        String fileUri = intent.getStringExtra("file_url");
        String host = intent.getStringExtra("go_host");
        int port = intent.getIntExtra("go_port", PORT);
        String fileName = intent.getStringExtra("extension");
        String fileLength = intent.getStringExtra("filelength");

        Socket socket = new Socket();
        InputStream inputStream = null;
        boolean sent = false;
        try {
            // The file is opened before connecting, so a file that cannot be read costs the peer
            // no connection: its listener serves exactly one.
            inputStream = getContentResolver().openInputStream(Uri.parse(fileUri));
            CommonMethods.e(CommonMethods.Tag, "Opening client socket - " + host + ":" + port);
            socket.connect(new InetSocketAddress(host, port), SOCKET_TIMEOUT);

            WiFiTransferModal modal = new WiFiTransferModal();
            modal.setFileName(fileName);
            modal.setFileLength(Long.parseLong(fileLength));

            OutputStream stream = socket.getOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(stream);
            oos.writeObject(modal);
            // Everything the object stream holds must be on the wire before the raw bytes, which
            // go on the socket's own stream, not through the object stream. oos is not closed
            // here, as that would close the socket.
            oos.flush();
            // copyFile closes both streams when it has copied everything, and the peer reads until
            // this close.
            sent = DeviceDetailFragment.copyFile(inputStream, stream);
            CommonMethods.e(CommonMethods.Tag, "Client: Data written " + sent);
        } catch (IOException e) {
            CommonMethods.e(CommonMethods.Tag, "Sending failed: " + e.getMessage());
        } finally {
            if (!sent) {
                // The sending dialog cannot be cancelled by the user, so a failed send closes it.
                DeviceDetailFragment.DismissProgressDialog();
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    CommonMethods.e(CommonMethods.Tag, e.toString());
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                CommonMethods.e(CommonMethods.Tag, e.toString());
            }
        }
    }
}
