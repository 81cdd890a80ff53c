/*
 * Shows the connected game pads in up to four slots, with a fifth fixed slot that opens the list
 * of supported pads. On each resume it registers player and pad listeners with GamePadManager,
 * rebuilds gamePads from the current player list, and calls refreshGamePads. refreshGamePads fills
 * each slot with a pad, an unavailable placeholder or an add placeholder, then sets the tips, the
 * tip image and the empty view. onPause unregisters the listeners, onStop clears the tip image and
 * onDestroy detaches the views. The listener and handler objects are each built with this
 * activity, and the package-visible fields are open to them.
 */
package cn.elreza.gamepad.android;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.OnGamePadListener;
import cn.elreza.gamepad.OnPlayerListener;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.vo.GamePad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyGamePadActivity extends BaseActivity {

	/**
	 * Tip view ids for slots 0 to 3, matching itemViews by index. The array length of four also
	 * caps how many pads are drawn.
	 */
	static final int[] MY_GAMEPAD_ITEM_IDS = { R.id.my_game_pad_item_0_hint, R.id.my_game_pad_item_1_hint,
			R.id.my_game_pad_item_2_hint, R.id.my_game_pad_item_3_hint };

	HorizontalScrollView supportedScrollView = null;

	/**
	 * Five slots, found by the resource names my_game_pad_item_idx0 to my_game_pad_item_idx4 in
	 * initViews. Index 4 is the support-list entry, not a pad.
	 */
	private View[] itemViews = new View[5];

	/**
	 * Parallel to itemViews; updateItemVisibility only changes indices 0 to 3.
	 */
	private LinearLayout[] itemContainers = new LinearLayout[5];

	/**
	 * Parallel to itemViews, with ids ending in _up_tips_tv_hint; only their text size is changed
	 * here.
	 */
	private TextView[] itemTipTextViews = new TextView[5];

	List<GamePad> gamePads = new ArrayList<GamePad>();

	int pendingConnectButtonId;

	private LinearLayout hintLayout;

	private ImageView tipImageView;

	private View emptyView;

	Animation focusAnimation;

	private Animation slideInAnimation;

	private Animation slideOutAnimation;

	private AnimationListener slideInListener = new ZoomInAnimationListener(this);

	private AnimationListener slideOutListener = new ScrollAnimationListener(this);

	GamePadChangeListener gamePadChangeListener = new GamePadChangeListener(MyGamePadActivity.this);

	private OnPlayerListener playerListener = new PlayerEventListener(this);

	private OnGamePadListener gamePadListener = new GamePadCallbackAdapter(this);

	private OnFocusChangeListener focusListener = new FocusChangeListener(this);

	private OnClickListener clickListener = new ClickListener(this);

	/**
	 * Set false in onCreate. While it is false, refreshGamePads hides pad tips and never makes one
	 * visible.
	 */
	boolean tipsEnabled;

	Handler handler;

	boolean firstLoad = true;

	private boolean resumed = false;

	private boolean paused = false;

	/**
	 * The first refresh focuses slot 0 and resets the tips of slots 1 to 3. Later refreshes only
	 * update the tip of the focused slot.
	 */
	private boolean firstRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.debug("MyGamePadActivity", "onCreate()");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.my_game_pad_page);

		tipsEnabled = false;
		handler = new FocusMessageHandler(this);
		initViews();

	}

	@Override
	protected void onStart() {
		Logger.debug("MyGamePadActivity", "onStart()");
		super.onStart();
	}

	@Override
	protected void onStop() {
		Logger.debug("MyGamePadActivity", "onStop()");
		super.onStop();
		clearImage();

	}

	@Override
	protected void onResume() {
		Logger.debug("MyGamePadActivity", "onResume()");
		super.onResume();
		// Clearing the flag lets openSupportedList start an activity again after coming back from
		// one.
		paused = false;
		Logger.log("registOnPlayerListener GamePad SDK");
		// The listeners are registered here and removed in onPause, so they are held only while
		// the activity is resumed.
		GamePadManager.getInstance(getApplicationContext()).registOnPlayerListener(playerListener);
		GamePadManager.getInstance(getApplicationContext()).registOnGamePadListener(gamePadListener);
		// Loading must come first because refreshGamePads reads the gamePads field, which
		// loadGamePads fills.
		loadGamePads();
		refreshGamePads(gamePads);
	}

	@Override
	protected void onPause() {
		Logger.debug("MyGamePadActivity", "onPause()");
		super.onPause();
		paused = true;
		Logger.log("unregistOnPlayerListene GamePad SDK");
		GamePadManager.getInstance(getApplicationContext()).unregistOnPlayerListener(playerListener);
		GamePadManager.getInstance(getApplicationContext()).unregistOnGamePadListener(gamePadListener);
	}

	@Override
	protected void onDestroy() {
		Logger.debug("MyGamePadActivity", "onDestroy()");
		super.onDestroy();
		releaseViews();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Logger.log("onKeyUp keyCode name = " + KeyEvent.keyCodeToString(keyCode));
		// The Menu key opens the support list on key up and consumes the event, so the superclass
		// never sees it.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			openSupportedList();
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	private void openSupportedList() {
		// Setting paused right after startActivity blocks a second Menu press from starting the
		// list again before onPause runs.
		if (paused) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(MyGamePadActivity.this, GamePadSupportedListActivity.class);
		startActivity(intent);
		paused = true;
	}

	private void initViews() {
		focusAnimation = AnimationUtils.loadAnimation(this, R.anim.modeshadow);
		// The 80 ms duration overrides whatever the animation resource defines.
		focusAnimation.setDuration(80);

		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.gamepad_slide_in);
		slideInAnimation.setAnimationListener(slideInListener);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.gamepad_slide_out);
		slideOutAnimation.setAnimationListener(slideOutListener);

		// With no suffix the names are my_game_pad_item_idx0 and so on. The next two calls add
		// _container and _up_tips_tv_hint to the same names.
		bindItemViews(itemViews, "id", "my_game_pad_item_idx", null);
		bindItemViews(itemContainers, "id", "my_game_pad_item_idx", "_container");
		bindItemViews(itemTipTextViews, "id", "my_game_pad_item_idx", "_up_tips_tv_hint");

		// Slot 4 gets fixed text and an image here, and refreshGamePads never rebinds it.
		View itemView = itemViews[4];
		TextView icoTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_product_hint);
		TextView styleTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_app_hint);
		ImageView padView = (ImageView) itemView.findViewById(R.id.my_game_pad_item_brand_hint);
		icoTextView.setText(R.string.pad_support_list_txt_all);
		styleTextView.setText(R.string.pad_support_list_txt_check);
		padView.setImageResource(R.drawable.my_gamepad_support_list);

		// All five slots share one focus listener and one click listener.
		for (int i = 0; i < itemViews.length; i++) {
			itemViews[i].setOnFocusChangeListener(focusListener);
			itemViews[i].setOnClickListener(clickListener);
		}

		hintLayout = (LinearLayout) findViewById(R.id.my_game_pad_hint_layout_hint);
		LinearLayout emptyHintLayout = (LinearLayout) findViewById(R.id.enpty_layout_hint);
		emptyHintLayout.setVisibility(View.GONE);
		supportedScrollView = (HorizontalScrollView) findViewById(R.id.my_game_pad_supported_scroll_view);
		tipImageView = (ImageView) findViewById(R.id.my_game_pad_tip_hint);
		adjustTipTextSize();
	}

	/**
	 * Fills the array with the views whose ids are named idPrefix + index (+ idSuffix).
	 */
	private void bindItemViews(Object[] views, String type, String idPrefix, String idSuffix) {
		// The array length sets how many names are looked up. For example, i = 2 with the suffix
		// "_container" gives the name "my_game_pad_item_idx2_container".
		Resources r = getResources();
		for (int i = 0; i < views.length; i++) {
			if (idSuffix != null) {
				views[i] = findViewById(r.getIdentifier(idPrefix + i + idSuffix, type, getPackageName()));
			} else {
				views[i] = findViewById(r.getIdentifier(idPrefix + i, type, getPackageName()));
			}
		}
	}

	private void adjustTipTextSize() {
		boolean isOldResolution = LayoutUtils.isOldResolution(this);
		if (itemTipTextViews != null) {
			int size = itemTipTextViews.length;
			for (int i = 0; i < size; i++) {
				// Only screens that are not old-resolution get the pixel size from the dimension
				// resource. Old-resolution screens keep the size set in the layout.
				if (!isOldResolution) {
					itemTipTextViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_tip_content_normal_hint));
				}
			}
		}
	}

	/**
	 * There are three cases. With two or more pads, each pad fills a slot in order. With one pad,
	 * slot 1 gets the unavailable placeholder if the pad is virtual, or the add placeholder if it
	 * is not. With no pads, slot 0 is unavailable and slot 1 is add. For example, three pads fill
	 * slots 0 to 2 and updateItemVisibility(3, 3) hides container 3.
	 */
	void refreshGamePads(List<GamePad> padList) {
		boolean isOldResolution = LayoutUtils.isOldResolution(this);
		if (isOldResolution) {
			hintLayout.setVisibility(View.VISIBLE);
		} else {
			hintLayout.setVisibility(View.GONE);
		}
		// emptyView is looked up again on every refresh, and updateEmptyView at the end needs it
		// to be set.
		emptyView = findViewById(R.id.rootview_hint);
		if (padList != null && padList.size() != 0) {
			int count = padList.size();
			if (count >= 2) {
				for (int i = 0; i < count; i++) {
					GamePad gamePad = padList.get(i);
					// Slot 1 now holds a real pad, so the empty hint left by an earlier add
					// placeholder is hidden.
					if (i == 1) {
						itemViews[1].findViewById(R.id.my_game_pad_item_enpty_hint).setVisibility(View.GONE);
					}
					// Only slots 0 to 3 hold pads; slot 4 keeps the support list.
					if (i >= MY_GAMEPAD_ITEM_IDS.length) {
						break;
					}
					bindGamePadView(itemViews[i], gamePad);
					findViewById(MY_GAMEPAD_ITEM_IDS[i]).clearAnimation();
					findViewById(MY_GAMEPAD_ITEM_IDS[i]).setVisibility(View.INVISIBLE);
				}
				// With six pads, slots 0 to 3 are bound before the break, and
				// updateItemVisibility(6, 3) shows all four containers.
				updateItemVisibility(count, 3);
			} else {
				GamePad gamePad = padList.get(0);
				if (gamePad.isVirtual) {
					bindGamePadView(itemViews[0], gamePad);
					bindUnavailablePadView(itemViews[1]);
					findViewById(MY_GAMEPAD_ITEM_IDS[1]).clearAnimation();
					findViewById(MY_GAMEPAD_ITEM_IDS[1]).setVisibility(View.INVISIBLE);
					itemViews[1].findViewById(R.id.my_game_pad_item_enpty_hint).setVisibility(View.GONE);
					// The single pad plus its placeholder count as two slots, so containers 0 and
					// 1 are shown and 2 and 3 are hidden.
					updateItemVisibility(count + 1, 3);
				} else {
					bindGamePadView(itemViews[0], gamePad);
					bindEmptyPadView(itemViews[1]);
					findViewById(MY_GAMEPAD_ITEM_IDS[1]).clearAnimation();
					findViewById(MY_GAMEPAD_ITEM_IDS[1]).setVisibility(View.INVISIBLE);
					itemViews[1].findViewById(R.id.my_game_pad_item_enpty_hint).setVisibility(View.GONE);
					updateItemVisibility(count + 1, 3);
				}
			}
		} else {
			bindUnavailablePadView(itemViews[0]);
			bindEmptyPadView(itemViews[1]);
			findViewById(MY_GAMEPAD_ITEM_IDS[0]).clearAnimation();
			findViewById(MY_GAMEPAD_ITEM_IDS[1]).clearAnimation();
			findViewById(MY_GAMEPAD_ITEM_IDS[0]).setVisibility(View.INVISIBLE);
			findViewById(MY_GAMEPAD_ITEM_IDS[1]).setVisibility(View.INVISIBLE);
			updateItemVisibility(2, 3);
		}

		// From here on the field gamePads is read, not the parameter. Every caller passes
		// the field, so both are the same list.
		int padCount = gamePads.size();
		if (firstRefresh) {
			firstRefresh = false;
			itemViews[0].requestFocus();
			View tipView = findViewById(MY_GAMEPAD_ITEM_IDS[0]);
			// The tip becomes visible only when tips are enabled and the first pad is real. With a
			// virtual or null pad, its visibility is left as it was.
			if (padCount < 1 || !tipsEnabled) {
				tipView.setVisibility(View.INVISIBLE);
			} else {
				GamePad gamePad = gamePads.get(0);
				if (gamePad != null && !gamePad.isVirtual) {
					tipView.setVisibility(View.VISIBLE);
				}
			}
			// Tips follow their containers: slots hidden by updateItemVisibility get a GONE tip,
			// and the others get an INVISIBLE tip.
			for (int i = 1; i < 4; i++) {
				if (itemViews[i].getVisibility() == View.GONE) {
					findViewById(MY_GAMEPAD_ITEM_IDS[i]).clearAnimation();
					findViewById(MY_GAMEPAD_ITEM_IDS[i]).setVisibility(View.GONE);
				} else {
					findViewById(MY_GAMEPAD_ITEM_IDS[i]).clearAnimation();
					findViewById(MY_GAMEPAD_ITEM_IDS[i]).setVisibility(View.INVISIBLE);
				}
			}
		} else {
			// Later refreshes only touch the tip of the slot that is visible and focused. Slots at
			// or past padCount hold placeholders and are skipped.
			// Slot 4, the support list, has no tip.
			for (int i = 0; i < 5; i++) {
				if (itemViews[i].getVisibility() == View.VISIBLE && itemViews[i].hasFocus()) {
					if (i >= padCount || i >= MY_GAMEPAD_ITEM_IDS.length) {
						continue;
					}
					GamePad gamePad = gamePads.get(i);
					if (gamePad == null || gamePad.isVirtual) {
						View tipView = findViewById(MY_GAMEPAD_ITEM_IDS[i]);
						tipView.clearAnimation();
						tipView.setVisibility(View.INVISIBLE);
					} else {
						if (tipsEnabled) {
							View tipView = findViewById(MY_GAMEPAD_ITEM_IDS[i]);
							tipView.setVisibility(View.VISIBLE);
							tipView.startAnimation(focusAnimation);
						}
					}
				}
			}
		}

		// The tip image depends on the resolution. clearImage removes it in onStop, and the next
		// resume sets it again here.
		if (isOldResolution) {
			Drawable disablefocDrawable = DrawableLoader.loadDrawable(this, "ico_my_gamepad_disable_foc_1");
			tipImageView.setImageDrawable(disablefocDrawable);
		} else {
			Drawable handleCodeDrawable = DrawableLoader.loadDrawable(this, "pic_info_handle_code_en_us");
			tipImageView.setImageDrawable(handleCodeDrawable);
		}

		updateEmptyView();
	}

	/**
	 * A null pad makes the slot INVISIBLE, so it keeps its space. The number shown is playerId +
	 * 1, so player 0 is labelled with the string plus "1". The unmapped tip appears only for a
	 * real pad that has no matching key map.
	 */
	private void bindGamePadView(View itemView, GamePad gamePad) {
		if (gamePad != null) {
			itemView.setVisibility(View.VISIBLE);

			TextView icoTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_ico_hint);
			ImageView padView = (ImageView) itemView.findViewById(R.id.my_game_pad_item_brand_hint);
			TextView indexTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_product_hint);
			TextView appTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_app_hint);
			View itemLayout = itemView.findViewById(R.id.my_game_pad_item_hint);
			View unmapLayout = itemView.findViewById(R.id.my_game_pad_item_tip_hint);
			boolean isVirtual = gamePad.isVirtual;
			String padNumber = getText(R.string.my_game_pad_item_ico).toString() + (gamePad.playerId + 1);
			// A virtual pad shows no status text. A real pad shows connected with its number, or
			// unsupported with no number.
			if (isVirtual) {
				icoTextView.setText("");
				padView.setImageDrawable(DrawableLoader.loadDrawable(this, "ico_my_gamepad.png"));
				indexTextView.setText(padNumber);
			} else {
				if (gamePad.isModeSupported) {
					icoTextView.setTextColor(getResources().getColor(R.color.pad_txt_1));
					icoTextView.setText(R.string.my_game_pad_item_connected);
					indexTextView.setText(padNumber);
				} else {
					icoTextView.setTextColor(getResources().getColor(R.color.pad_txt_4));
					icoTextView.setText(R.string.my_game_pad_item_unsupported);
					indexTextView.setText("");
				}
				padView.setImageDrawable(DrawableLoader.loadDrawable(this, "ico_my_handle.png"));
			}
			appTextView.setText(gamePad.getFriendlyName());
			if (gamePad.isVirtual || gamePad.hasMatchedKeyMap()) {
				unmapLayout.setVisibility(View.INVISIBLE);
			} else {
				unmapLayout.setVisibility(View.VISIBLE);
			}
			itemLayout.setBackgroundResource(R.drawable.my_gamepad_item_bg);
		} else {
			itemView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Makes the slot visible as an add placeholder and hides both its empty hint and its unmapped
	 * tip.
	 */
	private void bindEmptyPadView(View itemView) {
		TextView icoTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_ico_hint);
		ImageView padView = (ImageView) itemView.findViewById(R.id.my_game_pad_item_brand_hint);
		TextView indexTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_product_hint);
		TextView appTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_app_hint);
		View itemLayout = itemView.findViewById(R.id.my_game_pad_item_hint);
		View tipView = itemView.findViewById(R.id.my_game_pad_item_enpty_hint);
		View unmappedTipLayout = itemView.findViewById(R.id.my_game_pad_item_tip_hint);

		itemView.setVisibility(View.VISIBLE);
		icoTextView.setText("");
		padView.setImageResource(R.drawable.my_handle_add_2);
		indexTextView.setText(R.string.my_game_pad_adapter_empty_content_image_hint);
		appTextView.setText(R.string.my_game_pad_adapter_empty_content_image_not_tip);
		itemLayout.setBackgroundResource(R.drawable.my_handle_add_bg);
		tipView.setVisibility(View.GONE);
		unmappedTipLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Same layout as the add placeholder, but with the disabled icon and the unbound text. It does
	 * not touch the empty hint view.
	 */
	private void bindUnavailablePadView(View itemView) {
		TextView icoTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_ico_hint);
		ImageView padView = (ImageView) itemView.findViewById(R.id.my_game_pad_item_brand_hint);
		TextView indexTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_product_hint);
		TextView appTextView = (TextView) itemView.findViewById(R.id.my_game_pad_item_app_hint);
		View itemLayout = itemView.findViewById(R.id.my_game_pad_item_hint);
		View unmappedTipLayout = itemView.findViewById(R.id.my_game_pad_item_tip_hint);

		itemView.setVisibility(View.VISIBLE);
		icoTextView.setText("");
		padView.setImageDrawable(DrawableLoader.loadDrawable(this, "ico_my_handle_disable.png"));
		indexTextView.setText(R.string.my_game_pad_adapter_unbind_product);
		appTextView.setText(R.string.my_game_pad_adapter_empty_content_image_not_tip);
		itemLayout.setBackgroundResource(R.drawable.my_handle_add_bg);
		unmappedTipLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Covers indices 0 to endIdx inclusive, so endIdx must stay at most 3 to index
	 * MY_GAMEPAD_ITEM_IDS. Hidden containers also get their tip set to GONE with its animation
	 * cleared.
	 */
	private void updateItemVisibility(int count, int endIdx) {
		for (int i = 0; i <= endIdx; i++) {
			if (i < count) {
				itemContainers[i].setVisibility(View.VISIBLE);
			} else {
				itemContainers[i].setVisibility(View.GONE);
				findViewById(MY_GAMEPAD_ITEM_IDS[i]).clearAnimation();
				findViewById(MY_GAMEPAD_ITEM_IDS[i]).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Runs from onDestroy and detaches the click listener of every slot.
	 */
	private void releaseViews() {
		clearReferences(focusListener, clickListener, gamePadChangeListener, supportedScrollView, slideInListener,
				slideOutListener, slideInAnimation, slideOutAnimation);
		for (int i = 0; i < itemViews.length; i++) {
			itemViews[i].setOnClickListener(null);
		}
		clearReferences(itemViews, null);
	}

	/**
	 * Sets each element of the refs array to null, and returns at once when that array is null.
	 */
	private void clearReferences(Object... refs) {
		if (refs == null) {
			return;
		}
		for (int i = 0; i < refs.length; i++) {
			refs[i] = null;
		}
	}

	private void clearImage() {
		tipImageView.setImageBitmap(null);
	}

	/**
	 * True when the manager reports at least one unalive pad and the player list is null or empty.
	 */
	private boolean hasUnboundPadWithoutPlayer() {
		return (GamePadManager.getInstance().getCurrentUnaliveGamepadList().size() > 0
				&& (GamePadManager.getInstance().getCurrentPlayerList() == null || GamePadManager.getInstance()
						.getCurrentPlayerList().length <= 0));
	}

	/**
	 * Needs emptyView, which refreshGamePads sets before calling this. In the case above the empty
	 * view is shown and control_recv_guide is hidden; otherwise only the empty view is hidden.
	 */
	protected void updateEmptyView() {
		if (hasUnboundPadWithoutPlayer()) {
			emptyView.setVisibility(View.VISIBLE);
			findViewById(R.id.control_recv_guide).setVisibility(View.GONE);
			return;
		}
		emptyView.setVisibility(View.GONE);
	}

	/**
	 * A null pad is ignored. Otherwise the pad is passed as the GAME_PAD extra, with a custom
	 * enter animation and no exit animation.
	 */
	@SuppressLint("NewApi")
	void openKeyMapping(GamePad gamePad) {
		if (gamePad == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(MyGamePadActivity.this, PadKeyMappingActivity.class);
		intent.putExtra(IntentExtras.GAME_PAD, gamePad);
		MyGamePadActivity.this.startActivity(intent);
		overridePendingTransition(R.anim.pad_key_mapping_in, 0);
	}

	/**
	 * 加载数据
	 */
	final void loadGamePads() {
		// Clearing first keeps repeated resumes from adding the same pads twice.
		gamePads.clear();

		for (Player player : GamePadManager.getInstance(getApplicationContext()).getCurrentPlayerList()) {
			GamePad gamePad = player.getGamePad();
			// Each pad takes its player's id, which bindGamePadView shows as the number, and its
			// brand name.
			gamePad.playerId = player.id;
			gamePad.name = player.getGamePad().brandName;
			gamePads.add(gamePad);

			Logger.debug("MyGamePadActivity", new StringBuilder("mGamePadLists :").append(player.id).toString());
		}
		// Sorting uses GamePad's natural ordering, and that order decides which slot each pad
		// fills in refreshGamePads.
		Collections.sort(gamePads);
	}

	/**
	 * Resource ids of zero or less, and ids with no view here, are ignored. The one shared
	 * slideInAnimation object is reused on every call.
	 */
	void startSlideInAnimation(int resid) {
		if (resid <= 0) {
			return;
		}

		View v = findViewById(resid);
		if (v == null) {
			return;
		}

		v.startAnimation(slideInAnimation);
	}

	/**
	 * Uses the same guards as startSlideInAnimation, with the shared slideOutAnimation object.
	 */
	void startSlideOutAnimation(int resid) {
		if (resid <= 0) {
			return;
		}

		View v = findViewById(resid);
		if (v == null) {
			return;
		}

		v.startAnimation(slideOutAnimation);
	}
}
