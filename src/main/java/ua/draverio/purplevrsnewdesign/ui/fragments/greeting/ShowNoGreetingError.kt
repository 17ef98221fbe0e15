/*
 * Action posted when the loaded greeting has no message path.
 */
package ua.draverio.purplevrsnewdesign.ui.fragments.greeting

class ShowNoGreetingError : Action()
