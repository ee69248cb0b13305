/*
 * Public download entry point that adds no logic of its own. Each constructor forwards to
 * DownloadController, and initDownload passes the JSON parameter string to initDownloadImpl.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.download;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.internal.DownloadController;

// *************************
// PUBLIC INTERFACES/CLASSES

/**
 * Download manager.
 *
 */
public class DownloadManager extends DownloadController {

  //////////////
  // CONSTRUCTOR

  public DownloadManager(Context context) {
    super(context);
  }

  public DownloadManager(Context context, DownloadManagerListener listener) {
    super(context, listener);
  }

  /**
   * isResumingIfComplete is passed through to the controller unchanged.
   */
  public DownloadManager(Context context, DownloadManagerListener listener, boolean isResumingIfComplete) {
    super(context, listener, isResumingIfComplete);
  }

  ////////////////////
  // INIT DOWNLOAD

  /**
   * Function to initiate download.
   * @param downloadParamsJsonStr the download parameters
   */
  public void initDownload(final String downloadParamsJsonStr) {

    try {

      // A DownloadParseException is swallowed, so invalid input makes this method return silently
      // without any report.
      initDownloadImpl(downloadParamsJsonStr);
    } catch (DownloadParseException dpe) {
      // do nothing
    }
  }
}
