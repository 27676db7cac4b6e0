/*
 * Pairs a description with a time; the constructor widens its int time argument to the long field.
 */
package com.welritro.soundtools.domain;

public class TimingBean {

    public String desc;

    public long time;

    public TimingBean(String str, int time) {
        this.desc = str;
        this.time = time;
    }
    public TimingBean(){

    }
}
