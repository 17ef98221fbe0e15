/*
 * Keeps a list of server environments (five at start) and remembers the chosen one in shared
 * preferences by its web-service address (pwsServer), not by its name. getCurrentEnvironment reads
 * that address back and finds the list entry with the same pwsServer. setCurrentEnvironment first
 * replaces or appends the entry, then saves its address, so a later lookup finds it.
 * setEnvironmentByCode picks an entry by code and passes it to setCurrentEnvironment. When the
 * "pws.server" system property is set, the init block rewrites every entry's addresses, and the
 * default address in getCurrentEnvironment follows the same property.
 */
package ua.draverio.purplevrsnewdesign.datasource

import android.content.Context
import ua.draverio.purplevrsnewdesign.R
import us.dorvobex.core.common.SharedPreferencesUtils
import us.dorvobex.core.datasource.IEnvironmentDataSource
import us.dorvobex.core.models.Environment
import us.dorvobex.core.network.NetworkConstants

class EnvironmentSource(
    appContext: Context
) : IEnvironmentDataSource {

    companion object {
        /**
         * Preference key holding the current environment's pwsServer string, which is the only
         * thing that identifies the selection across runs.
         */
        private const val PREFS_CURRENT_ENVIRONMENT = "env_preferences_vri_value"
    }

    private val preferencesUtils = SharedPreferencesUtils(appContext, "environment_preferences_vri")

    /**
     * A var because setAvailableEnvironments swaps in a new list, and getAvailableEnvironments
     * hands out this same mutable list, so setCurrentEnvironment edits it in place; only the
     * addresses, environment code and feature flags differ between entries.
     */
    private var environments = mutableListOf(
        Environment(
            "prod",
            "psip-lb.prod.relay.example",
            "35060",
            "https://websvc.prod.relay.example",
            "https://problemreport.prod.relay.example/uploadreport.php",
            NetworkConstants.PROD_CODE,
            appContext.getString(R.string.cc_number),
            "5125550100",
            mapOf(
                "popLights" to false,
                "issueReporting" to false,
                "callTransfer" to false
            )
        ),
        Environment(
            "staging",
            "psip-lb.staging.relay.example",
            "35060",
            "https://websvc.staging.relay.example",
            "https://problemreport.staging.relay.example/uploadreport.php",
            NetworkConstants.STAGING_CODE,
            appContext.getString(R.string.cc_number),
            "5125550100",
            mapOf(
                "popLights" to false,
                "issueReporting" to false,
                "callTransfer" to false
            )
        ),
        Environment(
            "dev",
            "psip-lb.dev.relay.example",
            "35060",
            "https://websvc.dev.relay.example",
            "https://problemreport.dev.relay.example/uploadreport.php",
            NetworkConstants.DEV_CODE,
            appContext.getString(R.string.cc_number),
            "5125550100",
            mapOf(
                "popLights" to true,
                "issueReporting" to false,
                "callTransfer" to true
            )
        ),
        Environment(
            "test",
            "psip-lb.test.relay.example",
            "35060",
            "https://websvc.test.relay.example",
            "https://problemreport.test.relay.example/uploadreport.php",
            NetworkConstants.TEST_CODE,
            appContext.getString(R.string.cc_number),
            "5125550100",
            mapOf(
                "popLights" to true,
                "issueReporting" to false,
                "callTransfer" to true
            )
        ),
        Environment(
            "training",
            "psip-lb.training.relay.example",
            "35060",
            "https://websvc.training.relay.example",
            "https://problemreport.training.relay.example/uploadreport.php",
            NetworkConstants.TRAINING_CODE,
            appContext.getString(R.string.cc_number),
            "5125550100",
            mapOf(
                "popLights" to true,
                "issueReporting" to false,
                "callTransfer" to false
            )
        )
    )

    /**
     * Runs once at construction, so lists given later to setAvailableEnvironments keep their
     * addresses unchanged.
     */
    init {
        // The system property "pws.server" (a local stand-in of the web service) serves every environment, each under its name.
        System.getProperty("pws.server")?.let { server -> environments.forEach { it.pwsServer = "$server/${it.name}/"; it.issueReportingServer = "$server/${it.name}/uploadreport.php" } }
    }

    override fun getCurrentEnvironment(): Environment {
        val currentServer = preferencesUtils.getString(
            PREFS_CURRENT_ENVIRONMENT,
            System.getProperty("pws.server")?.let { "$it/prod/" } ?: "https://websvc.prod.relay.example"
        )
        // Exact string match, so an address saved while the property had another value, or before
        // the list was replaced, matches nothing and throws IllegalStateException.
        return getAvailableEnvironments().firstOrNull {
            it.pwsServer == currentServer
        } ?: throw IllegalStateException("Environment was not found for: $currentServer")
    }

    override fun setCurrentEnvironment(environment: Environment) {
        getAvailableEnvironments().let {
            // indexOf relies on Environment's equality; a found entry is overwritten in place,
            // otherwise the environment is appended, so the address saved below is present in the
            // list.
            val index = it.indexOf(environment)
            if (index >= 0) {
                it[index] = environment
            } else {
                it.add(environment)
            }
        }
        preferencesUtils.setString(PREFS_CURRENT_ENVIRONMENT, environment.pwsServer)
    }

    override fun getAvailableEnvironments() = environments

    override fun setAvailableEnvironments(environments: List<Environment>) {
        // Copies the caller's list so later changes to it do not reach here; the saved preference
        // is left as is, so getCurrentEnvironment throws if that address is missing from the new
        // list.
        this.environments = environments.toMutableList()
    }

    /**
     * Matches when the environment's code contains the given code as a substring; the first match
     * in list order wins, and no match throws IllegalArgumentException before anything is saved.
     */
    override fun setEnvironmentByCode(code: String) {
        setCurrentEnvironment(
            getAvailableEnvironments().firstOrNull { it.environmentCode.contains(code) }
                ?: throw IllegalArgumentException("Can't fine environment by code: $code")
        )
    }

}
