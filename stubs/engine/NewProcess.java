// Part of the host's stand-in under Robolectric: each test of a JVM runs as a new process of the app.
package engine;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import io.reactivex.schedulers.Schedulers;

/**
 * Robolectric gives each test a new application but keeps the static state of the JVM. After each
 * test, this ends the test's process: its services and the SDK's static instances are gone, its Rx
 * threads stop (else its timers, e.g. a call's statistics, would go on and start the SDK for the
 * next process from the dead one's app, which then hears its events), and the engine drops what it
 * had scheduled when the next process initialises it.
 */
public class NewProcess implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        ShadowServicesContextImpl.newProcess();
        Schedulers.shutdown();
        Schedulers.start();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
