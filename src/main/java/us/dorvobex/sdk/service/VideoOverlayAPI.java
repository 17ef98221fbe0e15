package us.dorvobex.sdk.service;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;

/**
 * Service module that owns native overlay initialisation and draws shapes, text and images into
 * Android bitmaps, with colours passed in the AABBGGRR layout.
 */
class VideoOverlayAPI implements ServiceAPI {
    /**
     * The text height is the surface height divided by this row count, so a 288-pixel-high surface
     * gives 18-pixel text.
     */
    private static final int TEXT_ROWS = 16;
    private static final int tTrace = Debug.registerTraceModule("SDK-VideoOverlayAPI");

    // Attempt to load the native support library(s).
    private static final LibraryLoader sJNILoader = new LibraryLoader(new String[]{
        "Xyclops", "DSPCommon", "VideoMod"
    }).loadAllLibraries();

    VideoOverlayAPI() throws APIException {
        // The constructor locks on the new instance, so the lock only orders this constructor's
        // own steps.
        synchronized (this) {
            // Verify that the service and the native library is available
            if (SDKService.getInstance() != null &&
                sJNILoader.areAllLibrariesLoaded()) {
                // Perform any native-initialization required.
                try {
                    Debug.trace(tTrace, Debug.Level.ALWAYS, "JNIInitialise()..");
                    // Native setup runs only once the service instance and every library have been
                    // found; any other state fails construction with
                    // APIMOD_RESOURCE_NOT_INITIALISED.
                    JNIInitialise();

                } catch (UnsatisfiedLinkError e) {
                    // A missing native entry point is recorded against VideoMod, so later calls to
                    // areAllLibrariesLoaded() see the library as unusable.
                    sJNILoader.markLibraryAsUnsatisfiedLink("VideoMod");

                    Debug.trace(tTrace, Debug.Level.ERROR, "JNIInitialise() failed: " + e);
                    throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
                }

            } else {
                throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
            }
        }
    }

    public void onDestroy() {}

    // Convert an Android colour to an Xyclops colour (AABBGGRR).
    static int androidColorToXyclopsColor(int color ) {
        // The alpha channel goes through xyclopsColorARGB, so an opaque Android colour is stored
        // with alpha 0xFE rather than 0xFF.
        return xyclopsColorARGB(
            Color.alpha(color),
            Color.red(color), Color.green(color), Color.blue(color)
        );
    }

    // Convert an Xyclops (AABBGGRR) colour to an android colour.
    private static int xyclopsColorToAndroidColor(int color ) {
        // Unpacks AABBGGRR into Android ARGB, so 0xFE0000FF becomes opaque-ish red,
        // Color.argb(0xFE, 0xFF, 0, 0).
        return Color.argb(
            (color >>> 24) & 0xFF,    // Extract alpha value in bits 24-31
            color & 0xFF,                // Extract red value in bits 0-7
            (color >>> 8) & 0xFF,       // Extract green value in bits 8-15
            (color >>> 16) & 0xFF    // Extract blue value in bits 16-23
        );
    }

    // Construct a color in AABBGGRR format from an alpha color value and R, G & B components.
    private static int xyclopsColorARGB(int alpha, int red, int green, int blue) {
        // Cap alpha values at 0xFE
        int a = alpha < 0xFF ? alpha  & 0xFF : 0xFE;
        // Red sits in the low byte and blue in bits 16-23; red 0x12, green 0x34, blue 0x56 and
        // alpha 0x80 pack to 0x80563412.
        return (a << 24) | (red & 0xFF) | ((green & 0xFF) << 8) | ((blue & 0xFF) << 16);
    }

    // Creates an overlay surface for rendering to.
    private OverlaySurface createOverlaySurface(int width, int height) throws APIException {
        Debug.trace(tTrace, Debug.Level.ACTION, "createOverlaySurface(" + width + " x " + height + ")");
        return new OverlaySurface(width, height);
    }

    // Destroy an overlay surface once it is no longer needed.
    private void deleteOverlaySurface(OverlaySurface canvas) {
        Debug.trace(tTrace, Debug.Level.ACTION, "deleteOverlaySurface()");
        if (canvas != null) {
            canvas.release();
        }
    }

