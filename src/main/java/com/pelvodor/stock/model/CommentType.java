/*
 * Lists comment categories, each pairing a Chinese label in name with a lowercase key in type.
 */
package com.pelvodor.stock.model;

public enum CommentType {

    NOTIFY("公告评论", "notify"),
    PORTFOLIO("组合评论", "portfolio"),
    SCRTANNOUNCE("证券公告评论", "scrtannounce"),
    SCRTNEWS("证券新闻评论", "scrtnews"),
    STOCK("股票评论", "stock"),
    TOPIC("话题评论", "topic"),
    PARENT_COMMENT("parent_comment", "stock_parent");

    /**
     * Distinct from the built-in name(), which returns the constant identifier, such as NOTIFY.
     */
    public String name;
    public String type;

    CommentType(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
