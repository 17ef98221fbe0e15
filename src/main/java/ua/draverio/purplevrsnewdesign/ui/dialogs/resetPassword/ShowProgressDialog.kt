package ua.draverio.purplevrsnewdesign.ui.dialogs.resetPassword

// Progress dialogs
class ShowProgressDialog :
    Action()
