/*
 * Builds the body for updating an advisor's introduction text: a one-entry map under
 * "introduction" is passed to the inherited encode with both flags true.
 */
package unnamed;

import java.util.HashMap;

public class AdvisorIntroductionRequest extends BaseRequest {

    public static final String PATH = "advisor/updateIntroduction.json";

    private String introduction;

    public AdvisorIntroductionRequest(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        // A null introduction is still put into the map, because HashMap accepts null values.
        map.put(AdvisorIntroductionRequestKeys.INTRODUCTION_KEY, introduction);

        return encode(map, true, true);
    }

    public static class AdvisorIntroductionRequestKeys {
        public static final String INTRODUCTION_KEY = "introduction";
    }
}
