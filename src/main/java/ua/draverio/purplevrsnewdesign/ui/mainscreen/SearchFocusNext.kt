/*
 * Action carrying three view resource ids, one each for down, left and right.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import androidx.annotation.IdRes

data class SearchFocusNext(
    @IdRes val downID: Int,
    @IdRes val leftID: Int,
    @IdRes val rightID: Int
) : Action()
