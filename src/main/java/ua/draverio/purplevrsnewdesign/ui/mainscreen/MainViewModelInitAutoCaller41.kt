/*
 * Hands each received number string to initCall on the held MainViewModel.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import kotlin.jvm.internal.Lambda

private class MainViewModelInitAutoCaller41(private val viewModel: MainViewModel) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(number: String) {
        viewModel.initCall(number)
    }
}
