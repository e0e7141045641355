/*
 * Turns text into toneless pinyin through pinyin4j. Callers share one lazily created instance, and
 * its output format is set once in the constructor and only read afterwards by toPinyin.
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in pinyin without tones, through pinyin4j.
 */
public class PinyinParser {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile PinyinParser instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinParser() {
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinParser getInstance() {
        if (instance == null) {
            synchronized (PinyinParser.class) {
                if (instance == null) {
                    instance = new PinyinParser();
                }
            }
        }
        return instance;
    }

    /**
     * "张三" gives "zhangsan": the syllables are joined without spaces, other characters are kept.
     */
    public String toPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // A failure here is only logged, and readings stays null, so the character is
                // handled like one with no reading.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                Logger.error(e);
            }
            // A character with several readings takes the first one, so the result can differ from
            // the reading in context.
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else if (!Character.isWhitespace(c)) {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
