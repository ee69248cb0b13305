/*
 * Builds the About screen: a version label, rows that open web pages through RouterService.toWeb
 * with a page code per row, and a manual version check. A tap on the check row calls
 * AboutViewModel.checkAppNewVersion, and the appNewVersion LiveData then drives the loading
 * dialog. LOADDING shows the dialog, and every other state hides it before navigating or showing a
 * toast.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AboutActitivtyBinding
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.viewmodel.AboutViewModel
import com.blankj.utilcode.util.AppUtils
import com.xiaojinzi.component.impl.Router

class AboutActivity:BaseVMActivity<AboutViewModel, AboutActitivtyBinding>() {
    override fun inflateBinding(): AboutActitivtyBinding {
        return AboutActitivtyBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(R.string.about)
        // Joins the resource string and the version name with no separator, so any spacing has to
        // come from the resource text.
        binding.version.text = resources.getString(R.string.atlas_version)+ AppUtils.getAppVersionName()
        binding.userAgreementLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toWeb(this,1)
        }
        binding.privacyClauseLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toWeb(this,0)
        }
        binding.communityNormsLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toWeb(this,3)
        }
        binding.marketPlaceLayout.setOnClickListener {
            Router.withApi(RouterService::class.java).toWeb(this,6)
        }
        binding.checkVersionLayout.setOnClickListener {
            viewModel.checkAppNewVersion()
        }
        // Tied to the activity lifecycle, so results only arrive while the screen is active.
        // NEW_VERSION hides the dialog first and then opens the new-version screen.
        viewModel.appNewVersion.observe(this){
            when(it){
                AboutViewModel.NEW_VERSION ->{
                    showDialog(false)
                    Router.withApi(RouterService::class.java).toNewVersion(this)
                }
                AboutViewModel.NOT_NEW_VERSION ->{
                    showToast(R.string.not_new_version)
                    showDialog(false)
                }
                AboutViewModel.ERROR ->{
                    // Uses a literal text instead of a string resource, so this message is not
                    // localized.
                    showToast("error")
                    showDialog(false)
                }

                AboutViewModel.LOADDING ->{
                    showDialog(true)
                }
            }
        }
    }
    override fun bindViewModel(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

}
