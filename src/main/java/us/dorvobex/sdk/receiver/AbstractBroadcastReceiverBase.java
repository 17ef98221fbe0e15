package us.dorvobex.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Base for the receivers of system broadcasts: registers for the given actions and hands each
 * broadcast to the listener given at registration (subclasses decode it in onReceive()).
 *
 * @param <L> the listener type
 */
public abstract class AbstractBroadcastReceiverBase<L> extends BroadcastReceiver
{
	private final String[] mActions;

	/** The context registered with, or null while not registered. */
	private Context mContext = null;

	protected L mListener = null;

	protected AbstractBroadcastReceiverBase(String[] actions)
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
		mContext = context;
		register(context, filter);
	}

	/**
	 * Stop receiving the broadcasts; does nothing while not registered.
	 */
	public synchronized void Unregister()
	{
		if (mContext != null)
		{
			unregister(mContext);
			mContext = null;
		}
		mListener = null;
	}

	void register(Context context, IntentFilter filter)
	{
		context.registerReceiver(this, filter);
	}

	void unregister(Context context)
	{
		context.unregisterReceiver(this);
	}
}
