package unnamed;

import com.google.gson.JsonElement;

/**
 * Reply of the calls whose only news is success: the whole envelope
 * {"success", "errorCode", "msg", "data"}.
 */
public class BaseResponse {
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

    public JsonElement getData() {
        return data;
    }
}
