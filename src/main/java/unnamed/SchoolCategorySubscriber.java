/*
 * Writes the names of up to four school categories into the fragment's radio buttons in list
 * order. Index 0 goes to rb_prefer, 1 to rb_product_training, 2 to rb_skill_training and 3 to
 * rb_financial_knowledge. Entries past the fourth are ignored, and a null or short list leaves the
 * remaining buttons with their current text.
 */
package unnamed;

import cn.fennevik.net.api2.content.SelectCategorySchool;
import cn.fennevik.ui.main.school.SchoolFragment;

import java.util.List;

public class SchoolCategorySubscriber extends BaseListSubscriber<List<SelectCategorySchool>> {
    final SchoolFragment fragment;

    public SchoolCategorySubscriber(SchoolFragment fragment, BaseListSubscriber.ListCallback callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<SelectCategorySchool> categories) {
        int size = null != categories ? categories.size() : 0;
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                fragment.rb_prefer.setText(categories.get(i).getName());
            } else if (i == 1) {
                fragment.rb_product_training.setText(categories.get(i).getName());
            } else if (i == 2) {
                fragment.rb_skill_training.setText(categories.get(i).getName());
            } else if (i == 3) {
                fragment.rb_financial_knowledge.setText(categories.get(i).getName());
            }
        }
    }
}
