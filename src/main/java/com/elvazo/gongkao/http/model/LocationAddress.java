/*
 * Holds a province name and whether it is selected, unselected by default.
 */
package com.elvazo.gongkao.http.model;

public class LocationAddress {
    public String province;
    public boolean select=false;//默认不选中
}
