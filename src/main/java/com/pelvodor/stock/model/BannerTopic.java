/*
 * Holds a list of banner entries with the same nested layout as BannerImage, a DataUrl link target
 * and an ImageItem image description, but as separate types.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class BannerTopic implements Serializable{
    public List<getImage>banners;

    /**
     * Being non-static, each instance is tied to an enclosing BannerTopic, so its types cannot be
     * used in place of BannerImage's.
     */
    public class getImage {
        public int id;
        public DataUrl data;
        public String summary;
        public String created;
        public ImageItem image;
        public String action;
        public String title;

        public class DataUrl {
            public String topic;
            public String url;
        }

        public class ImageItem {
            public String id;
            public String extension;
            public String metadata;
            public String mimetype;
            public String url;
            public String filename;
        }
    }
}
