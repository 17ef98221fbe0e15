/*
 * Binds this render surface to at most one RatioGLSurfaceView and forwards redraw requests to it.
 * setGLView detaches the old view by giving it a null surface, then attaches the new one. Both
 * methods lock the surface, so a rebind and a render request never interleave.
 */
package us.dorvobex.sdk.service;

import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.SDKResult;

final class RenderOpenGL2Surface extends VideoRenderAPI.RenderSurface {
   protected static int tTrace = Debug.registerTraceModule("SDK-OpenGL2Surface");

   private RatioGLSurfaceView mGLView = null;

   RenderOpenGL2Surface(VideoRenderAPI.SurfaceType type, boolean local, int callHandle) {
      super(type, local, callHandle);
   }

   synchronized void setGLView(RatioGLSurfaceView glView) throws APIException {
      // Until every native library reports loaded, binding throws APIMOD_RESOURCE_NOT_INITIALISED
      // and leaves the current view unchanged.
      if (!VideoRenderAPI.sJNILoader.areAllLibrariesLoaded()) {
         throw new APIException(SDKResult.APIMOD_RESOURCE_NOT_INITIALISED);
      } else if (mGLView != glView) {
         Debug.trace(
               tTrace,
               Debug.Level.ACTION,
               "set"
                     + (isLocal() ? "Local" : "Remote")
                     + "DisplayView("
                     + mGLView +
                     " => " +
                     glView +
                     ")");
         RatioGLSurfaceView glViewSnapShot = mGLView;
         if (glViewSnapShot != null) {
            // Inform the view that its surface shall be taken away.
            glViewSnapShot.setRenderSurface(null);
            mGLView = null;
         }
         // A null view only detaches, which leaves mGLView null, so requestRender does nothing.
         if (glView != null) {
            mGLView = glView;
            mGLView.setRenderSurface(this);
         }
      }
   }

   synchronized void requestRender() {
      RatioGLSurfaceView glViewSnapShot = mGLView;
      if (glViewSnapShot != null) {
         glViewSnapShot.requestRender();
      }
   }
}
