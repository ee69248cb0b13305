package my.com.elnefen.SSMobileAndroidUtilEngine.download;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;

/**
 * What a download (DownloadManager, DownloadController) reports: its progress in percent, then
 * either success or the error it failed with.
 */
public interface DownloadManagerListener {

    void updateDownloadProgress(int progress);

    void onDownloadSuccess();

    void onDownloadFail(SSError error);
}
