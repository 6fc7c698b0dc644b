/* Stand-in for the colour picker library's wheel type enum. */
package com.a.a;

public enum e {
    a
}
