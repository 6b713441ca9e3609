/*
 * Search result that carries the matching articles as a list, null until set.
 */
package com.dratatia.pregnancy.bean;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchEntity {

    private List<ArticleEntity> article;

    public List<ArticleEntity> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleEntity> article) {
        this.article = article;
    }
}