    // Handle any final tidying-up needed.
    public void release() {
        // Native teardown is skipped when any library failed to load or link, which also covers a
        // constructor that threw after markLibraryAsUnsatisfiedLink.
        if (sJNILoader.areAllLibrariesLoaded()) {
            JNIDeinitialise();
        }
    }

    // Renderable canvas that can be used as the overlay for a video frame.
    static class OverlaySurface {
        // Actual Android canvas that we render to.
        private final Canvas mCanvas = new Canvas();

        // Bitmap the canvas renders into.
        private final Bitmap mBitmap;

        // Background color used for erasing behind text
        private int mBackgroundColour = xyclopsColorARGB(0xFF, 0, 0, 0);

        // Outline color used when the outline option is set.
        private int mOutlineColour = xyclopsColorARGB(0xFF, 0, 0, 0);

        /**
         * Both dimensions must be positive, otherwise the constructor throws BAD_PARAMETER and no
         * bitmap is created.
         */
        OverlaySurface(int width, int height) throws APIException {
            if (width <= 0 || height <= 0) {
                throw new APIException(SDKResult.BAD_PARAMETER);

            } else {
                // ARGB_8888 keeps a full alpha channel, so areas cleared to transparent stay
                // see-through when the overlay is composited.
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                mCanvas.setBitmap(mBitmap);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            // A surface that is never released explicitly recycles its bitmap when it is
            // finalized; release() may therefore run twice.
            release();
            super.finalize();
        }

        // Not implemented; always returns null.
        private Point getFontUnitSize() {
            Debug.trace(tTrace, Debug.Level.ACTION, "getFontUnitSize()");
            return null;
        }

        // Clear the entire rendering surface to transparent.
        private int drawClear() {
            Debug.trace(tTrace, Debug.Level.ACTION, "drawClear()");

            // Clearing works by drawing a fully transparent fill over the whole canvas.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
            paint.setStyle(Paint.Style.FILL);

            // Set color to be fully transparent
            paint.setColor(Color.argb(0, 0, 0, 0));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            // Paint the entire surface with that colour
            mCanvas.drawPaint(paint);

            // Every drawing method returns an SDKResult code as an int instead of throwing.
            return SDKResult.OK.result();
        }

        // Render a colour rectangle with an optional outline.
        private int drawRect(int x, int y, int width, int height, int color, int options) {
            // Options are bit flags: 0x100 draws an outline, 0x200 clips an image, 0x400 erases
            // behind text, 0x1000 and 0x2000 extend the erase to the left and right edges, and
            // bits 16-19 set text alignment.
            Debug.trace(tTrace, Debug.Level.ACTION, "drawRect(" + x + ", " + y +
                ", " + width + " x " + height + ", " + Integer.toHexString(color) +
                ", " + Integer.toHexString(options) + ")"
            );

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
            // Width and height are measured from x and y, so the Rect's right and bottom edges are
            // exclusive.
            Rect rect = new Rect(x, y, x + width, y + height);

            // Draw a solid rect filled with the specified color.
            paint.setStyle(Paint.Style.FILL);
            // Stroke width 0 is Android's hairline, but FILL ignores the stroke anyway.
            paint.setStrokeWidth(0);
            paint.setColor(xyclopsColorToAndroidColor(color));
            mCanvas.drawRect(rect, paint);

            // Outline option
            if ((options & 0x100) != 0) {
                // The outline is a 1-pixel stroke drawn over the filled rectangle, using the same
                // Rect.
                paint.setStrokeWidth(1);
                paint.setStyle(Paint.Style.STROKE);

                // Draw a stroke around the border to demarcate the widget.
                paint.setColor(xyclopsColorToAndroidColor(mOutlineColour));
                mCanvas.drawRect(rect, paint);
            }

            return SDKResult.OK.result();
        }

        // Overlay a coloured line on to the frame, with an optional outline.
        private int drawLine(int x1, int y1, int x2, int y2, int color, int options) {
            Debug.trace(tTrace, Debug.Level.ACTION, "drawLine(" + x1 + ", " + y1 + " to " +
                x2 + ", " + y2 + ", " + Integer.toHexString(color) + ", " +
                Integer.toHexString(options) + ")"
            );

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

            // Outline option
            if ((options & 0x100) != 0) {
                // The outline is drawn first and three pixels wide with square caps, so the
                // 1-pixel line on top leaves a border on both sides and past both ends.
                paint.setStrokeWidth(3);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.SQUARE);

                // Draw a wider outline stroke underneath
                paint.setColor(xyclopsColorToAndroidColor(mOutlineColour));
                mCanvas.drawLine(x1, y1, x2, y2, paint);
            }

            // Draw line itself
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.STROKE);
            // BUTT caps stop the line exactly at its end points, inside the outline's square caps.
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setColor(xyclopsColorToAndroidColor(color));
            mCanvas.drawLine(x1, y1, x2, y2, paint);

