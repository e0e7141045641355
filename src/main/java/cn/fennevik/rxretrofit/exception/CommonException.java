/*
 * Runtime exception that carries an integer error code, an optional ResultModel and a message.
 * Codes 0x0001 to 0x0007 cover network and parsing failures, and the nested BizErrorCode values
 * 1000 to 1011 cover server-reported business errors. The one-argument constructor looks up a
 * default Chinese message through getErrMsg, while the others take the message directly; all three
 * end in the three-argument constructor.
 */
package cn.fennevik.rxretrofit.exception;

import cn.fennevik.rxretrofit.api.ResultModel;

public class CommonException extends RuntimeException {

	// 网络相关错误
	public static final int ERR_CODE_HTTP = 0x0001; // 网络错误
	public static final int ERR_CODE_JSON = 0x0002; // json解析错误
	public static final int ERR_CODE_SERVER = 0x0003; // 服务器错误

	public static final int ERR_CODE_UNKNOWN = 0x0004; // 未知错误
	public static final int ERR_CODE_UNKNOWN_HOST = 0x0005; // DNS解析错误
	public static final int ERR_CODE_SOCKET_TIMEOUT = 0x0006; // 连接服务器超时
	// 0x0007 连接服务器失败
	public static final int ERR_CODE_CONNECT_FAILED = 0x0007;

	// 业务逻辑错误
	public static final class BizErrorCode {
		public static final int INVALID_SIGNATURE = 1000;
		public static final int NOT_LOGGED_IN = 1001;
		public static final int TOKEN_EMPTY = 1002;
		public static final int WRONG_ACCOUNT_OR_PASSWORD = 1003;
		public static final int PASSWORD_CHANGE_REQUIRED = 1004;
		public static final int WRONG_ACCOUNT_OR_PASSWORD_REPEAT = 1005;
		public static final int VERIFY_CODE_EMPTY = 1006;
		public static final int VERIFY_CODE_WRONG = 1007;
		public static final int ALREADY_SHARED_BOOKING = 1008;//已经做过分享预约，不能再次预约
		public static final int NOT_AUDITED = 1009;//未审核，只能做实名认证
		public static final int NO_PERMISSION = 1010;//没有权限
		public static final int NO_PERMISSION_REPEAT = 1011;//没有权限
	}

	private int errCode;
	/**
	 * Null unless supplied through the three-argument constructor or setResultModel.
	 */
	private ResultModel resultModel;

	public CommonException(int errCode) {
		// The message is resolved before super is called, which is why getErrMsg has to be static.
		this(errCode, getErrMsg(errCode));
	}

	public CommonException(int errCode, String errMsg) {
		this(errCode, errMsg, null);
	}

	public CommonException(int errCode, String errMsg, ResultModel resultModel) {
		super(errMsg);
		this.errCode = errCode;
		this.resultModel = resultModel;
	}

	public int getErrCode() {
		return errCode;
	}

	private static String getErrMsg(int errCode) {
		String errMsg;
		switch (errCode) {
			// Any code without its own case, including ERR_CODE_UNKNOWN (4), gets the generic
			// text; for example, new CommonException(4).getMessage() returns "未知异常".
			default:
				errMsg = "未知异常";
				break;
			case CommonException.ERR_CODE_HTTP:
				errMsg = "网络错误";
				break;
			case CommonException.ERR_CODE_JSON:
				errMsg = "解析数据异常。";
				break;
			case CommonException.ERR_CODE_SERVER:
				errMsg = "服务器响应异常。";
				break;
			case CommonException.ERR_CODE_UNKNOWN_HOST:
				errMsg = "DNS解析错误";
				break;
			case CommonException.ERR_CODE_SOCKET_TIMEOUT:
				errMsg = "连接服务器超时";
				break;
			case CommonException.ERR_CODE_CONNECT_FAILED:
				errMsg = "连接服务器失败";
				break;
			case CommonException.BizErrorCode.INVALID_SIGNATURE:
				errMsg = "无效签名";
				break;
			case CommonException.BizErrorCode.NOT_LOGGED_IN:
				errMsg = "未登录";
				break;
			case CommonException.BizErrorCode.TOKEN_EMPTY:
				errMsg = "Token为空";
				break;
			case CommonException.BizErrorCode.WRONG_ACCOUNT_OR_PASSWORD:
				errMsg = "账号或密码错误";
				break;
			case CommonException.BizErrorCode.PASSWORD_CHANGE_REQUIRED:
				errMsg = "请修改默认密码";
				break;
			// 1005 maps to the same text as 1003, and 1011 below maps to the same text as 1010, so
			// callers that must tell them apart have to check getErrCode.
			case CommonException.BizErrorCode.WRONG_ACCOUNT_OR_PASSWORD_REPEAT:
				errMsg = "账号或密码错误";
				break;
			case CommonException.BizErrorCode.VERIFY_CODE_EMPTY:
				errMsg = "验证码为空";
				break;
			case CommonException.BizErrorCode.VERIFY_CODE_WRONG:
				errMsg = "验证码错误";
				break;
			case CommonException.BizErrorCode.ALREADY_SHARED_BOOKING:
				errMsg = "已经做过分享预约，不能再次预约";
				break;
			case CommonException.BizErrorCode.NOT_AUDITED:
				errMsg = "未审核，只能做实名认证";
				break;
			case CommonException.BizErrorCode.NO_PERMISSION:
				errMsg = "没有权限！";
				break;
			case CommonException.BizErrorCode.NO_PERMISSION_REPEAT:
				errMsg = "没有权限！";
				break;
		}

		return errMsg;
	}

	public ResultModel getResultModel() {
		return resultModel;
	}

	public void setResultModel(ResultModel resultModel) {
		this.resultModel = resultModel;
	}
}
