/*
 * Renders a ratio-constrained GL surface that also drives the camera's zoom, pan and tilt from
 * remote-control keys, and shows a privacy background while video is off. onResume fetches the SDK
 * API. Two seconds later, setupSettings reads each writable camera property's step, range and
 * current level, replaces the level with the one the SIP properties repository returns, and writes
 * it back to both. After that, onRemoteKeyPressed moves a level by its step, clamps it to the
 * property's range and pushes it through the same update methods. onPause drops the API, so a
 * setup that is still queued finds no API and does nothing.
 */
package ua.draverio.purplevrsnewdesign.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;

import ua.draverio.purplevrsnewdesign.R;
import ua.draverio.purplevrsnewdesign.core.App;
import ua.draverio.purplevrsnewdesign.interfaces.RemoteListener;

import us.dorvobex.core.api.ISIPPropertiesRepository;
import us.dorvobex.core.apiImpl.SIPPropertiesRepositoryImpl;
import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.APIProperty;
import us.dorvobex.sdk.service.RatioGLSurfaceView;
import us.dorvobex.sdk.service.SDKService;

public class ZoomableRatioGLSurfaceView extends RatioGLSurfaceView implements RemoteListener {
    private CameraPrivacySettingListener cameraPrivacySettingListener;
    /**
     * Set by register and cleared by unregister; setupSettings checks it for null before it
     * touches the camera.
     */
    private API mApi;

    /**
     * Each zoom, pan and tilt field starts at -1 until its setup method reads the property from
     * the API. A step of -1 makes the matching remote keys do nothing.
     */
    private int mZoomLevel = -1;
    private int mZoomStep = -1;
    private int mZoomMax = -1;
    private int mZoomMin = -1;
    private int mPanLevel = -1;
    private int mPanStep = -1;
    private int mPanMax = -1;
    private int mPanMin = -1;
    private int mTiltLevel = -1;
    private int mTiltStep = -1;
    private int mTiltMax = -1;
    private int mTiltMin = -1;
    /**
     * Starts true, so the left, right, up and down keys are ignored until setSkipPanTilt(false) is
     * called.
     */
    private boolean mIsSkipPanTilt = true;

    /**
     * Holds the last zoom, pan and tilt levels so the next setup can restore them.
     */
    private ISIPPropertiesRepository mSIPPropertiesRepository;
    /**
     * Starts false; KEY_VIDEO flips it, and setVideoOn applies the matching background.
     */
    private boolean isVideoOn = false;

    /**
     * Takes the repository from the application's component; unlike the two-argument constructor,
     * this one does not run init.
     */
    public ZoomableRatioGLSurfaceView(Context context) {
        super(context);
        mSIPPropertiesRepository = App.Companion.getInstance().getAppComponent().provideSipPropertiesRepository();
    }

