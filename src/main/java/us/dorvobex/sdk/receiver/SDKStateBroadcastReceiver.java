/*
 * Maps the oldState and newState ints of each local SDK-state broadcast through
 * SDKService.SDKState.find and passes both to the inherited listener.
 */
package us.dorvobex.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import us.dorvobex.sdk.receiver.event.SDKStateListener;
import us.dorvobex.sdk.service.SDKService;

/**
 * Receives the SDK service state broadcasts and forwards them to the state listener.
 */
public class SDKStateBroadcastReceiver
		extends
			AbstractLocalReceiverBase<SDKStateListener>
{
	public SDKStateBroadcastReceiver()
	{
		super(new String[]{SDKService.BROADCAST_SDKSTATE_EVENT});
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		// A broadcast without extras, or one that arrives before a listener is set, is dropped.
		if ((null != extras) && (null != mListener))
		{
			// An exception from find or from the listener is printed, not rethrown.
			try
			{
				mListener.onSDKStateChanged(SDKService.SDKState.find(extras.getInt("oldState")),
						SDKService.SDKState.find(extras.getInt("newState")));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
