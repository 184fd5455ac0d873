/*
 * Holds a parsed goods reply: a String code and message around a list of DataBean entries. Each
 * entry mixes advertisement values, product-type values and a nested list of ProductListBean
 * items. The beans only store values, with one exception: getColumnCount substitutes a default
 * column count when none is set. Prices are primitive doubles or a nullable Double, so a missing
 * originPrice reads as 0.0 while a missing pPrice reads as null.
 */
package com.evtedor.gamelife.net.response;

import java.util.List;

public class HomeGoods {

    /**
     * Unlike the other replies in this package, the status here is a String, so compare it with
     * equals rather than ==.
     */
    private String code;
    private String message;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. Advertisement, product-type and product-list values sit side by
     * side, and which of them are filled is not checked here, so readers test for null or zero
     * themselves.
     */
    public static class DataBean {

        /**
         * Primitive ints like this one default to 0 when absent, so 0 cannot be told apart from a
         * missing value.
         */
        private int adveClickCount;
        private int adveClickCountFlag;
        private int adveGotoType;
        private int adveId;
        private String adveImage;
        private String adveName;
        /**
         * Boxed Integer, so an unset value stays null; getColumnCount turns that null into a
         * default.
         */
        private Integer columnCount;
        private List<ProductListBean> productList;
        private int getType;
        private String productTypeName;
        private int productTypeId;
        private int productId;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getAdveGotoType() {
            return adveGotoType;
        }

        public void setAdveGotoType(int adveGotoType) {
            this.adveGotoType = adveGotoType;
        }

        public int getAdveClickCount() {
            return adveClickCount;
        }

        public void setAdveClickCount(int adveClickCount) {
            this.adveClickCount = adveClickCount;
        }

        public int getAdveClickCountFlag() {
            return adveClickCountFlag;
        }

        public void setAdveClickCountFlag(int adveClickCountFlag) {
            this.adveClickCountFlag = adveClickCountFlag;
        }

        public String getAdveGotoUrl() {
            return adveGotoUrl;
        }

        public void setAdveGotoUrl(String adveGotoUrl) {
            this.adveGotoUrl = adveGotoUrl;
        }

        /**
         * Declared after its accessors. Field order in a Java class does not affect them, so
         * moving it changes nothing.
         */
        private String adveGotoUrl;

        public int getAdveId() {
            return adveId;
        }

        public void setAdveId(int adveId) {
            this.adveId = adveId;
        }

        public String getAdveImage() {
            return adveImage;
        }

        public void setAdveImage(String adveImage) {
            this.adveImage = adveImage;
        }

        public String getAdveName() {
            return adveName;
        }

        public void setAdveName(String adveName) {
            this.adveName = adveName;
        }

        // falls back to 4 columns when the count is missing or zero
        public Integer getColumnCount() {
            // The order of the tests matters: the null test runs first, so the unboxing in
            // columnCount != 0 never sees null. For example, null gives 4, 0 gives 4, 3 gives 3,
            // and -1 passes through as -1.
            return columnCount != null && columnCount != 0 ? columnCount : 4;
        }

        /**
         * Takes a primitive int, so this setter can never store null; null remains only when the
         * setter was never called and the field kept its default.
         */
        public void setColumnCount(int columnCount) {
            this.columnCount = columnCount;
        }

        /**
         * Accessor for the field named getType, hence the doubled prefix.
         */
        public int getGetType() {
            return getType;
        }

        public void setGetType(int getType) {
            this.getType = getType;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One product inside a DataBean. Its prices come as three extra doubles beside originPrice
         * and pPrice, all stored as given, with no ordering or totals computed here.
         */
        public static class ProductListBean {

            private double originPrice;
            private String pDesc;
            private String pName;
            private String pPhoto;
            /**
             * Boxed Double, unlike the other prices, so it can hold null. Unboxing getPPrice()
             * into a double throws NullPointerException when it is null.
             */
            private Double pPrice;
            private double price1;
            private double price2;
            private double price3;
            private int productId;
            private int showType;
            /**
             * Read and written through getSales_num and setSales_num rather than through accessors
             * named after the field.
             */
            private String salesNum;
            private String scCount;
            private String gotoUrlTitle;
            private String subTitle;
            private String gotoUrl;
            private String desc;


            public String getSales_num() {
                return salesNum;
            }

            public void setSales_num(String salesNum) {
                this.salesNum = salesNum;
            }

            public String getScCount() {
                return scCount;
            }

            public void setScCount(String scCount) {
                this.scCount = scCount;
            }

            public String getGotoUrlTitle() {
                return gotoUrlTitle;
            }

            public void setGotoUrlTitle(String gotoUrlTitle) {
                this.gotoUrlTitle = gotoUrlTitle;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }


            /**
             * Primitive double, so an absent original price reads as 0.0 rather than null.
             */
            public double getOriginPrice() {
                return originPrice;
            }

            public void setOriginPrice(double originPrice) {
                this.originPrice = originPrice;
            }

            public String getPName() {
                return pName;
            }

            public void setPName(String pName) {
                this.pName = pName;
            }

            public String getPPhoto() {
                return pPhoto;
            }

            public void setPPhoto(String pPhoto) {
                this.pPhoto = pPhoto;
            }

            public Double getPPrice() {
                return pPrice;
            }

            public void setPPrice(Double pPrice) {
                this.pPrice = pPrice;
            }

            public double getPrice1() {
                return price1;
            }

            public void setPrice1(double price1) {
                this.price1 = price1;
            }

            public double getPrice2() {
                return price2;
            }

            public void setPrice2(double price2) {
                this.price2 = price2;
            }

            public double getPrice3() {
                return price3;
            }

            public void setPrice3(double price3) {
                this.price3 = price3;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getShowType() {
                return showType;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }


            /**
             * 此接口基本废弃以下字段
             */
            private String centreDesc;
            private String comboNames;
            private int isCombo;

        }
    }
}
