package us.dorvobex.core.network

object NetworkConstants {
    // Environment Strings
    const val PROD_NAME = "prod"
    const val STAGING_NAME = "staging"
    const val TEST_NAME = "test"
    const val DEV_NAME = "dev"
    const val TRAINING_NAME = "training"

    // URLs

    const val PRODUCTION_BASE_URL = "https://websvc.prod.vendor.example"
    const val STAGING_BASE_URL = "https://websvc.staging.vendor.example"
    /**
     * Being const, this alias is inlined at each use at compile time, so it always equals the
     * staging base URL.
     */
    const val PWS_SERVER = STAGING_BASE_URL
    const val TEST_BASE_URL = "https://websvc.test.vendor.example"
    const val DEV_BASE_URL = "https://websvc.dev.vendor.example"
    const val TRAINING_BASE_URL = "https://websvc.training.vendor.example"

    // GOOGLE PLACES API --
    val GOOGLE_PLACES_API_URL get() = System.getProperty("pws.server")?.let { "$it/maps/api/" } ?: "https://maps.googleapis.com/maps/api/"

    // MEDIA CONTROL

    const val PRODUCTION_MCS = "psip-lb.prod.vendor.example"
    const val STAGING_MCS = "psip-lb.staging.vendor.example"
    const val TEST_MCS = "psip-lb.test.vendor.example"
    const val DEV_MCS = "psip-lb.dev.vendor.example"
    const val TRAINING_MCS = "psip-lb.training.vendor.example"


    /**
     * Kept as a String rather than an Int, so callers that need a number must parse it.
     */
    const val PORT_1 = "35060"



    /**
     * Each code array holds two four-character strings. These are plain vals of Array type, not
     * compile-time constants, and every reader gets the same array instance.
     */
    val PROD_CODE = arrayOf("0000","0400")

    public val STAGING_CODE = arrayOf("0001","0300")

    val TEST_CODE = arrayOf("0003","0200")

    val DEV_CODE = arrayOf("0002","0100")

    val TRAINING_CODE = arrayOf("0004","0500")



    const val TEST_FORGOT_PASS_URL = "https://web.st.relaytest.example/my/password_resets/new"



    /**
     * Only a test and a production reset URL exist; staging, dev and training have no entry of
     * their own.
     */
    const val PRODUCTION_FORGOT_PASS_URL = "https://my.relay.example/my/password_resets/new"



    // VSS

    const val STAGING_VSS_GATEWAY = "lb.orion.staging.vendor.example"
    /**
     * Hosts only, with no scheme or port, unlike the base URLs above.
     */
    const val PROD_VSS_GATEWAY = "lb.orion.prod.vendor.example"
    const val DEV_VSS_GATEWAY = "lb.orion.dev.vendor.example"
    const val TEST_VSS_GATEWAY = "lb.orion.test.vendor.example"
    const val TRAINING_VSS_GATEWAY = "lb.orion.training.vendor.example"

    // Certificate Download URL

    val CERTIFICATE_URL get() = System.getProperty("pws.server")?.let { "$it/rootcerts.pem" } ?: "https://s3.amazonaws.com/ExampleDownloads/rootcerts.pem"

    // Issue Reporting

    const val PRODUCTION_ISSUE_REPORTING_URL = "https://problemreport.prod.vendor.example/uploadreport.php"
    const val STAGING_ISSUE_REPORTING_URL = "https://problemreport.staging.vendor.example/uploadreport.php"
    const val TEST_ISSUE_REPORTING_URL = "https://problemreport.test.vendor.example/uploadreport.php"
    const val DEV_ISSUE_REPORTING_URL = "https://problemreport.dev.vendor.example/uploadreport.php"
    const val TRAINING_ISSUE_REPORTING_URL = "https://problemreport.training.vendor.example/uploadreport.php"
}
