/*
 * Drives the photo grid for writing an article. A three-column staggered RecyclerView shows list,
 * which starts with a single placeholder AcoPhoto. Tapping any item opens a photo-source dialog,
 * and the result of the camera or album is appended to list before the adapter is refreshed. A
 * long press starts an ItemTouchHelper drag through DragCallBack, which is given the same adapter
 * and list instances. The drag listener callbacks registered here have empty bodies.
 */
package cn.com.jallatec.module_discover.ui

import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AddArticlesActivityBinding
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_discover.adapter.OnRecyclerItemClickListener
import cn.com.jallatec.module_discover.adapter.PhotoListAdapter
import cn.com.jallatec.module_discover.viewmodel.AddArticlesViewModel

class AddArticlesActivity : BaseVMActivity<AddArticlesViewModel, AddArticlesActivityBinding>(){

    override fun inflateBinding(): AddArticlesActivityBinding =
        AddArticlesActivityBinding.inflate(layoutInflater)

    override fun bindViewModel(): Class<AddArticlesViewModel> = AddArticlesViewModel::class.java

    /**
     * This same list object is handed to PhotoListAdapter and DragCallBack, so the grid and drag
     * handling both refer to it.
     */
    val list: MutableList<AcoPhoto> = ArrayList()

    val originImages: MutableList<String> = ArrayList()
    val dragImages: MutableList<String> = ArrayList()

    var mAdapter = PhotoListAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        // The grid lays photos out in three vertical columns.
        binding.photoList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.photoList.adapter=mAdapter
       // Starts the grid with a placeholder at index 0 that has id "0" and zero or empty values in
       // its other fields.
       list.add(0, AcoPhoto("0",Uri.parse("android.resource://package_name/mipmap/icon_feedback_image_add.png"),"",0L,0,0,0L,0L,""))
        mAdapter.setList(list)

        val callBack=DragCallBack(mAdapter,list)

        val itemTouchHelper = ItemTouchHelper(callBack)

        itemTouchHelper.attachToRecyclerView(binding.photoList)

        //添加点击监听事件(长按itemView时，触发拖动效果)
        binding.photoList.addOnItemTouchListener(object :
            OnRecyclerItemClickListener(binding.photoList) {
            // Every tap, on the placeholder or on a photo, opens the source dialog.
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {
                selectPhoto()
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                // A null view holder starts no drag.
                vh?.let { itemTouchHelper.startDrag(it) }
            }
        })

        callBack.setDragListener(object : DragCallBack.DragListener {
            override fun deleteState(delete: Boolean) {
            }

            override fun dragState(start: Boolean) {
            }

            override fun remove(position: Int) {
            }

            override fun clearView() {
            }
        })
    }


    private fun selectPhoto(){

        // The dialog rows come from the photo_source string array. Index 1 picks from the album,
        // and any other index takes a photo.
        val items: Array<String> = resources.getStringArray(R.array.photo_source)
        val dialog = DefaultSelectItemDialog(this).apply {
            show(supportFragmentManager, items) { which ->
                launch({
                    // The camera branch gives at most one photo, or null when takePhoto returns
                    // null. The album branch asks for up to 9 images.
                    val selectedPhotos: List<AcoPhoto>? = if (which != 1) {
                        // Take a new photo
                        PhotoSelect.takePhoto(this@AddArticlesActivity)?.let {
                            listOf(AcoPhoto(uri = it))
                        }
                    } else {
                        // Pick photos from the album
                        PhotoSelect.pickImages(this@AddArticlesActivity, 9)
                            .map { AcoPhoto(uri = it) }
                    }
                    // Add selected photos to list
                    if (!selectedPhotos.isNullOrEmpty()) {
                        // New photos are appended after the existing entries, so the placeholder
                        // added at start-up stays first.
                        list.addAll(selectedPhotos)
                    }
                    // The placeholder is inserted at index 0 only when the list has none, before
                    // the adapter is refreshed.
                    if (list.isEmpty()) {
                        list.add(0, AcoPhoto("0", Uri.parse("android.resource://package_name/mipmap/icon_feedback_image_add.png"), "", 0L, 0, 0, 0L, 0L, ""))
                    }
                    // Hands the same list instance to the adapter again, whether or not anything
                    // was added.
                    mAdapter.setList(list)
                })
                // The callback returns true right after launching the coroutine, before any photo
                // has been chosen.
                true
            }
        }

    }
}
