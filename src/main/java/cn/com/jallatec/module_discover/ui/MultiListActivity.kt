/*
 * Demonstrates a RecyclerView that shows two kinds of rows from one list of MultiData, where each
 * item's type picks the provider that inflates and binds it. initView attaches the adapter,
 * registers providers for types 0 and 1, adds a fixed top gap to every row and loads the starting
 * items. A send button appends another type 1 row. The adapter and providers are property
 * initializers, so they exist before initView uses them.
 */
package cn.com.jallatec.module_discover.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_ui.BindingItemProvider
import cn.com.jallatec.lib_ui.BindingMultiAdapter
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.BaseActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.MultiListFragmentBinding
import cn.com.jallatec.module_base.databinding.TypeOneBinding
import cn.com.jallatec.module_base.databinding.TypeTwoBinding

class MultiListActivity : BaseActivity<MultiListFragmentBinding>() {

    override fun inflateBinding(): MultiListFragmentBinding =
        MultiListFragmentBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvContent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each tap appends the same type 1 item and redraws the whole list, since
        // notifyDataSetChanged gives no position for the new row.
        binding.actionSend.setOnClickListener {
            val data = MultiData(1, "https://s3.ax1x.com/2021/01/22/sIn3Yq.jpg", "DemoUser", "💣")
            multiAdapter.data.add(data)
            multiAdapter.notifyDataSetChanged()
            boom()
        }
        binding.rvContent.adapter = multiAdapter
        // The registered itemViewType values must cover every type the data carries; only 0 and 1
        // are registered here.
        multiAdapter.addItemProvider(type1Provider)
        multiAdapter.addItemProvider(type2Provider)

        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, the first included, gets the pt74 dimension as top spacing,
                // overriding the offset set by super.
                outRect.top = resources.getDimensionPixelSize(R.dimen.pt74)
            }
        })

        val list: MutableList<MultiData> = ArrayList()
        // Only i values 0, 1 and 3 add items, so the list starts with two type 0 rows followed by
        // one type 1 row.
        for (i in 0..5) {
            when (i) {
                0 -> {
                    list.add(MultiData(0, "https://s3.ax1x.com/2021/01/22/sIeRgO.jpg", "🐑", "咩咩咩🐑🐑🐑"))
                }
                1 -> {
                    list.add(
                        MultiData(
                            0,
                            "https://s3.ax1x.com/2021/01/22/sImcZj.jpg",
                            "笑笑",
                            "今天决定减肥 所以晚上吃🐔"
                        )
                    )
                }
                3 -> {
                    list.add(
                        MultiData(
                            1,
                            "https://s3.ax1x.com/2021/01/22/sIn3Yq.jpg",
                            "DemoUser",
                            "带薪摸鱼 无所畏惧"
                        )
                    )
                }
            }
        }
        multiAdapter.setList(list)
    }

    override fun onBack(): Boolean = false

    /**
     * Visits only the row views currently attached to the RecyclerView, not the whole data set; a
     * missing child or tv view gives null through the safe calls instead of throwing.
     */
    fun boom() {
        val childCount = binding.rvContent.childCount
        for (i in 0..childCount) {
            val childAt: View? = binding.rvContent.getChildAt(i)
            val tvMsg: TextView? = childAt?.findViewById(R.id.tv)
        }
    }

    val multiAdapter: BindingMultiAdapter<MultiData> =
        object : BindingMultiAdapter<MultiData>() {
            // The item's own type field is returned as the view type, so it decides which provider
            // handles that position.
            override fun getItemType(data: List<MultiData>, position: Int): Int =
                data[position].type
        }

    val type1Provider: BindingItemProvider<MultiData, TypeOneBinding> =
        object : BindingItemProvider<MultiData, TypeOneBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): TypeOneBinding =
                TypeOneBinding.inflate(layoutInflater, parent, false)

            override val itemViewType: Int = 0

            // Each bind rebuilds the row from the item: the icon is loaded with the activity
            // lifecycle and msg becomes the text, while name is not shown.
            override fun convert(bd: TypeOneBinding, holder: BaseViewHolder, item: MultiData) {
                bd.iv.load(lifecycle, item.icon)
                bd.tv.text = item.msg
            }

            // Left empty, so payload-only updates leave the row unchanged.
            override fun convertPayloads(
                bd: TypeOneBinding,
                item: MultiData,
                payloads: Bundle
            ) {
            }
        }

    val type2Provider: BindingItemProvider<MultiData, TypeTwoBinding> =
        object : BindingItemProvider<MultiData, TypeTwoBinding>() {
            override fun createBinding(parent: ViewGroup, viewType: Int): TypeTwoBinding =
                TypeTwoBinding.inflate(layoutInflater, parent, false)

            override val itemViewType: Int = 1

            // Binds the same fields as the type 0 provider; only the inflated layout differs.
            override fun convert(bd: TypeTwoBinding, holder: BaseViewHolder, item: MultiData) {
                bd.iv.load(lifecycle, item.icon)
                bd.tv.text = item.msg
            }

            override fun convertPayloads(
                bd: TypeTwoBinding,
                item: MultiData,
                payloads: Bundle
            ) {
            }
        }

    /**
     * type must be 0 or 1 to match a registered provider.
     */
    data class MultiData(val type: Int, val icon: String, val name: String, val msg: String)
}
