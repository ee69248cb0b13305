/*
 * Resolves, downloads and composites the vehicle model images for a given car configuration.
 * vehicleModelPicture asks VehicleControllerApi for the overhead and isometric picture descriptors
 * in parallel. For each one it reuses a non-empty cache folder named after its md5, or else
 * downloads the zip and unpacks it through downloadVehicleTheme and unzip, which yields two folder
 * paths. updateVehicleModelPicture later takes those paths with a VehicleStatus, picks one image
 * file per body part from the door, window, hood, trunk, sunroof and sunshade state, and stacks
 * them into a single Bitmap per view. The only shared state is the theme folder under the external
 * cache directory, whose folder names serve as the cache key.
 */
package com.eltera.acosdk.rvc.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Log

import com.eltera.acosdk.core.AcoMobileSdk
import com.eltera.acosdk.rvc.api.VehicleModelEntity
import com.eltera.acosdk.rvc.api.VehicleStatus

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

import okio.buffer
import okio.sink

/**
 * Keys of the layer map built in the private updateVehicleModelPicture; they also name the entries
 * of the isometric draw-order list, so a key must match exactly for its layer to be drawn.
 */
private const val VEHICLE_PROJECTION = "vehicleProjection"
private const val VEHICLE_FRAME = "vehicleFrame"
private const val TRUNK = "trunk"
private const val SUNROOF = "sunroof"
private const val SUNSHADE = "sunshade"
private const val ENGINE_HOOD = "engineHood"
private const val LEFT_REAR_DOOR = "leftRearDoor"
private const val LEFT_REAR_WINDOW = "leftRearWindow"
private const val LEFT_FRONT_DOOR = "leftFrontDoor"
private const val LEFT_FRONT_WINDOW = "leftFrontWindow"
private const val RIGHT_REAR_DOOR = "rightRearDoor"
private const val RIGHT_REAR_WINDOW = "rightRearWindow"
private const val RIGHT_FRONT_DOOR = "rightFrontDoor"
private const val RIGHT_FRONT_WINDOW = "rightFrontWindow"

/**
 * description ： 车模图管理
 */
internal class VehicleModelManager {

    private val TAG = VehicleModelManager::class.java.simpleName

    // 车模图存放路径
    private val vehicleThemeFilePath by lazy { AcoMobileSdk.application.externalCacheDir?.path + "/theme" }

    /**
     * Returns a VehicleModelEntityPath whose two fields are local folder paths, each null when the
     * API returns no descriptor or the download fails. Both lookups run concurrently on the IO
     * dispatcher, and awaitAll returns results in argument order, so the destructuring at the end
     * maps the overhead path first and the isometric path second.
     */
    suspend fun vehicleModelPicture(matCode: String?, modelCode: String?, bodyColorCode: String?, topColorCode: String?) = withContext(Dispatchers.IO) {
        val overHeadView = async {
            // 俯视图
            VehicleControllerApi.instance.getOverHeadViewPicture(matCode, modelCode, bodyColorCode, topColorCode)?.run {
                AcoMobileSdk.log("俯视图: $this", TAG)
                val md5 = md5
                val path = File(vehicleThemeFilePath)
                if (!(path.exists() && path.isDirectory)) {
                    path.mkdirs()
                }
                // A cached theme counts only when a folder named exactly md5 exists and lists at
                // least one entry; an empty folder, a leftover md5.zip or an md5.part folder never
                // matches, so those cases fall through to a fresh download.
                val currentThemeFile = path.listFiles()?.firstOrNull { it.name == md5 && !it.list().isNullOrEmpty() }
                // Either the cached folder path or the result of downloading, which is null on any
                // failure, becomes the value of this async block.
                currentThemeFile?.path ?: downloadVehicleTheme(url, md5)
            }
        }

        val isometricView = async {
            // 45度离线图
            VehicleControllerApi.instance.getIsometricViewPicture(matCode, modelCode, bodyColorCode, topColorCode)?.run {
                AcoMobileSdk.log("45度视图: $this", TAG)
                val md5 = md5
                val path = File(vehicleThemeFilePath)
                if (!(path.exists() && path.isDirectory)) {
                    path.mkdirs()
                }
                // Same cache rule as the overhead view, so two descriptors with the same md5
                // resolve to the same folder.
                val currentThemeFile = path.listFiles()?.firstOrNull { it.name == md5 && !it.list().isNullOrEmpty() }
                currentThemeFile?.path ?: downloadVehicleTheme(url, md5)
            }
        }

        awaitAll(overHeadView, isometricView).let { (overHeadViewPath, isometricViewPath) ->
            VehicleModelEntityPath(overHeadViewPath, isometricViewPath)
        }
    }

