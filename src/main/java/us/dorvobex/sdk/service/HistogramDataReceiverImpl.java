package us.dorvobex.sdk.service;

import us.dorvobex.sdk.receiver.HistogramDataReceiver;

/**
 * The SDK's histogram receiver: keeps a copy of the latest histogram delivered by its
 * HistogramDataSurface, since the surface reuses its array for the next frame.
 */
final class HistogramDataReceiverImpl implements HistogramDataReceiver {
    private int[][] mHistogramData = null;

    synchronized void deliverHistogramData(int[][] data) {
        if (data == null) {
            mHistogramData = null;
            return;
        }
        int[][] copy = new int[data.length][];
        for (int i = 0; i < data.length; i++) {
            copy[i] = data[i].clone();
        }
        mHistogramData = copy;
    }

    @Override
    public synchronized int[][] getHistogramData() {
        return mHistogramData;
    }
}
