/*
 * Enumerates the three ways a topic can be published, each with a string key and a Chinese label.
 */
package com.pelvodor.stock.model.eum;

public enum TopicType {
    HTML("admin.html","后台发表html"),TXT("admin.txt","后台发表纯文字"),MOBILE("mobile","手机发表");

    /**
     * This field is separate from the enum's built-in name(): for HTML, name() returns "HTML"
     * while this field holds "admin.html".
     */
    public String name;

    public String des;

    private TopicType(String name,String des){
        this.name=name;
        this.des=des;
    }
}
