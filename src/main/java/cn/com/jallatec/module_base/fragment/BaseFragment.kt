package cn.com.jallatec.module_base.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

/**
 * Returns null when there is no current back stack entry.
 */
inline fun <reified T> Fragment.getNavigationResult(key: String  = "result"): MutableLiveData<T>? {
    return findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
}

/**
 * Posts to the previous entry so the caller that navigated here receives the result.
 */
fun Fragment.setNavigationResult(result: Any, key: String  = "result") {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
