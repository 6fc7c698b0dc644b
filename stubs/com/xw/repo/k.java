/* Stand-in for the BubbleSeekBar library's progress listener. */
package com.xw.repo;

public interface k {
    void a(int progress);
}
