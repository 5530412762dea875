/*
 * Shows the coins introduction as a dialog-styled activity. Its button opens CoinsActivity and
 * closes this dialog.
 */
package app.coins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

import unnamed.BaseDialogActivity;

public class IntroductionCoinsDialog extends BaseDialogActivity {

    @Override
    public Object getLayoutId() {
        return R.layout.dialog_introduction_coins;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView btnGetIt = findViewById(R.id.btn_get_it);
        btnGetIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing after the start removes the dialog from the back stack, so back from
                // the coins screen does not return here.
                startActivity(new Intent(IntroductionCoinsDialog.this , CoinsActivity.class));
                finish();
            }
        });
    }
}
