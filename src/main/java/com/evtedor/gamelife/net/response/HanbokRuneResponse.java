/*
 * Holds a parsed reply whose int code and message wrap a list of ItemBean groups, each with a
 * tagname and four lists of rune records. The four record classes carry the same set of values and
 * all implement BaseListBean. Code that only reads can therefore handle any of the four lists
 * through that interface, while filling a record needs the concrete class because setters are
 * declared only there. Nothing here validates or converts data: ids are ints defaulting to 0, most
 * values are Strings, and updatedate is an untyped Object.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

public class HanbokRuneResponse {

    /**
     * Status value of the reply; a missing code reads as 0 because the field is a primitive int.
     */
    private int code;
    private String msg;
    /**
     * A list here, unlike replies that carry a single item. It is null when absent, so iterate
     * only after a null check.
     */
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * One group of records under a tagname. The four lists are separate and may differ in length,
     * and any of them may be null if the source omitted it.
     */
    public static class ItemBean {

        /**
         * Label of the group as received. No uniqueness across groups is checked, so two groups
         * may share one tagname.
         */
        private String tagname;
        /**
         * Backing list of MarkListBean records. Its accessors hand out and store the same list
         * reference, so a caller that modifies the returned list changes this bean's contents.
         */
        private List<MarkListBean> markList;
        /**
         * Same shape as markList but typed SealListBean, whose player id field is named playid.
         */
        private List<SealListBean> sealList;
        /**
         * Holds GlyphListBean records; like the other lists it is stored as given, with no sorting
         * or filtering.
         */
        private List<GlyphListBean> glyphList;
        /**
         * Holds QuintessenceListBean records, completing the four lists that share the
         * BaseListBean view.
         */
        private List<QuintessenceListBean> quintessenceList;

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public List<MarkListBean> getMarkList() {
            return markList;
        }

        public void setMarkList(List<MarkListBean> markList) {
            this.markList = markList;
        }

        public List<SealListBean> getSealList() {
            return sealList;
        }

        public void setSealList(List<SealListBean> sealList) {
            this.sealList = sealList;
        }

        public List<GlyphListBean> getGlyphList() {
            return glyphList;
        }

        public void setGlyphList(List<GlyphListBean> glyphList) {
            this.glyphList = glyphList;
        }

        public List<QuintessenceListBean> getQuintessenceList() {
            return quintessenceList;
        }

        public void setQuintessenceList(List<QuintessenceListBean> quintessenceList) {
            this.quintessenceList = quintessenceList;
        }

        /**
         * Read-only view shared by all four record classes. For example, a method taking List<?
         * extends BaseListBean> accepts getMarkList() and getGlyphList() alike. As a member
         * interface it is implicitly static, and it declares no setters.
         */
        public interface BaseListBean{

            /**
             * Returns an int, so a record without an id reads as 0; callers that treat 0 as a real
             * id cannot tell it from a missing one.
             */
            int getRuneid();

            /**
             * Each implementation answers from its own player id field. MarkListBean reads
             * playerid while the other three read playid, so callers see one method regardless of
             * the list.
             */
            int getPlayid();

            String getPlayername();

            String getGroupname();

            String getPagename();

            String getIconurl();

            /**
             * Kept as text, so numeric use needs parsing and must handle null or non-numeric
             * values.
             */
            String getAttack();

            /**
             * Also text; Integer.parseInt(getCount()) throws NumberFormatException when the value
             * is null or, say, "2x".
             */
            String getCount();

            String getDate();

            /**
             * Declared as Object, so any value type fits. A reader must test the runtime type with
             * instanceof before casting, and null is possible.
             */
            Object getUpdatedate();
        }

        /**
         * Record of the mark list. It mirrors the other three classes except that its player id
         * lives in a field with a different name, bridged by getPlayid and setPlayid.
         */
        public static class MarkListBean implements BaseListBean {

            private int runeid;
            // the mark list carries the player id under "playerid"
            private int playerid;
            private String playername;
            private String groupname;
            private String pagename;
            private String iconurl;
            private String attack;
            private String count;
            private String date;
            /**
             * Untyped field kept as whatever was stored; nothing in this class converts it to a
             * date.
             */
            private Object updatedate;

            @Override
            public int getRuneid() {
                return runeid;
            }

            /**
             * Stores the id unchanged, with no range check, so negative or zero ids are accepted.
             */
            public void setRuneid(int runeid) {
                this.runeid = runeid;
            }

            @Override
            public int getPlayid() {
                // Returns playerid, so the shared interface method works for marks even though the
                // field is not named playid.
                return playerid;
            }

            /**
             * Writes playerid; the parameter is still called playid to match the setter names of
             * the sibling classes.
             */
            public void setPlayid(int playid) {
                this.playerid = playid;
            }

            @Override
            public String getPlayername() {
                return playername;
            }

            public void setPlayername(String playername) {
                this.playername = playername;
            }

            @Override
            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            @Override
            public String getPagename() {
                return pagename;
            }

            public void setPagename(String pagename) {
                this.pagename = pagename;
            }

            @Override
            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            @Override
            public String getAttack() {
                return attack;
            }

            public void setAttack(String attack) {
                this.attack = attack;
            }

            @Override
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            @Override
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            @Override
            public Object getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(Object updatedate) {
                this.updatedate = updatedate;
            }
        }

        /**
         * Record of the seal list; its fields and accessors pair one to one by name, playid
         * included.
         */
        public static class SealListBean implements BaseListBean{

            private int runeid;
            private int playid;
            private String playername;
            private String groupname;
            private String pagename;
            private String iconurl;
            private String attack;
            private String count;
            private String date;
            /**
             * Untyped like the interface's getUpdatedate, so its setter accepts any object without
             * checking it.
             */
            private Object updatedate;

            @Override
            public int getRuneid() {
                return runeid;
            }

            public void setRuneid(int runeid) {
                this.runeid = runeid;
            }

            @Override
            public int getPlayid() {
                return playid;
            }

            /**
             * Writes playid directly; unlike in the mark record, field and accessor names agree
             * here.
             */
            public void setPlayid(int playid) {
                this.playid = playid;
            }

            @Override
            public String getPlayername() {
                return playername;
            }

            public void setPlayername(String playername) {
                this.playername = playername;
            }

            @Override
            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            @Override
            public String getPagename() {
                return pagename;
            }

            public void setPagename(String pagename) {
                this.pagename = pagename;
            }

            @Override
            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            @Override
            public String getAttack() {
                return attack;
            }

            public void setAttack(String attack) {
                this.attack = attack;
            }

            @Override
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            @Override
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            @Override
            public Object getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(Object updatedate) {
                this.updatedate = updatedate;
            }
        }

        /**
         * Identical in layout to SealListBean. Adding a getter to BaseListBean requires
         * implementing it here and in the other three classes, or compilation fails.
         */
        public static class GlyphListBean implements BaseListBean{

            private int runeid;
            private int playid;
            private String playername;
            private String groupname;
            private String pagename;
            private String iconurl;
            private String attack;
            private String count;
            private String date;
            private Object updatedate;

            @Override
            public int getRuneid() {
                return runeid;
            }

            public void setRuneid(int runeid) {
                this.runeid = runeid;
            }

            @Override
            public int getPlayid() {
                return playid;
            }

            public void setPlayid(int playid) {
                this.playid = playid;
            }

            @Override
            public String getPlayername() {
                return playername;
            }

            public void setPlayername(String playername) {
                this.playername = playername;
            }

            @Override
            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            @Override
            public String getPagename() {
                return pagename;
            }

            public void setPagename(String pagename) {
                this.pagename = pagename;
            }

            @Override
            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            @Override
            public String getAttack() {
                return attack;
            }

            public void setAttack(String attack) {
                this.attack = attack;
            }

            @Override
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            @Override
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            @Override
            public Object getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(Object updatedate) {
                this.updatedate = updatedate;
            }
        }

        /**
         * Record of the quintessence list, with the same layout as the seal and glyph records; its
         * setters return void, so they cannot be chained.
         */
        public static class QuintessenceListBean implements BaseListBean{

            private int runeid;
            private int playid;
            private String playername;
            private String groupname;
            private String pagename;
            private String iconurl;
            private String attack;
            private String count;
            private String date;
            private Object updatedate;

            @Override
            public int getRuneid() {
                return runeid;
            }

            public void setRuneid(int runeid) {
                this.runeid = runeid;
            }

            @Override
            public int getPlayid() {
                return playid;
            }

            public void setPlayid(int playid) {
                this.playid = playid;
            }

            @Override
            public String getPlayername() {
                return playername;
            }

            public void setPlayername(String playername) {
                this.playername = playername;
            }

            @Override
            public String getGroupname() {
                return groupname;
            }

            public void setGroupname(String groupname) {
                this.groupname = groupname;
            }

            @Override
            public String getPagename() {
                return pagename;
            }

            public void setPagename(String pagename) {
                this.pagename = pagename;
            }

            @Override
            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            @Override
            public String getAttack() {
                return attack;
            }

            public void setAttack(String attack) {
                this.attack = attack;
            }

            @Override
            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            @Override
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            @Override
            public Object getUpdatedate() {
                return updatedate;
            }

            public void setUpdatedate(Object updatedate) {
                this.updatedate = updatedate;
            }
        }
    }
}
