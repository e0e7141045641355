package cn.fennevik.common;

/**
 * Attachment file types. getId is the fileType number the server sends for a customer attachment.
 */
public enum FileType {
    IMG(1),
    TXT(2),
    PDF(3),
    VIDEO(4),
    OTHERS(5);

    private final int id;

    FileType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
