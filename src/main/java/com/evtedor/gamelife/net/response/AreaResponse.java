package com.evtedor.gamelife.net.response;

import java.util.List;

/**
 * Game server areas (Area.ashx?FindList); id is what the role calls send as areaid.
 */
public class AreaResponse {

    private int code;
    private List<ItemBean> item;

    public int getCode() {
        return code;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public static class ItemBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
