/*
 * onCreate reads the stored array from MessageCenter and inflates one row per message into a
 * LinearLayout. It then asks the optional ad loader to fill its container, marks everything read
 * and logs the opened event.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.sharkvpn.unlimitedvpn.ipchanger.R;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The message inbox: every kept message, newest first, with its image and the inbox's ad slot;
 * opening it marks them read.
 */
public class MessageCenterActivity extends AppCompatActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message_center);
    MessageCenter center = MessageCenter.get(this);
    LinearLayout list = findViewById(R.id.msc_messages);
    JSONArray messages = center.messages();
    findViewById(R.id.msc_empty).setVisibility(messages.length() == 0 ? View.VISIBLE : View.GONE);
    // Walks the array from its end, because add() appends, so the newest message comes first.
    for (int i = messages.length() - 1; i >= 0; i--) {
      JSONObject message = messages.optJSONObject(i);
      View row = View.inflate(this, R.layout.item_message, null);
      ((TextView) row.findViewById(R.id.msc_title)).setText(message.optString("title"));
      ((TextView) row.findViewById(R.id.msc_body)).setText(message.optString("body"));
      ImageView image = row.findViewById(R.id.msc_image);
      // The image view is hidden when there is no loader or the message has no image URL. A
      // message stored with a null image lacks the key and counts as having none.
      if (center.imageLoader != null && !message.optString("image").isEmpty()) {
        center.imageLoader.loadImage(image, message.optString("image"));
      } else {
        image.setVisibility(View.GONE);
      }
      list.addView(row);
    }
    if (center.adLoader != null) {
      center.adLoader.loadAd((ViewGroup) findViewById(R.id.msc_ad_container));
    }
    // Marking read after the rows are built leaves this display unchanged, while the unread count
    // drops to zero.
    center.markAllRead();
    center.log(MessageCenter.EVENT_OPENED);
  }
}
