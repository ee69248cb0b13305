package cn.com.jallatec.module_mall.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.com.jallatec.module_base.BaseViewModel
import cn.com.jallatec.module_base.currentUser
import cn.com.jallatec.module_base.entity.CartItem
import cn.com.jallatec.module_base.entity.GoodsDetail
import cn.com.jallatec.module_mall.model.MallModel
import cn.com.jallatec.module_mall.store.CartStore
import kotlinx.coroutines.flow.StateFlow

/**
 * Product detail (ProductDetailActivity) and its SKU sheet (SkuFragment, which shares this
 * model through activityViewModels): the goods, the chosen specification, the cart badge and
 * adding to the cart.
 */
class ProductViewModel : BaseViewModel() {

    private val mallModel by lazy {
        MallModel()
    }

    val cart: StateFlow<List<CartItem>> by lazy { CartStore.carts }

    private val _productDetail = MutableLiveData<GoodsDetail>()
    val productDetail: LiveData<GoodsDetail> = _productDetail

    /** The specification shown and bought; the first one once the detail arrives. */
    val currentSpec: MutableLiveData<GoodsDetail.Specifications?> by lazy { MutableLiveData() }

    private val _operationState = MutableLiveData<Int>()

    /** 0 once goods were added to the cart. */
    val operationState: LiveData<Int> = _operationState

    fun detail(id: String) {
        launch {
            _productDetail.value = mallModel.detail(currentUser()?.userId ?: "", id)
        }
    }

    /**
     * Adds num of specification specId of the goods shown; the cart is refreshed by CartStore.
     */
    suspend fun addCart(specId: String, num: String) {
        val goodsId = _productDetail.value?.goodsId ?: return
        CartStore.add(goodsId, specId, num)
        _operationState.postValue(0)
    }
}
