/*
 * An action with no data, posted as a fresh instance by ContactsViewModel.addContact.
 */
package ua.draverio.purplevrsnewdesign.ui.contactList

class AddContact : Action()
