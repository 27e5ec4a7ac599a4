/*
 * Describes a dialog as a group plus two participants, talker and user, whose classes have
 * identical fields. Ids are ints here, while CreateTalkInfo uses Strings for the same roles.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;

public class CreatDialogInfo implements Serializable{
    public dialogGroupInfo group;
    public dialogTalkerInfo talker;
    public dialogUserInfo user;

    public class dialogGroupInfo {
        public int id;
        public String type;
        public String name;
        public String setting;
    }

    public class dialogTalkerInfo {
        /**
         * badge is an int, so it reads 0 whenever it is never set.
         */
        public int badge;
        public int id;
        public String name;
        public String title;
        public String role;
        public String type;
        public String summary;
        public String setting;
    }

    public class dialogUserInfo {
        public int badge;
        public int id;
        public String name;
        public String title;
        public String role;
        public String type;
        public String summary;
        public String setting;
    }
}
