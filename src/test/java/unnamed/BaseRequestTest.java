package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import cn.fennevik.AppTestCase;
import cn.fennevik.net.api2.content.UserProfile;
import cn.fennevik.ui.main.workroom.myuserinfo.VersionInfoActivity;
import cn.renladex.exception.CommonException;

/** The body rules of BaseRequest.encode, which every call's {@code data} field follows. */
public class BaseRequestTest extends AppTestCase {

    @Test
    public void tokenGoesOnlyIntoBodiesThatAskForIt() throws Exception {
        UserSession.getInstance().setToken("t-1");
        BaseRequest request = new NoParamRequest();
        assertEquals("t-1", new JSONObject(request.encode(null, false, true)).getString("token"));
        assertFalse(new JSONObject(request.encode(null, false, false)).has("token"));
    }

    @Test
    public void pagingGoesOnlyIntoBodiesWithPagesAboveZero() throws Exception {
        BaseRequest request = new NoParamRequest();
        JSONObject paged = new JSONObject(request.encode(null, false, false, 3, 20));
        assertEquals(3, paged.getInt("pageNo"));
        assertEquals(20, paged.getInt("pageSize"));
        JSONObject unpaged = new JSONObject(request.encode(null, false, false, 0, 0));
        assertFalse(unpaged.has("pageNo") || unpaged.has("pageSize"));
    }

    /** The map goes in as one nested param object (arrays stay arrays); no map gives an empty one. */
    @Test
    public void paramHoldsTheMapAsOneObject() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("value", new JSONArray("[7,8]"));
        JSONObject body = new JSONObject(new NoParamRequest().encode(map));
        assertEquals(8, body.getJSONObject("param").getJSONArray("value").getInt(1));
        assertEquals("{\"param\":{}}", new NoParamRequest().encode(null));
    }

    /**
     * The sign is md5(param text + "," + the session's key), which the server recomputes: a call signed with another
     * key than the session's (here a profile stored with another key) is refused with 1000.
     */
    @Test
    public void callSignedWithAnotherKeyIsRefusedWith1000() {
        logIn();
        String otherKey = Base64.getEncoder().encodeToString("another-key".getBytes(StandardCharsets.UTF_8));
        UserSession.getInstance().setUserProfile(new Gson().fromJson("{\"name1\":\"" + otherKey + "\"}", UserProfile.class));
        VersionInfoActivity host = start(VersionInfoActivity.class, null);
        RecordingObserver<UserProfile> observer = RecordingObserver.subscribe(host,
                ApiClient.getInstance().getApiService().findMyInfo(new NoParamRequest2().buildBody()));
        waitFor("the refusal", () -> observer.error != null);
        assertEquals(1000, ((CommonException) observer.error).getErrCode());
    }
}
