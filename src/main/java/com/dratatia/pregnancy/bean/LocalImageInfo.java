package com.dratatia.pregnancy.bean;

import java.io.Serializable;

public class LocalImageInfo implements Serializable, Comparable<LocalImageInfo> {

    public String imageId;
    public String imagePath;
    public String dateModified;
    public boolean isSelected = false;

    /**
     * Equal when imagePath matches, with the hash code of imagePath. Anything that is not a LocalImageInfo, including null, is
     * never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LocalImageInfo) {
            LocalImageInfo imgInfo = (LocalImageInfo) o;
            return this.imagePath.equals(imgInfo.imagePath);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return imagePath.hashCode();
    }

    /**
     * Newest first: larger modification times sort earlier.
     */
    @Override
    public int compareTo(LocalImageInfo imgInfo) {
        // Null counts as 0 and sorts last, and non-numeric text throws NumberFormatException. For
        // example, "100" compared with "200" returns 1, so this one sorts after.
        long lastModified1 = dateModified == null ? 0
                : Long.valueOf(dateModified);
        long lastModified2 = imgInfo.dateModified == null ? 0 : Long
                .valueOf(imgInfo.dateModified);
        if (lastModified1 == lastModified2) {
            return 0;
        }
        return lastModified2 > lastModified1 ? 1 : -1;
    }
}
