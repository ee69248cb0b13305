package cn.com.jallatec.module_base.widget.indexable.database;

/**
 * Callbacks are empty by default. The isHeader flag tells a header change from a footer change.
 */
public class HeaderFooterDataObserver<T> {
    /**
     * 数据变化
     */
    public void onChanged() {

    }

    /**
     * @param isHeader Header 还是 Footer
     * @param object   被移除的对象
     */
    public void onRemove(boolean isHeader, T object) {

    }

    /**
     * 新增数据
     *
     * @param isHeader Header 还是 Footer
     */
    public void onAdd(boolean isHeader, T preData, T data) {

    }
}
