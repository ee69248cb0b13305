/*
 * Provides a base activity that wraps subclass content in a shared shell with a toolbar, a title,
 * back and cancel buttons and a content container. onCreate styles the status bar, inflates the
 * shell, blocks screen capture when the session manager forbids it, then initViews binds the views
 * and routes button clicks and the system back press to the overridable cancel and back hooks.
 * Screens are swapped into base_content_view by setContentViewWithAnimation, which tracks the
 * shown and outgoing views to cross-fade them. Activity results go through one launcher that hands
 * the stored requestCode back to ssOnActivityResult, so the code must be stored before each
 * launch.
 */
package my.com.elnefen.SSMobileWalletSDK.ui.internal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import my.com.elnefen.SSMobileWalletCore.R
import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType
import my.com.elnefen.SSMobileWalletCore.internal.ErrorMessageFormatter
import my.com.elnefen.SSMobileWalletCore.internal.SdkRuntime
import my.com.elnefen.SSMobileWalletCore.internal.WalletSdkHolder
import my.com.elnefen.SSMobileWalletCore.internal.WalletStorageException4
import my.com.elnefen.SSMobileWalletCore.internal.WalletTransferException
import my.com.elnefen.SSMobileWalletSDK.vo.designVo.SSToolbarDesignVO
import my.com.elnefen.SSMobileWalletSDK.vo.innerVo.StringDecoder
import java.util.Locale

open class SSCustomUIAppBaseActivity : AppCompatActivity() {

    private var mainLayout: ViewGroup? = null
    /**
     * Container inside the shell that receives every view passed to setContentViewWithAnimation.
     */
    private var baseContentView: ViewGroup? = null
    private var toolbar: Toolbar? = null
    private var cancelButton: ImageButton? = null
    private var backButton: ImageButton? = null
    private var extraButton: ImageButton? = null
    private var titleView: TextView? = null
    private var actionBar: ActionBar? = null
    /**
     * View now shown in baseContentView; it stays null until the first setContentViewWithAnimation
     * call.
     */
    private var currentView: View? = null
    /**
     * Single slot for the view being faded out, read by the fade-out end listener when it removes
     * that view.
     */
    private var previousView: View? = null
    /**
     * The StartActivityForResult contract carries no request code, so the code is kept here and
     * echoed to ssOnActivityResult; a later launch overwrites it.
     */
    private var requestCode: Int = 0
    /**
     * Fade length in milliseconds, used for both fade-in and fade-out.
     */
    private val animationDuration: Long = 400
    /**
     * Starts at the device SDK level, but setCurrentApiVersion can override it, and the animation
     * gate in setContentViewWithAnimation reads this field rather than Build.
     */
    private var apiVersion: Int = android.os.Build.VERSION.SDK_INT

    /**
     * As a property initializer it is registered during construction, before the activity reaches
     * STARTED, which the result API requires.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            try {
                // Only WalletStorageException4 is caught and dropped; any other exception from the
                // override propagates.
                ssOnActivityResult(requestCode, it.resultCode, it.data)
            } catch (e: WalletStorageException4) {
            }
        }


    /**
     * Stores requestCode before launching so the result callback can report it; a null intent
     * records the code but launches nothing.
     */
    fun callForActivityResultLauncher(intent: Intent?, requestCode : Int) {
        try {
            SdkRuntime.logger?.debug(StringDecoder.copyValueOf("", 118))
            SdkRuntime.logger?.debug(StringDecoder.copyValueOf("", 6))
            this.requestCode = requestCode

            SdkRuntime.logger?.debug("$requestCode")

            if (intent != null) {
                activityResultLauncher.launch(intent)
            }
        } catch (e: WalletStorageException4) {
        }
    }


    /**
     * The default only logs the class name; subclasses override it to act on the raw result code
     * and data.
     */
    open fun ssOnActivityResult(requestCode: Int, resultCode: Int, data : Intent?) {
        try {
            SdkRuntime.logger?.debug("${componentName.className}")
        } catch (e: WalletStorageException4) {
        }
    }


    /**
     * Besides button clicks, these hooks are called with a null view by the back-press callback,
     * so overrides must not assume a view.
     */
    open fun btnCancelOnClicked(view: View?) {}
    open fun btnBackOnClicked(view: View?) {}

