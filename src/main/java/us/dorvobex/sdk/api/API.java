package us.dorvobex.sdk.api;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.SurfaceHolder;

import java.io.File;
import java.net.URL;
import java.util.Collection;

import us.dorvobex.core.models.sip.APIEvent;
import us.dorvobex.sdk.api.statistics.CallStatistics;
import us.dorvobex.sdk.receiver.HistogramDataReceiver;
import us.dorvobex.sdk.receiver.event.SDKRegistrationEvent;
import us.dorvobex.sdk.service.RatioGLSurfaceView;

/**
 * Application-facing SDK interface covering properties, calls, video surfaces, overlays, text,
 * DTMF, tones and problem reports.
 */
public interface API {
	
	/** Power mode notification: cameras available. */
	public static final int POWERMODE_CAMERAS_AVAILABLE = 0x20000040;
	/** Power mode notification: cameras unavailable. */
	public static final int POWERMODE_CAMERAS_UNAVAILABLE = 0x20000080;

    //Tones
    enum TONETYPE {
        /**
         * The numeric ids, not the ordinals, are what id() hands on, so reordering the constants
         * is safe but changing a number is not.
         */
        RTTTL_LOCAL_RING(1),		//RTTTL ring tone (local device)
        WAVE_DIAL(2),  			//Dial tone (Remote)
        WAVE_REMOTE_RING(3),  	//Alert ring tone (Remote)
        WAVE_ENGAGED(4),	   	//Engaged tone
        WAVE_UNOBTAINABLE(5),  //Not obtainable tone
        LOCAL_DTMF(6),			//DTMF Key tone (Local)
        WAVE_LOCAL_RING(7),     //WAV ring tone (Local device)
        WAVE_TONE_SINGLE(8);	//Single cycle of a mixed frequency and amplitude modulated using the patterns specified


        private final int toneId;
        public int id() { return toneId; }
        TONETYPE(int toneId) { this.toneId = toneId; }
    }

    /**
     * type() gives the int expected by holdCall and retrieveCall; NONE is 0.
     */
    public enum HOLDTYPE {
        NONE(0),
        LOCAL(1),
        REMOTE(2);

        private final int holdType;
        public int type() { return holdType; }
        HOLDTYPE(int htype) { this.holdType = htype; }
	}

    /**
     * command() gives the int passed on by overlayDrawControl, and the meaning of its value
     * argument depends on the command chosen.
     */
    enum DRAWCONTROL {
        BATCHSTART(1),
        BATCHEND(2),
        CLEAR(3),
        OUTLINE_COLOR(4),
        BACK_COLOR(5);

        private final int drawControlCommand;
        public int command() { return drawControlCommand; }
        DRAWCONTROL(int cmd) { this.drawControlCommand = cmd; }
    }

    /**
     *
     * Lookup entry that matches a range of luminance values
     * to an RGB color value.
     *
     */
    @SuppressWarnings("all")
	public static class LumaRange {
        /**
         * lumaMin and lumaMax bound the luminance range that this entry matches.
         */
        public int lumaMin;
        public int lumaMax;
        /**
         * The constructor takes mark before space, which is the reverse of the field order here,
         * so callers must pass (min, max, mark, space).
         */
        public int rgbSpace;
        public int rgbMark;
        
        public LumaRange() {
        }
        
        /**
         * The argument order is (lmin, lmax, mark, space). Mark is the color for luma inside the
         * range and space is the other color, as in the band examples below.
         */
        public LumaRange( int lmin, int lmax, int mark, int space) {
        	lumaMin = lmin;
        	lumaMax = lmax;
        	rgbSpace = space;
        	rgbMark = mark;
        }
    }

    /**
     * Bit flags for the overlay draw calls. Bits 0x3 select the units, 0x30000 the vertical
     * alignment and 0xC0000 the horizontal alignment; the other flags are single bits that may be
     * ORed together.
     */
    public static class DRAWFLAGS {

        /*The coordinates/size are specified in units of lines */
        public static final int UnitsLines = 0x00000000;
        /*The coordinates/size are specified in units of percentages of the screen width */
        public static final int UnitsPercent = 0x00000001;
        /*The coordinates/size are specified in units of pixels */
        public static final int UnitsPixels = 0x00000002;

