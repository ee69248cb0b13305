/*
 * Collects a sign-up for an activity. The activity id comes from the intent extras, and name and
 * mobile phone are prefilled from the current user. Every id and text change goes into the shared
 * modifyData map through changeModify, which re-creates the toolbar's submit action each time.
 * Tapping submit runs save, which reads the map, needs a signed-in user id and calls joinActivity.
 * The toast and finish then depend on the view model's load state after that job completes.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.databinding.ActivityRegisterActivityBinding
import cn.com.jallatec.module_discover.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

class ActivityRegisterActivity : BaseVMActivity<HomeViewModel, ActivityRegisterActivityBinding>() {

    override fun inflateBinding(): ActivityRegisterActivityBinding =
        ActivityRegisterActivityBinding.inflate(layoutInflater)

    override fun bindViewModel(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.activity_register)
        intent?.extras?.getString("activityId")?.let {
            changeModify("activityId", it)
        }

        binding.tvName.setText(currentUser()?.name)
        binding.tvMobilePhone.setText(currentUser()?.mobilePhone)
        // Both text collectors run in lifecycleScope, and each edit overwrites the same map key
        // with the full current text.
        binding.tvName.textChanges().onEach { text ->
            changeModify("name", text.toString())
        }.launchIn(lifecycleScope)
        binding.tvMobilePhone.textChanges().onEach { text ->
            changeModify("mobilePhone", text.toString())
        }.launchIn(lifecycleScope)
    }
    /**
     * Holds the form fields under the keys activityId, name and mobilePhone, and is read back only
     * in save.
     */
    private val modifyData = mutableMapOf<String, Any?>()

    private fun changeModify(key: String, value: Any) {
        modifyData[key] = value
        // Looks for the first stored non-null value to choose between the two submit button styles
        // below.
        val first = modifyData.values.filter { it != null }.firstOrNull()
        if (null == first) {
            setRightTitle(
                R.string.activity_submit,
                R.color.base_tv_gray_light,
                R.dimen.pt24
            ) {

            }
        } else {
            setRightTitle(R.string.activity_submit, R.color.base_green, R.dimen.pt24, ::save)
        }
    }

    private fun save() {
        val currentUser = appViewStore.currentUser()
        val id = currentUser?.userId
        // Without a signed-in user id, save returns without calling the view model.
        if (id==null){return}

        // A key that was never written becomes an empty string, so joinActivity always receives
        // three non-null strings.
        val name: String = modifyData["name"]?.toString() ?: ""
        val mobilePhone: String = modifyData["mobilePhone"]?.toString() ?: ""
        val activityId: String = modifyData["activityId"]?.toString() ?: ""

        // The toast and finish run once the returned job completes with the sign-up stored.
        viewModel.joinActivity(activityId,id,"1",name,mobilePhone).invokeOnCompletion {
            // The screen stays open when the load state is anything other than SUCCESS after the
            // job completes.
            if (viewModel.loadState.value == HomeViewModel.SUCCESS) {
                showToast(resources.getString(R.string.Sign_up_successful))
                finish()
            }
            launch({

            })
        }

    }
}