    /**
     * Must run after the shell layout is set, because every lookup below needs its views; each
     * cast throws if an id is missing or has another type.
     */
    private fun initViews() {
        mainLayout = findViewById(R.id.layout_main_custom_app_base)
        baseContentView = findViewById<View>(R.id.base_content_view) as ViewGroup
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        cancelButton = findViewById<View>(R.id.nav_btn_cancel) as ImageButton
        backButton = findViewById<View>(R.id.nav_btn_back) as ImageButton
        titleView = findViewById<View>(R.id.toolbar_title) as TextView
        // Starts with back hidden and cancel shown, using the fixed icons.
        setNavButtonsVisibility(false, true)

        cancelButton?.setOnClickListener {
            try {
                btnCancelOnClicked(it)
            } catch (e: WalletStorageException4) {
            }
        }
        backButton?.setOnClickListener {
            try {
                btnBackOnClicked(it)
            } catch (e: WalletStorageException4) {
            }
        }

        // Registered after the buttons are bound, because the callback decides by their
        // visibility.
        setupBackPressedCallback()

        // On API 35 and later the toolbar is grown by the status bar height so its background
        // reaches under the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val params = toolbar?.layoutParams
            // Extend the toolbar below the status bar
            ViewCompat.setOnApplyWindowInsetsListener(toolbar!!) { v, insets ->
                try {
                    // The listener removes itself, so the height and padding are applied from the
                    // first inset dispatch only.
                    ViewCompat.setOnApplyWindowInsetsListener(v, null)
                    val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val statusBar = resources.getDimensionPixelSize(R.dimen.toolbar_height)
                    params?.let {
                        // Example: toolbar_height of 168 px plus a 72 px status bar gives a 240 px
                        // toolbar, with 72 px of top padding keeping the title below the status
                        // bar.
                        it.height = statusBar + sys.top
                    }
                    v.setPadding(sys.left, sys.top, sys.right, 0)
                    // Consumed so views below the toolbar do not apply the same system bar insets
                    // again.
                    WindowInsetsCompat.CONSUMED
                } catch (e: WalletStorageException4) {
                    insets
                }
            }
        }
    }

    private fun setupBackPressedCallback() {
        try {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    // Cancel wins when both buttons are visible; when neither is, the callback
                    // stays enabled and swallows the back press, so the activity is not finished
                    // by default.
                    val action = when {
                        cancelButton?.visibility == View.VISIBLE -> {
                            {
                                try {
                                    btnCancelOnClicked(null)
                                } catch (e: WalletTransferException) {
                                    // Here WalletTransferException is caught, not the
                                    // WalletStorageException4 caught elsewhere in this class.
                                    null
                                }
                            }
                        }

                        backButton?.visibility == View.VISIBLE -> {
                            {
                                try {
                                    btnBackOnClicked(null)
                                } catch (e: WalletTransferException) {
                                    null
                                }
                            }
                        }

                        else -> null
                    }

                    action?.invoke()
                }
            }

            // Bound to this activity's lifecycle, so the dispatcher drops the callback once the
            // activity is destroyed.
            onBackPressedDispatcher.addCallback(this, callback)
        } catch (e: WalletStorageException4) {
        }
    }

    /**
     * Mirrors the title into the shell's own toolbar TextView, which is the one the user sees.
     */
    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        titleView?.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colour and light appearance come from the SDK holder; light appearance defaults to false
        // when no design is set.
        ErrorMessageFormatter.applyStatusBarStyle(
            this,
            WalletSdkHolder.getInstance().statusBarDesign?.backgroundColor,
            WalletSdkHolder.getInstance().statusBarDesign?.isLightAppearance ?: false
        )
        val className = this.componentName.className
        SdkRuntime.logger?.debug("$className")
        // Inflates the shell whose views initViews looks up next.
        super.setContentView(R.layout.ss_activity_wallet_sdk_customui_app_base)

        // Only an explicit false sets FLAG_SECURE; a null session manager or null flag leaves
        // capture allowed.
        if(SdkRuntime.sessionManager?.isScreenCaptureAllowed == false) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        initViews()
    }

    /**
     * Runs before onCreate, so every resource this activity loads uses the SDK locale and ignores
     * the system font size.
     */
    override fun attachBaseContext(newBase: Context) {
        try {
            var context = newBase
            val configuration = Configuration(context.resources.configuration)
            // When the config or its applicationLocale is null, a fixed fallback from
            // StringDecoder is used instead.
            configuration.setLocale(Locale(WalletSdkHolder.getInstance().config?.applicationLocale ?: StringDecoder.copyValueOf("", 104)))
            // Forcing 1.0 keeps layouts at their designed text size whatever the user's
            // accessibility scale is.
            if (configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f
            }
            context = context.createConfigurationContext(configuration)
            super.attachBaseContext(context)
        } catch (e: WalletStorageException4) {
        }
    }

    /**
     * A null tag pops only the top entry; a tag pops back to that named entry, and inclusive pops
     * that entry too.
     */
    fun customPopBackStack(tag: String?, inclusive: Boolean) {
        if (tag == null) {
            supportFragmentManager.popBackStack()
        } else {
            supportFragmentManager.popBackStack(
                tag,
                if (inclusive) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
            )
        }
    }

    fun replaceFragment(
        fragment: Fragment,
        containerId: Int,
        addToBackStack: Boolean,
        tag: String?,
        animate: Boolean
    ) {
        val transaction = supportFragmentManager.beginTransaction()

        // The slide is skipped while the back stack is empty, so the first fragment (count 0)
        // appears without animation.
        if (animate && supportFragmentManager.backStackEntryCount > 0) {
            transaction.setCustomAnimations(
                R.anim.slide_fragment_enter,
                R.anim.slide_fragment_exit,
                R.anim.slide_fragment_popenter,
                R.anim.slide_fragment_popexit
            )
        }
        transaction.replace(containerId, fragment)
        // The tag may be null; it only names the entry for a later customPopBackStack.
        if (addToBackStack) transaction.addToBackStack(tag)
        // Asynchronous commit; it throws IllegalStateException if called after the activity state
        // has been saved.
        transaction.commit()
    }


    fun getCurrentApiVersion(): Int {
        return this.apiVersion
    }

    fun setCurrentApiVersion(apiVersion: Int) {
        try {
            this.apiVersion = apiVersion
        } catch (e: WalletStorageException4) {
        }
    }

    fun setToolBarVisibility(value: Boolean) {
        try {
            toolbar?.visibility = if (value)
                View.VISIBLE
            else
                View.GONE

        } catch (e: WalletStorageException4) {
        }
    }

    fun getOnActivityResult(): ActivityResultLauncher<Intent> {
        return this.activityResultLauncher
    }

    /**
     * The replacement launcher bypasses the callback above, so ssOnActivityResult is no longer
     * called for launches made through it.
     */
    fun setOnActivityResult(onActivityResult: ActivityResultLauncher<Intent>) {
        try {
            this.activityResultLauncher = onActivityResult
        } catch (e: WalletStorageException4) {
        }
    }

    protected fun getOnActivityResultRequestCode(): Int{
        return this.requestCode
    }

    protected fun setOnActivityResultRequestCode(requestCode: Int){
        try {
            this.requestCode = requestCode
        } catch (e: WalletStorageException4) {
        }
    }

    /**
     * Only acts on API 35 and later; with a view, status bar icons follow lightStatusBars or else
     * the view's background lightness, and the view's top padding grows by the status bar height.
     */
    fun setEdgeToEdgeInsets(childView: View?, lightStatusBars: Boolean? = null) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (childView != null) {
                // Captured before the listener so the inset is added to the original padding: 16
                // px plus a 72 px status bar gives 88 px.
                val paddingTop = childView.paddingTop
                val defaultColor = ErrorMessageFormatter.colorOf(childView)
                val isLightBackground = ErrorMessageFormatter.isLightColor(defaultColor)
                val insetsController = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
                insetsController.isAppearanceLightStatusBars = lightStatusBars ?: isLightBackground

                // handle insets
                childView.let { v ->
                    ViewCompat.setOnApplyWindowInsetsListener(v) { v, insets ->
                        try {
                            ViewCompat.setOnApplyWindowInsetsListener(v, null)
                            val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                            v.setPadding(v.paddingLeft, paddingTop + sys.top, v.paddingRight, v.paddingBottom)
                            // Returned unconsumed so sibling and child views still receive the
                            // insets.
                            insets
                        } catch (e: WalletStorageException4) {
                            insets
                        }
                    }
                }
            } else {
                val insetsController = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
                // Without a view, dark status bar icons are chosen unless lightStatusBars says
                // otherwise.
                insetsController.isAppearanceLightStatusBars = lightStatusBars ?: true
            }
        }
    }

    fun setContentViewWithAnimation(layoutResID: Int, animate: Boolean) {
        try {
            // The service name comes from StringDecoder and the result is cast to LayoutInflater,
            // so a mismatch throws ClassCastException.
            val inflater =
                getSystemService(StringDecoder.copyValueOf("", 17)) as LayoutInflater
            // Inflated with a null parent, so the root's XML layout params are not resolved
            // against the container.
            val view = inflater.inflate(layoutResID, null)
            setContentViewWithAnimation(view, animate)
        } catch (e: WalletStorageException4) {
        }
    }

    fun setContentViewWithAnimation(view: View, animate: Boolean) {
        // HONEYCOMB_MR1 is API 12; the check uses the overridable apiVersion field.
        if (animate && apiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            view.alpha = 0f
            // Passing the shown view again removes and re-adds it to restart the fade, and
            // clearing currentView makes the swap below treat it as the first view.
            if (currentView == view) {
                baseContentView?.removeView(currentView)
                currentView = null
            }
            baseContentView?.addView(view)
            view.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(null)
        } else {
            baseContentView?.addView(view)
        }

        // Replace the shown view; the old one is removed after fading out
        currentView?.let {
            // Kept in the field because the end listener runs later and removes whatever
            // previousView holds at that moment.
            previousView = it
            currentView = view
            if (animate && apiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
                it.animate()?.alpha(0f)?.setDuration(animationDuration)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animator: Animator) {
                            baseContentView?.removeView(previousView)
                        }
                    })
            } else {
                baseContentView?.removeView(it)
            }
        } ?: run { currentView = view }
    }

    /**
     * Shorthand that always uses the fixed icons.
     */
    fun setNavButtonsVisibility(showBack: Boolean, showCancel: Boolean) {
        try {
            setNavButtonsVisibility(showBack, showCancel, true)
        } catch (e: WalletStorageException4) {
        }
    }

    /**
     * Icons are set only for buttons being shown; fixedIcons picks the fixed drawables, otherwise
     * the adaptable ones.
     */
    fun setNavButtonsVisibility(showBack: Boolean, showCancel: Boolean, fixedIcons: Boolean) {
        backButton?.visibility = if (showBack)
            View.VISIBLE
        else
            View.GONE

        cancelButton?.visibility = if (showCancel)
            View.VISIBLE
        else
            View.GONE

        if (showBack) backButton?.setImageDrawable(
            AppCompatResources.getDrawable(this, if (fixedIcons) R.drawable.icn_navi_back else R.drawable.icn_navi_back_adaptable)
        )
        if (showCancel) cancelButton?.setImageDrawable(
            AppCompatResources.getDrawable(this, if (fixedIcons) R.drawable.icn_navi_close else R.drawable.icn_navi_close_adaptable)
        )
    }

    /**
     * A solid GradientDrawable replaces any background set by setToolbarDesign.
     */
    fun setToolbarColor(value: Int) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(value)
        toolbar?.background = gradientDrawable

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and later the toolbar sits under the status bar, so a light toolbar colour
            // gets dark status bar icons.
            val useDarkText = ErrorMessageFormatter.isLightColor(value)
            WindowCompat.getInsetsController(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = useDarkText
        }
    }

    /**
     * A null design does nothing; each property is applied only when set, leaving the rest
     * unchanged.
     */
    fun setToolbarDesign(toolbarDesignVO: SSToolbarDesignVO?) {
        toolbarDesignVO?.let { design ->
            design.gradientDrawable?.let { toolbar?.background = it }
            design.cancelIconDrawable?.let { cancelButton?.setImageDrawable(it) }

            design.toolBarTitleFont?.let { font ->
                titleView?.typeface = font.fontTypeFace
                // A colour of 0 and a size of 0 mean keep the current value; the size is read as
                // sp by the textSize setter.
                if (font.color != 0) titleView?.setTextColor(font.color)
                if (font.size != 0F) titleView?.textSize = font.size

                when (font.textAlignmentType) {
                    SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeMiddle ->
                        titleView?.textAlignment = View.TEXT_ALIGNMENT_CENTER

                    SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeLeft ->
                        titleView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

                    SSMobileWalletCoreEnumType.ComponentAlignmentType.ComponentAlignmentTypeRight ->
                        titleView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

                    // No alignment leaves the title's current alignment in place.
                    null -> {}
                }
            }
        }
    }

}
