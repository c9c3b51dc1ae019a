/*
 * A page of news with page numbers p and max_p; each item's id fetches its full text.
 */
package com.tellerel.sdk2.beans;

import java.util.List;

public class NewsListItem {
    public int p;
    public int max_p;
    public List<News> list;

    public static class News {
        public String id;
        public String title;
        public String content;
    }
}
