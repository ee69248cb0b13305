/*
 * Holds the display data for one list row as mutable properties with defaults: texts, a URL or
 * detail string, icon and resource ids, layout numbers and boolean flags. Each secondary
 * constructor fills a different subset and leaves the rest at their defaults. One of them also
 * sets checked to true. Because the class is Serializable, every field, including the extras map
 * and the showButton value, goes with it when serialized. CardRowViewHolder reads the two texts
 * and the two text-appearance ids, and writes rank while binding.
 */
package my.com.elnefen.SSMobileWalletCore.internal

import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum.RecyclerViewSingleRowShowButton
import java.io.Serializable

internal class CardRowModel : Serializable {
	var primaryText: String? = null
		@Throws(WalletRuntimeError09::class) set
	var secondaryText: String? = null
		@Throws(WalletRuntimeError09::class) set

	var url: String? = null
		@Throws(WalletRuntimeError09::class) set
	var detail: String? = null
		@Throws(WalletRuntimeError09::class) set

	var iconRes = 0
		@Throws(WalletRuntimeError09::class) set

	var rowSpan: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var highlighted: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	var selected: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	var position: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var enabled: Boolean = true
		@Throws(WalletRuntimeError09::class) set
	var alpha: Float = 1.0f
		@Throws(WalletRuntimeError09::class) set

	var clickable: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	var checkable: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	var checked: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	var dividerVisible: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	var bold: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	var outlined: Boolean = false
		@Throws(WalletRuntimeError09::class) set

	var showButton: RecyclerViewSingleRowShowButton? = null
		@Throws(WalletRuntimeError09::class) set

	var resId: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var label: String? = null
		@Throws(WalletRuntimeError09::class) set
	var count: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var hint: String? = null
		@Throws(WalletRuntimeError09::class) set
	var width: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var height: Int = 0
		@Throws(WalletRuntimeError09::class) set
	/**
	 * Both start at -1 rather than 0. Only the six-argument index constructor and the
	 * eight-argument constructor set index, and no constructor sets selectedIndex.
	 */
	var selectedIndex: Int = -1
		@Throws(WalletRuntimeError09::class) set
	var index: Int = -1
		@Throws(WalletRuntimeError09::class) set
	var expanded: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	/**
	 * These are style resource ids. CardRowViewHolder applies them only when they are greater than
	 * 0, so the default 0 applies no style.
	 */
	var primaryTextAppearance: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var secondaryTextAppearance: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var offset: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var maxCount: Int = 0
		@Throws(WalletRuntimeError09::class) set
	var visible: Boolean = false
		@Throws(WalletRuntimeError09::class) set
	/**
	 * CardRowViewHolder.bindItem overwrites this with the width passed to it on every bind.
	 */
	var rank: Int = 0
		@Throws(WalletRuntimeError09::class) set

	/**
	 * The type is a read-only Map, so to add entries you must assign a whole new map.
	 */
	var extras: Map<Int, String> = emptyMap()
		@Throws(WalletRuntimeError09::class) set

	/**
	 * Leaves every property at its default, for callers that fill the model through the setters.
	 */
	constructor() {
	}

	// Constructor with primary and secondary text
	constructor(primaryText: String?, secondaryText: String?) {
		this.primaryText = primaryText
		this.secondaryText = secondaryText
	}

	/**
	 * Sets highlighted, primaryText and rowSpan only, so secondaryText stays null.
	 */
	constructor(highlighted: Boolean, primaryText: String?, rowSpan: Int) {
		this.highlighted = highlighted
		this.primaryText = primaryText
		this.rowSpan = rowSpan
	}

	/**
	 * This is the only constructor that sets checked to true, whatever the arguments are.
	 */
	constructor(
		highlighted: Boolean,
		showButton: RecyclerViewSingleRowShowButton?,
		primaryText: String?,
		secondaryText: String?,
		rowSpan: Int,
		outlined: Boolean
	) {
		this.showButton = showButton
		this.highlighted = highlighted
		this.primaryText = primaryText
		this.secondaryText = secondaryText
		this.rowSpan = rowSpan
		this.outlined = outlined
		this.checked = true
	}

	/**
	 * It differs from the url constructor below only in its last parameter, so the argument type
	 * picks the constructor. For example, (true, b, "A", "B", 2, 5) stores index 5, while (true,
	 * b, "A", "B", 2, null) can only match String? and stores url.
	 */
	constructor(
		highlighted: Boolean,
		showButton: RecyclerViewSingleRowShowButton?,
		primaryText: String?,
		secondaryText: String?,
		rowSpan: Int,
		index: Int
	) {
		this.showButton = showButton
		this.highlighted = highlighted
		this.primaryText = primaryText
		this.secondaryText = secondaryText
		this.rowSpan = rowSpan
		this.index = index
	}

	constructor(
		highlighted: Boolean,
		showButton: RecyclerViewSingleRowShowButton?,
		primaryText: String?,
		secondaryText: String?,
		rowSpan: Int
	) {
		this.showButton = showButton
		this.highlighted = highlighted
		this.primaryText = primaryText
		this.secondaryText = secondaryText
		this.rowSpan = rowSpan
	}

	constructor(
		highlighted: Boolean,
		showButton: RecyclerViewSingleRowShowButton?,
		primaryText: String?,
		secondaryText: String?,
		rowSpan: Int,
		url: String?
	) {
		this.showButton = showButton
		this.highlighted = highlighted
		this.primaryText = primaryText
		this.secondaryText = secondaryText
		this.rowSpan = rowSpan
		this.url = url
	}

	/**
	 * This overlaps the rowSpan constructor above. A fifth argument of type Int goes to rowSpan,
	 * and one of type String or null goes to detail.
	 */
	constructor(
		highlighted: Boolean,
		showButton: RecyclerViewSingleRowShowButton?,
		primaryText: String?,
		secondaryText: String?,
		detail: String?
	) {
		this.showButton = showButton
		this.highlighted = highlighted
		this.primaryText = primaryText
		this.secondaryText = secondaryText
		this.detail = detail
	}

	constructor(
		highlighted: Boolean,
		resId: Int,
		primaryText: String?,
		secondaryText: String?,
		detail: String?,
		hint: String?,
		bold: Boolean,
		index: Int
	) {
		this.highlighted = highlighted
		this.resId = resId
		this.primaryText = primaryText
		this.secondaryText = secondaryText
		this.detail = detail
		this.hint = hint
		this.bold = bold
		this.index = index
	}

	/**
	 * This overlaps the three-string constructor below. A Boolean third argument picks this one,
	 * which stores the second argument as detail, not secondaryText.
	 */
	constructor(primaryText: String?, detail: String?, checkable: Boolean) {
		this.primaryText = primaryText
		this.detail = detail
		this.checkable = checkable
	}

	constructor(primaryText: String?, secondaryText: String?, url: String?) {
		this.primaryText = primaryText
		this.secondaryText = secondaryText
		this.url = url
	}
}
