package us.dorvobex.sdk.api;

@SuppressWarnings({"WeakerAccess", "SpellCheckingInspection"})
public class APIValue {

    /** Appends a separator when the buffer already holds a flag name */
    private static StringBuffer pad(final StringBuffer sb) {
        if (sb.length() != 0) {
            sb.append("|");
        }
        return sb;
    }

    /**
     * SIP STUN Usage Scenario values
     */
    public enum SIP_STUN_MODE implements EnumMapping {
        /** Never use STUN */
        Never(0),
        /** Always use STUN. */
        Always(1),
        /** Use STUN only if needed for symmetric RTP. */
        Auto(2),
        /** Use ICE, using the allocated STUN server. */
        ICE(3);

        private final int value;

        public int value() {
            return value;
        }

        SIP_STUN_MODE(int value) {
            this.value = value;
        }
    }

    /** SIP Media Multiplexing Usage Scenario values */
    public enum SIP_MEDIA_MULTIPLEXING implements EnumMapping {
        /** No multiplexing, separate RTP/RTCP flows */
        None(0),
        /** Multiplex RTP/RTCP flows */
        RTCP(1),
        /** Multiplex Audio and Video flows */
        Bundle(2);

        private final int value;

        public int value() {
            return value;
        }

        SIP_MEDIA_MULTIPLEXING(int value) {
            this.value = value;
        }
    }

    /** SIP certificate verification level */
    public enum SIP_CERT_VERIFY_LEVEL implements EnumMapping {
        /** No Verification */
        CertVerifyNone(0),
        /** Verify domain/subject name matches certificate */
        CertVerifyDomain(1),
        /** Verify organisation included in certificate */
        CertVerifyOrganisation(2),
        /** Verify extended information */
        CertVerifyExtended(3);

        private final int value;

        public int value() {
            return value;
        }

        SIP_CERT_VERIFY_LEVEL(int value) {
            this.value = value;
        }
    }

    /**
     * SIP video compatibility.
     * <p/>
     * This allows configuration of handling of video in both outgoing SDP offers and incoming SDP answers.
     */
    public enum SIP_VIDEO_COMPATIBILITY implements EnumMapping {
        /** Offer video as configured and accept all */
        AsDefault(0),
        /** Do not offer video, reject if present in answer */
        NoVideo(1),
        /** Offer all types of video, accept all */
        AllVideo(2),
        /** Offer H263 and H261 only */
        NoH264(3);

        private final int value;

        public int value() {
            return value;
        }

        SIP_VIDEO_COMPATIBILITY(int value) {
            this.value = value;
        }
    }

    /**
     * SIP text compatibility.
     * This allows configuration of handling of text in both outgoing SDP offers and answers, and in incoming SDP offers.
     */
    public enum SIP_TEXT_COMPATIBILITY implements EnumMapping {
        /** Offer and accept text as per configuration. */
        AsDefault(0),
        /** Do not offer text, reject if present in answer. */
        NoText(1),
        /** Offer all types of text, accept all */
        AllText(2),
        /** Do not offer T.140 text, reject if present in answer */
        NoT140(3);

        private final int value;

        public int value() {
            return value;
        }

        SIP_TEXT_COMPATIBILITY(int value) {
            this.value = value;
        }
    }

    /** SIP media encryption */
    public enum SIP_MEDIA_ENCRYPTION_TYPE implements EnumMapping {
        /** Default encryption, from configuration */
        AsDefault(0),
        /** Automatic, peer TLS uses SDES, non-TLS none */
        Automatic(1),
        /** None. No encryption */
        None(2),
        /** DTLS Key agreement */
        DTLS(3),
        /** SDES key agreement */
        SDES(4);

        private final int value;

        public int value() {
            return value;
        }

        SIP_MEDIA_ENCRYPTION_TYPE(int value) {
            this.value = value;
        }
    }

    /** SIP Media encryption directive */
    public enum SIP_ENCRYPTION_DIRECTIVE implements EnumMapping {
        /** Default encryption, from configuration */
        AsDefault(0),
        /* Disable encryption */
        Disabled(1),
        /** Prefer to use encryption */
        Preferred(2),
        /** Requires encryption */
        Required(3);

        private final int value;

        public int value() {
            return value;
        }

        SIP_ENCRYPTION_DIRECTIVE(int value) {
            this.value = value;
        }
    }

