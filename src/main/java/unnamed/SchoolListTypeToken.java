/*
 * Captures the full generic type, a ResultModel holding a list of SchoolModel.SchoolBean, so Gson
 * can deserialize it.
 */
package unnamed;

import cn.fennevik.net.api2.content.SchoolModel;
import cn.fennevik.rxretrofit.api.ResultModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SchoolListTypeToken extends TypeToken<ResultModel<List<SchoolModel.SchoolBean>>> {
    final SchoolPreferSubscriber owner;

    SchoolListTypeToken(SchoolPreferSubscriber owner) {
        this.owner = owner;
    }
}
