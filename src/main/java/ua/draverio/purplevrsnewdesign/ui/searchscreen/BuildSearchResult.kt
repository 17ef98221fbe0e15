/*
 * Combines the contact, call-history and place lists gathered for one query into a single
 * SearchResult, and is used as a function value.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import ua.draverio.purplevrsnewdesign.model.CallHistoryItem
import ua.draverio.purplevrsnewdesign.model.ContactItem
import ua.draverio.purplevrsnewdesign.model.GooglePlace
import ua.draverio.purplevrsnewdesign.model.SearchResult

internal class BuildSearchResult(private val query: String) : (Pair<Pair<List<ContactItem>, List<CallHistoryItem>>, List<GooglePlace>>) -> SearchResult {
    override fun invoke(it: Pair<Pair<List<ContactItem>, List<CallHistoryItem>>, List<GooglePlace>>): SearchResult {
        // The argument order differs from the pair: call history (first.second) comes before
        // contacts (first.first).
        return SearchResult(query, it.first.second, it.first.first, it.second)
    }
}
