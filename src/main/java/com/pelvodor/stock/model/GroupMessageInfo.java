/*
 * Holds one page of group messages, where each message has a sender icon and a body. The single
 * body class groups fields for text content, a titled item with a cover, a map position and an
 * attached file, while type is kept on the message.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class GroupMessageInfo implements Serializable{
    /**
     * Unlike the other paged models, offset, count and limit are Strings here, so any arithmetic
     * on them needs parsing first.
     */
    public getPaged paged;
    public List<getMessages> messages;

    public class getMessages implements Serializable{
        public int id;
        public String user_id;
        public long created;
        public getIcon icon;
        /**
         * member_id is an int while user_id is a String, so the two ids cannot be compared without
         * conversion.
         */
        public int member_id;
        public String type;
        public getBody body;
        public String name;

        public class getBody implements Serializable{
            public String id;
            public getCover cover;
            public String title;
            public String summary;
            public String address;
            /**
             * latitude and longitude are strings; turning them into numbers is left to the code
             * that reads them.
             */
            public String latitude;
            public String longitude;
            public getFile file;
            public String content;

            public class getCover implements Serializable{
                public String id;
                public String extension;
                public String filename;
                public String metadata;
                public String mimetype;
                /**
                 * length is an int, so it tops out at 2,147,483,647.
                 */
                public int length;
            }

            public class getFile implements Serializable{
                public String extension;
                public String filename;
                public String mimetype;
                /**
                 * Same int limit as the cover's length field.
                 */
                public int length;
                public String metadata;
            }
        }

        public class getIcon implements Serializable{
            public String id;
            public String filename;
            public String mimetype;
            public String extension;
        }
    }

    public class getPaged {
        public String offset;
        public String count;
        public String limit;
    }
}
