package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.sharkvpn.unlimitedvpn.ipchanger.R;

/**
 * Tells the user how many coins they just received.
 */
public class RewardDialog extends BaseDialog {
  private final int coins;

  public RewardDialog(Context context, int coins) {
    super(context);
    this.coins = coins;
  }

  @Override
  protected View createView() {
    View view = View.inflate(getDialogContext(), R.layout.dialog_message, null);
    ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(getDialogContext().getString(R.string.text_reward_coins, coins));
    view.findViewById(R.id.btn_dialog_action).setVisibility(View.GONE);
    view.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> dismissDialog());
    return view;
  }
}