    // 下载车模图并解压到本地
    private suspend fun downloadVehicleTheme(vehicleModelResource: String, fileName: String): String? = runCatching {
        // Any exception raised inside is caught by runCatching and turned into a null result by
        // getOrNull. This covers the network call, a non-successful status, file writing, and
        // unzip including its SecurityException.
        return@runCatching withContext(Dispatchers.IO) {
            val client = OkHttpClient()
            val request = Request.Builder().url(vehicleModelResource).build()
            val response = client.newCall(request).execute()
            // The response is closed before throwing so its connection is released; the thrown
            // IOException ends up as a null return.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Download failed: ${response.code}")
            }

            // 写入本地
            val file = File(vehicleThemeFilePath, "$fileName.zip")
            // The zip is named after the md5, for example abc.zip for md5 abc, and any stale copy
            // is removed first so writeAll starts from an empty file.
            if (file.exists()) {
                file.delete()
            }
            // use closes both the response source and the file sink after the copy, even if
            // writeAll throws.
            response.body?.source()?.use { source ->
                file.sink().buffer().use { bufferedSink ->
                    bufferedSink.writeAll(source)
                }
            }
            AcoMobileSdk.log("车模图下载成功 ${file.length()}", TAG)
            // 解压
            unzip(file)
        }
    }.getOrNull()

    // 解压车模图压缩包
    private suspend fun unzip(file: File): String = withContext(Dispatchers.IO) {
        // 目标文件夹路径
        val dstFile = File(file.parentFile, file.nameWithoutExtension + ".part")
        // Extraction goes into a sibling folder with a .part suffix, for example abc.zip into
        // abc.part. The cache lookup in vehicleModelPicture matches only the bare md5 name, so it
        // never sees a half-extracted folder. Any leftover from an earlier attempt is wiped first.
        dstFile.deleteRecursively()
        if (!dstFile.exists()) {
            dstFile.mkdirs()
        }
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        // Canonical form resolves .. segments and symbolic links, which the containment check
        // below depends on.
        val dstCanonicalPath = dstFile.canonicalPath
        var zipInputStream = ZipInputStream(FileInputStream(file))

        try {
        while (true) {
            val zipEntry = zipInputStream.nextEntry
            if (zipEntry == null) {
                AcoMobileSdk.log("车模图解压成功", TAG)
                zipInputStream.close()
                break
            } else {
                val fileName = zipEntry.name
                val newFile = File(dstFile, fileName)
                val newCanonicalPath = newFile.canonicalPath
                // Each entry must resolve to the target folder itself or to somewhere beneath it;
                // an entry named ../x.png resolves into the parent of abc.part and is rejected.
                // Appending the separator stops a sibling such as abc.partX/y from passing a bare
                // prefix test against abc.part.
                if (newCanonicalPath != dstCanonicalPath && !newCanonicalPath.startsWith(dstCanonicalPath + File.separator)) {
                    zipInputStream.close()
                    throw SecurityException("Zip entry outside target directory: $fileName")
                }
                if (zipEntry.isDirectory) {
                    newFile.mkdirs()
                } else {
                    newFile.sink().buffer().use { bufferedSink ->
                        while (true) {
                            // read returns -1 at the end of the current entry, which ends the
                            // copy; data is moved in chunks of at most 1024 bytes.
                            val len = zipInputStream.read(buffer)
                            if (len > 0) {
                                bufferedSink.write(buffer, 0, len)
                            } else {
                                break
                            }
                        }
                    }
                }
            }
            zipInputStream.closeEntry()
        }
        } finally {
            zipInputStream.close()
        }
        // After extraction the zip is deleted, any previous md5 folder is removed, and the .part
        // folder is renamed into place, so the final folder appears only when complete. A failed
        // rename throws, and downloadVehicleTheme then returns null.
        file.delete()
        val themeFile = File(file.parentFile, file.nameWithoutExtension)
        themeFile.deleteRecursively()
        if (!dstFile.renameTo(themeFile)) throw IOException("Rename failed: ${themeFile.path}")
        themeFile.path
    }

    /**
     * Builds a VehicleModelEntity with one composited Bitmap per view, and a view whose path is
     * null stays null. The overhead view is drawn in the map's insertion order. The isometric view
     * passes an explicit order in which the right-side doors, right-side windows and trunk come
     * before the projection and frame, so they are painted beneath them.
     */
    suspend fun updateVehicleModelPicture(
        vehicleStatus: VehicleStatus,
        vehicleModelEntityPath: VehicleModelEntityPath
    ) = VehicleModelEntity().apply {
        AcoMobileSdk.log("开始匹配车模图", tag = TAG)
        overHeadView = vehicleModelEntityPath.overHeadView?.let { updateVehicleModelPicture(vehicleStatus, it) }
        isometricView = vehicleModelEntityPath.isometricView?.let {
            updateVehicleModelPicture(
                vehicleStatus,
                it, listOf(
                    RIGHT_FRONT_DOOR, RIGHT_FRONT_WINDOW, RIGHT_REAR_DOOR,
                    RIGHT_REAR_WINDOW, TRUNK, VEHICLE_PROJECTION, VEHICLE_FRAME,
                    LEFT_REAR_DOOR, LEFT_REAR_WINDOW, LEFT_FRONT_DOOR, LEFT_FRONT_WINDOW, ENGINE_HOOD, SUNROOF, SUNSHADE
                )
            )
        }
    }.also {
        Log.d(TAG, "匹配到车模图" + it)
    }

    /**
     * Selects one image file per part from the folder at resUrl and composites the decoded
     * bitmaps. For each part, the first file whose name passes the matching VehicleThemeEnum
     * machName check is decoded. If resUrl is not a readable directory, listFiles gives null and
     * every layer is null.
     */
    private suspend fun updateVehicleModelPicture(
        vehicleStatus: VehicleStatus, resUrl: String, orderList: List<String>? = null
    ) = withContext(Dispatchers.IO) {

        // LinkedHashMap keeps insertion order, which becomes the draw order when no orderList is
        // given.
        val drawableMap = LinkedHashMap<String, Bitmap?>()

        val fileList = File(resUrl).listFiles()

        // 车身投影
        val vehicleAlpha = fileList?.firstOrNull { VehicleThemeEnum.VEHICLE_PROJECTION.machName(it.name) }?.let { decodeDrawable(it) }
        // 车身主体
        val vehicleNormal = fileList?.firstOrNull { VehicleThemeEnum.DEFAULT.machName(it.name) }?.let { decodeDrawable(it) }

        // 车门
        val leftFrontDoor = if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusLeftFront)) {
            // When isNormalDoorStatus returns true for this door the closed-door image is used,
            // and otherwise the open one; the other three doors follow the same rule.
            fileList?.firstOrNull { VehicleThemeEnum.LEFT_FRONT_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.LEFT_FRONT_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }
        val rightFrontDoor = if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusRightFront)) {
            fileList?.firstOrNull { VehicleThemeEnum.RIGHT_FRONT_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.RIGHT_FRONT_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }
        val leftRearDoor = if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusLeftRear)) {
            fileList?.firstOrNull { VehicleThemeEnum.LEFT_REAR_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.LEFT_REAR_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }
        val rightRearDoor = if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusRightRear)) {
            fileList?.firstOrNull { VehicleThemeEnum.RIGHT_REAR_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.RIGHT_REAR_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }

        // 引擎盖
        val engineHood = if (vehicleStatus.isEngineHoodClose()) {
            // Hood, trunk, sunroof and sunshade each pick their closed image when the matching
            // Close check returns true, and their open image otherwise.
            fileList?.firstOrNull { VehicleThemeEnum.HOOD_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.HOOD_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }
        // 后备箱
        val trunk = if (vehicleStatus.isTrunkClose()) {
            fileList?.firstOrNull { VehicleThemeEnum.TRUNK_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.TRUNK_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }
        // 全景天窗
        val sunroof = if (vehicleStatus.isSunroofClose()) {
            fileList?.firstOrNull { VehicleThemeEnum.SUNROOF_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.SUNROOF_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }
        // 充电盖
        val sunshade = if (vehicleStatus.isSunshadeClose()) {
            fileList?.firstOrNull { VehicleThemeEnum.CHARGING_COVER_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
        } else {
            fileList?.firstOrNull { VehicleThemeEnum.CHARGING_COVER_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
        }

        // 车窗
        val leftFrontWindow = if (vehicleStatus.isNormalWindowStatus(vehicleStatus.winStatusLeftFront)) {
            // A window in normal status contributes no layer at all. Otherwise the open-window
            // image is chosen by the state of the same door, so an open window on an open door
            // uses the WHEN_DOOR_OPEN variant; the other three windows follow the same rule.
            null
        } else {
            if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusLeftFront)) {
                fileList?.firstOrNull { VehicleThemeEnum.LEFT_FRONT_WINDOW_OPEN_WHEN_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
            } else {
                fileList?.firstOrNull { VehicleThemeEnum.LEFT_FRONT_WINDOW_OPEN_WHEN_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
            }
        }
        val rightFrontWindow = if (vehicleStatus.isNormalWindowStatus(vehicleStatus.winStatusRightFront)) {
            null
        } else {
            if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusRightFront)) {
                fileList?.firstOrNull { VehicleThemeEnum.RIGHT_FRONT_WINDOW_OPEN_WHEN_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
            } else {
                fileList?.firstOrNull { VehicleThemeEnum.RIGHT_FRONT_WINDOW_OPEN_WHEN_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
            }
        }
        val leftRearWindow = if (vehicleStatus.isNormalWindowStatus(vehicleStatus.winStatusLeftRear)) {
            null
        } else {
            if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusLeftRear)) {
                fileList?.firstOrNull { VehicleThemeEnum.LEFT_REAR_WINDOW_OPEN_WHEN_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
            } else {
                fileList?.firstOrNull { VehicleThemeEnum.LEFT_REAR_WINDOW_OPEN_WHEN_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
            }
        }
        val rightRearWindow = if (vehicleStatus.isNormalWindowStatus(vehicleStatus.winStatusRightRear)) {
            null
        } else {
            if (vehicleStatus.isNormalDoorStatus(vehicleStatus.doorOpenStatusRightRear)) {
                fileList?.firstOrNull { VehicleThemeEnum.RIGHT_REAR_WINDOW_OPEN_WHEN_DOOR_CLOSE.machName(it.name) }?.let { decodeDrawable(it) }
            } else {
                fileList?.firstOrNull { VehicleThemeEnum.RIGHT_REAR_WINDOW_OPEN_WHEN_DOOR_OPEN.machName(it.name) }?.let { decodeDrawable(it) }
            }
        }

        drawableMap[VEHICLE_PROJECTION] = vehicleAlpha
        drawableMap[VEHICLE_FRAME] = vehicleNormal
        drawableMap[LEFT_FRONT_DOOR] = leftFrontDoor
        drawableMap[LEFT_FRONT_WINDOW] = leftFrontWindow
        drawableMap[LEFT_REAR_DOOR] = leftRearDoor
        drawableMap[LEFT_REAR_WINDOW] = leftRearWindow
        drawableMap[RIGHT_FRONT_DOOR] = rightFrontDoor
        drawableMap[RIGHT_FRONT_WINDOW] = rightFrontWindow
        drawableMap[RIGHT_REAR_DOOR] = rightRearDoor
        drawableMap[RIGHT_REAR_WINDOW] = rightRearWindow
        drawableMap[ENGINE_HOOD] = engineHood
        drawableMap[SUNROOF] = sunroof
        drawableMap[SUNSHADE] = sunshade
        drawableMap[TRUNK] = trunk

        // With an orderList, keys are taken in that order and parts without a bitmap are dropped
        // by mapNotNull. For example, with all four windows in normal status, the 14-entry
        // isometric list yields at most 10 layers. Map keys absent from orderList are never drawn.
        val bitmaps = orderList?.mapNotNull { drawableMap[it] } ?: drawableMap.values.toList()
        // filterNotNull matters in the insertion-order branch, where the values list still holds
        // nulls for missing parts.
        combineBitmapsLayered(bitmaps.filterNotNull())
    }

    // 解码图片文件
    private fun decodeDrawable(it: File) = BitmapFactory.decodeFile(it.absolutePath)

    /**
     * Stacks the layers in list order, each drawn over the previous ones with default alpha
     * blending. The first bitmap sets the canvas size, and bitmaps[0] is read unconditionally, so
     * the list must hold at least one bitmap.
     */
    private fun combineBitmapsLayered(bitmaps: List<Bitmap>, targetWidthPx: Int = 1500): Bitmap {
        // 1. 以第一张图层的尺寸作为目标尺寸
        val originalWidth = bitmaps[0].width
        val originalHeight = bitmaps[0].height

        // 2. 创建画布（使用原始尺寸）
        val combinedBitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(combinedBitmap)

        // 3. 按列表顺序依次叠加所有图层
        bitmaps.forEach { bitmap ->
            // 缩放当前图层（如果尺寸不一致）
            val scaledBitmap = if (bitmap.width != originalWidth || bitmap.height != originalHeight) {
                // A layer of a different size is stretched to the base size with filtering; on a
                // 1000x600 base, a 500x400 layer becomes 1000x600, which also changes its aspect
                // ratio.
                Bitmap.createScaledBitmap(bitmap, originalWidth, originalHeight, true)
            } else {
                bitmap
            }

            // 绘制当前图层（默认使用 SRC_OVER 混合模式）
            canvas.drawBitmap(scaledBitmap, 0f, 0f, null)
        }

        return combinedBitmap
    }
}