    /** SIP Signal Transport */
    public enum SIP_SIGNAL_TRANSPORT implements EnumMapping {
        /** Default transport, from configuration */
        AsDefault(0),
        /** Use UDP for signalling */
        UDP(1),
        /** Use TCP for Signalling */
        TCP(2),
        /** Use SIP DNS service lookup to determine transport, UDP >> TCP >> TLS */
        Auto(3),
        /** Use Transport Layer Security */
        SIPOverTLS(4),
        /** Perform SIPS URI negotiation */
        SIPS(5),
        /** Perform SIP over WebSockets (WS). */
        SIPOverWebSocket(6);

        private final int value;

        public int value() {
            return value;
        }

        SIP_SIGNAL_TRANSPORT(int value) {
            this.value = value;
        }
    }

    /**
     * H323 Gatekeeper usage mode
     * <p/>
     * Select how to use a gatekeeper for H.323 call signalling.
     */
    public enum H323_GATEKEEPER_MODE implements EnumMapping {
        /** No Gatekeeper used. */
        None(0),
        /** Use configured gatekeeper. */
        Manual(1),
        /** Use gatekeeper discovered by UDP broadcast. */
        Auto(2);

        private final int value;

        public int value() {
            return value;
        }

        H323_GATEKEEPER_MODE(int value) {
            this.value = value;
        }
    }

    /**
     * Flags type showing which IP Web Proxy modes are supported by the device
     */
    public static class IP_WEBPROXY_SUPPORT {
        public static final int Direct = 1 << IP_WEBPROXY_MODE.Direct.value();
        public static final int System = 1 << IP_WEBPROXY_MODE.System.value();
        public static final int ScriptURL = 1 << IP_WEBPROXY_MODE.ScriptURL.value();
        public static final int Manual = 1 << IP_WEBPROXY_MODE.Manual.value();

        /**
         * Names are emitted in IP_WEBPROXY_MODE declaration order. For example, 5 gives
         * "Direct|ScriptURL" and 0 gives "None". Bits outside the four modes are ignored.
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            for (IP_WEBPROXY_MODE mode : IP_WEBPROXY_MODE.values()) {
                final int flag = 1 << mode.value();
                // Each flag has a single bit, so this is equivalent to a nonzero test.
                if ((value & flag) == flag) {
                    pad(sb).append(mode.name());
                }
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }

        private static StringBuffer pad(final StringBuffer sb) {
            if (sb.length() != 0) {
                sb.append("|");
            }
            return sb;
        }
    }

    /** IP Web proxy usage mode */
    public enum IP_WEBPROXY_MODE implements EnumMapping {
        /** Direct IP call without proxy */
        Direct(0),
        /** Use transparent system proxy */
        System(1),
        /** Discover proxy URL by using script */
        ScriptURL(2),
        /** Use a manually configured proxy */
        Manual(3);

        private final int value;

        public int value() {
            return value;
        }

        IP_WEBPROXY_MODE(int value) {
            this.value = value;
        }

        /**
         * Gets the correct {@link IP_WEBPROXY_MODE} value from SDK mode value
         *
         * @param value the value
         * @return the {@link IP_WEBPROXY_MODE}, or null if not found
         */
        public static IP_WEBPROXY_MODE find(int value) {
            for (IP_WEBPROXY_MODE mode : values()) {
                if (mode.value() == value) {
                    return mode;
                }
            }
            return null;
        }
    }

    public enum IP_PORT_USAGE_STRATEGY implements EnumMapping {
        /** Random UDP port for RTP */
        Random(0),
        /** Incremental UDP port for RTP */
        Incremental(1);

        private final int value;

        public int value() {
            return value;
        }

        IP_PORT_USAGE_STRATEGY(int value) {
            this.value = value;
        }
    }

    public enum IP_PROTOCOL_PREFERENCE implements EnumMapping {
        /** Use only IPv4 */
        IPv4Only(0),
        /** Prefer IPv4, Use IPv6 only if necessary */
        PreferIPv4(1),
        /** Prefer IPv6, Use IPv4 only if necessary */
        PreferIPv6(2),
        /** Use only IPv6 */
        IPv6Only(3);

        private final int value;

        public int value() {
            return value;
        }

        IP_PROTOCOL_PREFERENCE(int value) {
            this.value = value;
        }
    }

