/*
 * Event object carrying the simple class name of the one screen that must stay open.
 */
package com.dalmeto.base.events;

/**
 * 关闭页面事件：除了 aliveActivityName（类的简单名）以外，所有监听的页面都关闭
 */
public class EventFinshActivity {
    public String aliveActivityName;

    public EventFinshActivity(String aliveActivityName) {
        this.aliveActivityName = aliveActivityName;
    }
}
