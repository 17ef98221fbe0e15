package us.dorvobex.sdk.util.usb;

import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.util.ByteArrayParser;
import us.dorvobex.sdk.util.Text;

/**
 * Parser to translate raw USB descriptor data into more useable objects.
 */
@Deprecated
class USBDescriptorParser
{
	private static final int DEBUG_LEVEL = 0;
	/**
	 * Trace module handle, registered once when the class loads and passed to every Debug.trace
	 * call here.
	 */
	private static final int tTrace = Debug.registerTraceModule("SDK-USBParser");

	/**
	 * Android's view of the same device; every configuration, interface and endpoint found in the
	 * raw bytes must have a counterpart in it, or the helpers throw.
	 */
	private final UsbDevice usbDevice;

	/**
	 * Result of parse; stays null until a Device descriptor is seen, so a byte sequence without
	 * one yields null.
	 */
	private USBDeviceDescriptor deviceDescriptor = null;
	/**
	 * These three fields are the parse cursor: they carry the latest configuration, interface and
	 * endpoint from one loop pass to the next and are not reset when parse starts, so a second
	 * call continues from the state the first call left.
	 */
	private USBConfigurationDescriptor currentConfiguration = null;
	private USBInterfaceDescriptor currentInterface = null;
	private USBEndpointDescriptor currentEndpoint = null;

	//*********************************************************************************************

	/**
	 * Construct a USB descriptor parser.
	 *
	 * @param usbDevice the Android USB device descriptor
	 */
	USBDescriptorParser(UsbDevice usbDevice)
	{
		this.usbDevice = usbDevice;
	}

	//*********************************************************************************************
	// USB descriptor parsing
	//*********************************************************************************************

