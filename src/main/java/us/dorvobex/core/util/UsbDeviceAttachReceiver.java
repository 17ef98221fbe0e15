/*
 * Turns USB permission broadcasts into events on an RxJava stream, and lists the attached host
 * devices that a device filter accepts. onReceive acts only on the permission action; on a grant
 * it reads the property and unique id carried as extras and pushes them to permissionListener,
 * which getPermissionListener exposes. getPermenentPermissionDevices is separate from the
 * broadcast path and uses the context and filter value given to the constructor.
 */
package us.dorvobex.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Pair;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import us.dorvobex.core.util.usb.UsbDeviceFilter;
import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.APIProperty;

public class UsbDeviceAttachReceiver extends BroadcastReceiver {

    public static final String ACTION_USB_PERMISSION = "USB_PERMISSION";
    public static final String EXTRA_PREFERENCE = "Preference.name";

    /**
     * Keys under which onReceive reads the unique id, category and property back from a granted
     * permission broadcast.
     */
    public static final String EXTRA_USB_UNIQUEID = "SDK.UniqueID";
    public static final String EXTRA_USB_CATEGORY = "SDK.Category";
    public static final String EXTRA_USB_PROPERTY = "SDK.property";
    private static final String TAG = "UsbDeviceAttachReceiver";

    // Emits the property and unique id to switch once USB permission
    // has been granted
    BehaviorSubject<Pair<Integer, String>> permissionListener = BehaviorSubject.create();

    private final Context context;
    /**
     * Passed unchanged to UsbDeviceFilter.getMatchingHostDevices to select which attached devices
     * are reported.
     */
    private final int grantedDevices;

    public UsbDeviceAttachReceiver(Context context, int grantedDevices) {
        this.context = context;
        this.grantedDevices = grantedDevices;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_USB_PERMISSION.equals( intent.getAction())){
            UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            // A missing grant extra counts as denied, so only an explicit true emits an event.
            if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                Logger.INSTANCE.d(TAG, "USBDevice access granted for '" + dev.getDeviceName() + "'");
                String prefname = intent.getStringExtra(UsbDeviceAttachReceiver.EXTRA_USB_UNIQUEID);
                // Missing category or property extras read as 0; the category only feeds the log
                // line.
                int category = intent.getIntExtra(UsbDeviceAttachReceiver.EXTRA_USB_CATEGORY, 0);
                int property = intent.getIntExtra(UsbDeviceAttachReceiver.EXTRA_USB_PROPERTY, 0);
                Logger.INSTANCE.d(TAG, "Switching property after permissions was granted: " +
                        APICategory.find(category) + ", " + APIProperty.find(property) + " = " + property);
                // A BehaviorSubject keeps this latest pair and replays it to later subscribers, so
                // one that subscribes after the grant still receives it.
                permissionListener.onNext(new Pair<>(property, prefname));
            } else {
                Logger.INSTANCE.e(TAG, "USBDevice access DENIED for '" + dev.getDeviceName() + "'");
            }
        }
    }

    public BehaviorSubject<Pair<Integer, String>> getPermissionListener(){
        return permissionListener;
    }
    public Map<Integer, Integer> getPermenentPermissionDevices() {
        ArrayList<UsbDevice> connectedDevices = new ArrayList<>();
        // If the filter throws, the failure is logged and the empty list is kept, so callers get
        // an empty map rather than an exception.
        try {
            connectedDevices = UsbDeviceFilter.getMatchingHostDevices(context, grantedDevices);
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, "getPermenentPermissionDevices: err", e);
        }
        Map<Integer, Integer> grantedDevices = new HashMap<>();
        for (UsbDevice d : connectedDevices) {
            // Keyed by vendor id, so two devices from one vendor keep only the product id of the
            // one iterated last; products 0x10 then 0x20 leave 0x20.
            grantedDevices.put(d.getVendorId(), d.getProductId());
        }
        return grantedDevices;
    }

}
