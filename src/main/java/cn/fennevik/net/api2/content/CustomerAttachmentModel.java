package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * A customer's attachments from advisor/getCustomerAttachment.json. visible 1 lets a tap open a
 * preview.
 */
public class CustomerAttachmentModel extends Content {
    private long id;
    private int visible;
    private List<AttachmentsBean> attachments;

    public long getId() {
        return id;
    }

    public int getVisible() {
        return visible;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    /**
     * One file; fileType is a FileType id. checked is kept on the device only.
     */
    public static class AttachmentsBean extends Content {
        private int fileType;
        private String fileUrl;
        private String fileName;
        private boolean checked;

        public int getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
