package cn.com.jallatec.lib_ui.wiget.expand

/**
 * What a tapped span of an ExpandableTextView is: a web link, an @mention, or a span the caller
 * marked itself.
 */
enum class LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
