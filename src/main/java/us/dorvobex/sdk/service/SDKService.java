/*
 * Runs the SDK as one foreground service instance held in a static field, driven by the state
 * machine in changeState(). onStartCommand() loads an app-named notification handler class by
 * reflection and moves to Starting. Starting posts the foreground notification and initialises a
 * JAPI on a worker thread, which then moves to Running or back to Uninitialised. onDestroy() moves
 * to Stopping, whose thread deinitialises the API and ends in Uninitialised; that state stops the
 * service, removes the notification and clears the static instance. State changes, and API,
 * registration and problem-report events while not Uninitialised, go out as local broadcasts.
 */
package us.dorvobex.sdk.service;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APIException;
import us.dorvobex.sdk.api.Debug;
import us.dorvobex.sdk.api.MultipleNotificationManagerAPI;
import us.dorvobex.sdk.api.NotificationManagerAPI;
import us.dorvobex.sdk.receiver.event.SDKAPIEvent;
import us.dorvobex.sdk.receiver.event.SDKProblemReportEvent;
import us.dorvobex.sdk.receiver.event.SDKRegistrationEvent;

/*
 * A starter and state keeper for the SDK itself, running as a foreground service.
 */

public class SDKService extends Service {

    private final int tTrace = Debug.registerTraceModule("SDK-Service");
    /**
     * The one owning instance, set in onCreate() only when empty and cleared either by onDestroy()
     * in the Uninitialised state or by changeState() reaching Uninitialised; the static getters
     * read it without locking.
     */
    private static SDKService sdkInstance = null;

    /**
     * Returns the owning instance or null, logging a warning when null; the trace module is
     * registered again here because a static method cannot use the instance field tTrace.
     */
    static SDKService getInstance() {
        if (sdkInstance == null) {
            Debug.trace(Debug.registerTraceModule("SDK-Service"), Debug.Level.WARN, "SDKService is not available");
        }
        return sdkInstance;
    }
    /**
     * Each call wraps the current instance, possibly null, in a new weak reference, so holders do
     * not keep the service reachable.
     */
    public static WeakReference<SDKService> getService() { return new WeakReference<>(sdkInstance); }
    /**
     * Refers to null when there is no instance, when Starting has not yet created the JAPI, or
     * after a failed initialisation cleared it.
     */
    public static WeakReference<API> getAPI() { return new WeakReference<>(sdkInstance ==null?null: sdkInstance.mJAPI); }

	/**
	 * Non-null only when the app's handler class was classified as the multiple-notification kind
	 * in onStartCommand().
	 */
	MultipleNotificationManagerAPI getNotificationAPI() { return mMultipleNotificationHandler; }
	Activity getForegroundActivity() { return mLifecycle.getForegroundActivity(); }
    /**
     * Reports Uninitialised when there is no instance, so callers need no null check.
     */
    public static SDKState getServiceState() { return sdkInstance ==null? SDKState.Uninitialised: sdkInstance.mSDKState; }

	/**
	 * Action names for LocalBroadcastManager broadcasts, which reach only receivers registered in
	 * this app process.
	 */
	public static final String BROADCAST_SDKSTATE_EVENT = "us.dorvobex.sdk.service.sdkstate_event_broadcast";
	public static final String BROADCAST_REGISTRATION_EVENT = "us.dorvobex.sdk.service.registration_event_broadcast";
	public static final String BROADCAST_API_EVENT = "us.dorvobex.sdk.service.api_event_broadcast";
    public static final String BROADCAST_PROBLEMREPORT_EVENT = "us.dorvobex.sdk.service.problemreport_event_broadcast";
    /**
     * Intent extra carrying the fully qualified name of the app's notification handler class.
     */
    public static final String EXTRA_NOTIFICATIONMANAGER_CLASS = "notificationManagerClass";

    /**
     * State broadcasts carry these ordinals as ints, so the declaration order is part of what
     * receivers decode.
     */
    public enum SDKState {
        Uninitialised,
        Starting,
        Running,
        Stopping;

