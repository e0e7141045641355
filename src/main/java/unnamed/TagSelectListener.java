package unnamed;

public interface TagSelectListener {

    /**
     * @param position The position of the tag.
     * @param item     The tag item.
     */
    void onTagSelected(int position, TagItem item);

}
