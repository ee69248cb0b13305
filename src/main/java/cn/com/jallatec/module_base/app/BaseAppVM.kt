/*
 * Shared base for application-scoped AndroidViewModels that take the Application.
 */
package cn.com.jallatec.module_base.app

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseAppVM(application: Application) : AndroidViewModel(application)