    public enum DISPLAY_TV_TYPE implements EnumMapping {
        /** Use PAL signal for TV */
        PAL(0),
        /** Use NTSC signal for TV */
        NTSC(1);

        private final int value;

        public int value() {
            return value;
        }

        DISPLAY_TV_TYPE(int value) {
            this.value = value;
        }
    }

    /** AudioDevice Capabilities Flags */
    public static class AUDIODEVICE_CAPABILITIES {
        public static final int Volume = 1;
        public static final int Status = 2;
        public static final int AutoSwitch = 4;

        /**
         * Bits other than 1, 2 and 4 are ignored. A value with none of those bits gives "None".
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            if ((value & Volume) != 0) {
                pad(sb).append("Volume");
            }
            if ((value & Status) != 0) {
                pad(sb).append("Status");
            }
            if ((value & AutoSwitch) != 0) {
                pad(sb).append("AutoSwitch");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }

        private static StringBuffer pad(StringBuffer sb) {
            if (sb.length() != 0) {
                sb.append("|");
            }
            return sb;
        }
    }

    /** AudioDevice Status values */
    public enum AUDIODEVICE_STATUS implements EnumMapping {
        /** unknown */
        Unknown(0),
        /** enabled and ready */
        Available(1),
        /** disabled */
        Disabled(2),
        /** not present */
        NotPresent(4),
        /** device unplugged */
        Unplugged(8);

        private final int value;

        public int value() {
            return value;
        }

        AUDIODEVICE_STATUS(int value) {
            this.value = value;
        }

        /**
         * The loop stops at the first status whose value exceeds the argument. This relies on the
         * constants being declared in ascending value order. A combination or unlisted number maps
         * to Unknown: for example, 3 passes 0, 1 and 2, then stops at NotPresent(4).
         */
        public static AUDIODEVICE_STATUS find(int value) {
            for (AUDIODEVICE_STATUS status : values()) {
                if (status.value == value) {
                    return status;
                }
                // Moving a constant out of ascending order would make later matches unreachable.
                if (status.value > value) {
                    break;
                }
            }
            return Unknown;
        }
    }

    /** Camera capabilities flags */
    public static class CAMERA_FEATURES {
        public static final int ADJUST_BRIGHTNESS = 1;
        public static final int ADJUST_CONTRAST = 2;
        public static final int ADJUST_HUE = 4;
        public static final int ADJUST_COLOUR = 8;
        public static final int ADJUST_WHITEBALANCE = 16;
        public static final int ADJUST_GAIN = 32;
        public static final int ADJUST_EXPOSURE = 64;
        public static final int ADJUST_ZOOM = 128;
        public static final int ADJUST_TILT = 256;
        public static final int ADJUST_PAN = 512;
        public static final int ADJUST_TORCH = 1024;
        public static final int ADJUST_MASK = 0x0FFF;
        public static final int AUTO_BRIGHTNESS = 4096;
        public static final int AUTO_CONTRAST = 8192;
        public static final int AUTO_HUE = 16384;
        public static final int AUTO_COLOUR = 32768;
        public static final int AUTO_WHITEBALANCE = 65536;
        public static final int AUTO_GAIN = 131072;
        public static final int AUTO_EXPOSURE = 262144;
        public static final int AUTO_ZOOM = 524288;
        public static final int AUTO_TILT = 1048576;
        public static final int AUTO_PAN = 2097152;
        public static final int AUTO_MASK = 0xFFF000;
        public static final int AUTO_SHIFT = 12;
        public static final int FACES_FRONT = 16777216;
        public static final int HAS_ORIENTATION = 33554432;
        public static final int HAS_FLASHER = 67108864;

