package us.dorvobex.sdk.service;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.util.Text;

/** This class provides methods that get a listing of supported codecs on a device.
 * <p/>
 * Codecs are enumerated through <code>MediaCodecList</code> by mime type, and the profile/level
 * supported by each provider is looked up through <code>CodecProviders</code>.</p>
 */
public class CodecManager implements ServiceAPI {
    public static final int tTrace;
    static { tTrace = Debug.registerTraceModule("SDK-CodecManager"); }

    /** Loads the required native libraries.
     */
    private static final LibraryLoader sJNILoader;
    static { sJNILoader = new LibraryLoader(new String[]{"Xyclops", "DSPCommon"}).loadAllLibraries(); }

    /** Used to count active references, to know when a (de)initialise() pair must be done.
     */
    private static int sReferenceCount;
    static { sReferenceCount = 0; }

    /** Holds the cached encoder and decoder lists for one mime type.
     */
    private static class CodecInfoStore {
        CodecInfo[] mEncoders;
        CodecInfo[] mDecoders;

        CodecInfoStore(CodecInfo[] encoders, CodecInfo[] decoders) {
            this.mEncoders = encoders;
            this.mDecoders = decoders;
        }
    }

    /** A map that caches listSupportedCodecsFor() results.
     * <p/>
     * Enumerating MediaCodec instances is not cheap, so the results are stored against mime types.</p>
     */
    private final Map<String, CodecInfoStore> mCodecInfoCache;

    /** Set once this instance has given up its reference.
     */
    private boolean mReleased;

    /** This basic class stores information about a codec.
     * <p/>
     * A class is used here, as a number of details are involved.
     */
    static class CodecInfo implements Comparable<CodecInfo> {
        final String mMimeType;
        final String mProvider;
        final int mColorFormat;
        final int mMaxProfileLevel;
        final int mConcurrency;
        final int mFlags;

        public static final int CODECFLAG_ENCODER        = 0x40000000;
        public static final int CODECFLAG_ACCELERATED    = 0x00000001;
        public static final int CODECFLAG_LOW_LATENCY    = 0x00000002;
        public static final int CODECFLAG_CODEC_2_0      = 0x00000004;
        public static final int CODECFLAG_OPEN_MAX       = 0x00000008;
        public static final int CODECFLAG_ADAPTIVE       = 0x00000040;
        public static final int CODECFLAG_PARTIAL_FRAMES = 0x00000010;
        public static final int CODECFLAG_MULTIPLE_FRAMES= 0x00000020;

        CodecInfo(String mime, String provider, int colour, int profileLevel, int concurrency, int flags) {
            this.mMimeType = mime;
            this.mProvider = provider;
            this.mColorFormat = colour;
            this.mMaxProfileLevel = profileLevel;
            this.mConcurrency = concurrency;
            this.mFlags = flags;
        }

        /** Ensure that all software codecs are listed as last priority...
         */
        private static final int[] PRIORITY_OREDER = {
                CODECFLAG_ENCODER,
                CODECFLAG_ACCELERATED,
                CODECFLAG_CODEC_2_0,
                CODECFLAG_LOW_LATENCY,
                CODECFLAG_OPEN_MAX,
                CODECFLAG_ADAPTIVE,
                CODECFLAG_PARTIAL_FRAMES,
                CODECFLAG_MULTIPLE_FRAMES,
        };

        @Override
        public int compareTo(CodecInfo cmp) {
            // A null argument sorts after this instance.
            if (
                    cmp == null) return -1;
            int result;
            // Ordering is reversed relative to natural string order: comparing cmp against this
            // sorts mime types in descending order, case-insensitively, so all entries for one
            // mime type stay together.
            if ((result = cmp.mMimeType.compareToIgnoreCase(mMimeType)) != 0) return result;
            for (int flag : PRIORITY_OREDER) {
                // Each flag difference is positive when cmp has the flag and this does not, which
                // moves this after cmp; a codec holding an earlier flag in PRIORITY_OREDER
                // therefore sorts first. With CODECFLAG_ENCODER at 0x40000000 the difference stays
                // within int range, as every flag is a single bit below the sign bit.
                if ((result = (cmp.mFlags & flag) - (mFlags & flag)) != 0) return result;
            }
            // Final tie-break is the provider name in descending order, ignoring case, so codecs
            // with identical flags still sort deterministically.
            return cmp.mProvider.compareToIgnoreCase(mProvider);
        }

