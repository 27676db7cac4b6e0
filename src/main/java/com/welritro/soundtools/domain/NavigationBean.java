/*
 * Holds one navigation entry: an id, an int icon, a title and whether it is checked, all set by
 * the constructor.
 */
package com.welritro.soundtools.domain;

public class NavigationBean {
    public int id;
    public int icon;
    public String title;
    public boolean isCheck;

    public NavigationBean(int id, int icon, String title, boolean isCheck) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.isCheck = isCheck;
    }
}
