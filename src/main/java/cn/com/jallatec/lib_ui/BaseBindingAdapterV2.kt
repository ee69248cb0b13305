/*
 * Works like a binding adapter whose createBinding has a reflective default, so a subclass need
 * only write its convert methods. Holder creation calls createBinding and wraps the binding in a
 * BindingViewHolder, and binds and payload updates unwrap it and forward to the subclass.
 */
package cn.com.jallatec.lib_ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import java.lang.reflect.ParameterizedType

abstract class BaseBindingAdapterV2<ITEM, BD : ViewBinding> :
    BaseQuickAdapter<ITEM, BindingViewHolder<BD>>(0)
{

    // Inflates the binding class given as the last type argument of the subclass's superclass
    @Suppress(names = ["UNCHECKED_CAST"])
    open fun createBinding(parent: ViewGroup, viewType: Int): BD {
        val type = javaClass.genericSuperclass
        // The direct subclass must name concrete type arguments, as in class A :
        // BaseBindingAdapterV2<Item, ItemABinding>(); otherwise genericSuperclass is not a
        // ParameterizedType and this cast throws.
        type as ParameterizedType
        val vhEntityClass = type.actualTypeArguments.last() as Class<BD>?
        val method = vhEntityClass?.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // Calls the generated static inflate(LayoutInflater, ViewGroup, Boolean), so the receiver
        // is null; passing false leaves attaching the root to RecyclerView.
        val result = method?.invoke(
            null,
            LayoutInflater.from(context),
            parent,
            false
        ) as BD
        return result
    }


    abstract fun convert(bd: BD, holder: BaseViewHolder, item: ITEM)

    override fun convert(holder: BindingViewHolder<BD>, item: ITEM) {
        convert(holder.viewBinding, holder, item)
    }

    abstract fun convertPayloads(bd: BD, item: ITEM, payloads: Bundle)

    override fun convert(holder: BindingViewHolder<BD>, item: ITEM, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            convertPayloads(holder.viewBinding,item, payloads[0] as Bundle)
        }
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<BD> {
        return createBaseViewHolder(createBinding(parent, viewType))
    }

    private fun createBaseViewHolder(bd: BD): BindingViewHolder<BD> {
        return BindingViewHolder(bd)
    }


}
