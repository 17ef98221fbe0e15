/*
 * The two display modes of the in-call chat: tray or full view.
 */
package ua.draverio.purplevrsnewdesign.ui.callscreen.incallchat

enum class ChatUIState {
    InTray,
    FullView,
}
