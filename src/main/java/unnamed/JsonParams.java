package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object built pair by pair; toString gives its JSON text.
 */
public class JsonParams {
    private final JSONObject json = new JSONObject();

    public void add(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.error(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
