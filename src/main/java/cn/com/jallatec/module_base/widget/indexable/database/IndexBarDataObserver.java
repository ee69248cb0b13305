/*
 * Callback base whose empty onChanged hook marks index bar changes.
 */
package cn.com.jallatec.module_base.widget.indexable.database;

public class IndexBarDataObserver {

    /**
     * IndexBar数据变化
     */
    public void onChanged() {

    }
}
