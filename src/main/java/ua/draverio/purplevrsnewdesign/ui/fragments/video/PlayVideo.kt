/*
 * Action holding the Uri of the video to play, internal to this module.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

import android.net.Uri

internal class PlayVideo(val url: Uri) : Action()
