/*
 * Sends a reservation of an amount on a date, for a product and an investor, with a memo, as a
 * signed, token-bearing body.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ProductReservationRequest extends BaseRequest {
	private long productId;
	private long investorId;
	/**
	 * A BigDecimal is written as a JSON number; a null amount drops the key rather than sending
	 * null.
	 */
	private BigDecimal reservationAmount;
	/**
	 * Passed through as a string, with no date parsing here.
	 */
	private String reservationDate;
	private String memo;
	
	public ProductReservationRequest(long productId, long investorId, BigDecimal reservationAmount, String reservationDate, String memo) {
		this.productId = productId;
		this.investorId = investorId;
		this.reservationAmount = reservationAmount;
		this.reservationDate = reservationDate;
		this.memo = memo;
	}
	
	public static class ProductReservationKeys {
		public static final String productIdKey = "productId";
		public static final String investorIdKey = "investorId";
		public static final String reservationAmountKey = "reservationAmount";
		public static final String reservationDateKey = "reservationDate";
		public static final String memoKey = "memo";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramsMap = new HashMap<>();
		paramsMap.put(ProductReservationKeys.productIdKey, productId);
		paramsMap.put(ProductReservationKeys.investorIdKey, investorId);
		paramsMap.put(ProductReservationKeys.reservationAmountKey, reservationAmount);
		paramsMap.put(ProductReservationKeys.reservationDateKey, reservationDate);
		paramsMap.put(ProductReservationKeys.memoKey, memo);
		return encode(paramsMap, true, true);
	}
}
