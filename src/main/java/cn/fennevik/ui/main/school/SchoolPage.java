/*
 * Lists the four school tabs in the order values() returns them, each tied to a string resource
 * that getTitle resolves through the application instance at call time.
 */
package cn.fennevik.ui.main.school;

import cn.fennevik.R;
import cn.fennevik.app.FenneVikApplication;

public enum SchoolPage {
    PreferPage(R.string.school_tab_prefer),
    ProductTrainingPage(R.string.school_tab_product_training),
    SkillTrainingPage(R.string.school_tab_skill_training),
    FinancialPage(R.string.school_financial_knowledge);

    SchoolPage(int titleResId) {
        title = titleResId;
    }

    private int title;

    public String getTitle() {
        return FenneVikApplication.getInstance().getString(title);
    }
}
