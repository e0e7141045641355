package unnamed;

public interface TagActionListener {

    /**
     * @param position The position of the tag.
     * @param item     The tag item.
     */
    void onTagAction(int position, TagItem item);
}
