/*
 * Empty view model that adds no state or behaviour to BaseViewModel.
 */
package cn.com.jallatec.module_info.viewmodel

import cn.com.jallatec.module_base.BaseViewModel

class MyAttentionViewModel : BaseViewModel() {


}
