/*
 * Contract for items sorted by an index field: getFieldIndexBy supplies the text, and the setters
 * store its pinyin and content.
 */
package cn.com.jallatec.module_base.widget.indexable;

public interface IndexableEntity {

    /**
     * 根据传入的indexBy字段名，获取字段内容
     *
     * @return field content
     */
    String getFieldIndexBy();

    /**
     * 根据传入的indexBy字段名，设置字段拼音
     */
    void setFieldPinyinIndexBy(String pinyin);

    /**
     * 根据传入的indexBy字段名，设置字段内容
     */
    void setFieldIndexBy(String indexByString);

}
