package ua.draverio.purplevrsnewdesign.ui.mainscreen

import us.dorvobex.core.network.model.response.NumberLookupResponse

private object MainViewModelPerformCallIsError : (NumberLookupResponse) -> Boolean? {
    override fun invoke(response: NumberLookupResponse): Boolean? {
        // Passes the nullable flag through unchanged, so a null isError is neither true nor false.
        return response.isError
    }
}
