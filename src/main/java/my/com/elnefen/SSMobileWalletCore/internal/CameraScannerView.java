/*
 * Hosts a camera preview that feeds live frames to a Google Mobile Vision text recognizer. It can
 * also take a still photo, turn it upright by its EXIF rotation and run text recognition on it.
 * Construction inflates the scanner layout and caches the preview and snapshot views. start()
 * checks Google Play services, then the permission state, then builds the recognizer and camera
 * source and starts the preview. Live detections, still-photo results and failures all reach the
 * TextRecognitionListener passed to setDelegate, so set it before start(). The cameraSource field
 * acts as the started marker: while it is null, start() builds everything again.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;

import java.io.IOException;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.AndroidDeviceUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.PermissionUtil;
import my.com.elnefen.SSMobileAndroidUtilEngine.common.SharedHandler;
import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.CameraSourcePreview;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

/**
 * This class used to launch the camera preview, make text detection and take picture.
 */
@Deprecated()
public class CameraScannerView extends FrameLayout {
    /**
     * Filled by each constructor from StringDecoder.copyValueOf, with a different second argument
     * per constructor.
     */
    private final String logTag;

    private Context context;
    /**
     * Null until startCamera builds it, and set back to null after an IOException in start();
     * start() and capturePhoto both test it before use.
     */
    private CameraSource cameraSource;
    private CameraSourcePreview cameraPreview;
    private ImageView snapshotView;
    /**
     * Built anew by each startCamera call; the same instance drives the live detection processor
     * and the one-off detection on captured photos.
     */
    private TextRecognizer textRecognizer;

    public long lastDetectionTime = 0;
    /**
     * Receives every detection and failure callback in this class, and those call sites
     * dereference it directly, so it has to be set before start() or capturePhoto().
     */
    private TextRecognitionListener delegate = null;

    // ----------------------------------------------------------------------------------------------
    // Public methods
    // ----------------------------------------------------------------------------------------------

    /**
     * Handle camera scanner view initialization
     */
    public CameraScannerView(Context context) {
        super(context);
        logTag = StringDecoder.copyValueOf("", 13);
        this.context = context;
        initView();
    }

