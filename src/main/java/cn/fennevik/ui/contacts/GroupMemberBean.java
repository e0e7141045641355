package cn.fennevik.ui.contacts;

/**
 * A phone contact in the import list: name, number and the letter it is sorted and grouped under
 * (A to Z, or "#").
 */
public class GroupMemberBean {
    private String name;
    private String mobile;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
