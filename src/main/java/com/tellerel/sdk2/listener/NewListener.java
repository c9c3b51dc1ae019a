/*
 * Receives a single news item, such as a fetched detail.
 */
package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.NewsListItem;

public interface NewListener {
    void getNew(NewsListItem.News news);
}
