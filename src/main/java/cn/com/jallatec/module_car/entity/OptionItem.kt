package cn.com.jallatec.module_car.entity

/**
 * 选择面板选项
 */
data class OptionItem<out T>(
        val id: String,
        val text: String?,
        var isSelected: Boolean = false,
        val enable: Boolean = true,
        val data: T? = null,
)