        @Override
        public String toString() {
            StringBuilder sbFormat = new StringBuilder();

            if ((mFlags & CODECFLAG_ENCODER) != 0) sbFormat.append("Encoder(");
            else sbFormat.append("Decoder(");
            sbFormat.append("'").append(mMimeType).append("')");
            sbFormat.append(" provided by: '").append(mProvider).append("', using ");
            sbFormat.append(CodecConstants.toColorFormatName(mColorFormat));
            sbFormat.append(" for ").append(Text.interpretItem(mMaxProfileLevel, CodecConstants.class, "PROFILE_LEVEL_"));
            sbFormat.append(", Flags = {").append(Text.interpretFlags(mFlags, CodecInfo.class, "CODECFLAG_")).append("}");
            return sbFormat.toString();
        }
    }

    /** Constructor exists to use the Services model, and issue once-off, shared operations.
     * <p/>
     * <i>JNIInitialiseDSP()</i> needs to be balanced with <i>JNIDeinitialiseDSP</i> with an API that depends on it.
     * A ref count is used to achieve this, as multiple consumers might exist.
     *
     * @throws APIException on error
     */
    public CodecManager() throws APIException {
        synchronized (CodecManager.class) {
            // The first reference initialises the DSP library.
            if (sJNILoader.areAllLibrariesLoaded() && sReferenceCount == 0) {
                Debug.trace(tTrace, Debug.Level.ACTION, "JNIInitialiseDSP()");
                try {
                    int result = JNIInitialiseDSP(0);
                    Debug.trace(tTrace, Debug.Level.ALWAYS, "CodecManager(): JNIInitialiseDSP() = " + result);
                } catch (UnsatisfiedLinkError e) {
                    Debug.trace(tTrace, Debug.Level.ERROR, "JNIInitialiseDSP() missing: " + e);
                    // Marking the library lets later areAllLibrariesLoaded() checks report false,
                    // so neither construction nor release calls into the missing native code
                    // again.
                    sJNILoader.markLibraryAsUnsatisfiedLink("DSPCommon");
                    // The reference count is not incremented when this throws, so a failed
                    // construction needs no matching release().
                    throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
                }
                CodecProviders.printAvailableCodecs();

                // Cache codec lists for all known mime types.
                mCodecInfoCache = new HashMap<>();
                for (String mime : CodecConstants.CODEC_MIME_LIST) {
                    mCodecInfoCache.put(mime, new CodecInfoStore(
                            listSupportedCodecsFor(mime, true),
                            listSupportedCodecsFor(mime, false)
                    ));
                }
            } else {
                mCodecInfoCache = new HashMap<>();
                for (String mime : CodecConstants.CODEC_MIME_LIST) {
                    mCodecInfoCache.put(mime, new CodecInfoStore(
                            listSupportedCodecsFor(mime, true),
                            listSupportedCodecsFor(mime, false)
                    ));
                }
            }
            // bump ref-count
            ++sReferenceCount;
        }
    }

    /** Release any resources used by JNI libraries.
     * <p/>
     * The last released reference deinitialises the DSP library and clears the codec cache.
     */
    @Override
    public final void release() {
        synchronized (CodecManager.class) {
            // The guard lets each instance give up its reference only once, for example when
            // release() is called explicitly and again from finalize().
            if (!mReleased && sReferenceCount > 0) {
                mReleased = true;
                --sReferenceCount;
                // DSP deinitialisation happens only when the last reference is released, mirroring
                // the constructor's condition.
                if (sJNILoader.areAllLibrariesLoaded() && sReferenceCount == 0) {
                    Debug.trace(tTrace, Debug.Level.ACTION, "DeInitialise()");
                    int result = JNIDeinitialiseDSP();
                    if (result != 0) Debug.trace(tTrace, Debug.Level.WARN, "DeInitialise() failed: " + result);

                    // Only this instance's cache is cleared; other instances keep their own maps.
                    mCodecInfoCache.clear();
                }
            }
        }
    }


