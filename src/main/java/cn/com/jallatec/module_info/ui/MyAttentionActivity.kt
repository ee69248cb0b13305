/*
 * Lists followed items in a RecyclerView whose adapter takes strings. Both bind callbacks are
 * empty, so each row shows its inflated layout unchanged. initView sets the default empty view and
 * the title, then fills the list with a single fixed string.
 */
package cn.com.jallatec.module_info.ui

import android.os.Bundle
import android.view.ViewGroup
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.BaseVMActivity
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.AttentionItemBinding
import cn.com.jallatec.module_base.databinding.MyAttentionBinding
import cn.com.jallatec.module_info.viewmodel.MyAttentionViewModel

/**
 * 我的关注
 */
class MyAttentionActivity : BaseVMActivity<MyAttentionViewModel, MyAttentionBinding>() {

    private val adapter =
        object : BaseBindingAdapter<String, AttentionItemBinding>() {
            // No field of the row binding is set from item, so the string's value never reaches
            // the screen.
            override fun convert(bd: AttentionItemBinding, holder: BaseViewHolder, item: String) {

            }

            override fun convertPayloads(bd: AttentionItemBinding, item: String, payloads: Bundle) {

            }

            override fun createBinding(parent: ViewGroup, viewType: Int): AttentionItemBinding {
                // The item is inflated from the activity's layoutInflater against parent, without attaching.
                return AttentionItemBinding.inflate(layoutInflater, parent, false)
            }
        }

    override fun bindViewModel() = MyAttentionViewModel::class.java

    override fun inflateBinding(): MyAttentionBinding {
        return MyAttentionBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.adapter = adapter
        adapter.setEmptyView(cn.com.jallatec.lib_ui.R.layout.default_empty_view)
        setMainTitle(R.string.following)
        // The list passed here holds one entry, sdsd, so one row is bound.
        adapter.setList(arrayListOf("sdsd"))
    }
}
