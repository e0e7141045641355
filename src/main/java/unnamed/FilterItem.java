/*
 * Plain mutable record of a filter entry: a title, a count and an enabled flag, with no checks. A
 * new instance starts with a null title, a count of zero and enabled false.
 */
package unnamed;

public class FilterItem {

    private String title;

    private int count;

    private boolean enabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