    /** Checks whether a string looks like a mime type.
     * @param mime Type string to check.
     * @return <i>true</i> if a slash was detected, with text before and after it.
     */
    private boolean isMimeType(String mime) {
        boolean result = false;

        if (mime != null && !mime.isEmpty()) {
            int slash = mime.indexOf('/');
            // Requires at least one character before and after the slash, so "/x", "x/" and
            // "video" are all rejected.
            if (slash > 0 && slash < mime.length() - 1) {
                result = true;
            }
        }
        return result;
    }


    /** Check whether a codec for the given <i>mime</i> type, or with the given provider name, is listed.
     *
     * @param mime mime type or provider name of the codec to check
     * @return <i>true</i> if a matching codec with a known profile-level exists, <i>false</i> otherwise.
     */
    @Deprecated
    public final boolean isCodecSupported(String mime, boolean isEncoder) {
        String direction = (isEncoder ? "Encoder" : "Decoder");
        Debug.trace(tTrace, Debug.Level.ACTION, "isCodecSupported('" + mime + "', " + direction + ")");
        boolean result = false;

        if (isMimeType(mime)) {
            CodecInfo[] infos = listSupportedCodecsFor(mime, isEncoder);
            for (CodecInfo info : infos) {
                // A listed codec with a zero profile-level, as audio codecs always have, does not
                // count as supported here.
                if (info.mMaxProfileLevel != 0) {
                    result = true;
                    break;
                }
            }
        } else {
            // Input that is not a mime type is treated as a provider name and looked up only in
            // the cached lists.
            result = (findCodecInfoForProvider(mime, isEncoder) != null);
        }
        return result;
    }


    /** Fetches the max-profile-level value that <i>mime</i> will encode to/decode from.
     * <p/>
     * NOTE, will return <i>0</i> if <i>mime</i> is not supported.</p>
     *
     * @param mime codec name to check
     * @return <i>0</i> if <i>mime</i> is not supported, otherwise its max profile-level
     */
    @Deprecated
    public final int getCodecMaxProfileLevel(String mime, boolean isEncoder) {
        String type = (isEncoder ? "Encoder" : "Decoder");
        Debug.trace(tTrace, Debug.Level.ACTION, "getCodecMaxProfileLevel('" + mime + "', " + type + ")");
        CodecInfo info = null;

        if (isMimeType(mime)) {
            CodecInfo[] infos = listSupportedCodecsFor(mime, isEncoder);
            // The first sorted entry is used even if its profile-level is 0, which then comes back
            // as 0.
            if (infos.length > 0) info = infos[0];
        } else {
            info = findCodecInfoForProvider(mime, isEncoder);
        }
        Debug.trace(tTrace, (info == null) ? Debug.Level.ERROR : Debug.Level.RESULT, "getCodecMaxProfileLevel('" + mime + "', " + type + ") = " + (info == null ? "" : Text.interpretItem(info.mMaxProfileLevel, CodecConstants.class, "PROFILE_LEVEL_")));
        return (info != null) ? info.mMaxProfileLevel: 0;
    }


    /** Gets the preferred provider to use for a <i>mime</i> codec...
     *
     * @param mime codec name to check
     * @return <i>null</i> or provider name
     */
    @Deprecated
    public final String getProviderNameFor(String mime, boolean isEncoder) {
        String type = (isEncoder ? "Encoder" : "Decoder");
        Debug.trace(tTrace, Debug.Level.ACTION, "getProviderNameFor('" + mime + "', " + type + ")");
        CodecInfo info = null;

        if (isMimeType(mime)) {
            CodecInfo[] infos = listSupportedCodecsFor(mime, isEncoder);
            for (CodecInfo iter : infos) {
                if (iter.mMaxProfileLevel != 0) {
                    info = iter;
                    break;
                }
            }
        } else {
            // Provider names are not resolved here, so non-mime input always yields null.
            info = null;
        }
        Debug.trace(tTrace, (info == null) ? Debug.Level.ERROR : Debug.Level.RESULT, "getProviderNameFor('" + mime + "', " + type + ") = '" + (info == null ? "" : info.mProvider) + "'");
        return (info != null) ? info.mProvider: null;
    }


