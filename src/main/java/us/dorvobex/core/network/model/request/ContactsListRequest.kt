/*
 * Gson request body for a contact record and one of its numbers, sent under capitalised JSON keys.
 * Default Gson leaves out only the null strings, while the primitive fields always appear.
 */
package us.dorvobex.core.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * ContactID, NumberID and TypeID default to -1 and both flags to false, so an unset id is sent as
 * -1 rather than omitted.
 */
data class ContactsListRequest(
    @SerializedName("ContactID")
    var contactId: Long = -1L,
    @SerializedName("FirstName")
    var firstName: String? = null,
    @SerializedName("GUID")
    var guid: String? = null,
    @SerializedName("IsFavorite")
    var isFavorite: Boolean = false,
    @SerializedName("LastName")
    var lastName: String? = null,
    @SerializedName("Number")
    var number: String? = null,
    @SerializedName("NumberID")
    var numberId: Long = -1L,
    @SerializedName("TypeDescription")
    var typeDescription: String? = null,
    @SerializedName("TypeID")
    var typeId: Int = -1,
    @SerializedName("VCOPreference")
    var vcoPreference: String? = null,
    @SerializedName("Language")
    var language: String? = null,
    @SerializedName("MimeType")
    var mimeType: String? = null,
    @SerializedName("ContactImage")
    var contactImage: String? = null,
    @SerializedName("ReturnContactImages")
    var returnContactImages: Boolean = false,
)
