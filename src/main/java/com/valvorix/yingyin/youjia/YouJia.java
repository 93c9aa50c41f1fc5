/*
 * Holds a parsed fuel price reply: a status code and a result with four price strings. The reply's
 * "prov" key has no field, so Gson skips it.
 */
package com.valvorix.yingyin.youjia;

/**
 * Gson model of the fuel price service reply: {"code":200,"msg":"success","result":{"prov":…,"p0":…,"p92":…,"p95":…,"p98":…}}.
 */
public class YouJia {
    /**
     * Is 0 when the key is missing, which callers treat as a failed lookup.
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
         * Prices stay strings, so they are shown exactly as sent with no number formatting.
         */
        private String p0;
        private String p92;
        private String p95;
        private String p98;

        public String getP0() {
            return p0;
        }

        public String getP92() {
            return p92;
        }

        public String getP95() {
            return p95;
        }

        public String getP98() {
            return p98;
        }
    }
}