	/**
	 * Parse USB descriptors.
	 *
	 * <p>Translates raw USB descriptor data into a set of USB descriptors.  Descriptors are
	 * interpreted according to the USB specification as necessary.  Android does not parse most
	 * descriptors, resulting in this additional work.
	 *
	 * @param data the raw bytes consisting of descriptor sequences
	 *
	 * @return the device descriptor, null if the descriptors do not specify a device
	 *
	 * @throws IOException if the descriptor information cannot be parsed properly
	 */
	USBDeviceDescriptor parse(byte[] data)
		throws IOException
	{
		// Each call to next yields a parser over one descriptor, so a helper may leave trailing
		// bytes unread without shifting where the following descriptor starts.
		RawUSBDescriptorIterator descriptors = new RawUSBDescriptorIterator(data);
		while (descriptors.hasNext())
		{
			ByteArrayParser descriptor = descriptors.next();

			// Every descriptor starts with these two bytes; the helpers below expect them already
			// consumed and begin at the third byte.
			int descriptorLength = descriptor.readU8();
			int descriptorType = descriptor.readU8();

			USBDescriptorConstants.DescriptorType type =
				USBDescriptorConstants.DescriptorType.from(descriptorType);
			switch (type)
			{
				case Device:
					// A second Device descriptor replaces the first, dropping what was already
					// attached to it.
					deviceDescriptor = parseDeviceDescriptor(descriptor);
					break;
				case Configuration:
					currentConfiguration = parseConfigurationDescriptor(descriptor);
					// Relies on the Device descriptor having come first, as it does in a device's
					// own descriptor set.
					deviceDescriptor.addConfiguration(currentConfiguration);
					break;
				case Interface:
					currentInterface = parseInterfaceDescriptor(descriptor);
					// Every interface goes on the device; it is also added to the configuration
					// only when one has already been seen.
					deviceDescriptor.addInterface(currentInterface);
					if (currentConfiguration != null)
						currentConfiguration.addInterface(currentInterface);
					break;
				case Endpoint:
					// An endpoint with no interface before it is skipped, and currentEndpoint
					// keeps its previous value.
					if (currentInterface != null)
					{
						currentEndpoint = parseEndpoint(descriptor);
						currentInterface.addEndpoint(currentEndpoint);
					}
					break;
				case ClassSpecificInterface:
				{
					// Class-specific interface descriptors are read against the most recent
					// standard interface descriptor, whose Android class, subclass and protocol
					// pick the decoder.
					UsbInterface usbInterface =
						(currentInterface == null) ? null : currentInterface.getUsbInterface();

					// Audio Class (1) interfaces communicated by corresponding
					// descriptors -- the descriptor subclass indicates the key to how to parse the
					// values, while the interface protocol code provides the version of this magic
					if ((usbInterface != null) && (usbInterface.getInterfaceClass() == 1))
					{
						USBDescriptorConstants.AudioInterfaceSubclass subclass =
							USBDescriptorConstants.AudioInterfaceSubclass
								.from(usbInterface.getInterfaceSubclass());

						switch (subclass)
						{
							case AudioControl:
							{
								USBDescriptorConstants.AudioInterfaceProtocol protocol =
									USBDescriptorConstants.AudioInterfaceProtocol
										.from(usbInterface.getInterfaceProtocol());
								switch (protocol)
								{
									case Version_1_00:
										// parseInterfaceDescriptor builds this subtype for audio
										// interfaces of the AudioControl subclass, so the check
										// normally holds; otherwise the bytes are only traced.
										if (currentInterface instanceof USBAudioControlInterfaceDescriptor)
										{
											parseAudioControlV1InterfaceDescriptor(descriptor,
												(USBAudioControlInterfaceDescriptor) currentInterface);
											break;
										}
										// fall through
									default:
										Debug.trace(tTrace, Debug.Level.INFO,
											"Unhandled AudioControlInterface[" +
												usbInterface.getId() + "]: version " +
												usbInterface.getInterfaceProtocol());
								}
								break;
							}
							case AudioStreaming:
							{
								USBDescriptorConstants.AudioInterfaceProtocol protocol =
									USBDescriptorConstants.AudioInterfaceProtocol
										.from(usbInterface.getInterfaceProtocol());
								switch (protocol)
								{
									case Version_1_00:
										if (currentInterface instanceof USBAudioStreamingInterfaceDescriptor)
										{
											parseAudioStreamingV1InterfaceDescriptor(descriptor,
												(USBAudioStreamingInterfaceDescriptor) currentInterface);
											break;
										}
										// fall through
									default:
										Debug.trace(tTrace, Debug.Level.INFO,
											"Unhandled AudioStreamingInterface[" +
												usbInterface.getId() + "]: version " +
												usbInterface.getInterfaceProtocol());
								}
								break;
							}
							default:
							{
								Debug.trace(tTrace, Debug.Level.INFO,
									"Unhandled AudioInterface[" + usbInterface.getId() +
										"]: subclass " + usbInterface.getInterfaceSubclass());
							}
						}
					}

					break;
				}
				case ClassSpecificEndpoint:
					// Class-specific endpoint descriptors follow the standard endpoint they
					// extend, so the pair of latest interface and latest endpoint identifies their
					// target.
					UsbInterface usbInterface =
						(currentInterface == null) ? null : currentInterface.getUsbInterface();
					UsbEndpoint usbEndpoint =
						(currentEndpoint == null) ? null : currentEndpoint.getUsbEndpoint();

					// Audio Class (1) streaming endpoints communicated by corresponding
					// descriptors -- the interface protocol code provides the version of the format
					if ((currentInterface instanceof USBAudioStreamingInterfaceDescriptor) &&
						(usbEndpoint != null))
					{
						USBDescriptorConstants.AudioInterfaceProtocol protocol =
							USBDescriptorConstants.AudioInterfaceProtocol
								.from(usbInterface.getInterfaceProtocol());
						switch (protocol)
						{
							case Version_1_00:
								// Only traces for now; the decoded values are not stored on
								// currentEndpoint.
								parseAudioSpecificEndpoint(descriptor, currentEndpoint);
								break;
							default:
								Debug.trace(tTrace, Debug.Level.INFO,
									"Unhandled AudioEndpointDescriptor[" + usbEndpoint.getAddress() +
										"]: version " + usbInterface.getInterfaceProtocol());
						}
					}

					break;
				default:
					// Descriptor types with no case, such as string descriptors, are only traced
					// with their raw type number and length.
					Debug.trace(tTrace, Debug.Level.INFO,
						descriptorType + ":" + type + ", " + descriptorLength + " bytes");
			}
		}

		// Null when no Device descriptor appeared, including for empty input.
		return deviceDescriptor;
	}

	//=============================================================================================
	// Parsing - Core descriptors
	//=============================================================================================

