/*
 * Callback base with empty hooks for listener setup by layout type, finished initialisation and
 * data changes.
 */
package cn.com.jallatec.module_base.widget.indexable.database;

public class DataObserver {

    /**
     * 设置顶部控件关联
     * int : 顶部Layout的Type
     */
    public void onSetListener(int type) {

    }

    /**
     * 数据库初始化完成
     */
    public void onInited() {

    }

    /**
     * 数据库更改
     */
    public void onChanged() {

    }


}
