package cn.com.jallatec.module_base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * APP update info
 */
@Parcelize
data class AppUpdateInfo(
    var versionName: String,
    var content: String,
) : Parcelable
