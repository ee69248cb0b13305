package cn.com.jallatec.module_discover.ui

/**
 * 时刻评论列表页
 */
class MomentCommentListFragment {

}