    /** Construct a bit-field of flags from a <i>MediaCodec</i> codec-info analysis...
     * @param isEncoder
     * @param info
     * @param caps
     * @return bit-field of descriptive flags
     */
    private static int buildCodecFlags(boolean isEncoder, MediaCodecInfo info, MediaCodecInfo.CodecCapabilities caps) {
        int result = isEncoder ? CodecInfo.CODECFLAG_ENCODER: 0;

        // API-29 reports hardware acceleration directly, older versions use a provider name lookup.
        boolean accelerated = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ?
                info.isHardwareAccelerated():
                ( ( (result & CodecInfo.CODECFLAG_ACCELERATED) == 0 ) &&
                        CodecProviders.isHardwareAcceleratedCodec(info.getName() ) );

        if (accelerated) result |= CodecInfo.CODECFLAG_ACCELERATED;
        if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)) {
            result |= CodecInfo.CODECFLAG_LOW_LATENCY;
        }
        // Lower-casing with Locale.ROOT keeps the prefix test independent of the device locale.
        if (info.getName().toLowerCase(Locale.ROOT).startsWith("c2.")) {
            result |= CodecInfo.CODECFLAG_CODEC_2_0;
        }
        if (info.getName().toLowerCase(Locale.ROOT).startsWith("omx.")) {
            result |= CodecInfo.CODECFLAG_OPEN_MAX;
        }
        if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_PartialFrame)) {
            result |= CodecInfo.CODECFLAG_PARTIAL_FRAMES;
        }
        if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_MultipleFrames)) {
            result |= CodecInfo.CODECFLAG_MULTIPLE_FRAMES;
        }
        if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback)) {
            result |= CodecInfo.CODECFLAG_ADAPTIVE;
        }
        return result;
    }


    /** This method scans the available codecs, returning those that encode or decode <i>mime</i>, sorted by preference.
     * <p/>
     * Cached results are returned when present.
     * <b>Note</b>, for video codecs colorFormat is the first supported colour format the codec offers.</p>
     *
     * @param mime MimeType of the codec to obtain.
     * @param isEncoder <b>true</b> to obtain an encoder, <b>false</b> otherwise.
     * @return an empty array if <i>mime</i> is not supported, or a list of codecs capable...
     */
    public CodecInfo[] listSupportedCodecsFor(String mime, boolean isEncoder) {
        // A null mime throws here, before isMimeType is reached.
        boolean isVideo = mime.startsWith("video/");

        CodecInfo[] results = null;
        // A cache hit returns the stored array itself, not a copy, so callers must not modify it.
        CodecInfoStore cStore = mCodecInfoCache.get(mime);

        if (cStore != null) {
            results = isEncoder ? cStore.mEncoders: cStore.mDecoders;
        }
        // A null result also covers the constructor's first fill, when the cache is still empty
        // and each mime type is enumerated afresh.
        if (results != null) return results;

        List<CodecInfo> codecs = new Vector<>();

        if (isMimeType(mime)) {
            for (int i = 0, count = MediaCodecList.getCodecCount(); i < count; ++i) {
                MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
                // Skips codecs whose direction differs from the one requested; XOR is true exactly
                // when one is an encoder and the other is not.
                if (isEncoder ^ info.isEncoder()) continue;

                if (hasValue(info.getSupportedTypes(), mime)) {
                    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(mime);
                    if (capabilities != null) {
                        int colourFormat = 0;

                        if (isVideo) {
                            int[] colourList = capabilities.colorFormats;
                            // The first entry of the SDK's supported list that the codec also
                            // offers wins, so the order of SUPPORTED_COLOURFORMAT_LIST sets the
                            // colour preference. A result of 0 means no overlap, and the codec is
                            // dropped.
                            colourFormat = chooseColourFormat(isEncoder ? EncodeAPI.SUPPORTED_COLOURFORMAT_LIST: DecodeAPI.SUPPORTED_COLOURFORMAT_LIST, colourList);
                            if (colourFormat == 0) {
                                continue;
                            }
                        }

                        int flags = buildCodecFlags(isEncoder, info, capabilities);
                        // Before API 23 the instance limit cannot be queried, so a single instance
                        // is assumed.
                        int concurrency = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? capabilities.getMaxSupportedInstances(): 1;

                        if (isVideo) {
                            int profile = CodecProviders.getProfileLevelFor(info.getName(), mime, isEncoder);
                            // Video codecs with no known profile-level are left out entirely, so
                            // every listed video codec has a non-zero mMaxProfileLevel.
                            if (profile == 0) continue;

                            codecs.add(new CodecInfo (
                                    mime, info.getName(), colourFormat, profile, concurrency, flags));
                        } else {
                            // Non-video types carry no profile-level.
                            codecs.add(new CodecInfo (
                                    mime, info.getName(), colourFormat, 0, concurrency, flags));
                        }
                    }
                }
            }
        }
        // Sorting puts the preferred codec first, which getCodecMaxProfileLevel relies on when it
        // takes infos[0].
        Collections.sort(codecs);
        for (CodecInfo info: codecs) Debug.trace(tTrace, Debug.Level.INFO, info.toString());

        return codecs.toArray(new CodecInfo[0]);
    }


    /** Find the best Encoder or Decoder for <i>mime</i>...
     * <p/>
     * The first listed codec with a known profile-level is returned.</p>
     *
     * @param mime Type of codec to find
     * @param isEncoder Type of codec to find
     * @return <b>null</b> if <i>mime</i> is not supported
     */
    @Deprecated
    public final CodecInfo getCodecInfoFor(String mime, boolean isEncoder) {
        String type = (isEncoder ? "Encoder": "Decoder" );
        CodecInfo[] infos = listSupportedCodecsFor(mime, isEncoder);
        for (CodecInfo info: infos) {
            if (info.mMaxProfileLevel != 0) return info;
        }
        Debug.trace(tTrace, Debug.Level.WARN, type + "(" + mime + ") could not be matched");
        return null;
    }


    /** Find a cached CodecInfo reference that matches <i>provider</i> name, which may be named differently to
     * the MIME type it supports, like OMX.MTK.VIDEO.DECODER.HEVC, which is listed under "video/hevc".
     * <p/>
     * The provider name need not be unique, several MIME types might list the same named codec;
     * the first match is returned.</p>
     * @param provider Name of provider to look up CodecInfo for.
     * @param isEncoder whether to search the encoder <b>true</b>, or decoder list <b>false</b>.
     * @return <b>null</b> if no matching provider was found, otherwise codec info structure.
     */
    final CodecInfo findCodecInfoForProvider(String provider, boolean isEncoder) {
        // Only the cache is searched, which every instance fills when it is created. HashMap
        // iteration order is unspecified, so which entry wins among duplicate names is not fixed.
        for (Map.Entry<String, CodecInfoStore> map: mCodecInfoCache.entrySet()) {
            CodecInfoStore cStore = map.getValue();
            CodecInfo[] cInfo = isEncoder ? cStore.mEncoders: cStore.mDecoders;
            for (CodecInfo info: cInfo) {
                if (info.mProvider.equalsIgnoreCase(provider)) {
                    return info;
                }
            }
        }
        return null;
    }


    /** This method checks if the (non-<i>null</i>) <i>needle</i> exists in <i>haystack</i>, ignoring case.
     */
    private static boolean hasValue(String[] haystack, String needle) {
        boolean result = false;

        if (haystack != null) {
            for (String straw: haystack) {
                // A null entry in haystack would throw here; needle must be non-null.
                if (straw.equalsIgnoreCase(needle)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }


    /** This method looks for any value in <i>options</i> from <i>list</i> and will choose the first match or 0.
     */
    private static int chooseColourFormat(int[] options, int[] list) {
        for (int option: options) {
            for (int entry: list) {
                if (option == entry) return option;
            }
        }
        return 0;
    }


    /** This method constructs an encoder with the given <i>mime</i> type or provider name, or fails.
     *
     * @param mime codec name to construct from.
     * @return <b>null</b> on fail, or a valid Codec API reference.
     */
    final EncodeAPI createEncoder(String mime) {
        Debug.trace(tTrace, Debug.Level.ACTION, "createEncoder('" + mime + "')..");

        if (! isMimeType(mime)) {
            CodecInfo info = findCodecInfoForProvider(mime, true);
            if (info == null) {
                Debug.trace(tTrace, Debug.Level.ERROR, "EncoderCreate('" + mime + "'): Could not find encoder");
                return null;
            }
            try {
                return new EncodeAPI(info);
            } catch (Exception e) {
                Debug.trace(tTrace, Debug.Level.ERROR, "EncoderCreate('" + mime + "'): " + e);
                e.printStackTrace();
                return null;
            }
        }
        CodecInfo[] infos = listSupportedCodecsFor(mime, true);
        // Tries candidates in preference order and falls through to the next one when construction
        // throws.
        for (CodecInfo info: infos) {
            if (info.mMaxProfileLevel != 0) {
                try {
                    return new EncodeAPI(info);
                } catch (Exception e) {
                    Debug.trace(tTrace, Debug.Level.ERROR, "EncoderCreate('" + mime + "'): " + e);
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    final DecodeAPI createDecoder(String mime) {
        Debug.trace(tTrace, Debug.Level.ACTION, "createDecoder('" + mime + "')..");

        if (! isMimeType(mime)) {
            CodecInfo info = findCodecInfoForProvider(mime, false);
            if (info == null) {
                Debug.trace(tTrace, Debug.Level.ERROR, "DecoderCreate('" + mime + "'): Could not find decoder");
                return null;
            }
            try {
                return new DecodeAPI(info);
            } catch (Exception e) {
                Debug.trace(tTrace, Debug.Level.ERROR, "DecoderCreate('" + mime + "'): " + e);
                e.printStackTrace();
                return null;
            }
        }

        // Tries candidates in preference order and falls through to the next one when construction
        // throws.
        CodecInfo[] infos = listSupportedCodecsFor(mime, false);
        for (CodecInfo info: infos) {
            if (info.mMaxProfileLevel != 0) {
                try {
                    return new DecodeAPI(info);
                } catch (Exception e) {
                    Debug.trace(tTrace, Debug.Level.ERROR, "DecoderCreate('" + mime + "'): " + e);
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /** This has been added to MediaCodec::CodecException in <code>API(21)</code>, so it has been shimmed.
     * @param e Generically downcast SDK exception
     * @return <b>true</b> if this exception is <code>CodecException()</code> and it is <code>isRecoverable()</code>,
     * otherwise <b>false</b>.
     */
    static boolean isRecoverableHelper(Exception e) {
        boolean result = false;

        // The version check must come first: on older platforms MediaCodec.CodecException does not
        // exist, and the instanceof test would fail at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && e instanceof MediaCodec.CodecException) {
            result = ((MediaCodec.CodecException)e).isRecoverable();
        }
        return result;
    }


    /** This has been added to MediaCodec::CodecException in <code>API(21)</code>, so it has been shimmed.
     * @param e Generically downcast SDK exception
     * @return <b>true</b> if this exception is <code>CodecException()</code> and it is <code>isTransient()</code>,
     * otherwise <b>false</b>.
     */
    static boolean isTransientHelper(Exception e) {
        boolean result = false;

        // The version check must come first: on older platforms MediaCodec.CodecException does not
        // exist, and the instanceof test would fail at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && e instanceof MediaCodec.CodecException) {
            result = ((MediaCodec.CodecException)e).isTransient();
        }
        return result;
    }

    @Override
    public void onDestroy() {
    }


    @Override
    protected void finalize() throws Throwable {
        // Finalisation releases a reference that was never released explicitly; the guard in
        // release() keeps a second release of the same instance from having any effect.
        release();
        super.finalize();
    }

    /** Deinitialises the native DSP library.
     *
     * @return 0 on success, otherwise an error code.
     */
    private native int JNIDeinitialiseDSP();

    /** Initialises the native DSP library.
     *
     * @param level DSP debugging level
     * @return native result code.
     */
    private native int JNIInitialiseDSP(int level);
}
