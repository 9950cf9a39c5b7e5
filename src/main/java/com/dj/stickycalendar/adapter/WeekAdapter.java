/*
 * Supplies a single row of seven cells to a list view, built by DayGenerator.buildWeekDays around
 * a date moved by a number of weeks. getView draws each cell's day number, mark dot and
 * background. Unlike the month grid, the cell type is ignored here, so any cell can show a mark
 * and become the default selection. markDates and setSelectedIndex change state and redraw through
 * notifyDataSetChanged.
 */
package com.dj.stickycalendar.adapter;

import com.dj.R;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dj.prefs.AppSettings;
import com.dj.stickycalendar.model.DateFormatUtils;
import com.dj.stickycalendar.model.DayGenerator;
import com.dj.stickycalendar.model.DayItem;

import java.util.Calendar;
import java.util.List;

public class WeekAdapter extends BaseAdapter {
    private DayItem[] days = new DayItem[7];
    private DayGenerator dayLayout= new DayGenerator();
    private Context context;
    private Resources resources = null;
    private DayItem selectedDay;
    private int selectedPosition;
    private int selectedIndex = -1;
    public DayItem getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
        
    }
    /**
     * Makes getView's replacement of a zero selectedIndex happen only once per adapter.
     */
    boolean todayAssigned=false;
    /**
     * Flags each cell whose date, formatted as yyyy-MM-dd, is in the list, then redraws. A null or
     * empty list returns with no redraw.
     */
    public void markDates(List<String> datetimes){
        if(datetimes==null||datetimes.size()<=0) return;
        for(DayItem item: days){
            String datetime = DateFormatUtils.formatDate(item.getDate(), "yyyy-MM-dd");
            if(datetimes.contains(datetime)) item.setMarked(true);
        }
        this.notifyDataSetChanged();
    }
    public int getSelectedPosition(){
        return selectedPosition;
    }
    public int getSelectedIndex(){
        return selectedIndex;
    }
    
    
    public WeekAdapter(Context context, int shiftWeek,int shiftYear,
                       int defSelectMonth,int defSelectDay) {
        this.context = context;
        resources = context.getResources();
        // shiftYear and defSelectMonth give the base year and the 0-based month, defSelectDay
        // gives the day, and shiftWeek gives how many weeks to move from that date.
        days = dayLayout.buildWeekDays(shiftYear,
                defSelectMonth, shiftWeek,defSelectDay);
        // This is the grid index of the selected date when it is the anchor date of this week, and
        // 0 otherwise.
        selectedIndex = dayLayout.selectedPosition;
    }

    @Override
    public int getCount() {
        return days.length;
    }

    @Override
    public Object getItem(int position) {
        return days[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // day cell layout
            convertView = inflater.inflate(R.layout.item_calendar_day, null);
            holder = new WeekViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (WeekViewHolder) convertView.getTag();
        }
        DayItem item = days[position];
        Calendar current = Calendar.getInstance();
        current.setTime(item.getDate());
        holder.dayText.setText(String.valueOf(current.get(Calendar.DAY_OF_MONTH)));
        
        int year = current.get(Calendar.YEAR);
        int month = current.get(Calendar.MONTH) + 1;
        int day = current.get(Calendar.DAY_OF_MONTH);
        String day_str;
        // Builds a zero-padded yyyy-MM-dd key, with the 0-based Calendar.MONTH raised by one; for
        // example, 6 January 2024 gives "2024-01-06". The dot is shown or hidden on every pass
        // because cell views are reused.
        if (month < 10) {
            day_str = year + "-0" + month;
        } else {
            day_str = year + "-" + month;
        }
        if (day < 10) {
            day_str += "-0" + day;
        } else {
            day_str += "-" + day;
        }
        if (AppSettings.getDate().contains(day_str)) {
            holder.markView.setVisibility(View.VISIBLE);
        } else {
            holder.markView.setVisibility(View.INVISIBLE);
        }

        // The first cell drawn becomes selectedDay and selectedPosition.
        if(selectedDay==null){
            selectedDay = item;
            selectedPosition = position;
        }
        // A zero index from the generator is replaced by the position of the first cell drawn.
        if(selectedIndex==0&&!todayAssigned){
            selectedIndex = position;
            todayAssigned = true;
        }
        // default text color
        holder.dayText.setTextColor(resources.getColor(R.color.colorTextDarkGrey));
        // The selected style wins over the today style.
        if(selectedDay==null||selectedIndex!=position){
            if(item.isHighlighted()) holder.dayText.setBackgroundResource(R.drawable.calendar_day_today);
            else holder.dayText.setBackgroundColor(resources.getColor(android.R.color.transparent));
        }else{
            // selected day background and text color
            holder.dayText.setBackgroundResource(R.drawable.calendar_day_selected);
            holder.dayText.setTextColor(resources.getColor(R.color.colorWhite));
        }

        if(item.isMarked()){
        }
        return convertView;
    }
}
