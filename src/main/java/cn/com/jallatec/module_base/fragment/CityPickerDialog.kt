/*
 * Shows a bottom-anchored dialog with two pickers and returns the chosen pair through a callback.
 * The first picker lists the `country` entries and the second lists the `city` entries. Both lists
 * can be supplied through the secondary constructor or `setupDefaultCity` before display, and
 * `resizeDialog` fills both pickers from them. Moving the first picker calls `refreshCity`, which
 * loads the cities for the selected entry's id in a coroutine and cancels any earlier request.
 * `isLoading` is observed by the view to disable the complete button while a load runs, and
 * `onStart` lays the window out edge-to-edge, padding it for the system bars or keyboard.
 */
package cn.com.jallatec.module_base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cn.com.jallatec.module_base.databinding.CityPickerBinding
import cn.com.jallatec.module_base.entity.CityEntity
import cn.com.jallatec.module_base.model.CustomModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CityPickerDialog(lifecycleOwner: LifecycleOwner) :
    BindingFragmentDialog<CityPickerBinding>(lifecycleOwner) {

    /**
     * Passed unchanged to every `getCity` call and to the callback; nothing in this class
     * reassigns it.
     */
    private var nation: String = "1000000"
    private var country: List<CityEntity>? = null
    private var city: List<CityEntity>? = null
    /**
     * Set by `show`; it receives the selected `country` entry, the selected `city` entry or null,
     * and `nation`.
     */
    private var completeBlock: ((Array<CityEntity?>, String) -> Unit)? = null

    private val isLoading = MutableStateFlow(false)
    /**
     * Holds only the latest load, so the completion handler can compare by identity and ignore
     * older jobs.
     */
    private var cityJob: Job? = null


    constructor(
            lifecycleOwner: LifecycleOwner,
            country: List<CityEntity>?,
            city: List<CityEntity>?
    ) : this(lifecycleOwner) {
        this.country = country
        this.city = city
    }

    /**
     * 设置默认城市
     */
    fun setupDefaultCity(
            country: List<CityEntity>?,
            city: List<CityEntity>?
    ): CityPickerDialog {
        this.country = country
        this.city = city
        return this
    }

    override fun resizeDialog(dialog: Dialog?) {
        // The modified attributes are assigned back so the window applies the new gravity and
        // size.
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            this.gravity = Gravity.BOTTOM
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        // Runs here so that lists given before display appear once the binding exists.
        refreshCountry()
    }

    private fun refreshCountry() {

        // A null list leaves the picker with no values.
        bd.picker1.refreshByNewDisplayedValues(country?.map {
            it.name
        }?.toTypedArray() ?: arrayOf())

        bd.picker2.refreshByNewDisplayedValues(city?.map {
            it.name
        }?.toTypedArray() ?: arrayOf())
    }


    private fun refreshCity(province: String) {

        // Cancelling the previous load stops a slow response for an earlier entry from overwriting
        // the current cities.
        cityJob?.cancel()
        val job = lifecycleScope.launch {
            try {
                isLoading.value = true
                CustomModel.getCity("2", nation, province).also {
                    // If the job was cancelled while `getCity` suspended, this throws before
                    // `city` or the picker is changed.
                    ensureActive()
                    city = it
                    if (city.isNullOrEmpty()) {
                        // An empty result shows one blank row, while `city` stays empty rather
                        // than null.
                        bd.picker2.refreshByNewDisplayedValues(arrayOf(""))
                        return@also
                    }

                    bd.picker2.refreshByNewDisplayedValues(city?.map {
                        it.name
                    }?.toTypedArray() ?: arrayOf())
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the coroutine instead of being treated as a
                // load failure.
                throw e
            } catch (e: Exception) {
                // Clearing `city` means a later complete press sends nothing.
                city = null
                bd.picker2.refreshByNewDisplayedValues(arrayOf(""))
            }
        }
        cityJob = job
        job.invokeOnCompletion {
            // Runs on success, failure or cancellation; only the latest request clears the flag,
            // so the complete button never stays disabled.
            if (cityJob === job) isLoading.value = false
        }
    }


    override fun bindingView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): CityPickerBinding {
        // Inflates with the fragment's own inflater and no container.
        return CityPickerBinding.inflate(layoutInflater)
    }


    fun show(manager: FragmentManager, complete: (Array<CityEntity?>, String) -> Unit) {
        super.show(manager, "city_picker")
        // The callback is stored after `show`; `show` only commits a transaction, so the views are
        // not yet built when it returns.
        this.completeBlock = complete
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bd.actionCancel.setOnClickListener {
            dismiss()
        }

        bd.complete.setOnClickListener {
            // Each picker value is used directly as an index into its list.
            val contry = country?.get(bd.picker1.value)
            var city: CityEntity? = null
            if (!this.city.isNullOrEmpty()) {
                city = this.city?.get(bd.picker2.value)
            }
            // The callback fires only when a `country` entry exists and `city` is non-null. After
            // an empty city result the second element is null, and after a failed load nothing is
            // sent; the dialog closes in every case.
            if (contry != null && this.city != null)
                completeBlock?.invoke(arrayOf(contry, city), nation)
            dismiss()
        }
        //省
        bd.picker1.setOnValueChangedListener { picker, oldVal, newVal ->
            val provinceId = country?.get(newVal)
            if (provinceId != null)
                refreshCity(provinceId.id)
        }
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            return@setOnKeyListener when (keyCode) {
                // Back closes the dialog directly and returns true so the event is consumed.
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    true
                }
                else -> false
            }
        }

        // The button stays disabled while a load runs, and the flow is collected only while the
        // view is at least STARTED.
        isLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach {
            bd.complete.isEnabled = !it
        }.catch {

        }.launchIn(viewLifecycleOwner.lifecycleScope)



    }


    override fun onStart() {
        super.onStart()
        val dlg: Dialog? = getDialog()

        if (dlg != null) {
            val window = dlg.window

            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                WindowCompat.setDecorFitsSystemWindows(window, false)

                // Remembers the last non-zero bottom bar inset. For example, bars of 48 with no
                // keyboard give a padding of 48; if bars later report 0 with a keyboard of 600,
                // the padding becomes max(48, 600) = 600.
                var ref = 0

                ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, windowInsets ->
                    val imeHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    val barBottom = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    ref = if (barBottom > 0) barBottom else ref
                    view?.setPadding(view?.paddingLeft ?: 0,
                            view?.paddingTop ?: 0,
                            view?.paddingRight ?: 0,
                            maxOf(ref, imeHeight))

                    // Consuming the insets stops child views from applying them a second time.
                    WindowInsetsCompat.CONSUMED
                }
                // Requests insets at once so the listener runs without waiting for a layout
                // change.
                ViewCompat.requestApplyInsets(window.decorView)
            }
        }
    }
}
