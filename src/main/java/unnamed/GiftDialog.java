package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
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
    View view = View.inflate(context, R.layout.dialog_message, null);
    ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.text_gift_message);
    TextView open = view.findViewById(R.id.btn_dialog_ok);
    open.setText(R.string.text_gift_open);
    open.setOnClickListener(v -> {
      dismissDialog();
      AppPreference.get(context).setShowAdsHomeGift(true);
      context.startActivity(new Intent(context, A1Activity.class)
          .putExtra("ad_unit_id", RemoteConfig.getInstance().getString("it_home_gift", "")));
    });
    TextView video = view.findViewById(R.id.btn_dialog_action);
    video.setText(R.string.text_gift_video);
    video.setOnClickListener(v -> {
      dismissDialog();
      WatchVideoDialog.watch(context, () -> AppPreference.get(context).setRewardedHomeGift(true));
    });
    return view;
  }
}
