/*
 * Shows one Wi-Fi Direct peer, connects to it, and sends or receives songs over sockets, with a
 * song browser for picking what to send. When connection info arrives, the group owner address is
 * saved in shared preferences and a FileServerAsyncTask listens on FileTransferService.PORT. A
 * client also first starts WiFiClientIPTransferService so that the owner's listener can record the
 * client's address. Sending takes the head of the application's selectedSongsList, or a picked
 * file, and hands its URI, host, port, name and length to FileTransferService. Transfer progress
 * lives in static fields (dialog, bar, fileName, Percentage, ActualFilelength). The SendingUpdate
 * runnable reads these every 100 ms to show the current song and move finished ones to the
 * completed list.
 */
package com.cyrarix.beatlemusicplayer.SendFilesPackage.wifi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.cyrarix.beatlemusicplayer.R;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.SendSongCompletedAdapter;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.SendSongPendingAdapter;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.beans.WiFiTransferModal;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.utils.PermissionsAndroid;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.utils.SharedPreferencesHandler;
import com.cyrarix.beatlemusicplayer.SendFilesPackage.utils.Utils;
import com.cyrarix.beatlemusicplayer.adapter.MyFilesFolderAdapter;
import com.cyrarix.beatlemusicplayer.adapter.SearchSongsAdapter;
import com.cyrarix.beatlemusicplayer.app.BeatleMusicPlayerApplication;
import com.cyrarix.beatlemusicplayer.listener.FilesFolderListener;
import com.cyrarix.beatlemusicplayer.listener.SearchSongsListener;
import com.cyrarix.beatlemusicplayer.model.FilesFolderModel;
import com.cyrarix.beatlemusicplayer.model.SongsModel;
import com.cyrarix.beatlemusicplayer.utility.BackgroundUtility;
import com.cyrarix.beatlemusicplayer.widget.ExpandableHeightListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that manages a particular peer and allows interaction with device
 * i.e. setting up network connection and transferring data.
 */
public class DeviceDetailFragment extends Fragment implements WifiP2pManager.ConnectionInfoListener, FilePickerCallback, SearchSongsListener, FilesFolderListener {

    public static String WiFiServerIp = "";
    /**
     * Overwritten by FileServerAsyncTask with the address of whichever peer last connected to its
     * server socket; a handshake then copies it into preferences.
     */
    public static String WiFiClientIp = "";
    public static String GroupOwnerAddress = "";
    protected static final int CHOOSE_FILE_RESULT_CODE = 20;
    /**
     * Static and shared by both directions: sendFileCode sets it to the song title, the receiver
     * to the name carried in the peer's record, and SendingUpdate shows it as the current song.
     */
    private static String fileName;
    /**
     * Folder under the external storage root where received files are written; it is created on
     * the first receive if missing.
     */
    public static String FolderName = "Beatle Music";
    @BindView(R.id.title_tv)
    TextView titleTV;
    @BindView(R.id.files_tv)
    TextView filesTV;
    @BindView(R.id.include_search_songs_ll)
    LinearLayout includeSearchSongsLL;
    @BindView(R.id.search_songs_lv)
    ExpandableHeightListView searchSongsLV;
    @BindView(R.id.files_path_tv)
    TextView filesPathTV;
    @BindView(R.id.folder_lv)
    ExpandableHeightListView folderLV;
    @BindView(R.id.folder_ll)
    LinearLayout folderLL;
    @BindView(R.id.artist_tv)
    TextView artistTV;
    /**
     * Root view inflated in onCreateView. Every findViewById in this class goes through it, so
     * showDetails, resetViews and the send paths need the view to exist first.
     */
    private View mContentView = null;
    /**
     * Set by showDetails and read by connectDevice for the peer's address.
     */
    private WifiP2pDevice device;
    /**
     * Set by onConnectionInfoAvailable; firstConnectionMessage reads the group owner address from
     * it on its worker thread.
     */
    private WifiP2pInfo info;
    /**
     * Dialog for the connection attempt only, opened by connectDevice and closed when connection
     * info arrives; transfers use the static mProgressDialog instead.
     */
    ProgressDialog progressDialog = null;
    @BindView(R.id.completed_songs_lv)
    ExpandableHeightListView completedSongsLV;
    @BindView(R.id.pending_songs_lv)
    ExpandableHeightListView pendingSongsLV;
    SendSongCompletedAdapter sendSongCompletedAdapter;
    SendSongPendingAdapter sendSongPendingAdapter;
    /**
     * Static so that the static receiver task and copy methods can reach them; they hold whatever
     * onCreateView or the first listener assigned last.
     */
    private static ProgressDialog mProgressDialog;
    private static ProgressBar mProgressBar;
    private FilePicker filePicker;
    private String pickerPath;
    /**
     * Titles appended by SendingUpdate when a transfer reaches 100 percent.
     */
    ArrayList<String> sendSongCompletedList = new ArrayList<>();
    /**
     * Refilled by sendFileCode from the songs left in selectedSongsList after the head is taken.
     */
    ArrayList<String> sendSongPendingList = new ArrayList<>();
    @BindView(R.id.current_tv)
    TextView currentTV;
    SearchSongsAdapter searchSongsAdapter;
    /**
     * Songs shown in the search list. getFiles, the tab handlers and ArtistSongsAsyncTask replace
     * its contents, and setSearchSongAdapter wraps it in a new adapter.
     */
    public List<SongsModel> searchSongsList = new ArrayList<>();
    MyFilesFolderAdapter myFilesFolderAdapter;
    /**
     * Folders shown by the folder list, rebuilt by getFiles and the two special-case navigation
     * branches.
     */
    List<FilesFolderModel> folderList = new ArrayList<>();
    /**
     * Folder currently shown in the browser, starting at the ANDROID_STORAGE environment value.
     */
    String rootDir = System.getenv("ANDROID_STORAGE");
    /**
     * Keeps the starting folder so getParentDir does not climb above it: it goes up only while
     * rootDir is longer than this value.
     */
    String isRootDir = System.getenv("ANDROID_STORAGE");
    TextView songNameTV, progressTV, sendingFlagTV;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment, which also runs SendingUpdate.
     */
    Handler songHandler = new Handler();
    /**
     * Static flag set once the handshake task has finished and cleared by resetViews; while it is
     * true, new connection info starts no second handshake.
     */
    static Boolean ClientCheck = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent; ButterKnife must bind to this view before any @BindView field
        // is used below.
        mContentView = inflater.inflate(R.layout.send_device_detail, null);
        ButterKnife.bind(this, mContentView);

