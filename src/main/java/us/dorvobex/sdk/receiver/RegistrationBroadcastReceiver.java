package us.dorvobex.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import us.dorvobex.sdk.receiver.event.SDKRegistrationEvent;
import us.dorvobex.sdk.receiver.event.SDKRegistrationListener;
import us.dorvobex.sdk.service.SDKService;

/**
 * Receives the SDK's SIP registration broadcasts and forwards them to the registration listener.
 */
public class RegistrationBroadcastReceiver
		extends
			AbstractLocalReceiverBase<SDKRegistrationListener>
{
	public RegistrationBroadcastReceiver()
	{
		super(new String[]{SDKService.BROADCAST_REGISTRATION_EVENT});
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		if ((null != extras) && (null != mListener))
		{
			try
			{
				// "Event" holds the event's ordinal, which SDKRegistrationEvent decodes.
				mListener.onSDKRegistrationEvent(new SDKRegistrationEvent(this, extras.getInt("Event"),
						extras.getInt("Index"), extras.getInt("Result")));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
