/*
 * Runs the discover search screen's queries and publishes each result through LiveData for the UI
 * to observe. Search history comes from the local database, while hot searches and the five result
 * categories (users, communities, information, Q&A, activities) come from DiscoverModel. Every
 * category has the same pair of calls: a search call that stores the keyword, resets its page
 * counter and replaces its list and total, and a next call that fetches the following page for the
 * stored keyword and appends it. All requests share one loadState. They go LOADDING before the
 * request, then SUCCESS after it, or ERROR if the request fails.
 */
package cn.com.jallatec.module_discover.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.GlobalSearchActivities
import cn.com.jallatec.module_base.entity.GlobalSearchCommunity
import cn.com.jallatec.module_base.entity.GlobalSearchInformation
import cn.com.jallatec.module_base.entity.GlobalSearchQA
import cn.com.jallatec.module_base.entity.GlobalSearchUser
import cn.com.jallatec.module_discover.model.DiscoverModel

class SearchViewModel : BaseViewModel() {
    /**
     * Codes written to loadState. Observers compare against these values, so the numbers must stay
     * distinct.
     */
    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3

    }

    /**
     * One keyword shared by all five categories. Whichever search call ran last decides the
     * keyword that every next call pages through.
     */
    var mKeyword = ""
    val mModel by lazy { DiscoverModel() }
    val loadState by lazy { MutableLiveData<Int>() }

    val searchKeyWord by lazy { MutableLiveData<String>() }
    val historySearchList by lazy { MutableLiveData<List<GlobalHotSearch>>() }
    val hotSearchList by lazy { MutableLiveData<List<GlobalHotSearch>>() }

    /**
     * Page counters start at 1. Each search call resets its counter to 1, and each next call
     * increments its counter before requesting.
     */
    var userPage = 1
    val userList by lazy { MutableLiveData<MutableList<GlobalSearchUser>>() }
    var communityPage = 1
    val communityList by lazy { MutableLiveData<MutableList<GlobalSearchCommunity>>() }
    var informationPage = 1
    val informationList by lazy { MutableLiveData<MutableList<GlobalSearchInformation>>() }
    var qAPage = 1
    val qAList by lazy { MutableLiveData<MutableList<GlobalSearchQA>>() }
    var activitiesPage = 1
    val activitiesList by lazy { MutableLiveData<MutableList<GlobalSearchActivities>>() }

    /**
     * Totals come only from the first-page response of each search call. The next calls leave them
     * unchanged.
     */
    val userTotal by lazy { MutableLiveData<Int>() }
    val communityTotal by lazy { MutableLiveData<Int>() }
    val informationTotal by lazy { MutableLiveData<Int>() }
    val qATotal by lazy { MutableLiveData<Int>() }
    val activitiesTotal by lazy { MutableLiveData<Int>() }

    /**
     * 清除搜索历史
     */
    fun cleanHistory() {
        // Deletes all rows first, then re-queries. This republishes the history list as the
        // table's contents after deletion instead of leaving the old list on screen.
        launch({
            openDb().searchHistoryDao().deleteAll()
            getHistory()
        })

    }

    fun getHistory() {
        launch({
            // Has no error handler, unlike the network calls, and does not touch loadState.
            historySearchList.value = openDb().searchHistoryDao().queryTopHistory()
        })
    }

    fun getHotSearch() {
        launch({
            // The value assignments rely on launch running this block on the main thread, because
            // LiveData's value setter must be called there.
            loadState.value = LOADDING
            hotSearchList.value = mModel.getHotSearchList()
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun searchUser(keyword: String) {
        launch({
            loadState.value = LOADDING
            userPage = 1
            mKeyword = keyword
            // No page number is passed here, whereas searchCommunity passes its counter
            // explicitly.
            var mUserListPageList = mModel.searchUser(keyword)
            userTotal.value = mUserListPageList.totalNum
            userList.value = mUserListPageList.getData()
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun nextSearchUser() {
        launch({
            loadState.value = LOADDING
            // The counter is incremented before the request. For example, after searchUser sets it
            // to 1, the first nextSearchUser asks for page 2. If that request fails, the counter
            // stays at 2.
            userPage++
            var mUserListPageList = mModel.searchUser(mKeyword,userPage)
            // Appends the next page to the current list; a page without data clears the list
            val value = userList.value
            userList.value = mUserListPageList.getData()?.let {
                // addAll mutates the list object already held by userList, and the reassignment
                // makes observers fire again. If no list was loaded yet, value is null and the
                // result published is null.
                value?.apply { addAll(it) }
            }
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun searchCommunity(keyword: String) {
        launch({
            loadState.value = LOADDING
            communityPage = 1
            mKeyword = keyword
            // communityPage was just set to 1, so this requests the first page explicitly.
            var mCommunityListPageList = mModel.searchCommunity(mKeyword,communityPage)
            communityTotal.value = mCommunityListPageList.totalNum
            communityList.value = mCommunityListPageList.getData()
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun nextSearchCommunity() {
        launch({
            loadState.value = LOADDING
            communityPage++
            var mCommunityListPageList = mModel.searchCommunity(mKeyword,communityPage)
            val value = communityList.value
            communityList.value = mCommunityListPageList.getData()?.let {
                value?.apply { addAll(it) }
            }
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun searchInformation(keyword: String, userId: String?) {
        launch({
            loadState.value = LOADDING
            informationPage = 1
            mKeyword = keyword
            // userId is forwarded unchanged and may be null. The next call takes its own userId
            // argument rather than reusing this one.
            var mInformationPageList = mModel.searchInformation(keyword, userId)
            informationTotal.value = mInformationPageList.totalNum
            informationList.value = mInformationPageList.getData()
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun nextSearchInformation(userId: String?) {
        launch({
            loadState.value = LOADDING
            informationPage++
            var mInformationPageList = mModel.searchInformation(mKeyword, userId,informationPage)
            val value = informationList.value
            informationList.value = mInformationPageList.getData()?.let {
                value?.apply { addAll(it) }
            }
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun searchQA(keyword: String) {
        launch({
            loadState.value = LOADDING
            qAPage = 1
            mKeyword = keyword
            var mQAPageList = mModel.searchQA(keyword)
            qATotal.value = mQAPageList.totalNum
            qAList.value = mQAPageList.getData()
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun nextSearchQA() {
        launch({
            loadState.value = LOADDING
            qAPage++
            var mQAPageList = mModel.searchQA(mKeyword,qAPage)
            val value = qAList.value
            // Same append rule as for users: the page is merged into the existing list, and a
            // response without data publishes null.
            qAList.value = mQAPageList.getData()?.let {
                value?.apply { addAll(it) }
            }
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun searchActivities(keyword: String, userId: String?) {
        launch({
            loadState.value = LOADDING
            activitiesPage = 1
            mKeyword = keyword
            var mActivitiesPageList = mModel.searchActivities(keyword, userId)
            activitiesTotal.value = mActivitiesPageList.totalNum
            activitiesList.value = mActivitiesPageList.getData()
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

    fun nextSearchActivities(userId: String?) {
        launch({
            loadState.value = LOADDING
            activitiesPage++
            var mActivitiesPageList = mModel.searchActivities(mKeyword, userId, activitiesPage)
            val value = activitiesList.value
            // Appends in place onto the list published by searchActivities. That list is the one
            // getData returned, so later pages grow that same object.
            activitiesList.value = mActivitiesPageList.getData()?.let {
                value?.apply { addAll(it) }
            }
            loadState.value = SUCCESS
        }, error = {
            loadState.value = ERROR
            return@launch true
        })
    }

}
