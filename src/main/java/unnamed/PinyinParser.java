package unnamed;

import android.icu.text.Transliterator;

/**
 * Spells Chinese characters in pinyin without tones, through the platform's ICU transliterator.
 */
public class PinyinParser {
    private static volatile PinyinParser instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private PinyinParser() {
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
        return transliterator.transliterate(text).replaceAll("\\s+", "");
    }
}
