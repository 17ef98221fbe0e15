/*
 * Declares an empty sealed class whose subclasses must share its package and module.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting

sealed class Action
