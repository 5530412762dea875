/*
 * createView() builds BaseDialog's message view with two buttons, each running one of the two gift
 * paths.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.activity.A1Activity;
import app.utils.AppPreference;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * The home screen's gift: open it after an ad for 100 coins, or watch a video for 150. Each sets
 * the flag that the home screen turns into its coins and reward dialog when it shows again (the
 * video's 150 coins are added on the reward).
 */
public class GiftDialog extends BaseDialog {
  public GiftDialog(Context context) {
    super(context);
  }

  @Override
  protected View createView() {
    Context context = getDialogContext();
    return messageView(context.getText(R.string.text_gift_message), R.string.text_gift_video,
        () -> WatchVideoDialog.watch(context, () -> AppPreference.get(context).setRewardedHomeGift(true)),
        R.string.text_gift_open, () -> {
          // The flag is set before A1Activity starts, with the ad unit id read from the
          // it_home_gift remote setting.
          AppPreference.get(context).setShowAdsHomeGift(true);
          context.startActivity(new Intent(context, A1Activity.class)
              .putExtra("ad_unit_id", RemoteConfig.getInstance().getString("it_home_gift", "")));
        });
  }

}
