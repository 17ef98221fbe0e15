/*
 * Carries contacts together with the LastUpdated text sent alongside them. Absent keys give an
 * empty list and a null LastUpdated.
 */
package us.dorvobex.core.network.model.response

import com.google.gson.annotations.SerializedName
import us.dorvobex.core.models.Contacts
import us.dorvobex.core.network.model.BaseNetModel

class ContactsListResponse(
    @SerializedName(value = "Contacts") val contacts: List<Contacts> = emptyList(),
    @SerializedName(value = "LastUpdated") val lastUpdated: String? = null,
) : BaseNetModel()
