/*
 * Holds the state of one SIP registration slot identified by a fixed index: user, registrar, event
 * state, result and whether the registration is encrypted. Package code changes it through
 * synchronized setters, while the getters read fields without locking and the copy constructor
 * copies all six fields. A fresh slot has empty strings, RegistrationRemoved, a SIP 200 OK result
 * and is unencrypted.
 */
package us.dorvobex.sdk.service;

import us.dorvobex.sdk.api.API;
import us.dorvobex.sdk.api.APICategory;
import us.dorvobex.sdk.api.GenericResult;
import us.dorvobex.sdk.api.SIPResult;
import us.dorvobex.sdk.receiver.event.SDKRegistrationEvent;

class SDKRegistrationStateImpl implements API.SDKRegistrationState {
    private final int                        mIndex;
    private       String                     mUsername;
    private       String                     mRegistrar;
    private       SDKRegistrationEvent.Event mState;
    private       GenericResult              mError;
    private       boolean                    mIsSecure;

    /**
     * Shared result used whenever a state is set without an explicit error, so states set without
     * an error report SIP 200 OK.
     */
    private static final GenericResult sDefaultResult = new GenericResult(SIPResult.SIP_200_OK);

    SDKRegistrationStateImpl(int index) {
        mIndex     = index;
        mUsername  = "";
        mRegistrar = "";
        mState     = SDKRegistrationEvent.Event.RegistrationRemoved;
        mError     = sDefaultResult;
        mIsSecure  = false;
    }

    SDKRegistrationStateImpl(SDKRegistrationStateImpl other) {
        mIndex     = other.mIndex;
        mUsername  = other.mUsername;
        mRegistrar = other.mRegistrar;
        mState     = other.mState;
        mError     = other.mError;
        mIsSecure  = other.mIsSecure;
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    public APICategory getAPICategory() {
        // Looks up the category whose number is SIP_REG_1's plus the index, so index 0 gives
        // SIP_REG_1's own category.
        return APICategory.find(APICategory.SIP_REG_1.category() + mIndex);
    }

    @Override
    public String getUsername() {
        return mUsername;
    }

    @Override
    public String getRegistrar() {
        return mRegistrar;
    }

    @Override
    public SDKRegistrationEvent.Event getState() {
        return mState;
    }

    @Override
    public int getError() {
        return mError.getGenericResult();
    }

    @Override
    public GenericResult getGenericResult() {
        return mError;
    }

    @Override
    public boolean isSecure() {
        return mIsSecure;
    }

    synchronized void setRegistrationDetails(String user, String registrar) {
        // Nulls are stored as empty strings, so the getters and toString never yield null for
        // these two fields.
        if (registrar == null) registrar = "";
        if (user == null) user = "";
        mUsername  = user;
        mRegistrar = registrar;
    }

    synchronized void setState(SDKRegistrationEvent.Event state) {
        // The shorter overloads reset isSecure to false, and this one also resets the error to 200
        // OK, so every state change overwrites all three fields.
        setState(state, sDefaultResult, false);
    }

    synchronized void setState(SDKRegistrationEvent.Event state, GenericResult error) {
        setState(state, error, false);
    }

    synchronized void setState(SDKRegistrationEvent.Event state, GenericResult error, boolean isSecure) {
        mState    = state;
        mError    = error;
        mIsSecure = isSecure;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        sb.append("SDKRegistrationState([");
        sb.append(mIndex);
        sb.append("], ");
        sb.append(mState);

        // The encryption flag is shown only for RegistrationOk and the error only for
        // RegistrationFailed; a removed slot also omits the user@registrar part, so it renders as
        // just the index and state.
        if (mState == SDKRegistrationEvent.Event.RegistrationOk) {
            sb.append(mIsSecure?", Encrypted":", Unencrypted");
        } else if (mState == SDKRegistrationEvent.Event.RegistrationFailed) {
            sb.append(", Error = ");
            sb.append(mError.toString());
        }
        if (mState != SDKRegistrationEvent.Event.RegistrationRemoved) {
            sb.append(", '");
            sb.append(mUsername);
            sb.append("@");
            sb.append(mRegistrar);
            sb.append("'");
        }
        sb.append(")");

        return sb.toString();
    }
}
