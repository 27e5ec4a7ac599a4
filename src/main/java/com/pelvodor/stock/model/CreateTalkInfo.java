/*
 * Describes a talk as a group, a talker and a user, all with String ids. getTalker and getUser
 * share the same five fields but remain separate types, so values cannot be assigned across them.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class CreateTalkInfo implements Serializable{
    public getGroup group;
    public getTalker talker;
    public getUser user;

    public class getGroup {
        public String id;
        public String type;
        public String name;
    }

    public class getTalker {
        public String id;
        public String type;
        public String name;
        public String role;
        public String title;
    }

    public class getUser {
        public String id;
        public String type;
        public String name;
        public String role;
        public String title;
    }
}
