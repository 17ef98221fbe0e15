package us.dorvobex.sdk.util.usb;

import java.io.IOException;

import us.dorvobex.sdk.util.ByteArrayParser;

/**
 * Splits raw USB descriptor data into its descriptors: each starts with its length byte
 * (bLength, which counts the length and type bytes too).
 */
@Deprecated
class RawUSBDescriptorIterator {
    private final ByteArrayParser mData;

    RawUSBDescriptorIterator(byte[] data) {
        mData = new ByteArrayParser(data);
    }

    boolean hasNext() {
        return mData.available() > 0;
    }

    /**
     * @return a parser over the next whole descriptor, positioned at its length byte
     * @throws IOException if the descriptor is shorter than its header or longer than the data left
     */
    ByteArrayParser next() throws IOException {
        int length = mData.peekU8();
        if (length < 2) {
            throw new IOException("Bad USB descriptor length " + length + ", " + mData.available() + " bytes left");
        }
        return mData.extract(length);
    }
}
