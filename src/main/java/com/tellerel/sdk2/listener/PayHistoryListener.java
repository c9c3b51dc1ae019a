/*
 * Receives the paid-order count, the total money, the page numbers and that page's orders.
 */
package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.PayHistory;

import java.util.List;

public interface PayHistoryListener {
    void payHistory(int num, String money, int p, int maxP, List<PayHistory.Order> list);
}
