/*
 * Action carrying the parsed greeting uri that the screen should play.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting

import android.net.Uri

class StartPlay(val parse: Uri) : Action()
