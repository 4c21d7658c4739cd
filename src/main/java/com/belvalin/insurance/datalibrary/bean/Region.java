package com.belvalin.insurance.datalibrary.bean;

/**
 * A node in the region tree. parentId refers to another region.
 */
public class Region {
    public int  regionId;//	地区ID
    public int regionCode;//地区编码
    public int parentId;//地区父id
    public String 	regionName;//地区名称
}
