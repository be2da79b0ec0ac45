/*
 * Plain data holder for a title and a difficulty string.
 */
package com.elvazo.gongkao.http.model;

public class TrueAnswerList {
    public String title;
    public String diffic;
}
