/*
 * Parses the usb-device entries of an XML resource into filters, then returns the attached devices
 * that any filter accepts.
 */
package us.dorvobex.core.util.usb

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import org.xmlpull.v1.XmlPullParser

object UsbDeviceFilter {

    /**
     * The attached USB devices that match one of the usb-device filters of the given XML
     * resource.
     */
    @JvmStatic
    fun getMatchingHostDevices(context: Context, deviceFilterXmlId: Int): ArrayList<UsbDevice> {
        val filters = mutableListOf<DeviceFilter>()
        // use closes the parser even if reading a filter throws.
        context.resources.getXml(deviceFilterXmlId).use { parser ->
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "usb-device") {
                    filters.add(DeviceFilter.read(parser))
                }
            }
        }
        // Without a UsbManager an empty list is returned, after the XML has already been read.
        val usbManager = context.getSystemService(Context.USB_SERVICE) as? UsbManager
            ?: return arrayListOf()
        // Because the device list is what gets filtered, a device that matches several filters
        // still appears only once.
        return ArrayList(usbManager.deviceList.values.filter { device -> filters.any { it.matches(device) } })
    }
}
