package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * One option of the consumer sort popup; checked marks the chosen one.
 */
public class SortModel extends Content {
    private String type;
    private boolean checked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
