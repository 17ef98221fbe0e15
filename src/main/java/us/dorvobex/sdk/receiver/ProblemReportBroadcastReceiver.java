package us.dorvobex.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import us.dorvobex.sdk.receiver.event.SDKProblemReportEvent;
import us.dorvobex.sdk.receiver.event.SDKProblemReportListener;
import us.dorvobex.sdk.service.SDKService;

/**
 * Receives the SDK's problem report broadcasts and forwards them to the problem report listener.
 */
public class ProblemReportBroadcastReceiver
		extends
			AbstractLocalReceiverBase<SDKProblemReportListener>
{
	public ProblemReportBroadcastReceiver()
	{
		super(new String[]{SDKService.BROADCAST_PROBLEMREPORT_EVENT});
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Bundle extras = intent.getExtras();
		if ((null != extras) && (null != mListener))
		{
			try
			{
				// "Context" is the report itself and becomes the event's source; "Stage" is an
				// ordinal.
				mListener.onSDKProblemReportEvent(new SDKProblemReportEvent(extras.getParcelable("Context"),
						SDKProblemReportEvent.Stage.values()[extras.getInt("Stage")], extras.getLong("Info")));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
