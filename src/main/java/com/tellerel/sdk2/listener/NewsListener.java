/*
 * Receives one page of news along with its page numbers.
 */
package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.NewsListItem;

import java.util.List;

public interface NewsListener {
    void news(int p, int maxP, List<NewsListItem.News> list);
}
