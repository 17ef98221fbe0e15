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
        // The Rx threads end, with what they run, before the statics go: a call's statistics tick in between
        // started the SDK from the dead app, whose open chat channel then read the next test's call's text.
        Schedulers.shutdown();
        long end = System.currentTimeMillis() + 2000;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!thread.getName().startsWith("Rx")) continue;
            try {
                thread.join(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowServicesContextImpl.newProcess();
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
