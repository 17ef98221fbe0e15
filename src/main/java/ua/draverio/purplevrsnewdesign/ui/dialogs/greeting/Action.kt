package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

/**
 * Actions for UI
 */
sealed class Action