    /**
     * Handle camera scanner view initialization
     */
    public CameraScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logTag = StringDecoder.copyValueOf("", 42);
        this.context = context;
        initView();
    }

    /**
     * Handle camera scanner view initialization
     */
    public CameraScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logTag = StringDecoder.copyValueOf("", 11);
        this.context = context;
        initView();
    }

    /**
     * Handling the release of scanner
     */
    public void release() {
        // The preview is released on a background thread through SharedHandler, while the camera
        // source and recognizer below are released on the calling thread, so the preview release
        // can finish after this method returns.
        if (cameraPreview != null) {
            SharedHandler.runBgThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        cameraPreview.release();
                    } catch (WalletSdkRuntimeFault14 fault14) { /* swallow */ }
                }
            });
        }

        if (cameraSource != null) {
            cameraSource.release();
        }
        if (textRecognizer != null) {
            textRecognizer.release();
        }
    }

    /**
     * Stops the camera preview on a background thread
     */
    public void resumePreview() {
        // Calls stop() on the preview on a background thread and leaves cameraSource and
        // textRecognizer built, so a later start() skips startScanning and restarts the preview
        // with the existing source.
        if (cameraPreview != null) {
            SharedHandler.runBgThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        cameraPreview.stop();
                    } catch (WalletSdkRuntimeFault14 fault14) { /* swallow */ }
                }
            });
        }
    }

    /**
     * Handling preview of scanner
     */
    public void showPreview() {
        // Undoes the photo state left by capturePhoto: the snapshot view is hidden and its bitmap
        // reference dropped, then the live preview is shown again.
        if (snapshotView != null) {
            snapshotView.setVisibility(GONE);
            snapshotView.setImageBitmap(null);
        }

        if (cameraPreview != null) {
            cameraPreview.setVisibility(VISIBLE);
        }
    }

    /**
     * Handle detection of scan after initialization
     * @throws SecurityException
     */
    public void start() throws SecurityException {
        SdkRuntime.getLogger().debug(StringDecoder.copyValueOf("", 117));
        final Context currentContext = context;

        // Used only if the Play services prompt is cancelled: delegate.release() is then posted to
        // the UI thread, and context is cast to Activity for that, so this path expects the view
        // to be created with an Activity context.
        final DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                try {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run()
                        {
                            try {
                                delegate.release();
                            } catch (SdkDialogException dialogException) { /* swallow */ }
                        }
                    });
                } catch (WalletSdkRuntimeFault14 walletSdkRuntimeFault14) { /* swallow */ }
            }
        };

        // Start only when Google Play services does not need an update
        if (AndroidDeviceUtil.checkGooglePlayServicesNeedUpdate(currentContext, true, onCancelListener) == false)
        {
            // On the first start, or after a failure nulled the source, everything is built
            // through startScanning; if the permission was not granted or the recognizer was not
            // operational, cameraSource stays null and the preview below is not started.
            if (cameraSource == null) {
                startScanning();
            }

            // To run the camera
            if (null != cameraSource)
            {
                try {
                    cameraPreview.startCameraWithOverlay(cameraSource, null);
                } catch (IOException e) {
                    // The source is stopped and nulled so the next start() goes through
                    // startScanning again, and delegate.start() is called, as also happens when
                    // the recognizer is not operational or a captured photo cannot be processed.
                    SdkRuntime.getLogger().error(StringDecoder.copyValueOf("", 103), e);
                    // clean up camera source for further step
                    cameraSource.stop();
                    cameraSource = null;

                    delegate.start();
                }
            }
        }
    }

    /**
     * Set the listener for scan results
     * @param newDelegate - callback of scan action
     */
    public void setDelegate(TextRecognitionListener newDelegate) {
        try {
            delegate = newDelegate;
        } catch (WalletSdkRuntimeFault14 fault14) { /* swallow */ }
    }

    /**
     * Capture a photo and run text detection on it.
     * @param fileName
     */
    public void capturePhoto(String fileName) {
        // Does nothing unless a camera source exists, that is, after a start() whose setup
        // succeeded.
        if (cameraSource != null) {
            CameraSource.ShutterCallback shutterCallback = new CameraSource.ShutterCallback() {
                @Override
                public void onShutter() {
                    try {
                        // Runs at the shutter moment: the snapshot view is shown and the live
                        // preview hidden while the picture is delivered.
                        snapshotView.setVisibility(VISIBLE);

                        cameraPreview.setVisibility(GONE);
                    } catch (WalletSdkRuntimeFault14 fault14) {}
                }
            };

            CameraSource.PictureCallback pictureCallback = new CameraSource.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] bytes) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        Bitmap rotateBitmap;

                        // bytes holds the encoded picture from CameraSource; default options
                        // decode it at full size.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                        int rotate = ImageOrientation.getExifRotation(bytes);

                        // Example: an EXIF rotation of 90 gives a bitmap turned by 90 degrees
                        // through ImageOrientation.rotateBitmap; 0, or any value other than 90,
                        // 180 or 270, keeps the decoded bitmap unchanged.
                        switch (rotate) {
                            case 90:
                                rotateBitmap = ImageOrientation.rotateBitmap(bitmap, 90.0F);
                                break;
                            case 180:
                                rotateBitmap = ImageOrientation.rotateBitmap(bitmap, 180.0F);
                                break;
                            case 270:
                                rotateBitmap = ImageOrientation.rotateBitmap(bitmap, 270.0F);
                                break;
                            default:
                                rotateBitmap = bitmap;
                                break;
                        }

                        snapshotView.setImageBitmap(rotateBitmap);
                        cameraPreview.setVisibility(VISIBLE);

                        // Detection runs on the same rotated bitmap that is handed to
                        // processFrame, so the text block positions refer to that bitmap.
                        Frame imageFrame = new Frame.Builder().setBitmap(rotateBitmap).build();
                        SparseArray<TextBlock> texts = textRecognizer.detect(imageFrame);
                        delegate.processFrame(rotateBitmap, texts);
                    } catch (Exception e) {
                        // Any exception from decoding, rotation or detection is logged and
                        // answered with delegate.start().
                        SdkRuntime.getLogger().error(StringDecoder.copyValueOf("", 28), e);
                        delegate.start();
                    }
                }
            };

            // Take the camera picture
            cameraSource.takePicture(shutterCallback, pictureCallback);
        }
    }

    // ----------------------------------------------------------------------------------------------
    // Private methods
    // ----------------------------------------------------------------------------------------------

    /**
     * Handling scanner initialization
     */
    private void startCamera(boolean autoFocusState, boolean flashState) {
        // Requested preview size of 1600 by 1024; CameraSource uses the closest size the camera
        // supports.
        final int MaxWidth = 1600;
        final int MaxHeight = 1024;

        Rect r = new Rect();
        // The preview's on-screen rectangle and measured size are read only for the two debug log
        // lines below.
        cameraPreview.getGlobalVisibleRect(r);
        float x = r.left;
        float y = r.top;

        SdkRuntime.getLogger().debug(StringDecoder.copyValueOf("", 9) + cameraPreview.getMeasuredWidth() + StringDecoder.copyValueOf("", 47) + cameraPreview.getMeasuredHeight());
        SdkRuntime.getLogger().debug(StringDecoder.copyValueOf("", 97) + x + StringDecoder.copyValueOf("", 101) + y + StringDecoder.copyValueOf("", 108) + r.right + StringDecoder.copyValueOf("", 6) + r.bottom);

        // Create and initialize Text Recognizer object.
        textRecognizer = new TextRecognizer.Builder(context).build();

        // Ensure that dependency is available on device/host
        if (textRecognizer.isOperational() == false) {
            // The recognizer's dependencies are not ready, so setup stops with cameraSource still
            // null; the recognizer built above stays in textRecognizer.
            SdkRuntime.getLogger().debug(StringDecoder.copyValueOf("", 13));
            delegate.start();

            return;
        }

        // Facing 0 is the back camera in CameraSource; frames are requested at 15 per second, and
        // autofocus follows autoFocusState, which startScanning passes as true. Passing the
        // recognizer as the detector sends every preview frame to it.
        cameraSource = new CameraSource.Builder(context, textRecognizer)
                .setFacing(0)
                .setRequestedPreviewSize(MaxWidth, MaxHeight)
                .setRequestedFps(15.0F)
                .setAutoFocusEnabled(autoFocusState)
                .build();

        // Forward live text detections to the delegate
        textRecognizer.setProcessor(new Detector.Processor<TextBlock>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<TextBlock> detections)
            {
                // Pass the detected items on only when the list is not empty
                SparseArray<TextBlock> items = detections.getDetectedItems();
                // Frames without text are dropped here, so processDetections only sees a non-empty
                // array.
                if (items.size() != 0) delegate.processDetections(items);
            }
        });
    }

    /**
     * Initialize class object
     */
    private void initView() {
        try {
            SdkRuntime.getLogger().debug(StringDecoder.copyValueOf("", 24));

            // LayoutInflater is fetched as a system service whose name comes from StringDecoder.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(StringDecoder.copyValueOf("", 13));
            // Passing this as the root attaches the layout's views as children of this
            // FrameLayout, so the lookups below search them.
            View view = inflater.inflate(R.layout.ss_view_wallet_sdk_scanner, this);

            cameraPreview = (CameraSourcePreview) view.findViewById(R.id.scanner_preview);
            snapshotView = (ImageView) view.findViewById(R.id.scanner_snapshot_image_view);
        } catch (WalletSdkRuntimeFault14 fault14) { /* swallow */ }
    }

    private void startScanning() {
        // Only when checkPermissionRequired is true is the permission named by the decoded string
        // checked; on GRANT the camera is built, and otherwise 10005 and the state are broadcast
        // and no camera source is created.
        if (PermissionUtil.checkPermissionRequired()) {
            PermissionUtil.PermissionState state = PermissionUtil.check(context, StringDecoder.copyValueOf("", 86));
            try {
                if (state == PermissionUtil.PermissionState.GRANT) {
                    startCamera(true, false);
                } else {
                    PermissionUtil.broadcastPermissionState(context, 10005, state);
                }
            } catch (Exception e) {}
        } else {
            startCamera(true, false);
        }
    }
}
