package app.activity;

import android.os.Bundle;

import unnamed.AdFallback;
import unnamed.BaseAdActivity;

/**
 * Always goes straight to AdFallback.show; any exception is printed and ignored.
 */
public class A2Activity extends BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AdFallback.show(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
