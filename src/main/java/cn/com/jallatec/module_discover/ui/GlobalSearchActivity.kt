/*
 * Runs a global search screen. A search bar layout is added to the custom toolbar, its text field
 * blocks emoji, and the bar's right-hand title acts as the search button. Pressing it with
 * non-empty text does three things: it records a tracking event, stores the keyword in the local
 * search-history table, and navigates the nav_global_search host to the result destination with
 * the keyword as KEY_WORD. The ViewModel's searchKeyWord pushes text back into the field. The
 * clear icon is visible only while the field holds text.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import cn.com.jallatec.lib_util.ext.FilterUtil
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.buriedpoint.buildEvent
import cn.com.jallatec.module_base.buriedpoint.insertEvent
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.databinding.GlobalSearchActivityBinding
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_discover.viewmodel.SearchViewModel
import com.blankj.utilcode.util.LogUtils

class GlobalSearchActivity : BaseVMActivity<SearchViewModel, GlobalSearchActivityBinding>() {

    override fun bindViewModel(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun inflateBinding() = GlobalSearchActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Each new searchKeyWord value replaces the field's text. That setText also fires
        // textWatcher, so the clear icon updates with it.
        viewModel.searchKeyWord.observe(this) {
            editText?.setText(it)
        }
        //添加搜索框
        val inflate = LayoutInflater.from(this)
            .inflate(R.layout.search_barr, null, true)
        customBar?.run {
            addSearchBar(inflate)
            setRightTitle(R.string.search)
            setRightColor(resources.getColor(R.color.white))
        }
        editText?.run {
            // Assigning filters replaces any existing input filters on the field, leaving only the
            // emoji filter.
            filters = arrayOf(FilterUtil.getInputFilterProhibitEmoji())
            setOnEditorActionListener(editorActionListener)
            addTextChangedListener(textWatcher)
            setHint(R.string.key_words)
        }
        // Both views share clickListener, which tells them apart by view id.
        wordDelete?.setOnClickListener(clickListener)
        searchBtn?.setOnClickListener(clickListener)

    }

    private fun showSearchList(keyWord: String = "") {
        @Suppress("EXPERIMENTAL_API_USAGE")
        launch({
            // The insert is handed to the base class's launch helper. The navigation below is
            // issued right after and does not use its result.
            openDb().searchHistoryDao().insertSearchHistoryKeyword(GlobalHotSearch(keyWord))
        })
        // With single-top, searching again while the result screen is on top does not push a
        // second copy of it onto the back stack.
        val options = NavOptions.Builder().setLaunchSingleTop(true).build()
        navController.navigate(R.id.nav_global_result, bundleOf("KEY_WORD" to keyWord), options)

    }


    /**
     * Lazy because the nav host fragment can only be found once the content view is set.
     */
    private val navController by lazy {
        Navigation.findNavController(
            this,
            R.id.nav_global_search
        )
    }
    /**
     * Looked up among customBar's children, so this only resolves once search_barr has been added.
     * initView's direct uses all come after addSearchBar.
     */
    private val editText: EditText? by lazy {
        customBar?.findViewById<EditText>(R.id.action_search)
    }
    val wordDelete: ImageView? by lazy {
        customBar?.findViewById<ImageView>(R.id.search_word_delete)
    }
    private val searchBtn: TextView? by lazy {
        customBar?.findViewById<TextView>(cn.com.jallatec.lib_ui.R.id.right_text)
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.search_word_delete -> {
                editText?.setText("")
            }
            cn.com.jallatec.lib_ui.R.id.right_text -> {
                val executeKeyWord = editText?.text.toString()
                // Only emptiness is checked, so text made only of spaces still counts as a keyword
                // and is logged, saved and searched.
                if (executeKeyWord.isNotEmpty()) {
                    insertEvent(buildEvent("Discovery_Click_Search", mapOf("searchWord" to executeKeyWord)))
                    showSearchList(executeKeyWord)
                }
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            // Shows the clear icon while there is text and removes it from layout when the field
            // is emptied.
            if (s.isNotEmpty()) {
                wordDelete?.visibility = View.VISIBLE
            } else {
                wordDelete?.visibility = View.GONE
            }
        }
    }
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                if (!TextUtils.isEmpty(v.text.toString())) {
                    val currentDestination = navController.currentDestination
                    if (currentDestination != null) {
                        currentDestination.id
                    }
                }
                LogUtils.i("HOMEVIEWMODEL", viewModel.toString())
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling of the
        // IME action still runs.
        return@OnEditorActionListener false
    }


    /**
     * popBackStack returns false when the search graph has nothing left to pop.
     */
    override fun onBack(): Boolean =
        navController.popBackStack()

}
