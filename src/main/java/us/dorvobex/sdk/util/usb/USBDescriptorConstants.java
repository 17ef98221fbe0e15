/*
 * Turns raw numbers from USB audio descriptors into named enum constants. Three lookup styles are
 * used. Bit fields are cut out of an endpoint attribute value by mask and shift. Ordinal lookups
 * treat the raw value as the constant's position. Code lookups scan constants declared in
 * ascending code order. Unknown values fall back to a default constant, mostly Undefined, instead
 * of throwing. The three bit-field lookups need no fallback because each two-bit field indexes
 * exactly four constants. streamingAttributeFrom joins those three fields into one dotted name.
 */
package us.dorvobex.sdk.util.usb;

@Deprecated
public class USBDescriptorConstants {

    @Deprecated
    public enum StreamingTransferType {
        Control,
        Isochronous,
        Bulk,
        Interrupt;

        /**
         * Masking keeps the index between 0 and 3 even for negative input, and that matches the
         * four constants, so the array lookup stays in range.
         */
        public static StreamingTransferType from(int wholeAttr) {
            return values()[(wholeAttr & ATTRIBUTE_MASK) >> ATTRIBUTE_SHIFT];
        }

        public static final int ATTRIBUTE_SHIFT = 0;
        /**
         * 3 << 0 = 0x03 selects bits 0 and 1.
         */
        public static final int ATTRIBUTE_MASK = 3 << ATTRIBUTE_SHIFT;
    }

    @Deprecated
    public enum StreamingSynchronizationType {
        None,
        Asynchronous,
        Adaptive,
        Synchronous;

        public static StreamingSynchronizationType from(int wholeAttr) {
            return values()[(wholeAttr & ATTRIBUTE_MASK) >> ATTRIBUTE_SHIFT];
        }

        public static final int ATTRIBUTE_SHIFT = 2;
        /**
         * 3 << 2 = 0x0C selects bits 2 and 3.
         */
        public static final int ATTRIBUTE_MASK = 3 << ATTRIBUTE_SHIFT;
    }

    @Deprecated
    public enum StreamingUsageType {
        Data,
        Feedback,
        ImplicitFeedback,
        Reserved;

        public static StreamingUsageType from(int wholeAttr) {
            return values()[(wholeAttr & ATTRIBUTE_MASK) >> ATTRIBUTE_SHIFT];
        }

        public static final int ATTRIBUTE_SHIFT = 4;
        /**
         * 3 << 4 = 0x30 selects bits 4 and 5.
         */
        public static final int ATTRIBUTE_MASK = 3 << ATTRIBUTE_SHIFT;
    }

    /**
     * For bmAttributes 0x05, the transfer type is 0x05 & 3 = 1 (Isochronous), the sync type is
     * (0x05 & 0x0C) >> 2 = 1 (Asynchronous) and the usage is (0x05 & 0x30) >> 4 = 0 (Data), so the
     * result is "Isochronous.Asynchronous.Data".
     */
    public static String streamingAttributeFrom(int bmAttributes) {
        StreamingTransferType transferType = StreamingTransferType.from(bmAttributes);
        StreamingSynchronizationType syncType = StreamingSynchronizationType.from(bmAttributes);
        StreamingUsageType usageType = StreamingUsageType.from(bmAttributes);
        return transferType.name()+"."+syncType.name()+"."+usageType.name();
    }

    @Deprecated
    public enum DescriptorType {
        Undefined(0x00),
        Device(0x01),
        Configuration(0x02),
        String(0x03),
        Interface(0x04),
        Endpoint(0x05),
        InterfaceAssociation(0x0B),
        DeviceCapability(0x10),
        ClassSpecificUndefined(0x20),
        HumanInterfaceDevice(0x21),
        ClassSpecificConfiguration(0x22),
        ClassSpecificString(0x23),
        ClassSpecificInterface(0x24),
        ClassSpecificEndpoint(0x25),
        ClassSpecificCluster(0x26),
        SuperSpeedEndpointCompanion(0x30);

        public int descriptor() {
            return desc;
        }
        /**
         * Scans in declaration order and stops once a code exceeds desc, which only works while
         * the constants stay sorted by code. For example, 0x06 passes Endpoint (0x05), stops at
         * InterfaceAssociation (0x0B) and returns Undefined.
         */
        public static DescriptorType from(int desc) {
            for(DescriptorType d : values()) {
                if(d.descriptor()>desc) {
                    break;
                } else if(d.descriptor() == desc) {
                    return d;
                }
            }
            return Undefined;
        }
        private final int desc;
        DescriptorType(int d) {
            desc = d;
        }
    }

