/*
 * An unchecked exception that carries a numeric error code, a message and an optional
 * ResponseModel. Codes 1 to 7 cover transport and parsing failures, and the BusinessCode values
 * 1000 to 1011 cover results the server reports for a request. The one-argument constructor looks
 * its message up from the code through getErrMsg. The other two take the message as given. A
 * ResponseModel can be attached in the three-argument constructor or later through the setter.
 */
package cn.renladex.exception;

import cn.renladex.net.ResponseModel;

public class CommonException extends RuntimeException {

    /**
     * Transport and parsing codes; ERR_CODE_UNKNOWN (4) has no case in getErrMsg, so it falls to
     * the default message.
     */
    public static final int ERR_CODE_HTTP = 1;
    public static final int ERR_CODE_JSON = 2;
    public static final int ERR_CODE_SERVER = 3;
    public static final int ERR_CODE_UNKNOWN = 4;
    public static final int ERR_CODE_UNKNOWN_HOST = 5;
    public static final int ERR_CODE_SOCKET_TIMEOUT = 6;
    public static final int ERR_CODE_CONNECT_FAILED = 7;

    /**
     * Set by every constructor and has no setter, so it stays fixed for the life of the exception.
     */
    private int errCode;
    /**
     * Null unless given to the three-argument constructor or set afterwards.
     */
    private ResponseModel responseModel;

    /**
     * Business codes start at 1000, clear of the 1 to 7 range, so one switch in getErrMsg can
     * handle both sets without overlapping cases.
     */
    public static final class BusinessCode {
        public static final int INVALID_SIGNATURE = 1000; // 无效签名
        public static final int NOT_LOGGED_IN = 1001; // 未登录
        public static final int TOKEN_EMPTY = 1002; // token为空
        public static final int LOGIN_FAILED = 1003; // 账号或密码错误
        public static final int CHANGE_DEFAULT_PASSWORD = 1004; // 需要修改默认密码
        /**
         * Maps to the same message as LOGIN_FAILED; to tell the two apart, compare the code, not
         * the message.
         */
        public static final int ACCOUNT_PASSWORD_INVALID = 1005; //账号或密码错误
        public static final int CAPTCHA_EMPTY = 1006; // 验证码为空
        public static final int CAPTCHA_WRONG = 1007; // 验证码错误
        public static final int ALREADY_SHARED_RESERVATION = 1008; // 已经做过分享预约，不能再次预约
        public static final int NOT_AUDITED = 1009; // 未审核，只能做实名认证
        public static final int NO_PERMISSION = 1010; // 没有权限
        /**
         * Maps to the same message as NO_PERMISSION, so only the code distinguishes them.
         */
        public static final int PERMISSION_DENIED = 1011; //没有权限
    }

    public CommonException(int errCode) {
        // getErrMsg has to be static because it is called in this(...) before the object exists;
        // for example, new CommonException(6) gets the message "连接服务器超时".
        this(errCode, getErrMsg(errCode));
    }

    public CommonException(int errCode, String detailMessage) {
        super(detailMessage);
        this.errCode = errCode;
    }

    public CommonException(int errCode, String detailMessage, ResponseModel responseModel) {
        super(detailMessage);
        this.errCode = errCode;
        this.responseModel = responseModel;
    }

    public int getErrCode() {
        return errCode;
    }

    public ResponseModel getResponseModel() {
        return responseModel;
    }

    public void setResponseModel(ResponseModel responseModel) {
        this.responseModel = responseModel;
    }

    /**
     * Maps a code to a fixed message through a switch. Any code without a case, such as
     * ERR_CODE_UNKNOWN, a negative value or an unlisted business code, gets "未知异常". Every path
     * assigns errMsg, so the result is never null.
     */
    private static String getErrMsg(int errCode) {

        String errMsg;
        switch (errCode) {
            case ERR_CODE_HTTP:
                errMsg = "网络错误";
                break;
            case ERR_CODE_JSON:
                errMsg = "解析数据异常。";
                break;
            case ERR_CODE_SERVER:
                errMsg = "服务器响应异常。";
                break;
            case ERR_CODE_UNKNOWN_HOST:
                errMsg = "DNS解析错误";
                break;
            case ERR_CODE_SOCKET_TIMEOUT:
                errMsg = "连接服务器超时";
                break;
            case ERR_CODE_CONNECT_FAILED:
                errMsg = "连接服务器失败";
                break;

            case BusinessCode.INVALID_SIGNATURE:
                errMsg = "无效签名";
                break;

            case BusinessCode.NOT_LOGGED_IN:
                errMsg = "未登录";
                break;

            case BusinessCode.TOKEN_EMPTY:
                errMsg = "Token为空";
                break;

            case BusinessCode.LOGIN_FAILED:
                errMsg = "账号或密码错误";
                break;

            case BusinessCode.CHANGE_DEFAULT_PASSWORD:
                errMsg = "请修改默认密码";
                break;

            case BusinessCode.ACCOUNT_PASSWORD_INVALID:
                errMsg = "账号或密码错误";
                break;
            case BusinessCode.CAPTCHA_EMPTY:
                errMsg ="验证码为空";
                break;

            case BusinessCode.CAPTCHA_WRONG:
                errMsg ="验证码错误";
                break;
            case BusinessCode.ALREADY_SHARED_RESERVATION:
                errMsg ="已经做过分享预约，不能再次预约";
                break;
            case BusinessCode.NOT_AUDITED:
                errMsg ="未审核，只能做实名认证";
                break;
            case BusinessCode.NO_PERMISSION:
                errMsg ="没有权限！";
                break;
            case BusinessCode.PERMISSION_DENIED:
                errMsg ="没有权限！";
                break;
            default:
                errMsg = "未知异常";
        }

        return errMsg;
    }
}
