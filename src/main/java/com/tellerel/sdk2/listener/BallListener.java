/*
 * Ball callbacks; the two-argument form also says whether the ball should be shown.
 */
package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.BallInfo;

public interface BallListener {
    void ball(BallInfo ballInfo);
    void ball(BallInfo ballInfo, boolean show);
}