    @Deprecated
    public enum AudioFunctionCategory {
        Undefined,
        Header,
        InputTerminal,
        OutputTerminal,
        ExtendedTerminal,
        MixerUnit,
        SelectorUnit,
        FeatureUnit,
        EffectUnit,
        ProcessingUnit,
        ExtensionUnit,
        ClockSource,
        ClockSelector,
        ClockMultiplier,
        SampleRateConverter,
        Connectors,
        PowerDomain;

        /**
         * Uses the raw subtype as the constant's position, so the declaration order must follow
         * the numbering; negative or too-large values give Undefined.
         */
        public static AudioFunctionCategory from(int subType) {
            if(subType>=0 && subType<values().length) {
                return values()[subType];
            } else {
                return Undefined;
            }
        }
    }

    @Deprecated
    public enum AudioInterfaceProtocol {
        Version_1_00,
        Reserved,
        Version_2_00,
        Version_3_00;

        /**
         * Out-of-range protocol numbers map to Reserved, the same constant that position 1
         * returns, rather than to a separate unknown constant.
         */
        public static AudioInterfaceProtocol from(int protocol) {
            if (protocol >= 0 && protocol < values().length) {
                return values()[protocol];
            } else {
                return Reserved;
            }
        }
    }

    @Deprecated
    public enum AudioTerminalType {
        Undefined(0x100),
        USBStreaming(0x101),
        USBVendorSpecific(0x1ff),
        InputUndefined(0x200),
        Microphone(0x201),
        DesktopMicrophone(0x202),
        PersonalMicrophone(0x203),
        MicrophoneArray(0x205),
        ProcessingMicrophoneArray(0x206),
        OutputUndefined(0x300),
        Speaker(0x301),
        Headphones(0x302),
        DesktopSpeaker(0x304),
        RoomSpeaker(0x305),
        CommunicationSpeaker(0x306),
        LowFrequencyEffectsSpeaker(0x307),
        BiDirectionalUndefined(0x400),
        Handset(0x401),
        Headset(0x402),
        SpeakerphoneNoEchoReduction(0x403),
        EchoSuppressingSpeakerphone(0x404),
        EchoCancelingSpeakerphone(0x405),
        TelephonyUndefined(0x500),
        PhoneLine(0x501),
        Telephone(0x502),
        DownLinePhone(0x503),
        ExternalUndefined(0x600),
        AnalogConnector(0x601),
        DigitalAudioInterface(0x602),
        LineConnector(0x603),
        LegacyAudioConnector(0x604),
        SPDIFInterface(0x605),
        DA1394Stream(0x606),
        DV1394StreamSoundtrack(0x607),
        ADATLightpipe(0x608),
        TDIF(0x609),
        MADI(0x60a),
        EmbeddedUndefined(0x700),
        LevelCalibrationNoiseSource(0x701),
        EqualizationNoise(0x702),
        CDPlayer(0x703),
        DAT(0x704),
        DCC(0x705),
        CompressedAudioPlayer(0x706),
        AnalogTape(0x707),
        Phonograph(0x708),
        VCRAudio(0x709),
        VideoDiscAudio(0x70a),
        DVDAudio(0x70b),
        TVTunerAudio(0x70c),
        SatelliteReceiverAudio(0x70d),
        CableTunerAudio(0x70e),
        DSSAudio(0x70f),
        RadioReceiver(0x710),
        RadioTransmitter(0x711),
        MultiTrackRecorder(0x712),
        Synthesizer(0x713),
        Piano(0x714),
        Guitar(0x715),
        Drums_Rhythm(0x716),
        OtherMusicalInstrument(0x717);

        public int type() {
            return type;
        }

        /**
         * Uses the same sorted scan as DescriptorType.from. An unlisted code returns the general
         * Undefined (0x100) even when it falls inside a group, so 0x204 stops at MicrophoneArray
         * (0x205) and gives Undefined rather than InputUndefined.
         */
        public static AudioTerminalType from(int type) {
            for(AudioTerminalType t : values()) {
                if(t.type() == type) {
                    return t;
                } else if(t.type() > type) {
                    break;
                }
            }
            return Undefined;
        }

        private final int type;
        AudioTerminalType(int t) {
            type = t;
        }
    }

