package us.dorvobex.sdk.service;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Range;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.util.Text;

/**
 * Matches a code provider (component of the android packaging used for the codec list),
 * together (optionally) with a build.Model.
 */
class CodecProviders
{
  /**
   * Handle from registering this class's trace module; every Debug.trace call here passes it, so
   * all output from this class goes to that one module.
   */
  private static final int tTrace = Debug.registerTraceModule( "CodecProviders" );

  /**
   * Feature names probed, in this order, when printAvailableCodecs builds each "Features:" line;
   * only the ones the codec reports as supported are printed.
   */
  private static final String[] CODEC_FEATURES = { MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_DynamicTimestamp,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_FrameParsing,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_IntraRefresh,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_MultipleFrames,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_PartialFrame,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_QpBounds,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback,
                                                   MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback };


  /**
   * Compared exactly (isRegex false), ignoring case, with Build.MODEL, and checked before any
   * provider rule, so a listed model gets 0 even where a provider's model list would give more:
   * "KFTBWI" would otherwise fit the MTK pattern "^KF\w+W(A|I)$" and get 31 for video/avc.
   */
  private static final ModelLimit[] MODEL_BLOCKLIST =
    {
    // Blocked models: any match limits every codec on the device to this level.
    new ModelLimit( "SM-T550", 0 ),
    new ModelLimit( "SM-T357T", 0 ),
    new ModelLimit( "SM-T705", 0 ),
    new ModelLimit( "SM-J100VPP", 0 ),
    new ModelLimit( "SM-S920L", 0 ),
    new ModelLimit( "VT-TAB07-RK-TM-FP-GEN2", 0 ),
    new ModelLimit( "rk3368H_64", 0),
    new ModelLimit( "Telmate AOSP on Flo", 0 ),
    new ModelLimit( "101P53C", 0 ),
    new ModelLimit( "park", 0 ),
    new ModelLimit( "XS", 0 ),
    new ModelLimit( "KFTBWI", 0 )

    };


  /**
   * These are the categories and codec providers whose profile levels we limit, keyed by MIME type.
   * This map identifies those providers and how we need to treat them when working with them.
   * <p>Note - its possible to match e.g. a specific MIME type, and a '*' wildcard. Wildcard are always
   * applied BEFORE specific, so you must make sure the entry you wish to locate are less prone to the
   * wildcard, or they will not match.
   */
  static private final Map<String, ProviderLimit[]> PROVIDER_MAP;
  static {
    // Filled once in this static block and only read afterwards.
    PROVIDER_MAP = new HashMap<>();

    // Patterns are run with matches() and CASE_INSENSITIVE, so each must cover the whole codec
    // name in any case; the first match ends the search, so the broad "^c2\..*$" must stay after
    // the c2.android entry or those codecs would get -1 instead of 0.
    PROVIDER_MAP.put( "video/*", new ProviderLimit[]
                      {
      new ProviderLimit( "^c2\\.android\\..*$", true, 0, null ),

      new ProviderLimit( "^omx\\.google\\..*$", true, 0, null ),
      new ProviderLimit("^omx\\.sec\\..*$", true, 0, null ),

      // Any other c2 codec: no provider limit.
      new ProviderLimit( "^c2\\..*$", true ),
    } );

    PROVIDER_MAP.put( "video/avc", new ProviderLimit[]
                      {
      new ProviderLimit( "OMX\\.qcom\\..*", true ),

      new ProviderLimit( "OMX\\.Exynos\\..*", true ),

      new ProviderLimit( "OMX\\.Nvidia\\..*", true, -1,
                         new ModelLimit[]{
                           new ModelLimit( "SHIELD Android TV", 31 ) })
    ,
      new ProviderLimit( "OMX\\.rk\\..*", true, 0,
                         new ModelLimit[]{ new ModelLimit( "rk3188", 13 ) } ),

      new ProviderLimit( "OMX\\.amlogic\\..*", true, 13, null ),

      new ProviderLimit( "OMX\\.MTK\\..*", true, 0, new ModelLimit[]{
        new ModelLimit( "^SM-A\\d+.*", -1, true ),

        new ModelLimit( "^KF\\w+W(A|I)$", 31, true ),

        new ModelLimit( "Lenovo TB3-X70F", 31 )
      } )
    ,
      new ProviderLimit( "OMX\\.TI\\.DUCATI1\\..*", true, -1, new ModelLimit[]
                           {
                             new ModelLimit( "CP-DX70", 13 ) } )

    } );

    // Qcom gives 0 on "Pixel 2" and on models starting with "Portal", else -1; Exynos always -1;
    // Nvidia 31 on "SHIELD Android TV", else -1; MTK -1 on "SM-A" plus digits models, else 0.
    PROVIDER_MAP.put( "video/hevc", new ProviderLimit[]
                      {
      new ProviderLimit( "OMX\\.qcom\\..*", true, -1, new ModelLimit[]
                           {
                             new ModelLimit( "Pixel 2", 0 ),

                             new ModelLimit( "^Portal.*", 0, true )
                           } )
    ,
      new ProviderLimit( "OMX\\.Exynos\\..*", true )

    ,
      new ProviderLimit( "OMX\\.Nvidia\\..*", true, -1, new ModelLimit[]{
        new ModelLimit( "SHIELD Android TV", 31 )
      } )

    ,
      new ProviderLimit( "OMX\\.MTK\\..*", true, 0, new ModelLimit[]{
        new ModelLimit( "^SM-A\\d+.*", -1, true )
      } )
                      } );
  }


