/*
 * Renders wallet transaction records in a sectioned list: header rows show a group time, and
 * normal rows show a title, a signed amount, bank details, a status, an id and a time. convert
 * picks the title from the record's type code and writes the signed amount in the same branch,
 * then colours the status text by the status code.
 */
package cn.com.jallatec.module_wallet.adapter

import android.graphics.Color
import cn.com.jallatec.lib_ui.BaseViewHolder
import cn.com.jallatec.module_base.R
import cn.com.jallatec.module_base.entity.WalletTrEntity
import com.chad.library.adapter.base.BaseSectionQuickAdapter

class TransTimeAdapter :
    BaseSectionQuickAdapter<WalletTrEntity, BaseViewHolder>(
        R.layout.time_header,
        R.layout.wallet_tr_item,
        null
    ) {

    init {
        setNormalLayout(R.layout.wallet_tr_item)

    }


    override fun convert(holder: BaseViewHolder, item: WalletTrEntity) {

        // Rows are recycled, so the amount and bank name are blanked first; only the matching type
        // branch below writes them again, and an unknown type leaves both empty with an empty
        // title.
        holder.setText(R.id.tv_amount, "")
        holder.setText(R.id.tv_bank_name, "")
        // The when returns the title and also sets the amount as a side effect: types 7 and 1 get
        // a plus sign and types 6, 3, 4 and 5 get a minus sign, so an amount of 10.00 with type 6
        // shows -10.00.
        holder.setText(
            R.id.tr_name,
            when (item.type) {
                "7" -> {
                    holder.setText(R.id.tv_amount, "+" + item.amount)//收入
                    context.getString(R.string.fund_transfer)

                }

                "6" -> {
                    holder.setText(R.id.tv_amount, "-" + item.amount)//支出
                    context.getString(R.string.fund_transfer)

                }

                "1" -> {
                    holder.setText(R.id.tv_amount, "+" + item.amount)//收入
                    context.getString(R.string.top_up)
                }

                "2" -> {
                    // Only type 2 fills the bank line, as bankNma followed by bankNumber in
                    // brackets, so a number of 1234 ends the line with (1234).
                    holder.setText(R.id.tv_bank_name, item.bankNma + "(" + item.bankNumber + ")")
                    holder.setText(R.id.tv_amount, "-" + item.amount)
                    context.getString(R.string.withdrawal)
                }

                "3" -> {
                    holder.setText(R.id.tv_amount, "-" + item.amount)//支出
                    context.getString(R.string.pay)
                }
                "4" -> {
                    holder.setText(R.id.tv_amount, "-" + item.amount)//支出
                    context.getString(R.string.withdrawal_charges)
                }
                "5" -> {
                    holder.setText(R.id.tv_amount, "-" + item.amount)//支出
                    context.getString(R.string.refund)
                }
                else -> {
                    ""
                }
            }
        )
        // The colour is reset to light gray before the branch so a recycled row does not keep a
        // colour from an earlier record; every status shows statusFormat as its text, and only the
        // colour varies.
        holder.setTextColorRes(R.id.tv_tr_state, R.color.base_tv_gray_light)
        holder.setText(
            R.id.tv_tr_state, when (item.status) {
                "1" -> {
                    holder.setTextColorRes(R.id.tv_tr_state, R.color.base_green)
                    item.statusFormat
                }
                "2" -> {
                    // Status 2 takes a fixed ARGB colour parsed from a hex string rather than a
                    // colour resource.
                    holder.setTextColor(R.id.tv_tr_state, Color.parseColor("#FFFB185F"))
                    item.statusFormat
                }
                "3" -> {
                    holder.setTextColorRes(R.id.tv_tr_state, R.color.base_tv_gray_light)
                    item.statusFormat
                }
                "4" -> {
                    holder.setTextColorRes(R.id.tv_tr_state, R.color.base_tv_gray_light)
                    item.statusFormat
                }
                "5" -> {
                    holder.setTextColorRes(R.id.tv_tr_state, R.color.base_tv_gray_light)
                    item.statusFormat
                }
                else -> {
                    holder.setTextColorRes(R.id.tv_tr_state, R.color.base_tv_gray_light)
                    item.statusFormat
                }
            }
        )
        holder.setText(R.id.tv_tr_id, item.trId)
        holder.setText(R.id.tv_tr_time, item.time)
    }

    /**
     * Header rows show only the record's groupTime.
     */
    override fun convertHeader(helper: BaseViewHolder, item: WalletTrEntity) {
        helper.setText(R.id.tv_time, item.groupTime)
    }
}