        /* Text has an Outline */
        public static final int Outline = 0x00000100;
        /* Clip text to bounds */
        public static final int ClipText = 0x00000200;
        /* Clip image to bounds */
        public static final int ClipImage = 0x00000200;
        /* Fill text background */
        public static final int Background = 0x00000400;

        /* Position at the left of the area */
        public static final int AnchorLeft = 0x00001000;
        /* Position at the right of the area */
        public static final int AnchorRight = 0x00002000;

        /* Vertically align the text to the top */
        public static final int VAlignTop = 0x00000000;
        /* Vertically centre the text */
        public static final int VAlignMiddle = 0x00010000;
        /* Vertically align the text to the bottom */
        public static final int VAlignBottom = 0x00030000;

        /* Horizontally align the text to the left */
        public static final int HAlignLeft = 0x00000000;
        /* Horizontally centre the text */
        public static final int HAlignCenter = 0x00040000;
        /* Horizontally align the text to the right */
        public static final int HAlignRight = 0x000C0000;

        /**
         * Return a string representation of the DRAWFLAGS.
         *
         * @param drawFlags DRAWFLAGS.
         * @return string representation of the DRAWFLAGS.
         */
        public static String toString(final int drawFlags) {
            // For example, 0x00040102 becomes "UnitsPixels|Outline|VAlignTop|HAlignCenter".
            final StringBuffer sb = new StringBuffer();

            // Both bits set (3) matches no constant and falls to default, which prints UnitsLines.
            switch(drawFlags & 0x3){
                default:
                case UnitsLines: pad(sb); sb.append("UnitsLines"); break;
                case UnitsPercent: pad(sb); sb.append("UnitsPercent"); break;
                case UnitsPixels :pad(sb); sb.append("UnitsPixels"); break;
            }

            if ((drawFlags & Outline) != 0) {pad(sb); sb.append("Outline");}

            // ClipText and ClipImage have the same bit value, so a set bit prints both names.
            if ((drawFlags & ClipText) != 0) {pad(sb); sb.append("ClipText");}
            if ((drawFlags & ClipImage) != 0) {pad(sb); sb.append("ClipImage");}
            if ((drawFlags & Background) != 0) {pad(sb); sb.append("Background");}

            if ((drawFlags & AnchorLeft) != 0) {pad(sb); sb.append("AnchorLeft");}
            if ((drawFlags & AnchorRight) != 0) {pad(sb); sb.append("AnchorRight");}

            // Bits 0x20000 alone match no constant and fall to default, which prints VAlignTop.
            switch(drawFlags & 0x00030000){
                default:
                case VAlignTop: pad(sb); sb.append("VAlignTop"); break;
                case VAlignMiddle: pad(sb); sb.append("VAlignMiddle"); break;
                case VAlignBottom :pad(sb); sb.append("VAlignBottom"); break;
            }

            // Each alignment field is decoded as one value, not as separate bits. 0xC0000 is
            // HAlignRight, not Left plus Center.
            switch(drawFlags & 0x000c0000){
                default:
                case HAlignLeft: pad(sb); sb.append("HAlignLeft"); break;
                case HAlignCenter: pad(sb); sb.append("HAlignCenter"); break;
                case HAlignRight :pad(sb); sb.append("HAlignRight"); break;
            }

            if(sb.length()==0){
                return "Empty";
            }else{
                return sb.toString();
            }
        }

        /**
         * Adds the '|' separator only when something has already been written, so the result never
         * starts with one.
         */
        private static void pad(final StringBuffer sb){
            if(0!=sb.length()){
                sb.append('|');
            }
        }
    }

	/**
	 * Snapshot of one registrar's registration status, as returned by getRegistrationState.
	 */
	public static interface SDKRegistrationState {

		/**
		 * Method to retrieve the SDKRegistrationEvent of the registrar in this state.
		 */
		public SDKRegistrationEvent.Event getState();

		/**
		 * Method to retrieve the APICategory of the registrar in this state.
		 */
		public APICategory getAPICategory();

		/**
		 * Method to retrieve the index of the registrar in this state.
		 */
		public int getIndex();

		/**
		 * Method to retrieve the Generic Result of the registration event.
		 */
		public GenericResult getGenericResult();

		/**
		 * Method to get the error for the registrar in this state.
		 */
		public int getError();

