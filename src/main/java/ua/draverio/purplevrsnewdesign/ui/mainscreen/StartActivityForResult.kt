/*
 * Action bundling an Intent with an integer request code.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import android.content.Intent

class StartActivityForResult(val intent: Intent, val code: Int) : Action()
