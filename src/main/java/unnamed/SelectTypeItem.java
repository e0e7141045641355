package unnamed;

/**
 * One choice of a type list, shown by its name.
 */
public class SelectTypeItem {

    private String name;

    public SelectTypeItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
