/*
 * Wraps one long countdown value, set by the constructor and publicly mutable.
 */
package com.welritro.soundtools.domain;

public class CountdownBean {

    public long countdown;

    public CountdownBean(long countdown) {
        this.countdown = countdown;
    }
}
