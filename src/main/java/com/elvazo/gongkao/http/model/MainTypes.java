/*
 * Plain data holder for a home-page category's title, count and related fields.
 */
package com.elvazo.gongkao.http.model;

/**
 * 首页分类
 */
public class MainTypes {
    public String title;
    public int count;
    public String diffic;
    public String zhangjie;
    public String pdf_url;

}
