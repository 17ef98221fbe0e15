package us.dorvobex.sdk.util;

import java.io.IOException;

/**
 * Expedient little {@link java.io.InputStream}-like wrapper for little-endian reads on
 * a {@code byte[]}.
 */
public class ByteArrayParser {
	
	/**
	 * Array we are processing
	 */
	private final byte[] mData;
	
	/**
	 * Starting offset of the data we are reading
	 */
	private final int mOffset;
	
	/**
	 * The length of the data we are reading from the {@link #mData} array
	 */
	private final int mLength;
	
	/**
	 * Current position from the beginning of the range represented by 
	 * {@link #mOffset}..[{@link #mOffset}+{@link #mLength}]
	 */
	private int mPosition = 0;
	
	/**
	 * Create an {@link ByteArrayParser} for reading the entire underlying 
	 * {@code data} array.
	 * @param data The array to operate on
	 */
	public ByteArrayParser(byte [] data) {
		this(data, 0, data.length);
	}

    /**
     * Create an {@link ByteArrayParser} for reading a subset of an underlying 
     * {@code data} array.
     * @param data The array to operate on
     * @param offset the initial offset in {@code data} to begin parsing
     * @param length the length within {@code data} to parse starting at {@code offset}
     */
    public ByteArrayParser(byte [] data, int offset, int length) {
        mData = data;
        
        // sanity check parameters
        if(offset < 0) offset = 0;
        else if (offset > data.length) offset = data.length;
        mOffset = offset;
        
        if(length < 0) length = 0;
        else if ((offset + length) > data.length) length = data.length - offset;
        mLength = length;
    }
    
    /**
     * Return the byte at {@code offset} from the current position as an unsigned value
     * @param offset distance from the current position
     * @return the unsigned byte value
     */
    private int get(int offset) {
        // The mask undoes Java's sign extension, so a stored 0xFF reads as 255 rather than -1.
        return ((int)mData[mOffset + mPosition + offset]) & 0xFF;
    }
	
	/**
	 * Get number of bytes still left to read.
	 * @return the number of bytes remaining to read
	 */
	public int available() {
	    return mLength - mPosition;
	}

	/**
	 * Skip ahead in the buffer
	 * @param distance amount to advance
	 * @throws IOException if {@code distance} moves the position outside the buffer range
	 */
	public void skip(int distance) throws IOException {
	    int final_pos = mPosition + distance;
	    // A skip may land exactly on mLength, leaving no bytes to read, just as a read of the
	    // last remaining bytes would. A negative distance may
	    // move back, but not before the start of the range.
	    if (final_pos < 0 || final_pos > mLength) {
	        throw new IOException("Skip("+distance+") from "+mPosition+" is outside bounds["+mLength+"]");
	    }
	    mPosition = final_pos;
	}

	/**
	 * Peek at the next 8-bit value.
	 * @return the next 8-bit value.
	 * @throws IOException if not enough data is available
	 */
	public int peekU8() throws IOException {
	    if (available() < 1) {
            throw new IOException("peekU8() with no data left");
	    }
	    return get(0);
	}
	
	/**
	 * Peek at the next 16-bit little-endian value.
	 * @return the next 16-bit value.
	 * @throws IOException if not enough data is available
	 */
	public int peekU16() throws IOException {
	    if (available() < 2) {
            throw new IOException("peekU16() with only "+available()+" left");
	    }
	    int U16 = 0;
	    // Bytes are combined from the highest offset down, so the byte at the lowest address ends
	    // up least significant; bytes 0x34 0x12 give 0x1234.
	    for (int i=1; i >= 0; --i) {
	        U16 <<= 8;
	        U16 |= get(i);
	    }
	    return U16;
	}
	
	/**
	 * Peek at the next 24-bit little-endian value.
	 * @return the next 24-bit value.
	 * @throws IOException if not enough data is available
	 */
	public int peekU24() throws IOException {
	    if (available() < 3) {
            throw new IOException("peekU24() with only "+available()+" left");
	    }
	    int U24 = 0;
	    for (int i=2; i >= 0; --i) {
	        U24 <<= 8;
	        U24 |= get(i);
	    }
	    return U24;    
	}
	
