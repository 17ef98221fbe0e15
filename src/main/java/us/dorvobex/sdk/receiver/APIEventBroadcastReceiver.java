package us.dorvobex.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import us.dorvobex.sdk.receiver.event.SDKAPIEvent;
import us.dorvobex.sdk.receiver.event.SDKAPIListener;
import us.dorvobex.sdk.service.SDKService;

/**
 * Receives the SDK's API event broadcasts and forwards them to the API listener.
 */
public class APIEventBroadcastReceiver
		extends
			AbstractLocalReceiverBase<SDKAPIListener>
{
	public APIEventBroadcastReceiver()
	{
		super(new String[]{SDKService.BROADCAST_API_EVENT});
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		if ((null != extras) && (null != mListener))
		{
			try
			{
				// "Event" holds the event's value(), which SDKAPIEvent decodes.
				mListener.onSDKAPIEvent(new SDKAPIEvent(this, extras.getInt("Event"),
						extras.getInt("Param1"), extras.getInt("Param2")));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
