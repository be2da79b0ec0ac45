/*
 * Plain data holder for a collected question's class, time, title and ih_md5.
 */
package com.elvazo.gongkao.http.model;

public class CollectAnswer {
    public String cls;
    public String time;
    public String title;
    public String ih_md5;
}
