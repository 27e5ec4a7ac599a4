/*
 * Holds one page of comments with paging counters, where each comment may carry a parent comment.
 * Author data appears in two shapes: getComments.getUser has a String id, while getParent.getUser
 * has an int id plus a title, and their avatar classes differ too.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class CommentList implements Serializable{
    public List<getComments>comments;
    public getPaged paged;

    public class getComments {
        public String id;
        /**
         * getParent is a sibling of getComments rather than nested in it, so a parent is a
         * separate type from a comment.
         */
        public getParent parent;
        public long created;
        public boolean anonymous;
        public getUser user;
        public String content;

        public class getUser {
            public String name;
            public String id;
            public String company;
            public getAvatar avatar;
            public String role;
            public String gender;

            public class getAvatar {
                public String id;
                public String filename;
                public String mimetype;
                public String extension;
            }
        }
    }

    public class getPaged {
        public int count;
        public int limit;
        public int offset;
    }

    public class getParent {
        public int id;
        public String content;
        public long created;
        public getUser user;
        public boolean anonymous;

        /**
         * Not interchangeable with getComments.getUser, because id here is an int and title is
         * added.
         */
        public class getUser {
            public String role;
            public getAvatar avatar;
            public int id;
            public String name;
            public String company;
            public String gender;
            public String title;

            public class getAvatar {
                public String extension;
                public String filename;
                public String metadata;
                public String id;
                public String mimetype;
                public String url;
            }
        }
    }
}
