/*
 * Holds one page of users, each with an avatar, ten int counters and a getVaccount block of return
 * figures. The users list and the paged counters sit side by side with no reference between them.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class IncomeInfo implements Serializable{
    public List<getUsers>users;
    public getPaged paged;

    public class getPaged {
        public int offset;
        public int count;
        public int limit;
    }

    public class getUsers {
        public String id;
        public long faned;
        public String gender;
        public String title;
        public String company;
        public getAvatar avatar;
        public String name;
        /**
         * Return figures are kept as floats, and totalreturn and totalreturnrate are separate
         * fields.
         */
        public getVaccount vaccount;
        public String role;
        /**
         * verified is a long, like faned, while the counters are ints.
         */
        public long verified;
        public getCount count;

        /**
         * This avatar has url but no filename or metadata.
         */
        public class getAvatar {
            public String id;
            public String mimetype;
            public String extension;
            public String url;
        }

        public class getCount {
            public int rewards;
            public int invitees;
            public int coins;
            public int rewarders;
            public int chooses;
            public int topics;
            public int follows;
            public int fans;
            public int trends;
            public int comments;
        }

        public class getVaccount {
            public float winrate;
            public float day5return;
            public float monthreturn;
            public float dayreturn;
            /**
             * The account id is an int, while the user's own id is a String.
             */
            public int id;
            public float totalreturn;
            public float totalreturnrate;
        }
    }
}
