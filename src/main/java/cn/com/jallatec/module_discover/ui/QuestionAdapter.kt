/*
 * Binds each question row from QuestionListEntity and its replyInfo, which supplies the answerer's
 * name, text, avatar and time. convert chooses the button label with a when on reply.state, where
 * 0 means no button. convertPayloads does nothing with payloads.
 */
package cn.com.jallatec.module_discover.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.lib_util.ext.TimeUtils
import cn.com.jallatec.lib_util.ext.load
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.QuestionListItemBinding
import cn.com.jallatec.module_base.entity.QuestionListEntity

/**
 * One question of QuestionListFragment with its latest answer. The answerer's button is a child
 * click (follow_layout); its label follows replyInfo.state as on the question's detail: "0"
 * follow, "1" and "2" following, "3" delete (the answer is one's own); no button otherwise
 * ("4", or no answer yet).
 */
class QuestionAdapter(private val fragment: Fragment) :
    BaseBindingAdapter<QuestionListEntity, QuestionListItemBinding>() {

    /**
     * Registered once, so taps on follow_layout in any row go to the host's child-click listener.
     */
    init {
        addChildClickViewIds(R.id.follow_layout)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): QuestionListItemBinding =
        QuestionListItemBinding.inflate(fragment.layoutInflater, parent, false)

    override fun convert(bd: QuestionListItemBinding, holder: BaseViewHolder, item: QuestionListEntity) {
        // replyInfo is read without a null check, and every answer field below comes from it.
        val reply = item.replyInfo
        bd.questionTitle.text = item.content
        bd.answerName.text = reply.personName
        bd.answerDescription.text = reply.replyContent
        bd.answerIcon.load(fragment.lifecycle, reply.personIconUrl, circleCrop = true)
        bd.uploadTime.text = TimeUtils.discoverTime(reply.replyTime)
        bd.likeCount.text = item.likesNum
        // Only the exact string "1" marks the like icon as selected.
        bd.likeIcon.isSelected = item.isLikes == "1"
        bd.commentCount.text = item.replyTotalNum
        bd.address.text = item.address
        // An empty address hides the location row.
        bd.locationLayout.visibility = if (item.address.isEmpty()) View.GONE else View.VISIBLE
        // Android resource ids are never 0, so 0 is used as the "no button" marker. It both hides
        // followLayout and skips setText. For example, "4" or null falls to else, giving 0, which
        // means GONE.
        val label = when (reply.state) {
            "0" -> R.string.follow
            "1", "2" -> R.string.following
            "3" -> R.string.delete
            else -> 0
        }
        bd.followLayout.visibility = if (label == 0) View.GONE else View.VISIBLE
        if (label != 0) bd.followTv.setText(label)
    }

    override fun convertPayloads(bd: QuestionListItemBinding, item: QuestionListEntity, payloads: Bundle) {
    }
}
