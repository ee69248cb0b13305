/*
 * Builds intents for system screens; appSettingGps opens the device's location-source settings.
 */
package cn.com.jallatec.module_info.ui

import android.content.Intent

/**
 * @Description : 跳转到系统界面等实现或者封装类
 *
 */
class SystemUI {
    companion object{

        /**
         * 跳转到系统的定位服务设置页面
         */
        fun appSettingGps(): Intent {
            return Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        }

    }


}
