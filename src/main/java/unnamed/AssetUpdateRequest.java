/*
 * Packs an asset record update into a request body: id, name, introduction, total amount and the
 * category array are copied into a map under fixed keys and encoded with both flags true. Every
 * field is always put into the map, including null strings.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;

public class AssetUpdateRequest extends BaseRequest {

    private long id;
    private String name;
    private String introduction;
    private double totalAmount;
    private JSONArray assetsCategories;

    public AssetUpdateRequest(long id, String name, String introduction, double totalAmount, JSONArray assetsCategories) {
        this.id = id;
        this.name = name;
        this.introduction = introduction;
        this.totalAmount = totalAmount;
        this.assetsCategories = assetsCategories;
    }

    @Override
    public String buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(AssetUpdateRequestKeys.ID_KEY, id);
        map.put(AssetUpdateRequestKeys.NAME_KEY, name);
        map.put(AssetUpdateRequestKeys.INTRODUCTION_KEY, introduction);
        map.put(AssetUpdateRequestKeys.TOTAL_AMOUNT_KEY, totalAmount);
        // The whole JSONArray goes into the map as one value, under the singular key
        // "assetsCategory" even though the field name is plural.
        map.put(AssetUpdateRequestKeys.ASSETS_CATEGORY_KEY, assetsCategories);

        return encode(map, true, true);
    }

    public static class AssetUpdateRequestKeys {
        public static final String ID_KEY = "id";
        public static final String NAME_KEY = "name";
        public static final String INTRODUCTION_KEY = "introduction";
        public static final String TOTAL_AMOUNT_KEY = "totalAmount";
        public static final String ASSETS_CATEGORY_KEY = "assetsCategory";
    }
}
