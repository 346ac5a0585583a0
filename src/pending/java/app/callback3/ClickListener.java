package app.callback3;

import d.j1_2;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface ClickListener {
    @j1_2
    void onClick();
}
