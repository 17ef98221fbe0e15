/*
 * Describes one environment's servers, codes, care numbers and feature-flag defaults.
 */
package us.dorvobex.core.models

data class Environment(
    var name: String,
    var mscServer: String,
    var mscPort: String,
    var pwsServer: String,
    var issueReportingServer: String,
    var environmentCode: Array<String>,
    var customerCareNumber: String? = null,
    var anonymousCustomerCareNumber: String? = null,
    var featureConfigDefaultValues: Map<String, Boolean> = mapOf()
) {
    /**
     * Equality and hashCode use only pwsServer, so the array field never affects comparison, and
     * two entries with equal pwsServer are duplicates in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Environment) return false
        return pwsServer == other.pwsServer
    }

    override fun hashCode(): Int {
        return pwsServer.hashCode() * 31
    }
}
