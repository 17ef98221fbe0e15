/*
 * Runs a foreground service whose notification comes from the running SDKService's notification
 * API, or otherwise from a legacy handler class named in the start intent. takeScreenShot() builds
 * a MediaProjectionTask from a projection permission result. The task creates a virtual display
 * feeding an ImageReader, discards the first frames, writes one frame as a JPEG into the SDK
 * service's files directory, and wakes the caller. The caller waits up to five seconds, then stops
 * the projection and handler thread and returns the file or throws.
 */
package us.dorvobex.sdk.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.MultipleNotificationManagerAPI;
import us.dorvobex.sdk.api.NotificationManagerAPI;
import us.dorvobex.sdk.api.SDKResult;

// Foreground service that stays up while the screen is captured via MediaProjection.
final public class ScreenCaptureService extends Service {
	private final static int tTrace = Debug.registerTraceModule("SDK-ScreenCaptureService");
	static final String EXTRA_NOTIFICATIONMANAGER_CLASS = "notificationManagerClass";
	private static final MultipleNotificationManagerAPI.NotificationID mServiceNotificationID = MultipleNotificationManagerAPI.NotificationID.ScreenCaptureService;
	/**
	 * Set by every onCreate() and cleared in onDestroy() only by the instance it refers to.
	 */
	private static ScreenCaptureService captureInstance = null;
    /**
     * Used only when SDKService offers no multiple-notification API.
     */
    private NotificationManagerAPI mNotificationHandler = null;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		throw new UnsupportedOperationException("Binding is not required for foreground Service");
	}

    @Override
    public void onCreate() {
		super.onCreate();
		Debug.trace(tTrace, Debug.Level.EVENT, "onCreate()");
		captureInstance = this;
    }

    @Override
    public void onDestroy() {
		Debug.trace(tTrace, Debug.Level.EVENT, "onDestroy()");

        // Removes the notification through the legacy handler, then cancels the id with the system
        // so it goes away even with no handler.
        if (mNotificationHandler != null) {
            mNotificationHandler.removeNotification(this, mServiceNotificationID.ordinal());
            mNotificationHandler = null;
        }
        NotificationManager notificationHandler = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationHandler != null) {
            notificationHandler.cancel(mServiceNotificationID.ordinal());
        }

        if (captureInstance == this) {
            captureInstance = null;
        }
		super.onDestroy();
    }

	static ScreenCaptureService getInstance() {
		return captureInstance;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Debug.trace(tTrace, Debug.Level.EVENT, "onStartCommand()");

		SDKService manager = SDKService.getInstance();
		// The SDK's own notification API takes precedence; the intent extra is read only when it
		// is missing.
		MultipleNotificationManagerAPI notificationAPI = ((manager==null)?null: manager.getNotificationAPI());

		if (intent != null && notificationAPI == null) {
            String notificationManagerName = intent.getStringExtra(EXTRA_NOTIFICATIONMANAGER_CLASS);
            if (notificationManagerName != null) {
                try {
                    Class notificationManagerClass = Class.forName(notificationManagerName);
                    Class[] interfaces = notificationManagerClass.getInterfaces();
                    // Every directly declared interface is checked, and the first that is a
                    // supertype of the legacy interface selects the class.
                    for (Class Interface : interfaces) {
                        if (Interface.isAssignableFrom(NotificationManagerAPI.class)) {
                            mNotificationHandler = (NotificationManagerAPI)notificationManagerClass.newInstance();
                            // *** No selection: Single notification supported by SDK
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mNotificationHandler = null;
                }
            }
            // No notification source means no foreground notification, so the service stops
            // itself.
            if (mNotificationHandler == null) {
                Debug.trace(tTrace, Debug.Level.ERROR, "onStartCommand(" + intent + "), " + EXTRA_NOTIFICATIONMANAGER_CLASS + ": No/unacceptable legacy " + EXTRA_NOTIFICATIONMANAGER_CLASS);
                stopSelf();
                return Service.START_NOT_STICKY;
            }
	    }

        if (notificationAPI != null) {
            startForeground(mServiceNotificationID.ordinal(), notificationAPI.createNotification(this, mServiceNotificationID));
        } else if (mNotificationHandler != null) {
            startForeground(mServiceNotificationID.ordinal(), mNotificationHandler.createNotification(this, mServiceNotificationID.ordinal()));
        }

		// The system does not restart this service after it is killed.
		return Service.START_NOT_STICKY;
	}

	/**
	 * 	Captures a single screen frame using the MediaProjection API and stores it as a JPEG file.
	 */
	private static class MediaProjectionTask implements ImageReader.OnImageAvailableListener {
		private static final int DISPLAY_FLAGS = DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY
												| DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC;
		private static final int IMAGE_QUALITY = 90;
		/**
		 * Number of frames discarded before one is converted; the first ten callbacks return
		 * without decoding.
		 */
		private static final int SKIP_COUNT = 10;

		private final HandlerThread mHandlerThread;
		private final Handler mHandler;
		private final MediaProjection mProjection;
		private final ImageReader mImageReader;
		private final DisplayMetrics mMetrics;
		private final Point mScreenSize = new Point();
		/**
		 * Only touched on the handler thread.
		 */
		private int mSkippedScreens = 0;

		/**
		 * Written on the handler thread once the JPEG is saved and read by takeScreenShot() after
		 * its wait; stays null when writing fails or is skipped.
		 */
		private File mCapturedResult;

		@Override
		public void onImageAvailable(ImageReader reader) {

			File capturedFile;
			final Bitmap bitmap;

			SDKService parent = SDKService.getInstance();

			// try-with-resources closes each acquired image, skipped ones included, so the
			// reader's buffers are freed for later frames.
			try (Image image = reader.acquireLatestImage()) {
				if (mSkippedScreens < SKIP_COUNT) {
					// *** Flush the frames; start screenshot N images after projection started
					mSkippedScreens++;
					return;
				}

				if (image == null) {
					Debug.trace(tTrace, Debug.Level.ERROR, "No image supplied by reader");
					return;
				}
				Debug.trace(tTrace, Debug.Level.EVENT, "Screenshot image acquired: " + image + ", format = " + image.getFormat());

				final Image.Plane[] planes = image.getPlanes();
				final ByteBuffer buffer = planes[0].getBuffer();
				int pixelStride = planes[0].getPixelStride();
				int rowStride = planes[0].getRowStride();
				// Bytes per row beyond the visible pixels; for 1080 pixels at 4 bytes each with a
				// row stride of 4352, padding is 4352 - 4320 = 32 bytes, which is 8 extra pixels.
				int rowPadding = rowStride - pixelStride * mScreenSize.x;

				// create bitmap
				// First make bitmap NOT matching window size (due to fixed row strides not matching pixel strides, see Plane API)
				bitmap = Bitmap.createBitmap(mScreenSize.x + (int) ((float) rowPadding / pixelStride), mScreenSize.y, Bitmap.Config.ARGB_8888);
				// The bitmap is widened by the padding pixels so its byte layout matches the
				// buffer's padded rows for this copy.
				bitmap.copyPixelsFromBuffer(buffer);

				// Detaching the listener after the first kept frame stops later frames from
				// overwriting the file.
				reader.setOnImageAvailableListener(null, mHandler);
			}

			/*	Correct pixel width to screen size (row offset cuts it off on the last part of each line) */
			Bitmap outBitmap = Bitmap.createBitmap(bitmap, 0, 0, mScreenSize.x, bitmap.getHeight());
			// The padded bitmap is no longer needed once the cropped copy exists.
			bitmap.recycle();

			// write bitmap to a file
			if (parent != null) {
				// Writing needs the running SDKService's files directory; without it
				// mCapturedResult stays null and takeScreenShot() throws.
				try {
					// The fixed name means each capture overwrites the previous file.
					capturedFile = new File(parent.getFilesDir(), "screenshot_MP_1.jpg");
					try (FileOutputStream fos = new FileOutputStream(capturedFile)) {
						outBitmap.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, fos);
						fos.flush();
					}
					Debug.trace(tTrace, Debug.Level.RESULT, "screenshot '" + capturedFile.getAbsolutePath() + "' size =  " + capturedFile.length());

					// save new captured screenshot to be returned
					mCapturedResult = capturedFile;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Wakes the thread waiting in takeScreenShot(), also when writing failed; that thread
			// then finds no result.
			synchronized (mHandler) {
				mHandler.notify();
			}
		}

		/**
		 * Throws NOT_INITIALIZED without a running SDKService and READONLY when no projection can
		 * be obtained from resultCode and intent; on success the handler thread is running and the
		 * listener attached before any frame is produced.
		 */
		MediaProjectionTask(int resultCode, Intent intent) throws APIException {
			SDKService parent = SDKService.getInstance();
			if (parent == null) throw new APIException(SDKResult.HAPIRET_NOT_INITIALIZED);
			MediaProjectionManager projectionManager = (MediaProjectionManager) parent.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
			mProjection = projectionManager.getMediaProjection(resultCode, intent);
			if (mProjection == null) throw new APIException(SDKResult.HAPIRET_READONLY);

			final WindowManager windowManager = (WindowManager) parent.getSystemService( WINDOW_SERVICE);
			Display display = windowManager.getDefaultDisplay();
			mMetrics = new DisplayMetrics();
			display.getMetrics(mMetrics);
			// The real size includes system decorations, so the capture spans the whole physical
			// display.
			display.getRealSize(mScreenSize);

			// media projection
			mImageReader = ImageReader.newInstance(mScreenSize.x, mScreenSize.y, PixelFormat.RGBA_8888, 5);

			mHandlerThread = new HandlerThread("screenshot");
			mHandlerThread.start();
			mHandler = new Handler(mHandlerThread.getLooper());
			mImageReader.setOnImageAvailableListener(this, mHandler);
		}

		File takeScreenShot() throws APIException {
			// Creating the virtual display starts frames flowing into the reader's surface,
			// handled on the handler thread.
			mProjection.createVirtualDisplay("screen-mirror",
													mScreenSize.x,
													mScreenSize.y,
													mMetrics.densityDpi,
													DISPLAY_FLAGS,
													mImageReader.getSurface(),
													null,
													mHandler);

			try {
				// *** Wait for screenshot
				synchronized (mHandler) {
					// Waits at most 5000 ms; a timeout returns normally and shows only as
					// mCapturedResult still being null.
					mHandler.wait(5000);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				throw new APIException(SDKResult.TIMEOUT);
			} finally {
				// Runs on every path, so projection and thread are released whether or not a frame
				// arrived.
				mProjection.stop();
				mHandlerThread.quitSafely();
			}

			File capturedResult = mCapturedResult;
			if (capturedResult == null) throw new APIException(SDKResult.HAPIRET_NOTOK);

			return capturedResult;
		}
	}

	/**
	 * Each call builds a new task, projection and handler thread, and blocks the calling thread
	 * until the frame is written or the wait ends.
	 */
	File takeScreenShot(int resultCode, Intent intent) throws APIException {
		Debug.trace(tTrace, Debug.Level.ACTION, "takeScreenShot()");
		MediaProjectionTask task = new MediaProjectionTask(resultCode, intent);

		File capturedResult = task.takeScreenShot();

		Debug.trace(tTrace, Debug.Level.RESULT, "takeScreenShot() = " + capturedResult);
		return capturedResult;
	}
}