            return SDKResult.OK.result();
        }

        // Render text into the given box, with optional background erase, alignment and outline.
        private int drawText(int x, int y, int maxWidth, int maxHeight, String text, int color, int options) {
            // A TextView needs a Context, so text drawing needs the running service; without it
            // the call returns APIMOD_RESOURCE_NOT_INITIALISED before drawing anything.
            SDKService service = SDKService.getInstance();
            if (service == null) {
                return SDKResult.APIMOD_RESOURCE_NOT_INITIALISED.result();
            }

            Debug.trace(tTrace, Debug.Level.ACTION, "drawText(" + x + ", " + y +
                ", " + maxWidth + " x " + maxHeight + ", \"" + text + "\", " +
                Integer.toHexString(color) + ", " + Integer.toHexString(options) + ")"
            );

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
            Rect maxRect = new Rect(x, y, x + maxWidth, y + maxHeight);

            // If this drawText is erasable, we need to draw a rectangle underneath.
            if ((options & 0x400) != 0) {
                // The erase box is a copy of the text box, so widening it to the canvas edges
                // leaves the text layout box unchanged.
                Rect rect = new Rect(maxRect);

                // If the caller requested left or right join, we modify the clearing rectangle accordingly.
                if ((options & 0x1000) != 0) {
                    rect.left = 0;
                }
                if ((options & 0x2000) != 0) {
                    rect.right = mBitmap.getWidth();
                }

                // Fill drop-quad with solid background colour
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xyclopsColorToAndroidColor(mBackgroundColour));
                mCanvas.drawRect(rect, paint);
            }

            TextView textView = new TextView(service);

            // Align horizontally.
            int gravityX = Gravity.NO_GRAVITY;
            // Two-bit horizontal alignment: 0 is start, 0x40000 is centre, 0xC0000 is end; 0x80000
            // matches no case and leaves no horizontal gravity.
            switch (options & 0xC0000) {
                case 0:
                    gravityX = Gravity.START;
                    break;
                case 0x40000:
                    gravityX = Gravity.CENTER_HORIZONTAL;
                    break;
                case 0xC0000:
                    gravityX = Gravity.END;
                    break;
            }

            // Align vertically.
            int gravityY = Gravity.NO_GRAVITY;
            // Two-bit vertical alignment: 0 is top, 0x10000 is centre, 0x30000 is bottom; 0x20000
            // matches no case.
            switch (options & 0x30000) {
                case 0:
                    gravityY = Gravity.TOP;
                    break;
                case 0x10000:
                    gravityY = Gravity.CENTER_VERTICAL;
                    break;
                case 0x30000:
                    gravityY = Gravity.BOTTOM;
                    break;
            }

            int gravity = Gravity.NO_GRAVITY;
            gravity |= gravityX;
            gravity |= gravityY;

            if (gravity != Gravity.NO_GRAVITY) {
                textView.setGravity(gravity);
            }

            // Outline option
            if ((options & 0x100) != 0) {
                // The outline is imitated with a 1-pixel shadow with no offset in the outline
                // colour.
                textView.setShadowLayer(1f, 0f, 0f, xyclopsColorToAndroidColor(mOutlineColour));
            }
            // Set a uniform text size (in pixels) for all characters.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBitmap.getHeight() / (float) TEXT_ROWS);

