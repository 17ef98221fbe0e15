/*
 * Holds a snapshot of one call: its handle, state, call type, direction, hold flag, progress,
 * disconnect reason, dialled number and media channels. Mutators are synchronized and return this,
 * so updates can be chained. updateState runs onStateChangeResets, which sets direction and the
 * was-connected flag from the new state and clears per-call data on disconnect. The dialled
 * number, proceeding status and disconnect reason are kept only while the matching state holds;
 * setters called in any other state store zero or empty. The copy constructor copies every field
 * and every channel into a separate snapshot.
 */
package us.dorvobex.sdk.service;

import android.content.res.Resources;

import java.util.Enumeration;
import java.util.Vector;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.CallType;
import us.dorvobex.sdk.api.SIPResult;

class SDKCallStateImpl implements API.SDKCallState {
   /**
    * Handles are one-based and indices zero-based, so handle 1 maps to index 0 and back.
    */
   static int handle2Index(int callHandle) {
      return callHandle - 1;
   }

   static int index2Handle(int callIndex) {
      return callIndex + 1;
   }

   private final int mCallHandle;
   private CallState mCallState;
   private String mDialledNumber = "";
   private int mCallProceedingStatus = 0;
   private int mCallDisconnectedReason = 0;
   private int mCallType;
   private boolean mbOnHold = false;
   /**
    * Starts as outbound. The constructor clears it only when the call starts in CallAlerting.
    */
   private boolean mbOutboundCall = true;
   private boolean mbWasConnected = false;
   /**
    * Entries are unique by type, direction and handle, because addChannel skips duplicates.
    */
   private final Vector<Channel> mChannels = new Vector<>();

   SDKCallStateImpl(int callHandle, CallState callState) {
      this(callHandle, callState, 0);
   }

   SDKCallStateImpl(int callHandle, CallState callState, int callType) {
      // A call that starts in CallAlerting is inbound; any other starting state is outbound.
      mbOutboundCall = callState != CallState.CallAlerting;

      mCallHandle = callHandle;
      mCallState = callState;
      mCallType = callType;
   }

   SDKCallStateImpl(final SDKCallStateImpl from) {
      mCallHandle = from.mCallHandle;
      mCallState = from.mCallState;
      mCallType = from.mCallType;
      mbOnHold = from.mbOnHold;
      mCallProceedingStatus = from.mCallProceedingStatus;
      mDialledNumber = from.mDialledNumber;
      mCallDisconnectedReason = from.mCallDisconnectedReason;
      mbOutboundCall = from.mbOutboundCall;
      mbWasConnected = from.mbWasConnected;
      // The copy gets its own list of channel copies, so adding or removing channels on either
      // object leaves the other unchanged.
      for (Enumeration<Channel> fe = from.mChannels.elements(); fe.hasMoreElements();) {
         mChannels.add(new Channel(fe.nextElement()));
      }
   }

   /**
    * A channel with the same type, direction and handle as an existing entry is ignored, and the
    * list is left unchanged.
    */
   synchronized SDKCallStateImpl addChannel(Channel ch) {
      for (Enumeration<Channel> ce = mChannels.elements(); ce.hasMoreElements();) {
         Channel c = ce.nextElement();
         if (ch.mType == c.mType
               && c.mDirection == ch.mDirection
               && ch.mHandle == c.mHandle) {
            return this;
         }
      }
      mChannels.add(ch);
      return this;
   }

   /**
    * Only the first matching entry is removed. The index i tracks the enumeration position, and
    * the loop stops right after the removal.
    */
   synchronized SDKCallStateImpl removeChannel(Channel ch) {
      int i = 0;
      for (Enumeration<Channel> ce = mChannels.elements(); ce.hasMoreElements();) {
         Channel c = ce.nextElement();
         if (ch.mType == c.mType
               && c.mDirection == ch.mDirection
               && ch.mHandle == c.mHandle) {
            mChannels.remove(i);
            break;
         }
         ++i;
      }
      return this;
   }

   synchronized SDKCallStateImpl removeAllChannels() {
      mChannels.clear();
      return this;
   }

   synchronized SDKCallStateImpl setLocalHoldState(final boolean isOnHold) {
      mbOnHold = isOnHold;
      return this;
   }

   synchronized SDKCallStateImpl updateState(final CallState callState) {
      mCallState = callState;
      onStateChangeResets();
      return this;
   }

   /**
    * The given call types replace the stored call type before the state resets run.
    */
   synchronized SDKCallStateImpl updateState(final CallState callState, final int availableCallTypes) {
      mCallState = callState;
      mCallType = availableCallTypes;
      onStateChangeResets();
      return this;
   }

   synchronized SDKCallStateImpl updateCallProgress(int proceedingStatus) {
      // In CallProceeding the given status is kept, in CallConnected it is forced to 200 OK, and
      // in any other state it becomes 0.
      if (mCallState == CallState.CallProceeding) {
         mCallProceedingStatus = proceedingStatus;
      } else if (mCallState == CallState.CallConnected) {
         mCallProceedingStatus = SIPResult.SIP_200_OK.value();
      } else {
         mCallProceedingStatus = 0;
      }
      return this;
   }

   synchronized SDKCallStateImpl setDisconnectReason(final int sipResult) {
      // The reason is stored only if the state is already CallDisconnected, so updateState must
      // run first; otherwise 0 is stored.
      mCallDisconnectedReason = mCallState != CallState.CallDisconnected ? 0 : sipResult;
      return this;
   }

