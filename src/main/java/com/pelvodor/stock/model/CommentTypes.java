/*
 * Groups a name, an id, two user ids, an anonymity flag and avaid, each assigned by the single
 * six-argument constructor; unlike its neighbours, the class is not Serializable.
 */
package com.pelvodor.stock.model;

public class CommentTypes {
    public String name;
    public int id;
    public int parend_userId;
    public int userId;
    public boolean anonymous;
    public CommentTypes(String name, int id,int parend_userId,int userId,boolean anonymous,String avaid) {
        this.name = name;
        this.id = id;
        this.parend_userId = parend_userId;
        this.userId = userId;
        this.anonymous = anonymous;
        this.avaid = avaid;
    }

    public String avaid;


}
