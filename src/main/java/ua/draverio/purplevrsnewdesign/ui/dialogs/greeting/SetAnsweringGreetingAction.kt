/*
 * Action carrying the stored answering-machine greeting for the dialog to show.
 */
package ua.draverio.purplevrsnewdesign.ui.dialogs.greeting

class SetAnsweringGreetingAction(val answeringMachineGreeting: String) : Action()
