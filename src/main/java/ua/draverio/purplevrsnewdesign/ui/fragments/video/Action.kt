/*
 * Sealed base for the actions below, so a when over them needs no else branch.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.video

sealed class Action
