/*
 * A search hit that names its chapter, its content and a node type.
 */
package cn.com.jallatec.core.entity

data class SearchResultItem(
    val chapterId: String = "",
    val chapterName: String = "",
    val content: String = "",
    val id: String = "",
    val nodeType: Int = 0
)