   synchronized SDKCallStateImpl setDialledNumber(final String dialledNumber) {
      // The number is stored only in CallDialling. A null number, or any other state, stores an
      // empty string.
      mDialledNumber = mCallState != CallState.CallDialling || dialledNumber == null ? "" : dialledNumber;
      return this;
   }

   /**
    * Runs with the lock already held, because both updateState overloads call it.
    */
   private void onStateChangeResets() {
      switch (mCallState) {
      case CallProceeding:
      case CallDialling:
         // During call proceeding or call dialling on outbound call
         mbOutboundCall = true;
         // A new dialling or proceeding attempt clears mbWasConnected. CallConnected sets it and
         // CallDisconnected leaves it alone, so it still reflects the call after disconnection.
         mbWasConnected = false;
         break;
      case CallAlerting:
         // Inbound call proceeding
         mbOutboundCall = false;
         mbWasConnected = false;
         mDialledNumber = "";
         break;
      case CallConnected:
         // Automatically set when call connected
         mbWasConnected = true;
         break;
      case CallDisconnected:
         // Cleanup call
         removeAllChannels();
         mbOnHold = false;
         mDialledNumber = "";
         break;
      default:
         break;
      }
   }

   @Override
   public synchronized String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SDKCallState[").append(mCallHandle).append("](")
            .append(mbOutboundCall ? "Outbound, " : "Inbound, ")
            .append(mCallState);
      if (mCallState == CallState.CallProceeding) {
         sb.append(", ").append(SIPResult.find(mCallProceedingStatus));
      }
      if (mCallState == CallState.CallDisconnected) {
         // Produces either "Was Connected" or "Was Not Connected".
         sb.append(mbWasConnected ? ", Was" : ", Was Not ").append("Connected");
         if (mCallDisconnectedReason != 0) {
            sb.append(", Result = ").append(SIPResult.find(mCallDisconnectedReason));
         }
      } else {
         // The call type is shown only when the call is not disconnected.
         sb.append(", ").append(CallType.interpret(mCallType));
      }
      if (mChannels.size() > 0) {
         // This ")" closes the call details. The ")" appended after the loop then closes the
         // channel list, or the details when there are no channels.
         sb.append("), Channels = (");
         boolean isFirst = true;
         for (Enumeration<Channel> ce = mChannels.elements(); ce.hasMoreElements();) {
            if (isFirst)
               isFirst = false;
            else
               sb.append(", ");
            sb.append(ce.nextElement());
         }
      }
      sb.append(")");
      return sb.toString();
   }

   static class Channel {
      final ChannelType mType;
      final Direction mDirection;
      final int mHandle;

      Channel(ChannelType type, Direction direction, int handle) {
         mType = type;
         mDirection = direction;
         mHandle = handle;
      }

      public Channel(Channel from) {
         mType = from.mType;
         mDirection = from.mDirection;
         mHandle = from.mHandle;
      }

      @Override
      public String toString() {
         return mType + "." + mDirection + ".[" + mHandle + "]";
      }
   }

   @Override
   public int getCallHandle() {
      return mCallHandle;
   }

   @Override
   public APICategory getAPICategory() {
      // Handle n maps to the category n - 1 places after CALL_1. For example, handle 3 gives
      // CALL_1's value plus 2.
      return APICategory.find(APICategory.CALL_1.category() + (mCallHandle - 1));
   }

   @Override
   public int getCallType() {
      return mCallType;
   }

   @Override
   public CallState getCallStatus() {
      return mCallState;
   }

   @Override
   public int getCallProgress() {
      int progress;
      if (mCallState == CallState.CallConnected) {
         progress = SIPResult.SIP_200_OK.value();
      } else if (mCallState == CallState.CallProceeding) {
         progress = mCallProceedingStatus;
      } else {
         progress = 0;
      }
      return progress;
   }

   @Override
   public boolean hasChannel(ChannelType type, Direction direction) {
      for (Enumeration<Channel> ce = mChannels.elements(); ce.hasMoreElements();) {
         Channel c = ce.nextElement();
         // Direction.Any matches either direction, and the first matching channel wins.
         if (type == c.mType && (direction == Direction.Any || direction == c.mDirection)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public int getChannelHandle(ChannelType type, Direction direction) throws Resources.NotFoundException {
      for (Enumeration<Channel> ce = mChannels.elements(); ce.hasMoreElements();) {
         Channel c = ce.nextElement();
         if (type == c.mType && (direction == Direction.Any || direction == c.mDirection)) {
            return c.mHandle;
         }
      }
      // When no channel matches, this throws Android's Resources.NotFoundException rather than
      // returning a sentinel handle.
      throw new Resources.NotFoundException("Channel(" + type + ", " + direction + ") not found in call(" + mCallHandle + ")");
   }

   @Override
   public boolean isOnHold() {
      return mbOnHold;
   }

   @Override
   public int getCallDisconnectReason() {
      // A state change does not reset the stored reason, so this check hides a leftover value once
      // the call leaves CallDisconnected.
      return mCallState == CallState.CallDisconnected ? mCallDisconnectedReason : 0;
   }

   @Override
   public boolean isCallOutbound() {
      return mbOutboundCall;
   }

   @Override
   public boolean wasConnected() {
      return mbWasConnected;
   }

   @Override
   public String getDialledNumber() {
      return mDialledNumber;
   }
}
