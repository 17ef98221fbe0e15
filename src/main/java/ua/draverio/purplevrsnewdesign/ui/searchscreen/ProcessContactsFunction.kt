/*
 * Wraps SearchViewModel.processContacts as a function value, so it can be passed where a list
 * transform is expected.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import ua.draverio.purplevrsnewdesign.model.ContactItem

internal class ProcessContactsFunction(private val searchViewModel: SearchViewModel) : (List<ContactItem>) -> List<ContactItem> {
    override fun invoke(it: List<ContactItem>) = searchViewModel.processContacts(it)
}
