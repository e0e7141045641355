/*
 * Lookup table from MainPages ordinals to case numbers 1 to 4, for ProductPage, ProductBigPicture,
 * WorkRoomPage and ConsumerPage in that order. Any other ordinal stays 0.
 */
package unnamed;

import cn.fennevik.ui.main.MainPages;

public class MainPagesOrdinalMap {
	public static final int[] $SwitchMap$cn$fennevik$ui$main$MainPages = new int[MainPages.values().length];

	static {
		// Each NoSuchFieldError is swallowed, so a constant missing at run time only leaves its
		// slot at 0.
		try {
			$SwitchMap$cn$fennevik$ui$main$MainPages[MainPages.ProductPage.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$cn$fennevik$ui$main$MainPages[MainPages.ProductBigPicture.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$cn$fennevik$ui$main$MainPages[MainPages.WorkRoomPage.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$cn$fennevik$ui$main$MainPages[MainPages.ConsumerPage.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
