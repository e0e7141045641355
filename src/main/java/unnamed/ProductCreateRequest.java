/*
 * Sends a product's name, introduction, total amount and asset categories as a signed,
 * token-bearing body.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class ProductCreateRequest extends BaseRequest {
	private String name;
	private String introduction;
	/**
	 * Written as a JSON number; a NaN or infinite amount makes JSONObject.put throw, so encode
	 * logs it and returns null.
	 */
	private double totalAmount;
	/**
	 * Nested into "param" as an array; a null array leaves the key out.
	 */
	private JSONArray assetsCategory;
	
	public ProductCreateRequest(String name, String introduction, double totalAmount, JSONArray assetsCategory) {
		this.name = name;
		this.introduction = introduction;
		this.totalAmount = totalAmount;
		this.assetsCategory = assetsCategory;
	}
	
	public static class ProductCreateKeys {
		public static final String nameKey = "name";
		public static final String introductionKey = "introduction";
		public static final String totalAmountKey = "totalAmount";
		public static final String assetsCategoryKey = "assetsCategory";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(ProductCreateKeys.nameKey, name);
		paramMap.put(ProductCreateKeys.introductionKey, introduction);
		paramMap.put(ProductCreateKeys.totalAmountKey, totalAmount);
		paramMap.put(ProductCreateKeys.assetsCategoryKey, assetsCategory);
		return encode(paramMap, true, true);
	}
}
