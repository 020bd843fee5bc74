/*
 * Builds an in-app message view from a JSON message and shows it over the host screen. bind reads
 * the notification id and type, adds an optional badge, then builds a card overlay (type 3) or an
 * HTML WebView creative (type 5); both start hidden. toggle and onClick route through
 * toggleCurrent to that view, which slides in or out, hides or shows the badge and logs an open or
 * close event carrying the notification id. Button taps and HTML clicks can log a click, open a
 * deep link through a VIEW intent and remove the container through the manager. The inner views
 * read the shared message, creative and card fields while they are being built, so bind must
 * assign message first, and CardView2 assigns creative and card before it builds its children.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.minevel.aiqua.sdk.inapp.ActionListener;
import com.minevel.aiqua.sdk.inapp.InAppException;
import com.minevel.aiqua.sdk.inapp.ui.BadgeContainer;
import com.minevel.aiqua.sdk.inapp.ui.CloseButton;
import com.minevel.aiqua.sdk.inapp.ui.DimensionSet;
import com.syleza.qg.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppContainer extends FrameLayout implements OnClickListener, ActionListener
{
	/**
	 * Coordinator singleton for this context; every event in this class is logged through it, and
	 * it stores the last clicked notification id.
	 */
	private final Coordinator tracker;
	private final Context context;
	/**
	 * Set by bind from the required "notificationId" key and included in every event this class
	 * logs.
	 */
	private long notificationId;

	/**
	 * Package-private and assigned in bind; the inner view constructors read it, so it must be set
	 * before any of them is built.
	 */
	JSONObject message;
	/**
	 * Set to -1 when "type" is absent; toggleCurrent acts only for 3 and 5.
	 */
	private int type;
	private InAppManager manager;
	/**
	 * Raw values, not converted units: smallPadding is added directly to a pixel height in
	 * HeroView.onMeasure, while largePadding always goes through SdkUtils.dpToPx first.
	 */
	private final int smallPadding;
	private final int largePadding;
	private final DisplayMetrics displayMetrics;
	/**
	 * htmlView and overlay stay null unless bind builds the matching type, which is why onClick
	 * checks them for null.
	 */
	private HtmlView htmlView;
	private OverlayView overlay;
	/**
	 * Created by the first HtmlView and kept, so any later HtmlView reuses the same button.
	 */
	private CloseButton closeButton;

	BadgeContainer badge;
	/**
	 * Assigned from the card's "size" by CardView2 before its children exist; addBackground reads
	 * it to choose the image view id.
	 */
	String size;
	/**
	 * creative and card are filled in by the CardView2 constructor, and HeroView, BodyView and
	 * ActionsView read them while they are built.
	 */
	private JSONObject creative;
	private JSONObject card;

	InAppContainer(final Context context) {
		super(context);
		this.context = context;
		this.tracker = Coordinator.getInstance(context);

		this.smallPadding = 5;
		this.largePadding = 10;
		this.displayMetrics = context.getResources().getDisplayMetrics();

		// Fixed resource id, so the host can find this container by id.
		this.setId(R.id.inapp_container);
	}

	/**
	 * Horizontal translation only, lasting 125 ms; callers pass minus the screen width as one end,
	 * so the view enters from the left edge or leaves toward it.
	 */
	private Animation slideAnimation(int from, int to) {
		Animation animation = new TranslateAnimation(from, to, 0, 0);
		animation.setDuration(125);
		animation.setRepeatMode(0);
		return animation;
	}

	/**
	 * Fills the layout with an image or a solid color from the "background" object. "_type"
	 * defaults to "Color", and any value other than "Image" (case-insensitive) takes the color
	 * path. A failure while loading the image falls back to the same color fill. rgbaHex defaults
	 * to white; a malformed value makes Color.parseColor throw IllegalArgumentException, which is
	 * not caught here.
	 */
	private void addBackground(Context context, FrameLayout layout, JSONObject data){
		String backgroundType = data.optString("_type", "Color");
		if ("Image".equalsIgnoreCase(backgroundType)) {
			try {
				Bitmap background = ImageLoader.loadBitmap(context, data.optString("url"), "qginapp");
				ImageView imageView = new ImageView(context);
				imageView.setImageBitmap(background);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Reads the shared size field: "large" cards use the full-screen image id and
				// every other size uses the medium id.
				imageView.setId("large".equals(size)? R.id.inapp_full_screen_image : R.id.inapp_medium_image);
				layout.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			} catch (Exception e) {
				SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "Exception in fetching background image setting the default background color");
				FrameLayout backgroundColor = new FrameLayout(context);
				backgroundColor.setBackgroundColor(Color.parseColor(data.optString("rgbaHex", "#FFFFFF")));
				layout.addView(backgroundColor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		} else {
			FrameLayout backgroundColor = new FrameLayout(context);
			backgroundColor.setBackgroundColor(Color.parseColor(data.optString("rgbaHex", "#FFFFFF")));
			layout.addView(backgroundColor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * Does nothing when no corner is flagged. Otherwise it clips the canvas to the rounded path
	 * that clipRoundRect built during the last layout. An opaque canvas first gets a full-size
	 * layer saved at alpha 0xFF.
	 */
	private void clipCanvas(Canvas canvas, int clipFlags, Path clipPath) {
		if (clipFlags == 0) {
			return;
		}
		if (canvas.isOpaque()) {
			canvas.saveLayerAlpha(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(),
					0xFF, Canvas.ALL_SAVE_FLAG);
		}
		canvas.clipPath(clipPath);
	}

	/**
	 * A null content object leaves the TextView unchanged. Size is passed to setTextSize(float),
	 * which uses scaled pixels; a size of 18 is the default.
	 */
	private void styleText(TextView textView, JSONObject contentData) {
		if (contentData == null) {
			return;
		}
		textView.setText(contentData.optString("text", ""));
		textView.setTextColor(Color.parseColor(contentData.optString("color", "#000000")));
		textView.setTextSize((float) contentData.optDouble("size", 18));

		String font = contentData.optString("font", "system-regular");
		Typeface typeface;
		int style;
		// Font names match case-insensitively, and any unrecognised name falls back to
		// Typeface.DEFAULT, the same as "system-regular".
		if ("system-regular".equalsIgnoreCase(font)) {
			typeface = Typeface.DEFAULT;
		} else if ("system-light".equalsIgnoreCase(font)) {
			typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
		} else if ("system-bold".equalsIgnoreCase(font)) {
			typeface = Typeface.DEFAULT_BOLD;
		} else if ("system-italic".equalsIgnoreCase(font)) {
			style = Typeface.ITALIC;
			typeface = Typeface.defaultFromStyle(style);
		} else if ("system-bolditalic".equalsIgnoreCase(font)) {
			style = Typeface.BOLD_ITALIC;
			typeface = Typeface.defaultFromStyle(style);
		} else {
			typeface = Typeface.DEFAULT;
		}
		textView.setTypeface(typeface);

		// "left" and "right" also centre the text vertically; "center" and any unknown value use
		// Gravity.CENTER.
		String align = contentData.optString("align", "center");
		int gravity;
		if ("left".equalsIgnoreCase(align)) {
			gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		} else if ("center".equalsIgnoreCase(align)) {
			gravity = Gravity.CENTER;
		} else if ("right".equalsIgnoreCase(align)) {
			gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		} else {
			gravity = Gravity.CENTER;
		}
		textView.setGravity(gravity);
	}

	/**
	 * actionId is the button position logged by ActionsView.onClick: 1 for the first action and 2
	 * for the second. qgTag is added only when it is non-null and non-empty.
	 */
	private void trackAction(String eventName, int actionId, String qgTag) {
		try {
			JSONObject eventData = new JSONObject();
			eventData.put("notificationId", notificationId);
			eventData.put("actionId", actionId);
			if (qgTag != null && !qgTag.isEmpty()) {
				eventData.put("qgTag", qgTag);
			}
			tracker.logEventWithParams(eventName, eventData);
		} catch (JSONException e) {
			SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "JSONException - %s", e);
		}
	}

	/**
	 * A null or empty link returns without logging anything.
	 */
	private void openUrl(String deepLink, Bundle qgPayload) {
		if (deepLink == null || deepLink.equals("")) {
			return;
		}

		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(deepLink));
		if (qgPayload != null) {
			intent.putExtras(qgPayload);
		}

		// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
		// REORDER_TO_FRONT brings an existing instance of the target activity to the front instead
		// of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "Exception `%s`", e);
		}
	}

	/**
	 * Logs the "open" or "close" state of a toggle together with the notification id.
	 */
	private void trackState(String eventName, String state) {
		try {
			JSONObject eventData = new JSONObject();
			eventData.put("notificationId", notificationId);
			eventData.put("state", state);
			tracker.logEventWithParams(eventName, eventData);
		} catch (JSONException e) {
			SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "JSONException - %s", e);
		}
	}

	/**
	 * qgTag must be non-null because isEmpty is called on it directly. Both callers pass a null
	 * state, and JSONObject.put with a null value stores nothing, so those click events carry only
	 * the id and an optional tag.
	 */
	private void trackStateWithTag(String eventName, String state, String qgTag) {
		try {
			JSONObject eventData = new JSONObject();
			eventData.put("notificationId", notificationId);
			eventData.put("state", state);
			if (!qgTag.isEmpty()) {
				eventData.put("qgTag", qgTag);
			}
			tracker.logEventWithParams(eventName, eventData);
		} catch (JSONException e) {
			SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "JSONException - %s", e);
		}
	}

	/**
	 * Rebuilds the clip path only when layout reports a change, using view-local bounds from 0,0
	 * to the width and height. The flag bits map onto Path.addRoundRect's radii order: 1 top-left,
	 * 2 top-right, 4 bottom-right, 8 bottom-left. Example: flags 3 on a 300x200 view with radius
	 * 32 give radii {32,32,32,32,0,0,0,0}, so only the top corners are rounded.
	 */
	private void clipRoundRect(boolean changed, int left, int top, int right, int bottom,
							   RectF clipRect, Path clipPath, int clipFlags, float radius) {
		if (clipFlags == 0) {
			return;
		}

		if (changed) {
			clipPath.reset();
			int width = right - left;
			int height = bottom - top;
			clipRect.set(0, 0, width, height);
			float[] radii = {0.0f, 0.0f, 0.0f, 0.0f,
					0.0f, 0.0f, 0.0f, 0.0f};
			if ((clipFlags & 1) != 0) {
				radii[0] = radius;
				radii[1] = radius;
			}
			if ((clipFlags & 2) != 0) {
				radii[2] = radius;
				radii[3] = radius;
			}
			if ((clipFlags & 4) != 0) {
				radii[4] = radius;
				radii[5] = radius;
			}
			if ((clipFlags & 8) != 0) {
				radii[6] = radius;
				radii[7] = radius;
			}
			clipPath.addRoundRect(clipRect, radii, Path.Direction.CW);
		}
	}

	/**
	 * Shared by dismiss, the kill options and sendData; the manager call removes the container
	 * after it is made invisible.
	 */
	private void hide() {
		this.setVisibility(View.GONE);
		this.manager.removeInAppView();
	}

	/**
	 * Handles a click using the message's top-level deepLink and qgTag. The last-click id is
	 * stored even when there is no link, but the click event is logged only when a link exists. A
	 * non-null qgPayload that is not a JSON object makes getJSONObject throw, and that exception
	 * reaches the caller before openUrl runs.
	 */
	private void handleClick() throws JSONException {
		String deepLink = this.message.optString("deepLink", "");
		String qgTag = this.message.optString("qgTag", "");
		SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "deepLink: `%s`", deepLink);

		tracker.storeNotificationId("lastClickNotification", this.notificationId);
		if (!deepLink.isEmpty()) {
			trackStateWithTag("qg_inapp_clicked", null, qgTag);
		}

		Bundle qgPayload = null;
		if (!this.message.isNull("qgPayload")) {
			JSONObject qgPayloadJson = this.message.getJSONObject("qgPayload");
			qgPayload = SdkUtils.jsonToBundle(qgPayloadJson);
		}

		this.openUrl(deepLink, qgPayload);
	}

	/**
	 * If the message is "expanded", the creative is opened straight away, which also logs an
	 * "open" event and hides the badge.
	 */
	private void addHtmlView(){
		this.htmlView= new HtmlView(this.getContext());
		this.htmlView.setOnClickListener(this);
		this.addView(this.htmlView);

		boolean isExpanded = this.message.optBoolean("expanded");
		if(isExpanded){
			this.htmlView.toggle();
		}
	}

	/**
	 * Only the inner card is wired to this listener, so a tap on the dimmed backdrop around the
	 * card is not routed here.
	 */
	private void addCardView(){
		this.overlay = new OverlayView(this.getContext());
		this.overlay.cardView.setOnClickListener(this);
		this.addView(this.overlay);

		boolean isExpanded = this.message.optBoolean("expanded");
		if(isExpanded){
			this.overlay.toggle();
		}
	}

	/**
	 * Types 1, -1 and any other value do nothing here, which leaves a badge-only message
	 * unaffected by toggle.
	 */
	private void toggleCurrent() {
		if(this.type == 3){
			this.overlay.toggle();
		}else if(this.type == 5){
			this.htmlView.toggle();
		}
	}

	@Override
	public void toggle() {
		this.toggleCurrent();
	}

	/**
	 * Logs a creative-defined event name, taken from an HTML element's aiq-event-name attribute,
	 * with only the notification id as data.
	 */
	void trackEvent(String eventName) {
		try {
			JSONObject eventData = new JSONObject();
			eventData.put("notificationId", notificationId);
			tracker.logEventWithParams(eventName, eventData);
		} catch (JSONException e) {
			SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "JSONException - %s", e);
		}
	}

	/**
	 * getLong throws when "notificationId" is missing or not numeric, and that exception reaches
	 * the caller before anything is built. Type 0 returns with no child views at all.
	 */
	void bind(JSONObject message, InAppManager manager) throws Exception {

		this.manager = manager;
		this.message = message;
		this.notificationId = this.message.getLong("notificationId");
		this.type = this.message.optInt("type", -1);

		if (this.type == 0) {
			return;
		}

		// Badge failure is logged, not rethrown, so the creative still binds; badge stays null and
		// the later toggles skip it.
		try {
			this.badge = new BadgeContainer(this.context, this.message, this);
			this.addView(this.badge);
		}catch (InAppException e){
			SdkUtils.logException(e, "InAppContainer", "Create in-app badge failed.");
		}

		// 1: badge only, 3: card overlay, 5: HTML creative
		switch (this.type) {
			case 1:
				break;
			case 3:
				this.addCardView();
				break;
			case 5: {
				this.addHtmlView();
				break;
			}
			// By this point the badge may already have been added, so the container can hold a
			// badge even though bind throws.
			default: throw new Exception("Not a valid message type");
		}

	}

	@Override
	public void dismiss() {
		this.hide();
	}

	/**
	 * The card, the WebView or its wrapper, and the shared close button all toggle the current
	 * view; the hero's close button has its own listener.
	 */
	@Override
	public void onClick(View view) {
		if (this.overlay != null && this.overlay.cardView == view) {
			this.toggleCurrent();
		}
		else if (this.htmlView != null && ((this.htmlView.webView == view) || (this.htmlView == view))){
			this.toggleCurrent();
		}
		else if (this.closeButton == view) {
			this.toggleCurrent();
		}
	}

	/**
	 * Vertical stack of hero, body and actions, each added only when its JSON object is present in
	 * the card.
	 */
	class CardView2 extends LinearLayout
	{
		HeroView heroView;
		BodyView bodyView;
		ActionsView actionsView;

		CardView2(Context context) {
			super(context);

			// Both objects are required: if either is missing, optJSONObject returns null and the
			// next dereference throws NullPointerException.
			creative = message.optJSONObject("fbCreative");
			card = creative.optJSONObject("fb_push_card");

		 	// Must be assigned before HeroView is built, because addBackground reads the shared
		 	// size field.
		 	size = card.optString("size", "medium");
			setOrientation(VERTICAL);
			setGravity(Gravity.CENTER_VERTICAL);

			JSONObject heroData = card.optJSONObject("hero");
			if (heroData != null) {
				this.heroView = new HeroView(context);
				this.addView(heroView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}

			JSONObject bodyData = card.optJSONObject("body");
			if (bodyData != null) {
				this.bodyView = new BodyView(context);
				this.addView(bodyView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}

			JSONObject actionsData = card.optJSONObject("actions");
			if (actionsData != null) {
				this.actionsView = new ActionsView(context);
				this.addView(actionsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
		}

		/**
		 * Inputs and outputs are in dp. Width is capped at 400 and height at 700; small scales
		 * these by 0.75 and 0.70, medium by 0.83 and 0.90, and large or unknown sizes stay
		 * unscaled. Example: a 360x640 dp medium bound gives 298.8 x 576 dp.
		 */
		private float[] scaleCardSize(float[] screenBound, String size) {
			float maxWidth;
			float maxHeight = Math.min(700, screenBound[1]);
			double widthCoeff = 1;
			double heightCoeff = 1;

			if ("small".equalsIgnoreCase(size)) {
				maxWidth = Math.min(400, screenBound[0]);
				widthCoeff = 0.75;
				heightCoeff = 0.70;
			} else if ("medium".equalsIgnoreCase(size)) {
				maxWidth = Math.min(400, screenBound[0]);
				widthCoeff = 0.83;
				heightCoeff = 0.90;
			} else if ("large".equalsIgnoreCase(size)) {
				maxWidth = Math.min(400, screenBound[0]);
			} else {
				// unknown sizes are not scaled
				maxWidth = Math.min(400, screenBound[0]);
			}
			return new float[] {(float) (maxWidth * widthCoeff), (float) (maxHeight * heightCoeff)};
		}

		@Override
		protected void onMeasure(int wSpec, int hSpec) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();

			// The spec sizes are pixels; dividing by density moves them into the dp units
			// scaleCardSize expects, and the result is multiplied back below.
			float screenWidth = MeasureSpec.getSize(wSpec);
			float screenHeight = MeasureSpec.getSize(hSpec);
			float density = metrics.density;

			float[] screenBound = scaleCardSize(
					new float[] {screenWidth / density, screenHeight / density},
					card.optString("size", "medium")
			);
			screenBound[0] *= density;
			screenBound[1] *= density;

			float maxWidth = screenBound[0];
			// Centres the card with equal side padding. Example: 1080 px at density 3 is 360 dp,
			// scaled to 298.8 dp, which is 896.4 px, so each side gets round(91.8) = 92 px.
			int horizontalPadding = Math.round((screenWidth - maxWidth) / 2f);
			setPadding(horizontalPadding, 0, horizontalPadding, 0);

			if (heroView != null) {
				int maxAssetHeight = Integer.MAX_VALUE;
				float heightRatio = 1.0f;

				// With no hero height, a wrap_content pass yields the hero's natural height, which
				// later caps it. With a height, that value is a ratio of the space left over and
				// the height is uncapped.
				if (card.optJSONObject("hero").optDouble("height", -1) == -1) {
					// if no height defined for any images or message content
					heroView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
					super.onMeasure(wSpec, hSpec);
					maxAssetHeight = heroView.getMeasuredHeight();
				} else {
					// trying to maximise the asset size given body and action content
					heightRatio = (float) card.optJSONObject("hero").optDouble("height", 1.0);
					maxAssetHeight = Integer.MAX_VALUE;
				}

				// Measures with the hero collapsed to zero, so bodyHeight and actionsHeight below
				// are taken without the hero competing for space.
				heroView.getLayoutParams().height = 0;
				super.onMeasure(wSpec, hSpec);

				int bodyHeight = bodyView != null ? bodyView.getMeasuredHeight() : 0;
				int actionsHeight = actionsView != null ? actionsView.getMeasuredHeight() : 0;

				// Space left for the hero. Example: a 1728 px bound, body 300 and actions 150 with
				// ratio 0.5 give round(1278 * 0.5) = 639 px. Math.abs treats a negative ratio as
				// positive.
				int availableHeight = Math.round(
						(Math.round(screenBound[1]) - bodyHeight - actionsHeight) * Math.abs(heightRatio));

				ViewGroup.LayoutParams heroParams;
				// Exact, case-sensitive match. Medium cards get a square hero equal to its
				// measured width; other sizes with a non-image background get the title height
				// plus 80 px; image heroes get the smaller of the available and natural heights.
				if (card.optString("size", "medium").equals("medium")) {
					heroParams = heroView.getLayoutParams();
					heroParams.height = heroView.getMeasuredWidth();
				} else {
					// A hero with no "background" object makes this chain throw
					// NullPointerException during measure.
					if (!card.optJSONObject("hero").optJSONObject("background").optString("_type", "Image").equals("Image")) {
						heroParams = heroView.getLayoutParams();
						heroParams.height = heroView.titleView.getMeasuredHeight() + 80;
					} else {
						heroParams = heroView.getLayoutParams();
						heroParams.height = Math.min(availableHeight, maxAssetHeight);
					}
				}
			}
			// Final pass with the hero height chosen above; it also runs when there is no hero.
			super.onMeasure(wSpec, hSpec);
		}
	}

	/**
	 * Background layer with a title laid over it, clipped to rounded corners that depend on which
	 * card sections exist.
	 */
	class HeroView extends RelativeLayout {
		final FrameLayout heroAsset;
		final TextView titleView;

		int clipFlags;
		final RectF clipRect;
		final Path clipPath;
		float cornerRadius;

		HeroView(Context context) {
			super(context);

			// contentInset is in dp (default 10) and becomes the pixel margin around the title.
			int padding = (int) Math.round(card.optDouble("contentInset", 10) * displayMetrics.density);

			JSONObject heroData = card.optJSONObject("hero");
			String contentAlign = heroData.optString("contentAlign", "center");

			this.heroAsset = new FrameLayout(context);
			this.heroAsset.setId(R.id.inapp_hero_asset);

			addBackground(context, heroAsset, heroData.optJSONObject("background"));

			this.titleView = new TextView(context);
			this.titleView.setId(R.id.inapp_small_title);
			styleText(this.titleView, heroData.optJSONObject("content"));

			this.clipFlags = 0;
			// card.has tests only that the key exists. The top corners are always rounded, and all
			// four are rounded when the hero is the card's only section.
			this.clipFlags = card.has("body") || card.has("actions")
					? (this.clipFlags | 1 | 2)
					: (this.clipFlags | 1 | 2 | 4 | 8);
			this.clipRect = new RectF();
			this.clipPath = new Path();
			// cornerRadius is in dp (default 16) and converted to pixels here, ready for
			// clipRoundRect.
			this.cornerRadius = (float) card.optDouble("cornerRadius", 16);
			this.cornerRadius *= context.getResources().getDisplayMetrics().density;

			this.addView(this.heroAsset, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			LayoutParams lpContent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lpContent.setMargins(padding, padding, padding, padding);

			// "top" and "bottom" pin the title to the matching edge of the asset; "center" and any
			// other value centre it vertically.
			if ("top".equalsIgnoreCase(contentAlign)) {
				lpContent.addRule(RelativeLayout.ALIGN_TOP, this.heroAsset.getId());
			} else if ("center".equalsIgnoreCase(contentAlign)) {
				lpContent.addRule(RelativeLayout.CENTER_VERTICAL);
			} else if ("bottom".equalsIgnoreCase(contentAlign)) {
				lpContent.addRule(RelativeLayout.ALIGN_BOTTOM, this.heroAsset.getId());
			} else {
				lpContent.addRule(RelativeLayout.CENTER_VERTICAL);
			}
			this.addView(this.titleView, lpContent);
			// Clears the skip-draw state so the framework calls the overridden draw, and the
			// clipping in it actually applies.
			this.setWillNotDraw(false);
			this.setClickable(true);

			// Optional close button at the top end with largePadding dp of margin; it toggles the
			// card directly instead of going through the container's onClick.
			if (message.optBoolean("creativeCloseButton", false)) {
				CloseButton closeBtn = new CloseButton(context);
				closeBtn.setDrawable(false);
				closeBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						toggleCurrent();
					}
				});

				DimensionSet d = new DimensionSet(context);
				int dim = (int) d.getCloseButtonSize();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dim, dim);
				params.addRule(ALIGN_PARENT_TOP);
				params.addRule(ALIGN_PARENT_END);
				int spacing = SdkUtils.dpToPx(largePadding);
				params.setMargins(0, spacing, spacing, 0);
				this.addView(closeBtn, params);
			}
 		}

		/**
		 * Clips before super.draw so the background and every child are cut to the rounded path.
		 */
		@Override
		public void draw(Canvas canvas) {
			clipCanvas(canvas, this.clipFlags, this.clipPath);
			super.draw(canvas);
		}

		/**
		 * super.onLayout runs first, and then the path is rebuilt for the new bounds that the next
		 * draw will use.
		 */
		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			clipRoundRect(changed, left, top, right, bottom, this.clipRect, this.clipPath, this.clipFlags, this.cornerRadius);
		}


		/**
		 * Keeps the asset at least tall enough for the title. After a MATCH_PARENT pass, the asset
		 * height is fixed to max(asset, title + 2 * smallPadding). Example: asset 200 and title 60
		 * give max(200, 70) = 200. Before the asset has layout params, this falls back to a plain
		 * measure.
		 */
		@Override
		protected void onMeasure(int wSpec, int hSpec) {
			if (this.heroAsset != null && this.titleView != null) {
				RelativeLayout.LayoutParams paramsAsset = (RelativeLayout.LayoutParams) this.heroAsset.getLayoutParams();
				if (paramsAsset == null) {
					super.onMeasure(wSpec, hSpec);
					return;
				}

				paramsAsset.height = LayoutParams.MATCH_PARENT;
				super.onMeasure(wSpec, hSpec);

				int assetHeight = this.heroAsset.getMeasuredHeight();
				int contentHeight = this.titleView.getMeasuredHeight() + (smallPadding * 2);

				SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "assetHeight : " + assetHeight);
				SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "contentHeight : " + contentHeight);

				paramsAsset.height = Math.max(assetHeight, contentHeight);

				SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "params height : " + paramsAsset.height);
			}
			super.onMeasure(wSpec, hSpec);
		}
	}

	/**
	 * Text block over a background that is stretched to the text's height, with rounded top
	 * corners when no hero sits above and rounded bottom corners when no actions sit below.
	 */
	class BodyView extends RelativeLayout {
		final JSONObject body;
		final JSONObject background;
		final JSONObject content;

		int clipFlags;
		final RectF clipRect;
		final Path clipPath;
		float cornerRadius;

		BodyView(final Context context) {
			super(context);

			int padding = (int) Math.round(card.optDouble("contentInset", 10) * displayMetrics.density);

			this.body = card.optJSONObject("body");
			// BodyView is built only when "body" is an object, so body is non-null; background and
			// content may still be null.
			this.background = body.optJSONObject("background");
			this.content = body.optJSONObject("content");

			this.clipFlags = 0;
			if (!card.has("hero")) {
				this.clipFlags |= 1 | 2;
			}
			if (!card.has("actions")) {
				this.clipFlags |= 4 | 8;
			}
			this.clipRect = new RectF();
			this.clipPath = new Path();
			this.cornerRadius = (float) card.optDouble("cornerRadius", 16);
			this.cornerRadius *= context.getResources().getDisplayMetrics().density;

			FrameLayout bg = new FrameLayout(context);
			addBackground(context, bg, this.background);

			TextView tv = new TextView(context);
			tv.setId(R.id.inapp_message);
			styleText(tv, this.content);
			tv.setPadding(padding, padding, padding, padding);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The background is tied to the text view's id, so it spans exactly the text's height.
			// RelativeLayout resolves these rules by id, so adding the text view afterwards is
			// fine.
			params.addRule(ALIGN_TOP, tv.getId());
			params.addRule(ALIGN_BOTTOM, tv.getId());

			this.addView(bg, params);
			this.addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			this.setWillNotDraw(false);
			this.setClickable(true);
		}


		@Override
		public void draw(Canvas canvas) {
			clipCanvas(canvas, this.clipFlags, this.clipPath);
			super.draw(canvas);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			clipRoundRect(changed, left, top, right, bottom, this.clipRect, this.clipPath, this.clipFlags, this.cornerRadius);
		}
	}

	/**
	 * Row or column of action buttons over a background; a tap logs a click, opens the action's
	 * link and collapses the card.
	 */
	class ActionsView extends RelativeLayout implements OnClickListener {

		final JSONObject actions;
		final LinearLayout buttonLayout;
		final JSONArray actionList;
		final JSONObject fbPayload;
		ActionButton2[] buttons;
		int clipFlags = 0;

		final RectF clipRect;
		final Path clipPath;
		float cornerRadius;

		ActionsView(Context context) {
			super(context);

			// Bottom corners are always rounded, and all four are rounded when actions are the
			// card's only section.
			clipFlags = card.has("hero") || card.has("body")
					? (clipFlags | 4 | 8)
					: (clipFlags | 1 | 2 | 4 | 8);

			clipRect = new RectF();
			clipPath = new Path();
			this.cornerRadius = (float) card.optDouble("cornerRadius", 16);
			this.cornerRadius *= context.getResources().getDisplayMetrics().density;

			this.actions = card.optJSONObject("actions");
			// These defaults differ from the card's: inset 0 and top inset 0, with a button height
			// of 44 dp. The local cornerRadius here shadows the field and is passed only to the
			// buttons.
			int padding = (int) Math.round(this.actions.optDouble("contentInset", 0) * displayMetrics.density);
			int topInset = (int) Math.round(this.actions.optDouble("topInset", 0) * displayMetrics.density);
			int height = (int) Math.round(this.actions.optDouble("height", 44) * displayMetrics.density);
			int cornerRadius = (int) Math.round(this.actions.optDouble("cornerRadius", 0) * displayMetrics.density);
			int spacing = padding;
			buttonLayout = new LinearLayout(context);

			String type = this.actions.optString("layoutStyle", "horizontal");
			int dimension;
			int buttonSpacingLeft = 0;
			int buttonSpacingTop = 0;

			// Vertical buttons fill the width and are spaced from the top. Horizontal, the default
			// for unknown styles, uses width 0 with weight 1, so the buttons share the row
			// equally.
			if ("vertical".equalsIgnoreCase(type)) {
				dimension = LayoutParams.MATCH_PARENT;
				buttonSpacingTop = spacing;
				buttonLayout.setOrientation(LinearLayout.VERTICAL);
			} else if ("horizontal".equalsIgnoreCase(type)) {
				dimension = 0;
				buttonSpacingLeft = spacing;
				buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			} else {
				dimension = 0;
				buttonSpacingLeft = spacing;
				buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
			}

			actionList = this.actions.optJSONArray("actions");
			// Payload sent as intent extras when a button opens a link; it is read from the
			// creative, not from the card.
			fbPayload = creative.optJSONObject("fb_push_payload");
			if (actionList != null) {
				this.buttons = new ActionButton2[actionList.length()];
				for (int i = 0; i < actionList.length(); i++) {
					buttons[i] = new ActionButton2(context, actionList.optJSONObject(i), cornerRadius, spacing);
					buttons[i].setOnClickListener(this);

					// Only the first two buttons get fixed ids; any further buttons keep the
					// default id.
					if (i == 0) {
						buttons[i].setId(R.id.inapp_button1);
					} else if (i == 1) {
						buttons[i].setId(R.id.inapp_button2);
					}
					LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(dimension, height);
					linearLayoutParams.weight = 1;
					// Spacing goes only between buttons, never before the first.
					if (i > 0) {
						linearLayoutParams.setMargins(buttonSpacingLeft, buttonSpacingTop, 0, 0);
					}
					buttonLayout.addView(buttons[i], linearLayoutParams);
				}
			}

			FrameLayout backGroundLayout = new FrameLayout(context);
			addBackground(context, backGroundLayout, this.actions.optJSONObject("background"));

			buttonLayout.setId(R.id.inapp_button_layout);
			LayoutParams lpBackground = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			lpBackground.addRule(ALIGN_TOP, buttonLayout.getId());
			lpBackground.addRule(ALIGN_BOTTOM, buttonLayout.getId());
			this.addView(backGroundLayout, lpBackground);
			// Side and bottom padding use contentInset, while the top uses topInset.
			buttonLayout.setPadding(padding, topInset, padding, padding);
			this.addView(buttonLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

			this.setWillNotDraw(false);
		}

		@Override
		public void draw(Canvas canvas) {
			clipCanvas(canvas, this.clipFlags, this.clipPath);
			super.draw(canvas);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			clipRoundRect(changed, left, top, right, bottom, this.clipRect, this.clipPath, this.clipFlags, this.cornerRadius);
		}

		/**
		 * With one button, the first action is used. With more, buttons[0] uses action 0 and is
		 * logged as actionId 1, while any other button uses action 1 and is logged as actionId 2.
		 * The last-click id is stored before the link is checked.
		 */
		@Override
		public void onClick(View view) {
			String qgTag;
			String deepLink;
			tracker.storeNotificationId("lastClickNotification", notificationId);
			if (this.buttons.length == 1) {
				deepLink = this.actionList.optJSONObject(0).optString("url" , "");
				qgTag = this.actionList.optJSONObject(0).optString("qgTag" , "");
				if (!deepLink.isEmpty()) {
					trackAction("qg_inapp_clicked", 1, qgTag);
				}
			} else {
				if (view == buttons[0]) {
					deepLink = this.actionList.optJSONObject(0).optString("url" , "");
					qgTag = this.actionList.optJSONObject(0).optString("qgTag" , "");
					if (!deepLink.isEmpty()) {
						trackAction("qg_inapp_clicked", 1, qgTag);
					}
				} else {
					deepLink = this.actionList.optJSONObject(1).optString("url" , "");
					qgTag = this.actionList.optJSONObject(1).optString("qgTag" , "");
					if (!deepLink.isEmpty()) {
						trackAction("qg_inapp_clicked", 2, qgTag);
					}
				}
			}

			SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "deepLink: `%s`", deepLink);
			// Opens only a non-empty link; if the payload cannot be converted, the link still
			// opens without extras.
			if (!deepLink.equals("")) {
				Bundle pushExtras = null;
				try {
					if (fbPayload != null) {
						pushExtras = SdkUtils.jsonToBundle(fbPayload);
					}
				} catch (JSONException e) {
					SdkUtils.log(LogLevel.DEBUG, "InAppContainer", "JSONException - %s", e);
				}
				openUrl(deepLink, pushExtras);
			}

			// Collapses after every tap, even one with no link; killOnDeepLinkClick then removes
			// the whole container, whether or not a link existed.
			toggleCurrent();

			if (message.optBoolean("killOnDeepLinkClick", false)) {
				hide();
			}
		}
	}

	/**
	 * Full-size, dimmed backdrop holding the creative's WebView and the shared close button; it
	 * starts hidden and is shown by toggle.
	 */
	class HtmlView extends RelativeLayout {

		private final WebView webView;
		private boolean closeEnabled;
		/**
		 * Margin in dp around the WebView; added to largePadding, it also places the close button.
		 */
		private int padding = 20;

		private HtmlView(final Context context) {
			super(context);

			closeEnabled = message.optBoolean("creativeCloseButton", false);
			this.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT
			));
			this.setGravity(Gravity.CENTER);

			this.webView = new WebView(context);
			this.webView.setId(R.id.inapp_custom);
			this.webView.setBackgroundColor(0);

			this.addView(this.webView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
			));

			// The cast holds because RelativeLayout.addView converts the LinearLayout params into
			// RelativeLayout.LayoutParams when it accepts the child.
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.webView.getLayoutParams();
			int spacing = SdkUtils.dpToPx(padding);
			lp.setMargins(spacing, spacing, spacing, spacing);
			WebSettings settings = this.webView.getSettings();
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			Coordinator clientCoordinator = Coordinator.getInstance(context);
			clientCoordinator.attachWebView(this.webView);
			// Exposes this object's @JavascriptInterface methods, namely sendData, to page scripts
			// under the name aiqMobileSdk. JavaScript is switched on just below.
			this.webView.addJavascriptInterface(this, "aiqMobileSdk");
			settings = this.webView.getSettings();
			settings.setJavaScriptEnabled(true);
			this.webView.setWebChromeClient(new WebChromeClient());

			// Once the page has loaded, inject the viewport meta tag and forward clicks to sendData
			this.webView.setWebViewClient(new WebViewClient() {

				@Override
				public void onPageFinished(WebView view, String url) {
					// Runs on every finished page load. It adds a fixed-scale viewport tag and a
					// document click listener that cancels the default action and calls sendData
					// with the clicked element's aiq-deeplink, aiq-close, aiq-close-kill and
					// aiq-event-name attributes. Only the exact target element is read, not its
					// ancestors.
					webView.loadUrl("javascript:var meta = document.createElement('meta');" +
							"meta.setAttribute('name', 'viewport');" +
							"meta.setAttribute('content', 'width=device-width, initial-scale=0.95, maximum-scale=0.95, user-scalable=no');" +
							"document.getElementsByTagName('head')[0].appendChild(meta);");

					webView.loadUrl("javascript:document.addEventListener('click',function(e) {" +
							"e.preventDefault();var target = e.target || e.srcElement;var dl = \"\";" +
							"if (target.hasAttribute(\"aiq-deeplink\")) {dl = target.getAttribute('aiq-deeplink');}" +
							"var close = target.hasAttribute(\"aiq-close\");" +
							"var closePermanent = target.hasAttribute('aiq-close-kill');" +
							"var eventName = \"\";" +
							"if (target.hasAttribute(\"aiq-event-name\")) {" +
							"eventName = target.getAttribute(\"aiq-event-name\");}" +
							"aiqMobileSdk.sendData(dl, eventName, close, closePermanent);},false);");

					super.onPageFinished(view, url);
				}

			});

			this.webView.setLongClickable(true);
			// Consumes long clicks so that they trigger nothing further.
			this.webView.setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					return true;
				}
			});

			// A missing "htmlCreative" loads an empty page; the base URL is empty.
			String html = message.optString("htmlCreative");
			this.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
			this.setVisibility(View.GONE);
			// Black with alpha 128 dims the host screen behind the creative to about half.
			this.setBackgroundColor(0xff000000);
			this.getBackground().setAlpha(128);

			// Created once per container. It starts hidden and is shown only after slide-in, and
			// only when creativeCloseButton is true.
			if (closeButton == null) {
				closeButton = new CloseButton(context);
				closeButton.setDrawable(false);
				closeButton.setId(R.id.inapp_dismiss_button);
				closeButton.setOnClickListener(InAppContainer.this);
				DimensionSet d = new DimensionSet(context);
				int dim = (int) d.getCloseButtonSize();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dim, dim);
				params.addRule(ALIGN_PARENT_TOP);
				params.addRule(ALIGN_PARENT_END);
				spacing = SdkUtils.dpToPx(padding + largePadding);
				params.setMargins(0, spacing, spacing, 0);

				this.addView(closeButton, params);
			}

			closeButton.setVisibility(GONE);
			this.setId(R.id.inapp_html);
		}

		/**
		 * Only the WebView is animated; the wrapper becomes GONE and the badge comes back once the
		 * animation ends. The close button hides at once.
		 */
		private void slideOut() {
			Animation hide = slideAnimation(0, -InAppContainer.this.displayMetrics.widthPixels);
			hide.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationEnd(Animation animation) {
					htmlView.setVisibility(GONE);
					if (badge != null) badge.setVisibility(VISIBLE);
				}

				public void onAnimationRepeat(Animation animation) {

				}

				public void onAnimationStart(Animation animation) {

				}
			});
			closeButton.setVisibility(GONE);
			this.webView.startAnimation(hide);
		}

		/**
		 * The wrapper is made visible before the WebView slides in, because an animation on a GONE
		 * view would not show.
		 */
		private void slideIn() {
			htmlView.setVisibility(VISIBLE);
			Animation show = slideAnimation(-InAppContainer.this.displayMetrics.widthPixels, 0);
			show.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					if (closeEnabled && closeButton != null) {
						closeButton.setVisibility(View.VISIBLE);
					}

				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(final Animation animation) {
				}
			});
			this.webView.startAnimation(show);
		}

		/**
		 * Reads the outer htmlView's visibility; INVISIBLE matches no case and does nothing. On
		 * close, killOnCollapse removes the container right away, without waiting for the
		 * slide-out. On open, the id is added to expandedNotifications only while the manager
		 * reports the activity as RESUMED.
		 */
		void toggle() {
			int visibility = htmlView.getVisibility();
			switch (visibility) {
				case View.VISIBLE:
					trackState("qg_inapp_toggled", "close");
					this.slideOut();
					if (message.optBoolean("killOnCollapse", false)) {
						hide();
					}
					return;
				case View.GONE:
					trackState("qg_inapp_toggled", "open");
					if (badge != null) badge.setVisibility(View.GONE);
					this.slideIn();
					if (manager.getActivityState(context) == InAppManager.ActivityState.RESUMED) {
						manager.expandedNotifications.add(message.optLong("notificationId"));
					}
					return;
				default:
			}
		}

		/**
		 * Called from page script on a WebView worker thread, so the work is posted to the main
		 * looper before any view is touched. The order is: collapse for a close or a link, log the
		 * custom event, remove for a permanent close or for a link with killOnDeepLinkClick,
		 * persist closePermanent, then open the link. With no link, handleClick falls back to the
		 * message's own deepLink.
		 */
		@JavascriptInterface
		public void sendData(final String deepLink, final String eventName,
		                     final boolean closeInApp, final boolean closePermanentOverride) {

			Handler mainHandler = new Handler(context.getMainLooper());
			Runnable myRunnable = new Runnable() {
				@Override
				public void run() {
					try {
						if (closeInApp | !deepLink.isEmpty()) {
							HtmlView.this.toggle();
						}

						if (!eventName.isEmpty()) {
							trackEvent(eventName);
						}

						if (closePermanentOverride |
								(!deepLink.isEmpty() && message.optBoolean("killOnDeepLinkClick", false))) {
							hide();
						}

						if (closePermanentOverride) {
							// Marks the campaign in the shared message object and asks the manager
							// to save campaigns, so the closed state persists.
							message.put("closePermanent", true);
							manager.saveCampaigns();
						}

						if (!deepLink.isEmpty()) {
							tracker.storeNotificationId("lastClickNotification", notificationId);
							trackStateWithTag("qg_inapp_clicked", null, "");

							openUrl(deepLink, null);
						} else {
							handleClick();
						}

					} catch (JSONException e) {
						SdkUtils.logException(e, "InAppContainer", "Send custom inApp data exception");
					}
				}
			};
			mainHandler.post(myRunnable);
		}
	}


	/**
	 * Borderless button whose background has rounded corners, a border and a darker color while
	 * pressed, all built from one action's JSON.
	 */
	class ActionButton2 extends AppCompatButton {

		ActionButton2(Context context, JSONObject actionData, float cornerRadius, int padding) {
			super(context, null, android.R.attr.borderlessButtonStyle);
			// Setting a transformation method replaces the style's all-caps one, so the label
			// keeps the case given in the JSON.
			this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			this.setPadding(0, 0, 0, 0);

			int backgroundColor = Color.parseColor(actionData.optString("backgroundColor", "#000000"));
			// borderWidth is in dp (default 0) and converted to pixels; the colors default to
			// black for the background and #EEEEEE for the border.
			int borderWidth = (int) Math.round(actionData.optDouble("borderWidth", 0) * displayMetrics.density);
			int borderColor = Color.parseColor(actionData.optString("borderColor", "#EEEEEE"));
			this.setPadding(padding, padding, padding, padding);
			styleContent(actionData.optJSONObject("content"));

			float[] hsv = {0, 0, 0};
			Color.colorToHSV(backgroundColor, hsv);
			// Halves the HSV value to get the pressed color. Example: a value of 1.0 becomes 0.5,
			// giving a darker shade of the same hue. The alpha comes from the top byte of
			// backgroundColor.
			hsv[2] *= 0.5;
			int backgroundColorPressed = Color.HSVToColor((backgroundColor >> 24), hsv);

			GradientDrawable gd = new GradientDrawable();
			gd.setCornerRadius(displayMetrics.density * cornerRadius);
			gd.setShape(GradientDrawable.RECTANGLE);
			gd.setStroke(borderWidth, borderColor);
			gd.setColor(backgroundColor);

			final GradientDrawable gdPressed = new GradientDrawable();
			gdPressed.setCornerRadius(displayMetrics.density * cornerRadius);
			gdPressed.setShape(GradientDrawable.RECTANGLE);
			gdPressed.setStroke(borderWidth, borderColor);
			gdPressed.setColor(backgroundColorPressed);

			StateListDrawable stateListDrawable = new StateListDrawable();
			// Order matters: StateListDrawable uses the first state that matches, and WILD_CARD
			// matches every state, so the pressed entry must come first.
			stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gdPressed);
			stateListDrawable.addState(StateSet.WILD_CARD, gd);
			this.setBackground(stateListDrawable);
			this.setWillNotDraw(false);
		}

		/**
		 * Same mapping of text, size, font and alignment as styleText, applied to the button
		 * itself; null content leaves the default label.
		 */
		private void styleContent(JSONObject contentData) {
			if (contentData == null) {
				return;
			}
			this.setText(contentData.optString("text", ""));
			this.setTextColor(Color.parseColor(contentData.optString("color", "#000000")));
			this.setTextSize((float) contentData.optDouble("size", 18));

			String font = contentData.optString("font", "system-regular");
			Typeface typeface;
			int style;
			if ("system-regular".equalsIgnoreCase(font)) {
				typeface = Typeface.DEFAULT;
			} else if ("system-light".equalsIgnoreCase(font)) {
				typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
			} else if ("system-bold".equalsIgnoreCase(font)) {
				typeface = Typeface.DEFAULT_BOLD;
			} else if ("system-italic".equalsIgnoreCase(font)) {
				style = Typeface.ITALIC;
				typeface = Typeface.defaultFromStyle(style);
			} else if ("system-bolditalic".equalsIgnoreCase(font)) {
				style = Typeface.BOLD_ITALIC;
				typeface = Typeface.defaultFromStyle(style);
			} else {
				typeface = Typeface.DEFAULT;
			}
			this.setTypeface(typeface);

			String align = contentData.optString("align", "center");
			int gravity;
			if ("left".equalsIgnoreCase(align)) {
				gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			} else if ("center".equalsIgnoreCase(align)) {
				gravity = Gravity.CENTER;
			} else if ("right".equalsIgnoreCase(align)) {
				gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			} else {
				gravity = Gravity.CENTER;
			}
			this.setGravity(gravity);
		}
	}

	/**
	 * Full-size, half-dimmed backdrop centred on the host that holds the card; it starts hidden
	 * and takes its id from the card size.
	 */
	class OverlayView extends RelativeLayout
	{
		private final CardView2 cardView;

		private OverlayView(Context context) {
			super(context);

			LayoutParams params = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT
			);
			params.addRule(CENTER_VERTICAL);
			params.addRule(CENTER_HORIZONTAL);
			this.setLayoutParams(params);

			this.cardView = new CardView2(context);

			this.addView(cardView, new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
			));
			this.setVisibility(View.GONE);
			this.setBackgroundColor(0xff000000);
			this.getBackground().setAlpha(128);

			JSONObject fbCreative = message.optJSONObject("fbCreative");
			JSONObject fb_push_card = fbCreative.optJSONObject("fb_push_card");
			String cardSize = fb_push_card.optString("size", "medium");

			// Exact, case-sensitive matches: "large" and "medium" get their own ids, and every
			// other value gets the small id.
			int id = cardSize.equals("large") ? R.id.inapp_full :
					cardSize.equals("medium") ? R.id.inapp_medium : R.id.inapp_small;
			this.setId(id);
		}

		/**
		 * Only the card animates; the backdrop becomes GONE and the badge reappears once the
		 * animation ends.
		 */
		private void slideOut() {
			Animation hide = slideAnimation(0, -InAppContainer.this.displayMetrics.widthPixels);
			hide.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					overlay.setVisibility(View.GONE);
					if (badge != null) badge.setVisibility(View.VISIBLE);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			this.cardView.startAnimation(hide);
		}

		private void slideIn() {
			overlay.setVisibility(View.VISIBLE);
			Animation show = slideAnimation(-InAppContainer.this.displayMetrics.widthPixels, 0);

			this.cardView.startAnimation(show);
		}

		/**
		 * Same open and close steps as HtmlView.toggle, keyed on the overlay's visibility;
		 * INVISIBLE does nothing.
		 */
		void toggle() {
			int visibility = overlay.getVisibility();
			switch (visibility) {
				case View.VISIBLE:
					trackState("qg_inapp_toggled", "close");
					this.slideOut();
					if (message.optBoolean("killOnCollapse", false)) {
						hide();
					}
					return;
				case View.GONE:
					trackState("qg_inapp_toggled", "open");
					if (badge != null) badge.setVisibility(View.GONE);
					this.slideIn();
					if (manager.getActivityState(context) == InAppManager.ActivityState.RESUMED) {
						manager.expandedNotifications.add(message.optLong("notificationId"));
					}
					return;
				default:
			}
		}
	}
}
