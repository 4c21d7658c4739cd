package com.lz.commonlibrary.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图适配器接口
 */
public interface WheelViewAdapter {

  /**
   * 获取适配器中项目的数量
   * 
   * @return 项目的数量
   */
  public int getItemsCount();

  /**
   * 创建一个视图项
   * 
   * @param index 要创建的项索引
   * @param cachedView  旧的回收视图，如果它不是null并且不强制创建新的则可以使用它
   * @param parent 它连接到的视图父视图
   * @return 项目对应于所选项目的视图
   */
  public View getItem(int index, View cachedView, ViewGroup parent);

  /**
   * 创建一个空项目
   * 
   * @param cachedView 旧的回收视图，如果它不是null且不强制创建新的则可以使用它
   * @param parent 它连接到的视图父视图
   * @return 表示空项目的视图
   */
  public View getEmptyItem(View cachedView, ViewGroup parent);

  /**
   * 注册一个DataSetObserver以在适配器的数据引发变化时得到通知
   * 
   * @param observer 要注册的观察员
   */
  public void registerDataSetObserver(DataSetObserver observer);

  /**
   * 取消注册观察者
   * 
   * @param observer 要取消注册的观察者必须先前注册
   * 在 {@link #registerDataSetObserver}
   */
  public void unregisterDataSetObserver(DataSetObserver observer);

}