	/**
	 * Peek at the next 32-bit little-endian value.
	 * @return the next 32-bit value.
	 * @throws IOException if not enough data is available
	 */
	public long peekU32() throws IOException {
	    if (available() < 4) {
            throw new IOException("peekU32() with only "+available()+" left");
	    }
	    // A long is used because four unsigned bytes can reach 0xFFFFFFFF, which does not fit in a
	    // positive int.
	    long U32 = 0;
        for (int i=3; i >= 0; --i) {
            U32 <<= 8;
            U32 |= get(i);
        }
        return U32;
	}

	/**
	 * Read an 8-bit value from the buffer
	 * @return the next 8-bit value in the buffer.
	 * @throws IOException if not enough data is available
	 */
	public int readU8() throws IOException {
	    if (available() < 1) {
            throw new IOException("readU8(): with no data left");
	    }
	    // The value is taken before the position moves, because get() is relative to the current
	    // position.
	    int U8 = get(0);
	    mPosition += 1;
	    return U8;
	}
	
	/**
	 * Read a 16-bit little-endian value from the buffer
	 * @return the next 16-bit little-endian value in the buffer.
	 * @throws IOException if not enough data is available
	 */
	public int readU16() throws IOException {
	    if (available() < 2) {
            throw new IOException("readU16() with only "+available()+" left");
	    }
	    int U16 = 0;
        for (int i=1; i >= 0; --i) {
            U16 <<= 8;
            U16 |= get(i);
        }
        mPosition += 2;
        return U16;
	}
	
	/**
	 * Read a 24-bit little-endian value from the buffer
	 * @return the next 24-bit little-endian value in the buffer.
	 * @throws IOException if not enough data is available
	 */
	public int readU24() throws IOException {
	    if (available() < 3) {
            throw new IOException("readU16() with only "+available()+" left");
        }
        int U24 = 0;
        for (int i=2; i >= 0; --i) {
            U24 <<= 8;
            U24 |= get(i);
        }
        mPosition += 3;
        return U24;
	}
	
	/**
	 * Read a 32-bit little-endian value from the buffer
	 * @return the next 32-bit little-endian value in the buffer.
	 * @throws IOException if not enough data is available
	 */
	public long readU32() throws IOException {
        if (available() < 4) {
            throw new IOException("readU16() only "+available()+" left");
        }
        long U32 = 0;
        for (int i=3; i >= 0; --i) {
            U32 <<= 8;
            U32 |= get(i);
        }
        mPosition += 4;
        return U32;
	}
	
	/**
	 * Read raw bytes from the buffer to fill {@code out}
	 * @throws IOException if not enough data is available
	 */
	public void readRaw(byte [] out) throws IOException {
	    readRaw(out, 0, out.length);
	}
	public void readRaw(byte [] out, int loffset, int length) throws IOException {
	    // Bad arguments raise an unchecked exception, unlike a short buffer, which raises
	    // IOException; a zero length also counts as invalid.
	    if ((loffset < 0) || (length <= 0) || (loffset + length) > out.length) {
	        throw new RuntimeException("readRaw("+loffset+" + "+length+" < "+out.length+") Invalid Parameters");
	    }
	    if (available() < length) {
            throw new IOException("readRaw("+length+") only "+available()+" left");
        }
	    // The read starts at mOffset plus mPosition, because positions are relative to the start
	    // of the range, not to the array.
	    System.arraycopy(mData, mOffset+mPosition, out, loffset, length);
	    mPosition += length;
	}
	
	/**
	 * Extract (length) raw bytes as a new {@link ByteArrayParser} buffer
	 * @return if available, a new {@link ByteArrayParser} over the next length bytes of the buffer
	 * @throws IOException if not enough data is available
	 */
	public ByteArrayParser extract(int length) throws IOException {
        if (available() < length) {
            throw new IOException("extract("+length+") only "+available()+" left");
        }
        // The new parser shares mData rather than copying it and covers only the next length
        // bytes; this parser then moves past them.
        ByteArrayParser out = new ByteArrayParser(mData, mOffset+mPosition, length);
        mPosition += length;
        return out;
	}
	
}
