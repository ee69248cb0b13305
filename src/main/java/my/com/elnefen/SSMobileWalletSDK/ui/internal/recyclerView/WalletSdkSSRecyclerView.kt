package my.com.elnefen.SSMobileWalletSDK.ui.internal.recyclerView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The SDK's list view (the issue-new-card list): a RecyclerView as the layouts declare it. */
class WalletSdkSSRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs)