        /**
         * Renders the adjust and auto bits of each control as one entry. For example, a value of
         * 128 | 524288 (ADJUST_ZOOM | AUTO_ZOOM) gives "Zoom.Auto.Manual", and 128 alone gives
         * "Zoom.Manual". Entries follow CONTROLS declaration order, then Orientation, then
         * Flasher. A value with none of these bits gives "None".
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            for (CONTROLS ctrl : CONTROLS.values()) {
                // The mask is already limited to bits set in value, so the test below holds
                // whenever either the adjust bit or the auto bit of this control is present.
                final int mask = (ctrl.AdjustFlag() | ctrl.AutoFlag()) & value;
                if ((value & mask) != 0) {
                    pad(sb).append(ctrl);
                    // ".Auto" is always appended before ".Manual", whatever order the bits have in
                    // value.
                    if ((ctrl.AutoFlag() & mask) != 0) {
                        sb.append(".Auto");
                    }
                    if ((ctrl.AdjustFlag() & mask) != 0) {
                        sb.append(".Manual");
                    }
                }
            }
            // FACES_FRONT is only read when HAS_ORIENTATION is set. Without HAS_ORIENTATION, a set
            // FACES_FRONT bit produces no output.
            if ((value & HAS_ORIENTATION) != 0) {
                pad(sb).append("Orientation").append((value & FACES_FRONT) == 0 ? ".Back" : ".Front");
            }
            if ((value & HAS_FLASHER) != 0) {
                pad(sb).append("Flasher");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }

        /**
         * Each control is declared with its adjust bit. Its auto bit is derived by shifting that
         * bit left by AUTO_SHIFT, so a new control needs only one constant here.
         */
        private enum CONTROLS {
            Brightness(ADJUST_BRIGHTNESS),
            Contrast(ADJUST_CONTRAST),
            Hue(ADJUST_HUE),
            Colour(ADJUST_COLOUR),
            WhiteBalance(ADJUST_WHITEBALANCE),
            Gain(ADJUST_GAIN),
            Exposure(ADJUST_EXPOSURE),
            Zoom(ADJUST_ZOOM),
            Tilt(ADJUST_TILT),
            Pan(ADJUST_PAN),
            Torch(ADJUST_TORCH);

            public final int flag;

            CONTROLS(int value) {
                this.flag = value;
            }

            public int AdjustFlag() {
                // Keeps only the low 12 bits. A flag above 0x0FFF would give an adjust flag of 0.
                return flag & ADJUST_MASK;
            }

            public int AutoFlag() {
                // For example, Brightness gives 1 << 12 = 4096 (AUTO_BRIGHTNESS) and Pan gives 512
                // << 12 = 2097152 (AUTO_PAN). Torch gives 1024 << 12 = 4194304, which lies inside
                // AUTO_MASK but has no named constant.
                return (flag << AUTO_SHIFT) & AUTO_MASK;
            }
        }
    }

    /**
     * Camera Signal type
     * <p/>
     * This is used to select the particular signal type that the connected
     * camera source is operating. This effects the resolution and frame rate
     * that can be displayed and also the output resolution and rate of any capture.
     */
    public enum CAMERA_TYPE implements EnumMapping {
        /** Use PAL signal. */
        PAL(0),
        /** Use NTSC signal, */
        NTSC(1),
        /** Automatically determine the signal type */
        Auto(2);

        private final int value;

        public int value() {
            return value;
        }

        CAMERA_TYPE(int value) {
            this.value = value;
        }
    }

    public enum CALL_PROTOCOL implements EnumMapping {
        None(0),
        H323(1),
        H320(2),
        H324(3),
        MPEG4(4),
        SIP(5);

        private final int value;

        public int value() {
            return value;
        }

        CALL_PROTOCOL(int value) {
            this.value = value;
        }
    }

    public enum CALL_NETWORK implements EnumMapping {
        IP(0),
        ISDN(1),
        POTS(2);

        private final int value;

        public int value() {
            return value;
        }

        CALL_NETWORK(int value) {
            this.value = value;
        }
    }

    /**
     * Call Facility Options
     * <p/>
     * This details the call support exchanged with the remote end or as negotiated
     * with the user. It may also be queried during a call to determine the negotiated
     * facilities.
     */
    public static class CALL_FACILITIES {
        /** Call can be held */
        public static final int Hold = 1;
        /** Call can be transferred */
        public static final int Transfer = 2;
        /** Call Can transmit text messages */
        public static final int TextMessages = 256;
        /** Call supports T.140 text streaming based on RFC-4103 */
        public static final int T140Text = 512;
        /** Emergency call - restricted transfer */
        public static final int Emergency = 1024;
        /** H450.4 Hold */
        public static final int H450Hold = 65536;
        /**
         * H450.2 Transfer
         * <p/> This will cause the call to initiate a remote transfer with any hold dialogs.
         */
        public static final int H450Transfer = 131072;

