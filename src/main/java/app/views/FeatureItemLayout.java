/*
 * A LinearLayout card that inflates its item layout into itself and exposes setters for the header
 * image, title, description and button; every constructor ends in the three-argument one, so the
 * fields are bound before any setter runs.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sharkvpn.unlimitedvpn.ipchanger.R;

public class FeatureItemLayout extends LinearLayout {
    @BindView(R.id.iv_feature_header)
    ImageView ivFeatureHeader;
    @BindView(R.id.tv_title_feature_layout)
    TextView tvTitleFeatureLayout;
    @BindView(R.id.tv_desc_feature_layout)
    TextView tvDescFeatureLayout;
    @BindView(R.id.tv_button_feature_layout)
    TextView tvButtonFeatureLayout;
    @BindView(R.id.all_view_feature_item)
    LinearLayout allViewFeatureItem;

    public FeatureItemLayout(Context context) {
        this(context, null);
    }

    public FeatureItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot true adds the inflated children to this view, and the returned root is
        // where the fields are looked up.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_feature_item, this, true));
    }

    public void setImageRes(int res) {
        ivFeatureHeader.setImageResource(res);
    }

    public void setTitle(String title) {
        tvTitleFeatureLayout.setText(title);
    }

    public void setDescription(String description) {
        tvDescFeatureLayout.setText(description);
    }
    public void setButton(String btnTxt, View.OnClickListener clickListener) {
        tvButtonFeatureLayout.setText(btnTxt);
        // The listener is set on allViewFeatureItem rather than on the button's TextView, so taps
        // are handled wherever that container receives them.
        allViewFeatureItem.setOnClickListener(clickListener);
    }
}