	private USBDeviceDescriptor parseDeviceDescriptor(ByteArrayParser parser)
		throws IOException
	{
		// Fields after the type byte in order: USB release, class, subclass, protocol,
		// endpoint-zero packet size, vendor, product, device release, each a single byte or a
		// 16-bit value.
		int USBVersion = parser.readU16();
		int USBClass = parser.readU8();
        int USBSubclass = parser.readU8();
		int USBProtocol = parser.readU8();
		int maxPacketSize = parser.readU8();
		int vendorId = parser.readU16();
		int productId = parser.readU16();
		int deviceVersion = parser.readU16();
		// Skip USBManufacturerStringId +1
		// Skip USBProductStringId +1
		// Skip USBSerialNumberId +1
		// Skip USBConfigurationCount +1
		String classText = Text.interpretList(new int[]{USBClass, USBSubclass}, UsbConstants.class,
			"USB_CLASS_");

		Debug.trace(tTrace, Debug.Level.INFO, "Device[" + Text.padHexNumber(vendorId, 4) + ":" +
			Text.padHexNumber(productId, 4) + "] = " +
			"{" + Integer.toHexString(USBVersion) + classText + "." + USBProtocol + ", " +
				"<= " + maxPacketSize +
				", v" + Integer.toHexString(deviceVersion) + "}");

		// The USB release is kept as hex text, so a raw 0x0200 becomes "200".
		return new USBDeviceDescriptor(usbDevice, Integer.toHexString(USBVersion));
	}

	private USBConfigurationDescriptor parseConfigurationDescriptor(ByteArrayParser parser)
		throws IOException
	{
		// Skips the 16-bit total length of the configuration with its interfaces and endpoints;
		// the loop in parse walks those descriptors one by one instead.
		parser.readU16();
		int numInterfaces = parser.readU8();
		// This byte is the value matched against UsbConfiguration.getId below.
		int configurationIndex = parser.readU8();
		parser.readU8(); // String descriptor index -- skip
		int attributes = parser.readU8();
		// The raw power value counts 2 mA units, so a raw 50 is reported as 100 mA.
		int maxPower = parser.readU8() * 2;

		// These flags only feed the trace text below.
		boolean busPowered = (attributes & 0x80) == 0x80;
		boolean remoteWakeup = (attributes & 0x40) == 0x40;

		Debug.trace(tTrace, Debug.Level.INFO,
			" Configuration[" + configurationIndex + "] = {" +
				"has " + numInterfaces + " interfaces" +
				", " + (busPowered ? "BusPowered, " : "SelfPowered, ") +
				(remoteWakeup ? "RemoteWake, " : "") +
				"<= " + maxPower + " mA}");

		// Find the corresponding USB configuration
		for (int i = 0; i < usbDevice.getConfigurationCount(); i++)
		{
			UsbConfiguration config = usbDevice.getConfiguration(i);
			// The first Android configuration with the same id wins; no match throws and aborts
			// the whole parse.
			if (config.getId() == configurationIndex)
				return new USBConfigurationDescriptor(config);
		}

		throw new IOException("Cannot match up configuration[" + configurationIndex +
			"] from raw descriptors to Android descriptors");
	}

