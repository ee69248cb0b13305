package cn.com.jallatec.module_discover.store

import cn.com.jallatec.module_base.service.DiscoverService
import cn.com.jallatec.module_discover.entity.DiscoverEvent
import cn.com.jallatec.module_discover.model.DiscoverHomeModel
import cn.com.jallatec.module_discover.model.DiscoverModel

class ServiceImp : DiscoverService {

    /**
     * 更新用户关注状态
     */
    override fun updateUserFollowState(userId: String, state: String) {
        // LiveData.setValue throws unless called on the main thread, so callers must invoke this
        // from there.
        DiscoverHomeModel.instance.updateFollowState.value = DiscoverEvent(userId = userId, followState = state)
    }

    /**
     * 删除用户帖子
     */
    override suspend fun deleteMoment(userId: String, momentId: String, momentType: String): Any {
        // A new DiscoverModel is built per call; its result is returned as is, Unit when the
        // server sends no data.
        return DiscoverModel().deleteMoment(userId, momentId, momentType) ?: Unit
    }
}
