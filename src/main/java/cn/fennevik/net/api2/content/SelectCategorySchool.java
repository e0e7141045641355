/*
 * Holds only the name of one school category, read through getName.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * A school category from common/course/selectCategorySchool.json.
 */
public class SelectCategorySchool extends Content {
    private String name;

    public String getName() {
        return name;
    }
}
