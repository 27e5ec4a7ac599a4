/*
 * Holds a list of banner entries, each nesting a link target in DataUrl and an image description
 * in ImageItem, with only public fields and no logic.
 */
package com.pelvodor.stock.model;

import java.io.Serializable;
import java.util.List;

public class BannerImage implements Serializable{
    public List<getImage>banners;

    /**
     * As a non-static inner class, each instance needs an enclosing BannerImage, so code outside
     * the class creates one with outer.new getImage().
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
