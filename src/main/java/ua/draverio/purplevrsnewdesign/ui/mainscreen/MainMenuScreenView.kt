/*
 * Callbacks the main menu screen implements so content, search and menu selection can be driven
 * from outside.
 */
package ua.draverio.purplevrsnewdesign.ui.mainscreen

import androidx.fragment.app.Fragment

interface MainMenuScreenView {
  fun goToSettings()

  fun resetUnreadCounter()

  fun replaceMainContentFragment(fragment: Fragment?)

  fun enableSearch(value: Boolean)

  fun uncheckHome()

  fun selectPreviousMenu()
}
