/*
 * Drives one camera through the Android camera2 API for the SDK. It enumerates devices into
 * CameraDetails, handing legacy-level devices to the Camera1 path, and opens a device. It then
 * streams a repeating record request into a two-image ImageReader and passes each frame, with
 * rotation and scene-change flags, to the listener. The lifecycle calls open, prepare, start,
 * stop, unprepare and release each run under mLock, and each one that waits on a device or session
 * event blocks on a private HandlerThread callback for at most 5 s. Controls edit the builder held
 * by the live CaptureSessionCallback and reissue the repeating request; on a listed large-sensor
 * device model, zoom instead switches to a smaller output format while pan and tilt move a crop
 * applied to each Image. Device errors trigger a release-and-restart that restores the earlier
 * state, or else mark the camera lost.
 */
package us.dorvobex.sdk.service;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIValue;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.FourCC;
import us.dorvobex.sdk.api.SDKResult;
import us.dorvobex.sdk.service.CameraAPI.CameraControl;
import us.dorvobex.sdk.service.CameraAPI.CameraDetails;
import us.dorvobex.sdk.service.CameraAPI.CameraEventListener;
import us.dorvobex.sdk.service.CameraAPI.CameraFormat;
import us.dorvobex.sdk.util.Text;

/**
 * mCameraState, inherited from the base, moves between Closed, Idle, Prepared and Running;
 * hasCamera() is true only while mCamera holds an opened device.
 */
class Camera2Interface extends CameraInterfaceBase {

  private static final long EVENT_TIMEOUT = 5000;  // the number of ms to wait for a camera / session event

  /**
   * Registered once when the class loads; every Debug.trace call in this file, including those in
   * the nested control classes, logs through this module.
   */
  private static final int tTrace = Debug.registerTraceModule("SDK-Camera2API", 0x0);
  /**
   * Reentrant, so nested lifecycle calls can take it again on the same thread, such as prepare()
   * calling open() or stop(), or release() calling unprepare(). The frame listener only tries it
   * for 500 ms and drops the frame if it is held.
   */
  private final ReentrantLock mLock = new ReentrantLock();
  /**
   * Camera id string from CameraManager; it opens the device, names the handler thread and
   * addresses setTorchMode().
   */
  private final String mCameraUnique;
  //
  private Handler mHandler;
  /**
   * Created by the first open() and started if not alive; cleanUp() quits it and clears both
   * fields, so the next open() builds a fresh thread. Device, session, capture and image callbacks
   * all run on its looper.
   */
  private HandlerThread mHandlerThread;
  /**
   * One instance reused across opens; open() blocks on its monitor until a device event arrives or
   * the timeout passes.
   */
  private final CameraDeviceStateCallback mCameraStateCallback = new CameraDeviceStateCallback();
  /**
   * Attached to every repeating request; successful captures only defer to the base, while
   * failures and lost buffers are logged.
   */
  private final CameraCaptureSession.CaptureCallback mCaptureCallback
      = new CameraCaptureSession.CaptureCallback() {
    @Override
    public void onCaptureStarted(
        CameraCaptureSession session, CaptureRequest request,
        long timestamp, long frameNumber) {
      super.onCaptureStarted(session, request, timestamp, frameNumber);
    }

    @Override
    public void onCaptureProgressed(
        CameraCaptureSession session, CaptureRequest request,
        CaptureResult partialResult) {
      super.onCaptureProgressed(session, request, partialResult);
    }

    @Override
    public void onCaptureCompleted(
        CameraCaptureSession session, CaptureRequest request,
        TotalCaptureResult result) {
      super.onCaptureCompleted(session, request, result);
    }

    @Override
    public void onCaptureFailed(
        CameraCaptureSession session, CaptureRequest request,
        CaptureFailure failure) {
      Debug.trace(tTrace, Debug.Level.ERROR, "onCaptureFailed(): " +
          Text.interpretItem(failure.getReason(), CaptureFailure.class, "REASON_"));
      super.onCaptureFailed(session, request, failure);
    }

    @Override
    public void onCaptureBufferLost(
        CameraCaptureSession session, CaptureRequest request,
        Surface target, long frameNumber) {
      Debug.trace(tTrace, Debug.Level.ERROR, "onCaptureBufferLost()");
      super.onCaptureBufferLost(session, request, target, frameNumber);
    }
  };
  /**
   * Non-null only from start() until stop() or cleanUp(). The controls return OK without changing
   * anything while it is null, which is why start() creates it before reapplyCameraControls().
   */
  private CaptureSessionCallback mCaptureSessionCallback;

  /**
   * Format picked by prepare() through getBestFormatToFit(); start() sizes the ImageReader and the
   * frame-rate range from it.
   */
  private CameraFormat mEncodeFormat = null;
  /**
   * Last request given to prepare(), kept so that rotation changes and error restarts can prepare
   * again with the same request.
   */
  private FormatSelector mRequest = null;

  /**
   * Set by onOpened() and cleared on close, disconnect, error, loss and release.
   */
  private CameraDevice mCamera = null;
  private ImageReader mImageReader = null;
  /**
   * Set when streaming starts; the next frame handed to a listener carries flag 4 and forces a
   * trace line, and then it is cleared.
   */
  private boolean mbSceneChange = false;
  /**
   * Bit set of control ids that need the device kept open. The torch sets and clears its id 1024
   * here, and unprepare() skips release() while any bit is set.
   */
  private int mCameraPersistFlags = 0;  // Some Controls, such as torch, require the camera to be persisted with them on
  //
  private boolean mbConfigured = false;
  /**
   * Set on disconnect, on an unrecovered error or by reportLost(true); only a successful open()
   * clears it.
   */
  private boolean mbLost = false;
  /**
   * Null until an SDK zoom control's get() or set() attaches its shared state; while null, start()
   * and the frame listener ignore presets and crops.
   */
  private SDKPTZCommonState mSDKPTZState = null;

  /**
   * The base receives the slot index and this trace module; only the camera id is taken from
   * details.
   */
  Camera2Interface(int index, CameraDetails details) {
    super(index, tTrace);
    mCaptureSessionCallback = null;
    mCameraUnique = details.mUnique;
  }

