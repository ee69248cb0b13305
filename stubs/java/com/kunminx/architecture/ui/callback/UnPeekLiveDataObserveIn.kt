// Stand-in for two members of kunminx UnPeekLiveData (com.kunminx.architecture.ui.callback) that
// the served unpeek-livedata 7.6.0 no longer has: observeInFragment and observeInActivity, as
// extensions over the served class. Like observe, they deliver only values set after the call.
package com.kunminx.architecture.ui.callback

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

/** Observes for as long as the fragment's view lives (its viewLifecycleOwner). */
fun <T> UnPeekLiveData<T>.observeInFragment(fragment: Fragment, observer: Observer<in T>) {
    observe(fragment.viewLifecycleOwner, observer)
}

/** Observes for as long as the activity lives. */
fun <T> UnPeekLiveData<T>.observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
    observe(activity, observer)
}
