/*
 * Helpers for looking up view models by reified type, searching and iterating collections, testing
 * a string's first character, creating view models tied to a navigation graph's back stack entry,
 * and running a delayed action tied to a fragment's view lifecycle.
 */
package ua.draverio.purplevrsnewdesign.utils

import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

inline fun <reified T: ViewModel> FragmentActivity.getViewModel(factory: ViewModelProvider.Factory): T {
    return ViewModelProviders.of(this, factory).get(T::class.java)
}

inline fun <reified T: ViewModel> Fragment.getViewModel(factory: ViewModelProvider.Factory?): T {
    return ViewModelProviders.of(this, factory).get(T::class.java)
}

fun <T> SparseArray<out T>.forEach(action: (T) -> Unit) {
    // Visits values in index order, fetching each through its key.
    for (index in 0 until size()) action(get(keyAt(index)))
}

fun <T> Iterable<T>.notContains(predicate: (T) -> Boolean): Boolean {
    return firstOrNull(predicate) == null
}

fun <T> Iterable<T>.contains(predicate: (T) -> Boolean): Boolean {
    return firstOrNull(predicate) != null
}

/**
 * True for an empty string, for a first character that is neither whitespace nor a word character
 * ("#a"), or for a digit ("5x"); "_a" gives false.
 */
fun String.isFirstCharSpecialCharacterOrNumber(): Boolean =
    this.isEmpty() || (this[0].toString().matches("[^\\s\\w]*".toRegex()) || this[0].toString().matches("^(\\d+)$".toRegex()))

// View models scoped to the back stack entry of the given navigation graph
inline fun <reified VM : ViewModel> navGraphViewModels(
    @IdRes navGraphId: Int,
    noinline navController: () -> NavController,
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    // Lazy, so the back stack entry is looked up on first view model access rather than when the
    // delegate is created.
    val backStackEntry by lazy { navController().getBackStackEntry(navGraphId) }
    val storeProducer = { backStackEntry.viewModelStore }
    // Uses the entry's default factory when no factory producer is given.
    return ViewModelLazy(VM::class, storeProducer,
        { factoryProducer?.invoke() ?: backStackEntry.defaultViewModelProviderFactory })
}

fun Fragment.delayActionSafe(delayMillis: Long, action: () -> Unit): Job? {
    // Without a view, nothing launches; otherwise the coroutine is cancelled with the view
    // lifecycle, so the action does not run after the view is destroyed.
    if (view == null) return null
    return viewLifecycleOwner.lifecycleScope.launch {
        delay(delayMillis)
        action()
    }
}
