/*
 * Holds an audio control descriptor's subtype, fixed at construction, and an optional terminal
 * type that package code may set afterwards.
 */
package us.dorvobex.sdk.util.usb;

@Deprecated
public class USBAudioControlDescriptor {
    private final USBDescriptorConstants.AudioFunctionCategory mSubType;
    private USBDescriptorConstants.AudioTerminalType mTerminalType;

    USBAudioControlDescriptor(USBDescriptorConstants.AudioFunctionCategory subType) {
        mSubType = subType;
    }

    void setAudioTerminalType(USBDescriptorConstants.AudioTerminalType terminalType) {
        mTerminalType = terminalType;
    }


    public USBDescriptorConstants.AudioTerminalType getTerminalType() {
        return mTerminalType;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("USBAudioControlDescriptor{");
        sb.append(mSubType);
        // The terminal type stays null until setAudioTerminalType is called, and in that case it
        // is left out of the string.
        if(mTerminalType != null) {
            sb.append(", ").append(mTerminalType);
        }
        sb.append("}");
        return sb.toString();
    }
}
