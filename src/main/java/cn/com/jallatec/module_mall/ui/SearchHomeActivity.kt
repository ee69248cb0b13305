/*
 * Hosts the mall search flow: a search bar added to the custom toolbar above a navigation host,
 * with submitted keywords sent to the result destination. The two text watchers keep the delete
 * icon and the right-side search button in step with the field: the icon is visible and the button
 * white only while there is text. Pressing the keyboard's search action or the right-side button
 * records a "Mall_Click_Search" event and navigates with the keyword in a bundle under "KEY_WORD".
 * The view model's searchKeyWord pushes text back into the field. Back presses pop the navigation
 * back stack.
 */
package cn.com.jallatec.module_mall.ui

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
import cn.com.jallatec.module_base.databinding.SearchHomeBinding
import com.blankj.utilcode.util.LogUtils

class SearchHomeActivity : BaseVMActivity<SearchViewModel, SearchHomeBinding>() {
    /**
     * Resolved on first use against the nav host view nav_map_main, so it needs the content view
     * to be set; it is only reached from callbacks and onBack.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.nav_map_main)
    }
    /**
     * A lazy value keeps its first result, including null, so these views must first be read after
     * initView has passed the search layout to addSearchBar.
     */
    private val editText: EditText? by lazy {
        customBar?.findViewById(R.id.action_search)
    }
    val wordDelete: ImageView? by lazy {
        customBar?.findViewById(R.id.search_word_delete)
    }
    private val searchBtn: TextView? by lazy {
        customBar?.findViewById(cn.com.jallatec.lib_ui.R.id.right_text)
    }

    /**
     * One listener serves both the delete icon and the search button, and branches on the clicked
     * view's id.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.search_word_delete -> {
                // Clearing the text triggers both watchers, which hide the icon and grey the
                // button.
                editText?.setText("")
            }
            cn.com.jallatec.lib_ui.R.id.right_text -> {
                if (editText?.text.toString().isNotEmpty()) {
                    showSearchList(editText?.text.toString())
                }
            }
        }
    }
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Only the delete icon's visibility is handled here; the button colour is handled by the
        // second watcher added in initView.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                wordDelete?.visibility = View.VISIBLE
            } else {
                wordDelete?.visibility = View.GONE
            }
        }
    }
    /**
     * Returning false at the end lets the editor go on with its default handling of the action.
     */
    private val editorActionListener =
        TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyWord = v.text.toString()
                if (!TextUtils.isEmpty(keyWord)) {
                    // Skip navigation when the result page is already showing
                    if (navController.currentDestination?.id != R.id.nav_search_result) {
                        showSearchList(keyWord)
                    }
                }
                // The view model instance is logged on every search action, even when the keyword
                // is empty.
                LogUtils.i("HOMEVIEWMODEL", viewModel.toString())
            }
            false
        }

    override fun bindViewModel(): Class<SearchViewModel> {
        return SearchViewModel::class.java
    }

    override fun inflateBinding(): SearchHomeBinding {
        return SearchHomeBinding.inflate(layoutInflater)
    }

    override fun onBack(): Boolean {
        return navController.popBackStack()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Setting the text fires both watchers, so the icon and the button colour follow the new
        // keyword.
        viewModel.searchKeyWord.observe(this) {
            editText?.setText(it)
            editText?.clearFocus()
        }

        val inflater = LayoutInflater.from(baseContext)
        // Passing a null root means nothing is attached here; addSearchBar places the view.
        val navView = inflater.inflate(R.layout.search_barr, null, true)
        customBar?.apply {
            addSearchBar(navView)
            setRightTitle(R.string.search)
            if (editText?.text.toString().isNotEmpty()) {
                setRightColor(resources.getColor(R.color.white))
            } else {
                searchBtn?.setTextColor(resources.getColor(R.color.base_tv_gray_light))
            }
        }

        // Assigning the array replaces any filters the field already had with the single emoji
        // filter.
        editText?.filters = arrayOf<InputFilter>(FilterUtil.getInputFilterProhibitEmoji())
        editText?.setOnEditorActionListener(editorActionListener)
        editText?.addTextChangedListener(textWatcher)
        editText?.setHint(R.string.key_words)
        wordDelete?.setOnClickListener(clickListener)
        searchBtn?.setOnClickListener(clickListener)
        // For example, typing "a" turns the button white, and deleting it turns the button light
        // grey again.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {
                    searchBtn?.setTextColor(resources.getColor(R.color.white))
                } else {
                    searchBtn?.setTextColor(resources.getColor(R.color.base_tv_gray_light))
                }

            }

        })
    }

    /**
     * The event is recorded before navigating, so a click is logged even if navigation fails.
     */
    private fun showSearchList(keyWord: String = "") {
        insertEvent(
            buildEvent(
                "Mall_Click_Search", mapOf(
                    "searchWord" to keyWord
                )
            )
        )
        // With launchSingleTop, the result destination is not pushed a second time if it is
        // already on top of the back stack.
        navController.navigate(
            R.id.nav_search_result,
            bundleOf("KEY_WORD" to keyWord),
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }

}
