/*
 * Logs a search result at info level under the SearchViewModel tag, reporting the query and only
 * the sizes of its three lists, not their contents.
 */
package ua.draverio.purplevrsnewdesign.ui.searchscreen

import ua.draverio.purplevrsnewdesign.model.SearchResult
import us.dorvobex.core.util.Logger

internal object LogSearchResult : (SearchResult) -> Unit {
    override fun invoke(result: SearchResult) {
        Logger.i(
            "SearchViewModel",
            "search result: query: ${result.query} callHistoryRecords: ${result.callHistoryRecords.size} contacts: ${result.contacts.size} places: ${result.places.size}"
        )
    }
}