    public ZoomableRatioGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSIPPropertiesRepository = App.Companion.getInstance().getAppComponent().provideSipPropertiesRepository();
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ZoomableRatioGLSurfaceView);
        arr.recycle();
    }

    @Override
    public void onResume() {
        // Registering after the surface resumes starts the delayed camera setup.
        super.onResume();
        register();
    }

    @Override
    public void onPause() {
        // Unregistering first means a setup still queued by updateCamera returns early on the null
        // API. The privacy listener is dropped and must be set again after resuming, while the
        // zoom listener is kept.
        unregister();

        if (cameraPrivacySettingListener != null) {
            cameraPrivacySettingListener = null;
        }

        super.onPause();
    }

    public void updateCamera() {
        // Posts setupSettings to the calling thread's looper after 2000 ms instead of running it
        // at once; each call queues another run.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                setupSettings();
            }
        }, 2000);
    }

    private void setupSettings() {
        if (getContext() == null || mApi == null) {
            return;
        }

        // Zoom, then pan, then tilt are set up against the first camera category. Each method
        // catches its own API errors, so a failure in one does not stop the others.
        int categoryId = APICategory.CAMERA_1.category();

        setupZoom(categoryId);
        setupPan(categoryId);
        setupTilt(categoryId);
    }

    /**
     * Only a writable tilt property is touched. The step is the API's step count times ten, so 3
     * steps give a step of 30. The API's current level is handed to the repository getter, and its
     * result becomes the level that updateTiltLevel writes back. A read-only property leaves every
     * tilt field at -1.
     */
    private void setupTilt(int categoryId) {
        try {
            // Get current tilt level from API.
            int propertyId = APIProperty.CAMERA_TILT.property();
            if (!mApi.isPropertyReadOnly(categoryId, propertyId)) {
                mTiltStep = mApi.getPropertySteps(categoryId, propertyId) * 10;
                mTiltLevel = mApi.getPropertyInt(categoryId, propertyId);
                mTiltMax = mApi.getPropertyMaximum(categoryId, propertyId);
                mTiltMin = mApi.getPropertyMinimum(categoryId, propertyId);

                mTiltLevel = mSIPPropertiesRepository.getCameraTilt(mTiltLevel);
                updateTiltLevel();
            }
        } catch (APIException ex) {
            ex.printStackTrace();
        }
    }


    private void setupPan(int categoryId) {
        try {
            // Get current pan level from API.
            int propertyId = APIProperty.CAMERA_PAN.property();
            if (!mApi.isPropertyReadOnly(categoryId, propertyId)) {
                mPanStep = mApi.getPropertySteps(categoryId, propertyId) * 10;
                mPanLevel = mApi.getPropertyInt(categoryId, propertyId);
                mPanMax = mApi.getPropertyMaximum(categoryId, propertyId);
                mPanMin = mApi.getPropertyMinimum(categoryId, propertyId);

                // Reads the saved pan through a new repository instance built from the view's
                // context, while updatePanLevel writes through the shared field.
                mPanLevel = new SIPPropertiesRepositoryImpl(getContext()).getCameraPan(mPanLevel);
                updatePanLevel();
            }
        } catch (APIException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same sequence as tilt; because updateZoomLevel runs here, the zoom listener also
     * hears about the restored level.
     */
    private void setupZoom(int categoryId) {
        try {
            // Get current zoom level from API.
            int propertyId = APIProperty.CAMERA_ZOOM.property();
            if (!mApi.isPropertyReadOnly(categoryId, propertyId)) {
                mZoomStep = mApi.getPropertySteps(categoryId, propertyId) * 10;
                mZoomLevel = mApi.getPropertyInt(categoryId, propertyId);
                mZoomMax = mApi.getPropertyMaximum(categoryId, propertyId);
                mZoomMin = mApi.getPropertyMinimum(categoryId, propertyId);

                mZoomLevel = mSIPPropertiesRepository.getCameraZoom(mZoomLevel);
                updateZoomLevel();
            }
        } catch (APIException ex) {
            ex.printStackTrace();
        }
    }

    private void updateZoomLevel() {
        // Writes the level to the camera first and saves it in the repository only if that write
        // succeeds. The listener is still told whether zoom sits at its minimum when the write
        // fails.
        try {
            mApi.setPropertyInt(APICategory.CAMERA_1.category(), APIProperty.CAMERA_ZOOM.property(), mZoomLevel);
            mSIPPropertiesRepository.setCameraZoom(mZoomLevel);
        } catch (APIException ex) {
            ex.printStackTrace();
        }

        if (zoomLevelChangesListener != null) {
            zoomLevelChangesListener.onZoomChanged(mZoomLevel == mZoomMin);
        }
    }

    private void updatePanLevel() {
        // Works like updateZoomLevel but for pan, with no listener call.
        try {
            mApi.setPropertyInt(APICategory.CAMERA_1.category(), APIProperty.CAMERA_PAN.property(), mPanLevel);
            mSIPPropertiesRepository.setCameraPan(mPanLevel);
        } catch (APIException ex) {
            ex.printStackTrace();
        }
    }

    private void updateTiltLevel() {
        try {
            mApi.setPropertyInt(APICategory.CAMERA_1.category(), APIProperty.CAMERA_TILT.property(), mTiltLevel);
            mSIPPropertiesRepository.setCameraTilt(mTiltLevel);
        } catch (APIException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRemoteKeyPressed(RemoteKeys key) {
        // When skipped, the pan and tilt keys return rather than break, which ends the method the
        // same way.
        switch (key) {
            case KEY_VIDEO:
                // Toggles video and then passes the new isVideoOn value to the privacy listener.
                setVideoOn(!isVideoOn);
                if (cameraPrivacySettingListener != null) {
                    cameraPrivacySettingListener.onChanged(isVideoOn);
                }
                break;
            case KEY_ZOOM_IN:
                // Clamped to the maximum; ignored while the zoom fields are still at -1.
                if (mZoomStep == -1) {
                    break;
                }
                // With level 90, step 20 and max 100, the sum 110 is clamped to 100 before it is
                // sent.
                mZoomLevel += mZoomStep;
                if (mZoomLevel > mZoomMax) {
                    mZoomLevel = mZoomMax;
                }
                updateZoomLevel();
                break;
            case KEY_ZOOM_OUT:
                if (mZoomStep == -1) {
                    break;
                }
                // Zooming out to the minimum makes updateZoomLevel report true to the zoom
                // listener.
                mZoomLevel -= mZoomStep;
                if (mZoomLevel < mZoomMin) {
                    mZoomLevel = mZoomMin;
                }
                updateZoomLevel();
                break;
            case KEY_RIGHT:
                // Either the skip flag or an unset step blocks pan; clamping works as it does for
                // zoom.
                if (mIsSkipPanTilt || mPanStep == -1) {
                    return;
                }

                mPanLevel += mPanStep;
                if (mPanLevel > mPanMax) {
                    mPanLevel = mPanMax;
                }
                updatePanLevel();
                break;
            case KEY_LEFT:
                if (mIsSkipPanTilt || mPanStep == -1) {
                    return;
                }

                mPanLevel -= mPanStep;
                if (mPanLevel < mPanMin) {
                    mPanLevel = mPanMin;
                }
                updatePanLevel();
                break;
            case KEY_UP:
                // Tilt is gated the same way as pan, by the skip flag and by its own step.
                if (mIsSkipPanTilt || mTiltStep == -1) {
                    return;
                }

                mTiltLevel += mTiltStep;
                if (mTiltLevel > mTiltMax) {
                    mTiltLevel = mTiltMax;
                }
                updateTiltLevel();
                break;
            case KEY_DOWN:
                if (mIsSkipPanTilt || mTiltStep == -1) {
                    return;
                }

                mTiltLevel -= mTiltStep;
                if (mTiltLevel < mTiltMin) {
                    mTiltLevel = mTiltMin;
                }
                updateTiltLevel();
                break;
        }
    }

    public void setVideoOn(boolean isVideoOn) {
        // Also called from KEY_VIDEO: false puts the privacy drawable behind the surface, and true
        // clears the background to transparent.
        this.isVideoOn = isVideoOn;

        if (isVideoOn) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundResource(R.drawable.privacy);
        }
    }

    public void setSkipPanTilt(boolean isSkipPanTilt) {
        mIsSkipPanTilt = isSkipPanTilt;
    }

    public void register() {
        // Fetches the API from SDKService on each call and schedules setup, so calling it twice
        // queues two setups.
        mApi = SDKService.getAPI().get();
        updateCamera();
    }

    public void unregister() {
        mApi = null;
    }

    public void setCameraPrivacySettingListener(CameraPrivacySettingListener cameraPrivacySettingListener) {
        this.cameraPrivacySettingListener = cameraPrivacySettingListener;
    }

    public interface CameraPrivacySettingListener {

        /**
         * Receives the isVideoOn value as it stands after KEY_VIDEO toggles it.
         */
        void onChanged(boolean isCameraOff);
    }

    public interface ZoomLevelChangesListener {
        /**
         * Receives true when the zoom level equals its minimum.
         */
        void onZoomChanged(boolean isCameraMax);
    }

    private ZoomLevelChangesListener zoomLevelChangesListener;

    public void setZoomLevelChangesListener(ZoomLevelChangesListener zoomLevelChangesListener) {
        this.zoomLevelChangesListener = zoomLevelChangesListener;
    }
}
