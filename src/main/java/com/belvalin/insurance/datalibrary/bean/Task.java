package com.belvalin.insurance.datalibrary.bean;

import java.util.Date;

/**
 * A service plan with its start date and duration.
 */
public class Task {
    public String id;//	服务计划ID
    public String name;//名称
    public Date startTime;//服务开始日期
    public int duration;//时长
}
