/*
 * Builds ViewModels from one fixed class by reflection, using its SavedStateHandle constructor
 * when a handle is set and its no-argument constructor otherwise.
 */
package cn.com.jallatec.module_base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class MyViewModelFactory(private val clazz: Class<*>, var hanldler: SavedStateHandle?) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>, extras: CreationExtras): T {
        return super.create(c, extras)
    }

    override fun <T : ViewModel> create(kc: KClass<T>, extras: CreationExtras): T {
        return super.create(kc, extras)
    }

    /**
     * The requested modelClass is not consulted, so the result is whatever clazz builds, cast to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (hanldler != null) {
            clazz.getConstructor(SavedStateHandle::class.java).newInstance(hanldler!!) as T //类型不一致,这里强转一下
        } else {
            clazz.newInstance() as T
        }
    }
}
