package cn.com.jallatec.lib_ui.wiget.expand

/**
 * The spans found in a text: [positionDatas] holds each span's place, its data and its type.
 */
class FormatData {
    var formatedContent: String? = null
    var positionDatas: MutableList<PositionData> = ArrayList()

    /**
     * A span from [start] (inclusive) to [end] (exclusive) of the text; [relativeData] goes back
     * to the caller when it is tapped.
     */
    data class PositionData(
        val start: Int,
        val end: Int,
        val relativeData: String?,
        val showType: LinkType
    )
}
