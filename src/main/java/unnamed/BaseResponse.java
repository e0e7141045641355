package unnamed;

import cn.renladex.net.ResponseModel;

/**
 * Reply of the calls whose only news is success: the whole envelope
 * {"success", "errorCode", "msg", "data"}, read as ResponseModel.
 */
public class BaseResponse extends ResponseModel {
}
