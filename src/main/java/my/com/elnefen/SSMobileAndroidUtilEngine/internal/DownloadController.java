/*
 * Downloads a URL to an external storage file through the system DownloadManager and reports
 * progress, success and failure to a DownloadManagerListener. initDownloadImpl registers two
 * receivers (one through LocalBroadcastManager, one on the context) and then enqueues the request,
 * keeping the returned downloadId. A CountDownTimer polls that id every 50 ms for up to
 * timeoutMillis, rebroadcasting positive percentages locally, and checks the final status once
 * when it runs out. Success or failure, whichever receiver reports it, cancels the timer,
 * unregisters both receivers and then calls the listener, so downloadId and timer are the state
 * all these paths share.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import static my.com.elnefen.SSMobileAndroidUtilEngine.internal.StringDecoder.decode;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilAPI;
import my.com.elnefen.SSMobileAndroidUtilEngine.AndroidUtilConstant;
import my.com.elnefen.SSMobileAndroidUtilEngine.R;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.StorageUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.download.DownloadManagerListener;
import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;

public class DownloadController {

    private final Context context;
    /**
     * May stay null when the narrower constructors are used; every callback site checks for null
     * before calling it.
     */
    private DownloadManagerListener listener;

    private boolean silent = false;
    /**
     * Set by enqueue in startDownload; the completion receiver, getProgress and
     * checkDownloadStatus all match or query the download by this id.
     */
    private long downloadId;
    /**
     * Total lifetime of the polling timer in milliseconds; at a 50 ms tick this allows roughly
     * 6000 progress polls before onFinish runs.
     */
    private final long timeoutMillis = 300000; // 5 min
    private CountDownTimer timer = null;

    protected DownloadController(Context ctx) {
        this.context = ctx;
    }

    public DownloadController(Context ctx, DownloadManagerListener callbackListener, boolean isSilent) {
        this.context = ctx;
        listener = callbackListener;
        silent = isSilent;
    }


    protected DownloadController(Context ctx, DownloadManagerListener callbackListener) {
        this.context = ctx;
        listener = callbackListener;
    }

    /**
     * Receivers are registered before the request is enqueued, so a completion broadcast for a
     * very short download cannot arrive before anyone is listening.
     */
    protected void initDownloadImpl(String downloadUrl) {
        try{
            //register receivers
            registerReceivers();

            startDownload(downloadUrl);
        }catch(EngineRuntimeException e){
        }
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to -1 when the intent carries no id extra; the result is compared with
            // the stored downloadId so that completions of other downloads are ignored.
            long id = intent.getLongExtra(decode("",42), -1);
            if (downloadId == id) {
                handleSuccess();
            }
        }
    };

    /**
     * Reached from either receiver. The timer is stopped and both receivers are removed before the
     * listener is told, so no further progress polls follow the success callback.
     */
    private void handleSuccess() {
        if (timer != null) {
            timer.cancel();
        }
        unregisterReceivers();
        if (listener != null) {
            listener.onDownloadSuccess();
        }
    }
    private void notifyProgress(int progress) {
        if (null != listener) {
            listener.updateDownloadProgress(progress);
        }
    }

    //receiver for download status events sent through LocalBroadcastManager
    private BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                //get progress, status
                String eventUpdateStatus = intent.getStringExtra(decode("",89));
                // Each branch compares the status extra with a different decoded constant. Only
                // the first branch reports progress; the next two build an error and end the
                // download; the last one ends it as a success.
                if (eventUpdateStatus.equals(decode("",16))) {
                    int progress = intent.getIntExtra(decode("",37), 0);
                    AndroidUtilAPI.getLogger().debug(decode("",2) + progress + decode("",114));
                    notifyProgress(progress);
                } else if (eventUpdateStatus.equals(decode("",71))) {
                    AndroidUtilAPI.getLogger().debug(decode("",23));
                    int reason = intent.getIntExtra(decode("",46), 0);
                    // The integer reason read from the intent is passed to SSError as a string;
                    // the remaining optional fields are empty strings.
                    SSError sse = new SSError(decode("",91), SSErrorType.SSErrorTypeApplication, decode("",31), "", "", String.valueOf(reason), "");
                    notifyFailure(sse);
                } else if (eventUpdateStatus.equals(decode("",93))) {
                    AndroidUtilAPI.getLogger().debug(decode("",79));
                    int reason = intent.getIntExtra(decode("",103), 0);
                    SSError sse = new SSError(decode("",91), SSErrorType.SSErrorTypeApplication, decode("",43), "", "", String.valueOf(reason), "");
                    notifyFailure(sse);
                } else if (eventUpdateStatus.equals(decode("",126))) {
                    AndroidUtilAPI.getLogger().debug(decode("",27));
                    handleSuccess();
                }
            }
            catch(EngineRuntimeException e){
            }
        }
    };

    private void startDownload(String downloadUrl) {
        PermissionUtil.PermissionState state = PermissionUtil.check(context,decode("",50));
        // On API levels below Q, when the permission is required but not granted, the permission
        // state is broadcast and the method returns before any file work, enqueueing or timer
        // start.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && PermissionUtil.checkPermissionRequired() && state != PermissionUtil.PermissionState.GRANT) {
            try {
                PermissionHelper.broadcastPermissionResult(context, AndroidUtilConstant.PERMISSION_REQUEST_CODE_WRITE_EXTERNAL_STORAGE, state);
            }
            catch(Exception e){
            }
            return;
        }
        AndroidUtilAPI.getLogger().debug(decode("",18)+downloadUrl, new Object[0]);
        File file = StorageUtil.External.getExternalStorageFile(decode("",91),decode("",58));

        // The file is created if absent, but the delete below runs either way, so any file already
        // at this path is removed before DownloadManager writes there.
        if (!file.exists()) {
            StorageUtil.External.createFileIfNotExist(file, true);
        }

        file.delete(); //remove existing file

        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(downloadUrl));
        //setting notification type

        req.setTitle(context.getResources().getString(R.string.DOWNLOAD_MANAGER_NOTIFICATION_TITLE));
        req.setDescription(context.getResources().getString(R.string.DOWNLOAD_MANAGER_NOTIFICATION_MSG));
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        Uri destUri = Uri.fromFile(file);
        //setting destination
        req.setDestinationUri(destUri).setRequiresCharging(false);

        // Metered and roaming networks are both allowed, and charging is not required, so the
        // system does not hold the request back for network type or power state.
        req.setAllowedOverMetered(true);
        req.setAllowedOverRoaming(true);

        //download manager service query
        DownloadManager downloadReponse = (DownloadManager) context.getSystemService(decode("",24));
        // enqueue returns the id that every later query and the completion receiver rely on; it is
        // stored before the timer starts polling.
        downloadId = downloadReponse.enqueue(req);

        timer = new CountDownTimer(timeoutMillis, 50) {
            @Override
            public void onTick(long l) {
                int progress = getProgress();
                // Zero is skipped, and getProgress also returns zero when the query finds no row
                // or a column is missing, so those polls broadcast nothing.
                if (progress > 0){
                    broadcastProgress(decode("",114), progress);
                }
            }

            @Override
            public void onFinish() {
                try {
                    // Runs once, when timeoutMillis has elapsed; it only logs and may broadcast,
                    // and does not call the listener.
                    checkDownloadStatus();
                }
                catch(EngineRuntimeException e){
                }
            }
        };
        timer.start();
    }

    private void registerReceivers() {
        // The event receiver listens on the app-local LocalBroadcastManager, while the download
        // receiver is registered on the context itself.
        LocalBroadcastManager.getInstance(context).registerReceiver(eventReceiver, new IntentFilter(decode("",50)));
        context.registerReceiver(downloadReceiver, new IntentFilter(decode("",10)));
    }

    private void unregisterReceivers() {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(eventReceiver);
            context.unregisterReceiver(downloadReceiver);
        }
        catch(EngineRuntimeException e){

        }
    }

    /**
     * Mirrors handleSuccess: the timer is cancelled and the receivers are removed before the
     * listener gets the error.
     */
    private void notifyFailure(SSError error) {
        if (timer != null) {
            timer.cancel();
        }
        unregisterReceivers();
        if (listener != null) {
            listener.onDownloadFail(error);
        }
    }

    private void broadcastStatus(String status) {
        final String finalStatus = status;
        try {
            // A context that is not a ContextWrapper raises IllegalArgumentException before
            // anything is posted.
            if(!(context instanceof ContextWrapper)) {
                throw new IllegalArgumentException();
            }
            // The intent is built and sent inside the runnable passed to
            // SharedHandler.runOnUiThread, using the captured final copy of the status.
            SharedHandler.runOnUiThread(()-> {
                Intent intent = new Intent();
                intent.setAction(decode("",53));
                intent.putExtra(decode("",92), finalStatus);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            });
        }catch(EngineRuntimeException e){
        }
    }

    private void checkDownloadStatus() {
        String msg = "";
        DownloadManager cursorManager = (DownloadManager) context.getSystemService(decode("",99));
        DownloadManager.Query getData = new DownloadManager.Query().setFilterById(new long[] { downloadId });
        Cursor c = cursorManager.query(getData);
        // When no row matches downloadId, the switch is skipped and msg stays empty, so an empty
        // string is logged.
        if (c.moveToFirst()) {
            try {
                int status = c.getInt(c.getColumnIndexOrThrow(decode("",94)));
                int bytes_downloaded = c.getInt(c.getColumnIndexOrThrow(decode("",67)));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                        // For paused and failed downloads the value broadcast as progress is the
                        // raw byte count from the cursor, not a percentage; for example, 40960
                        // bytes is sent as 40960.
                        broadcastProgress(decode("",78), bytes_downloaded);
                        msg = decode("",44)+bytes_downloaded;
                        break;
                    case DownloadManager.STATUS_PENDING:
                        msg = decode("",36);
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        msg = decode("",5);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        msg = decode("",123);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        broadcastProgress(decode("",61), bytes_downloaded);
                        msg = decode("",101)+bytes_downloaded;
                        break;
                }
            } catch (IllegalArgumentException e) {

            }
        }

        AndroidUtilAPI.getLogger().debug(msg);
    }

    private void broadcastProgress(String status, int progress) {
        final String finalStatus = status;
        final int finalProgress = progress;
        try {
            if(!(context instanceof ContextWrapper)){
                throw new IllegalArgumentException();
            }

            // Same pattern as broadcastStatus, but the progress integer is added as a second
            // extra.
            SharedHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setAction(decode("",13));
                    intent.putExtra(decode("",89), finalStatus);
                    intent.putExtra(decode("",2), finalProgress);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            });

        }catch(EngineRuntimeException e){
        }
    }

    private int getProgress() {
        DownloadManager dm = (DownloadManager) context.getSystemService(decode("",40));
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(new long[] { downloadId });
        Cursor cursor = dm.query(query);
        if (cursor.moveToFirst()) {
            // Percentage of bytes downloaded
            try {
                cursor.getInt(cursor.getColumnIndexOrThrow(decode("",19)));
                long bytes_downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(decode("",37)));
                long bytes_total = cursor.getLong(cursor.getColumnIndexOrThrow(decode("",114)));
                // Multiplying by 100 before dividing keeps integer precision. For example, 512 of
                // 2048 bytes gives 51200 / 2048 = 25, and the long result is cast to int.
                return (int)(bytes_downloaded * 100L /bytes_total);
            } catch (IllegalArgumentException e) {

            }
        }
        // Reached when the query returns no row or a column lookup throws.
        return 0;
    }
}