        sendButtonLL = mContentView.findViewById(R.id.send_btn_ll);

        sendingSongsScrollview = mContentView.findViewById(R.id.sending_songs_scrollview);
        songNameTV = mContentView.findViewById(R.id.song_name_tv);
        progressTV = mContentView.findViewById(R.id.progress_tv);
        sendingFlagTV = mContentView.findViewById(R.id.send_flag_tv);
        // The static bar is reassigned on each view creation, so transfer code moves the bar on
        // the screen shown now.
        mProgressBar = mContentView.findViewById(R.id.progressBar);
        // A dialog kept from an earlier screen (e.g. before a rotation) belongs to its destroyed
        // activity, so it is made anew for this one, where a send or receive can show it.
        if (mProgressDialog != null) {
            mProgressDialog = new ProgressDialog(getActivity(), 3);
        }
        // Adapters must exist before the polling loop starts, since SendingUpdate notifies the
        // completed adapter.
        sendCompletedPendingListData();
        // Starts the 100 ms polling loop that mirrors transfer progress into the status views.
        songHandler.postDelayed(SendingUpdate, 100);

        // The folder adapter must exist before getFiles, which notifies it.
        myFilesFolderAdapter = new MyFilesFolderAdapter(getActivity(), folderList, this);
        folderLV.setAdapter(myFilesFolderAdapter);
        myFilesFolderAdapter.notifyDataSetChanged();
        folderLV.setExpanded(true);

        setSearchSongAdapter(0);

        // Lists the starting folder; onCurrentClick then replaces the song list with the current
        // track and hides the folder panel, so the screen opens on the current-song tab.
        getFiles(rootDir);

        onCurrentClick();

        // Fills the application's artistsList in the background if it is still empty, for the
        // artist tab.
        new GetArtistsListAsyncTask().execute();
        // Sets the title and tab labels from the application's current strings.
        setTextSize(BeatleMusicPlayerApplication.getInstance().getSessionUtility().getLanguage());

