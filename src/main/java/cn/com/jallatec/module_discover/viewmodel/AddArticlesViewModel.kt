/*
 * Subclasses BaseViewModel without adding any state or behaviour of its own.
 */
package cn.com.jallatec.module_discover.viewmodel

import cn.com.jallatec.module_base.BaseViewModel

class AddArticlesViewModel : BaseViewModel()
