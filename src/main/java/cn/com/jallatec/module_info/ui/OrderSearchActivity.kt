/*
 * Runs an order search screen whose keyword lives in SearchOrderViewModel. A search bar is
 * inflated into the custom toolbar, and the keyword reaches the view model from either the
 * keyboard's search action or the toolbar's right action. Each keyword emission navigates to the
 * result destination and copies the keyword back into the field if it differs. A text watcher
 * shows or hides the clear icon and recolours the right title as the field fills or empties. Back
 * presses pop the navigation back stack.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_info.databinding.OrderSearchActivityBinding
import cn.com.jallatec.module_info.viewmodel.SearchOrderViewModel
import com.xiaojinzi.support.ktx.inflater

class OrderSearchActivity : BaseVMActivity<SearchOrderViewModel , OrderSearchActivityBinding>() {
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.nav_map_main)
    }
    /**
     * These lookups first run in initView, after addSearchBar has added the bar. A lazy property
     * keeps whatever its first lookup returns, so reading one before that call would fix its value
     * for the life of the activity.
     */
    private val editText by lazy {
        customBar?.findViewById<EditText>(R.id.action_search)
    }
    val wordDelete by lazy {
        customBar?.findViewById<ImageView>(R.id.search_word_delete)
    }
    private val searchBtn by lazy {
        customBar?.findViewById<TextView>(cn.com.jallatec.lib_ui.R.id.right_text)
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // A non-empty field shows the clear icon and a white right title. An empty field hides the
        // icon and greys the title; for example, tapping wordDelete sets the text to "" and lands
        // in the else branch.
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                wordDelete?.visibility = View.VISIBLE
                customBar?.rightTitle?.setTextColor(getColor(R.color.white))
            } else {
                wordDelete?.visibility = View.GONE
                customBar?.rightTitle?.setTextColor(getColor(R.color.base_tv_gray_light))
            }
        }
    }
    /**
     * Only IME_ACTION_SEARCH with non-empty text updates the keyword, and every other action is
     * ignored. Returning false leaves the event unconsumed, so the editor's default handling still
     * runs.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {

                val stringExtra = v.text.toString()

                if (!TextUtils.isEmpty(stringExtra)) {
                    viewModel.updateKeyWord(stringExtra)
                }
            }
        }
        false
    }

    override fun onBack(): Boolean {
        // The result is false when there is nothing left to pop.
        return navController.popBackStack()
    }

    override fun inflateBinding(): OrderSearchActivityBinding {
        return OrderSearchActivityBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val inflater = LayoutInflater.from(baseContext)
        val customSearchView =
            inflater.inflate(R.layout.search_barr, null, true)
        customBar?.apply {
            addSearchBar(customSearchView)
            setRightTitle(R.string.search)
            // Both branches set the right title colour, but through different views: setRightColor
            // on the bar, or the right_text view found through searchBtn.
            if (editText?.text.toString().isNotEmpty()) {
                setRightColor(resources.getColor(R.color.white))
            }else{
                searchBtn?.setTextColor(resources.getColor(R.color.base_tv_gray_light))
            }
        }

        editText?.setOnEditorActionListener(editorActionListener)
        editText?.addTextChangedListener(textWatcher)
        editText?.setHint(R.string.key_words)
        val data = viewModel.searchKeyWord
        // Every emission navigates to the result list. The text is only set when it differs, so a
        // keyword that came from the field does not re-run textWatcher or reset the cursor.
        data.observe(this, Observer {
            showSearchList()
            if (editText?.text.toString() != it) {
                editText?.setText(it)
            }
        })
        wordDelete?.setOnClickListener {
            editText?.setText("")
        }
        // This mirrors the search key path: blank input returns early, and any other text goes to
        // updateKeyWord.
        customBar?.setRightAction {
            val etSearch = editText?.text
            val stringExtra = etSearch.toString()
            if (TextUtils.isEmpty(stringExtra))
                return@setRightAction
            viewModel.updateKeyWord(stringExtra)
        }
    }

    override fun bindViewModel(): Class<SearchOrderViewModel> {
        return SearchOrderViewModel::class.java
    }

    private fun showSearchList(){
        // setLaunchSingleTop keeps repeated keyword updates from stacking several result
        // destinations.
        navController.navigate(R.id.nav_search_result, null,
            NavOptions.Builder().setLaunchSingleTop(true).build())
    }
}