            // Add color to text.
            textView.setTextColor(xyclopsColorToAndroidColor(color));

            // Add text.
            textView.setText(text);

            textView.setDrawingCacheEnabled(true);

            // The view is measured at exactly the box size and laid out at the origin, then drawn
            // at x,y, so text that does not fit is cut to the box.
            textView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY),
                             View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY));
            textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
            // getDrawingCache is read only after layout and before caching is turned off again,
            // because the bitmap belongs to the view's cache.
            mCanvas.drawBitmap(textView.getDrawingCache(), x, y, paint);
            textView.setDrawingCacheEnabled(false);

            return SDKResult.OK.result();
        }

        // Render a bitmap image loaded from a file onto the surface, scaled to keep its aspect ratio.
        private int drawImage(int x, int y, int width, int height, String filename, int options) {
            Debug.trace(tTrace, Debug.Level.ACTION, "drawImage(" + x + ", " + y +
                ", " + width + " x " + height + ", \"" +
                filename + "\", " + Integer.toHexString(options) + ")"
            );

            // A file that cannot be loaded returns HAPIRET_FILE and draws nothing.
            Bitmap bitmap = CameraAPI.loadBitmap(filename);

            if (bitmap == null) {
                Debug.trace(tTrace, Debug.Level.ERROR, "drawImage(" + x + ", " + y +
                    ", " + width + " x " + height + ", '" + filename + "'.." + ") failed");
                return SDKResult.HAPIRET_FILE.result();
            }

            // Get natural width and height of image
            int intrinsicWidth = bitmap.getWidth(), intrinsicHeight = bitmap.getHeight();

            // Calculate image aspect ratio.
            double imageAspect = intrinsicWidth / (double) intrinsicHeight;

            // Calculate width and height for 'fill' aspect
            int fillWidth = (int) (height * imageAspect);
            // Example: a 200x100 image in a 100x100 box has aspect 2.0, so fillWidth is 200 and
            // fillHeight is 50.
            int fillHeight = (int) (width / imageAspect);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

            // Save current canvas state.
            int saveState = mCanvas.save();
            if ((options & 0x200) != 0) {
                // Clip option: fill the box and crop the overflow
                mCanvas.clipRect(x, y, x + width, y + height);

                if (fillWidth > width) {
                    // In clip mode the image is enlarged to cover the box and centred; in the
                    // example x moves left by 50 and width becomes 200.
                    x -= (fillWidth - width) / 2;
                    width = fillWidth;

                } else if (fillHeight > height) {
                    y -= (fillHeight - height) / 2;
                    height = fillHeight;
                }

            } else if (fillWidth <= width) {
                // Without clipping the image fits inside the box: a narrower image is centred
                // across the width.
                if (fillHeight > height) {
                    x += (width - fillWidth) / 2;
                    width = fillWidth;
                }

            } else {
                // Otherwise the image is wider than the box, so it keeps the box width and is
                // centred down the height; in the example y moves down by 25 and height becomes
                // 50.
                y += (height - fillHeight) / 2;
                height = fillHeight;
            }

            // Draw scaled bitmap and then restore canvas to original state.
            mCanvas.drawBitmap(bitmap,
                new Rect(0,0, intrinsicWidth, intrinsicHeight),
                new Rect(x, y, x + width, y + height), paint
            );
            // Restoring to the saved count undoes the clip whichever branch set it.
            mCanvas.restoreToCount(saveState);

            return SDKResult.OK.result();
        }

        // Save the contents of this surface to a file (not implemented).
        private int renderToFile(String filename) {
            return SDKResult.HAPIRET_NOT_YET_IMPLEMENTED.result();
        }

        void release() {
            if (mBitmap != null) {
                mBitmap.recycle();
            }
        }
    }

    //-------------------------------- Native Methods ------------------------------------------------------------
    // Actual internal initialise method implemented in Native library
    private native void JNIInitialise() throws APIException;

    // Actual internal de-initialise method implemented in Native library
    private native void JNIDeinitialise();
}
