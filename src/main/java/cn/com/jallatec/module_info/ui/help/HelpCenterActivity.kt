/*
 * Hosts the help-center navigation graph beneath a shared header that holds a search box, a search
 * button and a title. Every destination change toggles which header parts are visible. A search
 * from the keyboard action or from the search button stores the keyword in search history and
 * opens the result page with the keyword under "KEY_WORD". The listeners only take effect once
 * initView has attached them, and the back action pops the navigation stack instead of closing the
 * activity.
 */
package cn.com.jallatec.module_info.ui.help

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController

import cn.com.jallatec.lib_util.ext.FilterUtil
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.databinding.HelpCenterActivityBinding
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_info.viewmodel.HelpCenterViewModel

import com.blankj.utilcode.util.LogUtils

/**
 * 帮助中心
 */
class HelpCenterActivity :
    BaseVMActivity<HelpCenterViewModel, HelpCenterActivityBinding>(),
    NavController.OnDestinationChangedListener {
    /**
     * Lazy, so the lookup waits for first use in initView; an initializer would run at
     * construction, before any view exists.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.nav_host_fragment)
    }
    private val editText: EditText? by lazy {
        customBar?.findViewById(R.id.action_search)
    }
    val wordDelete by lazy {
        customBar?.findViewById<ImageView>(R.id.search_word_delete)
    }
    private val searchBtn by lazy {
        customBar?.findViewById<TextView>(cn.com.jallatec.lib_ui.R.id.right_text)
    }
    /**
     * Shared by the clear icon and the search button and dispatched by view id; the search branch
     * reads the same input the keyboard action uses, and empty input is ignored.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.search_word_delete -> {//清除文字
                setSearchEditText("")
            }
            R.id.search_tv -> {
                val key: String = binding.actionSearch.text.toString()
                if (key.isNotEmpty()) {
                    showSearchList(key)
                    insertEvent(buildEvent("My_Search_HelpCenter", mapOf("searchWord" to key)))
                }
            }
        }
    }
    /**
     * Only afterTextChanged does work: the clear icon is visible only while the box holds text, so
     * typing "a" shows it and deleting that character hides it again.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                binding.searchWordDelete.visibility = View.VISIBLE
            } else {
                binding.searchWordDelete.visibility = View.GONE
            }
        }
    }
    /**
     * Handles only the keyboard's search action, and records the tracking event before the keyword
     * is checked for emptiness.
     */
    private val editorActionListener =
        TextView.OnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = v.text.toString()
                insertEvent(buildEvent("My_Search_HelpCenter", mapOf("searchWord" to key)))
                if (!TextUtils.isEmpty(key)) {
                    // Navigation is skipped when the current destination's id equals
                    // nav_search_result; a null destination still navigates.
                    val destination = navController.currentDestination
                    if (destination == null || destination.id != R.id.nav_search_result) {
                        showSearchList(key)
                    }
                }
                LogUtils.i("HOMEVIEWMODEL", viewModel.toString())
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

    override fun bindViewModel(): Class<HelpCenterViewModel> {
        return HelpCenterViewModel::class.java
    }

    override fun inflateBinding(): HelpCenterActivityBinding {
        return HelpCenterActivityBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        navController.addOnDestinationChangedListener(this)
        binding.actionSearch.filters =
            arrayOf(FilterUtil.getInputFilterProhibitEmoji())//输入框的表情过滤
        binding.actionSearch.addTextChangedListener(textWatcher)//输入框文字监听
        binding.actionSearch.setOnEditorActionListener(editorActionListener)
        binding.actionSearch.setHint(R.string.key_words)
        binding.searchWordDelete.setOnClickListener(clickListener)//清除按钮点击
        binding.searchTv.setOnClickListener(clickListener)
        //返回按钮
        binding.navigationView.setOnClickListener { onBackPressed() }
    }

    /**
     * Both search paths end here, with the keyword already checked to be non-empty.
     */
    private fun showSearchList(keyWord: String = "") {
        // The history insert runs in a launched coroutine, so the navigation below does not wait
        // for the database write.
        launch {
            openDb().searchHistoryDao()
                .insertSearchHistoryKeyword(GlobalHotSearch(keyWord, type = 2))
        }
        // Single-top reuses the result page when it is already on top, so repeated searches there
        // do not stack duplicate pages.
        navController.navigate(
            R.id.nav_help_center_search_result,
            bundleOf("KEY_WORD" to keyWord),
            NavOptions.Builder().setLaunchSingleTop(true).build() //设置需要拉起的目标页面(目标页面已经在栈顶的时候，可以直接拉起)
        )
    }

    /**
     * Returns the result of popBackStack, which is false when the stack has nothing left to pop.
     */
    override fun onBack(): Boolean {
        return binding.navHostFragment.findNavController().popBackStack()
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Each listed destination sets the search button, search bar and title explicitly; any
        // other destination leaves their visibility as it was.
        when (destination.id) {
            R.id.nav_help_center_main -> {
                binding.toSearch.visibility = View.VISIBLE
                // Re-attached each time the main page is shown; a tap hides the entry view and
                // moves to the search page, where the search button appears.
                binding.toSearch.setOnClickListener {
                    binding.toSearch.visibility = View.GONE
                    findNavController(R.id.nav_host_fragment).navigate(R.id.nav_help_center_search_main)
                }
                binding.searchTv.visibility = View.GONE
                binding.searchBar.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
            }
            R.id.nav_help_center_category_list -> {
                binding.searchTv.visibility = View.GONE
                binding.searchBar.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
            }
            R.id.nav_help_center_question_details -> {
                binding.searchTv.visibility = View.GONE
                binding.searchBar.visibility = View.GONE
                binding.title.visibility = View.VISIBLE
            }
            R.id.nav_help_center_search_main -> {
                binding.searchTv.visibility = View.VISIBLE
                binding.searchBar.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
            }
            R.id.nav_help_center_search_result -> {
                binding.searchTv.visibility = View.VISIBLE
                binding.searchBar.visibility = View.VISIBLE
                binding.title.visibility = View.GONE
            }
        }
    }

    /**
     * Fills the title that is visible on the category list and question detail destinations.
     */
    fun setHelpTitle(title: String) {
        binding.title.text = title
    }

    /**
     * Setting the text fires the text watcher, so passing an empty string also hides the clear
     * icon; focus is then dropped from the box.
     */
    fun setSearchEditText(string: String) {
        binding.actionSearch.setText(string)
        binding.actionSearch.clearFocus()
    }
}
