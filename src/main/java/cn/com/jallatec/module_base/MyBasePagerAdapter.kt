/*
 * Caches the fragment built for each page position, so getItem creates one only when the position
 * has none, and getPositionItem can return the live fragment or null.
 */
package cn.com.jallatec.module_base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class MyBasePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragments: HashMap<Int, Fragment> by lazy { HashMap() }

    override fun getItem(position: Int): Fragment {
        if (mFragments!![position] == null) {
            mFragments!![position] = createFragment(position)
        }
        return mFragments!![position]!!
    }

    fun getPositionItem(position: Int): Fragment? {
        return mFragments!![position]
    }

    /**
     * Removing the entry after the base class drops the page means a later getItem for that
     * position builds a new fragment instead of returning the destroyed one.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        mFragments!!.remove(position)
    }

    abstract fun createFragment(position: Int): Fragment
}
