package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

/**
 * Product categories from common/product/categoryList.json.
 */
public class ProductCategoryModel extends Content {
    /**
     * property 9 is the insurance category. checked and tableId (the record id of an allocation
     * category) are kept on the device only; id -1 is the custom category.
     */
    public static class CategoryBean extends Content {
        private long id;
        private String name;
        private int property;
        private Long tableId;
        private boolean checked;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProperty() {
            return property;
        }

        public Long getTableId() {
            return tableId;
        }

        public void setTableId(Long tableId) {
            this.tableId = tableId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
