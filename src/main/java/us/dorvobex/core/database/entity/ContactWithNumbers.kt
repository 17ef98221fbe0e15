/*
 * Pairs a contact with a numbers list held apart from Contact.numbers.
 */
package us.dorvobex.core.database.entity

data class ContactWithNumbers(
    var contact: Contact,
    var numbers: List<Number>,
)
