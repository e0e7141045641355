package unnamed;

/**
 * URL helpers.
 */
public class UrlUtils {

    private UrlUtils() {
    }

    /**
     * The scheme and host of a URL with a closing slash: "https://a.example/x/y.pdf" gives
     * "https://a.example/".
     */
    public static String getBaseUrl(String url) {
        String head = "";
        String rest = url;
        int index = rest.indexOf("://");
        if (index != -1) {
            head = rest.substring(0, index + 3);
            rest = rest.substring(index + 3);
        }
        index = rest.indexOf("/");
        if (index != -1) {
            rest = rest.substring(0, index);
        }
        return head + rest + "/";
    }
}
