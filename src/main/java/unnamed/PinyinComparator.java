package unnamed;

import cn.fennevik.ui.contacts.GroupMemberBean;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<GroupMemberBean> {

    @Override
    public int compare(GroupMemberBean o1, GroupMemberBean o2) {
        String letter1 = o1.getSortLetters();
        String letter2 = o2.getSortLetters();
        if (letter1.equals(letter2)) {
            return 0;
        }
        if ("#".equals(letter1)) {
            return 1;
        }
        if ("#".equals(letter2)) {
            return -1;
        }
        return letter1.compareTo(letter2);
    }
}