        /**
         * Output follows the order of the checks below, not the order in which the caller set the
         * flags. For example, Transfer | Hold gives "Hold|Transfer".
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            if ((value & Hold) != 0) {
                pad(sb).append("Hold");
            }
            if ((value & Transfer) != 0) {
                pad(sb).append("Transfer");
            }
            if ((value & TextMessages) != 0) {
                pad(sb).append("TextMessages");
            }
            if ((value & T140Text) != 0) {
                pad(sb).append("T140Text");
            }
            if ((value & Emergency) != 0) {
                pad(sb).append("Emergency");
            }
            if ((value & H450Hold) != 0) {
                pad(sb).append("H450Hold");
            }
            if ((value & H450Transfer) != 0) {
                pad(sb).append("H450Transfer");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }
    }

    /** Phone Sensors Available Flags Values */
    public static class PHONE_AVAILABLE_SENSORS {
        public static final int LocationSatellite = 1;
        public static final int LocationNetwork = 2;

        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            if ((value & LocationSatellite) != 0) {
                pad(sb).append("Location-Satellite");
            }
            if ((value & LocationNetwork) != 0) {
                pad(sb).append("Location-Network");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }
    }

    public enum PHONE_CALL_FILTER implements EnumMapping {
        /** Allow calls from any source */
        Allow(0),
        /** Direct calls via Gatekeeper or registered Presence only */
        ViaRegistrar(1);

        private final int value;

        public int value() {
            return value;
        }

        PHONE_CALL_FILTER(int value) {
            this.value = value;
        }
    }

    /**
     * Text encoding mode
     * <p/>This is used to determine the type of text stream encoding we use to stream text messages.
     */
    public enum TEXT_MODE implements EnumMapping {
        /** No Text ability. */
        NoText(0),
        /** T140 text streaming based on RFC-4103. */
        T140Text(1);

        private final int value;

        public int value() {
            return value;
        }

        TEXT_MODE(int value) {
            this.value = value;
        }
    }

    /**
     * Generic data mode
     * <p/>
     * Select the data mode to use for data exchanges on a call.
     */
    public enum DATA_MODE implements EnumMapping {
        /** No Data exchange ability */
        NoData(0),
        /** Clear channel data exchange */
        Clear(1),
        /** T.120 data conference */
        T120(2),
        /** H.281 data stream */
        H281(3);

        private final int value;

        public int value() {
            return value;
        }

        DATA_MODE(int value) {
            this.value = value;
        }
    }

    /** Data Start Control values */
    public enum DATA_START implements EnumMapping {
        /** Manual start using the StartData function. */
        Manual(0),
        /** Start data automatically with call. */
        Auto(1);

        private final int value;

        public int value() {
            return value;
        }

        DATA_START(int value) {
            this.value = value;
        }
    }

    public static class VIDEO_OUTPUT {
        public static final int NoDisplay = 0;
        public static final int InternalLCD = 1;
        public static final int ExternalVideoOut = 2;

        /**
         * NoDisplay is 0, so it is never matched as a bit. A value of 0 reaches the "None" result
         * instead.
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            if ((value & InternalLCD) != 0) {
                pad(sb).append("InternalLCD");
            }
            if ((value & ExternalVideoOut) != 0) {
                pad(sb).append("ExternalVideoOut");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }
    }

    /**
     * Phone Conference Type
     * <p/>
     * Configure the conference mixing mode for the phone endpoint.
     */
    public enum PHONE_CONFERENCE_TYPE implements EnumMapping {
        /** Conferencing Off */
        ConferenceOff(0),
        /** Local Host Mixing */
        ConferenceLocalHost(1);

        private final int value;

        public int value() {
            return value;
        }

        PHONE_CONFERENCE_TYPE(int value) {
            this.value = value;
        }
    }

    /** CPU feature flags */
    public static class CPU_FEATURES {
        public static final int CpuFeaturesSIMD_X86_1 = 1;
        public static final int CpuFeaturesSIMD_X86_2 = 2;
        public static final int CpuFeaturesSIMD_X86_3 = 4;
        public static final int CpuFeaturesSIMD_X86_3_S = 8;
        public static final int CpuFeaturesSIMD_X86_4_1 = 16;
        public static final int CpuFeaturesSIMD_X86_4_2 = 32;
        public static final int CpuFeaturesSIMD_X86_AES = 64;
        public static final int CpuFeaturesSIMD_X86_AVX = 128;
        public static final int CpuFeaturesSIMD_X86_FMA = 256;
        public static final int CpuFeaturesSIMD_X86_AVX2 = 512;
        public static final int CpuFeaturesSIMD_ARM_VFP_3 = 65536;
        public static final int CpuFeaturesSIMD_ARM_NEON = 131072;
        public static final int CpuFeaturesSIMD_ARM64_FP = 2097152;
        public static final int CpuFeaturesSIMD_ARM64_ASIMD = 1048576;

