/*
 * Shows the newest app version's update date and HTML release notes, which it gets through
 * NewVersionViewModel, and sends the user to the app's store listing. initView starts the request.
 * It then observes the view model's state to show or hide the loading dialog, and observes
 * appNewVersionInfo to fill the views.
 */
package cn.com.jallatec.module_info.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.NewVersionActivityBinding
import cn.com.jallatec.module_info.viewmodel.NewVersionViewModel
import com.blankj.utilcode.util.AppUtils

class NewVersionActivity : BaseVMActivity<NewVersionViewModel, NewVersionActivityBinding>() {

    /**
     * 重写后的获取ViewModel
     */
    override fun bindViewModel(): Class<NewVersionViewModel> = NewVersionViewModel::class.java


    /**
     * 重写后的获取视图类
     */
    override fun inflateBinding() = NewVersionActivityBinding.inflate(layoutInflater)

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {

        customBar?.setMainTitle("")
        viewModel.getAppNewVersionInfo() //获取新版本接口

        // LOADDING shows the loading dialog. SUCCESS and ERROR both hide it, and only ERROR also
        // shows a toast with a fixed text.
        viewModel.state.observe(this) {
            when (it) {
                NewVersionViewModel.SUCCESS -> {
                    showDialog(false)
                }
                NewVersionViewModel.ERROR -> {
                    showToast("error")
                    showDialog(false)
                }
                NewVersionViewModel.LOADDING -> {
                    showDialog(true)
                }
            }
        }

        binding.updateButton.setOnClickListener {
            // The listing address is built from this app's own package name, and ACTION_VIEW lets
            // the system choose which app opens it.
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        viewModel.appNewVersionInfo.observe(this) {
            binding.updateTime.text = resources.getString(R.string.update_time)+ TimeUtils.formatDateEN(it.updateDate)
            // A transparent background lets the layout behind the web view show through the
            // release notes.
            binding.updateDetails.setBackgroundColor(resources.getColor(R.color.transparent))
            val content = it.content
            // The content is rendered as UTF-8 HTML, with no base URL and no history URL.
            binding.updateDetails.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        }

    }

}
