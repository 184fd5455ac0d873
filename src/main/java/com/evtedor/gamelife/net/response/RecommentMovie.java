/*
 * Parsed recommendations for one category: a status code, an optional message, the page count and
 * one item holding two lists. headerlist carries the tiles shown above the list, each with a type,
 * a link and a video id, while movielist carries the current page of videos. Only HeaderlistBean
 * can be changed after parsing, through setAll.
 */
package com.evtedor.gamelife.net.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Recommended videos of one category (Movie.ashx?RecommandMovie): header tiles and a page of videos.
 */
public class RecommentMovie {

    private int code;
    /**
     * Read from "msg", or from "message", the key JsonCallback takes the error text from.
     */
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    /**
     * Number of pages; the list requests pages up to this one.
     */
    private int total;
    private ItemBean item;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {

        private List<HeaderlistBean> headerlist;
        private List<MovielistBean> movielist;

        public List<HeaderlistBean> getHeaderlist() {
            return headerlist;
        }

        public List<MovielistBean> getMovielist() {
            return movielist;
        }

        public static class HeaderlistBean {

            private String title;
            private String logourl;
            /**
             * hometype is passed through as sent; this class gives its numbers no meaning.
             */
            private int hometype;
            private String clickurl;
            /**
             * movieid is a string here while MovielistBean.movieid is an int, so comparing the two
             * needs a conversion.
             */
            private String movieid;
            /**
             * Client-side: the "all" tile that ViewRecomentHero appends.
             */
            private boolean isAll;

            public String getTitle() {
                return title;
            }

            public String getLogourl() {
                return logourl;
            }

            public int getHometype() {
                return hometype;
            }

            public String getClickurl() {
                return clickurl;
            }

            public String getMovieid() {
                return movieid;
            }

            public boolean isAll() {
                return isAll;
            }

            /**
             * Parsed tiles have isAll false unless the answer sends that key; setting it marks a
             * tile as the all tile.
             */
            public void setAll(boolean isAll) {
                this.isAll = isAll;
            }
        }

        public static class MovielistBean {

            private int movieid;
            private String name;
            private String logourl;
            private String heronames;

            public int getMovieid() {
                return movieid;
            }

            public String getName() {
                return name;
            }

            public String getLogourl() {
                return logourl;
            }

            public String getHeronames() {
                return heronames;
            }
        }
    }
}
