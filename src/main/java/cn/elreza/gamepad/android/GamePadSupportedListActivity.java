/*
 * Screen that asks the network layer for the supported-gamepad list as soon as it is created, and
 * builds one focusable row per entry when the answer arrives. The activity is both the response
 * callback and the focus listener of every row. onSuccess adds the rows to itemsLayout, and each
 * focus change toggles that row's selected state. A failed request leaves the status text visible
 * with a failure message.
 */
package cn.elreza.gamepad.android;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elreza.gamepad.bean.SupportedGamePadEntry;
import cn.elreza.gamepad.net.NetApiRequseter;
import cn.elreza.gamepad.net.NetResponseCallBack;

import java.util.List;

/**
 * The gamepads that the service supports, fetched from the server, one GamePadItemView each.
 */
public class GamePadSupportedListActivity extends BaseActivity implements NetResponseCallBack, OnFocusChangeListener {

    private TextView statusText;

    private LinearLayout itemsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamepad_supported_list);
        statusText = findViewById(R.id.supported_list_status);
        itemsLayout = findViewById(R.id.supported_list_items);
        // The views must be looked up before this request, because both callbacks write to
        // statusText or itemsLayout.
        NetApiRequseter.getSupportGamePads(this);
    }

    @Override
    public void onSuccess(List<SupportedGamePadEntry> list) {
        // The status text is hidden even when the list is empty.
        statusText.setVisibility(View.GONE);
        for (SupportedGamePadEntry entry : list) {
            GamePadItemView itemView = new GamePadItemView(this);
            itemView.setGamePadEntry(entry);
            itemView.setOnFocusChangeListener(this);
            itemsLayout.addView(itemView);
        }
        // Focus goes to the first row so a gamepad can move through the list at once; an empty
        // list leaves nothing focused.
        if (itemsLayout.getChildCount() > 0) {
            itemsLayout.getChildAt(0).requestFocus();
        }
    }

    @Override
    public void onFail(String error) {
        Logger.log("GamePadSupportedListActivity", "onFail " + error);
        statusText.setText(R.string.supported_list_failed);
    }

    /**
     * The focused entry slides its tips in.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Selection follows focus, so only the focused row is drawn selected.
        v.setSelected(hasFocus);
    }
}