	private USBInterfaceDescriptor parseInterfaceDescriptor(ByteArrayParser parser)
		throws IOException
	{
		// Seven one-byte fields follow the type byte, ending with the interface string index,
		// which is only traced.
		int interfaceNumber = parser.readU8();
		int interfaceAlternate = parser.readU8();
		int numEndpoints = parser.readU8();
		int classCode = parser.readU8();
		int subclassCode = parser.readU8();
		int protocolCode = parser.readU8();
		int interfaceStringId = parser.readU8();

		String classText =
			Text.interpretList(new int[]{classCode}, UsbConstants.class, "USB_CLASS_");
		// Class code 1 is audio, as in parse; only then is the subclass printed by name.
		String subclassText = (classCode == 1) ?
			USBDescriptorConstants.AudioInterfaceSubclass.from(subclassCode).name() :
			"" + subclassCode;

		Debug.trace(tTrace, Debug.Level.INFO,
			"  Interface[" + interfaceNumber + "] = {" +
				"Alt: " + interfaceAlternate + ", has " + numEndpoints + " endpoints" +
				", " + classText + ", " + subclassText + ", " +
				USBDescriptorConstants.AudioInterfaceProtocol.from(protocolCode) +
				", " + interfaceStringId + "}");

		// Find the corresponding USB interface
		for (int i = 0; i < usbDevice.getInterfaceCount(); i++)
		{
			UsbInterface usbInterface = usbDevice.getInterface(i);
			// All five values must agree, so each alternate setting maps to its own Android
			// UsbInterface; the first such interface is taken.
			if ((usbInterface.getId() == interfaceNumber) &&
				(usbInterface.getAlternateSetting() == interfaceAlternate) &&
				(usbInterface.getInterfaceProtocol() == protocolCode) &&
				(usbInterface.getInterfaceClass() == classCode) &&
				(usbInterface.getInterfaceSubclass() == subclassCode))
			{
				// Audio interfaces only get descriptors for the supported subclasses; any other
				// audio subclass gets a plain interface descriptor
				if (classCode != 1)
					return new USBInterfaceDescriptor(usbInterface);

				switch (USBDescriptorConstants.AudioInterfaceSubclass.from(subclassCode))
				{
					case AudioControl:
						return new USBAudioControlInterfaceDescriptor(usbInterface);
					case AudioStreaming:
						return new USBAudioStreamingInterfaceDescriptor(usbInterface);
					default:
						break;
				}
				// An unsupported audio subclass is kept as a plain interface descriptor.
				return new USBInterfaceDescriptor(usbInterface);
			}
		}

		throw new IOException("Cannot match up interface[" + interfaceNumber +
			"] from raw descriptors to Android descriptors");
	}

	private void parseAudioControlV1InterfaceDescriptor(ByteArrayParser parser,
		USBAudioControlInterfaceDescriptor interfaceDescriptor)
		throws IOException
	{
		// The first byte after the type is the audio control subtype, which picks the layout of
		// the remaining bytes.
		USBDescriptorConstants.AudioFunctionCategory functionCategory =
			USBDescriptorConstants.AudioFunctionCategory.from(parser.readU8());

		USBAudioControlDescriptor descriptor;

		switch (functionCategory)
		{
			case Header:
			{
				// Header layout: audio class release, 16-bit total length of the class-specific
				// block, then a count followed by one byte per streaming interface number; a count
				// of zero reads no further bytes.
				int version = parser.readU16();
				int totalUnitLength = parser.readU16();
				int inCollection = parser.readU8();
				Integer[] streamingInterfaces = new Integer[inCollection];
				for (int i = 0; i < inCollection; i++)
					streamingInterfaces[i] = parser.readU8();

				Debug.trace(tTrace, Debug.Level.INFO,
					"    AudioControlInterface = {Header-v1" +
						", " + Integer.toHexString(version) +
						", " + totalUnitLength +
						", " + inCollection + ":" + Text.flattenList(streamingInterfaces) +
						"}" +
						".. " + parser.available());

				// Header, selector and feature unit entries are stored with only their category;
				// the decoded values reach the trace alone.
				descriptor = new USBAudioControlDescriptor(functionCategory);

				break;
			}
			case InputTerminal:
			{
				// Input terminal layout: terminal id, 16-bit terminal type, associated terminal,
				// channel count, 16-bit channel layout, then two string indexes.
				int unitIndex = parser.readU8();
				int terminalType = parser.readU16();
				int associatedTerminal = parser.readU8();
				int nrChannels = parser.readU8();
				int channelsAssignment = parser.readU16();
				int channelNamesStringId = parser.readU8();
				int terminalStringId = parser.readU8();

				Debug.trace(tTrace, Debug.Level.INFO,
					"    AudioControlInterface = {InputTerminal-v1, " + unitIndex + ", " +
						terminalType + ":" +
						USBDescriptorConstants.AudioTerminalType.from(terminalType) +
						", " + associatedTerminal + ", " + nrChannels + ", " +
						Text.padHexNumber(channelsAssignment, 2) + "}");

				descriptor = new USBAudioControlDescriptor(functionCategory);
				// Only the terminal type is kept from an input terminal.
				descriptor.setAudioTerminalType(USBDescriptorConstants.AudioTerminalType.from(terminalType));
				break;
			}
			case OutputTerminal:
			{
				// Output terminal layout: terminal id, 16-bit terminal type, associated terminal,
				// source id and a string index.
				int unitIndex = parser.readU8();
				int terminalType = parser.readU16();
				int associatedTerminal = parser.readU8();
				int sourceId = parser.readU8();
				int terminalStringId = parser.readU8();

				Debug.trace(tTrace, Debug.Level.INFO,
					"    AudioControlInterface = {OutputTerminal-v1, " + unitIndex + ", " +
						terminalType + ":" +
						USBDescriptorConstants.AudioTerminalType.from(terminalType) +
						", " + associatedTerminal + ", " + sourceId + "}");

				descriptor = new USBAudioControlDescriptor(functionCategory);
				descriptor.setAudioTerminalType(USBDescriptorConstants.AudioTerminalType.from(terminalType));
				break;
			}
			case SelectorUnit:
			{
				int unitIndex = parser.readU8();
				// The pin count says how many one-byte source ids follow before the final string
				// index.
				int nrPins = parser.readU8();
				Integer[] sourcePins = new Integer[nrPins];
				for (int i = 0; i < nrPins; i++)
					sourcePins[i] = parser.readU8();
				int selectorStringId = parser.readU8();

				Debug.trace(tTrace, Debug.Level.INFO,
					"    AudioControlInterface = " +
						"{SelectorUnit-v1" +
						", " + unitIndex +
						", " + Text.flattenList(sourcePins) +
						", " + selectorStringId +
						"}");

				descriptor = new USBAudioControlDescriptor(functionCategory);

				break;
			}
			case FeatureUnit:
			{
				int unitIndex = parser.readU8();
				int sourceId = parser.readU8();
				int featureControl = parser.readU8();
				// Skips the per-channel control bytes, whose length varies, by taking all but the
				// last remaining byte; with 3 bytes left, 2 are skipped and the last is read as
				// the string index.
				parser.readRaw(new byte[parser.available() - 1]);
				int featureUnitStringId = parser.readU8();

				Debug.trace(tTrace, Debug.Level.INFO,
					"    AudioControlInterface = " +
						"{FeatureUnit-v1" +
						", " + unitIndex +
						", " + sourceId +
						"}");

				descriptor = new USBAudioControlDescriptor(functionCategory);

				break;
			}
			default:
				Debug.trace(tTrace, Debug.Level.INFO,
					"    AudioControlInterface = {" + functionCategory + "}" +
						".. unknown v1 format");
				// Unrecognized categories add nothing to the interface.
				descriptor = null;
		}

		if (descriptor != null)
			interfaceDescriptor.addControl(descriptor);
	}