		/**
		 * Method to get the registrar of this registrar in this state.
		 */
		public String getRegistrar();

		/**
		 * Method to get the username of this registrar in this state.
		 */
		public String getUsername();

		/**
		 * Method to determine if this registrar is configured for secure communication.
		 */
		public boolean isSecure();

	}

    /**
     * Interface describing the state information returned
     * by call based notifications.
     * 
     *
     */
    public interface SDKCallState {

        /**
         * Progress of a call as reported by getCallStatus.
         */
        enum CallState {
            CallDisconnected,
            CallDialling,
            CallProceeding,
            CallAlerting,
            CallConnected,
            CallClearing
        }

        /**
         * Return the type of Channel to consider in hasChannel()
         */
        enum ChannelType {
            /**
             * Used with Direction to pick the channels that hasChannel and getChannelHandle look
             * at.
             */
            Audio,
            Video,
            Text,
            Data
        }

        /**
         * Return the direction (inbound or outbound) of the Channel to consider in hasChannel()
         */
		enum Direction {
			/**
			 * Any matches channels in either direction.
			 */
			Inbound,
			Outbound,
			Any
		}

        /**
         * Return the status of the call (a.k.a. "Call State") associated
         * with this CallState.
         *
         * @return the status of the associated call.
         */
        public CallState getCallStatus();

        /**
         * @return Connected or Not since connect.
         */
        public boolean wasConnected();

        /**
         * @return The Number or as much informing that as possible.
         */
        public String getDialledNumber();

        /**
         * Return the handle of the associated call.
         *
         * @return the handle of the associated call.
         */
        public int getCallHandle();

        /**
         * Return the type of the associated call.
         *
         * @return the type of the associated call.
         */
        public int getCallType();

        /**
         * Return true if the call is outbound (initiated from this device).
         *
         * @return true if the call is outbound (initiated from this device).
         */
        public boolean isCallOutbound();

        /**
         * Return true if the call is on hold.
         *
         * @return true if the call is on hold.
         */
        public boolean isOnHold();

        /**
         * Return the relevant APICategory.
         * 
         * @return the API category.
         */
        public APICategory getAPICategory();

        /**
         * Return the disconnect reason associated with the call.
         *
         * If the reason code is MovedTemporarily or MovedPermanently,
         * the SDKCallEvent.getParameter() method can be called with
         * either DisconnectContactState or DisconnectContactId
         * respectively.
         *
         * @return the disconnect reason.
		 */
		public int getCallDisconnectReason();

		/**
		 * @returns the CallProgress Value from the Call Event
		 */
		public int getCallProgress();

        /**
         * @param channelType type of channel
         * @param channelDirection whether Inbound, Outbound, or Any
         * @throws APIException if 0 or >1 channels that match
         * @return the channel handle if exactly one matching channel
         */
        public int getChannelHandle(ChannelType channelType, Direction channelDirection) throws APIException;

        /**
         * @param channelType type of channel
         * @param channelDirection whether Inbound, Outbound, or Any
         * @return boolean indicating if there is an active channel matching the given attributes
         */
        public boolean hasChannel(ChannelType channelType, Direction channelDirection);
	    }

	/**
	 * Application-level names for API events, as the event types the API event stream carries.
	 */
	public interface SDKEvent {
		interface Event {
			/** A text message (SIP MESSAGE) arrived for the call in param1. */
			APIEvent.APIEventType MessageReceived = APIEvent.APIEventType.NewTextMessage;
		}
	}

	/**
	 * Phone states reported on the API event stream, as the event types that report them.
	 */
	public interface SDKPhoneInfo {
		interface PhoneState {
			/** The call in param1 is connected. */
			APIEvent.APIEventType PhoneConnected = APIEvent.APIEventType.CallConnected;
		}
	}

	/**
	 * Problem report that can be passed between components as a Parcelable. The int constants are
	 * bit flags for Close and SendReport and may be ORed together.
	 */
	public interface SDKProblemReport extends Parcelable {
		/* Leave RPK files */
		public static final int LEAVE_PACKAGE = 0x0001;
		/* Leave report files */
		public static final int LEAVE_FILES = 0x0002;
		/* Don't close Problem Report */
		public static final int DONT_CLOSE = 0x0004;
		/* Ignore SSL cert errors */
		public static final int UPLOAD_IGNORE_CERT = 0x0008;

