/*
 * Groups local images under an album id and name.
 */
package com.dratatia.pregnancy.bean;

import java.util.ArrayList;
import java.util.List;

public class AlbumInfo {

    public String id;
    public String albumName;
    public List<LocalImageInfo> imageList;
    public int count = 0;

    /**
     * Starts imageList empty so callers can add without a null check; count stays separate from
     * the list size.
     */
    public AlbumInfo() {
        imageList = new ArrayList<>();
    }

}
