/*
 * Lets a coroutine take a camera photo or pick images or videos and get back content Uris. Each
 * call finds or attaches a headless PickerFragment on the activity, which owns the activity-result
 * launchers. A suspend method stores its continuation in singleCont or multiCont and launches a
 * launcher, and that launcher's callback resumes and clears the field. On API 33 and above the
 * system photo picker is used, otherwise the document picker. Only one single-result and one
 * multi-result request can be pending at a time, because starting another replaces the stored
 * continuation.
 */
package cn.com.jallatec.lib_util.ext.photoselect

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object PhotoSelect {
    /**
     * Looking the fragment up by this tag lets repeated calls reuse one fragment instead of adding
     * a new one each time.
     */
    private const val FRAGMENT_TAG = "PhotoPickerFragment"

    fun getFragment(activity: FragmentActivity): PickerFragment {
        val fm = activity.supportFragmentManager
        var frag = fm.findFragmentByTag(FRAGMENT_TAG) as? PickerFragment
        if (frag == null) {
            frag = PickerFragment()
            // commitNow runs the transaction synchronously, so the fragment is attached and
            // requireContext works in the calls that follow at once.
            fm.beginTransaction().add(frag, FRAGMENT_TAG).commitNow()
        }
        return frag!!
    }

    /** 拍照 */
    suspend fun takePhoto(context: FragmentActivity): Uri? =
        getFragment(context).takePhoto()

    /** 选图（单选，自动兼容） */
    suspend fun pickImage(context: FragmentActivity): Uri? =
        getFragment(context)
            .pickSingleCompat(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))

    /** 选图（多选，自动兼容） */
    suspend fun pickImages(context: FragmentActivity, maxCount: Int = Int.MAX_VALUE): List<Uri> =
        if (maxCount == 1) {
            // A maxCount of 1 goes through the single picker, and its nullable result is wrapped
            // as a list of zero or one Uri.
            val u = getFragment(context)
                .pickSingleCompat(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            if (u != null) listOf(u) else emptyList()
        } else {
            // Any other maxCount, such as 5 or the default Int.MAX_VALUE, uses the multiple picker
            // with that limit.
            getFragment(context)
                .pickMultipleCompat(
                    request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                    mimeTypes = arrayOf("image/*"),
                    maxCount = maxCount
                )
        }

    /** 选视频（单选，自动兼容） */
    suspend fun pickVideo(context: FragmentActivity): Uri? =
        getFragment(context)
            .pickSingleCompat(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))

    /** 选视频（多选，自动兼容） */
    suspend fun pickVideos(context: FragmentActivity, maxCount: Int = Int.MAX_VALUE): List<Uri> =
        if (maxCount == 1) {
            // Same single-pick shortcut as for images, giving an empty list when nothing is
            // chosen.
            listOfNotNull(pickVideo(context))
        } else {
            getFragment(context)
                .pickMultipleCompat(
                    request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly),
                    mimeTypes = arrayOf("video/*"),
                    maxCount = maxCount
                )
        }

    /** 判断是否支持系统 PhotoPicker */
    private fun isPhotoPickerAvailable(context: Context): Boolean {
        // Only the SDK level decides: API 33 or higher selects the photo picker.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    /** 真正干活的 Fragment */
    class PickerFragment : Fragment() {
        /**
         * Pending continuation for single-Uri requests, shared by the camera, permission, photo
         * picker and single document launchers.
         */
        private var singleCont: Continuation<Uri?>? = null
        /**
         * Pending continuation for list requests, shared by both multiple-pick launchers.
         */
        private var multiCont: Continuation<List<Uri>>? = null
        /**
         * Set by takePhoto before any launch, then read by the permission and camera callbacks.
         */
        private lateinit var currentPhotoUri: Uri

        /* ---------- 拍照相关 ---------- */
        private val takePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                val uri = if (success) currentPhotoUri else null
                // When the user cancels the camera, success is false and the caller gets null.
                singleCont?.resume(uri)
                singleCont = null
            }

        /* ---------- 权限申请 ---------- */
        private val requestCameraPermission =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                if (granted) {
                    // After the grant, the camera starts with the same Uri, and the continuation
                    // stays pending until the camera result arrives.
                    takePhotoLauncher.launch(currentPhotoUri)
                } else {
                    // A denied permission ends the request with null.
                    singleCont?.resume(null); singleCont = null
                }
            }

        /* ---------- 系统 PhotoPicker（13+） ---------- */
        private val photoPickerSingleLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                singleCont?.resume(uri); singleCont = null
            }
        /**
         * The photo picker enforces the item limit itself, so no trimming is done here.
         */
        private val photoPickerMultiLauncher =
            registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
                multiCont?.resume(uris); multiCont = null
            }

        /* ---------- SAF（Document Provider） ---------- */
        private val safSingleLauncher =
            registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
                singleCont?.resume(uri); singleCont = null
            }
        /**
         * The document picker has no item limit, so pickMultipleSaf trims its result.
         */
        private val safMultipleLauncher =
            registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
                multiCont?.resume(uris); multiCont = null
            }

        /* ========== 拍照 ========== */
        suspend fun takePhoto(): Uri? = suspendCancellableCoroutine { cont ->
            val file = File(requireContext().cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            // The JPEG goes to a timestamped file in the cache directory. The authority is the
            // package name plus .fileProvider, so a FileProvider with that authority must be
            // declared for this call to succeed.
            currentPhotoUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileProvider",
                file
            )

            // 权限判断
            val needCameraPerm = (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || declaresCameraPermission()) &&
                    ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED

            // The continuation is stored before either launch so that whichever callback fires
            // last can resume it.
            singleCont = cont as Continuation<Uri?>
            // The permission is requested only when CAMERA is not granted and either the SDK is
            // below 33 or the manifest declares CAMERA. For example, on API 34 with no CAMERA
            // entry in the manifest, the camera starts directly.
            if (needCameraPerm) {
                requestCameraPermission.launch(Manifest.permission.CAMERA)
            } else {
                takePhotoLauncher.launch(currentPhotoUri)
            }
        }

        /**
         * Reads the permissions requested by this app's own package, and returns false when the
         * list is null.
         */
        private fun declaresCameraPermission(): Boolean {
            val ctx = requireContext()
            val info = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PERMISSIONS)
            return info.requestedPermissions?.contains(Manifest.permission.CAMERA) == true
        }

        /* ========== 选图/视频 兼容 ========== */
        suspend fun pickSingleCompat(request: PickVisualMediaRequest): Uri? {
            val ctx = requireContext()
            return if (isPhotoPickerAvailable(ctx)) {
                pickSinglePhotoPicker(request)
            } else {
                // The document picker receives only the media type, which pickSingleSaf turns into
                // MIME filters.
                pickSingleSaf(request.mediaType)
            }
        }

        private suspend fun pickSinglePhotoPicker(request: PickVisualMediaRequest): Uri? =
            suspendCancellableCoroutine { cont ->
                singleCont = cont
                photoPickerSingleLauncher.launch(request)
            }

        private suspend fun pickSingleSaf(mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType): Uri? {
            val mimes = when (mediaType) {
                ActivityResultContracts.PickVisualMedia.ImageOnly -> arrayOf("image/*")
                ActivityResultContracts.PickVisualMedia.VideoOnly -> arrayOf("video/*")
                else -> arrayOf("*/*")
            }
            return suspendCancellableCoroutine { cont ->
                singleCont = cont
                safSingleLauncher.launch(mimes)
            }
        }

        /**
         * mimeTypes is used only on the document path, and the request's media type only on the
         * photo picker path.
         */
        suspend fun pickMultipleCompat(
            request: PickVisualMediaRequest,
            mimeTypes: Array<String>,
            maxCount: Int
        ): List<Uri> {
            val ctx = requireContext()
            return if (isPhotoPickerAvailable(ctx)) {
                pickMultiplePhotoPicker(request, maxCount)
            } else {
                pickMultipleSaf(mimeTypes, maxCount)
            }
        }

        private suspend fun pickMultiplePhotoPicker(request: PickVisualMediaRequest, maxCount: Int): List<Uri> =
            suspendCancellableCoroutine { cont ->
                multiCont = cont
                // A new request carries only the media type and maxCount as its item limit.
                photoPickerMultiLauncher.launch(
                    PickVisualMediaRequest(request.mediaType, maxCount)
                )
            }

        private suspend fun pickMultipleSaf(mimeTypes: Array<String>, maxCount: Int): List<Uri> {
            val list = suspendCancellableCoroutine<List<Uri>> { cont ->
                multiCont = cont
                safMultipleLauncher.launch(mimeTypes)
            }
            // Trims to maxCount. For example, 7 picked with maxCount 5 returns the first 5, and
            // Int.MAX_VALUE keeps them all.
            return list.take(maxCount)
        }
    }
}
