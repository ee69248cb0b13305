/*
 * Builds the car picture shown for a skin theme, with an overlay for each open door, window,
 * trunk, sunroof and hood. createCarPic asks matchPic for the theme folder's file for each needed
 * state and falls back to a bundled mipmap drawable when no path comes back or the file cannot be
 * decoded. It then stacks the results into one LayerDrawable. matchPic does its directory lookup
 * on Dispatchers.IO, so both functions are suspend and must be called from a coroutine.
 */
package cn.com.jallatec.module_car.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

import cn.com.jallatec.core.entity.CarExterior
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_car.config.ThemeEnum
import cn.com.jallatec.module_car.entity.ThemeVO

import com.blankj.utilcode.util.LogUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ThemeUtils {

    /**
     * 创建车辆图片
     * @params [context] 配置
     * @params [carExterior] 车辆状态信息
     * @params [theme] 当前皮肤文件路径
     * @params [noControl] 是否为查看车辆样式的皮肤
     * @return 车辆图片图层
     */
    suspend fun createCarPic(
        context: Context,
        carExterior: CarExterior,
        theme: ThemeVO,
        noControl: Boolean = false
    ): Drawable {
        // The view-only style skips all state checks and returns the single side image, not a
        // layered one.
        if (noControl) {
            // Drawable.createFromPath returns null for a null path or an undecodable file, so
            // either case falls through to the default car icon.
            return Drawable.createFromPath(matchPic(theme, ThemeEnum.SIDE))
                    ?: context.resources.getDrawable(R.mipmap.icon_default_car)
        } else {
            // LayerDrawable draws index 0 first, so the body image added next is the bottom layer
            // and each later overlay is painted over the earlier ones.
            val layers = ArrayList<Drawable>()
            // DEFAULT is tried first and DEFAULT2 only when DEFAULT has no match; the bundled
            // background is used only if both miss.
            var picResult = matchPic(theme, ThemeEnum.DEFAULT)
            if (picResult == null) {
                picResult = matchPic(theme, ThemeEnum.DEFAULT2)
            }
            layers.add(
                picResult?.let {
                    Drawable.createFromPath(it)
                } ?: context.resources.getDrawable(R.mipmap.vehiclebg_default)
            )

            // When everything is closed the result is just the body layer, and none of the overlay
            // lookups below are run.
            if (carExterior.isAllClose) {
                return LayerDrawable(layers.toTypedArray())
            } else {
                // For each door the door and window flags are split into three exclusive cases:
                // door only, window only, or both. At most one of them adds a layer per door. For
                // example, driverDoor = true and driverWin = false adds only this overlay, while
                // both true skips it and adds the one at the "both open" check instead. The driver
                // flags pick RIGHT_ enum values and the passenger flags pick LEFT_ ones.
                if (carExterior.driverDoor && !carExterior.driverWin) {
                    //左前门
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.RIGHT_WINDOWS_CLOSE_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowclose_right_front_default)
                    )
                }
                if (carExterior.passengerDoor && !carExterior.passengerWin) {
                    //右前门
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.LEFT_WINDOWS_CLOSE_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowclose_left_front_default)
                    )
                }
                if (!carExterior.driverDoor && carExterior.driverWin) {
                    //左前车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.RIGHT_WINDOWS_OPEN_DOOR_CLOSE))
                                ?: context.resources.getDrawable(R.mipmap.doorclose_windowopen_right_front_default)
                    )
                }
                if (!carExterior.passengerDoor && carExterior.passengerWin) {
                    //右前车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.LEFT_WINDOWS_OPEN_DOOR_CLOSE))
                                ?: context.resources.getDrawable(R.mipmap.doorclose_windowopen_left_front_default)
                    )
                }
                // Checks come in a fixed order: door-only and window-only overlays first, then the
                // "both open" ones, then the rear doors. Since adding order is drawing order, this
                // sequence decides which overlay ends up above which.
                if (!carExterior.driverRearDoor && carExterior.driverRearWin) {
                    //左后车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.RIGHT_REAR_WINDOWS_OPEN_DOOR_CLOSE))
                                ?: context.resources.getDrawable(R.mipmap.doorclose_windowopen_right_rear_default)
                    )
                }
                if (!carExterior.passengerRearDoor && carExterior.passengerRearWin) {
                    //右后车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.LEFT_REAR_WINDOWS_OPEN_DOOR_CLOSE))
                                ?: context.resources.getDrawable(R.mipmap.doorclose_windowopen_left_rear_default)
                    )
                }
                if (carExterior.driverDoor && carExterior.driverWin) {
                    //左前门车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.RIGHT_WINDOWS_OPEN_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowopen_right_front_default)
                    )
                }
                if (carExterior.passengerDoor && carExterior.passengerWin) {
                    //右前门车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.LEFT_WINDOWS_OPEN_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowopen_left_front_default)
                    )
                }
                if (carExterior.driverRearDoor && !carExterior.driverRearWin) {
                    //左后门
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.RIGHT_REAR_WINDOWS_CLOSE_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowclose_right_rear_default)
                    )
                }
                if (carExterior.passengerRearDoor && !carExterior.passengerRearWin) {
                    //右后门
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.LEFT_REAR_WINDOWS_CLOSE_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowclose_left_rear_default)
                    )
                }
                if (carExterior.driverRearDoor && carExterior.driverRearWin) {
                    //左后门车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.RIGHT_REAR_WINDOWS_OPEN_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowopen_right_rear_default)
                    )
                }
                if (carExterior.passengerRearDoor && carExterior.passengerRearWin) {
                    //右后门车窗
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.LEFT_REAR_WINDOWS_OPEN_DOOR_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.dooropen_windowopen_left_rear_default)
                    )
                }
                // Trunk, sunroof and hood do not depend on the door flags and are added last, so
                // they are drawn above every door overlay.
                if (carExterior.trunk) {
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.TRUNK_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.trunkopen_default)
                    )
                }
                if (carExterior.sunfoor) {
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.SUNROOF_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.sunroofopen_default)
                    )
                }
                if (carExterior.engineHook) {
                    layers.add(
                        Drawable.createFromPath(matchPic(theme, ThemeEnum.HOOD_OPEN))
                                ?: context.resources.getDrawable(R.mipmap.hoodopen_default)
                    )
                }
                // If isAllClose is false but no flag above is set, this still returns only the
                // body layer.
                return LayerDrawable(layers.toTypedArray())
            }
        }
    }

    /**
     * 匹配车辆状态对应的图片
     * @params [themeVO] 当前皮肤文件路径
     * @params [themeEnum] 车辆状态
     * @return 当前的皮肤文件对应车辆状态的路径
     */
    suspend fun matchPic(themeVO: ThemeVO?, themeEnum: ThemeEnum): String? {
        // File.exists and listFiles touch the file system, so the lookup runs on the IO dispatcher
        // and only the resulting path string is handed back.
        return withContext(Dispatchers.IO) {
            val file = File(themeVO?.path ?: "")
            if (file.exists()) {
                // find keeps the first entry whose name contains pathName as a substring.
                // File.listFiles does not promise any order, so when several names contain it,
                // which file wins depends on the file system.
                val bgPic = file.listFiles().find { it.name.contains(themeEnum.pathName) }
                // With no match the whole withContext block returns null, which makes createCarPic
                // use its bundled default for that state.
                bgPic ?: return@withContext null

                // A match is logged with the state's pathName and the chosen file name.
                LogUtils.i("匹配到一张图", themeEnum.pathName + "==" + bgPic.name)
                bgPic.path
            } else {
                null
            }
        }
    }

    /**
     * Overload that takes the directory path directly instead of a ThemeVO; the lookup is the same
     * but a match is not logged.
     */
    suspend fun matchPic(path: String?, themeEnum: ThemeEnum): String? {
        return withContext(Dispatchers.IO) {
            val file = File(path ?: "")
            if (file.exists()) {
                val bgPic = file.listFiles().find { it.name.contains(themeEnum.pathName) }
                bgPic ?: return@withContext null
                bgPic.path
            } else {
                null
            }
        }
    }


}
