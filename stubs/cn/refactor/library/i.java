/* Stand-in for the SmoothCheckBox library's check-change listener. */
package cn.refactor.library;

public interface i {
    void a(boolean checked);
}