        /**
         * ARM64_FP is checked before ARM64_ASIMD even though it is the higher bit, so the output
         * order here does not follow bit order.
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            if ((value & CpuFeaturesSIMD_X86_1) != 0) {
                pad(sb).append("SIMD_X86_1");
            }
            if ((value & CpuFeaturesSIMD_X86_2) != 0) {
                pad(sb).append("SIMD_X86_2");
            }
            if ((value & CpuFeaturesSIMD_X86_3) != 0) {
                pad(sb).append("SIMD_X86_3");
            }
            if ((value & CpuFeaturesSIMD_X86_3_S) != 0) {
                pad(sb).append("SIMD_X86_3_S");
            }
            if ((value & CpuFeaturesSIMD_X86_4_1) != 0) {
                pad(sb).append("SIMD_X86_4_1");
            }
            if ((value & CpuFeaturesSIMD_X86_4_2) != 0) {
                pad(sb).append("SIMD_X86_4_2");
            }
            if ((value & CpuFeaturesSIMD_X86_AES) != 0) {
                pad(sb).append("SIMD_X86_AES");
            }
            if ((value & CpuFeaturesSIMD_X86_AVX) != 0) {
                pad(sb).append("SIMD_X86_AVX");
            }
            if ((value & CpuFeaturesSIMD_X86_FMA) != 0) {
                pad(sb).append("SIMD_X86_FMA");
            }
            if ((value & CpuFeaturesSIMD_X86_AVX2) != 0) {
                pad(sb).append("SIMD_X86_AVX2");
            }
            if ((value & CpuFeaturesSIMD_ARM_VFP_3) != 0) {
                pad(sb).append("SIMD_ARM_VFP_3");
            }
            if ((value & CpuFeaturesSIMD_ARM_NEON) != 0) {
                pad(sb).append("SIMD_ARM_NEON");
            }
            if ((value & CpuFeaturesSIMD_ARM64_FP) != 0) {
                pad(sb).append("SIMD_ARM64_FP");
            }
            if ((value & CpuFeaturesSIMD_ARM64_ASIMD) != 0) {
                pad(sb).append("SIMD_ARM64_ASIMD");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }
    }

    /** Video background modes */
    public enum VIDEO_VIRTUAL_BACKGROUND_METHOD implements EnumMapping {
        /** Normal video, no processing */
        Off(0),
        /** Replace anything Green with background */
        GreenScreen(1),
        /** Use motion/depth to determine background */
        On(2);

        private final int value;

        public int value() {
            return value;
        }

        VIDEO_VIRTUAL_BACKGROUND_METHOD(int value) {
            this.value = value;
        }
    }

    /** Encoded video orientation mode */
    public enum VIDEO_ENCODER_ORIENTATION_MODE implements EnumMapping {
        /** Keep landscape */
        OrientLandscape(0),
        /** Always portrait */
        OrientPortrait(1),
        /** Use Device orientation for video */
        OrientAutomatic(2);

        private final int value;

        public int value() {
            return value;
        }

        VIDEO_ENCODER_ORIENTATION_MODE(int value) {
            this.value = value;
        }
    }

    public enum VIDEO_HD_ASPECT_RATIO implements EnumMapping {
        /** 16:9 Aspect ratio */
        HDAspect_16_9(0),
        /** 4:3 Aspect ratio */
        HDAspect_4_3(1);

        private final int value;

        public int value() {
            return value;
        }

        VIDEO_HD_ASPECT_RATIO(int value) {
            this.value = value;
        }
    }

    /** Video Filter Control values */
    public enum VIDEO_FILTER_ENABLE implements EnumMapping {
        /** Selected filter disabled */
        FilterOff(0),
        /** Enable filter if required */
        FilterAuto(1),
        /** Force filter to be active */
        FilterOn(2);

        private final int value;

        public int value() {
            return value;
        }

        VIDEO_FILTER_ENABLE(int value) {
            this.value = value;
        }
    }

