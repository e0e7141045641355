/*
 * Sends an update to a reservation by int id, signed and with the session token.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ReservationRequest extends BaseRequest {
	private int id;
	/**
	 * Kept as a string, so it goes out as a JSON string, unlike the BigDecimal amount elsewhere.
	 */
	private String reservationAmount;
	private String reservationDate;
	private String memo;
	
	public ReservationRequest(int id, String reservationAmount, String reservationDate, String memo) {
		this.id = id;
		this.reservationAmount = reservationAmount;
		this.reservationDate = reservationDate;
		this.memo = memo;
	}
	
	public static class ReservationKeys {
		public static final String idKey = "id";
		public static final String reservationAmountKey = "reservationAmount";
		public static final String reservationDateKey = "reservationDate";
		public static final String memoKey = "memo";
	}
	
	@Override
	public String buildBody() {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put(ReservationKeys.idKey, id);
		paramMap.put(ReservationKeys.reservationAmountKey, reservationAmount);
		paramMap.put(ReservationKeys.reservationDateKey, reservationDate);
		paramMap.put(ReservationKeys.memoKey, memo);
		return encode(paramMap, true, true);
	}
}
