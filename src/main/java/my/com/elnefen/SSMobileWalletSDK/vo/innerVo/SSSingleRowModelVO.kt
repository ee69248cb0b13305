/*
 * A serializable, mutable holder for the display settings of one list row: texts, icon by resource
 * id or URL, a right-hand button kind, style and colour ids, a link target and several flags. It
 * has only public var properties and constructors. Each constructor fills a different subset of
 * fields and leaves the rest at their declared defaults. Callers pick the overload that matches
 * the row's shape and may set any other property afterward.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo

import java.io.Serializable
import my.com.elnefen.SSMobileWalletSDK.common.internal.WalletSdkEnum

class SSSingleRowModelVO : Serializable {

    var iconCoverID: Int = 0
    var isRightButtonClickable: Boolean = false
    var isFeatureEnabled: Boolean = false
    var rowTag: String? = null
    var rightButtonIconID: Int = 0
    var rowIndex = 0
    var isRadioFlag: Boolean = false
    /**
     * Starts as an empty map rather than null, so it can be read without a null check; keys are
     * Int and values String.
     */
    var arrRightIconList: Map<Int, String> = emptyMap()
    var isShowOutermostRightButton: Boolean = false
    var rowTitleStyleId: Int = 0
    var rowDescriptionStyleId: Int = 0
    var rightLabelStyleId: Int = 0
    var shouldFitCenter: Boolean = false
    var fallbackIconID: Int = 0
    var rowNationalityId: Int = 0
    var viewBackgroundColor: Int = 0
    var viewBackgroundImage: Int = 0
    /**
     * Unlike the other flags and numbers, which start at false or 0, these two default to editable
     * and fully opaque.
     */
    var isEditable: Boolean = true
    var iconAlpha: Float = 1.0f
    /**
     * This and separatorMarginLR start at -1 rather than 0. Only the constructors at 70 and 109
     * change separatorMarginLR; rowBottomMargin changes only by direct assignment.
     */
    var rowBottomMargin: Int = -1
    var separatorMarginLR: Int = -1
    var rowTitle: String? = null
    var rowDescription: String? = null
    var rightLabel: String? = null
    var iconURL: String? = null
    var isInactive: Boolean = false
    var isShowIconImage: Boolean = false
    var rowId: Int = 0
    var websiteURL: String? = null
    var isLaunchUsingExternalBrowser: Boolean = false
    var iconID: Int = 0
    /**
     * Stays null unless an overload that takes it, or a caller, sets it.
     */
    var rightButton: WalletSdkEnum.RecyclerViewSingleRowShowButton? = null
    var isToggleFlag: Boolean = false
    var isSingleLineFlag: Boolean = false
    var isShowSeparator: Boolean = false

    /**
     * Leaves every field at its default, for callers that set properties one by one.
     */
    constructor()

    /**
     * Resolution against the overloads at 122 and 128 depends on the argument count and on the
     * third argument's type.
     */
    constructor(rowTitle: String?, rowDescription: String?) {
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
    }

    constructor(isShowIconImage: Boolean, rowTitle: String?, iconID: Int) {
        this.isShowIconImage = isShowIconImage
        this.rowTitle = rowTitle
        this.iconID = iconID
    }

    /**
     * This is the only overload that sets isSingleLineFlag, and it always sets it to true, even
     * though a description is passed.
     */
    constructor(isShowIconImage: Boolean, rightButton: WalletSdkEnum.RecyclerViewSingleRowShowButton?,
                rowTitle: String?, rowDescription: String?, iconID: Int,
                isToggleFlag: Boolean) {
        this.rightButton = rightButton
        this.isShowIconImage = isShowIconImage
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
        this.iconID = iconID
        this.isToggleFlag = isToggleFlag
        this.isSingleLineFlag = true
    }

    constructor(isShowIconImage: Boolean, rightButton: WalletSdkEnum.RecyclerViewSingleRowShowButton?,
                rowTitle: String?, rowDescription: String?,
                iconID: Int, separatorMarginLR: Int) {
        this.rightButton = rightButton
        this.isShowIconImage = isShowIconImage
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
        this.iconID = iconID
        this.separatorMarginLR = separatorMarginLR
    }

    /**
     * Differs from the overload at 100 only in the fifth parameter, an Int icon id there being a
     * String? URL. So a call passing null fifth resolves to the URL overload.
     */
    constructor(isShowIconImage: Boolean, rightButton: WalletSdkEnum.RecyclerViewSingleRowShowButton?,
                rowTitle: String?, rowDescription: String?, iconID: Int) {
        this.rightButton = rightButton
        this.isShowIconImage = isShowIconImage
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
        this.iconID = iconID
    }

    constructor(isShowIconImage: Boolean, rightButton: WalletSdkEnum.RecyclerViewSingleRowShowButton?, rowTitle: String?,
                rowDescription: String?, iconID: Int, rightLabel: String?) {
        this.rightButton = rightButton
        this.isShowIconImage = isShowIconImage
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
        this.iconID = iconID
        this.rightLabel = rightLabel
    }

    constructor(isShowIconImage: Boolean, rightButton: WalletSdkEnum.RecyclerViewSingleRowShowButton?, rowTitle: String?,
                rowDescription: String?, iconURL: String?) {
        this.rightButton = rightButton
        this.isShowIconImage = isShowIconImage
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
        this.iconURL = iconURL
    }

    /**
     * Sets rowId and the link fields; rightButton stays null and isShowIconImage comes from the
     * caller.
     */
    constructor(isShowIconImage: Boolean, rowId: Int, rowTitle: String?, rowDescription: String?,
                iconURL: String?, websiteURL: String?, isLaunchUsingExternalBrowser: Boolean,
                separatorMarginLR: Int) {
        this.isShowIconImage = isShowIconImage
        this.rowId = rowId
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
        this.iconURL = iconURL
        this.websiteURL = websiteURL
        this.isLaunchUsingExternalBrowser = isLaunchUsingExternalBrowser
        this.separatorMarginLR = separatorMarginLR
    }

    constructor(rowTitle: String?, iconURL: String?, isInactive: Boolean) {
        this.rowTitle = rowTitle
        this.iconURL = iconURL
        this.isInactive = isInactive
    }

    constructor(rowTitle: String?, rowDescription: String?, rightLabel: String?) {
        this.rowTitle = rowTitle
        this.rowDescription = rowDescription
        this.rightLabel = rightLabel
    }

    class Exception : RuntimeException()
}
