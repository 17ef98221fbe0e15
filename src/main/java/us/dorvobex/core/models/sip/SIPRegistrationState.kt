/*
 * Mutable registration record for one account slot with its username and registrar; its result
 * stays null until set.
 */
package us.dorvobex.core.models.sip

class SIPRegistrationState(
		var index: Int = -1,
		var username: String = "",
		var registrar: String = "",
		var event: RegistrationEvent = RegistrationEvent.RegistrationRemoved,
		var genericResult: SDKGenericResult? = null,
		var isSecure: Boolean = false
) {

	/**
	 * Gives -1 while genericResult is null, the same code the default event uses.
	 */
	val rawResult: Int
		get() = genericResult?.rawResponse ?: -1

	override fun toString(): String {
		return "[index: $index username: $username registrar: $registrar event: $event isSecure: $isSecure]"
	}

	companion object {
		/**
		 * Builds a removed, not secure state with no result for the given slot.
		 */
		@JvmStatic
		fun defaultState(index: Int) =
			SIPRegistrationState(
					index = index,
					username = "",
					registrar = "",
					event = RegistrationEvent.RegistrationRemoved,
					genericResult = null,
					isSecure = false
			)
	}
}
