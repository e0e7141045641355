/*
 * Holds one course's detail, with getters only: author, title, summary, like state and like count.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Course detail from common/course/detail.json. isFabulous is 1 when the user liked it.
 */
public class CourseModel extends Content {
    private String author;
    private String title;
    private String summary;
    /**
     * Primitive flag. 1 marks a like, and a missing value reads 0, the same as not liked.
     */
    private int isFabulous;
    /**
     * Boxed, so it may be null, unlike isFabulous.
     */
    private Integer fabulousNum;

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public Integer getFabulousNum() {
        return fabulousNum;
    }
}