	private void parseAudioStreamingV1InterfaceDescriptor(ByteArrayParser parser,
		USBAudioStreamingInterfaceDescriptor interfaceDescriptor)
		throws IOException
	{
		// The first byte after the type is the streaming subtype, which picks the layout that
		// follows.
		int rawStreamingSubType = parser.readU8();
		USBDescriptorConstants.AudioStreamingSubType streamingSubType =
			USBDescriptorConstants.AudioStreamingSubType.from(rawStreamingSubType);

		switch (streamingSubType)
		{
			case General:
			{
				// General layout: linked terminal id, one-byte delay and 16-bit format tag; none
				// of them are stored.
				int terminalLink = parser.readU8();
				int delay = parser.readU8();
				int formatTag = parser.readU16();
				Debug.trace(tTrace, Debug.Level.INFO,
					"    General = {" +
						terminalLink +
						", " + delay +
						", " + formatTag + ":" +
						USBDescriptorConstants.AudioFormat.from(formatTag) +
						"}");
				break;
			}
			case FormatSpecific:
			{
				int formatTag = parser.readU16();
				Debug.trace(tTrace, Debug.Level.INFO,
					"    FormatSpecific = {" +
						formatTag +
						"} not handled, length = " + parser.available());
				break;
			}
			case FormatType:
			{
				// The format type code is one byte here; getFormatType maps it to the layout
				// family used below.
				int formatTag = parser.readU8();
				USBDescriptorConstants.AudioFormat format =
					USBDescriptorConstants.AudioFormat.from(formatTag);

				switch (USBDescriptorConstants.AudioFormat.getFormatType(formatTag))
				{
					case FormatTypeI:
					{
						int numChannels = parser.readU8();
						int subframeSize = parser.readU8();
						int bitResolution = parser.readU8();
						int samplingFreqKind = parser.readU8();
						List<USBAudioStreamingInterfaceDescriptor.SampleFrequency>
							sampleFrequencies = new Vector<>();
						// Continuous sampling frequency range
						if (samplingFreqKind == 0)
						{
							int lowerFreq = parser.readU24();
							int upperFreq = parser.readU24();
							sampleFrequencies.add(new USBAudioStreamingInterfaceDescriptor
								.SampleFrequency(lowerFreq, upperFreq, 1));
						}
						else
						{ // Discrete sampling frequencies
							// The number of discrete frequencies comes from the bytes left rather
							// than from the kind byte: 9 bytes give three 3-byte frequencies such
							// as 44100, 48000 and 96000, and a trailing 1 or 2 bytes are dropped
							// by the integer division.
							int nrFreqsDisplacement = parser.available() / 3;
							for (int c = 0; c < nrFreqsDisplacement; c++)
							{
								int freq = parser.readU24();
								sampleFrequencies.add(new USBAudioStreamingInterfaceDescriptor
									.SampleFrequency(freq));
							}
						}

						Debug.trace(tTrace, Debug.Level.INFO,
							"    Format1-v1 = {" +
								formatTag +
								":" + format +
								": " + numChannels +
								" x " + bitResolution + " bits (" + subframeSize + ")" +
								", " + Text.flattenList(sampleFrequencies) +
								"}");

						interfaceDescriptor.setAudioFormat(format, numChannels, bitResolution,
							subframeSize, sampleFrequencies);
						break;
					}
					case FormatTypeII:
					{
						// Type II has a bit rate and samples per frame in place of channel and
						// sample size fields, then the same frequency encoding as Type I.
						int maxBitRate = parser.readU16(); // in kbits/s
						int samplesPerFrame = parser.readU16();
						int samplingFreqKind = parser.readU8();
						List<USBAudioStreamingInterfaceDescriptor.SampleFrequency> sampleFrequencies =
							new Vector<>();
						// Continuous sampling frequency range
						if (samplingFreqKind == 0)
						{
							int lowerFreq = parser.readU24();
							int upperFreq = parser.readU24();
							sampleFrequencies.add(new USBAudioStreamingInterfaceDescriptor
								.SampleFrequency(lowerFreq, upperFreq, 1));
						}
						else
						{ // Discrete sampling frequencies
							int nrFreqsDisplacement = parser.available() / 3;
							for (int c = 0; c < nrFreqsDisplacement; c++)
							{
								int freq = parser.readU24();
								sampleFrequencies.add(new USBAudioStreamingInterfaceDescriptor
									.SampleFrequency(freq));
							}
						}

						Debug.trace(tTrace, Debug.Level.INFO,
							"    Format2-v1" +
								", " + USBDescriptorConstants.AudioFormatType.from(formatTag) +
								" @ " + maxBitRate + "kbit/s" +
								", " + samplesPerFrame +
								", " + Text.flattenList(sampleFrequencies) +
								"}");

						// Type II formats are traced but not stored on the interface.
						break;
					}
					case FormatTypeIII:
					{
						int numChannels = parser.readU8();
						int subframeSize = parser.readU8();
						int bitResolution = parser.readU8();
						int samplingFreqKind = parser.readU8();
						List<USBAudioStreamingInterfaceDescriptor.SampleFrequency> sampleFrequencies =
							new Vector<>();

						// Continuous sampling frequency range
						if (samplingFreqKind == 0)
						{
							int lowerFreq = parser.readU24();
							int upperFreq = parser.readU24();
							sampleFrequencies.add(new USBAudioStreamingInterfaceDescriptor
								.SampleFrequency(lowerFreq, upperFreq, 1));
						}
						else
						{ // Discrete sampling frequencies
							int nrFreqsDisplacement = parser.available() / 3;
							for (int c = 0; c < nrFreqsDisplacement; c++)
							{
								int freq = parser.readU24();
								sampleFrequencies.add(new USBAudioStreamingInterfaceDescriptor
									.SampleFrequency(freq));
							}
						}

						Debug.trace(tTrace, Debug.Level.INFO,
							"    Format3-v1" +
								" = {" + formatTag +
								": " + format +
								", " + numChannels +
								" x " + bitResolution + " (" + subframeSize + ")" +
								Text.flattenList(sampleFrequencies) +
								"}");

						interfaceDescriptor.setAudioFormat(format, numChannels, bitResolution,
							subframeSize, sampleFrequencies);
						break;
					}
					default:
						Debug.trace(tTrace, Debug.Level.INFO,
							"    Format" + formatTag + "-v1" +
								" = {" + format + "}" +
								".. unknown format type" +
								", length = " + parser.available());
				}

				break;
			}
			default:
				Debug.trace(tTrace, Debug.Level.INFO,
					"    " + rawStreamingSubType + ":" + streamingSubType +
						" = {}" +
						" not handled" +
						", length = " + parser.available());
		}
	}

