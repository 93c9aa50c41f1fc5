/*
 * Holds a parsed fortune reply as a list of type and content pairs, such as "综合指数" with "80%". No
 * code field is mapped, so the reply status can't be read through this model.
 */
package com.valvorix.yingyin.xingzuo;

import java.util.List;

/**
 * Gson model of the star service reply: {"code":200,"msg":"success","result":{"list":[{"type":"综合指数","content":"80%"},…]}}.
 */
public class DailyFortune {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private List<Item> list;

        public List<Item> getList() {
            return list;
        }

        public static class Item {
            private String type;
            /**
             * Kept as a string, so a value like "80%" is shown as text, not parsed as a number.
             */
            private String content;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
