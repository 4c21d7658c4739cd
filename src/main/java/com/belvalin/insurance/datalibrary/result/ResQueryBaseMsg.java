package com.belvalin.insurance.datalibrary.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvalin.insurance.datalibrary.bean.PicAddrs;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable so the profile can be passed between Android components; the field list also serves
 * as the server response shape.
 */
public class ResQueryBaseMsg extends ResultBaseBean implements Parcelable{

    public int userId;//	N	int	用户ID
    public String fullName;//	N	string	用户姓名
    public String idcard;//	N	string	身份证号码
    /**
     * Boxed Integer and Double fields keep null distinct from 0, which is why they go through
     * readValue and writeValue.
     */
    public Integer sex;//	N	int	1、男， 2、女
    public Integer age;// N age	N	int	年龄
    public Double height;// N height	N	double	身高（有两位小数）
    public Double weight;// N weight	N	double	体重（有两位小数）
    public String nation;// N nation	N	string	民族
    public Integer localResidents;// N localResidents	N	int	是否本地户籍 1、本地户籍 2、外地户籍
    public Integer censusRegister;// N censusRegister	N	int	户籍类型 1、城镇户籍 2、农村户籍 3、其他户籍
    public String censusRegisterOther;// N	censusRegisterOther	N	string	户籍类型其他
    public Integer lowIncomePeople;// N lowIncomePeople	N	int	是否低保户 1、低保 2、低保边缘户 3、其他
    public String lowIncomePeopleOther;// N	lowIncomePeopleOther	N	String	低保户其他
    public Integer bereavedParents;// N bereavedParents	N	int	是否孤老 1、父母双亡 2、丧偶 3、其他
    public String bereavedParentsOther;//	N	N bereavedParentsOther	String	是否孤老其他
    public Integer degreeOfEducation;// N degreeOfEducation	N	int	文化程度 1、小学以下 2、小学 3、初中 4、高中或中专 5、大专/技校 6、大本及以上
    public Integer mainEconomicSources;// N mainEconomicSources	N	int	主要经济来源 1、固定工资 2、养老金 3、退休金 4、其他
    public Integer medicalInseCategory;// N medicalInseCategory	N	int	医保类别 1、居民医保 2、本地职工医保 3、外来人员工伤保险
    public String medicalInseCategoryOther;// N	medicalInseCategoryOther	N	String	医保类别其他
    public String residentialRegionId;// N residentialRegionId	N	stirng	现居住地的区域主键Id(6)
    public String residentialRegionNames;// N residentialRegionNames	N	string	居住地区域名称 以逗号隔开（成都市，双流县）
    public String residentialAddress;// N	residentialAddress	N	string	居住地址
    public Integer livingPlace;// N livingPlace	N	int	居住处所#1@1@1_2@3@7_6@2@9_4@@5_5@@8
    public Integer commonLanguage;// N commonLanguage	N	int	常用语言 1、普通话 2、方言 3、普通话与方言 4、外语 5、沉默 6、其他少数民族语言
    public String commonLanguageOther;//　commonLanguageOther	N	string	常用语言其他
    public Integer familyMbersType;// N familyMbersType	N	int	婚姻 1、未婚 2、已婚 3、丧偶 4、离异 5、同居
    public String familyMbersSpouse;// N familyMbersSpouse	N	string	配偶
    public Integer familyMbersSisterNum;// N familyMbersSisterNum	N	int	兄弟姐妹人数
    public Integer familyMbersChildNum;// N familyMbersChildNum	N	int	子女人数
    public Integer familyMbersGsonNum;// N familyMbersGsonNum	N	int	孙辈人数
    public Integer livesTogether;// N livesTogether	N	int	是否与老人同住 1、同住 2、独居
    public Integer livesTogetherPeople;// N livesTogetherPeople	N	int	同住人 1、亲属 2、同事、同学、朋友等 3、保姆
    public Integer careWorkers;// N careWorkers	N	int	无障碍类型：楼层
    public Integer careWorkersOther;// careWorkersOther	N	Int	无障碍类型：同住人
    public Integer relativesLiveTogether;// N relativesLiveTogether	N	int	无障碍类型：亲戚是否同住
    public Integer floorTotal;// N floorTotal	N	int	总楼层数
    public Integer floorCurr;// N floorCurr	N	int	当前楼层
    public Integer haveElevator;// N haveElevator	N	int　无障碍类型：室内有无电梯 1、有 2、无
    public Integer haveSteps;// N haveSteps　单元门口主楼梯 1、有　2、无
    public Integer indoorChange;// N indoorChange 室内改造 1、有 2、无
    public Integer toilet;// N　toilet 厕 1、坐厕 2、蹲厕
    public Integer bathEquipment;// N bathEquipment 洗澡设备 1、有 2、无
    public Integer addressChange;// N addressChange 近期有无改变居住地 1、有 2、无
    public String addressChangeOther;// N addressChangeOther 改变居住地原因
    public Integer nurseNoPayPerson;// N	nurseNoPayPerson　	是否由免费人员护理 1、是 2、否
    public String nurseNoPayTimes;// N nurseNoPayTimes　免费护理次数
    public Integer nursePayPerson;//	nursePayPerson　	是否请收费护理人员 1、是 2、否
    public String nursePayTimes;// N nursePayTimes　请收费护工次数
    public String nursePayMoney;// N nursePayMoney　花费月金额
    public Integer isDeformity;// N　isDeformity　有残疾证 1、有 2、无
    public String isDeformityType;// N　isDeformityType　残疾类型#5_6_7
    public List<PicAddrs> picAddrs;//待提交影像资料
    /**
     * Together with basicCompletedNum gives progress, for example 8 of 10 filled.
     */
    public int basicInfoTotal;//填写资料总数
    public int basicCompletedNum;//填写资料完成数