		/**
		 * Attaches an existing file to the report; failures are reported as APIException.
		 */
		public void AddFile(File f) throws APIException;

		/** @deprecated Use AddScreenshot(int, Intent) instead
		 * Takes a Screenshot of the current Business Application and adds it to the problem
		 * @throws APIException
		 */
		@Deprecated
		public void AddScreenshot() throws APIException;

		/**
		 * Add a screen capture to the problem report.
		 * @param stringId A simple label for the image.
		 * @param args Will be passed to NotificationManagerAPI.setScreenshotArgs before making the screenshot.
		 */
		public void AddScreenshot(int stringId, Intent args) throws APIException;

		/** @deprecated Use AddScreenshot(int, Intent) instead
		 * @param activityClass The activity which will handle the resulting bitmap snapshot.
		 * Takes a Screenshot of the current Business Application and adds it to the problem
		 * @throws APIException
		 */
		@Deprecated
		public void AddScreenshot(Class<? extends NotificationManagerAPI> activityClass, int stringId, Intent args) throws APIException;

		/**
		 * flags is a combination of the LEAVE_PACKAGE, LEAVE_FILES and DONT_CLOSE bits declared
		 * above.
		 */
		public void Close(int flags) throws APIException;

		/**
		 * flags may include UPLOAD_IGNORE_CERT to upload to url even when certificate errors
		 * occur, as well as the other bits above.
		 */
		public void SendReport(URL url, int flags, String report, String desc) throws APIException;
	}

    /****************
     ** Properties **
     ****************/

    /**
     * Return an integer property of a subsystem.
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @return the value of the property.
     * @throws APIException if access to the property was not OK.
     */
    public int getPropertyInt(int category, int property) throws APIException;
    
    /**
     * Return a string property of a subsystem.
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @return the value of the property.
     * @throws APIException if access to the property was not OK.
     */
    public String getPropertyString(int category, int property) throws APIException;

    /**
     * Set an integer property of a subsystem (that is not read-only).
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @param value the new value of the property.
     * @throws APIException if access to the property was not OK.
     */
    public void setPropertyInt(int category, int property, int value) throws APIException;
    
    /**
     * Set a string property of a subsystem (that is not read-only).
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @param value the new value of the property.
     * @throws APIException if access to the property was not OK.
     */
    public void setPropertyString(int category, int property, String value) throws APIException;


    /**
     * Gets the minimum UInt value associated with the property
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @return the minimum unsigned int value;
     * @throws APIException if the access was not OK.
     */
    public int getPropertyMinimum(int category, int property) throws APIException;
    
    /**
     * Gets the maximum UInt value associated with the property
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @return the maximum unsigned int value.
     * @throws APIException if the access was not OK.
     */
    public int getPropertyMaximum(int category, int property) throws APIException;
    
    /**
     * Gets the number of steps available for the property
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @return the number of steps available for the UInt.
     * @throws APIException if the access was not OK.
     */
    public int getPropertySteps(int category, int property) throws APIException;
    
    /**
     * Gets whether the property is read only
     *
     * @param category the category of the property.
     * @param property the property (unique within the category).
     * @return true if the property is read only
     * @throws APIException if the access was not OK.
     */
    public boolean isPropertyReadOnly(int category, int property) throws APIException;
    
    /************
     ** CALLS **
     ***********/

    /**
     * Return a collection of the current SDKCallStates.
     * Note: Listen for SDKCallEvents to be notified of
     *		 changes to this collection.
     *
     */
    public Collection<SDKCallState> getCallStates();

    /**
     * Return a specific SDKCallState representing the current call state.
     * Note: Listen for CallEvents to be notified of
     *		 changes to the state.
     *
     * @param callHandle the handle of the call to query.
     * @return the call state of the call referenced by callHandle.
     * @throws APIException if callHandle does not
     *	represent an active call.
     */
    public SDKCallState getCallState(int callHandle) throws APIException;

    /**
     * Return the statistics for a call.
     *
     * @param callHandle the handle of the call.
     * @return the total statistics for the call.
     */
    public CallStatistics getCallStatistics(int callHandle) throws APIException;


    /**
     * index selects the registrar whose state is returned.
     */
    SDKRegistrationState getRegistrationState(int index);