  private static ProviderLimit[] getProviderListFor( String mime )
  {
    ProviderLimit[] limits = PROVIDER_MAP.get( mime );
    Debug.trace( tTrace, Debug.Level.VERBOSE, "getProviderListFor('" + mime + "') => " + ((limits == null)? 0: limits.length) + " entries" );
    // Empty array rather than null, so the caller's for-each loops simply run zero times.
    if( limits == null )
    {
      limits = new ProviderLimit[0];
    }
    return limits;
  }


  /**
   * Decides by name prefix only, after lowercasing with Locale.ROOT so the device locale cannot
   * change the result; names starting "omx.google.", "omx.sec." or "c2.android" count as software,
   * all others as hardware. A null name throws NullPointerException at toLowerCase.
   */
  static boolean isHardwareAcceleratedCodec( String codecName )
  {
    boolean result;
    String lc = codecName.toLowerCase( Locale.ROOT );

    if( lc.startsWith( "omx.google." ) )
    {
      result = false;
    }
    else if( lc.startsWith( "omx.sec." ) )
    {
      result = false;
    }
    else if( lc.startsWith( "c2.android" ) )
    {
      result = false;
    }
    else
    {
      result = true;
    }

    return result;
  }




  /**
   * Returns from the first stage that matches: blocked models, then the type-wide rules, then the
   * exact MIME rules; within a stage the first matching entry wins. The glob stage runs first, so
   * a "c2.qti.avc.decoder" name gets -1 from "^c2\..*$" and the video/avc list is never consulted.
   */
  static int getProfileLevelFor( String codecName, String mimeType, boolean isEncoder )
  {
    // Stays 0 when nothing matches, which is what the final return hands back for an unknown
    // codec.
    int maxProfileLevel = 0;

    // First of all, do we explicitly block the model from operation?
    for( ModelLimit limitRef: MODEL_BLOCKLIST )
    {
      if( limitRef.modelMatches() )
      {
        maxProfileLevel = limitRef.maxProfileLevel;
        Debug.trace( tTrace, Debug.Level.WARN, "      Model '" + Build.MODEL + "' is " +
                                ((limitRef.isRegex)? "wildcard matched": "exactly matched") + ". So, limited to " + maxProfileLevel );
        return maxProfileLevel;
      }
    }

    // next most specific: try the codec against the globs.
    String mimeGlob = mimeType.substring( 0, mimeType.indexOf('/') ) + "/*";
    for( ProviderLimit limitRef: getProviderListFor( mimeGlob ) )
    {
      if( limitRef.providerMatches( codecName, isEncoder ) )
      {
        // The provider's own level, unless one of its models matches Build.MODEL.
        maxProfileLevel = limitRef.getProfileLevelFor();
        Debug.trace( tTrace, Debug.Level.RESULT, "Matched('" + codecName + "' in '" + mimeGlob + "') '" + (isEncoder? limitRef.encoderProvider: limitRef.decoderProvider) + "', limit = " + maxProfileLevel );
        return maxProfileLevel;
      }
    }

    // Next most - try an exact match for the mimetype-provider combo.
    for( ProviderLimit limitRef: getProviderListFor( mimeType ) )
    {
      if( limitRef.providerMatches( codecName, isEncoder ) )
      {
        maxProfileLevel = limitRef.getProfileLevelFor();
        Debug.trace( tTrace, Debug.Level.RESULT, "Matched('" + codecName + "' in '" + mimeType + "') '" + (isEncoder? limitRef.encoderProvider: limitRef.decoderProvider) + "', limit = " + maxProfileLevel );
        return maxProfileLevel;
      }
    }

    // Fall-through for codecs no rule recognises; they keep the default 0.
    Debug.trace( tTrace, Debug.Level.WARN, "Not matched '" + codecName + "', limit = " + maxProfileLevel );
    return maxProfileLevel;
  }



