/*
 * Holds the text of one agreement in its single content field, read through getContent.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Agreement text (HTML) from common/agreement/detail.json.
 */
public class ProtocolModel extends Content {
    private String content;

    public String getContent() {
        return content;
    }
}
