/*
 * Country record that can be shown in an indexable list, where the list sorts and groups it by
 * name.
 */
package cn.com.jallatec.module_wallet.entity

import cn.com.jallatec.module_base.widget.indexable.IndexableEntity
import java.io.Serializable

data class CountryEntity(
    var name: String,
    val alpha2Code: String,
    val numericCode: String,
    val phoneCode: String
) : IndexableEntity, Serializable {

    override fun getFieldIndexBy(): String {
        return name
    }

    override fun setFieldPinyinIndexBy(pinyin: String) {
    }

    /**
     * Writing the index field overwrites name, so name is the only mutable property, and the
     * pinyin setter above discards its input.
     */
    override fun setFieldIndexBy(indexField: String) {
        this.name = indexField
    }
}
