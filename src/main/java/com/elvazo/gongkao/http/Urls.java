/*
 * Relative request paths that Http puts into each BusinessRequest. They travel inside the encoded
 * payload, not in the POST URL.
 */
package com.elvazo.gongkao.http;

public class Urls {
    public static final String typeData = "/qbank/knowledge/type";
    public static final String mainListDetails = "/qbank/knowledge/list";
    public static final String trueAnswerList = "/qbank/realq/list";
    public static final String trueAnswerDetails = "/qbank/realq/detail";
    public static final String getLocation = "/qbank/province/list";
}