	private USBEndpointDescriptor parseEndpoint(ByteArrayParser parser)
		throws IOException
	{
		// Standard endpoint layout after the type byte: address, attributes, 16-bit maximum packet
		// size and polling interval.
		int endpointAddress = parser.readU8();
		int endPointAttributes = parser.readU8();
		int maxPacketSize = parser.readU16();
		int interval = parser.readU8();

		// Bit 7 of the address is the direction and the low four bits the endpoint number, so 0x81
		// is traced as endpoint 1 inbound.
		String directionText = Text.interpretItem(endpointAddress & 0x80,
			UsbConstants.class, "USB_DIR_");
		Debug.trace(tTrace, Debug.Level.INFO,
			"     Endpoint[" + (endpointAddress & 0x0F) + "] = {" + directionText +
				", " + USBDescriptorConstants.streamingAttributeFrom(endPointAttributes) +
				", <= " + maxPacketSize + ", " + interval + "}");

		// Find the corresponding USB endpoint
		for (int i = 0; i < currentInterface.getUsbInterface().getEndpointCount(); i++)
		{
			UsbEndpoint endpoint = currentInterface.getUsbInterface().getEndpoint(i);
			if (endpoint.getAddress() == endpointAddress)
				return new USBEndpointDescriptor(endpoint);
		}

		throw new IOException("Cannot match up endpoint[" + endpointAddress +
			"] on interface[" + currentInterface.getUsbInterface().getId() +
			"] from raw descriptors to Android descriptors");
	}