        /**
         * Scans values in order and stops at the first ordinal above nState; find(2) returns
         * Running, while negative or too-large values such as -1 or 7 fall through to
         * Uninitialised.
         */
        public static SDKState find(int nState) {
            for (SDKState state : values()) {
                if (state.ordinal() <= nState) {
                    if (state.ordinal() == nState) return state;
                } else {
                    break;
                }
            }
            return Uninitialised;
        }
    }
	/**
	 * The ordinal of this ID doubles as the integer notification id for startForeground(), the
	 * legacy handler and the system cancel call.
	 */
	private static final MultipleNotificationManagerAPI.NotificationID mServiceNotificationID = MultipleNotificationManagerAPI.NotificationID.SDKService;
    private SDKState mSDKState = SDKState.Uninitialised;
    private JAPI mJAPI = null;
    private NotificationManagerAPI mNotificationHandler = null;
    private MultipleNotificationManagerAPI mMultipleNotificationHandler = null;
    /**
     * Registered with the Application in onCreate() and unregistered in onDestroy() by the owning
     * instance only.
     */
    private final ActivityLifeCycleMonitor mLifecycle;

    public SDKService() {
		super();
		mLifecycle = new ActivityLifeCycleMonitor();
	}

	private static class ActivityLifeCycleMonitor implements Application.ActivityLifecycleCallbacks {
		private WeakReference<Activity> foregroundActivity = null;

		@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
		@Override public void onActivityStarted(Activity activity) { }

