/*
 * Holds the file path returned after an upload.
 */
package com.dratatia.pregnancy.bean;

/**
 * 文件上传结果
 */
public class FileUploadBeanNew {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
