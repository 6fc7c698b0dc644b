/* Stand-in for the colour picker library's positive-button listener. */
package com.a.a.a;

public interface a {
    void a(int colour);
}
