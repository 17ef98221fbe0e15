/*
 * Observes LiveData while skipping null values, and sets a value directly on the main thread or
 * posts it from any other thread.
 */
package ua.draverio.purplevrsnewdesign.utils

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { it?.let { t -> observer(t) } }
}

fun <T> MutableLiveData<T>.accept(value: T) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        setValue(value)
    } else {
        postValue(value)
    }
}
