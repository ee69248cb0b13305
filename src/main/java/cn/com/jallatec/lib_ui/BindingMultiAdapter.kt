package cn.com.jallatec.lib_ui

import com.chad.library.adapter.base.BaseProviderMultiAdapter

/**
 * A list of several row layouts: each row type has a BindingItemProvider added with
 * addItemProvider, and getItemType(data, position) picks the provider of a row by its
 * getItemViewType.
 */
abstract class BindingMultiAdapter<T> : BaseProviderMultiAdapter<T>()