    @Deprecated
    public enum AudioInterfaceSubclass {
        Undefined,
        AudioControl,
        AudioStreaming,
        MIDIStreaming;

        /**
         * Position lookup: 1 gives AudioControl, 2 AudioStreaming and 3 MIDIStreaming; 0 and every
         * other value give Undefined.
         */
        public static AudioInterfaceSubclass from(int subClass) {
            if(subClass>=0 && subClass<values().length) {
                return values()[subClass];
            } else {
                return Undefined;
            }
        }
    }

    @Deprecated
    public enum AudioStreamingSubType {
        Undefined,
        General,
        FormatType,
        FormatSpecific;

        public static AudioStreamingSubType from(int streamingSubType) {
            if(streamingSubType>=0 && streamingSubType<values().length) {
                return values()[streamingSubType];
            } else {
                return Undefined;
            }
        }
    }

    @Deprecated
    public enum AudioFormatType {
        Undefined, FormatTypeI, FormatTypeII, FormatTypeIII;

        /**
         * Position lookup in which only 1 to 3 name real format types; any value outside 0..3 also
         * gives Undefined.
         */
        public static AudioFormatType from(int formatType) {
            if(formatType >= 0 && formatType < values().length) {
                return values()[formatType];
            } else {
                return Undefined;
            }
        }
    }

    @Deprecated
    public enum AudioFormat {
        Undefined(0x0000),
        // Type I
        PCM(0x0001),
        PCM8(0x0002),
        IEEE_FLOAT(0x0003),
        ALAW(0x0004),
        MULAW(0x0005),
        // Type II
        TYPE_II_UNDEFINED(0x1000),
        MPEG(0x1001),
        AC3(0x1002),
        // Type III
        TYPE_III_UNDEFINED(0x2000),
        IEC1937_AC3(0x2001),
        IEC1937_MPEG1_Layer1(0x2002),
        IEC1937_MPEG2_NOEXT(0x2003),
        IEC1937_MPEG2_EXT(0x2004),
        IEC1937_MPEG2_Layer1_LS(0x2005);

        public int format() {
            return format;
        }

        /**
         * Scans the ascending codes and returns the constant on an exact match. On first passing
         * the value, it falls back by the value's range. 0x0006 stops at TYPE_II_UNDEFINED and,
         * being Type I, returns Undefined. 0x1003 stops at TYPE_III_UNDEFINED and returns
         * TYPE_II_UNDEFINED. A value above the last code, such as 0x2010, ends the loop unmatched
         * and returns Undefined.
         */
        public static AudioFormat from(int format) {
            for (AudioFormat f : values()) {
                if (format == f.format()) {
                    return f;
                } else if (format < f.format()) {
                    switch (getFormatType(format)) {
                        case FormatTypeI: return Undefined;
                        case FormatTypeII: return TYPE_II_UNDEFINED;
                        case FormatTypeIII: return TYPE_III_UNDEFINED;
                        default: return Undefined;
                    }
                }
            }
            return Undefined;
        }

        /**
         * Ranges follow the group codes: below 0x1000 is Type I, 0x1000 to 0x1FFF is Type II and
         * 0x2000 to 0x2FFF is Type III. Negative values and anything from 0x3000 up are Undefined.
         */
        public static AudioFormatType getFormatType(int format) {
            if(format < 0x0000) {
                return AudioFormatType.Undefined;
            } else if(format < TYPE_II_UNDEFINED.format()) {
                return AudioFormatType.FormatTypeI;
            } else if(format < TYPE_III_UNDEFINED.format()) {
                return AudioFormatType.FormatTypeII;
            } else if(format < 0x3000) {
                return AudioFormatType.FormatTypeIII;
            } else {
                return AudioFormatType.Undefined;
            }
        }

        /**
         * A null format gives Undefined instead of failing.
         */
        public static AudioFormatType getFormatType(AudioFormat format) {
            return format==null ? AudioFormatType.Undefined : getFormatType(format.format());
        }

        private final int format;

        AudioFormat(int f) {
            format = f;
        }
    }

    @Deprecated
    public enum AudioEndpointSubType {
        Undefined,
        General;

        /**
         * 0 gives Undefined and 1 gives General; any other value also gives Undefined.
         */
        public static AudioEndpointSubType from(int subType) {
            if(subType>=0 && subType<values().length) {
                return values()[subType];
            } else {
                return Undefined;
            }
        }
    }
}
