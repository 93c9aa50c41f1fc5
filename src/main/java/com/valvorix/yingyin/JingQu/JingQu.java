/*
 * Holds a parsed scenic spot reply, with a status code and a result that wraps a list of spots,
 * each with name, province, city and content. Gson fills the private fields by matching field
 * names to JSON keys, so renaming a field silently leaves it null or zero.
 */
package com.valvorix.yingyin.JingQu;

import java.util.List;

/**
 * Gson model of the scenic service reply: {"code":200,"msg":"success","result":{"list":[{"name":…,"province":…,"city":…,"content":…}]}}.
 */
public class JingQu {
    /**
     * Stays 0 when the reply has no "code" key, so callers comparing with 200 treat a missing code
     * as a failure.
     */
    private int code;
    /**
     * Null when the reply has no "result" object, so it must be checked before calling getList.
     */
    private Result result;

    public int getCode() {
        return code;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<CityPlanningItem> list;

        public List<CityPlanningItem> getList() {
            return list;
        }
    }

    /**
     * A top-level nested class, unlike CaiPu where the item type sits inside Result; both are
     * bound by the list's element type.
     */
    public static class CityPlanningItem {
        private String name;
        private String province;
        private String city;
        private String content;

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }
    }
}
