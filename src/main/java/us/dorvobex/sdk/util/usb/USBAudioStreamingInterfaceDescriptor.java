/*
 * Extends an interface descriptor with the audio format of one streaming interface. Package code
 * fills in the format, channel count, bit resolution, subframe size and supported sample
 * frequencies together through setAudioFormat. Until that call the format reads as Undefined, the
 * numbers are 0 and the frequency accessors give empty results. SampleFrequency models either one
 * discrete rate or a stepped range and answers whether a given rate falls on it.
 */
package us.dorvobex.sdk.util.usb;

import android.hardware.usb.UsbInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import us.dorvobex.sdk.util.Text;

@Deprecated
public class USBAudioStreamingInterfaceDescriptor extends USBInterfaceDescriptor {
    /**
     * These fields are package-private and written in this class only by setAudioFormat; mFormat
     * may be null, which getAudioFormat reports as Undefined.
     */
    USBDescriptorConstants.AudioFormat mFormat;
    int mChannels;
    int mResolution;
    int mSubframeSize;
    List<SampleFrequency> mFrequencies;

    USBAudioStreamingInterfaceDescriptor(UsbInterface usbInterface) {
        super(usbInterface);
    }

    void setAudioFormat(USBDescriptorConstants.AudioFormat format, int channels, int resolution, int subframeSize, List<SampleFrequency> frequencies) {
        mFormat = format;
        mChannels = channels;
        mResolution = resolution;
        mSubframeSize = subframeSize;
        mFrequencies = frequencies;
    }

    public USBDescriptorConstants.AudioFormat getAudioFormat() {
        return mFormat == null ? USBDescriptorConstants.AudioFormat.Undefined : mFormat;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getBitResolution() {
        return mResolution;
    }

    public int getBytesPerSubframe() {
        return mSubframeSize;
    }

    /**
     * Iterates the stored list itself, whereas getFrequenciesCollection returns a new ArrayList
     * copy, so changes made to that copy never reach this descriptor.
     */
    public Iterator<SampleFrequency> iterateFrequencies() {
        return mFrequencies==null ? Collections.emptyIterator() : mFrequencies.iterator();
    }

    public Collection<SampleFrequency> getFrequenciesCollection() {
        return mFrequencies==null ? Collections.emptyList() : new ArrayList<SampleFrequency>(mFrequencies);
    }

    public boolean supportsFrequency(int frequency) {
        for(SampleFrequency f : mFrequencies) {
            if(f.supportsFrequency(frequency)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the interface subclass number reported by Android through the position-based
     * AudioStreamingSubType.from, so values outside 0..3 become Undefined.
     */
    public USBDescriptorConstants.AudioStreamingSubType getAudioStreamingSubType() {
        return USBDescriptorConstants.AudioStreamingSubType.from(getUsbInterface().getInterfaceSubclass());
    }

    @Override
    public String toString() {
        UsbInterface usbInterface = getUsbInterface();
        return new StringBuilder()
                .append("USBAudioStreamingInterfaceDescriptor[")
                .append(usbInterface.getId()).append("] = {")
                .append("Alt:").append(usbInterface.getAlternateSetting()).append(", ")
                .append(USBDescriptorConstants.AudioInterfaceProtocol.from(usbInterface.getInterfaceProtocol())).append(", ")
                .append(getAudioStreamingSubType()).append(", ")
                .append(getAudioFormat()).append(" using ")
                .append(mChannels).append(" x ").append(mResolution).append("bits, ")
                .append(mSubframeSize).append(" bytes, ")
                .append(Text.flattenList(mFrequencies)).append("} contains ")
                .append(mEndpoints.size()).append(" endpoints")
                .toString();
    }

    @Deprecated
    public static class SampleFrequency {
        private final int mMinimum;
        private final int mMaximum;
        private final int mStep;

        /**
         * Builds a discrete rate: the minimum and maximum are equal and the step is 0, so
         * isDiscrete is true and isRange is false.
         */
        SampleFrequency(int frequency){
            mMinimum = frequency;
            mMaximum = frequency;
            mStep = 0;
        }

        SampleFrequency(int minimum, int maximum, int step) {
            mMinimum = minimum;
            mMaximum = maximum;
            mStep = step;
        }

        public boolean isDiscrete() {
            return mStep==0;
        }

        public boolean isRange() {
            return mStep>0;
        }

        public int getMinimum() {
            return mMinimum;
        }

        public int getMaximum() {
            return mMaximum;
        }

        public int getStep() {
            return mStep;
        }

        /**
         * Matches either end exactly; otherwise the rate must lie strictly inside and be a whole
         * number of steps from the minimum. With 8000..48000 step 8000, 16000 gives 8000 % 8000 =
         * 0 and matches, while 44100 gives 36100 % 8000 = 4100 and does not. A single-value
         * instance has equal ends, so no rate lies strictly between them and the modulo is not
         * reached.
         */
        boolean supportsFrequency(int frequency) {
            if(mMinimum == frequency || mMaximum == frequency) {
                return true;
            } else if(frequency>mMinimum && frequency<mMaximum) {
                return (frequency-mMinimum) % mStep == 0;
            } else {
                return false;
            }
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SampleFrequency(");
            if(mStep == 0) {
                sb.append(mMinimum).append(" Hz)");
            } else {
                sb.append(mMinimum).append(" <= ").append(mMaximum).append(" / ").append(mStep).append(" Hz)");
            }
            return sb.toString();
        }
    }
}
