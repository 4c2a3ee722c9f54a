/*
 * Shows each WeekDay as a tile in a RecyclerView, with "Day n" and "Week n" labels. A check mark
 * appears on the tile whose session id matches the selected day. A tap on a tile is passed to
 * ProfileController.changeUIByWeekDay. The view holder is an inner class, so it reads the
 * adapter's current selectedDay and controller each time it binds.
 */
package app.solnefen.android.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.solnefen.android.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Objects;

public class WeekDayItemsAdapter extends RecyclerView.Adapter<WeekDayItemsAdapter.WeekDayViewHolder> {
  private List<WeekDay> weekDays;
  private ProfileController controller;
  private WeekDay selectedDay;

  /**
   * selectedDay may be null (no day of the list is the current one); then no tile is marked.
   */
  WeekDayItemsAdapter(List<WeekDay> weekDays, ProfileController controller, WeekDay selectedDay) {
    this.weekDays = weekDays;
    this.controller = controller;
    this.selectedDay = selectedDay;
  }

  @NonNull
  @Override
  public WeekDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    FrameLayout layout = (FrameLayout)
        LayoutInflater.from(parent.getContext()).inflate(R.layout.week_day_item, parent, false);
    return new WeekDayViewHolder(layout);
  }

  @Override
  public void onBindViewHolder(@NonNull WeekDayViewHolder holder, int position) {
    holder.setData(weekDays.get(position));
  }

  @Override
  public int getItemCount() {
    return weekDays.size();
  }

  /**
   * Only stores the new value; tiles that are already bound keep their old mark until they are
   * bound again.
   */
  public void setSelectedDay(WeekDay weekDay) {
    selectedDay = weekDay;
  }

  public class WeekDayViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_day_tv)
    public AppCompatTextView dayTV;
    @BindView(R.id.item_week_tv)
    public AppCompatTextView weekTV;
    @BindView(R.id.item_day_selected)
    public AppCompatImageView selectedDayIV;
    private WeekDay weekDay;

    WeekDayViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void setData(WeekDay data) {
      weekDay = data;
      // Hidden first because holders are recycled. Without this, a reused tile could keep the mark
      // from a previously selected day.
      selectedDayIV.setVisibility(View.GONE);
      // Days are matched by session id through Objects.equals. Two null ids count as equal, so a
      // day with no session id is marked when the selected day also has none.
      if (selectedDay != null && Objects.equals(data.getSessionId(), selectedDay.getSessionId())) {
        selectedDayIV.setVisibility(View.VISIBLE);
      }

      // A null day prints as "Day null", because %s formats null as that text.
      dayTV.setText(String.format("Day %s", data.getDay()));
      weekTV.setText(String.format("Week %s", data.getWeek()));
      // The listener reads the weekDay field, which is reset on every bind, so a tap on a recycled
      // tile reports the day currently shown.
      itemView.setOnClickListener(v -> controller.changeUIByWeekDay(weekDay));
    }
  }
}
