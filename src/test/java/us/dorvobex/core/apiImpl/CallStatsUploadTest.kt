package us.dorvobex.core.apiImpl

import engine.ShadowJAPI
import host.Host
import java.util.Base64
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.draverio.purplevrsnewdesign.R
import ua.draverio.purplevrsnewdesign.ui.callscreen.CallScreenTest.Companion.RELAY
import ua.draverio.purplevrsnewdesign.ui.callscreen.callRelay
import ua.draverio.purplevrsnewdesign.ui.callscreen.close
import ua.draverio.purplevrsnewdesign.ui.incomingcallscreen.IncomingCallTest.Companion.VIDEO

/** Job "upload call-quality statistics": when a call ends, its samples go to the web service with the user and both numbers. */
@RunWith(RobolectricTestRunner::class)
class CallStatsUploadTest {

    companion object {
        @BeforeClass @JvmStatic fun serve() { Host.serve() }
        /**
         * The GUID that the first and third tests expect in the upload.
         */
        const val JRIVERA = "7d0b6c1e-4a52-4d8e-9a43-2f1c5e7a9b01"
    }

    private var open: Host? = null

    @After fun close() = open.close()

    /** The far end hangs up after [seconds] of call; the upload that follows. */
    private fun Host.endAndUpload(call: Int, seconds: Long = 2): Map<String, String> {
        // This is a wall-clock wait, so the call lasts at least the given seconds before the
        // hang-up. eachSampleIsALineOfItsOwn raises the default of 2 to 4.
        val end = System.currentTimeMillis() + seconds * 1000
        until("$seconds seconds of call") { System.currentTimeMillis() > end }
        ShadowJAPI.hangUp(call)
        // until only waits for some record with a Payload to appear. single then fails if there is
        // more than one such record, so a second upload breaks the test.
        until("the statistics uploaded") { Host.server.devices.any { it.has("Payload") } }
        // Each value is its JSON text with the surrounding quotes trimmed, so escapes stay as
        // written. That is why the payload's \n sequences are stripped below.
        return Host.server.devices.single { it.has("Payload") }.entrySet().associate { it.key to it.value.toString().trim('"') }
    }

    @Test
    fun statisticsOfAnOutgoingCallAreUploadedWhenItEnds() {
        val host = Host().also { open = it }.main()
        val stats = host.endAndUpload(host.callRelay())
        assertEquals(listOf(JRIVERA, "5125550143", RELAY, "1.0", Host.DEVICE_ID),
            listOf(stats["GUID"], stats["SourceTDN"], stats["DestinationTDN"], stats["SoftwareVersion"], stats["PlatformID"]))
    }

    @Test
    fun eachSampleIsALineOfItsOwn() {
        val host = Host().also { open = it }.main()
        val stats = host.endAndUpload(host.callRelay(), 4)
        // The MIME decoder ignores the backslash, but n is a Base64 letter and would corrupt the
        // data, so each escaped \n is removed before decoding.
        val lines = String(Base64.getMimeDecoder().decode(stats["Payload"]!!.replace("\\n", ""))).lines()
        // PayloadSize must equal the number of decoded lines, and the widest line must split into
        // 29 comma-separated fields.
        assertEquals(listOf(stats["PayloadSize"]!!.toInt(), 29), listOf(lines.size, lines.maxOf { it.split(",").size }))
    }

    @Test
    fun anIncomingCallIsUploadedFromTheCaller() {
        val host = Host().also { open = it }.main()
        val call = ShadowJAPI.incomingCall("5125550143", "2105550134", "Alex Doe", VIDEO)
        host.until("the ringing screen") { it.sees("Alex Doe") }.click(R.id.promptdialog_ok_tv)
            .until("the call connected") { it.find(R.id.call_timer_tv) != null }
        val stats = host.endAndUpload(call)
        // For this answered call the source is 2105550134, the caller, and the destination is
        // 5125550143. In the outgoing test, 5125550143 was the source.
        assertEquals(listOf(JRIVERA, "2105550134", "5125550143"), listOf(stats["GUID"], stats["SourceTDN"], stats["DestinationTDN"]))
    }
}
