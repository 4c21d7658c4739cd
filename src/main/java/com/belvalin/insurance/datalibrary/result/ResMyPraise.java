/*
 * Rating summary result: a float praise rate plus one count for each star level from one to five.
 * Each value has a plain getter and setter, with no validation and no derived values.
 */
package com.belvalin.insurance.datalibrary.result;

public class ResMyPraise extends ResultBaseBean {
    /**
     * Stored exactly as received; nothing here recomputes it from the five star counts.
     */
    public float praiseStar;// 好评率

    public int starOneCount;// 1星评价数量

    public int starTwoCount;// 2星评价数量

    public int starThreeCount; // 3星评价数量

    public int starFourCount;// 4星评价数量

    public int starFiveCount; // 5星评价数量

    public float getPraiseStar() {
        return praiseStar;
    }

    public int getStarOneCount() {
        return starOneCount;
    }

    public int getStarTwoCount() {
        return starTwoCount;
    }

    public int getStarThreeCount() {
        return starThreeCount;
    }

    public int getStarFourCount() {
        return starFourCount;
    }

    public int getStarFiveCount() {
        return starFiveCount;
    }



    /**
     * The setters only assign, so negative or inconsistent values are kept unchanged.
     */
    public void setPraiseStar(float praiseStar) {
        this.praiseStar = praiseStar;
    }

    public void setStarOneCount(int starOneCount) {
        this.starOneCount = starOneCount;
    }

    public void setStarTwoCount(int starTwoCount) {
        this.starTwoCount = starTwoCount;
    }

    public void setStarThreeCount(int starThreeCount) {
        this.starThreeCount = starThreeCount;
    }

    public void setStarFourCount(int starFourCount) {
        this.starFourCount = starFourCount;
    }

    public void setStarFiveCount(int starFiveCount) {
        this.starFiveCount = starFiveCount;
    }


}
