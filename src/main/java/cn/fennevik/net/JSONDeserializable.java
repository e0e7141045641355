/*
 * Contract for objects that fill their own fields from a JSONObject and can also be
 * Java-serialized.
 */
package cn.fennevik.net;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONDeserializable extends Serializable {
    void deserialize(JSONObject jsonObject) throws JSONException;
}
