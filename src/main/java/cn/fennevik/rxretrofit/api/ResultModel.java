package cn.fennevik.rxretrofit.api;

/**
 * The server envelope read with a typed data field: {"success": true|false, "errorCode": int,
 * "msg": "text", "data": T}. A failed response keeps its data, e.g. a failed login carries
 * {"captcha": "..."} there, read as a Gson LinkedTreeMap.
 */
public class ResultModel<T> {
    private boolean success;
    private int errorCode;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
