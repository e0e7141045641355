package cn.renladex.net;

import com.google.gson.JsonElement;

/**
 * The envelope of every server response: {"success": true|false, "errorCode": int, "msg": "text",
 * "data": any JSON}. data stays as parsed JSON, so CommonGsonResponseBodyConverter can turn it back
 * into text with toString and parse it as the declared type.
 */
public class ResponseModel {
    private boolean success;
    private int errorCode;
    private String msg;
    private JsonElement data;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the response has no data or "data": null.
     */
    public JsonElement getData() {
        return data == null || data.isJsonNull() ? null : data;
    }
}
