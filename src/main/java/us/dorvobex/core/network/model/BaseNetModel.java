package us.dorvobex.core.network.model;

import com.google.gson.annotations.SerializedName;

/**
 * Fields every reply of the provider's web service carries. A ResultCode of "Error" is turned into
 * an HTTP 400 by ResponseCodeInterceptor.
 */
public class BaseNetModel {
    @SerializedName("ResultCode")
    public String resultCode;

    @SerializedName("ResultMessage")
    public String resultMessage;

    @SerializedName("IsError")
    public boolean isError;
}