    public ResQueryBaseMsg(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with the two counters
     * rather than userId; any added, removed or reordered field must change both methods the same
     * way or every later value shifts.
     */
    protected ResQueryBaseMsg(Parcel in) {
        basicInfoTotal = in.readInt();
        basicCompletedNum = in.readInt();
        userId = in.readInt();
        fullName = in.readString();
        idcard = in.readString();
        // readValue returns null for a null written by writeValue, so missing answers survive the
        // round trip.
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        height = (Double) in.readValue(Double.class.getClassLoader());
        weight = (Double) in.readValue(Double.class.getClassLoader());
        nation = in.readString();
        localResidents = (Integer) in.readValue(Integer.class.getClassLoader());
        censusRegister = (Integer) in.readValue(Integer.class.getClassLoader());
        censusRegisterOther = in.readString();
        lowIncomePeople = (Integer) in.readValue(Integer.class.getClassLoader());
        lowIncomePeopleOther = in.readString();
        bereavedParents = (Integer) in.readValue(Integer.class.getClassLoader());
        bereavedParentsOther = in.readString();
        degreeOfEducation = (Integer) in.readValue(Integer.class.getClassLoader());
        mainEconomicSources = (Integer) in.readValue(Integer.class.getClassLoader());
        medicalInseCategory = (Integer) in.readValue(Integer.class.getClassLoader());
        medicalInseCategoryOther = in.readString();
        residentialRegionId = in.readString();
        residentialRegionNames = in.readString();
        residentialAddress = in.readString();
        livingPlace = (Integer) in.readValue(Integer.class.getClassLoader());
        commonLanguage = (Integer) in.readValue(Integer.class.getClassLoader());
        commonLanguageOther = in.readString();
        familyMbersType = (Integer) in.readValue(Integer.class.getClassLoader());
        familyMbersSpouse = in.readString();
        familyMbersSisterNum = (Integer) in.readValue(Integer.class.getClassLoader());
        familyMbersChildNum = (Integer) in.readValue(Integer.class.getClassLoader());
        familyMbersGsonNum = (Integer) in.readValue(Integer.class.getClassLoader());
        livesTogether = (Integer) in.readValue(Integer.class.getClassLoader());
        livesTogetherPeople = (Integer) in.readValue(Integer.class.getClassLoader());
        careWorkers = (Integer) in.readValue(Integer.class.getClassLoader());
        careWorkersOther = (Integer) in.readValue(Integer.class.getClassLoader());
        relativesLiveTogether = (Integer) in.readValue(Integer.class.getClassLoader());
        floorTotal = (Integer) in.readValue(Integer.class.getClassLoader());
        floorCurr = (Integer) in.readValue(Integer.class.getClassLoader());
        haveElevator = (Integer) in.readValue(Integer.class.getClassLoader());
        haveSteps = (Integer) in.readValue(Integer.class.getClassLoader());
        indoorChange = (Integer) in.readValue(Integer.class.getClassLoader());
        toilet = (Integer) in.readValue(Integer.class.getClassLoader());
        bathEquipment = (Integer) in.readValue(Integer.class.getClassLoader());
        addressChange = (Integer) in.readValue(Integer.class.getClassLoader());
        addressChangeOther = in.readString();
        nurseNoPayPerson = (Integer) in.readValue(Integer.class.getClassLoader());
        nurseNoPayTimes = in.readString();
        nursePayPerson = (Integer) in.readValue(Integer.class.getClassLoader());
        nursePayTimes = in.readString();
        nursePayMoney = in.readString();
        isDeformity = (Integer) in.readValue(Integer.class.getClassLoader());
        isDeformityType = in.readString();
        // A null list is written as empty-length marker; here it is always read back as a new,
        // possibly empty list, never null.
        picAddrs = new ArrayList<>();
        in.readList(picAddrs, PicAddrs.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field.
        dest.writeInt(basicInfoTotal);
        dest.writeInt(basicCompletedNum);
        dest.writeInt(userId);
        dest.writeString(fullName);
        dest.writeString(idcard);
        dest.writeValue(sex);
        dest.writeValue(age);
        dest.writeValue(height);
        dest.writeValue(weight);
        dest.writeString(nation);
        dest.writeValue(localResidents);
        dest.writeValue(censusRegister);
        dest.writeString(censusRegisterOther);
        dest.writeValue(lowIncomePeople);
        dest.writeString(lowIncomePeopleOther);
        dest.writeValue(bereavedParents);
        dest.writeString(bereavedParentsOther);
        dest.writeValue(degreeOfEducation);
        dest.writeValue(mainEconomicSources);
        dest.writeValue(medicalInseCategory);
        dest.writeString(medicalInseCategoryOther);
        dest.writeString(residentialRegionId);
        dest.writeString(residentialRegionNames);
        dest.writeString(residentialAddress);
        dest.writeValue(livingPlace);
        dest.writeValue(commonLanguage);
        dest.writeString(commonLanguageOther);
        dest.writeValue(familyMbersType);
        dest.writeString(familyMbersSpouse);
        dest.writeValue(familyMbersSisterNum);
        dest.writeValue(familyMbersChildNum);
        dest.writeValue(familyMbersGsonNum);
        dest.writeValue(livesTogether);
        dest.writeValue(livesTogetherPeople);
        dest.writeValue(careWorkers);
        dest.writeValue(careWorkersOther);
        dest.writeValue(relativesLiveTogether);
        dest.writeValue(floorTotal);
        dest.writeValue(floorCurr);
        dest.writeValue(haveElevator);
        dest.writeValue(haveSteps);
        dest.writeValue(indoorChange);
        dest.writeValue(toilet);
        dest.writeValue(bathEquipment);
        dest.writeValue(addressChange);
        dest.writeString(addressChangeOther);
        dest.writeValue(nurseNoPayPerson);
        dest.writeString(nurseNoPayTimes);
        dest.writeValue(nursePayPerson);
        dest.writeString(nursePayTimes);
        dest.writeString(nursePayMoney);
        dest.writeValue(isDeformity);
        dest.writeString(isDeformityType);
        // PicAddrs must itself be parcelable or serializable for writeList to succeed.
        dest.writeList(picAddrs);
    }

    /**
     * Required by Android to rebuild the object from a Parcel.
     */
    public static final Creator<ResQueryBaseMsg> CREATOR = new Creator<ResQueryBaseMsg>() {
        @Override
        public ResQueryBaseMsg createFromParcel(Parcel in) {
            return new ResQueryBaseMsg(in);
        }

        @Override
        public ResQueryBaseMsg[] newArray(int size) {
            return new ResQueryBaseMsg[size];
        }
    };
}
