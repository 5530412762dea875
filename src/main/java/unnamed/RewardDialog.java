/*
 * Supplies BaseDialog with a message view showing the text_reward_coins string, formatted with the
 * coin count given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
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
    return messageView(getDialogContext().getString(R.string.text_reward_coins, coins), 0, null, 0, null);
  }

}
