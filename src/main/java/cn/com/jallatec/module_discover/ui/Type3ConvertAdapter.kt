package cn.com.jallatec.module_discover.ui

import androidx.fragment.app.Fragment

/**
 * The three-article grid of one category row (built per bind, so rows never share items).
 */
class Type3ConvertAdapter(fragment: Fragment) : Type3Adapter(fragment)
