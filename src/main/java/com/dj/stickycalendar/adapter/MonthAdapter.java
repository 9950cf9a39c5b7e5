/*
 * Supplies a six-week month grid to a list view. The constructor asks DayGenerator for 42 DayItem
 * cells and for the grid index of the selected date. getView then draws each cell's day number,
 * mark dot, text color and background. selectedIndex picks the cell drawn in the selected style,
 * while selectedDay and selectedPosition record the first current-month cell that getView draws.
 * markDates and setSelectedIndex change this state and then redraw through notifyDataSetChanged.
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

public class MonthAdapter extends BaseAdapter {
    private DayItem[] days = new DayItem[42];
    private DayGenerator calculator = new DayGenerator();
    private Context context;
    private Resources resources = null;
    private DayItem selectedDay;
    private int selectedPosition;
    /**
     * The constructor replaces this with the generator's selectedPosition, which is 0 when the
     * selected date is not among this month's cells.
     */
    private int selectedIndex = -1;
    public DayItem getSelectedDay() {
        return selectedDay;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    /**
     * Flags each cell whose date, formatted as yyyy-MM-dd, is in the list, then redraws. A null or
     * empty list returns at once with no redraw. This method only sets flags; it never clears
     * them.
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
    /**
     * Makes getView replace a zero selectedIndex only once per adapter, so a later
     * setSelectedIndex(0) is kept as given.
     */
    boolean todayAssigned=false;

    public MonthAdapter(Context context, int shiftMonth,int shiftYear,
                        int defSelectMonth,int defSelectDay) {
        this.context = context;
        resources = context.getResources();
        // shiftYear and defSelectMonth give the base year and the 0-based month, and shiftMonth
        // gives how many months to move from them.
        days = calculator.buildMonthDays(shiftYear, defSelectMonth, shiftMonth,defSelectDay);
        selectedIndex = calculator.selectedPosition;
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
        MonthViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // day cell layout
            convertView = inflater.inflate(R.layout.item_calendar_day, null);
            holder = new MonthViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (MonthViewHolder) convertView.getTag();
        }
        DayItem item = days[position];
        Calendar current = Calendar.getInstance();
        current.setTime(item.getDate());
        holder.dayText.setText(String.valueOf(current.get(Calendar.DAY_OF_MONTH)));
        holder.markView.setVisibility(View.INVISIBLE);
        // Type 0 is a day of the displayed month. Only these cells set the default selection and
        // can show the mark dot.
        if (item.getType() == 0) {
            // 选中日期
            if(selectedDay==null){
                selectedDay = item;
                selectedPosition = position;
            }
            // A zero index from the generator is treated as no selection, so the first
            // current-month cell drawn becomes the selected one.
            if(selectedIndex==0&&!todayAssigned){
                selectedIndex = position;
                todayAssigned = true;
            }
            // default text color
            holder.dayText.setTextColor(resources.getColor(R.color.colorTextDarkGrey));

            int year = current.get(Calendar.YEAR);
            int month = current.get(Calendar.MONTH) + 1;
            int day = current.get(Calendar.DAY_OF_MONTH);
            String day_str;
            // Builds a zero-padded yyyy-MM-dd key to look up among the stored dates.
            // Calendar.MONTH is 0-based, hence the +1 above; for example, 5 March 2024 gives
            // "2024-03-05".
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
            }
        } else {
            // light text color for days outside this month
            holder.dayText.setTextColor(resources
                    .getColor(R.color.colorTaskDetailList));
        }
        // The selected style wins over the today style. An unselected cell gets the today drawable
        // if it is highlighted, and a transparent background otherwise.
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
