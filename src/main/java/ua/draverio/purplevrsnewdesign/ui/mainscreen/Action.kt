/*
 * Sealed root of the actions defined alongside it, so a when over Action can be exhaustive.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

sealed class Action