  /**
   * Builds one CameraDetails per camera id. It returns null when the service or camera manager is
   * missing, and any exception ends the scan but still returns the cameras collected so far.
   * Legacy-level cameras are described through Camera1Interface instead, and other cameras without
   * a supported output format are left out.
   */
  static List<CameraDetails> enumerateAvailableCameras() {
    SDKService sdk = SDKService.getInstance();
    CameraManager cm = (sdk == null) ? null : (CameraManager) sdk.getSystemService(Context.CAMERA_SERVICE);
    if (cm == null)
      return null;

    List<CameraDetails> scl = new ArrayList<>(0);
    try {
      String ids[] = cm.getCameraIdList();
      // Counts from 1 over the ids; it feeds the trace lines and the generated name.
      int iteration = 0;
      for (String camId : ids) {
        //
        iteration++;
        //
        final String cameraId = camId;
        CameraCharacteristics cc = cm.getCameraCharacteristics(cameraId);
        CameraDetails details = new CameraDetails();
        details.mInterfaceType = CameraDetails.CameraType.Camera2;
        details.mUnique = cameraId;

        // INFO_VERSION exists only from API 28 (P), so older releases trace no version.
        String version = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ? cc.get(CameraCharacteristics.INFO_VERSION) : null;
        Debug.trace(tTrace, Debug.Level.INFO, "Examining camera " + iteration + ": '" + cameraId + "' " + ((version == null) ? "" : version));

        // show which level we have
        Integer hardwareLevel = cc.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // A missing level is treated as legacy, which sends the camera down the Camera1 path.
        if (hardwareLevel == null)
          hardwareLevel = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        switch (hardwareLevel) {
          case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
            Debug.trace(tTrace, Debug.Level.WARN, "  Camera is 'Legacy' (will use Camera1 API for access)");
            // Force a hand off
            details.mInterfaceType = CameraDetails.CameraType.Camera1;
            try {
              // Camera1 addresses cameras by integer index, so a non-numeric id throws here; the
              // exception is printed and the details are still added as a Camera1 entry.
              Camera1Interface.populateCamera(details, Integer.parseInt(cameraId));
            } catch (Exception ex) {
              ex.printStackTrace();
            }
            break;

          case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
            Debug.trace(tTrace, Debug.Level.VERBOSE, "  Camera is 'Full'");
            break;
          case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
            Debug.trace(tTrace, Debug.Level.VERBOSE, "  Camera is 'Limited'");
            break;
          case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3:
            Debug.trace(tTrace, Debug.Level.VERBOSE, "  Camera is 'Level3'");
            break;
          case CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL:
            Debug.trace(tTrace, Debug.Level.VERBOSE, "  Camera is 'External'");
            break;
          default:
            Debug.trace(tTrace, Debug.Level.VERBOSE, "  Camera is [" + hardwareLevel + "] Unknown!");
            break;
        }

        // Camera1 entries skip the facing, format and control probing below.
        if (details.mInterfaceType == CameraDetails.CameraType.Camera1) {
          scl.add(details);
          continue;
        }

        Integer facing = cc.get(CameraCharacteristics.LENS_FACING);
        // From API 23 (M) an unknown facing counts as external, and both front and external lenses
        // set the front-facing flag; before M, a missing or back-facing lens sets the flag
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          if (facing == null)
            facing = CameraCharacteristics.LENS_FACING_EXTERNAL;
          if ((facing == CameraCharacteristics.LENS_FACING_FRONT)
              || (facing == CameraCharacteristics.LENS_FACING_EXTERNAL))
            details.mFeatures |= CameraDetails.CAMERA_FEATURE_FACEFRONT;  // front facing
        } else  // Old: Back-facing and unknown are treated as front
        if ((facing == null) || (facing == CameraCharacteristics.LENS_FACING_BACK))
          details.mFeatures |= CameraDetails.CAMERA_FEATURE_FACEFRONT;  // front facing

        // A missing sensor orientation leaves the default of CameraDetails in place.
        Integer sensorOrientation = cc.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (sensorOrientation != null)
          details.mOrientation = sensorOrientation;
        Debug.trace(tTrace, Debug.Level.VERBOSE, "  Camera is " +
            (details.isFrontFacing() ? "Front" : "Back") + "-facing, orientation = " +
            details.mOrientation);

        List<CameraFormat> fmtl = new Vector<>();
        StreamConfigurationMap map = cc.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
          //
          int maxSize = 0;
          // Only output formats that FourCC maps to a non-zero code are listed. Each of their
          // sizes becomes a CameraFormat with a minimum FPS of 1 and a maximum derived from the
          // minimum frame duration.
          for (int fmt : map.getOutputFormats()) {
            //
            int fourCC = FourCC.fromImageFormat(fmt);
            if (fourCC == 0) {
              Debug.trace(tTrace, Debug.Level.INFO, "    Unknown or Unsupported: " +
                  FourCC.toStringFromImageFormat(fmt));
              continue;
            }
            for (Size sz : map.getOutputSizes(fmt)) {
              //
              long minDuration = map.getOutputMinFrameDuration(fmt, sz);
              // The duration is in nanoseconds, so 33,333,333 ns gives 1e9 / 33,333,333 = 30 fps;
              // a zero duration is taken as 30 fps.
              int maxFPS = (minDuration == 0L) ? 30 : (int) (1000000000L / minDuration);
              // mCaptureMaxFPS ends up as the highest rate of any size in any listed format.
              if (details.mCaptureMaxFPS < maxFPS)
                details.mCaptureMaxFPS = maxFPS;
              //
              int macroblocks = CameraAPI.calculateMacroBlocksForFrameSize(sz.getWidth(), sz.getHeight());
              // ignore slow streams for the MAX size determination
              if ((macroblocks > maxSize) && (maxFPS >= 24)) {
                //
                maxSize = macroblocks;
                // The maximum size is the one with the most macroblocks among sizes reaching 24
                // fps, so a large size limited to 15 fps never becomes the maximum.
                details.mCaptureMaxWidth = sz.getWidth();
                details.mCaptureMaxHeight = sz.getHeight();
              }
              fmtl.add(new CameraFormat(fourCC, sz.getWidth(), sz.getHeight(), 1, maxFPS));
              //
            }
          }
        }
        //
        if (fmtl.size() <= 0) {
          // A camera with no usable format is dropped from the returned list.
          Debug.trace(tTrace, Debug.Level.WARN, "Camera rejected '" + cameraId + "'");
          continue;  // not compliant
        }

        //
        details.mFormats = new CameraFormat[fmtl.size()];
        // Copies the collected formats into the array in the order found, formats first and then
        // sizes.
        for (int matrix = 0; matrix < details.mFormats.length; matrix++)
          details.mFormats[matrix] = fmtl.get(matrix);

        //
        List<CameraControl> ccl = new Vector<>();
        // Controls are probed after mFormats is filled, because the SDK crop path reads
        // details.mFormats.
        populateCameraControls(details, ccl, cc);

        //
        details.mControls = new CameraControl[ccl.size()];
        for (int matrix = 0; matrix < ccl.size(); matrix++)
          details.mControls[matrix] = ccl.get(matrix);

        //
        details.mName = "camera" + Integer.toString(iteration + 1, 10)
            + " (Facing-" + (details.isFrontFacing() ? "Front" : "Back") + ")";
        // The name uses iteration + 1 after iteration has already been incremented from 0, so the
        // first id examined, if back-facing, is named "camera2 (Facing-Back)".
        Debug.trace(tTrace, Debug.Level.VERBOSE, "  name: '" + details.mName +
            "' (" + details.mUnique + ")");
        //
        scl.add(details);
      }
    } catch (Throwable ex) {
      ex.printStackTrace();
    }
    // An empty list means a camera manager was found but no camera qualified.
    return scl;
  }

  /**
   * Appends a control for each capability that the characteristics report, and sets the matching
   * feature bits on details. Zoom, pan and tilt come either from the per-frame crop path or, when
   * that path is not taken, from SCALER_CROP_REGION if a digital zoom above 1 is reported.
   */
  private static void populateCameraControls(
      CameraDetails details, List<CameraControl> ccl, CameraCharacteristics cc) {

    // A flash unit sets the torch feature bit and adds the torch control.
    Boolean hasFlash = cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    if ((hasFlash != null) && hasFlash) {
      Debug.trace(tTrace, Debug.Level.VERBOSE, "    CameraControl: has Torch");
      details.mFeatures |= CameraDetails.CAMERA_FEATURE_TORCH;  // has torch
      ccl.add(new CameraTorchControl());
    }

    Range<Integer> expoRange = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    Rational expoStep = cc.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
    // The range is in compensation steps: -12..12 with a step of 1/6 gives -2.0..2.0 with a step
    // of about 0.167. A range with either end at zero, or a zero step, adds no exposure control.
    if ((expoRange != null) && (expoRange.getLower() != 0) &&
        (expoRange.getUpper() != 0) && (expoStep != null) && !expoStep.isZero()) {
      //
      double expoMin = expoRange.getLower() * expoStep.doubleValue();
      double expoMax = expoRange.getUpper() * expoStep.doubleValue();
      Debug.trace(tTrace, Debug.Level.VERBOSE, "    CameraControl: Exposure(" + expoMin + " <-> " + expoMax + " / " + expoStep.doubleValue() + ")");
      ccl.add(new CameraExposureControl(expoMin, expoMax, expoStep.doubleValue(), 0, false));
    }

    int[] awbModes = cc.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES);
    if ((awbModes != null) && (awbModes.length > 0)) {
      //
      Debug.trace(tTrace, Debug.Level.VERBOSE, "    CameraControl: White Balance(" +
          Text.interpretList(awbModes, CaptureRequest.class, "CONTROL_AWB_MODE_") + ")");
      // Try to find the 'Auto' setting..
      int autoIdx = -1;
      // autoIdx stays -1 when AUTO is not among the modes; the white balance control uses it to
      // remove Auto from its manual value range.
      for (int index = 0; index < awbModes.length; index++) {
        if (awbModes[index] == CameraMetadata.CONTROL_AWB_MODE_AUTO) {
          autoIdx = index;
          break;
        }
      }
      ccl.add(new CameraWhiteBalanceControl(awbModes, autoIdx));
    }

    // Find out what (if any) Crop tools we have available :-)
    Rect sensorRect = cc.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
    Rect sensorRectPreMangle = null;  // No point checking for modes
    int[] correctionModes = null; // unless we have a pre-correction box
    // The pre-correction array and the distortion modes exist only from API 28 (P) and are only
    // traced here; no control uses them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      sensorRectPreMangle = cc.get(CameraCharacteristics.SENSOR_INFO_PRE_CORRECTION_ACTIVE_ARRAY_SIZE);
      correctionModes = cc.get(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES);
    }
    //
    if (sensorRect != null) {
      //
      Debug.trace(tTrace, Debug.Level.VERBOSE, "      Sensor: " +
          sensorRect.left + ", " + sensorRect.top + ", " +
          sensorRect.width() + " x " + sensorRect.height());
      //
      if ((sensorRectPreMangle != null) && (correctionModes != null)) {
        Debug.trace(tTrace, Debug.Level.VERBOSE, "      Distortion Modes: " +
            Text.interpretList(correctionModes, CaptureRequest.class, "DISTORTION_CORRECTION_MODE_"));
        Debug.trace(tTrace, Debug.Level.VERBOSE, "      Sensor(Corrected): " +
            sensorRectPreMangle.left + ", " + sensorRectPreMangle.top + ", " +
            sensorRectPreMangle.width() + " x " + sensorRectPreMangle.height());
      }
      //
      boolean bUseSDKCrop = false;
      // The per-frame crop path needs a sensor array of at least 3840 x 2160 and a Build.MODEL
      // listed in SDK_ZOOM_SUPPORT.
      if ((sensorRect.width() >= 3840) && (sensorRect.height() >= 2160) &&
          SDK_ZOOM_SUPPORT.isListed()) {
        //
        List<CameraFormat> cropFormats = new Vector<>();
        // Keeps at most one format per width and per height, among formats at least MIN_AREA, at
        // 24 fps or more and with a supported FourCC. A later format sharing a width replaces the
        // kept one when it is taller, and one sharing only a height replaces it when it is wider.
        for (CameraFormat format : details.mFormats) {
          //
          if ((format.width < SDK_ZOOM_SUPPORT.MIN_AREA.getWidth()) ||
              (format.height < SDK_ZOOM_SUPPORT.MIN_AREA.getHeight()) ||
              (format.maxFPS < 24) || !SUPPORTED_FOURCC.isSupported(format.fourCC))
            continue;
          int matchingWidth = SDK_ZOOM_SUPPORT.indexInList(
              format, cropFormats, (e1, e2) -> ((e1.width - e2.width)));
          int matchingHeight = SDK_ZOOM_SUPPORT.indexInList(
              format, cropFormats, (e1, e2) -> ((e1.height - e2.height)));
          if ((matchingWidth < 0) && (matchingHeight < 0))
            // no other format with this width or height..
            cropFormats.add(format);
          else if (matchingWidth >= 0) {
            if (cropFormats.get(matchingWidth).height < format.height)
              // keep the height biggest!
              cropFormats.set(matchingWidth, format);
          } else if (cropFormats.get(matchingHeight).width < format.width)
            // keep the width biggest!
            cropFormats.set(matchingHeight, format);
        }

        //
        if (!cropFormats.isEmpty()) {
          // Any qualifying format switches off the crop-region fallback below, even if pruning
          // leaves few presets.
          bUseSDKCrop = true;

          // work out what all the crop levels should be
          List<SDKZoomPreset> zoomPresets = new ArrayList<>(cropFormats.size());
          // maxCrop tracks the largest preset zoom and only feeds the trace line.
          double maxCrop = 1.0;
          for (CameraFormat cf : cropFormats) {
            //
            for (Size crop : SDK_ZOOM_SUPPORT.CROP_LIST) {
              //
              // every crop that fits within this format becomes a preset
              if ((cf.width >= crop.getWidth()) && (cf.height >= crop.getHeight())) {
                //
                SDKZoomPreset preset = new SDKZoomPreset(cf, crop, sensorRect);
                double zoomFactor = preset.mZoomFactor;
                // The sort below compares factors multiplied by 1000 and rounded, so factors
                // within 0.0005 of each other count as equal.
                zoomPresets.add(preset);

                if (maxCrop < zoomFactor)
                  maxCrop = zoomFactor;
              }
            }
          }
          // Order the presets by increasing zoom factor
          Collections.sort(zoomPresets, (cf1, cf2) -> (int) Math.round(1000 * (cf1.mZoomFactor - cf2.mZoomFactor)));
          // now make sure that if we have ranges like 1.0, 1.4, 1.8, 2.2, 2.8, we take some entries out
          // 1.4 and 1.8 overlap & 2.2 and 2.8 overlap...
          for (int index = 1; index < zoomPresets.size() - 1; index++) {
            //
            SDKZoomPreset before = zoomPresets.get(index - 1);
            // Only interior presets are tested, so the first and last always stay. Example: x1.4
            // with a 1280x720 crop followed by x1.5 with 960x544 gives a step of 0.1 from a larger
            // area, so the x1.5 preset is removed. Areas are divided by 256 before comparing.
            SDKZoomPreset keeper = zoomPresets.get(index);
            SDKZoomPreset after = zoomPresets.get(index + 1);
            //
            int beforeArea = (before.mCropArea.getWidth() * before.mCropArea.getHeight()) / 256;
            int curArea = (keeper.mCropArea.getWidth() * keeper.mCropArea.getHeight()) / 256;
            int afterArea = (after.mCropArea.getWidth() * after.mCropArea.getHeight()) / 256;
            //
            double beforeStep = keeper.mZoomFactor - before.mZoomFactor;
            double afterStep = after.mZoomFactor - keeper.mZoomFactor;
            //
            if (((beforeStep < 0.2) && (beforeArea > curArea)) ||
                ((afterStep < 0.2) && (afterArea > curArea))) {
              zoomPresets.remove(index);
              index -= 1;  // recheck this position with its new neighbour
            }
          }
          //
          Debug.trace(tTrace, Debug.Level.INFO, "    CameraControl: SDK-PTZ(FREEFORM) maxZoom = " + maxCrop + " in " + cropFormats.size() + " steps)");
          for (SDKZoomPreset preset : zoomPresets)
            Debug.trace(tTrace, Debug.Level.VERBOSE, "        " + preset);
          // Zoom, pan and tilt share this one state: pan and tilt move its centre and zoom picks
          // its active preset, and the frame listener reads both for each image. MIN_AREA bounds
          // how far the centre can move.
          SDKPTZCommonState sdkState = new SDKPTZCommonState(
            sensorRect, new Size(
                SDK_ZOOM_SUPPORT.MIN_AREA.getWidth(),
                SDK_ZOOM_SUPPORT.MIN_AREA.getHeight()), zoomPresets);
          // Zoom values index the sorted, pruned preset list.
          ccl.add(new SDKZoomControl(sdkState));
          // The ids 512 and 256 select the pan and tilt axes in PTZCommonState.
          ccl.add(new SDKPanTiltControl(512, sdkState));  // Pan
          ccl.add(new SDKPanTiltControl(256, sdkState));  // Tilt
        }
      }
      //
      if (!bUseSDKCrop) {
        // Fallback used when the crop path is not taken or found no qualifying format; it needs a
        // cropping type and a maximum digital zoom above 1.
        Integer cropType = cc.get(CameraCharacteristics.SCALER_CROPPING_TYPE);
        Float maxZoom = cc.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        //
        if ((cropType != null) && (maxZoom != null) && (maxZoom > 1)) {
          Debug.trace(tTrace, Debug.Level.VERBOSE, "    CameraControl: PTZ(" +
              Text.interpretItem(cropType, CameraMetadata.class, "SCALER_CROPPING_TYPE_") +
              " maxZoom = " + maxZoom + ")");
          // The minimum crop is the sensor divided by the maximum zoom: a 4000 x 3000 array with a
          // maximum zoom of 4.0 gives 1000 x 750.
          int width = (int) Math.round(sensorRect.width() / (double) maxZoom), height = (int) Math.round(sensorRect.height() / (double) maxZoom);
          // One state shared by zoom, pan and tilt, so a pan keeps the current zoom size and a
          // zoom centres on the current pan position.
          PTZCommonState ptz = new PTZCommonState(sensorRect, new Size(width, height));
          ccl.add(new CameraZoomControl(maxZoom,  ptz));
          // Pan and tilt are added only for FREEFORM cropping, where the crop region may sit
          // anywhere and not just at the centre.
          if (cropType == CameraCharacteristics.SCALER_CROPPING_TYPE_FREEFORM) {
            ccl.add(new CameraPanTiltControl(512, ptz));  // Pan
            ccl.add(new CameraPanTiltControl(256, ptz));  // Tilt
          }
        }
      }
    }
  }

  @Override
  List<Integer> getSupportedFourCCList() {
    // The same single-entry list that the SDK crop path checks formats against.
    return SUPPORTED_FOURCC.LIST;
  }

  @Override
  boolean hasCamera() {
    return (mCamera != null);
  }

  @Override
  boolean isPersisting() {
    // Open with at least one persist flag set, for example while the torch is on.
    return hasCamera() && (mCameraPersistFlags != 0);
  }

  @Override
  boolean isLost() {
    return mbLost;
  }

  /**
   * bLost true notifies the listener first, then drops and closes the device under this object's
   * monitor; bLost false only signals a retry through tryCameraAvailableAgain().
   */
  @Override
  public void reportLost(boolean bLost) {
    Debug.trace(tTrace, Debug.Level.ACTION, "reportLost(" + bLost + ")");
    if (bLost) {  // We need to let go..
      //
      if (mListener != null)
        mListener.onCameraLost(index(), true);
      //
      CameraDevice cleaner;
      synchronized (this) {
        cleaner = mCamera;
        mbLost = true;
        mCamera = null;
        cleanUp(cleaner);
      }
    } else
      // try waking it up again..
      tryCameraAvailableAgain();
  }

  /**
   * Acts only when the camera is marked lost: it announces onCameraLost(index, false) and leaves
   * reopening to the listener.
   */
  void tryCameraAvailableAgain() {
    if (mbLost) {
      Debug.trace(tTrace, Debug.Level.ACTION, "Attempting to restore lost camera[" + index() + "]..");
      if (mListener != null)
        mListener.onCameraLost(index(), false);
    }
  }

  /**
   * Returns OK at once when already open. Otherwise it requests the device and blocks on
   * mCameraStateCallback until onOpened, onClosed, onDisconnected or onError wakes it, or 5 s
   * pass, then checks isOpen() to decide between OK and a driver failure.
   */
  @Override
  int open() {
    int result = SDKResult.OK.result();
    //
    mLock.lock();
    try {
      //
      if (isOpen())
        return result;

      Debug.trace(tTrace, Debug.Level.ACTION, "open()");

      SDKService sdkInstance = SDKService.getInstance();
      if (sdkInstance == null)
        return result = SDKResult.APIMOD_RESOURCE_NOT_INITIALISED.result();

      CameraManager cm = (CameraManager) sdkInstance.getSystemService(Context.CAMERA_SERVICE);
      if (cm == null)
        return result = SDKResult.HAPIRET_NOT_AVAILABLE.result();

      // Reuses a thread kept from an earlier open only while cleanUp() has not cleared it.
      if (mHandlerThread == null)
        mHandlerThread = new HandlerThread("Camera2API_" + mCameraUnique);
      if (!mHandlerThread.isAlive())
        mHandlerThread.start();

      // A new Handler on each open, bound to the possibly new thread's looper.
      mHandler = new Handler(mHandlerThread.getLooper());

      try {
        //
        cm.openCamera(mCameraUnique, mCameraStateCallback, mHandler);
        //
        mCameraStateCallback.waitForNextEvent();
        //
        if (!isOpen())
          return result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
        //
      } catch (Exception ex) {
        ex.printStackTrace();
        return result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
      }
      //
      mbLost = false;
      Debug.trace(tTrace, Debug.Level.VERBOSE, "open() done");
      //
      return result;
    } finally {
      mLock.unlock();
    }
  }

  /**
   * Opens if needed, refreshes the display orientation and picks the closest format. No fit stops
   * capture and returns a grab failure. While running, the same format, or a running format at
   * least as large in both dimensions with the same FourCC, keeps streaming and only records the
   * request; for example 1920 x 1080 running covers 1280 x 720. Any other change stops capture,
   * and the new format applies on the next start().
   */
  @Override
  int prepare(FormatSelector request) {
    //
    int result = SDKResult.OK.result();
    //
    mLock.lock();
    try {
      //
      if (!isOpen()) {
        result = open();
        if (result != SDKResult.OK.result())
          return result;
      }
      //
      setCameraDisplayOrientation();
      // getBestFormatToFit() is defined in the base; a null result means no listed format fits.
      CameraFormat nearest = getBestFormatToFit(request);
      if (nearest == null) {
        //
        stop();
        return result = SDKResult.VIDEOMOD_CAPTURE_GRAB_FAIL.result();
      }

      // If we're already running.. Make sure that we don't need to
      // RESTART the engine...
      if (isRunning() && (mEncodeFormat != null)) {
        //
        if (mEncodeFormat == nearest)
          return result;
        //
        else if ((mEncodeFormat.width >= nearest.width) &&
            (mEncodeFormat.height >= nearest.height) &&
            (mEncodeFormat.fourCC == nearest.fourCC)) {
          //
          Debug.trace(tTrace, Debug.Level.INFO, "prepare(" + request + ") while running at (" + mEncodeFormat + "), no restart needed");
          // The stream keeps its larger format; only the stored request changes, for later
          // restarts.
          mRequest = request;
          return result;
        } else {
          // Logical case change.. Need to restart drivers..
          Debug.trace(tTrace, Debug.Level.WARN, "prepare(" + request + ") while running " +
              mEncodeFormat + ", restarting with " + nearest);
          //
          // try to stop us before we continue
          if ((result = stop()) != SDKResult.OK.result())
            return result;
          //
        }
      }
      //
      mEncodeFormat = nearest;
      // Prepared is the state that start() and isActive() look for.
      mCameraState = JNICameraStatus.Prepared;
      mRequest = request;
      //
      return result;
    } finally {
      mLock.unlock();
    }
  }

  /**
   * Needs an active, prepared camera; a Running camera returns OK. Builds the reader, a
   * record-template request aimed at it and the session callback, replays stored control values
   * into that request, then creates the session and waits up to 5 s for onConfigured(). Any
   * failure stops capture and returns a driver failure.
   */
  @Override
  synchronized int start() {
    //
    int result = SDKResult.OK.result();
    //
    mLock.lock();
    try {
      //
      if (!isActive())
        return result = SDKResult.VIDEOMOD_CAPTURE_NOT_INITIALISED.result();
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "start() while " + mCameraState.toString());
      //
      if (mCameraState == JNICameraStatus.Running)
        return result;
      //
      if ((mSDKPTZState != null) && (mSDKPTZState.mActivePresetIndex >= 0)) {
        // An active SDK zoom preset makes the stream use that preset's format size, which the
        // frame listener then crops; otherwise the prepared format is used.
        SDKZoomPreset sdkZoom = mSDKPTZState.mZoomPresets.get(mSDKPTZState.mActivePresetIndex);
        mImageReader = ImageReader.newInstance(
            sdkZoom.mFormat.width, sdkZoom.mFormat.height,
            FourCC.toImageFormat(sdkZoom.mFormat.fourCC),
            2);
      } else {
        mImageReader = ImageReader.newInstance(
            mEncodeFormat.width, mEncodeFormat.height,
            FourCC.toImageFormat(mEncodeFormat.fourCC),
            2);
      }
      // Frames arrive on the handler thread, the same thread that runs the session callbacks.
      mImageReader.setOnImageAvailableListener(mCameraFrameListener, mHandler);
      //
      try {
        //
        CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
        // The request keeps the record template's own defaults except for this capture intent, the
        // target and the frame-rate range.
        builder.set(CaptureRequest.CONTROL_CAPTURE_INTENT, CameraMetadata.CONTROL_CAPTURE_INTENT_VIDEO_RECORD);
        builder.addTarget(mImageReader.getSurface());
        // Keep the frame rate range within 15..30 fps
        Range<Integer> fps = Range.create(Math.max(15, mEncodeFormat.minFPS), Math.min(30, mEncodeFormat.maxFPS));
        // Example: a format with minFPS 1 and maxFPS 60 gets the range [15, 30].
        Debug.trace(tTrace, Debug.Level.INFO, "Setting framerate range to (" + fps.getLower() + " <= " + fps.getUpper() + ")..");
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fps);
        // This callback holds the builder that every control later edits. It must exist before
        // reapplyCameraControls(), because control set() calls return without effect while it is
        // null.
        mCaptureSessionCallback = new CaptureSessionCallback(builder);
        //
        reapplyCameraControls();
        // Session creation is asynchronous; onConfigured() on the handler thread builds the
        // repeating request from the builder as the controls left it.
        mCamera.createCaptureSession(
            Collections.singletonList(mImageReader.getSurface()),
            mCaptureSessionCallback, mHandler);
        //
        if (!mCaptureSessionCallback.waitForSessionConfiguration()) {
          // Covers both onConfigureFailed and a timeout with no session.
          stop();
          return result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        stop();
        return result = SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
      }
      //
      mCameraState = JNICameraStatus.Running;
      // Marks the next delivered frame as starting a new stream.
      mbSceneChange = true;
      return result;
    } finally {
      mLock.unlock();
    }
  }

  /**
   * Replays each control's last value into the new request, or its default when it was last set to
   * auto; controls never set are skipped. Results are only traced, so start() goes on even when a
   * control fails.
   */
  private void reapplyCameraControls() {
    //
    CameraDetails details = (mDetailsAPI == null) ? null : mDetailsAPI.getCameraDetails();
    if (details == null)
      return;
    //
    if (details.mControls == null)
      return;
    Debug.trace(tTrace, Debug.Level.INFO, "Reapplying " + details.mControls.length + " Camera Controls..IN");
    // mControls comes from the details object the API layer holds, so values set through it
    // survive stop and start.
    for (CameraControl control : details.mControls) {
      //
      if ((control.mAppliedValue != null) || control.mAppliedAuto) {
        //
        int value = control.mAppliedAuto ? control.mDefault : control.mAppliedValue;
        Debug.trace(tTrace, Debug.Level.VERBOSE, "  Reapplying " +
            APIValue.CAMERA_FEATURES.toString(control.mID) +
            ": " + control.mAppliedValue + ", " + control.mAppliedAuto);
        // Will take care of setting restore values to 'Auto' as needed..
        int result = control.set(this, value, control.mAppliedAuto);
        if (SDKResult.OK.result() == result)
          Debug.trace(tTrace, Debug.Level.VERBOSE,
              "set" + APIValue.CAMERA_FEATURES.toString(control.mID) +
                  " = " + SDKResult.find(result).name());
        else
          Debug.trace(tTrace, Debug.Level.ERROR,
              "set" + APIValue.CAMERA_FEATURES.toString(control.mID) +
                  " = " + SDKResult.find(result).name());
      }
    }
    Debug.trace(tTrace, Debug.Level.INFO, "Reapplying Camera Controls..OUT");
  }

  /**
   * Closes the session, then the reader, and moves Running back to Prepared; other states are left
   * as they are, and the device stays open. Always returns OK.
   */
  @Override
  int stop() {
    int result = SDKResult.OK.result();
    //
    mLock.lock();
    try {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "stop() while " + mCameraState.toString());
      //
      if (mCaptureSessionCallback != null) {
        // Closing the session ends the repeating request before its reader surface is closed.
        mCaptureSessionCallback.close();
        mCaptureSessionCallback = null;
      }
      if (mImageReader != null) {
        mImageReader.close();
        mImageReader = null;
      }
      //
      if (mCameraState == JNICameraStatus.Running) {
        //
        mCameraState = JNICameraStatus.Prepared;
        // Lets the next session's waitForSessionConfiguration() wait for a new onConfigured().
        mbConfigured = false;
      }
    } finally {
      mLock.unlock();
    }
    return result;
  }

  /**
   * Stops if running, clears the format and request and returns to Idle, then releases the device
   * unless a persist flag, such as the torch, keeps it open.
   */
  @Override
  int unprepare() {
    int result = SDKResult.OK.result();
    //
    mLock.lock();
    try {
      // Allow the camera to persist if needed..
      //
      // Make sure that we are stopped
      if (isRunning() && ((result = stop()) != SDKResult.OK.result()))
        return result;
      //
      if (isPrepared()) {
        //
        Debug.trace(tTrace, Debug.Level.ACTION, "unprepare()");
        // Clearing mEncodeFormat lets the next prepare() pick a format from scratch.
        mEncodeFormat = null;
        //
        mRequest = null;
        mCameraState = JNICameraStatus.Idle;
      }
      //
      if (isOpen() && !isPersisting())
        release();
    } finally {
      mLock.unlock();
    }
    return result;
  }

  /**
   * Closes the device even when persist flags are set, unpreparing first if the camera is still
   * active, and always leaves the state Closed.
   */
  @Override
  void release() {
    mLock.lock();
    try {
      //
      if (isActive())
        unprepare();
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "release()");
      //
      CameraDevice cleaner = mCamera;
      // mCamera is cleared before closing, so hasCamera() turns false straight away.
      mCamera = null;
      cleanUp(cleaner);
      //
      mCameraState = JNICameraStatus.Closed;
    } finally {
      mLock.unlock();
    }
  }

  /**
   * Closes the device, session and reader, lets the handler thread finish its queued messages and
   * quit, and clears every reference so that the next open() starts from scratch. It takes mLock,
   * so a caller on a device callback thread waits for any lifecycle call in progress.
   */
  private void cleanUp(CameraDevice cleaner) {
    mLock.lock();
    try {
      //
      if (cleaner != null)
        cleaner.close();
      if (mCaptureSessionCallback != null)
        mCaptureSessionCallback.close();
      if (mImageReader != null)
        mImageReader.close();
      // quitSafely() lets a task that is running, such as an error restart, finish on this thread.
      if (mHandlerThread != null)
        mHandlerThread.quitSafely();
      //
      mbConfigured = false;
      mCaptureSessionCallback = null;
      mImageReader = null;
      mHandlerThread = null;
      mHandler = null;
    } finally {
      mLock.unlock();
    }
  }

  /**
   * Does work only when the rotation from setCameraDisplayOrientation() changes: an open camera is
   * prepared again with the last request, and started again if it was running.
   */
  @Override
  synchronized void checkDisplayRotation() {
    //
    int beforeRotation = getCameraRotation();
    //
    setCameraDisplayOrientation();  // Updates getCameraRotation()
    // getCameraRotation() is the base's value, which setCameraDisplayOrientation() has just
    // refreshed.
    int afterRotation = getCameraRotation();
    if (beforeRotation == afterRotation)
      return;
    //
    mLock.lock();
    try {
      //
      if (!isOpen())
        return;
      // Re-prepare for the new rotation, and restart if we were running
      boolean bRunning = isRunning();
      //
      if (prepare(mRequest) == SDKResult.OK.result()) {
        // isRunning() is sampled before prepare(), because prepare() may stop the stream.
        if (bRunning)
          start();
      }
    } finally {
      mLock.unlock();
    }
  }

  /**
   * Called on the handler thread for each frame. Because the Image is closed when the try block
   * exits, the listener has to finish with it inside onCameraImageAvailable(). mCount counts
   * handled frames for trace sampling.
   */
  private final ImageReader.OnImageAvailableListener mCameraFrameListener =
      new ImageReader.OnImageAvailableListener() {
        //
        private long mCount = 0;
        //
        @Override
        public void onImageAvailable(ImageReader reader) {
          try {
            // A lifecycle call holding mLock for over 500 ms makes this frame drop instead of
            // blocking the camera thread.
            if (!mLock.tryLock(500, TimeUnit.MILLISECONDS)) {
              //
              Debug.trace(tTrace, Debug.Level.WARN, "onImageAvailable(): Too busy, skipping frame");
              return;
            }
          } catch (InterruptedException be) {
            //
            Debug.trace(tTrace, Debug.Level.WARN, "onImageAvailable(): Interrupted, skipping frame");
            return;
          }
          //
          try (Image image = reader.acquireNextImage()) {
            //
            if (image == null)
              return;

            // The crop applies only when the camera is linked to SDK zoom state and a preset is
            // active.
            SDKPTZCommonState sdkState = mSDKPTZState;
            if ((sdkState != null) && (sdkState.mActivePresetIndex >= 0)) {
              // mActivePresetIndex must stay within mZoomPresets; SDKZoomControl sets it from the
              // control value.
              SDKZoomPreset sdkZoom = sdkState.mZoomPresets.get(sdkState.mActivePresetIndex);
              if (sdkZoom.mCropArea != null) {
                //
                Rect crop = new Rect(
                    0, 0,
                    sdkZoom.mCropArea.getWidth() & (~1),
                    sdkZoom.mCropArea.getHeight() & (~1));
                // Maps the centre from sensor to output coordinates: a 4000-wide sensor with its
                // centre at 2000 and a 1920-wide format gives x 960, so a 1280-wide crop starts at
                // 960 - 640 = 320. Origin and size are rounded down to even values and the crop is
                // clamped inside the image.
                double newPosX = (double) mSDKPTZState.mPTZCentrePointX * sdkZoom.mFormat.width / mSDKPTZState.mSensorRect.width();
                double newPosY = (double) mSDKPTZState.mPTZCentrePointY * sdkZoom.mFormat.height / mSDKPTZState.mSensorRect.height();
                //
                crop.offsetTo((int) Math.round(newPosX - sdkZoom.mCropArea.getWidth() * 0.5) & (~1),
                    (int) Math.round(newPosY - sdkZoom.mCropArea.getHeight() * 0.5) & (~1));
                //
                PTZCommonState.clampRectTo(crop, new Rect(0, 0, image.getWidth(), image.getHeight()));
                // confirm bounds are correct
                if (mbSceneChange || (mCount % 60) == 0) {
                  Debug.trace(tTrace, Debug.Level.VERBOSE, sdkZoom.toString());
                  Debug.trace(tTrace, Debug.Level.VERBOSE, "  Crop in (" + image.getWidth() + " x " + image.getHeight() +
                      ") set to (" + crop.left + ", " + crop.top + ", " + crop.width() + " x " + crop.height() + ")");
                  Debug.trace(tTrace, Debug.Level.VERBOSE, "  Offset(" + mSDKPTZState.mPTZCentrePointX + ", " + mSDKPTZState.mPTZCentrePointY + " --> " + newPosX + ", " + newPosY + ")");
                }
                // Only the Image's crop rectangle changes; the pixel data is passed on whole.
                image.setCropRect(crop);
              }
            }
            //
            if (mbSceneChange || (mCount % 60) == 0) {
              // Log the layout of each plane (pixel & row strides)
              StringBuilder sb = new StringBuilder();
              // Each 60th frame, and the first after a scene change, is traced with every plane's
              // pixel and row stride.
              int planeIdx = 0;
              for (Image.Plane plane : image.getPlanes()) {
                if (sb.length() > 0)
                  sb.append(",");
                sb.append("[").append(planeIdx++).append("](px: ").append(plane.getPixelStride())
                    .append(".row: ").append(plane.getRowStride()).append(")");
              }
              Rect crop = image.getCropRect();  // (if supported, else 'EMPTY')
              if (!crop.isEmpty()) {
                if (sb.length() > 0)
                  sb.append(" ");
                sb.append("Crop(").append(crop.left).append(", ").append(crop.top).append(", ")
                    .append(crop.width()).append(" x ").append(crop.height()).append(")");
              }
              Debug.trace(tTrace, Debug.Level.INFO, "Image x " + mCount + ": (" + image.getWidth() + " x " + image.getHeight() +
                  ") x " + image.getPlanes().length + " planes; " + sb.toString() + " while " +
                  mCameraState + " at " + getCameraRotation() + (mbSceneChange ? " SceneChange" : ""));
            }
            //
            ++mCount;
            // Note: We need to pass back what the ROTATION is of the image
            if (mListener != null) {
              // Flag 4 marks the first frame after start(); applyCameraRotationFlagsTo() adds the
              // current rotation. The scene-change mark is cleared only when a listener actually
              // received a frame.
              int onImageFlags = applyCameraRotationFlagsTo(mbSceneChange ? 4 : 0);
              mListener.onCameraImageAvailable(index(),
                  FourCC.fromImageFormat(image.getFormat()),
                  image, onImageFlags);
              // Now it's been sent, we need to clear this in
              // case we sent it ACROSS the display boundary
              mbSceneChange = false;
            }
          } finally {
            mLock.unlock();
          }
        }
      };

  /**
   * One per start(). It owns the session and the builder that controls edit, and hands the
   * configuration result back to start() through its own monitor.
   */
  private class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    //
    int mRequestID = 0;
    boolean mbWaitingForEvent = false;
    private CameraCaptureSession mSession = null;
    CaptureRequest.Builder mBuilder;

    CaptureSessionCallback(CaptureRequest.Builder builder) {
      mBuilder = builder;
    }

    /**
     * Starts the repeating request from the current builder, so values replayed before
     * configuration are included. If that throws, the session is closed and cleared, which makes
     * the waiter report failure.
     */
    @Override
    public void onConfigured(CameraCaptureSession session) {
      mSession = session;
      try {
        // The returned sequence id is kept in mRequestID but not used elsewhere.
        mRequestID = session.setRepeatingRequest(mBuilder.build(), mCaptureCallback, mHandler);
        Debug.trace(tTrace, Debug.Level.ACTION, "onConfigured(): setRepeatingRequest() = " + mRequestID);
      } catch (Exception ex) {
        Debug.trace(tTrace, Debug.Level.ERROR, "Exception: " + ex);
        ex.printStackTrace();
        mSession.close();
        mSession = null;
      }
      // Notifies only when a waiter has announced itself; otherwise the waiter finds mbConfigured
      // already set.
      synchronized (this) {
        //
        mbConfigured = true;
        if (mbWaitingForEvent) {
          //
          mbWaitingForEvent = false;
          notify();
        }
      }
    }

    /**
     * Returns true at once when already configured. Otherwise it waits up to 5 s for onConfigured
     * or onConfigureFailed, and counts as success only if a session was kept.
     */
    boolean waitForSessionConfiguration() throws InterruptedException {
      synchronized (this) {
        //
        if (mbConfigured)
          return true;
        mbWaitingForEvent = true;
        wait(EVENT_TIMEOUT);
      }
      // mSession is read after the monitor is released; a timeout with no callback leaves it null
      // and gives false.
      boolean bConfigured = (mSession != null);
      Debug.trace(tTrace, bConfigured ? Debug.Level.RESULT : Debug.Level.ERROR, "waitForSessionConfiguration(): Configuration " +
          (bConfigured ? "Successful" : "Failed"));
      return bConfigured;
    }

    /**
     * Leaves mSession null, so the woken waiter reports failure.
     */
    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
      Debug.trace(tTrace, Debug.Level.ERROR, "onConfigureFailed()");
      synchronized (this) {
        //
        if (mbWaitingForEvent) {
          //
          mbWaitingForEvent = false;
          notify();
        }
      }
    }

    /**
     * Controls call this after editing the builder. Without a session the builder is only stored,
     * and onConfigured() builds from it later; with a session, the repeating request is replaced
     * at once. Errors are traced and not returned.
     */
    void updateCaptureRequest(CaptureRequest.Builder builder) {
      mLock.lock();
      try {
        mBuilder = builder;
        try {
          CameraCaptureSession session = mSession;
          // A null session means onConfigured() has not run yet or setting the first request
          // failed.
          if (session == null)
            Debug.trace(tTrace, Debug.Level.INFO, "updateRepeatingRequest() deferred until session is configured");
          else {
            mRequestID = session.setRepeatingRequest(builder.build(), mCaptureCallback, mHandler);
            Debug.trace(tTrace, Debug.Level.ACTION, "updateRepeatingRequest() = " + mRequestID);
          }
        } catch (Exception ex) {
          Debug.trace(tTrace, Debug.Level.ERROR, "Exception: " + ex);
          ex.printStackTrace();
        }
      } finally {
        mLock.unlock();
      }
    }

    /**
     * Safe to call more than once; stop() and cleanUp() may both reach it.
     */
    void close() {
      CameraCaptureSession session = mSession;
      if (session != null)
        session.close();
      mSession = null;
      mRequestID = 0;
    }
  }

  /**
   * Tracks the camera device's open / close / disconnect / error events.
   */
  private class CameraDeviceStateCallback extends CameraDevice.StateCallback {

    /**
     * mbWaitForCallback tells the event handlers that open() may be blocked in waitForNextEvent()
     * and needs waking; mbRestarting drops further onError restarts until attemptCameraRestart()
     * finishes.
     */
    private boolean mbWaitForCallback = true, mbRestarting = false;
    //
    synchronized void waitForNextEvent() throws InterruptedException {
      //
      mbWaitForCallback = true;
      Debug.trace(tTrace, Debug.Level.DETAIL, "Waiting for camera event for upto " + EVENT_TIMEOUT + " ms...");
      // wait() releases this monitor, so an event handler can enter and call notifyAll(); the wait
      // ends on that call or after 5 s.
      wait(EVENT_TIMEOUT);
      mbWaitForCallback = false;
      Debug.trace(tTrace, Debug.Level.ERROR, "Timed out waiting for camera event after " + EVENT_TIMEOUT + " ms");
    }

    /**
     * Stores the device and moves to Idle; open() relies on this when it checks isOpen() after
     * waking.
     */
    @Override
    public void onOpened(CameraDevice device) {
      Debug.trace(tTrace, Debug.Level.EVENT, "Camera[" + mCameraUnique + "].onOpened");
      synchronized (this) {
        //
        mCamera = device;
        mCameraState = JNICameraStatus.Idle;
        //
        if (mbWaitForCallback) {
          //
          mbWaitForCallback = false;
          notifyAll();
        }
      }
    }

    /**
     * Clears the device and moves to Closed, waking any open() still waiting.
     */
    @Override
    public void onClosed(CameraDevice camera) {
      Debug.trace(tTrace, Debug.Level.EVENT, "Camera[" + mCameraUnique + "].onClosed");
      synchronized (this) {
        //
        mCamera = null;
        mCameraState = JNICameraStatus.Closed;
        //
        if (mbWaitForCallback) {
          //
          mbWaitForCallback = false;
          notifyAll();
        }
      }
    }

    /**
     * Marks the camera lost, closes everything through cleanUp() outside this monitor, tells the
     * listener, then wakes any waiting open().
     */
    @Override
    public void onDisconnected(CameraDevice camera) {
      Debug.trace(tTrace, Debug.Level.EVENT, "Camera[" + mCameraUnique + "].onDisconnected");
      CameraEventListener announce = null;
      synchronized (this) {
        //
        mCamera = null;
        mbLost = true;
        announce = mListener;
      }
      // Runs outside this monitor because cleanUp() takes mLock, which open() holds while it waits
      // on this monitor.
      cleanUp(camera);
      if (announce != null)
        announce.onCameraLost(index(), true);
      synchronized (this) {
        //
        if (mbWaitForCallback) {
          //
          mbWaitForCallback = false;
          notifyAll();
        }
      }
    }

    /**
     * A device or service error on an open camera schedules one restart, using the current
     * request, on the handler thread, or on the main thread when there is none; further errors are
     * ignored while it runs. Any other error, or one before the camera is open, marks the camera
     * lost and cleans up, and the listener is told only if the camera had been open.
     */
    @Override
    public void onError(CameraDevice camera, int error) {
      String errText = Text.interpretItem(error, CameraDevice.StateCallback.class, "ERROR_");

      Debug.trace(tTrace, Debug.Level.ERROR, "Camera[" + mCameraUnique + "].onError(" +
          errText + ") while " + mCameraState);
      CameraEventListener announce = null;
      synchronized (this) {
        //
        boolean bIsOpen = isOpen();
        // A restart already in progress owns recovery, so this error is dropped without waking any
        // waiter.
        if (mbRestarting)
          return;
        if (bIsOpen && ((error == CameraDevice.StateCallback.ERROR_CAMERA_DEVICE)
          || (error == CameraDevice.StateCallback.ERROR_CAMERA_SERVICE))) {
          // need to keep trying...
          mbRestarting = true;
          // The request is captured now, because release() during the restart clears mRequest.
          FormatSelector request = mRequest;
          if (mHandler != null)
            mHandler.post(() -> attemptCameraRestart(errText, request));
          else
            // We'll have a go on the main thread...
            new Handler(Looper.getMainLooper()).post(() -> attemptCameraRestart(errText, request));
          return;
        }
        //
        mCamera = null;
        mbLost = true;
        if (bIsOpen)
          announce = mListener;
      }
      cleanUp(camera);
      if (announce != null)
        announce.onCameraLost(index(), true);
      //
      synchronized (this) {
        if (mbWaitForCallback) {
          //
          mbWaitForCallback = false;
          notifyAll();
        }
      }
    }

    /**
     * Releases the device, prepares again if the camera had been Prepared or Running, and starts
     * again if it had been Running; any failure reports the camera lost. prepare() opens the
     * device on a new handler thread, since release() quit the old one.
     */
    private void attemptCameraRestart(String errorText, FormatSelector request) {
      Debug.trace(tTrace, Debug.Level.ERROR, "Attempting to restart camera due to " + errorText);
      //
      JNICameraStatus stashState = mCameraState;
      int result = SDKResult.OK.result();
      //
      release();  // We will 'release' as well...
      // An Idle or Closed camera is only released and not reopened.
      if ((stashState == JNICameraStatus.Prepared)
          || (stashState == JNICameraStatus.Running)) {
        //
        result = prepare(request);
      }
      // start() runs only after a successful prepare().
      if ((stashState == JNICameraStatus.Running)
          && (result == SDKResult.OK.result()))
        result = start();
      //
      if (result != SDKResult.OK.result()) {
        //
        Debug.trace(tTrace, Debug.Level.ERROR, "Could not get camera to restart after " + errorText + ", marking as lost");
        //
        if (mListener != null)
          mListener.onCameraLost(index(), true);
      }
      //
      synchronized (this) {
        mbRestarting = false;
      }
    }
  }

  /**
   * FourCC codes accepted by the SDK crop path and reported by getSupportedFourCCList(); the list
   * holds one entry.
   */
  private static class SUPPORTED_FOURCC {

    final static List<Integer> LIST = Collections.singletonList(
        808596553);  // 'I420'

    /**
     * Linear scan with unboxed comparison; false for anything not listed.
     */
    static boolean isSupported(int fourCC) {
      for (Integer cc : LIST)
        if (fourCC == cc)
          return true;
      return false;
    }
  }

  /**
   * MIN_AREA is both the smallest format accepted for cropping and the smallest crop size;
   * CROP_LIST is every crop size tried for each kept format.
   */
  private static final class SDK_ZOOM_SUPPORT {
    //
    final static Size MIN_AREA = new Size(848, 480);
    /**
     * Crops are tried in this order for each format, and every one that fits becomes a preset.
     */
    final static Size[] CROP_LIST = {MIN_AREA, new Size(960, 544), new Size(1280, 720)};
    /**
     * Compared with Build.MODEL ignoring case; only a listed model enables the crop path.
     */
    private static final String[] MODELS = {"SHIELD Android TV"};

    static boolean isListed() {
      for (String model : MODELS)
        if (Build.MODEL.equalsIgnoreCase(model))
          return true;
      return false;
    }

    /**
     * Returns the first index whose comparison with e1 gives 0, or -1 for an empty list or no
     * match.
     */
    static <T> int indexInList(T e1, List<T> list, Comparator<T> comparator) {
      for (int index = 0; index < list.size(); index++) {
        if (comparator.compare(e1, list.get(index)) == 0)
          return index;
      }
      return -1;
    }
  }

  /**
   * Pairs an output format with a crop size inside it and the zoom factor this produces relative
   * to the full sensor view.
   */
  static class SDKZoomPreset {
    //
    final CameraFormat mFormat;
    final Size mCropArea;
    final double mZoomFactor;

    /**
     * The zoom compares the crop with the format stretched to the sensor's aspect ratio. Example:
     * a 4032 x 3024 sensor (1.333) and a 1920 x 1080 format (1.778) give 1920 x 1440, and a 1280 x
     * 720 crop gives min(1920 / 1280, 1440 / 720) = min(1.5, 2.0) = 1.5.
     */
    SDKZoomPreset(CameraFormat format, Size crop, Rect area) {
      mFormat = format;
      mCropArea = crop;
      //
      double aspectFormat = format.width / (double) format.height;
      double aspectSensor = area.width() / (double) area.height();
      double width = format.width, height = format.height;
      if (aspectFormat < aspectSensor)
        width = height * aspectSensor;
      else
        height = width / aspectSensor;
      //
      double widthScale = width / crop.getWidth();
      double heightScale = height / crop.getHeight();
      mZoomFactor = Math.min(widthScale, heightScale);
    }


    @Override
    public String toString() {
      return "SDKZoomPreset(" + mFormat.width + "x" + mFormat.height +
          ", " + mCropArea.getWidth() + "x" + mCropArea.getHeight() +
          " = x" + mZoomFactor + ")";
    }
  }

  /**
   * Adds the preset list and the active preset to the shared pan and tilt centre.
   */
  static class SDKPTZCommonState extends PTZCommonState {
    final List<SDKZoomPreset> mZoomPresets;
    /**
     * -1 means no preset is active: start() uses the prepared format and frames are not cropped.
     */
    int mActivePresetIndex = -1;

    SDKPTZCommonState(Rect sensor, Size crop, List<SDKZoomPreset> presets) {
      super(sensor, crop);
      mZoomPresets = presets;
    }
  }

  /**
   * Holds the pan and tilt centre in sensor coordinates, starting at the sensor centre; mMinSize
   * is the smallest crop and sets how close the centre may come to each edge.
   */
  static class PTZCommonState {
    final Rect mSensorRect;
    final Size mMinSize;
    /**
     * Floats, so repeated moves keep sub-pixel positions; callers round them when building a
     * rectangle.
     */
    float mPTZCentrePointX, mPTZCentrePointY;

    PTZCommonState(Rect sensor, Size crop) {
      mSensorRect = sensor;
      mMinSize = crop;
      mPTZCentrePointX = sensor.exactCenterX();
      mPTZCentrePointY = sensor.exactCenterY();
    }

    /**
     * Shrinks the rectangle to fit the bounds, then slides it back inside without changing its
     * size. Example: (3500, 0, 4500, 750) within (0, 0, 4000, 3000) is moved to start at left
     * 3000.
     */
    static void clampRectTo(Rect rect, Rect bounds) {
      //
      if (rect.width() > bounds.width())
        rect.right = rect.left + bounds.width();
      if (rect.height() > bounds.height())
        rect.bottom = rect.top + bounds.height();
      //
      if (rect.left < bounds.left)
        rect.offsetTo(bounds.left, rect.top);
      else if (rect.right > bounds.right)
        rect.offsetTo(bounds.right - rect.width(), rect.top);
      //
      if (rect.top < bounds.top)
        rect.offsetTo(rect.left, bounds.top);
      else if (rect.bottom > bounds.bottom)
        rect.offsetTo(rect.left, bounds.bottom - rect.height());
    }

    void clampRect(Rect rect) {
      clampRectTo(rect, mSensorRect);
    }

    /**
     * Linear blend from the minimum-size rectangle around the centre (ratio 0) to the full sensor
     * (ratio 1). Example: a 4000 x 3000 sensor, centre (2000, 1500), a 1000 x 750 minimum and
     * ratio 0.5 give (750, 563, 3250, 2438).
     */
    Rect interpolate(double ratio) {
      //
      float left = mPTZCentrePointX - (mMinSize.getWidth() * 0.5f);
      float top = mPTZCentrePointY - (mMinSize.getHeight() * 0.5f);
      float right = mPTZCentrePointX + (mMinSize.getWidth() * 0.5f);
      float bottom = mPTZCentrePointY + (mMinSize.getHeight() * 0.5f);
      //
      Rect min = new Rect(
          Math.round(left), Math.round(top),
          Math.round(right), Math.round(bottom));
      Rect area = new Rect(
          (int) Math.round(min.left + (mSensorRect.left - min.left) * ratio),
          (int) Math.round(min.top + (mSensorRect.top - min.top) * ratio),
          (int) Math.round(min.right + (mSensorRect.right - min.right) * ratio),
          (int) Math.round(min.bottom + (mSensorRect.bottom - min.bottom) * ratio)
      );
      // sort() swaps edges that end up reversed, so width and height are never negative.
      area.sort();
      return area;
    }

    /**
     * Maps a control value linearly between two centre positions that keep a minimum-size crop
     * inside the sensor. Pan moves X at rotation 0 or 180 and Y at 90 or 270, and tilt does the
     * reverse; front-facing cameras swap 0/180 for pan and 90/270 for tilt. Example: pan -100..100
     * at rotation 0, sensor 0..4000, minimum width 1000 gives first 500 and last 3500, and value
     * 50 gives X = 2750.
     */
    void applySensorPositionFor(
        int value, CameraControl control,
        int rotation, boolean frontFacing) {
      //
      float ratio = ((float) (value - control.mMin)) / (control.mMax - control.mMin);
      //
      boolean bUpdateX = false;
      int first, last;
      // Any other id, or a rotation not among 0, 90, 180 and 270, returns without moving the
      // centre.
      if (control.mID == 512) {  // Pan
        if (frontFacing && (rotation == 0))
          rotation = 180;
        else if (frontFacing && (rotation == 180))
          rotation = 0;
        //
        switch (rotation) {
          case 0:
            first = mSensorRect.left + mMinSize.getWidth() / 2;
            last = mSensorRect.right - mMinSize.getWidth() / 2;
            bUpdateX = true;
            break;
          case 90:
            first = mSensorRect.bottom - mMinSize.getHeight() / 2;
            last = mSensorRect.top + mMinSize.getHeight() / 2;
            break;
          case 180:
            first = mSensorRect.right - mMinSize.getWidth() / 2;
            last = mSensorRect.left + mMinSize.getWidth() / 2;
            bUpdateX = true;
            break;
          case 270:
            first = mSensorRect.top + mMinSize.getHeight() / 2;
            last = mSensorRect.bottom - mMinSize.getHeight() / 2;
            break;
          default:
            return;
        }
      } else if (control.mID == 256) {  // Tilt
        if (frontFacing && (rotation == 90))
          rotation = 270;
        else if (frontFacing && (rotation == 270))
          rotation = 90;
        //
        switch (rotation) {
          case 0:
            first = mSensorRect.bottom - mMinSize.getHeight() / 2;
            last = mSensorRect.top + mMinSize.getHeight() / 2;
            break;
          case 90:
            first = mSensorRect.right - mMinSize.getWidth() / 2;
            last = mSensorRect.left + mMinSize.getWidth() / 2;
            bUpdateX = true;
            break;
          case 180:
            first = mSensorRect.top + mMinSize.getHeight() / 2;
            last = mSensorRect.bottom - mMinSize.getHeight() / 2;
            break;
          case 270:
            first = mSensorRect.left + mMinSize.getWidth() / 2;
            last = mSensorRect.right - mMinSize.getWidth() / 2;
            bUpdateX = true;
            break;
          default:
            return;
        }
      } else
        return;
      //
      if (bUpdateX) {
        mPTZCentrePointX = first + ratio * (last - first);
        Debug.trace(tTrace, Debug.Level.VERBOSE, "PTZState.For set(" +
            APIValue.CAMERA_FEATURES.toString(control.mID) + ", at " +
            rotation + ", " + (frontFacing ? "Front" : "Back") +
            "): X = " + mPTZCentrePointX);
      } else {
        mPTZCentrePointY = first + ratio * (last - first);
        Debug.trace(tTrace, Debug.Level.VERBOSE, "PTZState.For set(" +
            APIValue.CAMERA_FEATURES.toString(control.mID) + ", at " +
            rotation + ", " + (frontFacing ? "Front" : "Back") +
            "): Y = " + mPTZCentrePointY);
      }
    }

    /**
     * Inverse of applySensorPositionFor(), with the same axis choice and mirroring; unknown ids or
     * rotations give the control's default. Example: X = 2000 between first 500 and last 3500,
     * with a range of -100..100, gives -100 + round(1500 * 200 / 3000) = 0.
     */
    int calculateControlPositionFor(
        CameraControl control, int rotation, boolean frontFacing) {
      //
      float position;
      int first, last;
      if (control.mID == 512) {  // Pan
        if (frontFacing && (rotation == 0))
          rotation = 180;
        else if (frontFacing && (rotation == 180))
          rotation = 0;
        //
        switch (rotation) {
          case 0:
            position = mPTZCentrePointX;
            first = mSensorRect.left + mMinSize.getWidth() / 2;
            last = mSensorRect.right - mMinSize.getWidth() / 2;
            break;
          case 90:
            position = mPTZCentrePointY;
            first = mSensorRect.bottom - mMinSize.getHeight() / 2;
            last = mSensorRect.top + mMinSize.getHeight() / 2;
            break;
          case 180:
            position = mPTZCentrePointX;
            first = mSensorRect.right - mMinSize.getWidth() / 2;
            last = mSensorRect.left + mMinSize.getWidth() / 2;
            break;
          case 270:
            position = mPTZCentrePointY;
            first = mSensorRect.top + mMinSize.getHeight() / 2;
            last = mSensorRect.bottom - mMinSize.getHeight() / 2;
            break;
          default:
            return control.mDefault;
        }
      } else if (control.mID == 256) {  // Tilt
        if (frontFacing && (rotation == 90))
          rotation = 270;
        else if (frontFacing && (rotation == 270))
          rotation = 90;
        //
        switch (rotation) {
          case 0:
            position = mPTZCentrePointY;
            first = mSensorRect.bottom - mMinSize.getHeight() / 2;
            last = mSensorRect.top + mMinSize.getHeight() / 2;
            break;
          case 90:
            position = mPTZCentrePointX;
            first = mSensorRect.right - mMinSize.getWidth() / 2;
            last = mSensorRect.left + mMinSize.getWidth() / 2;
            break;
          case 180:
            position = mPTZCentrePointY;
            first = mSensorRect.top + mMinSize.getHeight() / 2;
            last = mSensorRect.bottom - mMinSize.getHeight() / 2;
            break;
          case 270:
            position = mPTZCentrePointX;
            first = mSensorRect.left + mMinSize.getWidth() / 2;
            last = mSensorRect.right - mMinSize.getWidth() / 2;
            break;
          default:
            return control.mDefault;
        }
      } else
        return control.mDefault;
      //
      int result = control.mMin + Math.round((position - first) * (control.mMax - control.mMin) / (last - first));
      Debug.trace(tTrace, Debug.Level.RESULT, "PTZState.For get(" +
          APIValue.CAMERA_FEATURES.toString(control.mID) + ", at " +
          rotation + ", " + (frontFacing ? "Front" : "Back") +
          ") = " + result);
      return result;
    }
  }

  /**
   * Moves only the shared centre and changes no capture request, because the frame listener
   * recomputes the crop for every image. Range -100..100, default 0, no auto.
   */
  static class SDKPanTiltControl extends CameraControl {
    //
    private final SDKPTZCommonState mPTZState;
    final String LOG_TAG;

    SDKPanTiltControl(int i2cmt, SDKPTZCommonState ptzState) {
      super(i2cmt, -100, 100, 1, 0, false);
      LOG_TAG = (i2cmt == 512) ? "SDK-Pan" : "SDK-Tilt";
      mPTZState = ptzState;
    }

    /**
     * Once a value has been set it is returned as stored; otherwise an open camera reports the
     * position derived from the current centre.
     */
    @Override
    public int get(CameraInterfaceBase cam) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, LOG_TAG + ".get() while " + cam.getStatus());
      if (!cam.isOpen())
        return (mAppliedValue == null) ? mDefault : mAppliedValue;
      else if (mAppliedValue != null)
        return mAppliedValue;
      //
      int result = mPTZState.calculateControlPositionFor(this,
          cam.getCameraRotation(), cam.mDetailsAPI.getCameraDetails().isFrontFacing());
      Debug.trace(tTrace, Debug.Level.RESULT, LOG_TAG + ".get() = " + result);
      return result;
    }

    /**
     * A closed camera fails, and an open camera that is not streaming returns OK without moving;
     * auto is rejected as unsupported.
     */
    @Override
    public int set(CameraInterfaceBase cam, int value, boolean auto) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, LOG_TAG + ".set(" + value + ", " +
          (auto ? "auto" : "") + ") while " + cam.getStatus());
      int result = SDKResult.OK.result();
      //
      if (!cam.isOpen())
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (camera2.mCaptureSessionCallback == null)
        return result;
      //
      if (auto)
        return SDKResult.HAPIRET_NOT_SUPPORTED.result();
      //
      mPTZState.applySensorPositionFor(
          value, this, cam.getCameraRotation(),
          cam.mDetailsAPI.getCameraDetails().isFrontFacing());
      // The stored value lets reapplyCameraControls() move the centre again after a restart.
      mAppliedValue = value;
      mAppliedAuto = false;
      return result;
    }

    @Override
    boolean isAvailable(CameraInterfaceBase cam) {
      return cam.isOpen();
    }

    @Override
    boolean isAuto(CameraInterfaceBase cam) {
      return false;
    }
  }

  /**
   * Values index the preset list from 0 to size - 1, with a default of 1, and there is no auto.
   */
  static class SDKZoomControl extends CameraControl {
    //
    private final SDKPTZCommonState mPTZState;

    SDKZoomControl(SDKPTZCommonState ptzState) {
      super(128,
          0, ptzState.mZoomPresets.size() - 1, 1, 1, false);
      mPTZState = ptzState;
    }

    @Override
    int get(CameraInterfaceBase cam) {
      //
      if (!cam.isOpen())
        return (mAppliedValue == null) ? mMin : mAppliedValue;
      else if (mAppliedValue != null)
        return mAppliedValue;
      //
      // make sure the camera uses this control's state
      Camera2Interface camera2 = (Camera2Interface) cam;
      // Links this control's shared state to the camera on first use; until then the camera uses
      // no presets.
      if (camera2.mSDKPTZState == null)
        camera2.mSDKPTZState = mPTZState;
      //
      return mPTZState.mActivePresetIndex;
    }

    @Override
    int set(CameraInterfaceBase cam, int value, boolean auto) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "SDKZoom.set(" + value + ", " +
          (auto ? "auto" : "") + ") while " + cam.getStatus());
      int result = SDKResult.OK.result();
      //
      if (!cam.isOpen())
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      // make sure the camera uses this control's state
      if (camera2.mSDKPTZState == null)
        camera2.mSDKPTZState = mPTZState;
      if (camera2.mCaptureSessionCallback == null)
        return result;
      //
      if (auto)
        return result = SDKResult.HAPIRET_NOT_SUPPORTED.result();
      //
      if (cam.isRunning() && (mPTZState.mActivePresetIndex != value)) {
        // Switching preset while running stops and starts capture, so the ImageReader is rebuilt
        // at the new preset's format size.
        mPTZState.mActivePresetIndex = value;
        camera2.stop();
        camera2.start();
      }
      mAppliedValue = value;
      mAppliedAuto = false;
      return result;
    }

    @Override
    boolean isAvailable(CameraInterfaceBase cam) {
      return cam.isOpen();
    }

    @Override
    boolean isAuto(CameraInterfaceBase cam) {
      return false;
    }
  }

  /**
   * Moves the request's SCALER_CROP_REGION so that it centres on the new position without changing
   * size, clamps it inside the sensor and reissues the repeating request.
   */
  static class CameraPanTiltControl extends CameraControl {

    private final PTZCommonState mPTZState;
    final String LOG_TAG;

    CameraPanTiltControl(int i2cmt, PTZCommonState ptzState) {
      super(i2cmt, -100, 100, 1, 0, false);
      LOG_TAG = APIValue.CAMERA_FEATURES.toString(i2cmt);
      mPTZState = ptzState;
    }

    @Override
    public int get(CameraInterfaceBase cam) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, LOG_TAG + ".get() while " + cam.getStatus());
      if (!cam.isOpen())
        return (mAppliedValue == null) ? mDefault : mAppliedValue;
      else if (mAppliedValue != null)
        return mAppliedValue;
      //
      int result = mPTZState.calculateControlPositionFor(this,
          cam.getCameraRotation(), cam.mDetailsAPI.getCameraDetails().isFrontFacing());
      Debug.trace(tTrace, Debug.Level.RESULT, LOG_TAG + ".get() = " + result);
      return result;
    }

    /**
     * Same guards as the other controls: closed fails, not streaming returns OK unchanged, auto is
     * unsupported.
     */
    @Override
    public int set(CameraInterfaceBase cam, int value, boolean auto) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, LOG_TAG + ".set(" + value + ", " +
          (auto ? "auto" : "") + ") while " + cam.getStatus());
      int result = SDKResult.OK.result();
      //
      if (!cam.isOpen())
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (camera2.mCaptureSessionCallback == null)
        return result;
      //
      CaptureRequest.Builder builder = camera2.mCaptureSessionCallback.mBuilder;
      if (auto)
        return SDKResult.HAPIRET_NOT_SUPPORTED.result();
      //
      mPTZState.applySensorPositionFor(
          value, this, cam.getCameraRotation(),
          cam.mDetailsAPI.getCameraDetails().isFrontFacing());
      // With no crop set yet, the full sensor rectangle is moved, and clamping returns it to the
      // sensor bounds.
      Rect sensorRect = builder.get(CaptureRequest.SCALER_CROP_REGION);
      if (sensorRect == null)
        sensorRect = new Rect(mPTZState.mSensorRect);
      sensorRect.offsetTo(Math.round(mPTZState.mPTZCentrePointX - sensorRect.width() * 0.5f),
          Math.round(mPTZState.mPTZCentrePointY - sensorRect.height() * 0.5f));
      // Clamping keeps the crop size and slides it back inside the sensor, so the actual centre
      // can differ from the stored one near the edges.
      mPTZState.clampRect(sensorRect);
      builder.set(CaptureRequest.SCALER_CROP_REGION, sensorRect);
      //
      camera2.mCaptureSessionCallback.updateCaptureRequest(builder);
      mAppliedValue = value;
      mAppliedAuto = false;
      return result;
    }

    @Override
    public boolean isAvailable(CameraInterfaceBase cam) {
      return cam.isOpen();
    }

    @Override
    public boolean isAuto(CameraInterfaceBase cam) {
      return false;
    }
  }

  /**
   * set() maps the value onto interpolate(): mMin gives the full sensor, mMax the minimum crop,
   * both around the current pan and tilt centre.
   */
  static class CameraZoomControl extends CameraControl {
    //
    private final PTZCommonState mPTZState;

    CameraZoomControl(double maxZoomFactor, PTZCommonState ptzState) {
      super(128,
          1.0, maxZoomFactor, maxZoomFactor / 100, 1.0, false);
      mPTZState = ptzState;
    }

    @Override
    public int get(CameraInterfaceBase cam) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "Zoom.get() while " + cam.getStatus());
      if (!cam.isOpen())
        return (mAppliedValue == null) ? mMin : mAppliedValue;
      else if (mAppliedValue != null)
        return mAppliedValue;
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      CaptureRequest.Builder builder = ((camera2.mCaptureSessionCallback == null) ? null : camera2.mCaptureSessionCallback.mBuilder);
      Rect sensorRect = (builder == null) ? null : builder.get(CaptureRequest.SCALER_CROP_REGION);
      if (sensorRect == null)
        return (mAppliedValue == null) ? mMin : mAppliedValue;
      // Each ratio divides the span between sensor size and minimum crop size by the current crop
      // size; the larger of the two, rounded, is the value returned.
      double ratioX = (mPTZState.mSensorRect.width() - (double) mPTZState.mMinSize.getWidth()) / sensorRect.width();
      double ratioY = (mPTZState.mSensorRect.height() - (double) mPTZState.mMinSize.getHeight()) / sensorRect.height();
      //
      int result = (int) Math.round(Math.max(ratioX, ratioY));
      Debug.trace(tTrace, Debug.Level.RESULT, "Zoom.get() Ratios: " + ratioX + ", " + ratioY + " = " + result);
      return result;
    }

    /**
     * Writes the interpolated crop into the request and reissues it; the stored value is replayed
     * after a restart.
     */
    @Override
    public int set(CameraInterfaceBase cam, int value, boolean auto) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "Zoom.set(" + value + ", " +
          (auto ? "auto" : "") + ") while " + cam.getStatus());
      int result = SDKResult.OK.result();
      //
      if (!cam.isOpen())
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (camera2.mCaptureSessionCallback == null)
        return result;
      CaptureRequest.Builder builder = camera2.mCaptureSessionCallback.mBuilder;
      if (auto)
        return SDKResult.HAPIRET_NOT_SUPPORTED.result();
      //
      double ratio = (value - mMin) / (double) (mMax - mMin);
      // A value halfway between mMin and mMax gives ratio 0.5 and so a crop halfway between the
      // full sensor and the minimum size.
      Rect sensorRect = mPTZState.interpolate(1 - ratio);
      //
      mPTZState.clampRect(sensorRect);
      Debug.trace(tTrace, Debug.Level.RESULT, "Zoom.set(" + value + " -> " + ratio +
          ") gives " + sensorRect.width() + " x " + sensorRect.height() + ", " +
          "(centered on " + sensorRect.exactCenterX() + ", " + sensorRect.exactCenterY() + ")");
      builder.set(CaptureRequest.SCALER_CROP_REGION, sensorRect);
      //
      camera2.mCaptureSessionCallback.updateCaptureRequest(builder);
      mAppliedValue = value;
      mAppliedAuto = false;
      return result;
    }

    @Override
    public boolean isAvailable(CameraInterfaceBase cam) {
      return cam.isOpen();
    }

    @Override
    public boolean isAuto(CameraInterfaceBase cam) {
      return false;
    }

  }

  /**
   * Manual values index the available AWB modes with the AUTO entry left out, so the range ends at
   * length - 2 when AUTO exists; auto is reported as supported only in that case.
   */
  static class CameraWhiteBalanceControl extends CameraControl {
    //
    private final int mAutoIdx;
    private final int[] mAWBModes;

    CameraWhiteBalanceControl(int[] awbModes, int autoIdx) {
      super(16,
          0, awbModes.length - (autoIdx >= 0 ? 2 : 1), 1,
          autoIdx == 0 ? 1 : 0, autoIdx >= 0);  // default is AUTO
      mAWBModes = awbModes;
      mAutoIdx = autoIdx;
    }

    /**
     * A stored value wins; otherwise the request's mode is reported, and AUTO or no mode gives
     * mMin.
     */
    @Override
    public int get(CameraInterfaceBase cam) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "WhiteBalance.get() while " + cam.getStatus());
      if (!cam.isOpen())
        return (mAppliedValue == null) ? mMin : mAppliedValue;
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (mAppliedValue != null)
        return mAppliedValue;
      CaptureRequest.Builder builder = ((camera2.mCaptureSessionCallback == null) ? null : camera2.mCaptureSessionCallback.mBuilder);
      //
      Integer awb = (builder == null) ? null : builder.get((CaptureRequest.CONTROL_AWB_MODE));
      // A non-AUTO mode above mAutoIdx has 1 subtracted before it is returned.
      if ((awb != null) && (awb != CaptureRequest.CONTROL_AWB_MODE_AUTO)) {
        //
        return (awb > mAutoIdx) ? awb - 1 : awb;
      }
      return (mAppliedValue == null) ? mMin : mAppliedValue;
    }

    @Override
    public int set(CameraInterfaceBase cam, int value, boolean auto) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "WhiteBalance.set(" + value + ", " +
          (auto ? "auto" : "") + ") while " + cam.getStatus());
      int result = SDKResult.OK.result();
      //
      if (!cam.isOpen())
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (camera2.mCaptureSessionCallback == null)
        return result;
      CaptureRequest.Builder builder = camera2.mCaptureSessionCallback.mBuilder;
      // Auto writes the AUTO entry and clears the stored value, so reapplyCameraControls() later
      // replays auto using mDefault.
      if (auto) {
        //
        builder.set(CaptureRequest.CONTROL_AWB_MODE, mAWBModes[mAutoIdx]);
        camera2.mCaptureSessionCallback.updateCaptureRequest(builder);
        mAppliedValue = null;
        mAppliedAuto = true;
      } else {
        //
        int newValue = (value >= mAutoIdx) ? value + 1 : value;  // skip Auto
        // Example with modes [OFF, AUTO, INCANDESCENT] and mAutoIdx 1: value 0 selects OFF, and
        // value 1 skips to INCANDESCENT at index 2.
        Debug.trace(tTrace, Debug.Level.INFO, "WhiteBalance.setting " +
            Text.interpretItem(mAWBModes[newValue], CameraMetadata.class, "CONTROL_AWB_MODE_"));
        //
        builder.set(CaptureRequest.CONTROL_AWB_MODE, mAWBModes[newValue]);
        //
        camera2.mCaptureSessionCallback.updateCaptureRequest(builder);
        mAppliedValue = value;
        mAppliedAuto = false;
      }
      return result;
    }

    /**
     * True while closed, after an auto set, or when the request has no AWB mode or has AUTO.
     */
    @Override
    public boolean isAuto(CameraInterfaceBase cam) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "WhiteBalance.isAuto() while " + cam.getStatus());
      if (!cam.isOpen())
        return true;
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (mAppliedAuto)
        return true;
      CaptureRequest.Builder builder = ((camera2.mCaptureSessionCallback == null) ? null : camera2.mCaptureSessionCallback.mBuilder);
      Integer awb = (builder == null) ? null : builder.get(CaptureRequest.CONTROL_AWB_MODE);
      return (awb == null) || (awb == CaptureRequest.CONTROL_AWB_MODE_AUTO);
    }

    @Override
    public boolean isAvailable(CameraInterfaceBase cam) {
      return cam.isOpen();
    }
  }

  /**
   * set() writes the integer value straight into CONTROL_AE_EXPOSURE_COMPENSATION, and get() reads
   * it back from the request in the same units.
   */
  static class CameraExposureControl extends CameraControl {

    CameraExposureControl(double min, double max, double step, double def, boolean auto) {
      super(64, min, max, step, def, auto);
    }


    @Override
    public int get(CameraInterfaceBase cam) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "Exposure.get() while " + cam.getStatus());
      if (!cam.isOpen())
        return (mAppliedValue == null) ? mDefault : mAppliedValue;
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (mAppliedValue != null)
        return mAppliedValue;
      CaptureRequest.Builder builder = ((camera2.mCaptureSessionCallback == null) ? null : camera2.mCaptureSessionCallback.mBuilder);
      Integer expo = (builder == null) ? null : builder.get((CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION));
      if (expo == null)
        return (mAppliedValue == null) ? mDefault : mAppliedValue;
      else
        return expo;
    }

    /**
     * Auto resets the compensation to mDefault and clears the stored value; a manual value is
     * stored for replay after a restart.
     */
    @Override
    public int set(CameraInterfaceBase cam, int value, boolean auto) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "Exposure.set(" + value + ", " +
          (auto ? "auto" : "") + ") while " + cam.getStatus());
      int result = SDKResult.OK.result();
      //
      if (!cam.isOpen())
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (camera2.mCaptureSessionCallback == null)
        return result;
      CaptureRequest.Builder builder = camera2.mCaptureSessionCallback.mBuilder;
      // Compensation applies only while auto-exposure is on, so every set forces AE mode ON first.
      builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
      if (auto) {
        //
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, mDefault);
        camera2.mCaptureSessionCallback.updateCaptureRequest(builder);
        mAppliedValue = null;
        mAppliedAuto = true;
      } else {
        //
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value);
        camera2.mCaptureSessionCallback.updateCaptureRequest(builder);
        mAppliedValue = value;
        mAppliedAuto = false;
      }
      return result;
    }

    /**
     * True while closed, after an auto set, or when the request's AE mode is ON or absent.
     */
    @Override
    public boolean isAuto(CameraInterfaceBase cam) {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "Exposure.isAuto() while " + cam.getStatus());
      if (!cam.isOpen())
        return true;
      //
      Camera2Interface camera2 = (Camera2Interface) cam;
      if (mAppliedAuto)
        return true;
      CaptureRequest.Builder builder = ((camera2.mCaptureSessionCallback == null) ? null : camera2.mCaptureSessionCallback.mBuilder);
      Integer expo = (builder == null) ? null : builder.get((CaptureRequest.CONTROL_AE_MODE));
      return (expo == null) || (expo == CaptureRequest.CONTROL_AE_MODE_ON);
    }

    @Override
    public boolean isAvailable(CameraInterfaceBase cam) {
      return cam.isOpen();
    }
  }

  /**
   * Id 1024 with values 0..1. The torch is switched through CameraManager.setTorchMode by camera
   * id rather than through the capture request, so it needs API 23 (M) but no running session.
   */
  static class CameraTorchControl extends CameraControl {

    CameraTorchControl() {
      super(1024, 0, 1, 1, 0, false);
    }

    /**
     * Throws when the camera is closed; otherwise reports the stored value, or mMin when none is
     * stored.
     */
    @Override
    public int get(CameraInterfaceBase cam) throws APIException {
      //
      Debug.trace(tTrace, Debug.Level.ACTION, "Torch.get() while " + cam.getStatus());
      if (!cam.isOpen())
        throw new APIException(SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE);
      return (mAppliedValue == null) ? mMin : mAppliedValue;
    }

    @Override
    public int set(CameraInterfaceBase cam, int value, boolean auto) {

      Camera2Interface camera2 = (Camera2Interface) cam;
      // For Android 23 and above only, as at that point we were given the ability to control the TORCH
      // WITHOUT going through auto-exposure
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      SDKService sdkInstance = SDKService.getInstance();
      CameraManager cm = (sdkInstance == null) ? null : (CameraManager) sdkInstance.getSystemService(Context.CAMERA_SERVICE);
      if (cm == null)
        return SDKResult.VIDEOMOD_CAPTURE_NOT_AVAILABLE.result();
      //
      boolean bOn = (value != 0);
      Debug.trace(tTrace, Debug.Level.ACTION, "Torch.set(" + bOn + ")");

      try {
        // setTorchMode can throw when the id is unknown or the flash is in use; any exception
        // becomes a driver failure.
        cm.setTorchMode(camera2.mCameraUnique, bOn);
      } catch (Exception ex) {
        Debug.trace(tTrace, Debug.Level.ERROR, "set(" + bOn + ") = " + ex);
        return SDKResult.VIDEOMOD_CAPTURE_DRIVER_FAIL.result();
      }
      // The persist bit stops unprepare() from releasing the device while the torch is lit;
      // switching the torch off clears it.
      if (bOn)
        camera2.mCameraPersistFlags |= mID;
      else
        camera2.mCameraPersistFlags &= ~mID;
      return SDKResult.OK.result();
    }

    @Override
    public boolean isAvailable(CameraInterfaceBase cam) {
      return cam.isOpen() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    @Override
    public boolean isAuto(CameraInterfaceBase cam) {
      return false;
    }
  }
}
