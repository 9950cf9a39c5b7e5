/*
 * Holds one calendar cell: its date, which month it belongs to, whether it is today (highlighted)
 * and whether markDates flagged it (marked).
 */
package com.dj.stickycalendar.model;

import java.util.Date;

public class DayItem {
    /**
     * -1,上月 0,当月 1,下月
     */
    private int type=0;
    private boolean highlighted;
    private Date date;
    private boolean marked;
    public Date getDate(){
        return date;
    }

    /**
     * The parameter named month carries the type value -1, 0 or 1.
     */
    public void setType(int month) {
        this.type = month;
    }
    public void setDate(Date date) {
        this.date = date;
    }
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getType(){
        return type;
    }

    public boolean isMarked() {
        return marked;
    }

}