    /**
     * Negotiate details with the other party and allocate the appropriate
     * media resources as necessary.
     *
     * @param remoteId destination string to call.
     * @param userData user data or features string to send in invite
     *			(may be null).
     * @param callType suggested call type(CallType).
     * @return the result of the operation.
     * @throws APIException if a parameter was invalid, or the call
     *	could not be made.
     */
    public int makeCall(String remoteId, String userData, int callType) throws APIException;

    /**
     * Allows an additional parameters previously read from a received call
     * to be included in the invite.
     *
     * @param remoteId destination string to call.
     * @param userData user data or features string to send in invite (may be null).
     * @param callType suggested call type(CallType).
     * @param callParams contact specific key value pairs, as would come
     *	 from cgCallParameterGetAsString output of CALLPROP_CONTACT.
     * @return the result of the operation.
     * @throws APIException if a parameter was invalid, or the call
     *	could not be made.
     */
    public int makeCallWithParams(String remoteId, final String userData, final int callType, final String callParams) throws APIException;

    /**
     * Accept an incoming call and negotiate resource allocations appropriate
     * for the call type.
     *
     * @param callHandle handle of the call to accept.
     * @param callType suggested call type(CallType).
     * @throws APIException if callHandle does not represent a valid call,
     *	or the call could not be accepted.
     */
    public void acceptCall(int callHandle, int callType) throws APIException;

    /**
     * Reject an incoming call, indicating the reason why the call was
     * rejected.
     *
     * @param callHandle handle of the call to reject (from SDKCallState).
     * @param reason reason code why the call was rejected (CallDisconnectReason).
     * @throws APIException if callHandle does not represent a valid call,
     *	the call could not be rejected, or the communications
     *			subsystem was not ready.
     */
    public void rejectCall(int callHandle, int reason) throws APIException;
    /**
     * Rejects the call without giving an explicit reason code.
     */
    public void rejectCall(int callHandle) throws APIException;

    /**
     * Delete a call, terminating communication in all media directions and
     * freeing up allocated resources.
     *
     * @param callHandle handle of the call to delete.
     * @throws APIException if callHandle does not represent a valid call,
     *	or the call could not be deleted.
     */
    public void endCall(int callHandle) throws APIException;

    /**
     * Places a call on hold
     *
     * @param holdtype the type of hold to apply. See 'HOLDTYPE'.
     **/
    public void holdCall(int holdtype) throws APIException;

    /**
     * Retrieves a call previously on hold back from hold
     *
     * @param holdtype the type of hold to retrieve from. See 'HOLDTYPE'.
     **/
    public void retrieveCall(int holdtype) throws APIException;

    /**
     * Transfer a call, recipient will be chosen by the SIP registrar based
     * on the transfer target URI. If the call has multiple channels
     * this is a one-step transfer, otherwise it is blind transfer.
     *
     * @param callHandle the call to transfer.
     * @param destination the destination to redirect the call to.
     * @throws APIException if callHandle does not represent a valid call,
     *	the call could not be transferred.
     */
    public void transferCall(int callHandle, String destination) throws APIException;

    /******************
     * Diagnostics *
     ******************/

    /**
     * Applications that have implemented the DIAGNOSTICS thread
     * may register a list of two colors, separated by a single luminance
     * value, to perform luminance filtering of the remote center view.
     *
     * See us.dorvobex.sdk.api.API.LumaRange class type
     *
     * Each filter will be applied in order, with indexes 0 and 1
     * taking precedence over later ranges if there is overlap.
     *
     * If an application has not assigned a NULL range to the Main View,
     * this function will have no effect.
     *
     * For NULL Diagnostic Filtering, @param bands should be NULL.
     *
     * For simple two-filter Diagnostic Filtering, @param bands should be of the format:
     * <br><br><code>
     * LumaRange bands[] = {
     *   { MinDangerLuma, MaxDangerLuma, DangerColorInRGB&0xFFFFFF, OtherColorInRGB&0xFFFFFF },
     *   null
     * }
     * </code>
     *
     * @param viewHandle SurfaceHolderHandle set in registerRemoteVideoSurface
     * @param bands Array of LumaRange elements.  null for the "unset" or None Diagnostic case
     *
     * @throws APIException if the API operation was not successful.
     */
    public void assignDiagnosticBandsToMainView(final int viewHandle, final LumaRange[] bands) throws APIException;

