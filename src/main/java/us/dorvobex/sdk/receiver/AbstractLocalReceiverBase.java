package us.dorvobex.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base for the receivers of the SDK's own local broadcasts (LocalBroadcastManager): registers for
 * the given actions and hands each broadcast to the listener given at registration (subclasses
 * decode it in onReceive()).
 *
 * @param <L> the listener type
 */
public abstract class AbstractLocalReceiverBase<L> extends BroadcastReceiver
{
	private final String[] mActions;

	/** The broadcast manager registered with, or null while not registered. */
	private LocalBroadcastManager mBroadcastManager = null;

	protected L mListener = null;

	protected AbstractLocalReceiverBase(String[] actions)
	{
		mActions = actions;
	}

	/**
	 * Start receiving the broadcasts for listener. An earlier registration is replaced.
	 */
	public synchronized void Register(Context context, L listener)
	{
		Unregister();
		final IntentFilter filter = new IntentFilter();
		for (String action : mActions)
		{
			filter.addAction(action);
		}
		mListener = listener;
		mBroadcastManager = LocalBroadcastManager.getInstance(context);
		mBroadcastManager.registerReceiver(this, filter);
	}

	/**
	 * Stop receiving the broadcasts; does nothing while not registered.
	 */
	public synchronized void Unregister()
	{
		if (mBroadcastManager != null)
		{
			mBroadcastManager.unregisterReceiver(this);
			mBroadcastManager = null;
		}
		mListener = null;
	}
}
