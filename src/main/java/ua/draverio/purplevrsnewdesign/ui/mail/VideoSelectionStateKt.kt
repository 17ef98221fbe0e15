/*
 * Marker stored by lastFocusGreeting in both selection fields, distinct from -1.
 */
@file:JvmName("VideoSelectionStateKt")

package ua.draverio.purplevrsnewdesign.ui.mail

const val FOCUS_ON_GREETING = -2
