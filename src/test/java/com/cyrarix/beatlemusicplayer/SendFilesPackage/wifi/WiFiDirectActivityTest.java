package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.beans.WiFiTransferModal;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.utils.SharedPreferencesHandler;
import com.cyrarix.beatlemusicplayer.activity.DashboardActivity;
import com.cyrarix.beatlemusicplayer.start.Host;
import com.cyrarix.beatlemusicplayer.start.ShadowWifiP2pRadio;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWifiP2pRadio.class)
public class WiFiDirectActivityTest {

    final Context app = RuntimeEnvironment.getApplication();
    List<Host.Song> library;
    DashboardActivity dashboard;
    WiFiDirectActivity send;
    Intent viewer;

    /** The songs tab's navigation window, "Send Song". */
    @Before
    public void setUp() throws Exception {
        library = Host.installDevice(null);
        // The port a new process listens on. A receiver is left listening when its test ends, so
        // the tests that connect without sending songs take ports of their own.
        FileTransferService.PORT = 8888;
        dashboard = Host.openDashboard();
        Host.tapNavigation(dashboard, 7);
        send = Host.follow(dashboard, WiFiDirectActivity.class);
    }

    @Test
    public void eachSongPickedAfterConnectingToTheNearbyPhoneIsReceivedByteForByte() throws Exception {
        connect();

        Host.tapWord(send.findViewById(R.id.wifi_direct_root_ll), "Songs");
        pickAndReceive();

        File song = new File(library.get(0).path);
        File received = new File(Environment.getExternalStorageDirectory(), "Beatle Music/" + song.getName());
        assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(received.toPath()));
        assertEquals("audio/x-wav", viewer.getType());
        assertEquals(Arrays.asList("Receiving", song.getName()), Arrays.asList(text(R.id.send_flag_tv), text(R.id.song_name_tv)));
        assertEquals(0, ((ListView) send.findViewById(R.id.pending_songs_lv)).getAdapter().getCount());