		/**
		 * A weak reference so the resumed activity can still be collected.
		 */
		@Override public void onActivityResumed(Activity curActivity) {
			foregroundActivity = new WeakReference<>(curActivity);
		}
		@Override public void onActivityPaused(Activity activity) {
			// Clears only when the paused activity is the stored one, so a late pause after
			// another activity already resumed does not erase the newer entry.
			if(foregroundActivity !=null && foregroundActivity.get()==activity) foregroundActivity = null;
		}
		@Override public void onActivityStopped(Activity activity) { }
		@Override public void onActivitySaveInstanceState(final Activity activity, Bundle outState) { }
		@Override public void onActivityDestroyed(final Activity activity) { }
		Activity getForegroundActivity() { return ((foregroundActivity==null)?null:foregroundActivity.get()); }
	}

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
		// The service is only started, so any bind attempt fails.
		throw new UnsupportedOperationException("Binding is not required for foreground Service");
    }

    @Override
    public void onCreate() {
	    // A second instance created while another owns the slot is only logged here;
	    // onStartCommand() then stops it.
	    if (sdkInstance == null) {
		    Debug.trace(tTrace, Debug.Level.EVENT, "onCreate()");
		    sdkInstance = this;
		    mSDKState = SDKState.Uninitialised;
		    getApplication().registerActivityLifecycleCallbacks(mLifecycle);
	    } else {
		    Debug.trace(tTrace, Debug.Level.ERROR, "onCreate() - SDK is still " + sdkInstance.mSDKState);
	    }
        super.onCreate();
    }

    /**
     * Removes the notification through whichever handler is set, drops both handlers, then cancels
     * the same id with the system NotificationManager so it disappears even when no handler was
     * loaded.
     */
    private void cleanupSDKNotificationHandler() {
		if (mNotificationHandler != null) {
			mNotificationHandler.removeNotification(this, mServiceNotificationID.ordinal());
		}
		if (mMultipleNotificationHandler != null) {
			mMultipleNotificationHandler.removeNotification(this, mServiceNotificationID);
		}
		mNotificationHandler = null;
		mMultipleNotificationHandler = null;

		NotificationManager notificationHandler = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationHandler != null) {
			notificationHandler.cancel(mServiceNotificationID.ordinal());
		}
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start request reaching a non-owning instance stops that instance and asks not to be
        // restarted.
        if (sdkInstance != null && sdkInstance != this) {
            Debug.trace(tTrace, Debug.Level.ERROR, "onStartCommand(" + intent + ") in state " + sdkInstance.mSDKState);
            stopSelf();
            return Service.START_NOT_STICKY;
        } else {
            Debug.trace(tTrace, Debug.Level.ACTION, "onStartCommand(" + intent + ") in state " + mSDKState);
            // Before a new handler is loaded, any foreground notification and handler left from an
            // earlier run are removed.
            if (mSDKState == SDKState.Uninitialised) {
                stopForeground(true);
                cleanupSDKNotificationHandler();
            }
        }

        if (intent != null) {
            String notificationManagerName = intent.getStringExtra(EXTRA_NOTIFICATIONMANAGER_CLASS);
            if (notificationManagerName != null) {
                try {
                    // Only the first directly declared interface is examined, and isAssignableFrom
                    // asks whether it is a supertype of the SDK interface, so a class listing both
                    // interfaces is classified by whichever it names first.
                    Class notificationManagerClass = Class.forName(notificationManagerName);
                    Class[] interfaces = notificationManagerClass.getInterfaces();
                    if (interfaces.length > 0) {
                        Class implementsInterface = interfaces[0];
                        if (implementsInterface.isAssignableFrom(MultipleNotificationManagerAPI.class)) {
                            mMultipleNotificationHandler = (MultipleNotificationManagerAPI)notificationManagerClass.newInstance();
                        } else if (implementsInterface.isAssignableFrom(NotificationManagerAPI.class)) {
                            mNotificationHandler = (NotificationManagerAPI)notificationManagerClass.newInstance();
                            Debug.trace(tTrace, Debug.Level.ERROR, "*** The App-supplied legacy notification handler does not support newer SDKService uses ***");
                        }
                    }
				} catch (Exception e) {
                    // Any reflection failure, such as an unknown class, no usable no-argument
                    // constructor or a failed cast, clears both handlers and so leads to the stop
                    // below.
                    e.printStackTrace();
                    cleanupSDKNotificationHandler();
                }
            }
            // Without a handler no foreground notification can be posted, so the service stops and
            // is not restarted.
            if (mNotificationHandler == null && mMultipleNotificationHandler == null) {
                Debug.trace(tTrace, Debug.Level.ERROR, "onStartCommand(" + intent + "), " + EXTRA_NOTIFICATIONMANAGER_CLASS + ": No/unacceptable " + EXTRA_NOTIFICATIONMANAGER_CLASS);
                stopSelf();
                return Service.START_NOT_STICKY;
            }

            // Has effect only from Uninitialised; a repeated start while Starting or Running
            // leaves the state unchanged.
            changeState(SDKState.Starting);
        }

        // A null intent skips handler loading and the state change, so stickiness then depends
        // only on whether the SDK had already left Uninitialised.
        return (mSDKState== SDKState.Uninitialised?Service.START_NOT_STICKY:Service.START_STICKY);
    }

    @Override
    public void onDestroy() {
	    // Only the owning instance tears down; a duplicate instance just logs.
	    if (sdkInstance == this) {
		    Debug.trace(tTrace, Debug.Level.EVENT, "onDestroy()");
		    getApplication().unregisterActivityLifecycleCallbacks(mLifecycle);

		    // With nothing initialised the slot is freed at once; otherwise Stopping tears down
		    // asynchronously and frees the slot on reaching Uninitialised.
		    if (mSDKState == SDKState.Uninitialised) {
			    sdkInstance = null;
		    } else {
			    changeState(SDKState.Stopping);
		    }

	    } else if (sdkInstance != null) {
		    Debug.trace(tTrace, Debug.Level.ERROR, "onDestroy() - Failed start, while SDK is already " + sdkInstance.mSDKState);

	    }
        super.onDestroy();
    }

    /**
     * Synchronized on the service so transitions from the main thread and from the worker threads
     * started here run one at a time. A case may veto by returning early, in which case nothing is
     * broadcast and the state stays; an accepted change is broadcast with old and new ordinals
     * before mSDKState is updated.
     */
    synchronized void changeState(SDKState nState) {
        if (nState == mSDKState) return;

        Debug.trace(tTrace, Debug.Level.ALWAYS, "SDKStateChange(" + mSDKState + " ==> " + nState + ") START");
        switch (nState)	{
            case Starting:
                // Starting is entered only from Uninitialised.
                if (mSDKState != SDKState.Uninitialised) return;

				if (mNotificationHandler != null) {
					// The legacy handler wins if both are set; the notification is posted before
					// the slow initialisation starts.
					startForeground(mServiceNotificationID.ordinal(), mNotificationHandler.createNotification(this, mServiceNotificationID.ordinal()));
				} else if (mMultipleNotificationHandler != null) {
					startForeground(mServiceNotificationID.ordinal(), mMultipleNotificationHandler.createNotification(this, mServiceNotificationID));
                }

                // Stored in the field before the thread starts, so Stopping can reach it while
                // Initialise() is still running.
                final JAPI api = mJAPI = new JAPI();
                new Thread(){
                    @Override
                    public void run() {
						SDKService instance;
                        try {
                            api.Initialise();
							instance = SDKService.this;
                            // Blocks until any transition in progress finishes; the Running case
                            // then accepts it only if the state is still Starting.
                            instance.changeState(SDKState.Running);
                        } catch (APIException e) {
                            e.printStackTrace();
							instance = SDKService.this;
                            synchronized(instance) {
                                // Attempt to clean up properly in a stable situation (no other changeState() action in progress)
                                try {
                                    api.Deinitialise();
                                } catch (APIException e2) {
                                    Debug.trace(tTrace, Debug.Level.WARN, "APIException during clean-up of failed API.Initialise(): '" + e2.getMessage() + "'");
                                }
                                // Clearing the field first makes getAPI() refer to null; the
                                // following changeState() re-enters the monitor already held by
                                // this thread.
                                SDKService.this.mJAPI = null;
                                instance.changeState(SDKState.Uninitialised);
                            }
                        }
                    }
                }.start();

                break;
            case Running:
                // Running is reached only from Starting, so a stop that finished first is not undone.
                if (mSDKState != SDKState.Starting) return;
                break;
            case Stopping:
                // From Starting or Running the stop proceeds, so it may begin while Initialise()
                // is still running on its own thread.
                if (mSDKState == SDKState.Uninitialised) return;
				stopForeground(true);
                final JAPI oldApi = mJAPI;
                // onDestroy() runs on the calling thread, while the slower Deinitialise() runs on
                // a daemon thread that moves to Uninitialised even when it throws.
                if (oldApi != null) oldApi.onDestroy();

                Thread GB = new Thread(){
                        @Override
                        public void run() {
                            try {
								if (oldApi != null) oldApi.Deinitialise();
                            } catch (APIException e) {
                                e.printStackTrace();
                            }
                            SDKService.this.changeState(SDKState.Uninitialised);
                        }
                };
                GB.setDaemon(true);
                GB.start();
                break;
            case Uninitialised:
                // Final teardown: stops the service, removes the notification and frees the static
                // slot so a later onCreate() can claim it.
                stopSelf();
                cleanupSDKNotificationHandler();
                sdkInstance = null;
                break;
            default:
                break;
        }

        // Receivers can turn oldState and newState back into states with SDKState.find().
        Bundle message = new Bundle();
        message.putInt("oldState",mSDKState.ordinal());
        message.putInt("newState", nState.ordinal());
        Debug.trace(tTrace, Debug.Level.ALWAYS, "SDKStateChange(" + mSDKState + " ==> " + nState + ") END");
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_SDKSTATE_EVENT).putExtras(message));

        mSDKState = nState;
    }

	void broadcastAPIEvent(SDKAPIEvent event) {
		Debug.trace(tTrace, Debug.Level.ALWAYS, "OnReceivedAPIEvent: " + event);
		// Events are dropped while there is no instance or the SDK is Uninitialised.
		if (SDKService.getServiceState() != SDKState.Uninitialised) {
			Bundle message = new Bundle();
			message.putInt("Event", event.getEvent().value());	// Param must be an int/long (v.) or enumeration reflecting value (i.e. I.Name(),value)
			message.putInt("Param1", event.getParam1());
			message.putInt("Param2", event.getParam2());
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_API_EVENT).putExtras(message));
		}
	}

	void broadcastRegistrationEvent(SDKRegistrationEvent event) {
		Debug.trace(tTrace, Debug.Level.ALWAYS, "OnReceivedRegistrationEvent: " + event);

		if (SDKService.getServiceState() != SDKState.Uninitialised) {
			Bundle message = new Bundle();
			// Unlike the API broadcast, which sends value(), the event here is sent as its enum
			// ordinal.
			message.putInt("Event", event.getEvent().ordinal());	// Param must be an int/long (v.) or enumeration reflecting value (i.e. I.Name(),value)
			message.putInt("Index", event.getIndex());
			message.putInt("Result", event.getRawResult());
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_REGISTRATION_EVENT).putExtras(message));
		}
	}

    void broadcastProblemReportEvent(SDKProblemReportEvent event) {
        Debug.trace(tTrace, Debug.Level.EVENT, "OnReceivedRegistrationEvent: " + event);

        if (SDKService.getServiceState() != SDKState.Uninitialised) {
            Bundle message = new Bundle();
            // The event source is cast to Parcelable, so a source that does not implement it
            // throws ClassCastException here.
            message.putParcelable("Context", (Parcelable) event.getSource());
            message.putInt("Stage", event.getStage().ordinal());
            message.putLong("Info", event.getInfo());
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_PROBLEMREPORT_EVENT).putExtras(message));
        }
	}
}
