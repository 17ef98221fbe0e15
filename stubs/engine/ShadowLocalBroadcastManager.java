// Stand-in for the process of androidx's LocalBroadcastManager under Robolectric: its one instance
// belongs to the process, and each test's application (created before the host's launch) is a new one.
package engine;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The local broadcasts of an earlier test's application are not this application's. */
@Implements(value = LocalBroadcastManager.class, isInAndroidSdk = false)
public class ShadowLocalBroadcastManager {

    @Implementation
    protected static LocalBroadcastManager getInstance(Context context) {
        synchronized (ShadowLocalBroadcastManager.class) {
            Context application = context.getApplicationContext();
            LocalBroadcastManager instance = ReflectionHelpers.getStaticField(LocalBroadcastManager.class, "mInstance");
            if (instance == null || ReflectionHelpers.getField(instance, "mAppContext") != application) {
                instance = ReflectionHelpers.callConstructor(LocalBroadcastManager.class, ClassParameter.from(Context.class, application));
                ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", instance);
            }
            return instance;
        }
    }
}
