/*
 * Nests question types and their questions two levels deep; the outer class has no fields and only
 * scopes the nested types. All fields are read through getters only, and either list may be null.
 */
package cn.fennevik.net.api2.content;

import cn.fennevik.net.api.content.Content;

import java.util.List;

/**
 * Common questions from common/listQuestion.json, grouped by type.
 */
public class CommonProblemModel extends Content {
    /**
     * A question type with its questions.
     */
    public static class CommonProblemBean extends Content {
        private String typeName;
        private List<CommonQuestionListBean> commonQuestionList;

        public String getTypeName() {
            return typeName;
        }

        /**
         * Returns the list itself, not a copy.
         */
        public List<CommonQuestionListBean> getCommonQuestionList() {
            return commonQuestionList;
        }

        public static class CommonQuestionListBean extends Content {
            /**
             * Primitive, so 0 when absent.
             */
            private long id;
            private String question;

            public long getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }
        }
    }
}