  /**
   * Logs each device codec that supports at least one accepted MIME type, then the capabilities
   * for each accepted type; it only writes trace output. Each call made on a newer API is wrapped
   * in an SDK_INT check.
   */
  public static void printAvailableCodecs()
  {
    Debug.trace( tTrace, Debug.Level.ALWAYS, "Available Codecs. Accepting " + Text.flattenList( CodecConstants.CODEC_MIME_LIST.toArray() ));

    // Enumerates by index through the static MediaCodecList accessors, asking for the count on
    // every pass.
    for(int i = 0; i < MediaCodecList.getCodecCount(); i++)
    {
      MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt( i );
      String[] mimeTypes = mediaCodecInfo.getSupportedTypes();

      // Codecs offering none of the accepted types are skipped entirely.
      if( CodecConstants.anyMimeTypeSupported( mimeTypes ))
      {
        Debug.trace( tTrace, Debug.Level.ALWAYS, "  " + (mediaCodecInfo.isEncoder()? "Encoder('": "Decoder('") + mediaCodecInfo.getName() + "', supports " + Text.flattenList( mimeTypes ) + ")" );

        // Android specific:
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q )
        {
          // isAlias, getCanonicalName, isVendor and isHardwareAccelerated exist only from API 29,
          // hence the enclosing Q check.
          if( mediaCodecInfo.isAlias() )
          {
            Debug.trace( tTrace, Debug.Level.ALWAYS, "              Alias of: '" + mediaCodecInfo.getCanonicalName() + "'" );
          }

          Debug.trace( tTrace, Debug.Level.ALWAYS, "            Codec Type: " + (mediaCodecInfo.isVendor()? "Vendor": "Android") + ((mediaCodecInfo.isHardwareAccelerated())? " Hardware": " Software") );
        }

        for( String mimeType: mimeTypes )
        {
          // Only report the MIME types we accept.
          if( !CodecConstants.CODEC_MIME_LIST.contains( mimeType ))
          {
            continue;
          }

          MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType( mimeType );

          // A per-type header is printed only when the codec lists several types, so single-type
          // codecs read as one block.
          if( mimeTypes.length > 1 )
          {
            Debug.trace( tTrace, Debug.Level.ALWAYS, "    MimeType['" + mimeType + "']" + "..");
          }

          // Colour formats are reported only for video and image types.
          if( mimeType.startsWith( "video" ) || mimeType.startsWith( "image" ) )
          {
            Debug.trace( tTrace, Debug.Level.ALWAYS, "        Colour Formats: " + CodecConstants.toColorFormatNames( capabilities.colorFormats ));
          }

          // Builds a comma-separated list, e.g. "adaptive-playback, tunneled-playback (required)".
          StringBuilder tmp = new StringBuilder();
          for(String feat: CODEC_FEATURES)
          {
            if(capabilities.isFeatureSupported(feat))
            {
              if( tmp.length() > 0 )
                tmp.append( ", " );

              tmp.append( feat );

              // isFeatureRequired needs API 21, so on older devices the "(required)" mark is never
              // added.
              if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && capabilities.isFeatureRequired(feat) )
              {
                tmp.append( " (required)" );
              }
            }
          }
          Debug.trace( tTrace, Debug.Level.ALWAYS, "              Features: " + tmp );

          if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
          {
            // getMaxSupportedInstances needs API 23.
            Debug.trace( tTrace, Debug.Level.ALWAYS, "         Max Instances: <= " + capabilities.getMaxSupportedInstances());
          }

          // The audio, video and encoder capability getters need API 21; each category is printed
          // only when its getter returns non-null.
          if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
          {
            // For each major category,
            MediaCodecInfo.AudioCapabilities audCap = capabilities.getAudioCapabilities();
            if( audCap != null )
            {
              Debug.trace( tTrace, Debug.Level.ALWAYS, "        Bit Rate Range: " + audCap.getBitrateRange().getLower() + " <= " + audCap.getBitrateRange().getUpper());
              // The lower channel bound is printed as a fixed 1; only the maximum comes from the
              // codec.
              Debug.trace( tTrace, Debug.Level.ALWAYS, "              Channels: " + "1 <= " + audCap.getMaxInputChannelCount());

              Range<Integer>[] sampleRateRanges  = audCap.getSupportedSampleRateRanges();
              // With no ranges, the discrete sample rates are listed instead, and nothing is
              // printed if both are null.
              if( sampleRateRanges == null )
              {
                int[] rates = audCap.getSupportedSampleRates();
                if( rates != null )
                {
                  Debug.trace( tTrace, Debug.Level.ALWAYS, "          Sample Rates: " + Text.flattenList( rates ));
                }
              }
              else
              {
                tmp = new StringBuilder();
                for( Range<Integer> r: sampleRateRanges )
                {
                  if( tmp.length() > 0 )
                    tmp.append( ", " );

                  tmp.append( "(" + r.getLower() + " <= " + r.getUpper() + ")" );
                }

                Debug.trace( tTrace, Debug.Level.ALWAYS, "    Sample Rate Ranges: " + tmp );
              }
            }

            MediaCodecInfo.VideoCapabilities vidCap = capabilities.getVideoCapabilities();
            if( vidCap != null )
            {
              Debug.trace( tTrace, Debug.Level.ALWAYS, "        Bit Rate Range: " + vidCap.getBitrateRange().getLower() + " <= " + vidCap.getBitrateRange().getUpper());
              Debug.trace( tTrace, Debug.Level.ALWAYS, "      Dimension Ranges: (" + vidCap.getSupportedWidths().getLower() + " <= " + vidCap.getSupportedWidths().getUpper() + " / " + vidCap.getWidthAlignment() + ")"
                                                      + " x (" + vidCap.getSupportedHeights().getLower() + " <= " + vidCap.getSupportedHeights().getUpper() + " / " + vidCap.getHeightAlignment() + ")"
                                                      + " at (" + vidCap.getSupportedFrameRates().getLower() + " <= " + vidCap.getSupportedFrameRates().getUpper() + ")" );
            }

            // Bit rate modes and complexity are printed only when encoder capabilities are
            // present.
            MediaCodecInfo.EncoderCapabilities encCap = capabilities.getEncoderCapabilities();
            if( encCap != null )
            {
              Debug.trace( tTrace, Debug.Level.ALWAYS, "        Bit Rate Modes:" +
                                                      (encCap.isBitrateModeSupported( MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR )? " VBR": "") +
                                                      (encCap.isBitrateModeSupported( MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR )? " CBR": "") +
                                                      (encCap.isBitrateModeSupported( MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ )? " CQ": ""));
              Debug.trace( tTrace, Debug.Level.ALWAYS, "      Complexity Range: " + encCap.getComplexityRange().getLower() + " <= " + encCap.getComplexityRange().getUpper());
            }
          }
        }
      }
    }
  }


  /**
   * One matching rule pairing a decoder name and an encoder name (the same string when built from
   * one provider) with a default level and optional per-model overrides checked first.
   */
  private static class ProviderLimit
  {
    final boolean isRegex;
    final String encoderProvider;
    final String decoderProvider;
    final int maxProfileLevel;
    final ModelLimit[] limitedModels;

    /**
     * Defaults the level to -1 with no model list; the map's own comment treats that as no
     * provider limit.
     */
    ProviderLimit( String provider, boolean isRegex )
    {
      this( provider, provider, isRegex, -1, null );
    }

    ProviderLimit( String provider, boolean isRegex, int maxProfileLevel, ModelLimit[] limitedModels )
    {
      this( provider, provider, isRegex, maxProfileLevel, limitedModels );
    }

    /**
     * The two-name forms always compare exactly, ignoring case, never as regular expressions.
     */
    ProviderLimit( String decoderProvider, String encoderProvider )
    {
      this( decoderProvider, encoderProvider, false, -1, null );
    }

    ProviderLimit( String decoderProvider, String encoderProvider, int maxProfileLevel, ModelLimit[] limitedModels )
    {
      this( decoderProvider, encoderProvider, false, maxProfileLevel, limitedModels );
    }

    ProviderLimit( String decoderProvider, String encoderProvider, boolean isRegex, int maxProfileLevel, ModelLimit[] limitedModels )
    {
      this.decoderProvider = decoderProvider;
      this.encoderProvider = encoderProvider;
      this.isRegex = isRegex;
      this.maxProfileLevel = maxProfileLevel;
      this.limitedModels = limitedModels;
    }

    /**
     * Selects the encoder or decoder name by direction, then matches the codec name against it.
     * The pattern is compiled on every call; a bad one logs an error and reports no match, so the
     * search moves on to the next entry.
     */
    public boolean providerMatches( String provider, boolean isEncoder )
    {
      boolean result;
      String capabilityRef;
      if( isEncoder )
      {
        capabilityRef = this.encoderProvider;
      }
      else
      {
        capabilityRef = this.decoderProvider;
      }

      if( isRegex )
      {
        try
        {
          // matches() requires the whole name to fit, so unanchored patterns such as
          // "OMX\.qcom\..*" behave as if anchored.
          result = (Pattern.compile( capabilityRef, Pattern.CASE_INSENSITIVE ).matcher( provider ).matches());
        }
        catch( PatternSyntaxException ex )
        {
          Debug.trace(tTrace, Debug.Level.ERROR, "Could not use provider pattern match:" + ex );
          result = false;
        }
      }
      else
      {
        result = provider.equalsIgnoreCase( capabilityRef );
      }

      return result;
    }

    /**
     * The first model in the list that matches wins; a null list or no match returns the default.
     * Nvidia avc on "SHIELD Android TV" gives 31, and on any other model -1.
     */
    public int getProfileLevelFor()
    {
      if( limitedModels != null )
      {
        for( ModelLimit limit: limitedModels )
        {
          if( limit.modelMatches() )
          {
            Debug.trace( tTrace, Debug.Level.RESULT, "Model('" + Build.MODEL + "') matched --> " + limit.maxProfileLevel );
            return limit.maxProfileLevel;
          }
        }
      }

      return maxProfileLevel;
    }
  }


  /**
   * One model rule: an exact name or a regular expression tested against Build.MODEL, together
   * with the level to apply on a match.
   */
  private static class ModelLimit
  {
    final String model;
    final boolean isRegex;
    final int maxProfileLevel;


    ModelLimit( String model, int maxProfileLevel )
    {
      this( model, maxProfileLevel, false );
    }

    ModelLimit( String model, int maxProfileLevel, boolean isRegex )
    {
      this.model = model;
      this.isRegex = isRegex;
      this.maxProfileLevel = maxProfileLevel;
    }

    /**
     * Uses the same rules as providerMatches, but always tests the device's Build.MODEL rather
     * than a passed-in name.
     */
    boolean modelMatches()
    {
      boolean modelMatch;
      if( isRegex )
      {
        try
        {
          modelMatch = (Pattern.compile( model, Pattern.CASE_INSENSITIVE ).matcher( Build.MODEL )).matches();
        }
        catch( PatternSyntaxException ex )
        {
          Debug.trace(tTrace, Debug.Level.ERROR, "Could not use model pattern match for '" + Build.MODEL + "' " + ex );
          modelMatch = false;
        }
      }
      else
      {
        // Exact but case-insensitive, so a device reporting "sm-t550" still matches "SM-T550".
        modelMatch = Build.MODEL.equalsIgnoreCase( model );
      }

      return modelMatch;
    }
  }
}
