package ua.draverio.purplevrsnewdesign.ui.dialogs.deleteMail

/**
 * Tells the delete dialog to close; carries no data.
 */
class Dismiss: Action()
