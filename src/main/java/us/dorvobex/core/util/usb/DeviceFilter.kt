package us.dorvobex.core.util.usb

import android.hardware.usb.UsbDevice
import org.xmlpull.v1.XmlPullParser

/**
 * Fields hold -1 when unset, so only read() can build a filter.
 */
class DeviceFilter private constructor(
    val vendorId: Int,
    val productId: Int,
    val clazz: Int,
    val subclass: Int,
    val protocol: Int,
) {
    // Returns true if the specified interface matches all of the filter criteria
    private fun matches(clazz: Int, subclass: Int, protocol: Int) =
        (this.clazz == -1 || clazz == this.clazz) &&
            (this.subclass == -1 || subclass == this.subclass) &&
            (this.protocol == -1 || protocol == this.protocol)

    // Returns true if the specified device matches all of the filter criteria
    fun matches(device: UsbDevice): Boolean {
        if (vendorId != -1 && device.vendorId != vendorId) return false
        if (productId != -1 && device.productId != productId) return false

        // Check device class/subclass/protocol. If they do not match,
        // check each interface to see if any match.
        if (matches(device.deviceClass, device.deviceSubclass, device.deviceProtocol)) {
            return true
        }

        // Checking continues here when device-level fields are unset (often 0 on composite
        // devices), so one matching interface is enough.
        for (i in 0 until device.interfaceCount) {
            val usbInterface = device.getInterface(i)

            if (
                matches(
                    usbInterface.interfaceClass,
                    usbInterface.interfaceSubclass,
                    usbInterface.interfaceProtocol
                )
            ) {
                return true
            }
        }

        return false
    }

    companion object {
        @JvmStatic
        fun read(parser: XmlPullParser): DeviceFilter {
            // -1 marks a field as absent, and absent fields match any value; a tag with no
            // attributes matches every device.
            var vendorId = -1
            var productId = -1
            var clazz = -1
            var subclass = -1
            var protocol = -1

            for (i in 0 until parser.attributeCount) {
                val name = parser.getAttributeName(i)
                // Every attribute value is parsed as an integer
                val value = parser.getAttributeValue(i).toInt()
                // Unknown attribute names are ignored, but their values are still parsed above, so
                // they must be integers too.
                when (name) {
                    "vendor-id" -> vendorId = value
                    "product-id" -> productId = value
                    "class" -> clazz = value
                    "subclass" -> subclass = value
                    "protocol" -> protocol = value
                }
            }

            return DeviceFilter(vendorId, productId, clazz, subclass, protocol)
        }
    }
}