    /**
     * Applications that have implemented the DIAGNOSTICS thread
     * may register a list of two colors, separated by a single luminance
     * value, to perform luminance filtering of the local preview screen.
     *
     * See us.dorvobex.sdk.api.API.LumaRange class type
     *
     * Each filter will be applied in order, with indexes 0 and 1
     * taking precedence over later ranges if there is overlap.
     *
     * If an application has assigned a NULL range to the Main View, but has
     * a filter assigned to the Preview Window, this function
     * will have no effect.
     *
     * For NULL Diagnostic Filtering, @param bands should be NULL.
     *
     * For simple two-filter Diagnostic Filtering, @param bands should be of the format:
     * <br><br><code>
     * LumaRange bands[] = {
     *   { MinDangerLuma, MaxDangerLuma, DangerColorInRGB&0xFFFFFF, OtherColorInRGB&0xFFFFFF },
     *   null
     * }
     * </code>
     *
     * @param bands Array of LumaRange elements.
     */
    public void assignDiagnosticBandsToSelfView(final LumaRange[] bands) throws APIException;


    /*****************
     ** Video Views **
     *****************/

    /**
     * The application can either create and register video surfaces for
     * use by CG, or CG will create the surfaces itself. This is signalled
     * to the application via @ref VideoViewEvent.
     *
     * When the application has created its own video surface, it can
     * call this function to register it with CG. This allows the video
     * service to resize the display when video streams are opened
     * and closed, and when the user resizes the view.
     *
     * Multiple SurfaceHolder's can be registered for each local view. Each must
     * use a different callback parameter.
     *
     * @param surfaceHolder SurfaceHolder instance.
     * @throws APIException if the operation fails.
     */
    @Deprecated
    public void registerLocalVideoSurface(SurfaceHolder surfaceHolder) throws APIException;

    /**
     * The application can either create and register video surfaces for
     * use by CG, or CG will create the surfaces itself. This is signalled
     * to the application via @ref VideoViewEvent.
     *
     * When the application has created its own video surface, it can
     * call this function to register it with CG. This allows the video
     * service to stretch the display when video streams are opened
     * and closed, and when the user stretches the view.
     *
     * Multiple glSurfaceView's can be registered for each local view. Each must
     * use a different callback parameter.
     *
     * @param glSurfaceView RatioGLSurfaceView instance.
     * @throws APIException if the operation fails.
     */
    public void registerLocalVideoSurface(RatioGLSurfaceView glSurfaceView) throws APIException;

    /**
     * The application can either create and register video surfaces for
     * use by CG, or CG will create the surfaces itself. This is signalled
     * to the application via @ref VideoViewEvent.
     *
     * When the application has created its own video surface, it can
     * call this function to register it with CG. This allows the video
     * service to resize the display when video streams are opened
     * and closed, and when the user resizes the view.
     *
     * Multiple SurfaceHolder's can be registered for each remote view. Each must
     * use a different callback parameter.
     *
     * @param surfaceHolder SurfaceHolder instance.
     * @param callHandle Handle of call to receive video.
     * @throws APIException if the operation fails.
     */
    @Deprecated
    public void registerRemoteVideoSurface(SurfaceHolder surfaceHolder, int callHandle) throws APIException;

    /**
     * The application can either create and register video surfaces for
     * use by CG, or CG will create the surfaces itself. This is signalled
     * to the application via @ref VideoViewEvent.
     *
     * When the application has created its own video surface, it can
     * call this function to register it with CG. This allows the video
     * service to stretch the display when video streams are opened
     * and closed, and when the user stretches the view.
     *
     * Multiple glSurfaceView's can be registered for each remote view. Each must
     * use a different callback parameter.
     *
     * @param glSurfaceView RatioGLSurfaceView instance.
     * @param callHandle Handle of call to receive video.
     * @throws APIException if the operation fails.
     */
    public void registerRemoteVideoSurface(RatioGLSurfaceView glSurfaceView, int callHandle) throws APIException;

    /**
     * Remove previously registered SurfaceHolder.
     * @param surfaceHolder SurfaceHolder instance.
     * @throws APIException if the operation fails.
     */
    @Deprecated
    public void unregisterLocalVideoSurface(SurfaceHolder surfaceHolder) throws APIException;

