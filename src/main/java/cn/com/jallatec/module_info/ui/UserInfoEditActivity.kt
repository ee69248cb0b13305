/*
 * Provides a screen where the signed-in user edits their profile: avatar, name, birthday, gender,
 * city, email and a short description. Each emission of the stored user fills the fields and
 * empties the pending-change map. After that, field listeners and picker callbacks record edits
 * through changeModify, which turns the Save action on or off to match. save() sends the pending
 * values through the view model and closes the screen shortly after. The back handler asks for
 * confirmation while edits are pending.
 */
package cn.com.jallatec.module_info.ui

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.WindowManager
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.lib_util.ext.FilterUtil
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.createUri
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.lib_util.ext.photoselect.PhotoSelect
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MyInfoActivityBinding
import cn.com.jallatec.module_base.entity.UploadFile
import cn.com.jallatec.module_base.entity.UserInfo
import cn.com.jallatec.module_base.fragment.CityPickerDialog
import cn.com.jallatec.module_base.fragment.TimePickerDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_base.widget.DefaultSelectItemDialog
import cn.com.jallatec.module_info.viewmodel.UserSpaceViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.vanniktech.emoji.emojisCount
import com.xiaojinzi.component.impl.Router
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import reactivecircus.flowbinding.android.widget.textChangeEvents
import reactivecircus.flowbinding.android.widget.textChanges
import util.justStartForResultOk

class UserInfoEditActivity : BaseVMActivity<UserSpaceViewModel, MyInfoActivityBinding>() {

    /**
     * Latest user from the store. The email and description listeners compare against it, so they
     * record nothing until it has arrived.
     */
    private var currentUser: UserInfo? = null
    /**
     * Birthday shown on screen, in epoch milliseconds. It seeds the date picker and lets a
     * repeated pick of the same instant be ignored.
     */
    private var currentBirth: Long? = null
    /**
     * True while modifyData holds at least one non-null value. onBack reads it to decide whether
     * to ask before leaving.
     */
    private var isEdit = false
    /**
     * When true, the soft keyboard listener scrolls the root layout by the keyboard height.
     */
    private var infoFocus = false
    /**
     * Pending edits keyed by field name. A null value means that field is unchanged, and save()
     * sends only what is stored here.
     */
    private val modifyData = mutableMapOf<String, Any?>()
    override fun inflateBinding(): MyInfoActivityBinding {
        return MyInfoActivityBinding.inflate(layoutInflater)
    }

    override fun bindViewModel(): Class<UserSpaceViewModel> {
        return UserSpaceViewModel::class.java
    }

