/*
 * Full-screen dialog showing sign-in progress: a reward list for the week, a description with the
 * current day in green, and the points earned. Callers set list, currentDay, currentPoints and
 * isToday before it is shown, because resizeDialog reads them while it binds the views and the
 * adapter reads currentDay for every row. Tapping the background or the close button dismisses it,
 * and the rules button opens a web page through RouterService.
 */
package cn.com.jallatec.module_info.ui

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import cn.com.jallatec.lib_ui.BaseBindingAdapter
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.databinding.SignInItemBinding
import cn.com.jallatec.module_base.databinding.SignindialogBinding
import cn.com.jallatec.module_base.fragment.BindingFragmentDialog
import cn.com.jallatec.module_base.route.RouterService
import cn.com.jallatec.module_info.entiy.CumulativeReward

import com.xiaojinzi.component.impl.Router

class SignInDialog(lifecycleOwner: LifecycleOwner?=null) : BindingFragmentDialog<SignindialogBinding>(lifecycleOwner) {

    var list  = listOf<CumulativeReward>()
    var currentDay = ""
    /**
     * Shown after a plus sign, e.g. "15" gives "+15".
     */
    var currentPoints = "0"
    /**
     * Chooses between the success title with green points and the sign_tomorrow title with white
     * points.
     */
    var isToday = true


    /**
     * Besides sizing the window to fill the screen, this binds every view, so all fields must be
     * set by the time it runs.
     */
    override fun resizeDialog(dialog: Dialog?) {
        dialog?.window?.apply {
            val attr = attributes
            attr.gravity = Gravity.CENTER
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = attr
        }

        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        bd.rvContent.adapter = adapter
        // The empty layout appears when list has no items.
        adapter.setEmptyView(cn.com.jallatec.lib_ui.R.layout.default_empty_view)
        bd.root.setOnClickListener {
            dismiss()
        }
        adapter.setList(list)
        bd.actionClose.setOnClickListener {
            dismiss()
        }
        bd.signInRules.setOnClickListener {
            val routerService = Router.withApi(RouterService::class.java)
            routerService.toWeb(requireContext(),5)

        }

        //展示点数
        val textSpan = String.format(bd.pointsDes.text.toString(),currentDay)
        val appendSpan = SpannableStringBuilder()
        appendSpan.append(String.format(textSpan,currentDay))
        val pointsColor = ForegroundColorSpan(this.resources.getColor(R.color.base_green))
        // The text of pointsDes serves as a format pattern filled with currentDay. The green span
        // covers the first place currentDay occurs, e.g. pattern "Day %s" with "3" gives "Day 3"
        // with the "3" coloured.
        appendSpan.setSpan(pointsColor,textSpan.indexOf(currentDay),textSpan.indexOf(currentDay) + currentDay.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        bd.pointsDes.text = appendSpan
        SpannedString(appendSpan)
        bd.points.text = "+$currentPoints"
        if(!isToday){
            bd.title.text = getString(R.string.sign_tomorrow)
            bd.points.setTextColor(this.resources.getColor(R.color.white))
        }else {
            bd.title.text = getString(R.string.successfully)
            bd.points.setTextColor(this.resources.getColor(R.color.base_green))
        }
    }

    override fun bindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SignindialogBinding {
        return SignindialogBinding.inflate(layoutInflater)
    }
    /**
     * Each row shows rewardPoint and a day label. Claimed rows get a half-transparent dark tint
     * and the state view; the rest get white points text, an opaque tint and no state view.
     */
    private val adapter = object :BaseBindingAdapter<CumulativeReward,SignInItemBinding>(){
        override fun createBinding(parent: ViewGroup, viewType: Int): SignInItemBinding {
            return SignInItemBinding.inflate(layoutInflater,parent,false)
        }

        override fun convert(
            bd: SignInItemBinding,
            holder: BaseViewHolder,
            item: CumulativeReward
        ) {
            // currentDay must parse as an integer. Days up to currentDay mod 7 (7 for a full week) are shown as
            // claimed, e.g. "9" gives 2, so days 1 and 2 are shaded. A null day counts as 1.
            if (item.cumulativeDays?.toInt()?:1 <= (currentDay.toInt() - 1)%7 + 1){
                bd.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#80000000"))
                bd.state.visibility = View.VISIBLE
            }else{
                bd.dayPoints.setTextColor(Color.WHITE)
                bd.rootLayout.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF2F3444"))
                bd.state.visibility = View.GONE
            }
            bd.dayPoints.text = item.rewardPoint
            bd.dayTv.text = getString(R.string.day) + " " + item.cumulativeDays
        }

        // Payload updates change nothing, so rows refresh only through convert.
        override fun convertPayloads(bd: SignInItemBinding, item: CumulativeReward, payloads: Bundle) {

        }

    }
}