    /**
     * Remove previously registered RatioGLSurfaceView.
     * @param glSurfaceView RatioGLSurfaceView instance.
     * @throws APIException if the operation fails.
     */
    @Deprecated
    public void unregisterLocalVideoSurface(RatioGLSurfaceView glSurfaceView) throws APIException;

    /**
     * Remove previously registered SurfaceHolder.
     * @param surfaceHolder SurfaceHolder instance.
     * @throws APIException if the operation fails.
     */
    @Deprecated
    public void unregisterRemoteVideoSurface(SurfaceHolder surfaceHolder) throws APIException;

    /**
     * Remove previously registered RatioGLSurfaceView.
     * @param glSurfaceView RatioGLSurfaceView instance.
     * @throws APIException if the operation fails.
     */
    @Deprecated
    public void unregisterRemoteVideoSurface(RatioGLSurfaceView glSurfaceView) throws APIException;

    /**
     * Remove previously registered Local/Remote RatioGLSurfaceView.
     * @param glSurfaceView RatioGLSurfaceView instance.
     * @throws APIException if the operation fails.
     */
    public void unregisterVideoSurface(RatioGLSurfaceView glSurfaceView) throws APIException;

    /**
     * Applications that have registered local video views, and
     * handle the display surface, will receive additional VideoView
     * events to allow them to resize/position the view.
     *
     * @param viewHandle		 SurfaceHolder call back parameter set with
     *				 registerLocalVideoSurface().
     * @param whatToResize int (bit-field) of what to resize.
     * @param onTop		indicates if WriteText is on top or not.
     * @throws APIException if the operation fails.
     */
    public void setVideoSurfaceStyles(int viewHandle, int whatToResize, int onTop) throws APIException;

    /**
     * Create a video scope view to observe outgoing video data from the
     * local camera. Supports float rendering in the U/V plane
     * of a YUV stream.
     *
     * Multiple SurfaceHolder's can be registered for each local view. Each must
     * use a different callback parameter.
     *
     * @param glSurfaceView an RatioGLSurfaceView instance. If null, unregisters the current Local Scope Surface
     * @throws APIException if the operation fails.
     */
    public void registerLocalVideoScopeSurface(RatioGLSurfaceView glSurfaceView) throws APIException;

    /**
     * Create a video scope view to observe incoming video data from the
     * remote party. Supports float rendering in the U/V plane
     * of a YUV stream.
     *
     * Multiple glSurfaceView's can be registered for each local view. Each must
     * use a different callback parameter.
     *
     * @param glSurfaceView an RatioGLSurfaceView instance. If null, unregisters the current Remote Scope Surface associated with this call
     * @param callHandle Handle of call to observe video.
     * @throws APIException if the operation fails.
     */
    public void registerRemoteVideoScopeSurface(RatioGLSurfaceView glSurfaceView, int callHandle) throws APIException;

    /**
     * Create a histogram view to observe outgoing video data from the
     * local camera.
     *
     * Multiple SurfaceHolder's can be registered for each local view. Each must
     * use a different callback parameter.
     *
     * @param histogramDataReceiver an HistogramDataReceiver instance or null to unregister.
     * @throws APIException if the operation fails.
     */
    public void registerLocalHistogramReceiver(HistogramDataReceiver histogramDataReceiver) throws APIException;

    /**
     * Create a histogram view to observe incoming video data from the
     * remote party.
     *
     * Multiple RatioGLSurfaceViews can be registered for each remote view. Each must
     * use a different callback parameter.
     *
     * @param histogramDataReceiver an HistogramDataReceiver instance or null to unregister.
     * @param callHandle Handle of call to observe video.
     * @throws APIException if the operation fails.
     */
    public void registerRemoteHistogramReceiver(HistogramDataReceiver histogramDataReceiver, int callHandle) throws APIException;

    /**
     * Remove a previously registered local histogram receiver.
     *
     * @param histogramDataReceiver the HistogramDataReceiver instance to remove.
     * @throws APIException if the operation fails.
     */
    public void unregisterLocalHistogramReceiver(HistogramDataReceiver histogramDataReceiver) throws APIException;

    /**
     * Create a new HistogramDataReceiver.
     *
     * @return the new HistogramDataReceiver.
     */
    public HistogramDataReceiver createHistogramDataReceiver();

