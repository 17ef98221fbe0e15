/*
 * Advances a video layout position index by one, so 7 wraps back to 0.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen

object VideoLayoutPositionIncrementer : (Int) -> Int {
    override fun invoke(i: Int): Int {
        // cycles through the 8 layout positions
        val currentPosition = (i + 1) % 8
        return currentPosition
    }
}
