/*
 * Holds a risk evaluation: the resulting risk name and a list of questions, each with its options
 * and the ids of the chosen options. Because answerId is a list, one question can hold more than
 * one chosen id. Each chosen id corresponds to an OptionsBean id in the same question.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * A customer's risk evaluation from customer/suveryDetail.json.
 */
public class EvaluationResultModel extends Content {
    private String riskName;
    /**
     * May be null; the getter returns the list itself.
     */
    private List<InvestorQuestionListBean> investorQuestionList;

    public String getRiskName() {
        return riskName;
    }

    public List<InvestorQuestionListBean> getInvestorQuestionList() {
        return investorQuestionList;
    }

    /**
     * A question, its options and the ids of the options the customer chose.
     */
    public static class InvestorQuestionListBean extends Content {
        private int id;
        private String description;
        /**
         * Boxed Integers. Compare them with an option's int id by unboxing or equals, since ==
         * between two Integer objects compares references.
         */
        private List<Integer> answerId;
        private List<OptionsBean> options;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public List<Integer> getAnswerId() {
            return answerId;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean extends Content {
            /**
             * Primitive, so 0 when absent.
             */
            private int id;
            private String description;

            public int getId() {
                return id;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
