/*
 * Builds a search bar by inflating a layout into this ConstraintLayout and exposing its edit box,
 * delete icon, search label, back icon and touch view. A text watcher shows or hides the delete
 * icon and enables or disables the search label, depending on whether the box holds text. It then
 * hands the text to a registered callback. Tapping the search label or pressing the keyboard's
 * search key runs the same search callback. Callbacks are set through addCallBack, whose scope
 * writes into the bar's private fields, so a later registration replaces an earlier one.
 */
package cn.com.jallatec.module_base.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.jallatec.module_base.R

/**
 * 地图搜索框
 */
class MapSearchBar : ConstraintLayout {

    /**
     * Root of the inflated layout; every child view below is looked up inside it.
     */
    private lateinit var container: View
    lateinit var editText: EditText
        private set
    /**
     * Unlike the other views, this one can be reassigned from outside; getmDelete returns the same
     * view.
     */
    lateinit var mDelete: ImageView
    lateinit var searchTv: TextView
        private set
    lateinit var searchLayout: View
        private set
    lateinit var back: ImageView
        private set
    lateinit var editTouch: View
        private set

    /**
     * Every constructor ends in initView, so the child views exist whichever constructor creates
     * the bar.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }


    /**
     * Receiver-style callback: inside the lambda, this is the current text. While it is null, text
     * changes only update the bar's own views.
     */
    private var afterTextChangeCallBack: (String.() -> Unit)? = null
    /**
     * Shared by the search label click and the keyboard search action.
     */
    private var onSearchCallBack: (() -> Unit)? = null

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // the MATCH_PARENT params given to addView make it fill the bar.
        container = inflater.inflate(R.layout.map_search_bar, null)
        addView(container, RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ))

        editText = container.findViewById(R.id.edit_text)
        mDelete = container.findViewById(R.id.delete)
        searchTv = container.findViewById(R.id.search_tv)
        searchLayout = container.findViewById(R.id.search_layout)
        back = container.findViewById(R.id.back)
        editTouch = container.findViewById(R.id.edit_touch)

        // Starts hidden but still taking space, with search disabled, to match an empty box until
        // the first edit.
        mDelete.visibility = View.INVISIBLE
        searchTv.isEnabled = false
        // A single line plus IME_ACTION_SEARCH gives the keyboard a search key, whose action the
        // listener below catches.
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // nothing
            }

            override fun afterTextChanged(s: Editable) {
                // Typing "a" shows the delete icon and enables search; clearing back to "" hides
                // the icon with GONE, so it no longer takes space, and disables search.
                if (s.isNotEmpty()) {
                    mDelete.visibility = View.VISIBLE
                    searchTv.isEnabled = true
                } else {
                    mDelete.visibility = View.GONE
                    searchTv.isEnabled = false
                }
                // Runs after the bar's own views are updated, and for empty text too.
                afterTextChangeCallBack?.invoke(s.toString())
            }
        })

        searchTv.setOnClickListener {
            onSearchCallBack?.invoke()
        }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchCallBack?.invoke()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Clearing fires afterTextChanged with empty text, which hides this icon, disables search
        // and runs the text callback.
        mDelete.setOnClickListener { editText.setText("") }
    }

    fun getmDelete(): ImageView {
        return mDelete
    }

    /**
     * 设置无搜索按钮
     */
    fun setNoSearchButton() {
        // Hides the whole search area, so the label can't be tapped; the keyboard search key still
        // runs the search callback.
        searchLayout.visibility = View.GONE
    }

    /**
     * 设置无返回按钮
     */
    fun setNoBackButton() {
        back.visibility = View.GONE
    }

    fun setDeleteImageRes(@DrawableRes imageRes: Int) {
        mDelete.setImageResource(imageRes)
    }

    /**
     * Inner, so each scope writes straight into the bar that created it.
     */
    inner class CallBackScope {
        /**
         * 当文字变化之后回调
         */
        fun afterTextChanged(callback: String.() -> Unit) {
            this@MapSearchBar.afterTextChangeCallBack = callback
        }

        fun onSearchCallBack(callback: () -> Unit) {
            this@MapSearchBar.onSearchCallBack = callback
        }

    }

    /**
     * Runs block on a fresh scope; callbacks that block doesn't set keep their earlier values.
     */
    fun addCallBack(block: CallBackScope.() -> Unit) {
        CallBackScope().apply(block)
    }

}
