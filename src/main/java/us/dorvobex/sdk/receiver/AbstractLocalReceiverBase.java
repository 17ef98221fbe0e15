package us.dorvobex.sdk.receiver;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base for the receivers of the SDK's own local broadcasts: the same as
 * {@link AbstractBroadcastReceiverBase}, but registered with the LocalBroadcastManager.
 *
 * @param <L> the listener type
 */
public abstract class AbstractLocalReceiverBase<L> extends AbstractBroadcastReceiverBase<L>
{
	protected AbstractLocalReceiverBase(String[] actions)
	{
		super(actions);
	}

	@Override
	void register(Context context, IntentFilter filter)
	{
		LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
	}

	@Override
	void unregister(Context context)
	{
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}
}
