/*
 * Mutable holder for a single int count, which starts at 0.
 */
package unnamed;

public class ItemCounter {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
