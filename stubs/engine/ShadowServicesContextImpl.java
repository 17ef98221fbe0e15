// Stand-in for Android's service manager for the app's and the SDK's own services (ua.draverio.purplevrsnewdesign.*, us.dorvobex.sdk.*), under Robolectric: it creates and starts them.
package engine;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Robolectric only records started services. For the app's and the SDK's services this also creates the
 * service (once) and delivers each start to onStartCommand, and a stop destroys it, on the main
 * looper as Android does.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class ShadowServicesContextImpl extends ShadowContextImpl {

    private static final Map<String, Service> running = new ConcurrentHashMap<>();
    private static int startId;

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        ComponentName component = super.startService(service);
        String name = service.getComponent() == null ? "" : service.getComponent().getClassName();
        if (name.startsWith("us.dorvobex.sdk.") || name.startsWith("ua.draverio.purplevrsnewdesign.")) {
            Intent intent = new Intent(service);
            new Handler(Looper.getMainLooper()).post(() -> {
                // Attached by Robolectric's ServiceController, then called straight: its create/startCommand run
                // the main looper's queue in between, where a second start would create the service again.
                Service instance = running.get(name);
                if (instance == null) {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) ReflectionHelpers.loadClass(getClassLoader(), name);
                    instance = ServiceController.of(ReflectionHelpers.callConstructor(type), intent).get();
                    running.put(name, instance);
                    instance.onCreate();
                }
                instance.onStartCommand(intent, 0, ++startId);
            });
        }
        return component;
    }

    /**
     * A new process (the next test in this JVM, see {@link NewProcess}): no service runs, the SDK's static
     * instances (the service, its API, its location and capture services) are gone and no local
     * receiver is registered.
     */
    public static void newProcess() {
        running.clear();
        String[][] instances = {{"SDKService", "sdkInstance"}, {"JAPI", "sJAPI"},
                {"EmergencyLocationService", "sInstance"}, {"ScreenCaptureService", "captureInstance"}};
        for (String[] instance : instances) {
            try {
                ReflectionHelpers.setStaticField(Class.forName("us.dorvobex.sdk.service." + instance[0]), instance[1], null);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The local broadcasts between the SDK's services and the app belong to the process too.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    @Implementation
    @Override
    protected boolean stopService(Intent name) {
        boolean stopped = super.stopService(name);
        Service instance = name.getComponent() == null ? null : running.remove(name.getComponent().getClassName());
        if (instance != null) new Handler(Looper.getMainLooper()).post(instance::onDestroy);
        return stopped;
    }
}