    /** Video Filter Mode Capabilities */
    public static class VIDEO_FILTER_CAPABILITIES {
        public static final int SpatialUnsharp = 1;
        public static final int SpatialBilateral = 16;
        public static final int VirtualBackground = 256;
        public static final int VirtualBackgroundGreen = 512;
        public static final int VirtualBackgroundBlur = 1024;
        public static final int VirtualBackgroundImage = 2048;
        public static final int VirtualBackgroundColour = 4096;
        public static final int TemporalSelective = 65536;
        public static final int TemporalAveraging = 131072;

        /**
         * Each capability is rendered as a group name and variant joined by a dot, for example 512
         * | 65536 gives "VirtualBackground.Green|Temporal.Selective".
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            if ((value & SpatialUnsharp) != 0) {
                pad(sb).append("Spatial.Unsharp");
            }
            if ((value & SpatialBilateral) != 0) {
                pad(sb).append("Spatial.Bilateral");
            }
            if ((value & VirtualBackground) != 0) {
                pad(sb).append("VirtualBackground.On");
            }
            if ((value & VirtualBackgroundGreen) != 0) {
                pad(sb).append("VirtualBackground.Green");
            }
            if ((value & VirtualBackgroundBlur) != 0) {
                pad(sb).append("VirtualBackground.Blur");
            }
            if ((value & VirtualBackgroundImage) != 0) {
                pad(sb).append("VirtualBackground.Image");
            }
            if ((value & VirtualBackgroundColour) != 0) {
                pad(sb).append("VirtualBackground.Colour");
            }
            if ((value & TemporalSelective) != 0) {
                pad(sb).append("Temporal.Selective");
            }
            if ((value & TemporalAveraging) != 0) {
                pad(sb).append("Temporal.Averaging");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }
    }

    /** Video Hardware acceleration mode */
    public static class VIDEO_HARDWARE_CODEC {
        public static final int None = 0;
        public static final int Software = 1;
        public static final int IntelQSV = 2;
        public static final int AMDOpenVideo = 4;
        public static final int AMDMediaSDK = 8;
        public static final int NVIDIACuda = 16;
        public static final int NVIDIACudaNVEnc = 32;
        public static final int AppleVTF = 64;
        public static final int AndroidOpenMAXAL = 128;
        public static final int AndroidMediaCodec = 256;

        /**
         * None is 0 and is reported through the empty-buffer result. Unlisted bits are ignored.
         */
        public static String toString(final int value) {
            final StringBuffer sb = new StringBuffer();
            if ((value & Software) != 0) {
                pad(sb).append("Software");
            }
            if ((value & IntelQSV) != 0) {
                pad(sb).append("IntelQSV");
            }
            if ((value & AMDOpenVideo) != 0) {
                pad(sb).append("AMDOpenVideo");
            }
            if ((value & AMDMediaSDK) != 0) {
                pad(sb).append("AMDMediaSDK");
            }
            if ((value & NVIDIACuda) != 0) {
                pad(sb).append("NVIDIACuda");
            }
            if ((value & NVIDIACudaNVEnc) != 0) {
                pad(sb).append("NVIDIACudaNVEnc");
            }
            if ((value & AppleVTF) != 0) {
                pad(sb).append("AppleVTF");
            }
            if ((value & AndroidOpenMAXAL) != 0) {
                pad(sb).append("AndroidOpenMAXAL");
            }
            if ((value & AndroidMediaCodec) != 0) {
                pad(sb).append("AndroidMediaCodec");
            }
            return sb.length() == 0 ? "None" : sb.toString();
        }

    }

    public enum VIDEO_DECODER_DIAGNOSTIC_OVERLAY implements EnumMapping {
        /** No diagnostic outputs */
        OverlayOff(0),
        /** Show the *MB_COdingType* values. */
        OverlayMBCodingType(1),
        /** Show the direction of MB motion vectors */
        OverlayMBMotionVector(2),
        /** Highlight Quantisation of MBs */
        OverlayMBQuantisation(4);

        private final int value;

        public int value() {
            return value;
        }

        VIDEO_DECODER_DIAGNOSTIC_OVERLAY(int value) {
            this.value = value;
        }
    }

