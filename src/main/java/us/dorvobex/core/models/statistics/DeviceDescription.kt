/*
 * Groups codec, CPU and device details, each created with its own defaults.
 */
package us.dorvobex.core.models.statistics

class DeviceDescription {

    var codecInfo: CodecInfo = CodecInfo()
    var cpuInfo: CpuInfo = CpuInfo()
    var devices: Devices = Devices()
}
