/*
 * Holds one goods comment as a data record: the commenter's text, media and counts alongside the
 * seller's identity and reply.
 */
package cn.com.jallatec.module_base.entity

/**
 * Every property is nullable but has an empty or zero default, so an instance can be built with no
 * arguments; likesNum and visitNum are strings.
 */
data class GoodsCommentItem(
    var commentId: String? = "",
    var commentTime: Long? = 0,
    var content: String? = "",
    var focusOnState: String? = "",
    var imageUrl: String? = "",
    var isLikes: String? = "",
    var isMine: String? = "",
    var likesNum: String? = "",
    var mediaList: List<Media>? = listOf(),
    var personIconUrl: String? = "",
    var personId: String? = "",
    var personName: String? = "",
    var sellerIconUrl: String? = "",
    var sellerId: String? = "",
    var sellerName: String? = "",
    var sellerReplyContent: String? = "",
    var sellerReplyMediaList: List<Any>? = listOf(),
    var specifications: String? = "",
    var specificationsName: String? = "",
    var violation: String? = "",
    var visitNum: String? = ""
)
