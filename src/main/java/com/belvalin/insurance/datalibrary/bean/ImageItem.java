/*
 * Holds a picture's path, file name and type as a Serializable object so it can go through Java
 * serialization.
 */
package com.belvalin.insurance.datalibrary.bean;

import java.io.Serializable;

/*
图片基本信息
 */
public class ImageItem implements Serializable {
    public String imagePath;//路径
    public String imagename;//文件名
    public String imagetype;//类型

    public ImageItem() {

    }

    /**
     * Sets only the path; imagename and imagetype stay null until their setters are called.
     */
    public ImageItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImagename() {
        return imagename;
    }

    public String getImagetype() {
        return imagetype;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImagename(String imagename) {
        this.imagename = imagename;
    }

    public void setImagetype(String imagetype) {
        this.imagetype = imagetype;
    }

    @Override
    public String toString() {
        // Prints all three fields in single quotes; a field that is not set shows as null.
        return "ImageItem{" +
                "imagePath='" + imagePath + '\'' +
                ", imagename='" + imagename + '\'' +
                ", imagetype='" + imagetype + '\'' +
                '}';
    }
}
