/*
 * Two values naming a home-screen list: history or mail.
 */
package ua.draverio.purplevrsnewdesign.ui.home

enum class SelectedList {
    HISTORY, MAIL
}
