package com.belvalin.insurance.datalibrary.result;

import java.util.Date;

/**
 * 订单基础信息详情
 */
public class ResOrderDetail extends ResultBaseBean{

   /**
    * Order detail; the status codes below run 1 to 8, with 3 noted as not in use.
    */
   public String orderNo;
    /**
     * 订单状态
     * <p>
     * 1：待接单，2：待评估，3：待补录(暂时不用)，
     * <p>
     * 4：待报价，5：待签约，6：待出账，7：已终止，8：已完成
     */
    public int orderStatus;
    /**
     * 客户姓名
     */
    public String fullName;
    /**
     * 身份证号码
     */
    public String idNo;
    /**
     * 出生日期
     */
    public String birthday;
    /**
     * 性别
     */
    public String sex;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 联系人
     */
    public String contactName ;
    /**
     * 联系人电话
     */
    public String contactPhone;
    /**
     * 预约详细地址
     */
    public String appointedAddress;
    /**
     * 订单终止时间
     */
    public Date cutOffTime;
    /**接单时间*/
    public Date receiveTime;


    /**与客户更新沟通表示标识*/
    public int flagBL;//N	int	与客户沟通完成标识	0：未完成	1：已完成
    /**
     * Each flag is 0 for not done and 1 for done, per the comments beside them.
     */
    public int flagSF;//N	int	随访信息完成标识	0：未完成	1：已完成
    public int flagHK;//N	int	核对信息完成标识	0：未完成	1：已完成
    public int flagDB;//N	int	待办信息完成标识	0：未完成	1：已完成
    public int flagYB;//N	int	医保信息不全标识	0：未完成	1：已完成

    /**标识与客户更新沟通的更新时间*/
    public Date updatedTime;//N	string	与客户更新沟通更新时间
    /**约到大致的时间*/
    public Date appointedTime;//期望到访时间
    /**预约服务市*/
    public String appointedCity;
    /**预约服务区*/
    public String appointedDistrict;
    /**预约服务的经度*/
    public Double appointedLongitude;
    /**预约服务的纬度*/
    public Double appointedLatidude;
    /**申请费用时间*/
    public Date assessCompletedTime;

}
