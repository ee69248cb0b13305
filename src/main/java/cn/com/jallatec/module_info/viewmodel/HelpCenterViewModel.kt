/*
 * A view model for the help-center screens that fetches question categories, hot questions,
 * per-category question lists, single question details, hot searches and keyword search results
 * from HelpCenterModel, and reads or clears search history in the local database, publishing each
 * result into its own LiveData for the UI to observe. Each paged list has a page counter. The get
 * or search call resets the counter to 1 and replaces the list, and the matching next call
 * increments the counter and appends to the current list. Call the first one before paging.
 */
package cn.com.jallatec.module_info.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.database.openDb
import cn.com.jallatec.module_base.entity.GlobalHotSearch
import cn.com.jallatec.module_base.entity.QuestionDetailInfo
import cn.com.jallatec.module_base.entity.QuestionSearchItemInfo
import cn.com.jallatec.module_base.entity.QuestionTypeEntity
import cn.com.jallatec.module_info.model.HelpCenterModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class HelpCenterViewModel : BaseViewModel() {
    private val model = HelpCenterModel()
    val loadState by lazy { MutableLiveData<Int>() }

    /**
     * 问题分类
     */
    val questionCategory by lazy { MutableLiveData<List<QuestionTypeEntity>?>() }

    /**
     * 热门问题
     */
    val hotQuestionList by lazy { MutableLiveData<MutableList<QuestionSearchItemInfo>?>() }
    /**
     * Page index for hot questions, 10 items per page: set to 1 by getHotQuestionList and
     * incremented before each nextHotQuestionList fetch.
     */
    var mHotQuestionPage = 1

    /**
     * 问题详情
     */
    val questionDetail by lazy { UnPeekLiveData<QuestionDetailInfo?>() }


    /**
     * 分类详情
     */
    val questionCategoryDetail by lazy { UnPeekLiveData<MutableList<QuestionSearchItemInfo>?>() }

    /**
     * Page index for the category detail list, handled the same way as mHotQuestionPage.
     */
    var mQuestionCategoryDetailPage = 1


    /**
     * 历史搜索
     */
    val historySearchList by lazy { MutableLiveData<List<GlobalHotSearch>?>() }

    /**
     * 热搜问题
     */
    val hotSearchList by lazy { MutableLiveData<List<GlobalHotSearch>?>() }

    /**
     * 搜索结果列表
     */
    val qAList by lazy { MutableLiveData<MutableList<QuestionSearchItemInfo>?>() }

    /**
     * Keyword saved by searchQA so that nextSearchQA asks for later pages of the same query.
     */
    var mKeyword = ""
    var qAPage = 1

    fun getQuestionCategory() {
        launch({ questionCategory.value = model.getQuestionCategory(true, 1, 10) }, { true })
    }

    fun getHotQuestionList() {
        launch({
            mHotQuestionPage = 1
            hotQuestionList.value = model.getHotQuestionList(true, mHotQuestionPage, 10)?.toMutableList()
        }, { true })
    }

    fun nextHotQuestionList() {
        launch({
            mHotQuestionPage++
            val hotQuestionModel = model.getHotQuestionList(true, mHotQuestionPage, 10)
            var value = hotQuestionList.value
            // With 10 items shown and page 2 returning 10, the same list object grows to 20 and is
            // assigned again. If the page is null, the whole list becomes null. If the current
            // value is null, nothing is appended.
            value = if (hotQuestionModel != null) {
                value?.addAll(hotQuestionModel)
                value
            } else {
                null
            }
            hotQuestionList.value = value
        }, { true }
        )
    }


    fun getCategoryDetailList(questionType: String) {
        launch({
            mQuestionCategoryDetailPage = 1
            questionCategoryDetail.value = model.getCategoryDetailList(
                questionType,
                false,
                mQuestionCategoryDetailPage,
                10
            )?.toMutableList()
        }, { true })
    }

    fun nextCategoryDetailList(questionType: String) {
        launch({
            mQuestionCategoryDetailPage++
            val categoryDetailModel =
                model.getCategoryDetailList(questionType, false, mQuestionCategoryDetailPage, 10)
            var value = questionCategoryDetail.value
            // Merges the same way as nextHotQuestionList: append to the existing list, or null
            // when the page is null.
            value = if (categoryDetailModel != null) {
                value?.addAll(categoryDetailModel)
                value
            } else {
                null
            }
            questionCategoryDetail.value = value
        }, { true })
    }


    fun getQuestionDetail(questionId: String) {
        launch({ questionDetail.value = model.getQuestionDetails(questionId) }, { true })
    }


    /**
     * 查询历史搜索
     */
    fun getHistory() {
        launch({
            historySearchList.value =
                openDb().searchHistoryDao().queryTopHistory(2)
        })
    }

    /**
     * 查询热搜问题
     */
    fun getHotSearch() {
        // Reports LOADDING, then SUCCESS once the list is set. The second block passed to launch
        // sets ERROR.
        launch({
            loadState.value = LOADDING
            hotSearchList.value = model.getHotSearchList()
            loadState.value = SUCCESS
        }, {
            loadState.value = ERROR
            true
        })
    }

    fun cleanHistory() {
        launch({
            // Clears stored history and then re-queries it so historySearchList shows the emptied
            // table. getHistory starts its own launch.
            openDb().searchHistoryDao().deleteAll(2)
            //getHistory刷新数据
            getHistory()
        })
    }

    /**
     * 搜索
     */
    fun searchQA(keyword: String) {
        launch({
            loadState.value = LOADDING
            qAPage = 1
            mKeyword = keyword
            val result = model.searchQA(keyword)
            // The first page is requested without a page argument. Null data replaces the list
            // with null.
            qAList.value = result.getData()?.toMutableList()

            loadState.value = SUCCESS
        }, {
            loadState.value = ERROR
            true
        })
    }

    /**
     * 搜索
     */
    fun nextSearchQA() {
        launch({
            loadState.value = LOADDING
            qAPage++
            val result = model.searchQA(mKeyword, qAPage)

            val value = qAList.value
            val data = result.getData()
            // Appends the next page to the existing results. Null data clears the list.
            qAList.value = if (data != null) {
                value?.addAll(data)
                value
            } else null

            loadState.value = SUCCESS
        }, {
            loadState.value = ERROR
            true
        })
    }

    /**
     * Integer codes posted to loadState.
     */
    companion object {
        val SUCCESS = 0
        val ERROR = 1
        val LOADDING = 2
        val SUBMIT_SUCCESS = 3
    }
}