    /**
     * Video Resolution values.
     * <p/>
     * Aspect ratios are rendered to the maximum size permitted such that
     * any encoded resolution is always the full size of the source image.
     * Any unused regions of the output are painted black.
     */
    public enum VIDEO_RESOLUTION implements EnumMapping {
        /** Stream is disabled */
        OFF(0, 0, 0),
        /** 128x96 - SubQuarter Common Intermediate Format */
        SQCIF(10, 128, 96),
        /** 160x120 - SubQuarter VGA */
        SQVGA(20, 160, 120),
        /** 176x144 - Quarter Common Intermediate Format */
        QCIF(30, 176, 144),
        /** 320x240 - Quarter VGA */
        QVGA(40, 320, 240),
        /** 352x288 - Common Intermediate Format */
        CIF(50, 352, 288),
        /** 624x352 */
        SD352P(53, 624, 352),
        /** 640x480 - Video Graphics Array */
        VGA(60, 640, 480),
        /** 704x576 - 4 times Common Intermediate Format */
        FOURCIF(70, 704, 576),
        /** 848x480 - HD480P 16:9 aspect ratio */
        HD480P(71, 848, 480),
        /** 960x544 - HD544P */
        HD544P(80, 960, 544),
        /** 1280x720 - HD 16:9 = HD720P */
        HD720P(90, 1280, 720),
        /** 1920x1080 - HD 16:9 = HD1080P */
        HD1080P(100, 1920, 1080),
        /** Automatic resolution based on available bandwidth */
        Auto(1000, 0, 0);

        /**
         * The codes have gaps, such as 53 for SD352P and 71 for HD480P. This lets a resolution be
         * inserted between neighbours without renumbering the others.
         */
        private final int value;
        private final int width;
        private final int height;

        public int value() {
            return value;
        }

        public int width() {
            return width;
        }

        public int height() {
            return height;
        }

        /**
         * OFF and Auto carry a width and height of 0x0. Code that computes sizes from width() or
         * height() has to treat those two constants separately.
         */
        VIDEO_RESOLUTION(int value, int width, int height) {
            this.value = value;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Video Encoding Mode type.
     * <p/>
     * Determines which video encoding standard will be used for a new configured video stream.
     */
    public enum VIDEO_MODE implements EnumMapping {
        /** Video Stream is disabled. */
        Off(0),
        /** Configure a new or existing video stream to use H.263. */
        H263(2),
        /** Configure a new or existing video stream to use H.264 */
        H264(3),
        /** Select H.265 video encoding, High Efficiency Video Codec (HEVC) */
        H265(4);

        private final int value;

        public int value() {
            return value;
        }

        VIDEO_MODE(int value) {
            this.value = value;
        }
    }

    // Auto is still value 0, so a 0 received from the SDK continues to map to a constant.
    public enum AUDIO_AEC_ENABLE implements EnumMapping {
        /** Acoustic Echo Cancellation selected from application and call */
        @Deprecated Auto(0),
        /** Disable Echo Cancellation */
        Off(1),
        /** Enable Echo cancellation */
        On(2);

        private final int value;

        public int value() {
            return value;
        }

        AUDIO_AEC_ENABLE(int value) {
            this.value = value;
        }
    }

    /** Audio Encoding Mode */
    public enum AUDIO_MODE implements EnumMapping {
        /**
         * No Audio Encoding selected.
         * <p/>
         * This disables the audio stream. If you want to enable an inbound or outbound only audio stream,
         * then this must be set to a valid audio codec to select the encoded audio rate.
         */
        NoAudio(0),
        /** G.729 audio encoding algorithm with low band-width usage. (8 Kbps) */
        G729(3),
        /** G.728 audio encoding algorithm with high band-width usage. (16 Kbps) */
        G728(4),
        /** G.722 Audio encoding algorithm with low band-width usage. (16kHz) (48 or 56 or 64 Kbps) */
        G722(9),
        /** G.711 audio encoding algorithm with high band-width usage. (8kHz) (64 Kbps) */
        G711(11),
        /** iLBC audio encoding algorithm with low band-width usage. (15.2kbps / 13.3kbps) */
        ILBC(12),
        /** GSM audio encoding algorithm with low band-width usage. (13kbps) */
        GSM(13);

        private final int value;

        public int value() {
            return value;
        }

        AUDIO_MODE(int value) {
            this.value = value;
        }
    }

    // Every enum here gets name() from java.lang.Enum, so implementing this only needs value().
    // value() is the number exchanged with the SDK, while name() is the Java constant name used in
    // the toString helpers.
    public interface EnumMapping {
        String name();

        int value();
    }

}
