/*
 * Shows the songs of one song list, passed in the launch intent as a parcelable extra under
 * "DATA", and lets the user share that list. initView loads the songs through the view model in a
 * coroutine, fills the adapter and shows a song count with the number highlighted. The share
 * button opens a share sheet only after songs have loaded. Each choice either copies a link to the
 * clipboard or goes through share, which builds the link with createLink, records an event and
 * hands off to ShareCore.
 */
package cn.com.jallatec.module_car.ui.music

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import cn.com.jallatec.lib_share_link.core.ShareCore
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.api.ApiConfig
import cn.com.jallatec.module_base.buriedpoint.buildShareEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.MusicDetailBinding
import cn.com.jallatec.module_base.databinding.MusicItemBinding
import cn.com.jallatec.module_base.entity.SongEntity
import cn.com.jallatec.module_base.widget.ShareFragment
import cn.com.jallatec.module_base.widget.ShareItem
import cn.com.jallatec.module_car.entity.SongItem
import cn.com.jallatec.module_car.viewmodel.MusicViewModel
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils

class MusicDetailActivity : BaseVMActivity<MusicViewModel, MusicDetailBinding>() {

    /**
     * Lazy, so the sheet is built only on the first share tap, once the activity exists.
     */
    private val shareFragment by lazy { ShareFragment(this, ShareItem.createAllList()) }

    /**
     * Read lazily because the intent is only available after the activity is created; it is null
     * when the extra is missing, and then no songs are loaded.
     */
    val listEntity by lazy { intent.getParcelableExtra<SongEntity>("DATA") }

    val adapter =
        object : BaseBindingAdapter<SongItem, MusicItemBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): MusicItemBinding {
                return MusicItemBinding.inflate(LayoutInflater.from(context), parent, false)
            }

            override fun convert(
                bd: MusicItemBinding,
                holder: BaseViewHolder,
                item: SongItem
            ) {
                bd.tvTitle.text = item.musicName
                bd.tvSinger.text = item.singer
            }

            override fun convertPayloads(bd: MusicItemBinding, item: SongItem, payloads: Bundle) {
            }

        }

    override fun bindViewModel(): Class<MusicViewModel> = MusicViewModel::class.java

    override fun inflateBinding(): MusicDetailBinding {
        return MusicDetailBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so ShareCore can finish a share flow it started in another
        // activity.
        ShareCore.get().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvContent.adapter = adapter
        listEntity?.let {
            launch({
                binding.name.text = it.name
                // Page 1 is requested with the list's id and owner id; the result may be null.
                val list = viewModel.songList(
                    1, it.songListId, it.songListOwnerId, false
                )
                adapter.setList(list)
                binding.tvMusicNumber.text = SpannedString(
                    SpannableStringBuilder().apply {
                        // Example: with 12 songs the formatted string contains "12", and the span
                        // below colours exactly those two characters, from the first "12" found in
                        // the text.
                        val text = resources.getString(R.string.total_songs).format(list?.size.toString())
                        append(text)
                        // Highlight the song count inside the formatted text
                        setSpan(
                            ForegroundColorSpan(
                                resources.getColor(R.color.base_green)
                            ),
                            text.indexOf(list?.size.toString()),
                            text.indexOf(list?.size.toString()) + list?.size.toString().length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                )
            })
        }
        binding.actionShare.setOnClickListener {
            // The list is empty until songList has returned, so before that the tap does nothing.
            if (adapter.data.isNotEmpty()) {
                shareFragment.show(supportFragmentManager) {
                    launch({
                        // The sheet reports the chosen item's id; only the mapped ids reach share
                        // or the clipboard.
                        when (it.id) {
                            "1" -> share("WECHAT")
                            "2" -> share("MOMENTS")
                            "5" -> createLink(listEntity)?.let { link ->
                                ClipboardUtils.copyText(link)
                                showToast("Link successfully copied")
                            }

                            "3" -> share("FACEBOOK")
                            "4" -> Unit
                            "6" -> share("TWITTER")
                        }
                    })
                }
            }
        }
    }

    fun share(media: String) {
        launch({
            // With no signed-in user createLink returns null, so the coroutine ends without
            // logging or sharing.
            val link = createLink(listEntity) ?: return@launch
            // Converts the channel name into the code that buildShareEvent records; unknown names
            // fall back to "1".
            val where = when (media) {
                "MOMENTS" -> {
                    "2"
                }

                "FACEBOOK" -> {
                    "5"
                }

                "TWITTER" -> {
                    "4"
                }

                else -> {
                    "1"
                }
            }
            insertEvent(buildShareEvent(where, link, "6"))
            // This channel gets only the link through shareContent, while the others go through
            // shareUrl with a title and a description.
            if (media == "TWITTER") {
                ShareCore.get().shareContent(this@MusicDetailActivity, link, "TWITTER")
            } else {
                ShareCore.get().shareUrl(
                    this@MusicDetailActivity,
                    link,
                    media,
                    "Play list shared by ${currentUser(this@MusicDetailActivity)?.name}",
                    "Come and look from ATLAS Auto"
                )
            }
        }, context = viewModel.viewModelScope.coroutineContext).invokeOnCompletion {
            // invokeOnCompletion runs once the job ends, whether it finished normally, failed or
            // was cancelled.
            LogUtils.i("结束分享")
        }
    }

    /**
     * Returns null when no user is signed in; otherwise the owner id in the link falls back to the
     * current user's id.
     */
    fun createLink(item: SongEntity?): String? {
        val selfId = currentUser(this)?.userId ?: return null
        // Names and the avatar URL are escaped with Uri.encode so they stay single query values,
        // and the current time makes each link unique.
        return "${ApiConfig.SHARE_HOST}" + "/#/songSheet?userId=${item?.songListOwnerId ?: selfId}&songListId=${item?.songListId}&sharerName=${Uri.encode(item?.songListOwnerName)}&songListName=${Uri.encode(item?.name)}&iosOfAndroid=2&acceptLanguage=en&userIcon=${Uri.encode(currentUser(this@MusicDetailActivity)?.avatarUrl)}&shareTime=${System.currentTimeMillis()}"
    }
}
