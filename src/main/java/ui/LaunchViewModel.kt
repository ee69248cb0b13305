/*
 * Empty view model for the launch screen, adding nothing to BaseViewModel.
 */
package ui

import cn.com.jallatec.module_base.BaseViewModel

class LaunchViewModel : BaseViewModel() {
}
