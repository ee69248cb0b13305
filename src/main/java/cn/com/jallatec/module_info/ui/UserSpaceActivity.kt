/*
 * Shows a profile screen for the user whose id comes in the intent, with a collapsing header and
 * two tabs built from that id. The screen branches on whether that id matches the signed-in user.
 * For the signed-in user, it follows the live user and the interaction counts from the view model,
 * and it offers editing and a background replacement flow (pick, copy, crop, upload). For anyone
 * else, it loads the user once, shows a follow button, and reloads the user after each follow
 * change. initView closes the screen when no id is given, before the pager is set up.
 */
package cn.com.jallatec.module_info.ui

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import cn.com.jallatec.lib_util.ext.Bar
import cn.com.jallatec.lib_util.ext.FilesUtil
import cn.com.jallatec.lib_util.ext.createUri
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.AcoPhoto
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.MyBasePagerAdapter
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.app.AppViewStore
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.UserSpaceFragmentBinding
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel
import com.xiaojinzi.component.impl.Router
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.justStart
import util.justStartForResultOk

class UserSpaceActivity : BaseVMActivity<UserSpaceViewModel, UserSpaceFragmentBinding>() {

    /**
     * Position 0 gives the album tab and position 1 the dynamic tab, both for userId; userId!!
     * throws if the adapter builds a page while the id is null.
     */
    private val pagerAdapter =
        object : MyBasePagerAdapter(supportFragmentManager) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> AlbumFragment.newInstance(userId!!)
                    1 -> DynamicFragment.newInstance(userId!!)
                    else -> AlbumFragment()
                }
            }

            override fun getCount(): Int {
                return 2
            }

        }

    private val tabTitles:Array<String> by lazy {
        resources.getStringArray(R.array.user_space_tabs)
    }


    /**
     * Read once from the "USER_ID" extra; null makes initView finish before the pager or header is
     * touched.
     */
    internal val userId: String? by lazy {
        intent.getStringExtra("USER_ID")
    }

    /**
     * Cached on first access, so a later change of the signed-in user is not seen here.
     */
    private val myUserId: String? by lazy {
        appViewStore.currentUser()?.userId
    }

    private var currentFragment: Fragment? = null


    /**
     * Scales only the alpha channel, so Color.BLACK (alpha 255) with fraction 0.5 gives alpha 127
     * (127.5 truncated).
     */
    @ColorInt
    private fun changeAlpha(@ColorInt color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Status bar height plus pt80 keeps the collapsed header below the status bar; headerPlace
        // at 92 gets the same height.
        binding.headerLayout.minimumHeight = (Bar.statusBarHeightForOrigin + resources.getDimension(R.dimen.pt80)).toInt()
        // verticalOffset runs from 0 to -totalScrollRange, so with a range of 400 and an offset of
        // -100 the toolbar is 25% opaque black, and it is fully black once collapsed.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout,verticalOffset ->

            binding.toolBarLayout.setBackgroundColor(changeAlpha(Color.BLACK, abs(verticalOffset / binding.appBarLayout.totalScrollRange.toFloat())))
        }
        binding.headerPlace.apply {
            layoutParams.height = (Bar.statusBarHeightForOrigin + resources.getDimension(R.dimen.pt80)).toInt()
        }

        if (userId == null) {
            finish()
            return
        }

        val currentUser = currentUser(this)
        // Own profile: the header tracks live data instead of a single load.
        if (currentUser?.userId == userId) {
            viewModel.interactiveNumData.observe(this) { it ->
                binding.header.likeNum.text = it.praiseNum
                binding.header.followNum.text = it.focusNum
                binding.header.fansNum.text = it.fansNum
            }
            // Each non-null emission redraws the header and requests fresh counts, which the
            // observer above then writes over the counts from the user object.
            AppViewStore.instance.liveUser?.onEach {
                it?.let { user ->
                    initUserView(user)
                    viewModel.getInteractiveNum(userId!!)
                }
            }?.launchIn(lifecycleScope)

        } else {
            // Another user's profile: a failed load schedules finish after two seconds so the page
            // does not stay empty.
            launch({ viewModel.getOtherUserInfo(userId!!)?.let { user -> initUserView(user) } }, {
                // close the page a moment after loading the user failed
                launch({
                    delay(2000)
                    finish()
                })
                false
            })
        }

        initPager()

    }


    private fun initPager() {
        binding.viewpager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewpager, tabTitles)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentFragment = pagerAdapter.getItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        currentFragment = pagerAdapter.getItem(0)
    }


    /**
     * May run many times (live user emissions, after follow changes); each run replaces the click
     * listeners, and empty fields leave the earlier header text as it was.
     */
    internal fun initUserView(user: UserInfo) {
        // All three counts are written only when focusNum is non-empty.
        if (!TextUtils.isEmpty(user.focusNum)) {
            binding.header.likeNum.text = user.praiseNum
            binding.header.followNum.text = user.focusNum
            binding.header.fansNum.text = user.fansNum
        }

        if (!TextUtils.isEmpty(user.name)) {
            binding.header.tvName.text = user.name
        }
        if (!TextUtils.isEmpty(user.avatarUrl)) {
            binding.header.iconAvatar.load(lifecycle, user.avatarUrl, circleCrop = true)
            binding.header.iconAvatar.setOnClickListener {
                Router.withApi(RouterService::class.java).toGallery(
                    this,
                    arrayListOf(AcoPhoto(path = user.avatarUrl)),
                    0,
                    false,
                    false
                )
            }
        }
        var userDesc = String.format(getString(R.string.user_desc), user.formatCityName(), user.joinCommunityDays)
        // The removal only works if the formatted resource text holds exactly "Current location in
        // ,"; otherwise the text stays unchanged when there is no city.
        userDesc =
            if (TextUtils.isEmpty(user.formatCityName())) userDesc.replace("Current location in ,", "") else userDesc
        binding.header.userTime.text = userDesc
        if (!TextUtils.isEmpty(user.backgroundUrl))
            binding.bgIcon.load(lifecycle, user.backgroundUrl)
        binding.header.userSignature.text = if (TextUtils.isEmpty(user.profile)) getString(R.string.no_profile)
        else user.profile

        binding.header.focusLayout.setOnClickListener {
            if (TextUtils.equals(userId, myUserId)) {
                myUserId?.let {
                    Router.withApi(RouterService::class.java).toFansList(this, it, "1")
                }
            } else {
                userId?.let {
                    Router.withApi(RouterService::class.java).toThirdFansList(this, it, "1")
                }
            }
        }

        binding.header.fansLayout.setOnClickListener {
            if (TextUtils.equals(userId, myUserId)) {
                myUserId?.let {
                    Router.withApi(RouterService::class.java).toFansList(this, it, "0")
                }
            } else {
                userId?.let {
                    Router.withApi(RouterService::class.java).toThirdFansList(this, it, "0")
                }
            }
        }


        if (TextUtils.equals(userId, myUserId)) {
            // 查看自己的
            binding.header.likeLayout.setOnClickListener {
                launch({
                    Router.withApi(RouterService::class.java).toPraiseMsg(this@UserSpaceActivity).justStart()
                })
            }
            binding.bgIcon.setOnClickListener {
                launch({
                    // Each early null ends the flow quietly when the user cancels the picker or
                    // the crop returns no URI.
                    val selectUri = selectPhoto() ?: return@launch null
                    // The crop writes its output into this fixed cache file, shared through the
                    // "$packageName.fileProvider" authority.
                    val file = File(externalCacheDir, "imageBgCache.jpg")
                    val cacheUri = createUri(file, "$packageName.fileProvider")
                    // A null copy result throws at !!, and the error handler at 227 receives it.
                    val fileUri = FilesUtil.copyUriToCacheFile(selectUri)!!.toUri()
                    val intent = Router.withApi(RouterService::class.java).toCrop(this@UserSpaceActivity, fileUri, cacheUri, 1).justStartForResultOk()
                    // result 不为空
                    val uri = intent.getParcelableExtra<Uri>("URI") ?: return@launch null
                    showDialog(true)
                    // Uploads the file behind cacheUri, not the returned uri, and then shows the
                    // same cached file as the background.
                    handlerPhoto(cacheUri)
                    showDialog(false)
                    showOperationState(1, getString(R.string.success))
                    binding.bgIcon.load(lifecycle, cacheUri)
                    uri
                }, {
                    true
                })
            }

            setRightIcon(R.mipmap.icon_user_space_edit) {
                Router.withApi(RouterService::class.java).toUserInfoEdit(this)
            }
            binding.actionLayout.visibility = View.GONE
        } else {
            binding.bgIcon.setOnClickListener {
                Router.withApi(RouterService::class.java).toGallery(
                    this,
                    arrayListOf(
                        AcoPhoto(
                            path = user.backgroundUrl
                        )
                    ),
                    0,
                    false
                )
            }

            setRightIcon(null, null)

            binding.actionLayout.visibility = View.VISIBLE
            // State "0" or any unknown value shows "+ Follow"; "1", "2" and "3" show the unfollow
            // label.
            val followStateText = when (user.state) {
                "0" -> "+ Follow"
                "1",
                "2",
                "3",
                -> getString(R.string.un_follow)

                else -> "+ Follow"
            }
            binding.followState.text = followStateText

            binding.actionLayout.setOnClickListener {
                showDialog(true, launch({
                    // Without a follow state or a signed-in user, no request is sent.
                    val selectState = user.state ?: return@launch
                    val myUserId = currentUser(this@UserSpaceActivity)?.userId ?: return@launch
                    // State "1" or "2" sends "1" and every other state sends "0"; for example "0"
                    // sends "0" and "3" sends "0".
                    val focusState = when (selectState) {
                        "1", "2" -> "1"
                        else -> "0"
                    }
                    viewModel.updateFollowState(focusState, myUserId, user.userId)
                    // Reloading the user and redrawing updates the button label from the server's
                    // new state.
                    viewModel.getOtherUserInfo(user.userId)?.let { user -> initUserView(user) }
                }))
            }
        }
    }

    override fun bindViewModel(): Class<UserSpaceViewModel> = UserSpaceViewModel::class.java

    override fun inflateBinding(): UserSpaceFragmentBinding =
        UserSpaceFragmentBinding.inflate(layoutInflater)

    /**
     * Suspends until the dialog reports a choice: item 1 picks from the gallery and any other item
     * takes a photo; either may resume with null.
     */
    internal suspend fun selectPhoto() = suspendCoroutine<Uri?> { conn ->
        val dialog = DefaultSelectItemDialog(this)
        val titleSources = resources.getStringArray(R.array.photo_source)
        dialog.show(supportFragmentManager, titleSources) {
            launch({
                when (it) {
                    1 -> conn.resume(PhotoSelect.pickImage(this@UserSpaceActivity))
                    else -> conn.resume(PhotoSelect.takePhoto(this@UserSpaceActivity))
                }
            })
            true
        }
    }


    /**
     * Returns null without uploading when there is no signed-in id; toFile throws for a Uri that
     * does not use the file scheme.
     */
    internal suspend fun handlerPhoto(uri: Uri) = myUserId?.let { viewModel.updateBg(it, uri.toFile()) }

}
