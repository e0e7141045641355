package cn.fennevik.net.api.content;

import cn.fennevik.net.JSONDeserializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base JSON deserializable content class. Concrete subclasses are parsed by Jackson, which ignores
 * properties that have no corresponding attribute.
 * <p>
 * Note this class provides no getter/setter and its subclass must have their own.
 * <p>
 * For {@link JSONObject} parsing, you must override {@link #deserialize(JSONObject)}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Content implements JSONDeserializable {


    /**
     * Does nothing here, so a subclass filled through this JSONObject path keeps every field at
     * its default unless it overrides this method.
     */
    @Override
    public void deserialize(JSONObject json) throws JSONException {
        // Override me
    }

    private static final long serialVersionUID = 1L;
}
