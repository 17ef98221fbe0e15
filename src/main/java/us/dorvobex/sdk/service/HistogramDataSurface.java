/*
 * Keeps a reusable per-component histogram array that is filled between lockHistogramData and
 * unlockHistogramData, which hands it to the receiver if one is set.
 */
package us.dorvobex.sdk.service;

final class HistogramDataSurface extends VideoRenderAPI.RenderSurface {
  private int[][]                             mHistogramData;
  private HistogramDataReceiverImpl           mReceiver;

  HistogramDataSurface(boolean downwards, int size) {
    super(VideoRenderAPI.SurfaceType.Histogram, downwards, size);
  }

  void setReceiver(HistogramDataReceiverImpl receiver) {
    mReceiver = receiver;
  }

  /**
   * Reallocates only when the component or bin count changes, so otherwise the same array returns.
   */
  int[][] lockHistogramData(int dataSize, int componentCount) {
    if (mHistogramData == null
        || mHistogramData.length != componentCount || mHistogramData[0].length != dataSize) {
      mHistogramData = new int[componentCount][dataSize];
    }
    return mHistogramData;
  }

  void unlockHistogramData() {
    if (mReceiver != null) {
      mReceiver.deliverHistogramData(mHistogramData);
    }
  }
}
