/*
 * Holds a parsed recipe reply, with a status code and a result list of dishes holding name,
 * ingredients, seasonings and method text. The underscore in cp_name matches the JSON key, because
 * Gson maps fields by name.
 */
package com.valvorix.yingyin.caipu;

import java.util.List;

/**
 * Gson model of the recipe service reply: {"code":200,"msg":"success","result":{"list":[{"cp_name":…,"yuanliao":…,"tiaoliao":…,"zuofa":…}]}}.
 */
public class CaiPu {
    /**
     * Defaults to 0 if the key is absent, which never equals 200.
     */
    private int code;
    private Result result;

    public int getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Null when the reply has no "list" key; an empty JSON array gives an empty list instead.
         */
        private List<Dish> list;

        public List<Dish> getList() {
            return list;
        }

        /**
         * Nested inside Result, so outside code refers to it as CaiPu.Result.Dish.
         */
        public static class Dish {
            private String cp_name;
            private String yuanliao;
            private String tiaoliao;
            private String zuofa;

            public String getCp_name() {
                return cp_name;
            }

            public String getYuanliao() {
                return yuanliao;
            }

            public String getTiaoliao() {
                return tiaoliao;
            }

            public String getZuofa() {
                return zuofa;
            }
        }
    }
}