    /**************
     ** TEXT **
     **************/

    /**
     * Starts a text chat with the specified call
     * This is not a text chat component.
     *
     * @param callHandle the call identifier
     */
    public void startTextChat(int callHandle) throws APIException;

    /**
     * Stops a text chat with the specified call
     * This is not a text chat component.
     *
     * @param callHandle the call identifier
     */
    public void stopTextChat(int callHandle) throws APIException;

    /**
     * Send a message aimed at the sending device/client of a call.
     *
     * @param callHandle handle of call notification is associated
     *	with.
     * @param userInfo call details and message body.
     * @throws APIException if a parameter was invalid.
     */
    public void sendTextMessage(int callHandle, String userInfo) throws APIException;

    /**
     * Send a message aimed at the sending device/client of a call.
     *
     * Additional parameters can be used to determine characteristics
     * of the notification sent between the two clients.
     *
     * @param callHandle handle of call notification is associated with.
     * @param userInfo call details and message body.
     * @param callParams contact specific key value pairs, as would come
     * from cgCallParameterGetAsString
     * @throws APIException if a parameter was invalid.
     */
    public void sendTextMessageWithParams(int callHandle, String userInfo, String callParams) throws APIException;

    /**
     * Writes text to the remote device from where a remote request was accepted.
     *
     * @param handle handle of call notification is associated with.
     * @param userInfo call details and message body.
     * @throws APIException if a parameter was invalid.
     */
    public void writeText(int handle, String userInfo) throws APIException;

    /**
     * Returns a String Array containing call details and a body of text.
     *
     * @param callHandle
     *			The call identifier
     * @return
     *	   A string array containing call-details and a body of text.
     * @throws APIException
     *			On failure.
     */
    public String[] readTextMessage(int callHandle) throws APIException;

    /**
     * Returns a String containing call details and a body of text.
     *
     * @param callHandle
     *			The call identifier
     * @return
     *	   A string containing call-details and a body of text.
     * @throws APIException
     *			On failure.
     */
    public String readText(int callHandle) throws APIException;

    /**************
     ** DTMF **
     **************/

    /**
     * Send DTMF digits in band over previously configured Video Conferencing or Conference Bridge calls.
     * @param digits The string of DTMF tones to play.
     * @throws APIException If an error occurs.
     */
    public void sendDTMF(String digits) throws APIException;

    /**
     * Plays a sound on the local device.
     *
     * @param call The call to play the sound on, or the string of the file, or null if the sound should play locally.
     *	For RTTTL, call is not used, and instead the String should be raw RTTTL text.
     * @param tone The id of the tone to play. See TONETYPE
     * @throws APIException If an error occurs.
     */
    public void sendTone(String call, TONETYPE tone) throws APIException;

    /**
     * The value argument is read according to the command chosen, for example a color for
     * OUTLINE_COLOR or BACK_COLOR.
     */
    void overlayDrawControl(int viewHandle, DRAWCONTROL control, int value) throws APIException;

    /**
     * drawFlags takes the DRAWFLAGS bits, which also set the units of bounds.
     */
    void overlayDrawImage(int viewHandle, Rect bounds, String imagePath, int drawFlags) throws APIException;

    /**
     * start and end are points on the view given by viewHandle; width is the line thickness.
     */
    void overlayDrawLine(int viewHandle, Point start, Point end, int color, int width) throws APIException;

    /**
     * drawFlags takes the DRAWFLAGS bits, which also set how bounds is measured.
     */
    void overlayDrawRect(int viewHandle, Rect bounds, int color, int drawFlags) throws APIException;

    /**
     * drawFlags controls units, outline, clipping, background, anchoring and alignment of the text
     * within bounds.
     */
    void overlayDrawText(int viewHandle, Rect bounds, String text, int color, int drawFlags) throws APIException;

    /**
     * powerMode is a notification code such as POWERMODE_CAMERAS_AVAILABLE or
     * POWERMODE_CAMERAS_UNAVAILABLE.
     */
    void powerModeNotify(int powerMode) throws APIException;

    /**
     * Creates a new problem report, which is filled with AddFile or AddScreenshot and then sent
     * with SendReport.
     */
    SDKProblemReport createProblemReport() throws APIException;
}