        Host.tap(send.findViewById(R.id.artist_ll));
        ListView search = send.findViewById(R.id.search_songs_lv);
        Host.layout(search);
        Host.tapRow(search, Host.texts(search).indexOf(library.get(2).artist), R.id.artist_ll);
        pickAndReceive();
        File second = new File(library.get(2).path);
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(new File(received.getParentFile(), second.getName()).toPath()));
    }

    /** Receive, then a tap on the nearby phone: connected, this machine the group's owner. */
    void connect() {
        Host.tap(send.findViewById(R.id.receive_song_choice_btn));
        ListView peers = send.findViewById(android.R.id.list);
        Host.layout(peers);
        assertEquals(Arrays.asList(ShadowWifiP2pRadio.PEER_NAME, "Available"), Host.texts(peers.getChildAt(0)));
        peers.performItemClick(peers.getChildAt(0), 0, 0);
        Host.idle();
        assertEquals("Group Owner IP - 127.0.0.1", text(R.id.device_info));
    }

    /** A phone that connects and goes away without sending leaves the receiver listening again. */
    @Test
    public void aPhoneThatLeavesWithoutSendingLeavesTheReceiverListening() throws Exception {
        FileTransferService.PORT = 18890;
        connect();
        Host.idleUntil(() -> listening(18890));
        new Socket("127.0.0.1", 18890).close();
        // The receiver lets the port go before the main thread (held here) can listen again.
        for (int i = 0; i < 500 && listening(18890); i++) {
            Thread.sleep(10);
        }
        assertFalse(listening(18890));
        Host.idleUntil(() -> listening(18890));
    }

    /** A song whose connection breaks midway is not opened as received, and its dialog closes. */
    @Test
    public void aSongCutOffMidwayIsNotOpened() throws Exception {
        FileTransferService.PORT = 18891;
        connect();
        Host.idleUntil(() -> listening(18891));
        WiFiTransferModal modal = new WiFiTransferModal();
        modal.setFileName("cut.wav");
        modal.setFileLength(100000);
        try (Socket peer = new Socket("127.0.0.1", 18891)) {
            ObjectOutputStream out = new ObjectOutputStream(peer.getOutputStream());
            out.writeObject(modal);
            out.write(new byte[512]);
            out.flush();
            Host.idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
            // The connection breaks (reset), as when the phone goes out of range.
            peer.setSoLinger(true, 0);
        }
        for (int i = 0; i < 500 && listening(18891); i++) {
            Thread.sleep(10);
        }
        Host.idleUntil(() -> listening(18891));
        assertFalse(viewerOpened());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Send with no song picked sends nothing and says so. */
    @Test
    public void sendWithNoSongPickedSaysSo() {
        Host.tap(send.findViewById(R.id.send_song_choice_btn));
        Host.tap(send.findViewById(R.id.btn_send_file));
        assertEquals("No song selected", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** After the phone is turned, a song picked shows its sending dialog on the turned screen. */
    @Test
    public void afterTurningThePhoneTheSendingDialogIsOnTheNewScreen() {
        hostFor("192.168.49.1", "", "");
        ActivityController<WiFiDirectActivity> screen = ReflectionHelpers.getField(shadowOf(send), "controller");
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        send = screen.get();
        hostFor("192.168.49.1", "", "");
        Host.idle();
        assertSame(send, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
    }

    /** A search that finds no phone says none was found, with no number of the build in it. */
    @Test
    public void aSearchThatFindsNoPhoneSaysSo() {
        Host.tap(send.findViewById(R.id.receive_song_choice_btn));
        // The radio's answer with no phone in range.
        send.deviceListFragment.onPeersAvailable(new WifiP2pDeviceList());
        assertEquals("Devices found 0", text(R.id.device_found_status_tv));
    }

    /** Once the screen is closed, none of its work is left on the main thread. */
    @Test
    public void closingTheScreenStopsItsProgressUpdates() {
        send.onBackPressed();
        Host.back(send, dashboard);
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            assertNotEquals(DeviceDetailFragment.class, m.getCallback() == null ? null : m.getCallback().getClass().getEnclosingClass());
        }
    }

    /** Picks the first song of the search list once the receiving part listens, and waits until it is received and opened. */
    void pickAndReceive() throws Exception {
        Host.idleUntil(() -> listening(FileTransferService.PORT));
        viewer = null;
        Host.tapRow((ListView) send.findViewById(R.id.search_songs_lv), 0, R.id.songs_ll);
        Host.startServices();
        Host.idleUntil(() -> viewerOpened());
        Host.idleFor(100);
    }

    /**
     * Where a picked song goes: nowhere before a connection; to the group owner; once the owner has
     * learned its client's address from the handshake, to the client.
     */
    @Test
    public void aSongGoesToTheClientTheOwnerLearnedElseToTheGroupOwner() {
        assertNull(hostFor("", "", ""));
        assertEquals("Host Address not found, Please Re-Connect", ShadowToast.getTextOfLatestToast());
        assertEquals("192.168.49.1", hostFor("192.168.49.1", "", ""));
        assertEquals("192.168.49.1", hostFor("192.168.49.1", "true", ""));
        assertEquals("192.168.49.7", hostFor("192.168.49.1", "true", "192.168.49.7"));
    }

    /** The host the current song is sent to, with these addresses stored; null when none is sent. */
    String hostFor(String groupOwner, String server, String client) {
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.pref_GroupOwnerAddress), groupOwner);
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.pref_ServerBoolean), server);
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.pref_WiFiClientIp), client);
        send.deviceDetailFragment.onSongClickListener(send.deviceDetailFragment.searchSongsList.get(0));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        return started == null ? null : started.getStringExtra("go_host");
    }

    /** Whether the app has asked for a viewer (it opens a song once it has received it). */
    boolean viewerOpened() {
        Intent started;
        while ((started = shadowOf(send).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                viewer = started;
            }
        }
        return viewer != null;
    }

    String text(int id) {
        return ((TextView) send.findViewById(id)).getText().toString();
    }

    /** Whether a server socket listens on port (the receiving part opens it on its own thread). */
    static boolean listening(int port) {
        try {
            return new String(Files.readAllBytes(Paths.get("/proc/net/tcp"))).contains(String.format(":%04X 00000000:0000 0A", port))
                    || new String(Files.readAllBytes(Paths.get("/proc/net/tcp6"))).contains(String.format(":%04X 00000000000000000000000000000000:0000 0A", port));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
