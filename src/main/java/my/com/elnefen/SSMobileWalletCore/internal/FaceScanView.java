/*
 * Deprecated camera view that runs a face liveness check with the Google Play services Vision face
 * detector and reports each step to a LegacyWalletCallback. A host calls setCallback first. It
 * then calls startScanning, which checks a permission and builds the detector and CameraSource,
 * and then startCamera, which shows the preview with its overlay; stopCamera and stopPreview undo
 * this. Face updates arrive through onFaceCaptured, which steps through front, left turn, right
 * turn and smile using shared boolean flags and emits at most one event per call. takePicture
 * sends an upright Bitmap to the same listener.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import my.com.elnefen.SSMobileWalletCore.R;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.CameraSourcePreview;
import my.com.elnefen.SSMobileWalletSDK.ui.internal.scanner.GraphicOverlay;
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder;

@Deprecated
public class FaceScanView extends FrameLayout implements FaceCaptureCallback {

	private CameraSourcePreview preview = null;

	private GraphicOverlay overlay = null;

	/**
	 * Built by createDetector and null until then; startCamera sets it back to null when starting
	 * the preview throws IOException, after which startCamera and stopCamera skip it.
	 */
	private CameraSource cameraSource = null;

	private Context context;

	/**
	 * Set only through setCallback; the permission request and the Play services error dialog both
	 * need it.
	 */
	private Activity activity;

	/**
	 * Request code for the permission request, which the host activity sees again in
	 * onRequestPermissionsResult.
	 */
	private static final int CAMERA_PERMISSION_REQUEST_CODE = 2;

	/**
	 * Request code given to the Play services error dialog, which comes back in the host's
	 * onActivityResult.
	 */
	private static final int PLAY_SERVICES_REQUEST_CODE = 9001;

	/**
	 * One of the progress flags that onFaceCaptured sets in the order front, left, right, smile;
	 * resetDetectionState clears them all together.
	 */
	private Boolean frontDetected = false;

	private Boolean rightDetected = false;

	private Boolean leftDetected = false;

	/**
	 * Tracker frame number seen first in the current run; a later call with a larger frame
	 * restarts the sequence.
	 */
	private Integer baselineFrame;

	private Boolean baselineSet = false;

	private Boolean smileDetected = false;

	/**
	 * Kept apart from smileDetected so that the smile event goes out on the call after the smile
	 * is seen, and only once per run.
	 */
	private Boolean smileReported = false;

	/**
	 * Receives onResult, onComplete and onBitmap with no null check, so setCallback must run
	 * before any face or picture arrives.
	 */
	private LegacyWalletCallback listener = null;

	public static final String EMPTY_TEXT = "";

	/**
	 * Each constructor stores the context and calls initView, so preview and overlay are looked up
	 * once, at construction.
	 */
	public FaceScanView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public FaceScanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public FaceScanView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}

	/**
	 * Inflates the layout with this view as parent, so the children are attached here and the two
	 * lookups search them.
	 */
	private void initView() {
		try {
			LayoutInflater factory =
					(LayoutInflater) context.getSystemService(StringDecoder.copyValueOf(EMPTY_TEXT, 3));
			View view = factory.inflate(R.layout.ss_view_wallet_sdk_scanner, this);
			this.preview = view.findViewById(R.id.scanner_preview);
			this.overlay = view.findViewById(R.id.scanner_graphic_overlay);
		} catch (FaceScanException ee) {
		}
	}

	/**
	 * Requests the permission directly when no rationale is needed; otherwise it shows an
	 * indefinite Snackbar on the overlay whose action makes the same request. Uses the activity
	 * from setCallback.
	 */
	private void requestCameraPermission() {
		try {
			Log.w(
					StringDecoder.copyValueOf(EMPTY_TEXT, 57),
					StringDecoder.copyValueOf(EMPTY_TEXT, 41));
			final String[] permissions =
					new String[] {StringDecoder.copyValueOf(EMPTY_TEXT, 23)};
			if (!ActivityCompat.shouldShowRequestPermissionRationale(
					this.activity,
					StringDecoder.copyValueOf(EMPTY_TEXT, 107))) {
				ActivityCompat.requestPermissions(
						this.activity, permissions, FaceScanView.CAMERA_PERMISSION_REQUEST_CODE);
				return;
			}
			final Activity hostActivity = this.activity;
			View.OnClickListener listener =
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try {
								ActivityCompat.requestPermissions(
										hostActivity,
										permissions,
										FaceScanView.CAMERA_PERMISSION_REQUEST_CODE);
							} catch (FaceScanException ee) {
							}
						}
					};
			Snackbar.make(
					this.overlay,
					StringDecoder.copyValueOf(EMPTY_TEXT, 61),
					Snackbar.LENGTH_INDEFINITE)
					.setAction(StringDecoder.copyValueOf(EMPTY_TEXT, 124), listener)
					.show();
		} catch (FaceScanException ee) {
		}
	}

	/**
	 * Clears every progress flag, including baselineSet, so the next face call records a new
	 * baseline frame; baselineFrame keeps its old value until that call.
	 */
	private void resetDetectionState() {
		try {
			Boolean _smileDetected = false;
			smileDetected = _smileDetected;
			Boolean _frontDetected = false;
			frontDetected = _frontDetected;
			Boolean _leftDetected = false;
			leftDetected = _leftDetected;
			Boolean _rightDetected = false;
			rightDetected = _rightDetected;
			Boolean _baselineSet = false;
			baselineSet = _baselineSet;
			Boolean _smileReported = false;
			smileReported = _smileReported;
		} catch (FaceScanException ee) {
		}
	}

	/**
	 * Call this before startScanning, startCamera or any face callback, since those use activity
	 * and listener directly.
	 */
	public void setCallback(LegacyWalletCallback listener, Activity activity) {
		try {
			this.listener = listener;
			this.activity = activity;
		} catch (FaceScanException ee) {
		}
	}

	/**
	 * Builds the detector only when the permission is already granted; otherwise nothing is built,
	 * so startScanning has to be called again once the permission result arrives.
	 */
	public void startScanning() {
		if (ActivityCompat.checkSelfPermission(
						context, StringDecoder.copyValueOf(EMPTY_TEXT, 35))
				== PackageManager.PERMISSION_GRANTED) {
			this.createDetector();
		} else {
			requestCameraPermission();
		}
	}

	/**
	 * createDetector must have run first, because cameraSource is used without a null check.
	 */
	public void takePicture() {
		try {
			CameraSource source = this.cameraSource;
			CameraSource.PictureCallback pictureCallback =
					new CameraSource.PictureCallback() {
						@Override
						public void onPictureTaken(byte[] bytes) {
							try {
								Bitmap bitmap =
										BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
								// Rotate the picture upright according to its recorded orientation
								switch (ImageOrientation.getExifRotation(bytes)) {
									case 90:
										bitmap = ImageOrientation.rotateBitmap(bitmap, 90.0f);
										break;

									case 180:
										bitmap = ImageOrientation.rotateBitmap(bitmap, 180.0f);
										break;

									case 270:
										bitmap = ImageOrientation.rotateBitmap(bitmap, 270.0f);
										break;
								}
								// Rotations other than 90, 180 and 270 leave the bitmap as
								// decoded; if decoding or rotating throws, the catch below
								// swallows the exception and onBitmap is not called.
								FaceScanView.this.listener.onBitmap(bitmap);
							} catch (Exception ex) {
							}
						}
					};
			// With a null shutter callback, only the JPEG bytes are delivered to pictureCallback.
			source.takePicture(null, pictureCallback);
		} catch (FaceScanException ee) {
		}
	}

	/**
	 * All classifications are on because the smile step reads getIsSmilingProbability. Tracking
	 * gives each face its own tracker, which FaceTrackerFactory creates through the
	 * MultiProcessor, and this view is passed to that factory as its FaceCaptureCallback.
	 */
	public void createDetector() {
		FaceDetector detector =
				new FaceDetector.Builder(this.context)
						.setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
						.setLandmarkType(FaceDetector.ALL_LANDMARKS)
						.setMode(FaceDetector.ACCURATE_MODE)
						.setTrackingEnabled(true)
						.setMinFaceSize(0.3f)
						.build();
		FaceTrackerFactory factory = new FaceTrackerFactory(this.overlay, this);
		Detector.Processor<Face> processor = new MultiProcessor.Builder<>(factory).build();
		detector.setProcessor(processor);
		// A detector that is not operational is only logged; the camera source below is still
		// built.
		if (!detector.isOperational()) {
			Log.w(
					StringDecoder.copyValueOf(EMPTY_TEXT, 64),
					StringDecoder.copyValueOf(EMPTY_TEXT, 100));
		}
		// Requests a 640x480 preview at 30 fps; facing 1 is CameraSource.CAMERA_FACING_FRONT.
		this.cameraSource =
				new CameraSource.Builder(this.context, detector)
						.setRequestedPreviewSize(640, 480)
						.setFacing(1)
						.setRequestedFps(30.0f)
						.build();
	}

	public void stopCamera() {
		if (this.cameraSource != null) {
			this.cameraSource.stop();
		}
	}

	/**
	 * A missing or outdated Play services install only shows the error dialog; the method still
	 * goes on to start the preview.
	 */
	public void startCamera() {
		int googleAPI = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context);
		if (googleAPI != ConnectionResult.SUCCESS) {
			GoogleApiAvailability.getInstance()
					.getErrorDialog(this.activity, googleAPI, FaceScanView.PLAY_SERVICES_REQUEST_CODE)
					.show();
		}
		// Nothing starts unless createDetector has built cameraSource.
		if (this.cameraSource != null) {
			try {
				if (ActivityCompat.checkSelfPermission(
								context, StringDecoder.copyValueOf(EMPTY_TEXT, 21))
						== PackageManager.PERMISSION_GRANTED) {
					this.preview.startCameraWithOverlay(this.cameraSource, this.overlay);
				}
			} catch (IOException e) {
				Log.e(
						StringDecoder.copyValueOf(EMPTY_TEXT, 72), StringDecoder.copyValueOf(EMPTY_TEXT, 70), e);
				// The source is stopped and then dropped, so a later startCamera does nothing
				// until createDetector runs again.
				this.cameraSource.stop();
				this.cameraSource = null;
			}
		}
	}

	public void stopPreview() {
		try {
			this.preview.stop();
		} catch (FaceScanException ee) {
		}
	}

	/**
	 * Emits at most one event per call. Example order: a yaw of 3 reports front, a later yaw of
	 * -30 reports left, and then 30 reports right. A smiling probability above 0.6 only sets
	 * smileDetected, and the next face call emits the smile event.
	 */
	@Override
	public void onFaceCaptured(Face face, Integer frame) {
		if (face != null) {
			float eulerY = face.getEulerY();
			if (!baselineSet) {
				baselineFrame = frame;
				baselineSet = true;
			}
			// A newer tracked face restarts the liveness sequence
			if (baselineSet && (frame > baselineFrame)) {
				this.resetDetectionState();
				this.listener.onComplete();
			}
			// A yaw strictly between -12 and 12 counts as front; a yaw of exactly 12 or -12 does
			// not.
			if (!frontDetected && (eulerY > -12) && (eulerY < 12)) {
				Log.d(
						StringDecoder.copyValueOf(EMPTY_TEXT, 78),
						StringDecoder.copyValueOf(EMPTY_TEXT, 70));
				frontDetected = true;
				this.listener.onResult(this, FaceDetectionEvent.didDetectedFrontFace);
				return;
			}
			if (frontDetected) {
				// Left needs a yaw below -25 after front is set; right needs a yaw above 25 and
				// only counts once left is set.
				if (!leftDetected && eulerY < -25) {
					Log.d(
							StringDecoder.copyValueOf(EMPTY_TEXT, 61),
							StringDecoder.copyValueOf(EMPTY_TEXT, 6));
					leftDetected = true;
					this.listener.onResult(this, FaceDetectionEvent.didDetectedLeftFace);
					return;
				}
				if (leftDetected && !rightDetected && eulerY > 25) {
					Log.d(
							StringDecoder.copyValueOf(EMPTY_TEXT, 38),
							StringDecoder.copyValueOf(EMPTY_TEXT, 99));
					rightDetected = true;
					this.listener.onResult(this, FaceDetectionEvent.didDetectedRightFace);
					return;
				}
			}
			// Smiling is tested only after both turns; a probability of exactly 0.6 does not
			// count.
			if (leftDetected && rightDetected && !smileDetected) {
				if ((face.getIsSmilingProbability() > 0.6)) {
					if (ActivityCompat.checkSelfPermission(
									context,
									StringDecoder.copyValueOf(EMPTY_TEXT, 116))
							!= PackageManager.PERMISSION_GRANTED) {
						Log.d(
								StringDecoder.copyValueOf(EMPTY_TEXT, 88),
								StringDecoder.copyValueOf(EMPTY_TEXT, 17));
					}
					if (ActivityCompat.checkSelfPermission(
									context,
									StringDecoder.copyValueOf(EMPTY_TEXT, 38))
							== PackageManager.PERMISSION_GRANTED) {
						Log.d(
								StringDecoder.copyValueOf(EMPTY_TEXT, 72),
								StringDecoder.copyValueOf(EMPTY_TEXT, 55));
					}
					smileDetected = true;
					return;
				}
			}
			if (smileDetected && !smileReported) {
				this.listener.onResult(this, FaceDetectionEvent.didDetectedSmileFace);
				smileReported = true;
			}
		} else {
			// A null face ends the run through onComplete and leaves the flags as they were.
			this.listener.onComplete();
		}
	}

	@Override
	public void onCaptureFailed() {
		try {
			this.listener.onComplete();
		} catch (FaceScanException ee) {
		}
	}
}
