/*
 * Holds one page of user profiles, each with an avatar descriptor and a getCount block of six int
 * activity counters.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class HotOrganInfo implements Serializable{
    public getPaged paged;
    public List<getUsers>users;

    public class getPaged {
        public int offset;
        public int count;
        public int limit;
    }

    public class getUsers {
        public String id;
        /**
         * faned is a long rather than an int like the counters.
         */
        public long faned;
        public String gender;
        public String title;
        public getCount count;
        public String company;
        public getAvatar avatar;
        public String name;
        public String role;

        /**
         * This avatar has length and metadata but no url, unlike the avatar in IncomeInfo.
         */
        public class getAvatar {
            public String id;
            public String filename;
            public String mimetype;
            public int length;
            public String metadata;
            public String extension;
        }

        /**
         * Only six counters here, compared with ten in IncomeInfo's getCount, so the two types
         * cannot be swapped.
         */
        public class getCount {
            public int rewards;
            public int rewarders;
            public int topics;
            public int follows;
            public int fans;
            public int comments;
        }
    }
}
