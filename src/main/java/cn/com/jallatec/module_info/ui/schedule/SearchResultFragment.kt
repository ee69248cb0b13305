/*
 * Declares an empty placeholder class for search results in the schedule package.
 */
package cn.com.jallatec.module_info.ui.schedule

class SearchResultFragment {
}