    override fun initView(savedInstanceState: Bundle?) {
        setMainTitle(R.string.my_message)
        // Save starts grey with an empty click action. changeModify later replaces it with a live
        // one.
        setRightTitle(R.string.save, R.color.base_tv_gray_light, R.dimen.pt24) {}
        showDialog(true, viewModel.getDefaultCity())

        // The name input blocks emoji and special characters and stops at 16 characters. checkName
        // repeats the length and emoji checks on the text it receives.
        binding.tvName.filters = arrayOf(
            FilterUtil.getInputFilterProhibitEmoji(),
            FilterUtil.getInputFilterProhibitSP(),
            InputFilter.LengthFilter(16)
        )

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Set listeners
        binding.iconAvatar.setOnClickListener {
            // The coroutine runs on the main thread so it can suspend on the source dialog, the
            // crop screen and the upload in turn.
            MainScope().launch {
                // selectPhoto suspends until a source is chosen. A null result ends the flow
                // without changes.
                val outUri: Uri = selectPhoto() ?: return@launch
                val imageAvatar = File(externalCacheDir, "imageAvatar.jpg")
                // The crop output always goes to the same file in external cache through the
                // FileProvider, so each new avatar overwrites the previous one.
                val imageUri = createUri(imageAvatar, "$packageName.fileProvider")
                val it = Router.withApi(RouterService::class.java).toCrop(this@UserInfoEditActivity, outUri, imageUri, 0)
                // Suspends until the crop screen returns OK. The returned URI extra is only
                // checked for presence, and the upload reads imageUri.
                val intent = it.justStartForResultOk()
                val uri: Uri = intent.getParcelableExtra<Uri>("URI") ?: return@launch
                showDialog(true)
                try {
                    val upload = viewModel.handlerPhoto(this@UserInfoEditActivity, imageUri)

                    // Stores the UploadFile returned by the upload. save() casts it back to read
                    // url and urlMd5.
                    changeModify("avatar", upload)
                    showDialog(false)
                    showOperationState(1, getString(R.string.success))
                    binding.iconAvatar.load(lifecycle, imageUri, circleCrop = true)
                } catch (e: Exception) {
                    // Failures close the dialog and show a message. The avatar entry keeps whatever
                    // value it had before.
                    showDialog(false)
                    showOperationState(-1, "Failed to upload profile photo")
                }
            }
        }
        binding.actionBirthday.setOnClickListener {
            // Defaults to today. If a birthday is stored, its date replaces today, and a failure
            // while reading it keeps today.
            var curDay = TimeUtils.curDay
            var curMonth = TimeUtils.curMonth
            var curYear = TimeUtils.curYear
            try {
                currentBirth?.let {
                    curDay = TimeUtils.getDateDay(it)
                    curMonth = TimeUtils.getDateMonth(it)
                    curYear = TimeUtils.getDateYear(it)
                }
            } catch (e: Exception) {
            }
            val timePickerDialog = TimePickerDialog(this)
            // The callback array is [day, month, year] with a 1-based month. For example, [5, 3,
            // 1990] becomes Calendar.set(1990, 2, 5), which is 5 March 1990. The hour, minute and
            // second come from the current time, because only the date fields are set.
            timePickerDialog.show(supportFragmentManager, curDay, curMonth, curYear) {

                val calendar = Calendar.getInstance()
                calendar.set(it[2], it[1] - 1, it[0])
                val newBirth = calendar.timeInMillis
                if (currentBirth == null || currentBirth != newBirth) {
                    currentBirth = newBirth
                    val calendar = Calendar.getInstance()
                    calendar.time = Date(newBirth)
                    val day = calendar.get(Calendar.DATE)
                    val year = calendar[Calendar.YEAR]
                    binding.tvBirthday.text = "$day ${TimeUtils.getDateMonthForEn(newBirth)} $year"
                    changeModify("birth", newBirth)
                }
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(window) { height ->
            if (infoFocus) binding.rootLayout.scrollY = height
        }
        // Every emission of the user rewrites all fields and then resets the pending map, so edits
        // made before a new emission are dropped.
        appViewStore.liveUser?.asLiveData()?.observe(this) { userInfo ->
            this.currentUser = userInfo
            binding.iconAvatar.load(lifecycle, userInfo?.avatarUrl, circleCrop = true)
            binding.tvName.setText(userInfo?.name)
            // A null or zero birth shows an empty label. A nonzero birth is also stored in
            // currentBirth.
            binding.tvBirthday.text = userInfo?.run {
                birth?.let {
                    if (it != 0L) {
                        currentBirth = it
                        val calendar = Calendar.getInstance()
                        calendar.time = Date(it)
                        val day = calendar.get(Calendar.DATE)
                        val year = calendar[Calendar.YEAR]
                        "$day ${TimeUtils.getDateMonthForEn(it)} $year"
                    } else {
                        ""
                    }
                }
            } ?: ""
            try {
                // Mask the middle four digits of the phone number
                binding.tvMobilePhone.text = userInfo?.run { mobilePhone?.replaceRange((mobilePhone?.length ?: 0) - 8, (mobilePhone?.length ?: 0) - 4, "****") }
            } catch (e: Exception) {
            }
            binding.tvGender.text = userInfo?.genderFormat()
            binding.tvEmail.setText(userInfo?.email)
            binding.tvInfoDes.setText(userInfo?.profile)
            binding.tvCarCity.text = userInfo?.carAddress

            // Clearing the map and then recording a null entry resets isEdit and turns Save grey
            // again.
            modifyData.clear()
            changeModify("name", null)
        }
        // Last description text that was accepted, used to restore the field when input goes past
        // 40 characters.
        var oldDes = ""
        binding.tvInfoDes.textChangeEvents().onEach {
            // Over-long input is reverted and the cursor moved to the end. The setText call emits
            // again with the old text, which then takes the else branch.
            if (it.text.length > 40) {
                showToast(" No more than 40 characters")
                binding.tvInfoDes.setText(oldDes)
                try {
                    binding.tvInfoDes.setSelection(binding.tvInfoDes.text.length)
                } catch (e: Exception) {
                }
            } else {
                oldDes = "${it.text}"
                currentUser?.let { info ->
                    if (info.profile != "${it.text}") {
                        // An entry is recorded only when the text differs from the stored profile.
                        // Typing back to the original text therefore leaves the earlier entry in
                        // place, and save() stringifies the stored CharSequence.
                        changeModify("profile", it.text)
                    }
                }
            }

        }.launchIn(lifecycleScope)
        // Works like the description listener: an entry is stored only when the text differs from
        // the stored email, and it is not cleared afterwards.
        binding.tvEmail.textChanges().onEach {
            currentUser?.let { info ->
                if (info.email != "$it") {
                    changeModify("email", it)
                }
            }
        }.launchIn(lifecycleScope)
        // Empty text, text equal to the current name, or text that fails checkName all clear the
        // name entry. Any other text is stored as a String.
        binding.tvName.textChanges().onEach {
            if (!TextUtils.isEmpty("$it")) {
                when {
                    "$it" == currentUser?.name -> {
                        changeModify("name", null)
                    }
                    checkName(it) -> {
                        changeModify("name", "$it")
                    }
                    else -> {
                        changeModify("name", null)
                    }
                }
            } else {
                changeModify("name", null)
            }
        }.launchIn(lifecycleScope)
        binding.actionCity.setOnClickListener {
            // The picker opens on the view model's current country and city.
            val cityPickerDialog = CityPickerDialog(
                this@UserInfoEditActivity,
                viewModel.country, viewModel.city
            )
            // b is stored as countryId. arr[0] is the picked province and arr[1] the city, which
            // is null when no second level was chosen.
            cityPickerDialog.show(supportFragmentManager) { arr, b ->
                changeModify("countryId", b)
                changeModify("provinceId", arr[0]?.id)
                // The city id is recorded when a second level was picked and cleared otherwise.
                // Province and country are always overwritten.
                if (arr[1] != null) {
                    changeModify("cityId", arr[1]?.id)
                    binding.tvCarCity.text = " ${arr[1]?.name}"
                } else {
                    changeModify("cityId", null)
                    binding.tvCarCity.text = arr[0]?.name.toString()
                }

            }
        }
        binding.actionGender.setOnClickListener {
            val defaultSelectItemDialog = DefaultSelectItemDialog(this)
            // The displayed label is compared with the stored gender as it is. Only a different
            // choice is recorded, and it is recorded in lowercase.
            defaultSelectItemDialog.show(supportFragmentManager, resources.getStringArray(R.array.gender), false) { index ->
                val selectData = resources.getStringArray(R.array.gender)[index]
                val oldData = appViewStore.currentUser()?.gender
                binding.tvGender.text = selectData
                if (selectData != oldData) {
                    changeModify("gender", selectData.lowercase())
                } else {
                    changeModify("gender", null)
                }
                true
            }
        }
        // Observe data
        viewModel.operationState.observe(this) { operationState ->
            if (operationState == 1) {
                isEdit = false
                showDialog(false)
                showOperationState(1, getString(R.string.success))
                launch {
                    delay(1000)
                    finish()
                }
            }
        }
    }

    private fun initDefaultCity() {
        viewModel
    }

    /**
     * Returns false and shows a toast when the name is over 16 characters or contains emoji.
     * Otherwise it returns true.
     */
    private fun checkName(name: CharSequence): Boolean {
        return when {
            name.length > 16 -> {
                showToast("No more than 16 words can be entered")
                false
            }
            name.emojisCount() > 0 -> {
                showToast("The name of the illegal")
                false
            }
            else -> true
        }

    }

    /**
     * Returning true consumes the back press while edits are pending. The screen finishes only if
     * the confirm dialog returns true.
     */
    override fun onBack(): Boolean {
        if (isEdit) {
            launch {
                if (showConfirmDialog(getString(R.string.no_save_cancel), getString(R.string.cancel))) {
                    finish()
                }
            }
            return true
        }
        return false
    }

    private fun save() {
        // When no name is pending, the template gives "null", which is 4 characters, so this check
        // passes.
        if ("${modifyData["name"]}".length > 16) {
            showToast("No more than 16 words can be entered")
            return
        }
        // Returns silently when there is no current user.
        val userId = appViewStore.currentUser()?.userId ?: return
        var avatarUrlMd5: String? = null
        var avatar: String? = null
        // When no avatar was uploaded, the cast of a missing value throws. The exception is
        // swallowed and both avatar fields stay null.
        try {
            (modifyData["avatar"] as UploadFile).let {
                avatarUrlMd5 = it.urlMd5
                avatar = it.url
            }
        } catch (e: Exception) {
        }
        val name = appViewStore.currentUser()?.name ?: return
        // Unchanged fields are sent as null, except the name, which falls back to the current
        // name. birth is sent as a string of milliseconds, and the job is handed to the loading
        // dialog.
        val job = launch {
            viewModel.modifyUserInfo(
                userId = userId,
                avatarUrlMd5 = avatarUrlMd5, avatar = avatar, name = modifyData["name"]?.toString() ?: name,
                gender = modifyData["gender"]?.toString(), birth = modifyData["birth"]?.toString(),
                countryId = modifyData["countryId"]?.toString(), provinceId = modifyData["provinceId"]?.toString(), cityId = modifyData["cityId"]?.toString(),
                email = modifyData["email"]?.toString(),
                profile = modifyData["profile"]?.toString()
            )
            // After the request returns, the screen waits one second and finishes unless it is
            // already finishing or destroyed. The operationState observer may also finish it.
            isEdit = false
            delay(1000)
            if (!isFinishing && !isDestroyed){
                finish()
            }
        }

        showDialog(true, job)
    }

    /**
     * Suspends until a source is picked from the dialog. Index 1 opens the gallery and any other
     * index opens the camera, and the picked Uri resumes the continuation.
     */
    suspend fun selectPhoto(): Uri? = suspendCoroutine { con ->
        val defaultSelectItemDialog = DefaultSelectItemDialog(this)
        defaultSelectItemDialog.show(supportFragmentManager, resources.getStringArray(R.array.photo_source)) { index ->
            MainScope().launch {
                con.resume(
                    if (index == 1) {
                        PhotoSelect.pickImage(this@UserInfoEditActivity)
                    } else PhotoSelect.takePhoto(this@UserInfoEditActivity)
                )
            }
            true
        }
    }

    fun changeModify(key: String, it: Any?) {
        modifyData[key] = it
        if (modifyData.values.firstOrNull { it != null } != null) {
            isEdit = true
            setRightTitle(R.string.save, R.color.base_green, R.dimen.pt24) {
                save()
            }
        } else {
            isEdit = false
            setRightTitle(R.string.save, R.color.base_tv_gray_light, R.dimen.pt24) {}
        }
    }


    override fun onDestroy() {
        // Unregisters the keyboard listener added in initView before the window goes away.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

}