        return mContentView;
    }

    @OnClick(R.id.back_ll)
    void backSearchSongsLL() {
        includeSearchSongsLL.setVisibility(View.GONE);
        BeatleMusicPlayerApplication.getInstance().setSendingScreenNum(2);
    }

    @OnClick(R.id.song_list)
    void songList() {
        BeatleMusicPlayerApplication.getInstance().setSendingScreenNum(3);
        includeSearchSongsLL.setVisibility(View.VISIBLE);
        includeSearchSongsLL.setBackground(BackgroundUtility.getBackground(getActivity()));
    }

    @OnClick(R.id.btn_disconnect)
    void btnDisconnect() {
        ((DeviceListFragment.DeviceActionListener) getActivity()).disconnect();
    }

    @OnClick(R.id.btn_start_client)
    void btnStartClient() {

        checkExternalStoragePermission();
    }

    @OnClick(R.id.send_btn)
    void sendFile() {
        hideSendButtonLayout();
        sendFileCode();
    }

    /**
     * Static views taken from the layout in onCreateView.
     */
    private static LinearLayout sendButtonLL;
    private static ScrollView sendingSongsScrollview;

    private static void hideSendButtonLayout() {
    }

    /**
     * Sends the head of selectedSongsList and removes it, then rebuilds the pending list from what
     * remains; with no host address the head is put back. An empty list sends nothing, and the song
     * path must contain a dot for the substring call.
     */
    private void sendFileCode() {
        if (BeatleMusicPlayerApplication.getInstance().selectedSongsList.isEmpty()) {
            CommonMethods.DisplayToast(getActivity(), "No song selected");
            return;
        }

        // The head of the queue is the song sent; it is removed further down.
        File file = new File(BeatleMusicPlayerApplication.getInstance().selectedSongsList.get(0).getPath());
        String path = file.getPath();
        String Extension = path.substring(path.lastIndexOf("."));
        fileName = BeatleMusicPlayerApplication.getInstance().selectedSongsList.get(0).getTitle();

        // Static length read by copyFile to turn bytes written into a percentage.
        ActualFilelength = file.length();

        // The media store id is appended to the external audio content URI, so id 42 gives a URI
        // ending in /42; this URI, not the file path, goes to the service.
        Long tsLong = Long.valueOf(BeatleMusicPlayerApplication.getInstance().selectedSongsList.get(0).getId());
        Uri contentUri = ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/media"), tsLong);

        Uri fileUri = contentUri;
        ChosenFile file1 = new ChosenFile();
        file1.setDisplayName(file.getName());
        file1.setOriginalPath(file.getAbsolutePath());
        file1.setSize(file.length());
        file1.setQueryUri(fileUri + "");

        ActualFilelength = file1.getSize();
        // Taken off the queue before the host is checked; the branch without a group owner address
        // puts it back at index 0.
        SongsModel sentSong = BeatleMusicPlayerApplication.getInstance().selectedSongsList.remove(0);

        // With three songs queued before this call, the pending list now shows the two that
        // remain.
        sendSongPendingList.clear();
        for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().selectedSongsList.size(); i++) {
            sendSongPendingList.add(BeatleMusicPlayerApplication.getInstance().selectedSongsList.get(i).getTitle());
        }
        sendSongPendingAdapter.notifyDataSetChanged();

        TextView statusTextView = (TextView) mContentView.findViewById(R.id.status_text);
        statusTextView.setText("Sending: " + file1.getOriginalPath());
        Intent serviceIntent = new Intent(getActivity(), FileTransferService.class);
        serviceIntent.setAction("com.example.android.wifidirect.SEND_FILE");
        serviceIntent.putExtra("file_url", file1.getQueryUri());
        // Both values come from shared preferences, written by onConnectionInfoAvailable and by
        // FileServerAsyncTask on a handshake.
        String WifiClientIp = SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.pref_WiFiClientIp));
        String GroupOwnerAddress = SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.pref_GroupOwnerAddress));
        int port = -1;

        // An empty group owner address means no connection info has been saved since the last
        // resetViews.
        if (!TextUtils.isEmpty(GroupOwnerAddress) && GroupOwnerAddress.length() > 0) {
            String Server = SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.pref_ServerBoolean));
            // A device marked as server that has also stored a client address sends to that client
            // on the current static PORT.
            if (!TextUtils.isEmpty(Server) && (Server.equalsIgnoreCase("true")) && !TextUtils.isEmpty(WifiClientIp)) {
                port = FileTransferService.PORT;
                serviceIntent.putExtra("go_host", WifiClientIp);
            } else {
                FileTransferService.PORT = 8888;
                port = FileTransferService.PORT;
                serviceIntent.putExtra("go_host", GroupOwnerAddress);
                // Copies the owner address into the local so the null check below passes for this
                // route.
                WifiClientIp = GroupOwnerAddress;
            }

            serviceIntent.putExtra("go_port", FileTransferService.PORT);

            // Despite the key, the whole display name is sent, not only its extension.
            serviceIntent.putExtra("extension", (file1.getDisplayName()));
            // Length goes as a string, taken from the size set on the ChosenFile.
            serviceIntent.putExtra("filelength", String.valueOf(ActualFilelength));

            if (WifiClientIp != null && port != -1) {
                // The dialog is queued for display before the service starts so progress updates
                // have somewhere to appear.
                showprogress(BeatleMusicPlayerApplication.getInstance().getSending());
                getActivity().startService(serviceIntent);
            } else {
                CommonMethods.DisplayToast(getActivity(), "Host Address not found, Please Re-Connect");
                DismissProgressDialog();
            }
        } else {
            // Restores the head so the queue order is as before the call.
            BeatleMusicPlayerApplication.getInstance().selectedSongsList.add(0, sentSong);
            DismissProgressDialog();
            CommonMethods.DisplayToast(getActivity(), "Host Address not found, Please Re-Connect");
        }
    }


    @Override
    public void onActivityCreated(Bundle activityCreated) {
        super.onActivityCreated(activityCreated);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores pickerPath when the saved state holds the "picker_path" key.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("picker_path")) {
                pickerPath = savedInstanceState.getString("picker_path");
            }
        }
    }


    /**
     * Starts a connection to the selected peer device.
     */
    private void connectDevice() {

        // Connects only when a peer has been chosen through showDetails.
        WifiP2pConfig config = new WifiP2pConfig();
        if (config != null && (config.deviceAddress != null) && device != null) {
            config.deviceAddress = device.deviceAddress;
            // Push-button WPS setup, so no PIN is asked.
            config.wps.setup = WpsInfo.PBC;
            // Closes any earlier connecting dialog so only one is on screen.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Indeterminate and cancelable; it stays until onConnectionInfoAvailable closes it.
            progressDialog = ProgressDialog.show(getActivity(), "Press back to cancel",
                    "Connecting to :" + device.deviceAddress, true, true
                    );
            ((DeviceListFragment.DeviceActionListener) getActivity()).connect(config);
        }
    }

    @Override
    public void onError(String message) {

    }

    private void checkExternalStoragePermission() {
        // Permission requests are handled by PermissionsAndroid; a grant comes back through
        // onRequestPermissionResult.
        if (!PermissionsAndroid.getInstance().checkWriteExternalStoragePermission(getActivity())) {
            PermissionsAndroid.getInstance().requestForWriteExternalStoragePermission(getActivity());
        } else {
            pickFilesSingle();
        }
    }

    private void pickFilesSingle() {

        // The picker saves into a folder named after the app. Its result returns through
        // onActivityResult, then submit, then onFilesChosen.
        filePicker = new FilePicker(getActivity());
        filePicker.setFilePickerCallback(this);

        filePicker.setFolderName(getActivity().getString(R.string.app_name));
        filePicker.pickFile();
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled; a grant opens the picker and a denial or empty result
        // shows a toast.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFilesSingle();

                } else {
                    Utils.getInstance().showToast("Camera/Storage permission Denied");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only results for request code Picker.PICK_FILE go to the picker. Any result that is not
            // OK shows the cancel toast, whatever the request code.
            if (requestCode == Picker.PICK_FILE) {
                filePicker.submit(data);
            }
        } else {
            CommonMethods.DisplayToast(getActivity(), "Cancelled Request");
        }
    }

    @Override
    public void onConnectionInfoAvailable(final WifiP2pInfo info) {
        // Connection info ends the attempt started by connectDevice, so its dialog is closed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        this.info = info;
        // getView must be non-null, so this callback needs the fragment's view to exist.
        this.getView().setVisibility(View.VISIBLE);

        TextView view = (TextView) mContentView.findViewById(R.id.group_owner);
        view.setText(getResources().getString(R.string.group_owner_text)
                + ((info.isGroupOwner == true) ? getResources().getString(R.string.yes)
                : getResources().getString(R.string.no)));
        view = (TextView) mContentView.findViewById(R.id.device_info);
        if (info.groupOwnerAddress.getHostAddress() != null) {
            view.setText("Group Owner IP - " + info.groupOwnerAddress.getHostAddress());
        } else {
            CommonMethods.DisplayToast(getActivity(), "Host Address not found");
        }

        try {
            String hostName = info.groupOwnerAddress.getHostAddress();
            // Saved only when non-empty; sendFileCode and onFilesChosen read it to choose a host.
            if (hostName != null && !hostName.equals("")) {
                SharedPreferencesHandler.setStringValues(getActivity(), getString(R.string.pref_GroupOwnerAddress), hostName);
            }
            mContentView.findViewById(R.id.btn_start_client).setVisibility(View.VISIBLE);
            // Without storage permission no listener starts, so this device cannot receive until
            // permission is granted and info arrives again.
            if (!PermissionsAndroid.getInstance().checkWriteExternalStoragePermission(getActivity())) {
                Utils.getInstance().showToast("Please enable storage Permission from application storage option");
            } else {
                // The group owner marks itself as server in preferences and listens for both
                // handshakes and files.
                if (info.groupFormed && info.isGroupOwner) {

                    SharedPreferencesHandler.setStringValues(getActivity(), getString(R.string.pref_ServerBoolean), "true");
                    FileServerAsyncTask task = new FileServerAsyncTask(getActivity(), FileTransferService.PORT);
                    if (task != null) {
                        // From API 11 the pool executor lets the blocking listener run beside
                        // other AsyncTasks instead of waiting behind them on the serial executor.
                        if (android.os.Build.VERSION.SDK_INT >= 11) {
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
                        } else {
                            task.execute();
                        }
                    }

                } else {
                    // The client first sends its own address to the group owner
                    if (!ClientCheck) {
                        firstConnectionMessage task1 = new firstConnectionMessage(GroupOwnerAddress);
                        if (task1 != null) {
                            if (android.os.Build.VERSION.SDK_INT >= 11) {
                                task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
                            } else {
                                task1.execute();
                            }
                        }
                    }
                    FileServerAsyncTask task = new FileServerAsyncTask(getActivity(), FileTransferService.PORT);
                    if (task != null) {
                        if (android.os.Build.VERSION.SDK_INT >= 11) {
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
                        } else {
                            task.execute();
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Starts WiFiClientIPTransferService with the owner's host, the static PORT and the
     * "inetaddress" marker. FileServerAsyncTask on the owner treats a record carrying that marker
     * as a handshake. The work is only a service start, so the task returns "success" and
     * onPostExecute sets ClientCheck.
     */
    class firstConnectionMessage extends AsyncTask<String, Void, String> {
        String GroupOwnerAddress = "";

        public firstConnectionMessage(String GroupOwnerAddress) {
            this.GroupOwnerAddress = GroupOwnerAddress;
        }

        @Override
        protected String doInBackground(String... params) {
            CommonMethods.e("On first Connect", "On first Connect");
            Intent serviceIntent = new Intent(getActivity(), WiFiClientIPTransferService.class);
            serviceIntent.setAction("com.example.android.wifidirect.SEND_FILE");
            // Without a host address the service is still started, but with no host, port or
            // marker extras.
            if (info.groupOwnerAddress.getHostAddress() != null) {
                serviceIntent.putExtra("go_host",
                        info.groupOwnerAddress.getHostAddress());
                serviceIntent.putExtra("go_port",
                        FileTransferService.PORT);
                serviceIntent.putExtra("inetaddress",
                        "inetaddress");
            }
            getActivity().startService(serviceIntent);

            return "success";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The result is the literal "success" from doInBackground, so ClientCheck becomes true
            // once this task completes.
            if (result != null && result.equalsIgnoreCase("success")) {
                CommonMethods.e("On first Connect", "On first Connect sent to asynctask");
                ClientCheck = true;
            }
        }
    }

    /**
     * Updates the UI with device data
     *
     * @param device the device to be displayed
     */
    public void showDetails(WifiP2pDevice device) {
        // Picking a peer both shows its details and starts connecting to it through connectDevice.
        this.device = device;
        this.getView().setVisibility(View.VISIBLE);
        TextView view = (TextView) mContentView.findViewById(R.id.device_address);
        view.setText(device.deviceAddress);
        view = (TextView) mContentView.findViewById(R.id.device_info);
        view.setText(device.toString());
        connectDevice();

    }

    /**
     * Clears the UI fields after a disconnect or direct mode disable operation.
     */
    public void resetViews() {
        TextView view = (TextView) mContentView.findViewById(R.id.device_address);
        view.setText(R.string.empty);
        view = (TextView) mContentView.findViewById(R.id.device_info);
        view.setText(R.string.empty);
        view = (TextView) mContentView.findViewById(R.id.group_owner);
        view.setText(R.string.empty);
        view = (TextView) mContentView.findViewById(R.id.status_text);
        view.setText(R.string.empty);
        mContentView.findViewById(R.id.btn_start_client).setVisibility(View.GONE);
        this.getView().setVisibility(View.GONE);
        // Clearing these three preferences makes later sends show the re-connect toast until new
        // connection info is saved.
        SharedPreferencesHandler.setStringValues(getActivity(), getString(R.string.pref_GroupOwnerAddress), "");
        SharedPreferencesHandler.setStringValues(getActivity(), getString(R.string.pref_ServerBoolean), "");
        SharedPreferencesHandler.setStringValues(getActivity(), getString(R.string.pref_WiFiClientIp), "");
        // Lets the next connection send the client handshake again.
        ClientCheck = false;
    }


    /**
     * Static percentage written by copyFile; copyRecievedFile keeps its own local count instead.
     */
    static int Percentage;
    /**
     * Size of the file being sent, set by sendFileCode or onFilesChosen before the service starts;
     * zero skips the percentage step in copyFile.
     */
    static long ActualFilelength;

    @Override
    public void onFilesChosen(List<ChosenFile> files) {
        // Only the first chosen file is sent; the selected-songs queue is not touched on this
        // path.
        ChosenFile file1 = files.get(0);
        String filePath = files.get(0).getDisplayName();
        int i = filePath.lastIndexOf('.');

        ActualFilelength = file1.getSize();


        TextView statusTextView = (TextView) mContentView.findViewById(R.id.status_text);
        statusTextView.setText("Sending: " + file1.getOriginalPath());
        Intent serviceIntent = new Intent(getActivity(), FileTransferService.class);
        serviceIntent.setAction("com.example.android.wifidirect.SEND_FILE");
        serviceIntent.putExtra("file_url", file1.getQueryUri());
        String WifiClientIp = SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.pref_WiFiClientIp));
        String GroupOwnerAddress = SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.pref_GroupOwnerAddress));
        int port = -1;
        // Host and port are chosen as in sendFileCode: the stored client address for a server with
        // a handshake, otherwise the group owner on 8888.
        if (!TextUtils.isEmpty(GroupOwnerAddress) && GroupOwnerAddress.length() > 0) {
            String Server = SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.pref_ServerBoolean));
            if (!TextUtils.isEmpty(Server) && (Server.equalsIgnoreCase("true")) && !TextUtils.isEmpty(WifiClientIp)) {
                port = FileTransferService.PORT;
                serviceIntent.putExtra("go_host", WifiClientIp);
            } else {
                FileTransferService.PORT = 8888;
                port = FileTransferService.PORT;
                serviceIntent.putExtra("go_host", GroupOwnerAddress);
                WifiClientIp = GroupOwnerAddress;
            }

            serviceIntent.putExtra("go_port", FileTransferService.PORT);

            serviceIntent.putExtra("extension", (file1.getDisplayName()));
            serviceIntent.putExtra("filelength", String.valueOf(ActualFilelength));

            if (WifiClientIp != null && port != -1) {
                showprogress(BeatleMusicPlayerApplication.getInstance().getSending());
                getActivity().startService(serviceIntent);
            } else {
                CommonMethods.DisplayToast(getActivity(), "Host Address not found, Please Re-Connect");
                DismissProgressDialog();
            }
        } else {
            DismissProgressDialog();
            CommonMethods.DisplayToast(getActivity(), "Host Address not found, Please Re-Connect");
        }
    }

    /**
     * Static, so it keeps no reference to the fragment and works through the context and static
     * fields. One task serves one connection: it binds PORT, accepts a single peer, reads a
     * WiFiTransferModal record, and then either stores the peer's address (handshake) or copies
     * the bytes that follow into a file. onPostExecute then starts a fresh task for the next
     * connection.
     */
    public static class FileServerAsyncTask extends AsyncTask<String, String, String> {

        private Context mFilecontext;
        private String Extension;
        private long ReceivedFileLength;
        private File EncryptedFile;
        /**
         * Copy of the port given at construction, so a later change to FileTransferService.PORT
         * affects only listeners created afterwards.
         */
        private int PORT;
        private String Key;

        public FileServerAsyncTask(Context context, int PORT) {
            // The static handler is recreated on the constructing thread. The shown callers build
            // tasks on the main thread, so the dialog runnables posted to it run there.
            handler = new Handler();
            this.mFilecontext = context;
            this.PORT = PORT;
            // The dialog is static and created once, with the first context given. Every later
            // task and every send reuses it, until a new screen makes it anew in onCreateView.
            if (mProgressDialog == null) {
                // Created with the context passed in; the listener restarted from onPostExecute
                // passes the same context.
                mProgressDialog = new ProgressDialog(mFilecontext, 3);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                CommonMethods.e("File Async task port", "File Async task port-> " + PORT);
                ServerSocket serverSocket = new ServerSocket();
                // Reuse lets the next listener bind the same port soon after this one closes it,
                // even while the old connection is still in its closing wait.
                serverSocket.setReuseAddress(true);
                // Binds on all local interfaces.
                SocketAddress sockaddr = new InetSocketAddress(PORT);
                serverSocket.bind(sockaddr);
                Log.d(CommonMethods.Tag, "Server: Socket opened");
                // Blocks this worker thread until a peer connects; there is no timeout.
                Socket client = serverSocket.accept();
                Utils.d("Client's InetAddresssss  ", "" + client.getInetAddress());
                WiFiClientIp = client.getInetAddress().getHostAddress();

                try {
                    // resolveClass runs for each class named in the stream, so any class not
                    // accepted by isTransferClass ends the read with InvalidClassException, which
                    // the general catch turns into an empty result.
                    final ObjectInputStream ois = new ObjectInputStream(client.getInputStream()) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            if (!isTransferClass(desc.getName())) {
                                throw new InvalidClassException(desc.getName(), "Unexpected class in transfer stream");
                            }
                            return super.resolveClass(desc);
                        }
                    };
                    // A first object of another accepted type fails this cast, which also ends in
                    // the general catch and an empty result.
                    WiFiTransferModal modal = (WiFiTransferModal) ois.readObject();
                    if (modal != null) {
                        String inetAddress = modal.getInetAddress();
                        // The "inetaddress" marker, compared ignoring case, marks a handshake
                        // rather than a song.
                        if (inetAddress != null && inetAddress.equalsIgnoreCase("inetaddress")) {
                            CommonMethods.e("File Async Group Client Ip", "port-> " + WiFiClientIp);
                            SharedPreferencesHandler.setStringValues(mFilecontext, mFilecontext.getString(R.string.pref_WiFiClientIp), WiFiClientIp);
                            CommonMethods.e("File Async Group Client Ip from SHAREDPrefrence", "port-> " + SharedPreferencesHandler.getStringValues(mFilecontext, mFilecontext.getString(R.string.pref_WiFiClientIp)));

                            // Also marks this device as server, so its sends go to the stored
                            // client address.
                            SharedPreferencesHandler.setStringValues(mFilecontext, mFilecontext.getString(R.string.pref_ServerBoolean), "true");
                            ois.close();
                            serverSocket.close();
                            // "Demo" tells onPostExecute that no file came to open, so it must
                            // stay in step with the check there.
                            return "Demo";
                        } else {

                            // Dialog and bar are prepared on the main thread through the handler,
                            // since this code runs on the worker thread.
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    mProgressDialog.setMessage(BeatleMusicPlayerApplication.getInstance().getReceiving());
                                    mProgressDialog.setIndeterminate(false);
                                    mProgressDialog.setMax(100);
                                    mProgressDialog.setProgress(0
                                    );
                                    mProgressDialog.setProgressNumberFormat(null);
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                    mProgressDialog.show();
                                    hideSendButtonLayout();
                                    mProgressBar.setMax(100);
                                    mProgressBar.setProgress(0);
                                }
                            };
                            handler.post(runnable);

                            Utils.d("FileName got from socket on other side->>> ", modal.getFileName());

                        }

                        // Keep only the last path segment so the peer cannot write outside the folder
                        String receivedName = modal.getFileName() != null ? new File(modal.getFileName()).getName() : null;
                        // The file goes to FolderName under the external storage root, named by
                        // the stripped name.
                        File file_temp = new File(Environment.getExternalStorageDirectory() + "/" + FolderName + "/" + receivedName);
                        File file = new File(file_temp.getParent());
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        // Does nothing when the file already exists; the FileOutputStream below
                        // truncates it, so a same-named earlier song is replaced.
                        file_temp.createNewFile();

                        // Length announced by the sender; it drives the receive percentage.
                        ReceivedFileLength = modal.getFileLength();
                        // The song bytes follow the record on the same socket stream.
                        final InputStream inputstream = client.getInputStream();
                        // Keeps the name as received, not stripped, for SendingUpdate to show.
                        fileName = modal.getFileName();
                        // Copies until the peer closes its side, not until the announced length is
                        // reached.
                        if (!copyRecievedFile(inputstream, new FileOutputStream(file_temp), ReceivedFileLength)) {
                            return "";
                        }
                        ois.close();
                        serverSocket.close();
                        Extension = modal.getFileName();
                        EncryptedFile = file_temp;
                        // A non-empty path that is not "Demo" makes onPostExecute open the
                        // received file.
                        return file_temp.getAbsolutePath();
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // However the connection ended, it and the port are let go, so the next
                    // listener can bind the port.
                    client.close();
                    serverSocket.close();
                }
            } catch (IOException e) {
                Log.e("wifidirectdemo", e.getMessage());
                return null;
            }
            // Reached when an exception inside the connection was caught and logged.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                // A null result means the socket could not be opened, and nothing happens. "Demo"
                // means a handshake arrived, and "" that nothing was received (the peer's record
                // could not be read, or the copy failed). Any other value goes to openFile as a
                // path. After each of these, a new listener is started on the same port for the
                // next song.
                if (!TextUtils.isEmpty(result) && !result.equalsIgnoreCase("Demo")) {
                    openFile(result, mFilecontext);
                }
                // The new listener uses the static PORT as it is now, which sendFileCode or
                // onFilesChosen may have set to 8888.
                FileServerAsyncTask task = new FileServerAsyncTask(mFilecontext, FileTransferService.PORT);
                if (task != null) {
                    if (android.os.Build.VERSION.SDK_INT >= 11) {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
                    } else {
                        task.execute();
                    }
                }
            }

        }

        @Override
        protected void onPreExecute() {
            // The constructor has already created the dialog, so this runs only if it was cleared
            // in between.
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mFilecontext);

            }
        }

        /**
         * Accepts the record class, the boxed primitive types with String and Number, and names of
         * length two starting with '[', which are one-dimensional primitive arrays such as "[B"
         * for byte[].
         */
        private static boolean isTransferClass(String name) {
            if (name.equals(WiFiTransferModal.class.getName())) {
                return true;
            }
            if (name.length() == 2 && name.charAt(0) == '[') {
                return true;
            }
            switch (name) {
                case "java.lang.String":
                case "java.lang.Number":
                case "java.lang.Long":
                case "java.lang.Integer":
                case "java.lang.Short":
                case "java.lang.Byte":
                case "java.lang.Double":
                case "java.lang.Float":
                case "java.lang.Boolean":
                case "java.lang.Character":
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Copies in 512-byte chunks and updates the static Percentage from ActualFilelength; with a
     * length of 4096, after 1024 bytes Percentage is 25 and the dialog and bar show 25.
     */
    public static boolean copyFile(InputStream inputStream, OutputStream out) {
        byte buf[] = new byte[512];
        int len;
        if (buf == null) {
            return false;
        }

        long TotalRead = 0;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                out.write(buf, 0, len);
                TotalRead += len;
                try {
                    // A zero length leaves Percentage at its last value, avoiding division by
                    // zero.
                    if (ActualFilelength > 0) {
                        Percentage = (int) ((TotalRead * 100) / ActualFilelength);
                    }
                    mProgressDialog.setProgress(Percentage);
                    mProgressBar.setProgress(Percentage);
                } catch (Exception e) {
                    e.printStackTrace();
                    Percentage = 0;
                    ActualFilelength = 0;
                }
            }


            // The dialog is closed after the last chunk, before the streams are closed.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            out.close();
            inputStream.close();

        } catch (IOException e) {
            Log.d("wifidirectdemo", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Receiving counterpart of copyFile, with the same 512-byte chunks and percentage. A failed
     * chunk write ends the copy as a failed read does: the dialog is closed, out is closed and the
     * method returns false. The percentage is local, so it starts at 0 on every call.
     */
    public static boolean copyRecievedFile(InputStream inputStream, OutputStream out, Long fileLength) {
        byte buf[] = new byte[512];
        int len;

        long TotalRead = 0;
        int Percentage = 0;
        try {
            // With a length of 2048, after three chunks (1536 bytes) Percentage is 75.
            while ((len = inputStream.read(buf)) != -1) {
                try {
                    out.write(buf, 0, len);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                TotalRead += len;
                try {
                    if (fileLength > 0) {
                        Percentage = (int) ((TotalRead * 100) / fileLength);
                    }
                    mProgressDialog.setProgress(Percentage);
                    mProgressBar.setProgress(Percentage);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }

            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            out.close();
            inputStream.close();
        } catch (IOException e) {
            Log.d("wifidirectdemo", e.toString());
            // Clears the shared dialog, then closes the output so the partial file is not left
            // open.
            DismissProgressDialog();
            try {
                out.close();
            } catch (IOException closeError) {
                Log.d("wifidirectdemo", closeError.toString());
            }
            return false;
        }
        return true;
    }


    /**
     * Static handler recreated by each FileServerAsyncTask constructor; receive-side dialog
     * updates are posted to it.
     */
    static Handler handler;

    /**
     * Opens a received file with ACTION_VIEW and grants read and write access to the URI.
     */
    public static void openFile(String fileUrl, Context context) {
        Uri uri = Uri.parse(fileUrl);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri fileProviderUri;
        if (Build.VERSION.SDK_INT >= 24) {
            fileProviderUri = FileProvider.getUriForFile(context, "com.cyrarix.beatlemusicplayer.provider", new File(fileUrl));
        } else {
            fileProviderUri = Uri.parse("file://" + uri.getPath());
        }


        // The type comes from the first substring found anywhere in the path, in this order: a
        // file named mix.docs.mp3 contains ".doc" and is opened as a Word document.
        if (fileUrl.toString().contains(".doc") || fileUrl.toString().contains(".docx")) {
            // Word document
            intent.setDataAndType(fileProviderUri, "application/msword");
        } else if (fileUrl.toString().contains(".pdf")) {
            // PDF file
            intent.setDataAndType(fileProviderUri, "application/pdf");
        } else if (fileUrl.toString().contains(".ppt") || fileUrl.toString().contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(fileProviderUri, "application/vnd.ms-powerpoint");
        } else if (fileUrl.toString().contains(".xls") || fileUrl.toString().contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(fileProviderUri, "application/vnd.ms-excel");
        } else if (fileUrl.toString().contains(".zip") || fileUrl.toString().contains(".rar")) {
            // ZIP/RAR archive
            intent.setDataAndType(fileProviderUri, fileUrl.toString().contains(".zip") ? "application/zip" : "application/x-rar-compressed");
        } else if (fileUrl.toString().contains(".rtf")) {
            // RTF file
            intent.setDataAndType(fileProviderUri, "application/rtf");
        } else if (fileUrl.toString().contains(".wav") || fileUrl.toString().contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(fileProviderUri, "audio/x-wav");
        } else if (fileUrl.toString().contains(".gif")) {
            // GIF file
            intent.setDataAndType(fileProviderUri, "image/gif");
        } else if (fileUrl.toString().contains(".jpg") || fileUrl.toString().contains(".jpeg") || fileUrl.toString().contains(".png")) {
            // Image files
            intent.setDataAndType(fileProviderUri, "image/*");
        } else if (fileUrl.toString().contains(".txt")) {
            // Text file
            intent.setDataAndType(fileProviderUri, "text/plain");
        } else if (fileUrl.toString().contains(".3gp") || fileUrl.toString().contains(".mpg") || fileUrl.toString().contains(".mpeg") || fileUrl.toString().contains(".mpe") || fileUrl.toString().contains(".mp4") || fileUrl.toString().contains(".avi")) {
            // Video files
            intent.setDataAndType(fileProviderUri, "video/*");
        } else {
            // Any other name is opened with a wildcard type and the chooser picks a viewer.
            intent.setDataAndType(fileProviderUri, "*/*");
        }

        context.startActivity(intent);
    }

    public void showprogress(String task) {
        // Creates the shared dialog here if neither onCreateView nor a listener has done so yet.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity(), 3);
        }
        // Configured and shown on a posted runnable on the calling thread's looper, the main
        // thread when reached from the send paths.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mProgressDialog.setMessage(task);
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                // Not cancelable, so Back does not hide it while a send runs; copyFile or a later
                // dismiss closes it.
                mProgressDialog.setCancelable(false);
                mProgressDialog.setProgressNumberFormat(null);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.show();
                // The bar's range matches the 0 to 100 percentages set by the copy methods.
                DeviceDetailFragment.mProgressBar.setMax(100);
            }
        });
    }


    /**
     * Static so the copy methods and the host checks can close the shared dialog; any exception
     * from dismissing is logged.
     */
    public static void DismissProgressDialog() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the application's artistsList once, with one entry per artist name compared ignoring
     * case, copied from the first song found with that name.
     */
    private class GetArtistsListAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A non-empty list means it was built earlier, so nothing is done.
            if (BeatleMusicPlayerApplication.getInstance().artistsList.size() == 0) {
                for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {
                    boolean isArtistIdAvailable = false;
                    // The first song always goes straight in; later songs are added only if no
                    // entry has their artist yet. Songs by "A", "a" and "B" give two entries, "A"
                    // and "B".
                    if (BeatleMusicPlayerApplication.getInstance().artistsList.size() > 0) {
                        for (int j = 0; j < BeatleMusicPlayerApplication.getInstance().artistsList.size(); j++) {
                            if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist().equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().artistsList.get(j).getArtist())) {
                                isArtistIdAvailable = true;
                                break;
                            }
                        }

                        if (!isArtistIdAvailable) {
                            // The copy uses an empty first argument and 0 for the two counters;
                            // other fields come from the song.
                            SongsModel songsObject = new SongsModel("", BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(), 0, 0, BeatleMusicPlayerApplication.getInstance().songList.get(i).getId()
                            );
                            BeatleMusicPlayerApplication.getInstance().artistsList.add(songsObject);
                        }
                    } else {
                        SongsModel songsObject = new SongsModel("", BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(),
                                BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(), 0, 0, BeatleMusicPlayerApplication.getInstance().songList.get(i).getId()
                        );
                        BeatleMusicPlayerApplication.getInstance().artistsList.add(songsObject);
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The SendingUpdate loop started in onCreateView ends with the views it updates.
        songHandler.removeCallbacks(SendingUpdate);
    }

    /**
     * The adapters wrap the fragment's own lists, so later changes to those lists need only
     * notifyDataSetChanged.
     */
    private void sendCompletedPendingListData() {
        sendSongCompletedAdapter = new SendSongCompletedAdapter(getActivity(), sendSongCompletedList);
        completedSongsLV.setAdapter(sendSongCompletedAdapter);
        sendSongCompletedAdapter.notifyDataSetChanged();
        completedSongsLV.setExpanded(true);

        sendSongPendingAdapter = new SendSongPendingAdapter(getActivity(), sendSongPendingList);
        pendingSongsLV.setAdapter(sendSongPendingAdapter);
        sendSongPendingAdapter.notifyDataSetChanged();
        pendingSongsLV.setExpanded(true);
    }

    /**
     * Runs every 100 ms on songHandler and does nothing until the shared dialog exists.
     */
    private Runnable SendingUpdate = new Runnable() {
        @Override
        public void run() {
            if (mProgressDialog != null) {
                // User type 2 shows the sending label and type 1 the receiving label; any other
                // type leaves the label as it was.
                if (BeatleMusicPlayerApplication.getInstance().getSharingSongUserType() == 2) {
                    sendingFlagTV.setText(R.string.sending);
                } else if (BeatleMusicPlayerApplication.getInstance().getSharingSongUserType() == 1) {
                    sendingFlagTV.setText(R.string.receiving);
                }
                songNameTV.setText(fileName);
                progressTV.setText(mProgressBar.getProgress() + "%");
                // Reaching 100 adds the shown name to the completed list and resets the bar to 0,
                // so one finished transfer is counted once even though the loop keeps running.
                if (mProgressBar.getProgress() == 100) {

                    sendSongCompletedList.add(songNameTV.getText().toString());
                    sendSongCompletedAdapter.notifyDataSetChanged();
                    mProgressBar.setProgress(0);
                    if (BeatleMusicPlayerApplication.getInstance().getSharingSongUserType() == 2) {
                        BeatleMusicPlayerApplication.getInstance().selectedSongsList.size();
                    }

                }
            }

            // The runnable reposts itself every time, so it stops only when removed from
            // songHandler, as onDestroyView does.
            songHandler.postDelayed(this, 100);
        }
    };

    /**
     * A new adapter is built on every call over searchSongsList and artistsList; the artist tab
     * passes type 1 and the other callers pass 0.
     */
    private void setSearchSongAdapter(int searchSongType) {
        searchSongsAdapter = new SearchSongsAdapter(getActivity(), searchSongsList, BeatleMusicPlayerApplication.getInstance().artistsList, this, searchSongType);
        searchSongsLV.setAdapter(searchSongsAdapter);
        searchSongsAdapter.notifyDataSetChanged();
        searchSongsLV.setExpanded(true);
    }

    @OnClick(R.id.up_iv)
    protected void getParentDir() {

        // At the start folder or above it, nothing happens.
        if (rootDir.length() > isRootDir.length()) {
            // /storage/emulated is not listed; a single entry "0" pointing at /storage/emulated/0
            // is shown instead, and the song list is left as it was.
            if (rootDir.equalsIgnoreCase("/storage/emulated/0")) {
                folderList.clear();
                filesPathTV.setText("/storage/emulated/");
                rootDir = "/storage/emulated";
                FilesFolderModel  model = new FilesFolderModel();
                model.setName("0");
                model.setPath("/storage/emulated/0");
                folderList.add(model);
                myFilesFolderAdapter.notifyDataSetChanged();
            } else {
                File file = new File(rootDir);
                // Climbs one level, so with a start of /storage, /storage/emulated/0/Music becomes
                // /storage/emulated/0 and is listed.
                File parentDirectory = new File(file.getAbsolutePath());
                String path = parentDirectory.getParent();

                rootDir = path;
                getFiles(rootDir);
            }
        }
    }

    @Override
    public void onFolderClick(int position, FilesFolderModel model) {
        // Choosing /storage/emulated gets the same single "0" entry as getParentDir; any other
        // folder is listed by getFiles.
        if (model.getPath().equalsIgnoreCase("/storage/emulated")) {
            folderList.clear();
            filesPathTV.setText("/storage/emulated/");
            rootDir = "/storage/emulated";
            FilesFolderModel  sdFolderModel = new FilesFolderModel();
            sdFolderModel.setName("0");
            sdFolderModel.setPath("/storage/emulated/0");
            folderList.add(sdFolderModel);
            myFilesFolderAdapter.notifyDataSetChanged();
        } else {
            rootDir = model.getPath();
            getFiles(rootDir);
        }

    }

    /**
     * Lists a folder, keeping only subfolders that hold known songs and files that are known
     * songs, matched by the song path containing the canonical path.
     */
    private void getFiles(String path) {
        filesPathTV.setText(path + "/");
        folderList.clear();
        searchSongsList.clear();
        File dir = new File(path);
        try {
            for (File f : dir.listFiles()) {

                if (f.isDirectory()) {

                    for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {
                        // /storage/emulated/0/Music is listed as a folder when some song path is
                        // /storage/emulated/0/Music/a.mp3.
                        if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath().contains(f.getCanonicalPath())) {
                            FilesFolderModel model = new FilesFolderModel();
                            model.setName(f.getName());
                            model.setPath(f.getCanonicalPath());
                            folderList.add(model);
                            myFilesFolderAdapter.notifyDataSetChanged();
                            // Stops at the first matching song, so a folder appears once however
                            // many songs it holds.
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {
                        if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath().contains(f.getCanonicalPath())) {

                            // The copy uses an empty first argument and 0 for the two counters, as
                            // in GetArtistsListAsyncTask.
                            SongsModel model = new SongsModel("", BeatleMusicPlayerApplication.getInstance().songList.get(i).getTitle(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getPath(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getSize(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getAlbum_id(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getDuration(),
                                    BeatleMusicPlayerApplication.getInstance().songList.get(i).getDate(), BeatleMusicPlayerApplication.getInstance().songList.get(i).getTrack(), 0, 0, BeatleMusicPlayerApplication.getInstance().songList.get(i).getId());
                            searchSongsList.add(model);
                            setSearchSongAdapter(0);
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Final refresh for the case where no entry matched and the lists were left empty.
        myFilesFolderAdapter.notifyDataSetChanged();
        setSearchSongAdapter(0);
    }

    @OnClick(R.id.files_tv)
    void onFilesClick() {
        // Shows the folder panel, highlights the files tab and relists the current folder.
        filesTV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        artistTV.setTextColor(getResources().getColor(R.color.colorWhite));

        currentTV.setTextColor(getResources().getColor(R.color.colorWhite));
        folderLL.setVisibility(View.VISIBLE);
        getFiles(rootDir);


    }

    @OnClick(R.id.artist_tv)
    void onArtistClick() {
        folderLL.setVisibility(View.GONE);
        filesTV.setTextColor(getResources().getColor(R.color.colorWhite));
        artistTV.setTextColor(getResources().getColor(R.color.colorSkyBlue));

        currentTV.setTextColor(getResources().getColor(R.color.colorWhite));
        // The artist tab clears the song list and uses adapter type 1.
        searchSongsList.clear();
        setSearchSongAdapter(1);
    }

    @OnClick(R.id.current_tv)
    void onCurrentClick() {
        folderLL.setVisibility(View.GONE);
        filesTV.setTextColor(getResources().getColor(R.color.colorWhite));
        artistTV.setTextColor(getResources().getColor(R.color.colorWhite));
        currentTV.setTextColor(getResources().getColor(R.color.colorSkyBlue));
        searchSongsList.clear();
        // Shows only the song at playSongPosition in the playlist; an empty or missing playlist
        // leaves the list empty.
        if (BeatleMusicPlayerApplication.getInstance().playList != null && BeatleMusicPlayerApplication.getInstance().playList.size() > 0)
            searchSongsList.add(BeatleMusicPlayerApplication.getInstance().playList.get(BeatleMusicPlayerApplication.getInstance().playSongPosition));
        setSearchSongAdapter(0);
    }

    @Override
    public void onArtistClick(int position) {
        // The position indexes the application's artistsList; the matching songs are gathered off
        // the main thread.
        new ArtistSongsAsyncTask(position).execute();
    }

    @Override
    public void onSongClickListener(SongsModel songsModel) {
        // The tapped song goes to the front of the queue unless a queued song has the same path,
        // compared ignoring case.
        boolean isAvailable = false;

        if (BeatleMusicPlayerApplication.getInstance().selectedSongsList.size() > 0) {
            for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().selectedSongsList.size(); i++) {
                if (BeatleMusicPlayerApplication.getInstance().selectedSongsList.get(i).getPath().equalsIgnoreCase(songsModel.getPath())) {
                    isAvailable = true;
                    break;
                }
            }
        }
        if (!isAvailable) {
            BeatleMusicPlayerApplication.getInstance().selectedSongsList.add(0, songsModel);
        }
        // Sends the head: with queue [B, C] and a tap on C, nothing is added and B is sent.
        sendFileCode();
    }

    private class ArtistSongsAsyncTask extends AsyncTask<Void, Void, Void> {
        int artistPosition;
        List<SongsModel> artistSongsList = new ArrayList<>();

        public ArtistSongsAsyncTask(int artistPosition) {
            this.artistPosition = artistPosition;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The artist's songs are gathered in a list of the task's own on the worker thread.
            // searchSongsList, which the adapter shows, is refilled from it and the adapter
            // rebuilt only in onPostExecute, on the main thread.
            for (int i = 0; i < BeatleMusicPlayerApplication.getInstance().songList.size(); i++) {
                // Songs match the chosen artist by name, ignoring case.
                if (BeatleMusicPlayerApplication.getInstance().songList.get(i).getArtist().equalsIgnoreCase(BeatleMusicPlayerApplication.getInstance().artistsList.get(artistPosition).getArtist())) {
                    artistSongsList.add(BeatleMusicPlayerApplication.getInstance().songList.get(i));
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            searchSongsList.clear();
            searchSongsList.addAll(artistSongsList);
            setSearchSongAdapter(0);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * The argument does not change the text; all four labels come from the application's strings.
     */
    public void setTextSize(int textSize) {
        titleTV.setText(BeatleMusicPlayerApplication.getInstance().getSharingSongs());
        filesTV.setText(BeatleMusicPlayerApplication.getInstance().getFiles());
        artistTV.setText(BeatleMusicPlayerApplication.getInstance().getArtists());
        currentTV.setText(BeatleMusicPlayerApplication.getInstance().getCurrent());
    }
}
