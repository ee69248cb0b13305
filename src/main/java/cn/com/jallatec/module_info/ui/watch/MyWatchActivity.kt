/*
 * Hosts the watch navigation screens after reading an optional WatchQRCodeInfo from the launching
 * intent. It builds the nav_watch graph in code, starting at myWatchListFragment, and hands the
 * info to it as start arguments. It then initialises the WatchBle singleton with a Moshi-based
 * JSON serializer. Once the activity is resumed, it asks WatchBle to wake its notification
 * service.
 */
package cn.com.jallatec.module_info.ui.watch

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import cn.com.jallatec.lib_util.ext.JsonUtil
import cn.com.jallatec.module_base.BaseBindingActivity
import cn.com.jallatec.module_base.entity.WatchQRCodeInfo
import cn.com.jallatec.module_info.R
import cn.com.jallatec.module_info.databinding.MyWatchActivityBinding
import cn.com.jallatec.module_info.viewmodel.MyWatchViewModel

import com.blankj.utilcode.util.LogUtils
import com.wb.first.watchbletool.WatchBle

class MyWatchActivity : BaseBindingActivity<MyWatchViewModel, MyWatchActivityBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        customBar?.setMainTitle(cn.com.jallatec.module_base.R.string.my_watch)
        // Null when the intent carries no such extra; the value is passed on unchanged.
        val watchQRCodeInfo = intent.getParcelableExtra<WatchQRCodeInfo>("watchQRCodeInfo")
        LogUtils.d("AAA", watchQRCodeInfo)

        val navHostFragment = binding.navHostFragment
        val navController = navHostFragment.findNavController()
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_watch)
        // Setting the start destination before setGraph makes it override whatever the inflated
        // XML declares.
        graph.setStartDestination(R.id.myWatchListFragment)
        binding.navHostFragment.findNavController()
            .setGraph(graph, bundleOf("watchQRCodeInfo" to watchQRCodeInfo))
        // The lambda serialises any object to a JSON string through a Moshi adapter for Any.
        WatchBle.getInstance().init(application) { json -> JsonUtil.moshi.adapter(Any::class.java).toJson(json) }
        // The wake-up call waits until the activity reaches the resumed state.
        lifecycleScope.launchWhenResumed {
            WatchBle.getInstance().tryWakeUpNotificationService()
        }
    }
}
