/*
 * Holds the outcome of one permission request: whether all were granted, plus the permission names
 * sorted into granted, denied-forever and denied arrays.
 */
package cn.com.jallatec.lib_util.ext

data class PermissionResult(
    val isAllGranted: Boolean,
    val granted: Array<String>,
    val deniedForever: Array<String>,
    val denied: Array<String>
) {
    /**
     * A data class's generated equals compares arrays by reference, so this override compares them
     * by content instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PermissionResult

        if (isAllGranted != other.isAllGranted) return false
        if (!granted.contentEquals(other.granted)) return false
        if (!deniedForever.contentEquals(other.deniedForever)) return false
        if (!denied.contentEquals(other.denied)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isAllGranted.hashCode()
        result = 31 * result + granted.contentHashCode()
        result = 31 * result + deniedForever.contentHashCode()
        result = 31 * result + denied.contentHashCode()
        return result
    }
}
