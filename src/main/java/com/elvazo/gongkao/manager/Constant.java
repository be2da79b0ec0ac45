/*
 * Holds the string ids used when saving collected and wrong questions.
 */
package com.elvazo.gongkao.manager;

public class Constant {

    /**
     * 收藏保存id
     */
    public static final String collect_id = "1";

    /**
     * 错题保存id
     */
    public static final String error_answer_id = "2";

}
