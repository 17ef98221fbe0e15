package us.dorvobex.sdk.util.usb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Base for the descriptors that hold interfaces (device, configuration).
 */
@Deprecated
public abstract class USBInterfaceDescriptorCollection {
    /**
     * Interfaces are kept in the order addInterface was called.
     */
    protected final List<USBInterfaceDescriptor> mInterfaces = new ArrayList<>();

    void addInterface(USBInterfaceDescriptor iface) {
        this.mInterfaces.add(iface);
    }

    public int getInterfaceCount() {
        return this.mInterfaces.size();
    }

    public Iterator<USBInterfaceDescriptor> iterateInterfaces() {
        return this.mInterfaces.iterator();
    }

    /**
     * Returns a copy, so changes by the caller leave this collection unchanged.
     */
    public Collection<USBInterfaceDescriptor> getInterfaceCollection() {
        return new ArrayList<>(this.mInterfaces);
    }
}
