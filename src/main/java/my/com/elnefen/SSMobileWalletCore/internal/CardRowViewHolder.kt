/*
 * Binds a CardRowModel into a two-text list row and reports clicks on it. The title and subtitle
 * labels show the model's texts, or are hidden when a text is null or empty, and a click passes
 * the bound model to the listener's onItemSelected. Unless a binding is passed in, one is inflated
 * with the SDK holder's context, using parent only for layout parameters and not attaching to it.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

internal class CardRowViewHolder(
	listener: ItemListener<*>?,
	parent: ViewGroup?,
	asItem: Boolean,
	private val binding: ViewHolderSimpleTwoTextBinding = ViewHolderSimpleTwoTextBinding.inflate(
		LayoutInflater.from(WalletSdkHolder.getInstance().context), parent, false)
) : ItemViewHolder<CardRowModel>(listener, binding.root, asItem) {
	/**
	 * Stays null until bindItem runs, so a click before any bind passes null to the listener.
	 */
	private var model: CardRowModel? = null

	@Throws(WalletRuntimeError08::class)
	override fun onClick(v: View) {
		listener.onItemSelected(model)
	}

	@Throws(WalletRuntimeError08::class)
	override fun bindItem(model: CardRowModel, width: Int, height: Int) {
		this.model = model
		if (model != null) {
			// Writes the bind width into the model's rank, which changes the model object itself.
			model.rank = width
		}
		val b = binding
		val c = model
		if (c != null) {
			if (c.primaryText != null && c.primaryText!!.isNotEmpty()) {
				b.lblTitle.text = c.primaryText
				b.lblTitle.visibility = View.VISIBLE
			} else {
				b.lblTitle.visibility = View.GONE
			}
			if (c.secondaryText != null && c.secondaryText!!.isNotEmpty()) {
				b.lblSubtitle.text = c.secondaryText
				b.lblSubtitle.visibility = View.VISIBLE
			} else {
				b.lblSubtitle.visibility = View.GONE
			}
			// The style is applied only for positive ids. When the id is 0, any style set on this
			// reused view by an earlier bind stays in place.
			if (c.primaryTextAppearance > 0) {
				b.lblTitle.setTextAppearance(c.primaryTextAppearance)
			}
			if (c.secondaryTextAppearance > 0) {
				b.lblSubtitle.setTextAppearance(c.secondaryTextAppearance)
			}
		}
	}
}
