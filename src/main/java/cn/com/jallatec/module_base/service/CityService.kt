/*
 * Contract with one call that supplies a home Fragment.
 */
package cn.com.jallatec.module_base.service

import androidx.fragment.app.Fragment

interface CityService {
    fun homeFragment(): Fragment

}