	private void parseAudioSpecificEndpoint(ByteArrayParser parser, USBEndpointDescriptor endpoint)
		throws IOException
	{
		// Audio endpoint layout: subtype, attribute bits, lock delay units code and lock delay
		// value; all of it is used only for the trace.
		int endpointSubType = parser.readU8();
		int attributes = parser.readU8();
		int lockDelayUnitsCode = parser.readU8();
		int lockDelay = parser.readU8();

		// The sync type is read from the Android endpoint attributes, not from the class-specific
		// attribute byte read above.
		USBDescriptorConstants.StreamingSynchronizationType syncType =
			USBDescriptorConstants.StreamingSynchronizationType
				.from(endpoint.getUsbEndpoint().getAttributes());
		// The lock delay is shown only for synchronous or adaptive endpoints; a units code of 1
		// reads as ms, 2 as samples, and any other code as "?".
		String delayText = ((syncType != USBDescriptorConstants.StreamingSynchronizationType.Synchronous) &&
			(syncType != USBDescriptorConstants.StreamingSynchronizationType.Adaptive)) ?
			"" : (lockDelay +
				((lockDelayUnitsCode == 0x02) ? " samples" :
					((lockDelayUnitsCode == 0x01) ? " ms" : " ?")) + ", ");

		// Bit 0 marks sampling frequency control, bit 1 pitch control and bit 7 max-packets-only;
		// several can be set at once, e.g. 0x81 gives "SampleFrequency.MaxOnly.".
		StringBuilder attrText = new StringBuilder();
		if ((attributes & 0x01) != 0)
			attrText.append("SampleFrequency.");
		if ((attributes & 0x02) != 0)
			attrText.append("Pitch.");
		if ((attributes & 0x80) != 0)
			attrText.append("MaxOnly.");

		Debug.trace(tTrace, Debug.Level.INFO,
			"      AudioEndpoint = {" +
				endpointSubType +
				":" + USBDescriptorConstants.AudioEndpointSubType.from(endpointSubType) +
				", " + delayText +
				Text.padHexNumber(attributes, 2) +
				":" + attrText.toString() +
				"}");
	}
}
