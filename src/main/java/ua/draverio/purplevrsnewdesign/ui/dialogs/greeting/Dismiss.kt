/*
 * Data-free Action; GreetingDialog handles it by closing itself through dismiss().
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

class Dismiss : Action()
