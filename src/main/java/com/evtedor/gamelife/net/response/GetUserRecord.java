/*
 * Holds the parsed player record answer: a status code and one item that pairs a win and lose
 * summary with a list of single record rows. Every class here has getters only, so values come
 * from the JSON parser and callers can only read them; a nested bean or list stays null when the
 * answer omits that key.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Record list of a China-server player (Users.ashx?GetUserRecord).
 */
public class GetUserRecord {

    private int code;
    private ItemBean item;

    public int getCode() {
        return code;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        private RecordresultBean recordresult;
        private List<UserrecordlistBean> userrecordlist;

        public RecordresultBean getRecordresult() {
            return recordresult;
        }

        public List<UserrecordlistBean> getUserrecordlist() {
            return userrecordlist;
        }

        public static class RecordresultBean {

            /**
             * Totals are kept as text, so a caller must parse them before adding or comparing
             * them.
             */
            private String win;
            private String lose;

            public String getWin() {
                return win;
            }

            public String getLose() {
                return lose;
            }
        }

        public static class UserrecordlistBean {

            private String date;
            private String num;
            private String description;
            private String logourl;
            private String result;

            public String getDate() {
                return date;
            }

            public String getNum() {
                return num;
            }

            public String getDescription() {
                return description;
            }

            public String getLogourl() {
                return logourl;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
