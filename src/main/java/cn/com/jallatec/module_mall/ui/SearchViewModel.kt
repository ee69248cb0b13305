/*
 * Backs a search screen with LiveData for the keyword, shop results, history and hot search lists,
 * and a loading flag. Shop searches go through mallModel with the current user's id. History and
 * hot terms are loaded and cleared through searchModel. Only getSearchList stores its job in
 * searchJob.
 */
package cn.com.jallatec.module_mall.ui

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.HotSearch
import cn.com.jallatec.module_base.entity.SearchShopEntity
import cn.com.jallatec.module_mall.model.MallModel
import cn.com.jallatec.module_mall.model.SearchModel
import kotlinx.coroutines.Job

class SearchViewModel : BaseViewModel() {

    var searchJob: Job? = null
        set(value) {
            // Assigning a new job cancels the previous one first, so a new getSearchList call
            // stops an unfinished earlier load.
            field?.cancel()
            field = value
        }

    val mallModel = MallModel()

    private val searchModel = SearchModel()

    val searchResult: MutableLiveData<List<SearchShopEntity>> by lazy {
        MutableLiveData<List<SearchShopEntity>>()
    }

    val searchKeyWord: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val historySearchList: MutableLiveData<List<HotSearch>> by lazy {
        MutableLiveData<List<HotSearch>>()
    }

    val hotSearchList: MutableLiveData<List<HotSearch>> by lazy {
        MutableLiveData<List<HotSearch>>()
    }

    val loadingState: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun getSearchList()  {
        searchJob = launch {
           // History and hot lists load in separate async blocks, so neither waits for the other.
           async {
               val result = searchModel.getHistorySearchList()
               historySearchList.value = result.getData()
           }

           async {
               val result = searchModel.getHotSearchList()
               hotSearchList.value = result.getData()
           }
       }
    }

     fun searchShop(keyword: String, page: Int): Job {

       return launch {
            val searchResultList = mallModel.searchShops(currentUser()?.userId ?: "", keyword, currentPage = page)
           // the first page replaces the results, later pages are appended
           if (page == 1) {
               searchResult.value = searchResultList
           } else {
               // A new list is built rather than mutating the old one. A null current value or
               // page result counts as empty, so 10 shown items plus a 10-item page gives 20.
               searchResult.value = (searchResult.value ?: emptyList()).toMutableList()
                   .apply { addAll(searchResultList ?: emptyList()) }
           }

        }
    }

    fun updateKeyWord(keyword: String) {
        // An empty keyword changes nothing and starts no search.
        if (TextUtils.isEmpty(keyword)) return

        searchKeyWord.value = keyword
        // A new keyword always starts at page 1, which replaces earlier results.
        searchShop(keyword, 1)
    }

    fun hostSearch() {
        launch {
            val result = searchModel.getHistorySearchList()
            historySearchList.value = result.getData()
        }
    }

    fun cleanHistory() {
        launch {
            searchModel.cleanHistory()
            // History is reloaded after clearing, so historySearchList reflects the cleared state.
            hostSearch()
        }
    }
}
