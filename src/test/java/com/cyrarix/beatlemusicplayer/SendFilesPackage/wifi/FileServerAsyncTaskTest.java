/*
 * Tests the receiver's server task on the loopback. Each test runs the task's doInBackground on
 * its own executor thread, polls the kernel's socket tables until the port listens, and then
 * connects as a client. One test sends the handshake through WiFiClientIPTransferService and
 * checks the returned name and the stored client address and server flag. The other sends an
 * ArrayList and expects an empty result with no address stored.
 */
package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.utils.SharedPreferencesHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class FileServerAsyncTaskTest {

    /** One port a test, so that no test depends on how an earlier one left its port. */
    private static int nextPort = 18988;
    /**
     * Each instance takes the next number, so the first test gets 18988 and the next 18989.
     */
    private final int PORT = nextPort++;

    private final Context context = RuntimeEnvironment.getApplication();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Starts the receiver's server on PORT and returns once it is listening. */
    private Future<String> startServer() throws Exception {
        final DeviceDetailFragment.FileServerAsyncTask task = new DeviceDetailFragment.FileServerAsyncTask(context, PORT);
        // doInBackground is called directly rather than through execute, so its return value
        // arrives through the Future.
        Future<String> result = executor.submit(() -> task.doInBackground());
        // Matches a local port written as four upper-case hex digits, any remote address, remote
        // port 0000 and state 0A (listening). For example, 18988 gives ":4A2C".
        Pattern listening = Pattern.compile(String.format(":%04X [0-9A-F]+:0000 0A", PORT));
        // Polls up to 500 times at 10 ms each, about five seconds, checking both IPv6 and IPv4
        // tables.
        for (int i = 0; i < 500; i++) {
            if (listening.matcher(new String(Files.readAllBytes(Paths.get("/proc/net/tcp6")))).find()
                    || listening.matcher(new String(Files.readAllBytes(Paths.get("/proc/net/tcp")))).find()) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("server did not start listening");
    }

    @Test
    public void theClientsHandshakeRecordIsAcceptedAndItsAddressStored() throws Exception {
        Future<String> result = startServer();

        Intent intent = new Intent(context, WiFiClientIPTransferService.class)
                .putExtra("go_host", "127.0.0.1")
                .putExtra("go_port", PORT)
                .putExtra("inetaddress", "inetaddress");
        // Runs the service's work on the test thread; it connects to the server and sends the
        // handshake.
        Robolectric.buildIntentService(WiFiClientIPTransferService.class, intent).get().onHandleIntent(intent);

        assertEquals("Demo", result.get(10, TimeUnit.SECONDS));
        assertEquals("127.0.0.1", SharedPreferencesHandler.getStringValues(context, context.getString(R.string.pref_WiFiClientIp)));
        assertEquals("true", SharedPreferencesHandler.getStringValues(context, context.getString(R.string.pref_ServerBoolean)));
    }

    @Test
    public void anObjectThatIsNotATransferRecordIsRefused() throws Exception {
        Future<String> result = startServer();

        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            ByteArrayOutputStream record = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(record);
            out.writeObject(new ArrayList<String>());
            out.flush();
            // Sent in one write: the receiver closes the connection as soon as it refuses the class.
            socket.getOutputStream().write(record.toByteArray());
            // Waited on while the socket is still open, so the empty result comes from refusing
            // the object, not from the stream ending.
            assertEquals("", result.get(10, TimeUnit.SECONDS));
        }
        assertEquals("", SharedPreferencesHandler.getStringValues(context, context.getString(R.string.pref_WiFiClientIp)));
    }
}
