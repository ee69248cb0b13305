/*
 * ViewModel for a report screen that keeps a photo grid ending in an add-image placeholder,
 * uploads picked photos and submits a report carrying their URLs. uploadFile puts each uploaded
 * photo at the front of list and its URL at the end of imageUrlList, so the two lists run in
 * opposite order, and removeImage relies on that. loadState reports progress with the companion
 * codes. initImageList has to run first so the placeholder exists.
 */
package cn.com.jallatec.module_discover.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.core.network.ApiException
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.entity.ImageUrl
import cn.com.jallatec.module_base.entity.Media
import cn.com.jallatec.module_base.entity.ReportEntity
import cn.com.jallatec.module_base.entity.ReportTypeEntity
import cn.com.jallatec.module_discover.model.DiscoverModel
import java.io.File
import kotlinx.coroutines.awaitAll

class ReportViewModel : BaseViewModel() {

    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }

    val mModel by lazy {
        DiscoverModel()
    }

    val loadState by lazy {
        MutableLiveData<Int>()
    }

    val list: MutableList<AcoPhoto> = ArrayList()

    val imageUrlList: MutableList<ImageUrl> = ArrayList()

    val imageList by lazy {
        MutableLiveData<List<AcoPhoto>>()
    }

    suspend fun getReportType(): List<ReportTypeEntity> {
        return mModel.getReportType()
    }

    fun initImageList() {
        list.add(
            AcoPhoto(
                "0",
                Uri.parse("android.resource://cn.com.jallatec.atlas/mipmap/icon_feedback_image_add"),
                "", 0L, 0, 0, 0L, 0L, ""
            )
        )
        imageList.value = list
    }

    fun uploadFile(selectPhoto: List<AcoPhoto>) {
        launch({
            loadState.value = LOADDING
            // The uploads run one after another inside map. A failure jumps to the error handler,
            // so SUCCESS is not set.
            selectPhoto.map {
                val file = File(it.compressPath)
                val response = mModel.uploadFile(file)
                if (response != null) {
                    // The placeholder counts toward the limit of 4, so at most three photos are
                    // kept, and any upload beyond that is not added.
                    if (list.size < 4) {
                        imageUrlList.add(ImageUrl(response.url))
                        list.add(0, it)
                        imageList.value = list
                    }
                }
                async { }
            }.awaitAll()
            loadState.value = SUCCESS
        }, {
            if (it is ApiException) {
                it.msg?.let { it1 -> showToast(it1) }
            }
            loadState.value = ERROR
            true
        })
    }

    fun removeImage(i: Int) {
        list.removeAt(i)
        // Because photos are prepended and URLs appended, list index i pairs with URL index
        // size-1-i. For example, with 3 URLs, removing photo 0 drops URL 2. Removing the
        // placeholder at index 3 gives -1, so no URL is removed.
        val urlIndex = imageUrlList.size - 1 - i
        if (urlIndex in imageUrlList.indices) imageUrlList.removeAt(urlIndex)
        imageList.value = list
    }

    fun submit(reportEntity: ReportEntity) {
        loadState.value = LOADDING
        launch({
            if (imageUrlList.isNotEmpty()) {
                imageUrlList.forEach {
                    reportEntity.mediaList.add(Media("0", it.imageUrl!!))
                }
            }
            mModel.toReport(reportEntity)
            // The event is only logged after toReport returns without throwing.
            insertEvent(buildEvent("Discovery_Click_Report", mapOf("pageId" to reportEntity.dynamicId, "isSuccess" to "1")))
            loadState.value = SUBMIT_SUCCESS
        }, {
            loadState.value = ERROR
            true
        })
    }

}
