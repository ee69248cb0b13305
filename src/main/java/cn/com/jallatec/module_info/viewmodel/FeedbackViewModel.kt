/*
 * Holds the photos for a feedback form, uploads them through UserModel and submits them with the
 * text. list feeds imageList for display and starts with one add-button entry from initImageList.
 * Each uploaded photo goes in at index 0 of list and its URL at index 0 of imageUrlList, so the
 * two stay index-aligned for removeImage. loadState reports progress with the companion codes.
 */
package cn.com.jallatec.module_info.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.entity.ImageUrl
import cn.com.jallatec.module_base.entity.UploadFile
import cn.com.jallatec.module_info.model.UserModel
import java.io.File
import kotlinx.coroutines.awaitAll

class FeedbackViewModel : BaseViewModel() {

    companion object {
        val SUCCESS: Int = 0
        val ERROR: Int = 1
        val LOADDING: Int = 2
        val SUBMIT_SUCCESS: Int = 3
    }

    val list = mutableListOf<AcoPhoto>()
    val imageUrlList = mutableListOf<ImageUrl>()

    //模式
    val userModel by lazy { UserModel() }

    //图片集合
    val imageList by lazy { MutableLiveData<List<AcoPhoto>>() }

    //加载状态
    val loadState by lazy { MutableLiveData<Int>() }

    fun initImageList() {
        list.add(
            AcoPhoto(
                "0",
                Uri.parse("android.resource://cn.com.jallatec.atlas/mipmap/icon_feedback_image_add"),
                "",
                0L,
                0,
                0,
                0L,
                0L,
                ""
            )
        )
        imageList.value = list
    }

    //上传文件
    fun uploadFile(selectPhoto: List<AcoPhoto>) {
        launch({
            loadState.value = LOADDING
            // Uploads run concurrently, so photos are inserted in the order their uploads finish,
            // not the order selected; awaitAll waits for every upload before SUCCESS is set.
            selectPhoto.map {
                async {
                    val photo: UploadFile? =
                        userModel.uploadFile(File(it.compressPath))
                    if (photo != null) {
                        // The size counts the add-button entry, so after initImageList at most
                        // three photos are kept; with three shown, a fourth upload still completes
                        // but is not added.
                        if (list.size < 4) {
                            imageUrlList.add(
                                0,
                                ImageUrl(photo.url)
                            )
                            list.add(0, it)
                            imageList.value = list
                        }
                    }
                    photo
                }
            }.awaitAll()
            loadState.value = SUCCESS
        }, {
            loadState.value = ERROR
            false
        })
    }

    //删除图片
    fun removeImage(i: Int) {
        // i must point at an uploaded photo, because the add-button entry at the end of list has
        // no matching URL in imageUrlList.
        list.removeAt(i)
        imageList.value = list
        imageUrlList.removeAt(i)
    }

    //提交
    fun submit(userId: String, s: String) {
        // Loading is shown before the coroutine starts, and the error callback sets ERROR in place
        // of SUBMIT_SUCCESS.
        loadState.value = LOADDING
        launch({
            userModel.feedbackSubmit(userId, s, imageUrlList)
            loadState.value = SUBMIT_SUCCESS
        }, {
            loadState.value = ERROR
            false
        })
    }
}
