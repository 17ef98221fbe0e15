package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

// Errors
class ShowError(val message: Int = 0) :
    Action()
