/*
 * Shows a seven-day check-in panel and credits coins at most once per claim day, keeping all
 * streak state in AppPreference so it outlives the dialog. createView inflates the layout and
 * decides from the stored day of the last claim whether today was already claimed. It resets the
 * streak after a missed day or a finished week, then draws the row through refreshDayViews and the
 * coin labels through bindCoinLabels. A claim click credits that day's configured amount, advances
 * the count, redraws, records today and reports the amount to CoinsCallback before closing. The
 * close button only dismisses.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.utils.AppPreference;
import app.utils.TimeUtils;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import java.util.Calendar;

public class DailyCheckinDialog extends BaseDialog {

    private final String logTag = "DailyCheckinDialog";
    private TextView checkedTodayText, consecutiveDayText;
    private Button getCoinsButton;
    /**
     * The seven day, coin and check views are addressed by streak position, and refreshDayViews
     * writes to them by count, so all must be bound in createView before it first runs.
     */
    private TextView day1Text, day2Text, day3Text, day4Text, day5Text, day6Text, day7Text;
    private TextView coinsDay1Text, coinsDay2Text, coinsDay3Text, coinsDay4Text, coinsDay5Text, coinsDay6Text, coinsDay7Text;
    private ImageView checkDay1Image, checkDay2Image, checkDay3Image, checkDay4Image, checkDay5Image, checkDay6Image, checkDay7Image;
    /**
     * May be null; the claim handler checks it before reporting coins, and crediting happens
     * either way.
     */
    private CoinsCallback coinsListener;
    private AppCompatImageView closeButton;

    /**
     * Stores the callback only; no view exists until createView runs, so nothing here may touch
     * the view fields.
     */
    public DailyCheckinDialog(Context context, CoinsCallback cb) {
        super(context);
        this.coinsListener = cb;
    }

    /**
     * Builds and returns the whole dialog view; every view field is assigned first, because the
     * preference checks and refreshDayViews below write to those views at once.
     */
    @Override
    protected View createView() {
        View v = View.inflate(getDialogContext(), R.layout.activity_daily_checkin, null);

        day1Text = v.findViewById(R.id.tv_day1);
        day2Text = v.findViewById(R.id.tv_day2);
        day3Text = v.findViewById(R.id.tv_day3);
        day4Text = v.findViewById(R.id.tv_day4);
        day5Text = v.findViewById(R.id.tv_day5);
        day6Text = v.findViewById(R.id.tv_day6);
        day7Text = v.findViewById(R.id.tv_day7);

        coinsDay1Text = v.findViewById(R.id.tv_coins_day1);
        coinsDay2Text = v.findViewById(R.id.tv_coins_day2);
        coinsDay3Text = v.findViewById(R.id.tv_coins_day3);
        coinsDay4Text = v.findViewById(R.id.tv_coins_day4);
        coinsDay5Text = v.findViewById(R.id.tv_coins_day5);
        coinsDay6Text = v.findViewById(R.id.tv_coins_day6);
        coinsDay7Text = v.findViewById(R.id.tv_coins_day7);

        checkDay1Image = v.findViewById(R.id.iv_check_day1);
        checkDay2Image = v.findViewById(R.id.iv_check_day2);
        checkDay3Image = v.findViewById(R.id.iv_check_day3);
        checkDay4Image = v.findViewById(R.id.iv_check_day4);
        checkDay5Image = v.findViewById(R.id.iv_check_day5);
        checkDay6Image = v.findViewById(R.id.iv_check_day6);
        checkDay7Image = v.findViewById(R.id.iv_check_day7);

        consecutiveDayText = v.findViewById(R.id.tv_consecutive_day);
        getCoinsButton = v.findViewById(R.id.btn_get_coins);
        checkedTodayText = v.findViewById(R.id.tv_checked_today);
        closeButton = v.findViewById(R.id.iv_close);

        // Only the day of the month is compared: a match with the stored claim day means today is
        // already claimed, so the claim button hides and the checked-today text shows; otherwise
        // the reverse.
        int day = TimeUtils.getDayOfMonth();
        int dayCheckinBefore = AppPreference.get(getDialogContext()).getDayCheckinBefore();
        if (day != dayCheckinBefore) {
            checkedTodayText.setVisibility(View.GONE);
            getCoinsButton.setVisibility(View.VISIBLE);
        } else {
            checkedTodayText.setVisibility(View.VISIBLE);
            getCoinsButton.setVisibility(View.GONE);
        }

        // Reset the streak after a skipped day or once a full week is done
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across month ends, so on the 1st this yields the previous month's
        // last day, such as 31, for the comparison below.
        yesterday.add(Calendar.DATE, -1);
        if (day != dayCheckinBefore && dayCheckinBefore != yesterday.get(Calendar.DAY_OF_MONTH)) {
            // Example: last check-in on the 10th and today the 12th, or on the 30th and today the
            // 2nd: the last check-in was neither today nor yesterday, so the count returns to 0.
            AppPreference.get(getDialogContext()).setConsecutiveDay(0);
        }
        // A completed week of 7 starts over at 0 on a later day's opening, before the views are
        // drawn, so day one is highlighted again.
        if (day != dayCheckinBefore && AppPreference.get(getDialogContext()).getConsecutiveDay() == 7) {
            AppPreference.get(getDialogContext()).setConsecutiveDay(0);
        }

        // Drawing comes after both resets so the row shows the count as it stands for today; when
        // that count is 0, case 0 also forces the button visible and the checked text hidden,
        // overriding the choice made above.
        refreshDayViews();
        bindCoinLabels();

        getCoinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counters are read once before crediting; consecutiveDay keeps the pre-click
                // count, so the listener later gets the same day's amount even after the stored
                // count has moved on.
                int rewardPoint = AppPreference.get(getDialogContext()).getRewardPoint();
                int coinsToday = AppPreference.get(getDialogContext()).getCoinsToday();
                int consecutiveDay = AppPreference.get(getDialogContext()).getConsecutiveDay();

                // All seven amounts are fetched as strings but only the one matching the count is
                // parsed; Integer.parseInt throws NumberFormatException on a non-numeric value,
                // which ends the click before any preference is written.
                String coins1 = AppInitializer.getInstance().getCoinsDay1();
                String coins2 = AppInitializer.getInstance().getCoinsDay2();
                String coins3 = AppInitializer.getInstance().getCoinsDay3();
                String coins4 = AppInitializer.getInstance().getCoinsDay4();
                String coins5 = AppInitializer.getInstance().getCoinsDay5();
                String coins6 = AppInitializer.getInstance().getCoinsDay6();
                String coins7 = AppInitializer.getInstance().getCoinsDay7();

                // Count n selects the amount for day n+1. Example: count 2 with coins3 "30",
                // reward 100 and today's total 20 stores 130 and 50.
                if (consecutiveDay == 0) {
                    Log.i(logTag, "onClick: COINS DAY 1 = " + Integer.parseInt(coins1));
                    AppPreference.get(getDialogContext()).setRewardPoint(rewardPoint + Integer.parseInt(coins1));
                    AppPreference.get(getDialogContext()).setCoinsToday(coinsToday + Integer.parseInt(coins1));
                } else if (consecutiveDay == 1) {
                    AppPreference.get(getDialogContext()).setRewardPoint(rewardPoint + Integer.parseInt(coins2));
                    AppPreference.get(getDialogContext()).setCoinsToday(coinsToday + Integer.parseInt(coins2));
                } else if (consecutiveDay == 2) {
                    AppPreference.get(getDialogContext()).setRewardPoint(rewardPoint + Integer.parseInt(coins3));
                    AppPreference.get(getDialogContext()).setCoinsToday(coinsToday + Integer.parseInt(coins3));
                } else if (consecutiveDay == 3) {
                    AppPreference.get(getDialogContext()).setRewardPoint(rewardPoint + Integer.parseInt(coins4));
                    AppPreference.get(getDialogContext()).setCoinsToday(coinsToday + Integer.parseInt(coins4));
                } else if (consecutiveDay == 4) {
                    AppPreference.get(getDialogContext()).setRewardPoint(rewardPoint + Integer.parseInt(coins5));
                    AppPreference.get(getDialogContext()).setCoinsToday(coinsToday + Integer.parseInt(coins5));
                } else if (consecutiveDay == 5) {
                    AppPreference.get(getDialogContext()).setRewardPoint(rewardPoint + Integer.parseInt(coins6));
                    AppPreference.get(getDialogContext()).setCoinsToday(coinsToday + Integer.parseInt(coins6));
                } else if (consecutiveDay == 6) {
                    AppPreference.get(getDialogContext()).setRewardPoint(rewardPoint + Integer.parseInt(coins7));
                    AppPreference.get(getDialogContext()).setCoinsToday(coinsToday + Integer.parseInt(coins7));
                }

                // Advanced before redrawing so refreshDayViews shows the new count: 2 becomes 3,
                // ticking days 1 to 3 and highlighting day 4.
                advanceConsecutiveDay();
                refreshDayViews();

                // Recording today's day of month makes the next opening on the same day show the
                // checked-today state instead of the button; the guard only skips writing an equal
                // value.
                int dayOfMonth = TimeUtils.getDayOfMonth();
                if (dayOfMonth != AppPreference.get(getDialogContext()).getDayCheckinBefore()) {
                    AppPreference.get(getDialogContext()).setDayCheckinBefore(dayOfMonth);
                }

                // Set after refreshDayViews so this final state holds whatever the redraw did to
                // the button and text.
                getCoinsButton.setVisibility(View.GONE);
                checkedTodayText.setVisibility(View.VISIBLE);

                // Reports the amount just credited, chosen from the pre-click count, so count 2
                // reports coins3.
                if (coinsListener != null) {
                    if (consecutiveDay == 0) {
                        coinsListener.getCoins(Integer.parseInt(coins1));
                    } else if (consecutiveDay == 1) {
                        coinsListener.getCoins(Integer.parseInt(coins2));
                    } else if (consecutiveDay == 2) {
                        coinsListener.getCoins(Integer.parseInt(coins3));
                    } else if (consecutiveDay == 3) {
                        coinsListener.getCoins(Integer.parseInt(coins4));
                    } else if (consecutiveDay == 4) {
                        coinsListener.getCoins(Integer.parseInt(coins5));
                    } else if (consecutiveDay == 5) {
                        coinsListener.getCoins(Integer.parseInt(coins6));
                    } else if (consecutiveDay == 6) {
                        coinsListener.getCoins(Integer.parseInt(coins7));
                    }
                }

                // Both preferences receive today's day of month, the same value stored as the
                // claim day; the dialog then closes itself.
                AppPreference.get(getDialogContext()).setShowDailyCheckin(dayOfMonth);
                AppPreference.get(getDialogContext()).setYesterday(dayOfMonth);
                dismissDialog();
            }
        });

        // Closing writes no preferences, so the streak stays as createView left it, including any
        // reset done on opening.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        return v;
    }

    /**
     * Shows the raw configured strings, the same ones the claim handler parses, so shown and
     * credited amounts come from one source.
     */
    private void bindCoinLabels() {
        coinsDay1Text.setText(AppInitializer.getInstance().getCoinsDay1());
        coinsDay2Text.setText(AppInitializer.getInstance().getCoinsDay2());
        coinsDay3Text.setText(AppInitializer.getInstance().getCoinsDay3());
        coinsDay4Text.setText(AppInitializer.getInstance().getCoinsDay4());
        coinsDay5Text.setText(AppInitializer.getInstance().getCoinsDay5());
        coinsDay6Text.setText(AppInitializer.getInstance().getCoinsDay6());
        coinsDay7Text.setText(AppInitializer.getInstance().getCoinsDay7());
    }

    /**
     * Draws the week from the stored count: count n clears the text and shows the check image for
     * days 1 to n and gives day n+1 the today background. Cases only add marks and never undo ones
     * set earlier, so results depend on the freshly inflated layout. Case 0 also restores the
     * plain background on days 2 to 7 and shows the claim button. A count above 7 matches no case
     * and changes nothing.
     */
    private void refreshDayViews() {
        switch (AppPreference.get(getDialogContext()).getConsecutiveDay()) {
            case 0:
                day1Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin_today);
                day2Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin);
                day3Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin);
                day4Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin);
                day5Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin);
                day6Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin);
                day7Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin);
                consecutiveDayText.setText("0 Day");
                getCoinsButton.setVisibility(View.VISIBLE);
                checkedTodayText.setVisibility(View.GONE);
                break;
            case 1:
                day1Text.setText("");
                checkDay1Image.setVisibility(View.VISIBLE);
                day2Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin_today);
                consecutiveDayText.setText("1 Day");
                break;
            case 2:
                day1Text.setText("");
                day2Text.setText("");
                checkDay1Image.setVisibility(View.VISIBLE);
                checkDay2Image.setVisibility(View.VISIBLE);
                day3Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin_today);
                consecutiveDayText.setText("2 Days");
                break;
            case 3:
                day1Text.setText("");
                day2Text.setText("");
                day3Text.setText("");
                checkDay1Image.setVisibility(View.VISIBLE);
                checkDay2Image.setVisibility(View.VISIBLE);
                checkDay3Image.setVisibility(View.VISIBLE);
                day4Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin_today);
                consecutiveDayText.setText("3 Days");
                break;
            case 4:
                day1Text.setText("");
                day2Text.setText("");
                day3Text.setText("");
                day4Text.setText("");
                checkDay1Image.setVisibility(View.VISIBLE);
                checkDay2Image.setVisibility(View.VISIBLE);
                checkDay3Image.setVisibility(View.VISIBLE);
                checkDay4Image.setVisibility(View.VISIBLE);
                day5Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin_today);
                consecutiveDayText.setText("4 Days");
                break;
            case 5:
                day1Text.setText("");
                day2Text.setText("");
                day3Text.setText("");
                day4Text.setText("");
                day5Text.setText("");
                checkDay1Image.setVisibility(View.VISIBLE);
                checkDay2Image.setVisibility(View.VISIBLE);
                checkDay3Image.setVisibility(View.VISIBLE);
                checkDay4Image.setVisibility(View.VISIBLE);
                checkDay5Image.setVisibility(View.VISIBLE);
                day6Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin_today);
                consecutiveDayText.setText("5 Days");
                break;
            case 6:
                day1Text.setText("");
                day2Text.setText("");
                day3Text.setText("");
                day4Text.setText("");
                day5Text.setText("");
                day6Text.setText("");
                checkDay1Image.setVisibility(View.VISIBLE);
                checkDay2Image.setVisibility(View.VISIBLE);
                checkDay3Image.setVisibility(View.VISIBLE);
                checkDay4Image.setVisibility(View.VISIBLE);
                checkDay5Image.setVisibility(View.VISIBLE);
                checkDay6Image.setVisibility(View.VISIBLE);
                day7Text.setBackgroundResource(R.drawable.bg_shape_daily_checkin_today);
                consecutiveDayText.setText("6 Days");
                break;
            // Case 7 is reached after day 7 is claimed, and on opening again that day. On a later
            // day's opening, a stored 7 is reset to 0 before this runs.
            case 7:
                day1Text.setText("");
                day2Text.setText("");
                day3Text.setText("");
                day4Text.setText("");
                day5Text.setText("");
                day6Text.setText("");
                day7Text.setText("");
                checkDay1Image.setVisibility(View.VISIBLE);
                checkDay2Image.setVisibility(View.VISIBLE);
                checkDay3Image.setVisibility(View.VISIBLE);
                checkDay4Image.setVisibility(View.VISIBLE);
                checkDay5Image.setVisibility(View.VISIBLE);
                checkDay6Image.setVisibility(View.VISIBLE);
                checkDay7Image.setVisibility(View.VISIBLE);
                consecutiveDayText.setText("7 Days");
                break;
        }
    }

    /**
     * Stores the count plus one for any stored value from 0 to 7, so 6 becomes 7 after the seventh
     * claim; any other value is left unchanged.
     */
    private void advanceConsecutiveDay() {
        switch (AppPreference.get(getDialogContext()).getConsecutiveDay()) {
            case 0:
                AppPreference.get(getDialogContext()).setConsecutiveDay(1);
                break;
            case 1:
                AppPreference.get(getDialogContext()).setConsecutiveDay(2);
                break;
            case 2:
                AppPreference.get(getDialogContext()).setConsecutiveDay(3);
                break;
            case 3:
                AppPreference.get(getDialogContext()).setConsecutiveDay(4);
                break;
            case 4:
                AppPreference.get(getDialogContext()).setConsecutiveDay(5);
                break;
            case 5:
                AppPreference.get(getDialogContext()).setConsecutiveDay(6);
                break;
            case 6:
                AppPreference.get(getDialogContext()).setConsecutiveDay(7);
                break;
            case 7:
                AppPreference.get(getDialogContext()).setConsecutiveDay(8);
                break;
        }
    }

    /**
     * Nothing runs on display; all state is set while the view is built.
     */
    @Override
    public void onShown() {
    }

    /**
     * Receives the amount credited by one claim, after the preferences are written and before the
     * dialog dismisses itself.
     */
    public interface CoinsCallback {
        void getCoins(int coins);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }
}
